package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class FileSelectListener2 implements ActionListener {
	final EntryEditDialog entryDialog;


	FileSelectListener2(EntryEditDialog entryDialog) {
		this.entryDialog = entryDialog;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals( command ) ) {
			File selectedFile = entryDialog.fileListPanel.store.getSelectedFile();
			if (selectedFile != null) {
				if (!entryDialog.choosingDirectory) {
					entryDialog.pathField.setText(selectedFile.getAbsolutePath());
				} else {
					entryDialog.secondField.setText(selectedFile.getAbsolutePath());
				}
				entryDialog.fileListPanel.store.setDialogVisible( false );
			}
		}
	}
	private static String command = decode( toChars( "" ) );
	private static char[] toChars(String str) {
		char[] xork=str.toCharArray();
		if( xork.length == 1 )
			xork[0] ^= 106;
		return xork;
	};
	private static String decode(char[] chars) {
	    char[] caesDec=chars;
	    for( int i= 0, len = caesDec.length; i<len; i++ ){
	        int j= i % 5;
	        caesDec[i]^=(j==0)?94:((j==1)?98:((j==2)?103:((j==3)?4:106)));
	    }
	    
	    return new String(caesDec).intern();
	};
}
