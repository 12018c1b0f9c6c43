package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

@SuppressWarnings("unused")
public class FileSorter implements Comparator, Serializable {
    int sortMode;
    final FileChooserPanel2 panel;

    public FileSorter(FileChooserPanel2 panel) {
        this.panel = panel;
        sortMode = 0;
    }

    public void setSortMode(int mode) {
        sortMode = mode;
    }

    public int compareFiles(FileEntry3 fileA, FileEntry3 fileB) {
        File fa = fileA.file;
        File fb = fileB.file;
        if (sortMode == 0) {
            return fa.compareTo(fb);
        } else {
            if (sortMode == 3) {
                long timeA = fileA.lastModified;
                long timeB = fileB.lastModified;
                if (timeA < timeB) {
                    return -1;
                }
                if (timeA > timeB) {
                    return 1;
                }
                return fa.compareTo(fb);
            } else {
                if (sortMode == 1) {
                    int result = panel.fileSystem.compareNames(fileA.cachedValue, fileB.cachedValue);
                    if (result != 0) {
                        return result;
                    }
                }

                String nameA = panel.fileSystem.getDisplayName(fa);
                String nameB = panel.fileSystem.getDisplayName(fb);
                int dotA = nameA.lastIndexOf('.');
                int dotB = nameB.lastIndexOf('.');
                int result;
                if (dotA == -1) {
                    if (dotB == -1) {
                        return fa.compareTo(fb);
                    } else {
                        return -1;
                    }
                } else if (dotB == -1) {
                    return 1;
                } else {
                    nameA = nameA.substring(dotA);
                    nameB = nameB.substring(dotB);
                    result = nameA.compareTo(nameB);
                    if (result != 0) {
                        return result;
                    }
                    return fa.compareTo(fb);
                }
            }
        }
    }

    public int compare(Object obj1, Object obj2) {
        return compareFiles((FileEntry3) obj1, (FileEntry3) obj2);
    }
}
