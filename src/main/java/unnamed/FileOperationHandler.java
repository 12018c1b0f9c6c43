package unnamed;

import java.io.File;

/**
*** A FileActionListener2 implementation that handles events on the MainFrame.
**/
class FileOperationHandler implements FileActionListener2
{
    final MainFrame mainFrame;

    FileOperationHandler(MainFrame mainFrame)
    {
        this.mainFrame = mainFrame;
    }

    public boolean processFile(String encFmt, File file, boolean savePage, boolean doSave, boolean doClose)
    {
        if (!mainFrame.saveDocument(file, encFmt, savePage, doSave))
            return false;

        if (doClose)
        {
            if (!mainFrame.openDocument(file, false, true, mainFrame))
                { openFile(mainFrame.getWorkspaceFile()); return false; }
        }
        else
        {
            openFile(mainFrame.getWorkspaceFile());
        }

        return true;
    }

    public void openFile(File file)
    {
        mainFrame.openDocument(file, false, true, mainFrame);
    }

    public void updateRecentFiles(NamedFile list[])
    {
        mainFrame.updateRecentFiles(list);
    }
}
