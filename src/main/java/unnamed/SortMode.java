package unnamed;

/** Order of the entries in the archive viewer. */
public enum SortMode {
    SORT_ORIGINAL, SORT_NAME, SORT_SIZE, SORT_TIME
}
