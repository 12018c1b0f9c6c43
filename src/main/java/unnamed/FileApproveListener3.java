package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

class FileApproveListener3 implements ActionListener {
	final DocumentFrame2 documentFrame;

	FileApproveListener3(DocumentFrame2 frame) {
		documentFrame = frame;
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getActionCommand().equals(strings[5])) {
			File selectedFile = documentFrame.saveDialog.getSelectedFile();
			if (selectedFile != null) {
				DocumentFrame2 existing = 
						(DocumentFrame2)DocumentFrame2.openDocuments.get(
								DocumentFrame2.canonicalOf(selectedFile));
				if (existing != null && existing != documentFrame) {
					MessageDialog.showWarning(documentFrame.saveDialog, strings[1] + selectedFile.getAbsolutePath() + strings[3] + strings[2] + strings[0]);
				} else {
					if (FileAccessGuard.confirmFileAccess(documentFrame.saveDialog, selectedFile) &&
							documentFrame.checkSaveLocation(selectedFile, documentFrame.saveDialog) &&
							(!selectedFile.exists() || 
									MessageDialog.confirmFileAction(documentFrame.saveDialog, selectedFile))) {

						// write the document
						String content = documentFrame.computeContent();
						if (content == null) return;
						File outputFile = selectedFile;
						String err = FileUtils.writeText(outputFile, CharsetHelper.getCharsetE(), 
								false, content);
						if (err == null) {

							//success
							documentFrame.saveDialog.setDialogVisible(false);

							// change to new filename
							documentFrame.setFile(selectedFile);
							documentFrame.setDirty(false);
							FileEventDispatcher.fireOpened( selectedFile );
						} else {
							MessageDialog.showWarning(documentFrame.saveDialog,
									strings[4]+err);
						}
					}
				}
			}
		}
	}
	private static String[] strings;

	private static String decode(char[] chars) {
		char[] caesDec=chars;
		for( int i= 0, len = caesDec.length; i<len; i++ ){
			int j= i % 5;
			caesDec[i]^=(j==0)?105:((j==1)?67:((j==2)?31:((j==3)?97:67)));
		}

		return new String(caesDec).intern();
	}
	private static char[] toChars(String str) {
		char[] xork=str.toCharArray();
		if( xork.length == 1 )
			xork[0] ^= 67;
		return xork;
	}
	static{ {

		strings = new String[]{ 
				decode( toChars( "" ) ), 
				decode( toChars( "" ) ), 
				decode( toChars( "" ) ), 
				decode( toChars( "" ) ), 
				decode( toChars( "" ) ), 
				decode( toChars( "" ) )	};

	} }
}
