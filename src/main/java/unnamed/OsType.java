package unnamed;

/** The kind of operating system Platform detects. */
public enum OsType {
    WIN, MAC, NOT_WIN_OR_MAC;

    /** The name UsageTracker reports the platform under. */
    public String getID() {
        return name();
    }
}
