package unnamed;

import java.nio.charset.Charset;

/**
 * The result of reading a text file: the decoded characters, or the error that stopped the read.
 * Callers name the same facts in several ways, so some accessors stand under more than one name.
 */
public class FileBytes {
    boolean exists;
    String error;
    String warning;
    char[] content;
    int length;
    Charset charset;
    boolean ready;
    boolean malformed;

    public String getError() {
        return error;
    }

    public String getWarning() {
        return warning;
    }

    public char[] getChars() {
        return content;
    }

    public char[] getBytes() {
        return content;
    }

    public char[] getContent() {
        return content;
    }

    public int getLength() {
        return length;
    }

    public int getCount() {
        return length;
    }

    public Charset getCharset() {
        return charset;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isMalformed() {
        return malformed;
    }

    public boolean exists() {
        return exists;
    }

    public boolean isPresent() {
        return exists;
    }

    /** An error on a file that is there is worth telling the user. */
    public boolean isFatal() {
        return exists;
    }

    public boolean isMissing() {
        return !exists;
    }

    public boolean isTruncated() {
        return !exists;
    }
}
