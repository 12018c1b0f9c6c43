package solsavo.viewer.presentation;

class ArrayStructureTypeHolder extends StructureHolder
{
	final GenericLinkedView f;

	private static String displayName;
	static {
		// decode the display name
		char[] chars = "".toCharArray();

		if (chars.length == 1) chars[0] ^= (char)0x33;

        for (int i = 0; i < chars.length; i++) {
        	chars[i] ^= (char)(i%5 == 0 ? 0x64 : i%5 == 1 ? 0x71 : i%5 == 2 ? 0x35 : i%5 == 3 ? 0x7E : 0x33);
        }

        displayName = new String(chars).intern();
    } 
	
	ArrayStructureTypeHolder(GenericLinkedView aview)
	{
		super(aview);
		f = aview;
	}

	@Override
	public String toString()
	{
		return ArrayStructureTypeHolder.displayName;
	}

	@Override
 	public GenericLinkedView.StructureType getStructureType()
 	{
 		if (structureType != null)
 			return structureType;
 		GenericLinkedView.StructureType structure =  f.getStructureByClass(GenericLinkedView.ArrayStructureType.class);
 		if (structure != null)
 			return structure;

		return new GenericLinkedView.ArrayStructureType();
	}
}
