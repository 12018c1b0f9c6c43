package unnamed;

import javax.swing.JOptionPane;

class MessageDialogTask
implements Runnable {
    final String message;
    MessageDialogTask(String message) {
        this.message = message;
    }
    public void run() {
        String msg = message;
        String title = MessageDialogTask.title;
        JOptionPane.showMessageDialog(null, msg, title, JOptionPane.WARNING_MESSAGE);
    }

        private static String title;

    static {
        title = fromXorChars(toXorChars(""));
    }

    // Decodes the obfuscated string constant.
    private static char[] toXorChars(
                String s) {
            char[] chars = s.toCharArray();
            if (chars.length == 1) {
                chars[0] ^= 0x36;
            }
            return chars;
        }


        private static String fromXorChars(
                char[] chars) {
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 104;
                        break;
                    case 1:
                        key = 15;
                        break;
                    case 2:
                        key = 69;
                        break;
                    case 3:
                        key = 63;
                        break;
                    default:
                        key = 54;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            return new String(chars).intern();
        }

}
