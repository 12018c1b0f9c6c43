package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import solsavo.tool.SolsaVoDialog;

/**
 * A dialog displaying a text value.
 */
public class TextDialog extends SolsaVoDialog
{
    private static String buttonText = xorString(xorChars(""));

    /**
     * Constructs a dialog with the specified parent frame, title and text.
     */
    public TextDialog(Frame parent, String title, String text)
    {
        super(parent);
        buildUi(title, text);
    }

    /**
     * Constructs a dialog with the specified parent dialog, title and text.
     */
    public TextDialog(Dialog parent, String title, String text)
    {
        super(parent);
        buildUi(title, text);
    }

    public static void show(Component parent, String title, String text)
    {
        Window w = null;
        if (parent instanceof Window)
            w = (Window)parent;
        else
            w = SwingUtilities.getWindowAncestor(parent);

        TextDialog dlg;
        if (w instanceof Dialog) 
            dlg = new TextDialog((Dialog)w, title, text);
        else
            dlg = new TextDialog((Frame)w, title, text);

        dlg.setLocationRelativeTo(parent);
        dlg.setVisible(true);
    }

    private void buildUi(String title, String text)
    {
        setTitle(title);

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        Container cont = getContentPane();
        GBLPanel panel = new GBLPanel();
        cont.add(panel);

        JTextArea message = new MultiLineArea(text);
        message.setEditable(false);
        // match the content pane's colors
        message.setBackground(cont.getBackground());
        message.setForeground(cont.getForeground());
        panel.add(message, 583);

        panel.addButtonPanel(
                buttonText,
                buttonText,
                515,
                new DisposeActionListener2(this));

        panel.finish();
        pack();
        setResizable(false);
    }
    private static char[] xorChars(String str) 
    {
        char[] chars = str.toCharArray();
        // single-character strings get an extra xor on their only char
        if (chars.length == 1)
            chars[0] ^= 0x28;
        return chars;
    }
    /** Xor-decodes a string, using a repeating keystream {0x43,
         * 0x49, 0x6d, 0x17, 0x28}, and returns its interned reference.
         */
    private static String xorString(char[] chars)
    {
        final int zKey0=0x43, 
              zKey1=0x49, 
              zKey2=0x6d, 
              zKey3=0x17, 
              zKey4=0x28;
        for (int i = 0, n=chars.length; i<n; ++i)
            chars[i] ^= i%5==0 ? zKey0:i%5==1 ? zKey1:i%5==2 ? zKey2
                : i%5 == 3 ? zKey3 : zKey4;
        return new String(chars).intern();
    }
}
