package unnamed;

/** What the user chose in the delete dialog to do besides deleting the files. */
public final class OpenOptions {
    private final boolean closeDocuments;
    private final boolean removeFromProjects;
    private final boolean removeProjects;
    private final boolean deleteClassFiles;

    OpenOptions(boolean closeDocuments, boolean removeFromProjects, boolean removeProjects,
            boolean deleteClassFiles) {
        this.closeDocuments = closeDocuments;
        this.removeFromProjects = removeFromProjects;
        this.removeProjects = removeProjects;
        this.deleteClassFiles = deleteClassFiles;
    }

    /** Close the documents open on the files. */
    public boolean closeDocuments() {
        return closeDocuments;
    }

    /** Remove the files from the projects that hold them. */
    public boolean removeFromProjects() {
        return removeFromProjects;
    }

    /** Close the projects whose project files are deleted. */
    public boolean removeProjects() {
        return removeProjects;
    }

    /** Delete the class files compiled from the deleted sources too. */
    public boolean deleteClassFiles() {
        return deleteClassFiles;
    }
}
