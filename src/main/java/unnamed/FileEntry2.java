package unnamed;

import java.io.File;

class FileEntry2
{

    File sourceFile;
    String displayName;
    File targetFile;

    public FileEntry2(File source, String display, File target)
    {
        super();
        this.sourceFile = source;
        this.displayName = display;
        this.targetFile = target;
    }

    @Override
    public String toString()
    {
        return this.displayName;
    }

    static String getDisplayName(FileEntry2 entry)
    {
        return entry.displayName;
    }

    // Entries sort by the class name they show.
    static String getSortKey(FileEntry2 entry)
    {
        return entry.displayName;
    }
}
