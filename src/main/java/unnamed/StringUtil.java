package unnamed;

/** Text helpers for command lines. */
public final class StringUtil {
    private StringUtil() {
    }

    /** Puts a path that holds a space in double quotes, as argument files of the JDK's tools need. */
    public static String quote(String path) {
        return path.indexOf(' ') >= 0 ? '"' + path + '"' : path;
    }
}
