package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

class FindActionListener implements ActionListener
{
    final JTextField findText;
    final JCheckBox caseSensitive;
    final JCheckBox wordsOnly;
    final HelpFrame frame;
    private static String[] strings;

    FindActionListener(HelpFrame helpframe, JTextField jtextfield, JCheckBox jcheckbox, JCheckBox jcheckbox1)
    {
        frame = helpframe;
        findText = jtextfield;
        caseSensitive = jcheckbox;
        wordsOnly = jcheckbox1;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        String s = actionevent.getActionCommand();
        if(s.equals(strings[2]))
        {
            frame.optionsDialog.setVisible(false);
            return;
        }
        if(s.equals(strings[1]) || s.equals(strings[3]))
        {
            String s1 = findText.getText();
            if(!caseSensitive.isSelected())
                s1 = s1.toLowerCase();
            if(s1.length() == 0)
            {
                MessageDialog.showWarning(frame.optionsDialog, strings[0]);
                return;
            }
            String s2 = frame.mainPane.searchText(s1, wordsOnly.isSelected(), caseSensitive.isSelected(), s.equals(strings[3]));
            if(s2 != null)
                MessageDialog.showWarning(frame.optionsDialog, s2);
        }
    }

    // Decodes an obfuscated string literal with a rotating XOR key.
    private static String unscramble(char ac[])
    {
        for(int i = 0; i < ac.length; i++)
        {
            char c = ac[i];
            switch(i % 5)
            {
            default:
                c ^= ')';
                break;

            case 0: // '\0'
                c ^= 'f';
                break;

            case 1: // '\001'
                c ^= '\b';
                break;

            case 2: // '\002'
                c ^= '%';
                break;

            case 3: // '\003'
                c ^= '\027';
                break;
            }
            ac[i] = c;
        }

        return (new String(ac)).intern();
    }

    private static char[] toScrambledChars(String s)
    {
        char ac[] = s.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 41;
        return ac;
    }

    static 
    {
        strings = (new String[] {
            unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars(""))
        });
    }
}
