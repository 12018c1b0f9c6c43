package unnamed;

import java.io.File;

public class SelectedFileHolder {
    // Statically shared File reference
    private static File file;

    public static void setFile(File file) {
        SelectedFileHolder.file = file;
    }

    public static File getFile() {
        return file;
    }
}
