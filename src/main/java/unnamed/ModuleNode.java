package unnamed;

/**
 * Node wrapping a project; equality and hash follow the project.
 */
public class ModuleNode {
    public Project project;
    private static String label = xorDecode(toXorChars(""));

    public ModuleNode(Project project) {
        this.project = project;
    }

    @Override
    public String toString() {
        return label;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ModuleNode)) {
            return false;
        }

        ModuleNode otherNode = (ModuleNode) other;

        return project.equals(otherNode.project);
    }

    @Override
    public int hashCode() {
        return project.hashCode();
    }

    /**
     * Converts a string to a character array, applying a minimal
     * XOR perturbation when the string is shorter than two characters.
     *
     * @param value
     *            the string to convert
     * @return a character array representing the string
     */
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();

        if (chars.length == 1) {
            chars[0] ^= 0x6;
        }

        return chars;
    }

    /**
     * Returns a string reconstructed from an XOR-encoded character array,
     * interned.
     *
     * @param chars
     *            the character array containing the XOR-encoded string
     * @return an interned string
     */
    private static String xorDecode(char[] chars) {
        for (int i = 0, len = chars.length; i < len; ++i) {
            switch (i % 5) {
            case 0:
                chars[i] ^= 0x5d;
                break;
            case 1:
                chars[i] ^= 0x4f;
                break;
            case 2:
                chars[i] ^= 0x50;
                break;
            case 3:
                chars[i] ^= 0x1b;
                break;
            default:
                chars[i] ^= 0x6;
                break;
            }
        }

        return new String(chars).intern();
    }
}
