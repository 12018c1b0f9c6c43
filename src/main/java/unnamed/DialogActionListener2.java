package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener2 implements ActionListener {
    final HistoryComboDialog owner;
    private static String[] strings = {xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ '%');
        }
        return chars;
    }

    // Decodes a string obfuscated with a five-value repeating XOR key.
    private static String xorDecode(char[] data) {
        char[] buffer = data;
        for (int i = 0; i < buffer.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 79;
                    break;
                case 1:
                    key = 126;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 52;
                    break;
                default:
                    key = 37;
                    break;
            }
            buffer[i] = (char) (buffer[i] ^ key);
        }
        return new String(buffer).intern();
    }

    DialogActionListener2(HistoryComboDialog owner) {
        this.owner = owner;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        if (command.equals(strings[1])) {
            String text = this.owner.comboBox.getEditorText();
            if (text == null || text.length() == 0) {
                MessageDialog.showWarning(this.owner.dialog, strings[0]);
                return;
            }
            HistoryComboDialog.addToHistory(text, this.owner.historyKey);
            if (!this.owner.toggleButton.isSelected()) {
                this.owner.dialog.dispose();
            }
            this.owner.owner.onAction(this.owner.title, text, this.owner.dialog, this.owner.flags);
        } else if (command.equals(strings[2])) {
            this.owner.title = null;
            this.owner.dialog.dispose();
        }
    }
}
