package unnamed;

/**
 * Where a record stands: its offset in the data file, its size, the length reserved for it
 * there, and the position of its line in the index file. Entries sort by offset.
 */
class IndexEntry implements Comparable {
    private int offset;
    private int size;
    private int length;
    private int dataOffset;

    IndexEntry(int offset, int size, int length, int dataOffset) {
        this.offset = offset;
        this.size = size;
        this.length = length;
        this.dataOffset = dataOffset;
    }

    /** Reads the entry from its 16-character index line. */
    IndexEntry(String line) {
        this(BoundsCodec.decodeInt(line, 0), BoundsCodec.decodeInt(line, 4), BoundsCodec.decodeInt(line, 8),
                BoundsCodec.decodeInt(line, 12));
    }

    boolean isValid() {
        return offset >= 0 && size >= 0 && length >= 0 && dataOffset >= 0;
    }

    static int getOffset(IndexEntry entry) {
        return entry.offset;
    }

    static int getSize(IndexEntry entry) {
        return entry.size;
    }

    static int getLength(IndexEntry entry) {
        return entry.length;
    }

    static int getDataOffset(IndexEntry entry) {
        return entry.dataOffset;
    }

    static void setSize(IndexEntry entry, int size) {
        entry.size = size;
    }

    static void setLength(IndexEntry entry, int length) {
        entry.length = length;
    }

    static void setDataOffset(IndexEntry entry, int dataOffset) {
        entry.dataOffset = dataOffset;
    }

    /** Moves the entry towards the front when a record before it is removed. */
    static void reduceOffset(IndexEntry entry, int amount) {
        entry.offset -= amount;
    }

    public int compareTo(Object other) {
        return Integer.compare(offset, ((IndexEntry) other).offset);
    }
}
