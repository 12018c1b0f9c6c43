package unnamed;

import java.awt.Component;

import javax.swing.JDesktopPane;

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
