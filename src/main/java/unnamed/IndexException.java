package unnamed;

/**
 * A record index file could not be read or written; the message says why.
 */
class IndexException extends Exception {

    IndexException(String message) {
        super(message);
    }
}
