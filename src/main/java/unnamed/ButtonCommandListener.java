package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonCommandListener implements ActionListener {

	final ZipViewerDialog owner;

	ButtonCommandListener(ZipViewerDialog owner) {
		super();
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent arg0) {

		if (arg0.getActionCommand().equals(command)) {
			owner.openSelectedFile();
		}
	}

	/** The ActionEvent command on which to open */
	private static String command;

	static {
		command = xorDecode(toXorChars(""));
	}

	private static char[] toXorChars(String orgStr) {
		char[] buf = orgStr.toCharArray();
		if(buf.length == 1) buf[0]^=124;
		return buf;
	}

	private static String xorDecode(char[] buf) {
	
			for(int i = 0,len = buf.length;i < len;i++) {
			buf[i] = (char)(buf[i] ^ (i % 5 == 0?10:i % 5 == 1?40:i % 5 == 2?67:i % 5 == 3?64:124));
		}
		return new String(buf).intern();
	}
}
