package unnamed;

/** Facts about the language modes of the settings. */
final class ModeTable {
    /** The mode of Java sources, the one whose files are parsed for packages. */
    static final int JAVA = 3;

    private ModeTable() {
    }

    /** Whether a run in this mode shows the path and the class path it gets. */
    static boolean isFlagged(int mode) {
        return mode == JAVA;
    }
}
