package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Handler which fires the owner's action for the stored command on ENTER.
 */
class EnterKeyAdapter2 extends KeyAdapter {

    final SearchOptionsPanel owner;

    EnterKeyAdapter2(SearchOptionsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            owner.fireActionListenerFromResources(enterCommand);
        }
    }

    private static char[] xorChars(String command) {
        char[] arr = command.toCharArray();
        if (arr.length == 1)
            arr[0] ^= 'c';
        return arr;

    }
    private static String xorToString(char[] c) {
        final int s = c.length;
        for (int i = 0; i < s; i++)
            c[i] ^= ((i % 5) == 0) ? '\016' :
                    ((i % 5) == 1) ? '/' :
                            ((i % 5) == 2) ? 'n' :
                                    ((i % 5) == 3) ? '9' :
                                            'c';
        return new String(c).intern();
    }

    // Encoded command string, decoded once on class load
    private static String enterCommand = xorToString(xorChars(""));
}
