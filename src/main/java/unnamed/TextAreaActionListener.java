package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextAreaActionListener implements ActionListener {
    final RegexTestDialog owner;
    private static String commands[] = { decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")), decodeXorChars(toXorChars("")) };
    
    TextAreaActionListener(RegexTestDialog owner) {
        this.owner = owner;
    }
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        if (command.equals(commands[0]))
            owner.resultArea.setText(owner.runMatch(true));
        else if (command.equals(commands[2]))
            owner.resultArea.setText(owner.runMatch(false));
        else if (command.equals(commands[1]))
            owner.dispose();
    }

    private static char[] toXorChars(String s) {
        char[] xors = s.toCharArray();
        if (xors.length == 1)
            xors[0] ^= '"';
        
        return xors;
    }

    private static String decodeXorChars(char[] xors) {
        for (int i = 0, len = xors.length; i < len; i++) {
            switch (i % 5) {
                case 0:
                    xors[i] ^= '?';
                    break;
                case 1:
                    xors[i] ^= '\033';
                    break;
                case 2:
                    xors[i] ^= '\024';
                    break;
                case 3:
                    xors[i] ^= '&';
                    break;
                default:
                    xors[i] ^= '"';
                    break;
            }
        }
        return new String(xors).intern();
    }
}
