package unnamed;

import java.io.File;
import java.util.List;

import javax.swing.Icon;

/**
 * Interface for interacting with the file system.
 */
public interface FileSystemBridge {

    List listRoots();

    String getDescription(File file);

    FileSelector getSelector();

    Object getFileKey(File file);

    String getPath(File file);

    File getParentFile(File file);

    boolean isHidden(File file);

    boolean canRead(File file);

    boolean isDirectory(File file);

    boolean isRoot(File file);

    File[] listFiles(File dir);

    File[] listRootFiles();

    File resolvePath(String path);

    Icon getFileIcon(File file, int size);

    int compareFiles(Object a, Object b);

    String normalizeSeparators(String path);

    String getLabel(String path);

    void refresh();
}
