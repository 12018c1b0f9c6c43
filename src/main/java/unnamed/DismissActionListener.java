package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DismissActionListener implements ActionListener {

    final RecordEditDialog owner;
    private static String decodedStrings[];

    static {
        decodedStrings = new String[]{decodeChars(encodeDetails("")), decodeChars(encodeDetails(""))};
    }

    DismissActionListener(RecordEditDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        String s = evt.getActionCommand();
        if (s.equals(decodedStrings[1])) {
            owner.confirmed = true;
            owner.setVisible(false);
        } else if (s.equals(decodedStrings[0])) {
            owner.setVisible(false);
        }
    }

    // Applies the per-position XOR key to recover a string constant.
    private static char[] encodeDetails(String raw) {
        char text[] = raw.toCharArray();
        if (text.length == 1) {
            text[0] ^= 0x11;
        }
        return text;
    }

    private static String decodeChars(char text[]) {
        for (int index = 0, length = text.length; index < length; index++) {
            char t = text[index];
            int key = 0;
            switch (index % 5) {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 39;
                    break;
                case 2:
                    key = 60;
                    break;
                case 3:
                    key = 66;
                    break;
                default:
                    key = 17;
                    break;
            }
            text[index] = (char) (t ^ key);
        }
        return new String(text).intern();
    }
}
