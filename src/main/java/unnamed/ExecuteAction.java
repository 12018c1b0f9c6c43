package unnamed;

class ExecuteAction implements AddAttempt {

	private static String encodedName = 
		decode(prepare(""));
	
	ExecuteAction(BreakpointManager outer) {

		this.outer = outer;
	}

	public boolean attempt() {
		outer.exitVmIfIdle();
		return true;
	}

	@Override
	public String toString() {
		return encodedName;
	}

	private static char[] prepare(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x3c;
		}
		return chars;
	}

	// Decodes an obfuscated string constant.
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 111;
					break;
				case 1:
					key = 57;
					break;
				case 2:
					key = 69;
					break;
				case 3:
					key = 75;
					break;
				default:
					key = 60;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	final BreakpointManager outer;
}
