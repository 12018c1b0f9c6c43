package unnamed;

class OffsetString {
    private String text;
    private int length;
    private int offset;

    public OffsetString(String text) {
        this(text, 0);
    }

    public OffsetString(String text, int offset) {
        this.text = text;
        this.length = text.length();
        this.offset = offset;
    }
}
