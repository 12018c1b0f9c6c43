package unnamed;

import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;

import solsavo.tool.SolsaVoDialog;

class PasteOptionListener implements ActionListener
{
    final JList opts;
    final Transferable t;
    final boolean replace;
    final SolsaVoDialog dlg;
    final DocumentProvider p;
    
    PasteOptionListener(DocumentProvider provider, JList opts, Transferable t, 
        boolean replace, SolsaVoDialog dlg)
    {
        p = provider;
        this.opts = opts;
        this.t = t;
        this.replace = replace;
        this.dlg = dlg;
    }

    public void actionPerformed(ActionEvent ar)
    {
        if (ar.getActionCommand().equals(strings[2]))
        {
            String sel = (String) opts.getSelectedValue();
            
            if (sel == null)
            {
                return;
            }
            else if (sel.equals(strings[0]))
            {
                p.paste(t, 1, replace);
            }
            else if (sel.equals(strings[4]))
            {
                p.paste(t, 2, replace);
            }
            else if (sel.equals(strings[3]))
            {
                p.paste(t, 4, replace);
            }
            else if (sel.equals(strings[1]))
            {
                p.paste(t, 3, replace);
            }
        }
        
        dlg.setVisible(false);
    }
    
    private static String[] strings =
    {
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
        xorDecode(xorChars("")),
    };   
    
    private static char[] xorChars(String str)
    {
        char[] a = str.toCharArray();
        if (a.length == 1)
            a[0] ^= 0x52;
        
        return a;
    }
    
    private static String xorDecode(char[] a)
    {
        for (int n = 0, len = a.length; n < len; n++)
        {
            // rotate key for each character
            int key;
            switch (n % 5)
            {
            case 0:
                key = 0x37;
                break;
            case 1:
                key = 0x5c;
                break;
            case 2:
                key = 0x68;
                break;
            case 3:
                key = 0x5a;
                break;
            default:
                key = 0x52;
            }

            a[n] ^= key;
        }

        return new String(a).intern();
    }
}
