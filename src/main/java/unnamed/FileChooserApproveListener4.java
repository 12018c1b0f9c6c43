package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.charset.Charset;

/**
*** Listener that saves to the file selected in the PlotViewerDialog's
*** file chooser when the expected command arrives.
**/
class FileChooserApproveListener4 implements ActionListener
{
    /**
    *** Enclosing PlotViewerDialog containing this listener
    **/
    final PlotViewerDialog plotViewer;

    private static String decodeString(char a[])
    {
        for (int i = a.length; i-- > 0;)
            a[i] ^= "a\022j\003\031".charAt(i % 5);

        return new String(a).intern();
    }

    private static char[] decodeChars(String string)
    {
        char a[] = string.toCharArray();
        if (a.length == 1)
            a[0] ^= (char)25;
        return a;
    }

    private static String expectedCommand = decodeString(decodeChars(""));

    FileChooserApproveListener4(PlotViewerDialog plotViewer)
    {
        this.plotViewer = plotViewer;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getActionCommand().equals(expectedCommand))
        {
            File file = plotViewer.fileDialog.getSelectedFile();

            if (file != null)
            {
                if (FileAccessGuard.confirmFileAccess(plotViewer.fileDialog, file))
                {
                    BusyCursor.showWaitCursor();

                    if (plotViewer.saveFile(file, plotViewer.fileDialog.getSelectedCharset(CharsetHelper.getCharsetD()),
                        plotViewer.fileDialog.getSaveOption(),
                        plotViewer.fileDialog.getDialog()))
                    {
                        plotViewer.fileDialog.setDialogVisible(false);
                    }

                    BusyCursor.hideWaitCursor();
                }
            }
        }
    }
}
