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

}
