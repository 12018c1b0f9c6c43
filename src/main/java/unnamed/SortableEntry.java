package unnamed;

/**
 * A record of the data file by its name, its offset and its size; records sort by offset, so
 * the data file is read front to back.
 */
class SortableEntry implements Comparable {
    private final String name;
    private final int offset;
    private final int size;

    SortableEntry(String name, int offset, int size) {
        this.name = name;
        this.offset = offset;
        this.size = size;
    }

    static String getName(SortableEntry entry) {
        return entry.name;
    }

    static int getOffset(SortableEntry entry) {
        return entry.offset;
    }

    static int getSize(SortableEntry entry) {
        return entry.size;
    }

    public int compareTo(Object other) {
        return Integer.compare(offset, ((SortableEntry) other).offset);
    }
}
