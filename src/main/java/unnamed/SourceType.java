package unnamed;

/** What an entry list holds: URLs or directories. */
public enum SourceType {
    URL, DIRECTORY
}
