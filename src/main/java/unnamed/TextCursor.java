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

    static String getText(TextCursor cursor) {
        return cursor.text;
    }

    static char[] access$1802(TextCursor cursor, char[] buffer) {
        cursor.buffer = buffer;
        return buffer;
    }

    static char[] getBuffer(TextCursor cursor) {
        return cursor.buffer;
    }

    static boolean isInComment(TextCursor cursor) {
        return cursor.inComment;
    }

    static int getDepth(TextCursor cursor) {
        return cursor.depth;
    }

    static boolean isInString(TextCursor cursor) {
        return cursor.inString;
    }

    static int getPosition(TextCursor cursor) {
        return cursor.position;
    }

    static boolean isInTag(TextCursor cursor) {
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
