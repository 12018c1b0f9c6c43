package unnamed;

import java.io.File;

/**
 * Classes implementing FileEventListener are interested in hearing about
 * file events.
 */
public interface FileEventListener
{
    /**
     * Method called when a file has been opened.
     * @param file the opened file.
     */
    void onFileOpened(File file);

    /**
     * Method called when a file has been closed.
     * @param file the closed file.
     */
    void onFileClosed(File file);

    /**
     * Method called when a file is deleted.
     * @param file the deleted file.
     */
    void onFileDeleted(File file);
}
