package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.charset.Charset;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenFileActionListener implements ActionListener {

	final MainFrame frame;

	private static String actionCommand;

	OpenFileActionListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent) {
		ViewActions abstractpanel = frame.getSelectedPanel();
		DocumentProvider documentprovider = abstractpanel.getGroup();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(OpenFileActionListener.callSite0);
		if (actionevent.getActionCommand().equals(actionCommand)) {
			String selectedFileType = frame.saveChooser.getSelectedType();
			int fileTypeIndex = 0;
			for (int i = 1; i < MainFrame.cachedStrings.length; i++) {
                if (selectedFileType.equals(MainFrame.cachedStrings[i])) {
                    fileTypeIndex = MainFrame.charsetCodes[i];
                    break;
                }
            }
			CharArrayKey charArrayKey = documentprovider.getWrappedText(fileTypeIndex);
			FileChooser customChooserTool = frame.saveChooser;
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(OpenFileActionListener.callSite1);
			File selectedFile = customChooserTool.getSelectedFile();
			if (selectedFile != null && !FileAccessGuard.confirmFileAccess(frame.saveChooser, selectedFile)) {
				return;
			}
			if (selectedFile != null
					&& FileUtils.saveChars(selectedFile, frame.saveChooser.getSelectedCharset(CharsetHelper.getCharsetD()),
							frame.saveChooser.getSaveOption(), charArrayKey.first, charArrayKey.length, true, true,
							frame.saveChooser)) {
				frame.saveChooser.setDialogVisible(false);
				FileEventDispatcher.fireOpened(selectedFile);
			}
		}
	}

	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
        int len = 2;
        if (chars.length == 1) {
            chars[0] ^= len + 24;
        }
        return chars;
	}

	// Undoes the repeating five-key XOR applied to string constants.
	private static String decodeString(char[] chars) {
		int len = chars.length;
		for (int i = 0; i < len; i++) {
			char c = 26;
            switch (i % 5) {
                case 0:
                    c = 124;
                    break;
                case 1:
                    c = 98;
                    break;
                case 2:
                    c = 90;
                    break;
                case 3:
                    c = 41;
                    break;
            }
            chars[i] ^= c;
		}
		return new String(chars).intern();
	}

	// Rethrows any throwable unchecked, without wrapping it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static final JoinPoint.StaticPart callSite0, callSite1;

	static {
		try {
			Factory factory = new Factory("cs.java", OpenFileActionListener.class);
			callSite0 = factory.makeSJP("method-call", factory.makeMethodSig(
					"1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 14);
			callSite1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectedFile-tvb----java.io.File-"),
					12);
			actionCommand = decodeString(decodeChars(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
}
