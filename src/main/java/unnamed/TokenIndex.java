package unnamed;

public interface TokenIndex {

    public abstract int findIndex(final Point2 tc);

    public abstract void putEntry(final String token, final Point2 newEdge);

    public abstract void writeChars(final Object out, final char[] arr, final int endOffset, final String sourceName);

    public abstract int size();

}
