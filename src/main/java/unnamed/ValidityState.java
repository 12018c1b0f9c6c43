package unnamed;

/**
 * What is known of a line of code: that it is valid, that it is not, or nothing yet.
 */
enum ValidityState {
    KNOWN, BAD, UNKNOWN
}
