package unnamed;

/**
 * Writes the numbers of a record index line as characters that hold no line break: each
 * number below 2^30 takes four characters, digits of base 192 from '@' on, the highest first.
 */
final class BoundsCodec {
    private static final int BASE = 192;
    private static final char ZERO = '@';

    private BoundsCodec() {
    }

    static String encodeInt(int value) {
        char[] chars = new char[4];
        for (int i = 3; i >= 0; i--) {
            chars[i] = (char) (ZERO + value % BASE);
            value /= BASE;
        }
        return new String(chars);
    }

    /** The offset, size, length and index position of a record, as one 16-character line. */
    static String encode16(int offset, int size, int length, int dataOffset) {
        return encodeInt(offset) + encodeInt(size) + encodeInt(length) + encodeInt(dataOffset);
    }

    /** The number at position start, or -1 when the four characters are not digits. */
    static int decodeInt(String text, int start) {
        int value = 0;
        for (int i = start; i < start + 4; i++) {
            int digit = text.charAt(i) - ZERO;
            if (digit < 0 || digit >= BASE) {
                return -1;
            }
            value = value * BASE + digit;
        }
        return value;
    }
}
