package unnamed;

/** Thrown by VersionNumber for a text that is not a version number. */
class VersionFormatException extends Exception {
    VersionFormatException(String message) {
        super(message);
    }
}
