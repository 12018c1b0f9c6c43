package unnamed;

import java.io.File;
import java.util.List;

import javax.swing.Icon;

/**
 * Interface for interacting with the file system.
 */
public interface FileSystemBridge<K> {

    List getFileFilters();

    String getPrefixText(File file);

    FileSelector getPreferences();

    K getValue(File file);

    String getDisplayName(File file);

    File getParent(File file);

    boolean isRoot(File file);

    boolean isTraversable(File file);

    boolean isNetworkPath(File file);

    boolean isDrive(File file);

    File[] listFiles(File dir);

    File[] getExtraRoots();

    File getDrive(String path);

    Icon getIcon(File file, int size);

    int compareNames(K a, K b);

    String toDisplayPath(String path);

    String fromDisplayPath(String path);

    void refresh();
}
