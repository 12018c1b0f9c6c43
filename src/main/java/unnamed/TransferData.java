package unnamed;

import java.awt.datatransfer.DataFlavor;

/**
 * A data flavor appropriate for transferring supplied text.
 */
public class TransferData {
    private static DataFlavor flavor;

    static {
        try {
            String mimeType = unmask(toMaskedChars(""))
                    + TransferData.class.getName() + "\"";
            String humanName = unmask(toMaskedChars(""));
            flavor = new DataFlavor(mimeType, humanName, TransferData.class.getClassLoader());
        } catch (ClassNotFoundException y) {
            throw new ExceptionInInitializerError(y);
        }
    }

    /** The wrapped content. */
    private transient BoundsInfo content;
    
    /**
     * Construct a TransferData which wraps the given content
     */
    public TransferData(BoundsInfo content) {
        this.content = content;
    }

    /** Return the data flavor used to transfer text. */
    public static DataFlavor getFlavor() {
        return flavor;
    }

    /** Retrieve the wrapped text. */
    public String getText() {
        return content.getText();
    }

    /** Get the content of the object. */
    public BoundsInfo getContent() {
        return this.content;
    }

    /** Converts an encoded string constant to its characters. */
    private static char[] toMaskedChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x6a;
        }
        return chars;
    }

    /** Decodes an encoded string constant with a repeating five-value XOR key. */
    private static String unmask(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 31;
                    break;
                case 1:
                    key = 35;
                    break;
                case 2:
                    key = 13;
                    break;
                case 3:
                    key = 41;
                    break;
                default:
                    key = 106;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
