package solsavo.viewer.presentation;

class HashTableStructureTypeHolder extends StructureHolder
{
	final GenericLinkedView f;

	private static String displayName;
	static {
		// decode the display name
		char[] chars = "".toCharArray();

		if (chars.length == 1) chars[0] ^= (char)0x5D;

        for (int i = 0; i < chars.length; i++) {
        	chars[i] ^= (char)(i%5 == 0 ? 0x1C : i%5 == 1 ? 0x6C : i%5 == 2 ? 0x3D : i%5 == 3 ? 0x44 : 0x5D);
        }

        displayName = new String(chars).intern();
    } 
	
	HashTableStructureTypeHolder(GenericLinkedView aview)
	{
		super(aview);
		f = aview;
	}

	@Override
	public String toString()
	{
		return HashTableStructureTypeHolder.displayName;
	}

	@Override
 	public GenericLinkedView.StructureType getStructureType()
 	{
 		if (structureType != null)
 			return structureType;
 		GenericLinkedView.StructureType structure =  f.getStructureByClass(GenericLinkedView.HashTableStructureType.class);
 		if (structure != null)
 			return structure;

		return new GenericLinkedView.HashTableStructureType();
	}
}
