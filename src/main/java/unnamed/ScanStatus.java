package unnamed;

/** The state of a class file against the files it was built with, from ClassFileParser.checkStatus. */
enum ScanStatus {
    OK,
    OUT_OF_DATE,
    MISSING,
    UNEXPECTED_ERROR
}
