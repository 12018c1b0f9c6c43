package solsavo.viewer.presentation;

class ListStructureProvider
        extends StructureHolder {
    final GenericLinkedView view;

    private static String label = decode(toChars(""));

    ListStructureProvider(GenericLinkedView view) {
        super(view);
        this.view = view;
    }

    @Override
    public String toString() {
        return label;
    }

    @Override
    public GenericLinkedView.StructureType getStructureType() {
        if (this.structureType != null) {
            return this.structureType;
        }
        GenericLinkedView.StructureType tmp = view.getStructureByClass(GenericLinkedView.ListStructureType.class);
        if (tmp != null) {
            return tmp;
        }
        return new GenericLinkedView.ListStructureType();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x4f;
        }
        return chars;
    }

    // Unmasks the label text with a repeating five-value key.
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 4;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 88;
                    break;
                case 3:
                    key = 115;
                    break;
                default:
                    key = 79;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
