package unnamed;

/** Character buffer with a count, a name and a closed flag. */
class CharBuffer2
{
    private char[] chars;
    private int count;
    private String name;
    private boolean closed;

    CharBuffer2() {
    }
}
