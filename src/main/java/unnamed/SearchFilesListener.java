package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JCheckBox;

class SearchFilesListener implements ActionListener {

	final JCheckBox stopOnErrorCb;
	final JCheckBox recurseCb;
	final DirectoryChooser owner;

	SearchFilesListener(DirectoryChooser owner, JCheckBox recurseCb,
			JCheckBox stopOnErrorCb) {
		super();
		this.owner = owner;
		this.recurseCb = recurseCb;
		this.stopOnErrorCb = stopOnErrorCb;
	}

	public void actionPerformed(ActionEvent arg0) {

		if (arg0.getActionCommand().equals(command)) {
			BusyCursor.showWaitCursor();
			File files[] = owner.getSelectedFiles();
			ArrayList result = new ArrayList();
			owner.collectFiles(result, files, recurseCb.isSelected());
			owner.loadFilesFrom(result, stopOnErrorCb.isSelected());
			BusyCursor.hideWaitCursor();
		}
	}

	/** The ActionEvent command value on which to load the selected files */
	private static String command;

	static {
		command = xorDecode(toXorChars(""));
	}

	private static char[] toXorChars(String orgStr) {
		char[] buf = orgStr.toCharArray();
		if(buf.length == 1) buf[0]^=25;
		return buf;
	}

	private static String xorDecode(char[] buf) {
	
			for(int i = 0,len = buf.length;i < len;i++) {
			buf[i] = (char)(buf[i] ^ (i % 5 == 0?69:i % 5 == 1?41:i % 5 == 2?104:i % 5 == 3?109:25));
		}
		return new String(buf).intern();
	}
}
