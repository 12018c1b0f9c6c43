package unnamed;

/** The groups of files a project shows in the project tree. */
public enum FileGroup {
    SOURCE_FILES, TEST_FILES, OTHER_FILES;

    /** The text of the group's node. */
    public String getLabel() {
        return name();
    }
}
