package unnamed;

class NodeWrapper2 { // wrapper to display special name

    Project node;

    private static String emptyText = decode(decode(""));

    public NodeWrapper2(Project node) {
        this.node = node;
    }

    @Override
    public String toString() {
        if(node == null) {
            return emptyText;
        }
        return node.getShortName();
    }

    private static char[] decode(String s) {
        char chars[] = s.toCharArray();
        if(chars.length == 1) {
            chars[0] ^= 0x33;
        }
        return chars;
    }

    private static String decode(char chars[]) {
        for(int l = chars.length, i = 0; l > i; i++) {
            chars[i] ^= switch(i % 5) {
                case 0 -> 27;
                case 1 -> 53;
                case 2 -> 76;
                case 3 -> 99;
                default -> 51;
            };
        }
        return new String(chars).intern();
    }

}
