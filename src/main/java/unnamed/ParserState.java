package unnamed;

public class ParserState {

    private int offset;

    private int count;

    private int start;

    private int index;

    private int mode;

    protected int length;

    protected char[] textBuffer;

    protected char[] nameBuffer;

    private int savedOffset;

    private char[] chars;

    private char[] savedChars;

    private int limit;

    private int flags;

    private LineFold pendingFold;

    final DocumentProvider provider;

    public ParserState(DocumentProvider linefeed) {
        this.provider = linefeed;
        this.textBuffer = new char[11];
        this.nameBuffer = new char[11];
        this.index = -1;
    }

    public int getLength() {
        return this.length;
    }

    public boolean hasPending() {
        return this.pendingFold != null;
    }

    // The line's number as shown in the gutter (-1 on a continuation row), its line in the source
    // it came from, and the number that source gave it; the width of its text in pixels (-1: not
    // measured yet).
    int lineNumber;
    int sourceLine;
    int originalLine;
    int width = -1;

    /** The first screen row of the line, -1 while it is hidden. */
    static int getRowStart(ParserState line) {
        return line.index;
    }

    static void setRowStart(ParserState line, int row) {
        line.index = row;
    }

    /** The screen rows the line takes. */
    static int getRowHeight(ParserState line) {
        return line.index < 0 ? 0 : 1;
    }

    /** The fold that hides the lines below this one, or null. */
    static LineFold getPending(ParserState line) {
        return line.pendingFold;
    }

    static void setPending(ParserState line, LineFold fold) {
        line.pendingFold = fold;
    }

    /** The length shown for the line: its folded text's while it is folded. */
    static int getPendingLength(ParserState line) {
        return line.chars != null ? line.limit : line.length;
    }

    /** The text shown in place of the line (a folded summary), or null. */
    static char[] getExpanded(ParserState line) {
        return line.chars;
    }

    static char[] getExpandedText(ParserState line) {
        return line.chars;
    }

    static char[] getExpandedFlags(ParserState line) {
        return line.savedChars;
    }

    static int getExpandedLength(ParserState line) {
        return line.limit;
    }

    /** The state the syntax scanner ends the line in (1: inside a comment). */
    static int getMode(ParserState line) {
        return line.mode;
    }

    static void setMode(ParserState line, int mode) {
        line.mode = mode;
    }

    /** Line flags: 1 continuation row of the line above, 2 bookmark, 4 status, 8 and 16 its kind. */
    static int getFlags(ParserState line) {
        return line.flags;
    }

    static void orFlags(ParserState line, int bits) {
        line.flags |= bits;
    }

    static void andFlags(ParserState line, int mask) {
        line.flags &= mask;
    }

    static int getDepth(ParserState line) {
        return line.width;
    }

    static void invalidate(ParserState line) {
        line.width = -1;
    }

    static int getLineNumber(ParserState line) {
        return line.lineNumber;
    }

    static int getSourceLine(ParserState line) {
        return line.sourceLine;
    }

    static int getOriginalLine(ParserState line) {
        return line.originalLine;
    }
}
