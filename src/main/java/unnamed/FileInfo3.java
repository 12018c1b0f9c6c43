package unnamed;

import java.io.File;

class FileInfo3 {
    public String title;
    public String description;
    public String author;
    public String name;
    public File sourceFile;
    public File targetFile;
    public ConfigDialog2 owner;
    public File directory;
    public long size;

    FileInfo3() {
    }

    FileInfo3(ProjectFileChooserListener listener) {
        this();
    }
}
