package unnamed;

public class ParserState {

    private int offset;

    private int count;

    private int start;

    private int index;

    private int mode;

    protected int length;

    protected char[] buffer;

    protected char[] scratch;

    private int savedOffset;

    private char[] chars;

    private char[] savedChars;

    private int limit;

    private int flags;

    private LineFold pendingFold;

    final DocumentProvider provider;

    public ParserState(DocumentProvider linefeed) {
        this.provider = linefeed;
        this.buffer = new char[11];
        this.scratch = new char[11];
        this.index = -1;
    }

    public int getLength() {
        return this.length;
    }

    public boolean hasPending() {
        return this.pendingFold != null;
    }
}
