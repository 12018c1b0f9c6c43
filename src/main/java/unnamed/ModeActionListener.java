package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeActionListener implements ActionListener {
    private static String[] suffixes = {
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars(""))
	};

    public void actionPerformed(ActionEvent event) {
        String actionCommand = event.getActionCommand();

        if(actionCommand.endsWith(suffixes[1])) {
	        BasePanel.setBottomState(BasePanel.parseCommand(actionCommand));
        } else if(actionCommand.endsWith(suffixes[0])) {
	        BasePanel.setLeftState(BasePanel.parseCommand(actionCommand));
        } else if(actionCommand.endsWith(suffixes[2])) {
	        BasePanel.setRightState(BasePanel.parseCommand(actionCommand));
        } else {
	        BasePanel.setIconStyle(ActionContext2.forLabel(actionCommand));
        }
    }

	private static char[] encodeChars(String s) {
		char[] chars = s.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 22;
		}
		return chars;
	}

	// Decodes an obfuscated string constant in place with a repeating XOR key.
	private static String decodeString(char[] chars) {
		for(int i = 0, n = chars.length; i < n; i++) {
			chars[i] ^= i%5 == 0? '0': i%5 == 1? 'o': i%5 == 2? 'h': i%5 == 3? 'N': 22;
		}
		return new String(chars).intern();
	}
}
