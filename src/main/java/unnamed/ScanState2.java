package unnamed;

class ScanState2 {
    public int startIndex;
    public int endIndex;

    public int lineStart;

    public int lineEnd;
    public char[] sourceChars;
    public char[] targetChars;
    public int rowCount;
    public int columnCount;
    public int depth;
    public int size;
    public int capacity;

    public Object payload;

    public ScanState2 next;

    private ScanState2() {}

    ScanState2(PasteOptionListener owner) {
        this();
    }
}
