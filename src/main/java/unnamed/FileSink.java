package unnamed;

/** Where a document is printed or exported to. */
public enum FileSink {
    PRINT_JAVA, PRINT_NATIVE, PRINT_WIN, PRINT_POSTSCRIPT, PRINT_PS_FILE, PRINT_RTF
}
