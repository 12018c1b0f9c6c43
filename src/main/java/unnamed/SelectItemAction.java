package unnamed;

class SelectItemAction implements AddAttempt
{
	final BreakpointManager manager;


	SelectItemAction( final BreakpointManager manager, SelectableItem selectableItem )
	{
		this.manager = manager;
		this.selectedItem = selectableItem;
	}
	
	private final SelectableItem selectedItem;

	public boolean attempt()
	{
		manager.changeSelection( selectedItem );
		return true;
	}

	public String toString()
	{
		return text;
	}


	//** encoded messages
	private static String text = decrypt(toChars(""));
    
    private static char[] toChars(final String s) {
        final char[] chars = s.toCharArray();

        if (chars.length == 1) {
            chars[0] ^= 0x48;
        }

        return chars;
    }

	private static String decrypt(final char[] data) {
		char[] chars = data;

        for (int i = 0, length = chars.length; i < length; i++) {
			int xorKey;

            switch (i % 5) {
            case 0: xorKey = 35; break;
            case 1: xorKey = 115; break;
            case 2: xorKey = 8; break;
            case 3: xorKey = 11; break;
            default: xorKey = 72; break;
            }

            chars[i] ^= xorKey;
        }

		return new String(chars).intern();
	}
}
