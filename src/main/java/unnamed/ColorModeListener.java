package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorModeListener implements ActionListener
{
    final ColorComboBox combo;
    private static String[] strings;

    ColorModeListener(ColorComboBox combo)
    {
        this.combo = combo;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        if(combo.updating)
            return;
        Object obj = combo.getSelectedItem();
        if(strings[3].equals(obj))
        {
            Color color = ColorDialogs.showColorChooser(combo, strings[0], new Color(combo.choiceIndex & 0xffffff));
            if(color != null)
                combo.choiceIndex = color.getRGB() | 0xff000000;
            if(ColorComboBox.modernLayout)
            {
                combo.updating = true;
                combo.setSelectedItem(null);
                combo.updating = false;
            }
        } else
        if(strings[2].equals(obj))
            combo.choiceIndex = 0;
        else
        if(strings[4].equals(obj))
            combo.choiceIndex = 2;
        else
        if(strings[1].equals(obj))
            combo.choiceIndex = 1;
        combo.repaint();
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
                c ^= '!';
                break;

            case 0: // '\0'
                c ^= 'H';
                break;

            case 1: // '\001'
                c ^= '\020';
                break;

            case 2: // '\002'
                c ^= 's';
                break;

            case 3: // '\003'
                c ^= ':';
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
            ac[0] ^= '!';
        return ac;
    }

    static 
    {
        strings = (new String[] {
            unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars("")), unscramble(toScrambledChars(""))
        });
    }
}
