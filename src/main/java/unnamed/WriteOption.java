package unnamed;

/** Options for writing a text file. */
public enum WriteOption {
    BOM, USER_SAVE, CHECK, DETAIL_CHECK
}
