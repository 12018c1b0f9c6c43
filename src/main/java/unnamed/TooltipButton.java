package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.Icon;

class TooltipButton extends FlatToolButton {

	final DebugPanel panel;
	private static String[] decodedStrings = {
			xorDecode(toXorChars("")), 
			xorDecode(toXorChars(""))
	};

	TooltipButton(DebugPanel panel, String text, String tooltip, Icon icon, int dividerIndex){
		super(text, tooltip, icon, dividerIndex);
		this.panel = panel;
	}
	
	@Override
	public String getToolTipText(MouseEvent event){
		if(panel.session == null){
			return decodedStrings[1];
		}
		else{
			return decodedStrings[0];
		}
	}

    private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 95;
		}
		return chars;
	}

	private static String xorDecode(char[] chars) {
		int x = 10;
		for(int i = 0, n = chars.length; (x = n) > i; ++i) {
			switch(i % 5) {
				case 0:
					chars[i] ^= 79;
					break;
				case 1:
					chars[i] ^= 84;
					break;
				case 2:
					chars[i] ^= 1;
					break;
				case 3:
					chars[i] ^= 82;
					break;
				default:
					chars[i] ^= 95;
					break;
			}
		}
		return new String(chars).intern();
	}
}
