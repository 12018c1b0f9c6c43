package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

/** sets the owner's enabled state from a check box menu item, or toggles its expanded state
 */
class MenuCheckListener implements ActionListener {
	final OwnerPanel owner;
MenuCheckListener(OwnerPanel o) {owner = o;}

public void actionPerformed(ActionEvent e) {
	  String actionCommand = e.getActionCommand();
	  if (actionCommand.equals(strings[1])) { 
		  JCheckBoxMenuItem sel = (JCheckBoxMenuItem)e.getSource();
		  boolean state = sel.getState();
		  owner.setEnabledState(state);
	  }
	  else if (actionCommand.startsWith(strings[0])) {
		  owner.setExpanded(!owner.expanded);
	  }
}
private static String[] strings = {xorToString(toXorChars("")),xorToString(toXorChars(""))};
private static char[] toXorChars(String s) {
    char[] c = s.toCharArray();
    if (c.length == 1) c[0] ^= 0x6c;
    return c;
}
private static String xorToString(char[] c) {
    for (int i = 0, n = c.length; i < n; i++) {
        char m;
        switch (i % 5) {
        case 0:
            m = 24 ; break;
        case 1:
            m = 3 ; break;
        case 2:
            m = 68 ; break;
        case 3:
            m = 75 ; break;
        default:
            m = 108 ; break;
        }
        c[i] = (char) (c[i] ^ m);
    }
    return new String(c).intern();
}
}
