package solsavo.viewer.presentation;

class BinaryTreeStructureProvider
        extends StructureHolder {
    final GenericLinkedView view;

    private static String label = decode(toChars(""));

    BinaryTreeStructureProvider(GenericLinkedView view) {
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
        GenericLinkedView.StructureType tmp = view.getStructureByClass(GenericLinkedView.BinaryTreeStructureType.class);
        if (tmp != null) {
            return tmp;
        }
        return new GenericLinkedView.BinaryTreeStructureType();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x51;
        }
        return chars;
    }

    // Unmasks the label text with a repeating five-value key.
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 31;
                    break;
                case 1:
                    key = 17;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 118;
                    break;
                default:
                    key = 81;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
