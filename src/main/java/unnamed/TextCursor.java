package unnamed;

public class TextCursor {
    private String text;
    private char[] buffer;
    private int position;
    private boolean inComment;
    private boolean inString;
    private boolean inTag;
    private int depth;

    static String access$002(TextCursor cursor, String text) {
        cursor.text = text;
        return text;
    }

    static int access$102(TextCursor cursor, int position) {
        cursor.position = position;
        return position;
    }

    static String access$000(TextCursor cursor) {
        return cursor.text;
    }

    static char[] access$1802(TextCursor cursor, char[] buffer) {
        cursor.buffer = buffer;
        return buffer;
    }

    static char[] access$1800(TextCursor cursor) {
        return cursor.buffer;
    }

    static boolean access$2200(TextCursor cursor) {
        return cursor.inComment;
    }

    static int access$2300(TextCursor cursor) {
        return cursor.depth;
    }

    static boolean access$2400(TextCursor cursor) {
        return cursor.inString;
    }

    static int access$100(TextCursor cursor) {
        return cursor.position;
    }

    static boolean access$2500(TextCursor cursor) {
        return cursor.inTag;
    }

    static boolean access$2202(TextCursor cursor, boolean inComment) {
        cursor.inComment = inComment;
        return inComment;
    }

    static int access$2302(TextCursor cursor, int depth) {
        cursor.depth = depth;
        return depth;
    }

    static boolean access$2402(TextCursor cursor, boolean inString) {
        cursor.inString = inString;
        return inString;
    }

    static boolean access$2502(TextCursor cursor, boolean inTag) {
        cursor.inTag = inTag;
        return inTag;
    }
}
