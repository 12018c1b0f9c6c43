package unnamed;

import java.awt.Component;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

class HiddenComponentPane extends JDesktopPane {
	
	final MainFrame frame;
	private static String decodedString = xorDecode(toXorChars(""));
	
	HiddenComponentPane(MainFrame frame){
		this.frame = frame;
	}

	@Override
	public Component add(Component component) {
		Component retval = super.add(component);
		if(component.getClass().getName().equals(decodedString)) {
			component.setVisible(false);
			component.setEnabled(false);
		}
		return retval;
	}

	// a minimized window's icon is hidden (the window bar shows it), and a hidden window, take no selection: the keys go round those shown
	@Override
	public JInternalFrame selectFrame(boolean forward) {
		JInternalFrame selected = getSelectedFrame();
		List<JInternalFrame> shown = new ArrayList<>();
		for (JInternalFrame f : getAllFrames()) {
			if (f.isShowing() && f != selected) {
				shown.add(f);
			}
		}
		if (shown.isEmpty()) {
			return null;
		}
		JInternalFrame next = forward ? shown.get(0) : shown.get(shown.size() - 1);
		if (forward && selected != null) {
			selected.moveToBack();
		}
		try {
			next.setSelected(true);
		} catch (PropertyVetoException e) {
		}
		return next;
	}

    private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 120;
		}
		return chars;
	}

	private static String xorDecode(char[] chars) {
		int x = 10;
		for(int i = 0, n = chars.length; (x = n) > i; ++i) {
			switch(i % 5) {
				case 0:
					chars[i] ^= 19;
					break;
				case 1:
					chars[i] ^= 69;
					break;
				case 2:
					chars[i] ^= 91;
					break;
				case 3:
					chars[i] ^= 120;
					break;
				default:
					chars[i] ^= 120;
					break;
			}
		}
		return new String(chars).intern();
	}
}
