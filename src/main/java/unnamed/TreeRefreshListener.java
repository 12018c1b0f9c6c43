package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.TreePath;

class TreeRefreshListener implements ActionListener {
	 final MainFrame owner;
TreeRefreshListener(MainFrame m) {owner = m;}

public void actionPerformed(ActionEvent e) {
	String actionCommand = e.getActionCommand();
	if (actionCommand.equals(command)) {
		owner.openTreePaths(((TreePath[])owner.dockPanelB.getTarget()));
	}
}
private static String command = xorToString(toXorChars(""));
private static char[] toXorChars(String s) {
    char[] c = s.toCharArray();
    if (c.length == 1) c[0] ^= 0x38;
    return c;
}
private static String xorToString(char[] c) {
    for (int i = 0, n = c.length; i < n; i++) {
        char m;
        switch (i % 5) {
        case 0:
            m = 47 ; break;
        case 1:
            m = 47 ; break;
        case 2:
            m = 30 ; break;
        case 3:
            m = 85 ; break;
        default:
            m = 56 ; break;
        }
        c[i] = (char) (c[i] ^ m);
    }
    return new String(c).intern();
}
}
