package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adds the files selected in the {@link FileChooser} to the dialog when
 * the matching action command arrives
 * @see FileChooser                                                            */
class SelectFilesListener implements ActionListener {
	
	/** Stores a reference to the dialog so it can add the selected
	 *  files to it                                                          */
	final ArchiveBuilderDialog holder;
	
	
	private static String selectCommand;
	
	static {
		
		selectCommand = xorDecode(toXorChars(""));
		
		
	}
	
	
	SelectFilesListener(final ArchiveBuilderDialog holder) {
		this.holder = holder;
	}


	public void actionPerformed(final ActionEvent e) {
		final String command = e.getActionCommand();
		
		if (command.equals(selectCommand)) {
			holder.addFiles(holder.fileChooser.getSelectedFiles());
		}
	}


private static char[] toXorChars(String s) {
char[] data = s.toCharArray();
if(data.length == 1) data[0] = (char) (data[0] ^ 'y');
return data;
}

private static String xorDecode(char[] data) {
for(int x = 0, len = data.length; x < len; x++) {
	char c = data[x];
	switch(x % 5) {
		case 0: c = (char) (c ^ 7); break;
		case 1: c = (char) (c ^ 45); break;
		case 2: c = (char) (c ^ 78); break;
		case 3: c = (char) (c ^ 47); break;
		default: c = (char) (c ^ 121);
	}
	data[x] = c;
}
return new String(data).intern();
}


}
