package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * This class handles actions for a file choosing window. On approval, the chosen file is passed back in the given array and the chooser is closed.
 */
class FileChooserActionListener2 implements ActionListener
{
    FileChooserActionListener2(MainFrame ideFrame, FileChooser parentWndInstance, File[] newPathOut)
    {
        mainFrame = ideFrame;
        chooser = parentWndInstance;
        focusFileOut = newPathOut;
    }

    public void actionPerformed(ActionEvent evt)
    {
        if (evt.getActionCommand().equals(approveCommand) == true)
        {
            // Retrieve the path (file or directory) to pass back.
            File selFile;
            selFile = chooser.getSelectedFile();
            if (selFile != null)
            {
                // Return this file.
                focusFileOut[0] = selFile;

                // Close the current window.
                chooser.setOpen(false);
            }
        }
    }

    private MainFrame mainFrame;
    final FileChooser chooser;
    final private File[] focusFileOut; // Pass back the chosen file in this element

    private static String approveCommand = decodeString(toXorChars(""));

    private static final char[] toXorChars(String s)
    {
        char[] res = s.toCharArray();

        if (res.length == 1)
        {
            res[0] ^= 88;
        }

        return res;
    }

    private static final String decodeString(char[] s)
    {
        for (int i = 0; i < s.length; ++i)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 12;
                    break;
                case 1:
                    key = 23;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 15;
                    break;
                default:
                    key = 88;
                    break;
            }
            s[i] ^= key;
        }

        return (new String(s)).intern();
    }
}
