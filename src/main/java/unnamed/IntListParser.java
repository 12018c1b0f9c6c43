package unnamed;

/**
 * Reads numbers out of the one-line settings texts.
 */
final class IntListParser {

    private IntListParser() {
    }

    /**
     * Reads an optionally signed decimal number that starts at start. The result's count and
     * timestamp hold the value, its depth the index just after the last digit; it is active when
     * no number stands there (then depth is start).
     */
    static FrameInfo parseSigned(String text, int start) {
        FrameInfo info = new FrameInfo((ReservedMarker) null);
        int pos = start;
        boolean negative = false;
        if (pos < text.length() && (text.charAt(pos) == '-' || text.charAt(pos) == '+')) {
            negative = text.charAt(pos) == '-';
            pos++;
        }
        int digits = pos;
        long value = 0L;
        while (pos < text.length() && text.charAt(pos) >= '0' && text.charAt(pos) <= '9') {
            value = value * 10 + (text.charAt(pos) - '0');
            pos++;
        }
        if (pos == digits) {
            FrameInfo._access$102(info, true);
            FrameInfo._access$402(info, start);
            return info;
        }
        if (negative) {
            value = -value;
        }
        FrameInfo._access$202(info, (int) value);
        FrameInfo._access$302(info, value);
        FrameInfo._access$402(info, pos);
        return info;
    }

    /**
     * Reads a comma-separated list of signed decimal numbers that starts at start. The result's
     * indices hold the numbers and its count the index just after the last digit; it is valid
     * (marked, as parseSigned marks its result active) when a number is missing.
     */
    static IndexedResult parseIntList(String text, int start) {
        IndexedResult result = new IndexedResult();
        java.util.List values = new java.util.ArrayList();
        int pos = start;
        while (true) {
            FrameInfo number = parseSigned(text, pos);
            if (number.isActive()) {
                IndexedResult.setValid(result, true);
                IndexedResult.setCount(result, pos);
                return result;
            }
            values.add(Integer.valueOf(number.getCount()));
            pos = number.getDepth();
            if (pos >= text.length() || text.charAt(pos) != ',') {
                break;
            }
            pos++;
        }
        int[] indices = new int[values.size()];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = ((Integer) values.get(i)).intValue();
        }
        IndexedResult.setIndices(result, indices);
        IndexedResult.setCount(result, pos);
        return result;
    }
}
