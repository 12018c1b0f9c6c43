package unnamed;

/**
 * Reads system properties whose names may be among the program's hidden strings. Those names
 * are blank, which System.getProperty refuses; a blank name reads as a blank value, like the
 * program's other hidden texts.
 */
public final class SystemProperties {

    private SystemProperties() {
    }

    public static String get(String key) {
        return key.length() == 0 ? "" : System.getProperty(key);
    }
}
