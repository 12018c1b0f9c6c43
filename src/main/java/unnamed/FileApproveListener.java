package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.charset.Charset;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FileApproveListener implements ActionListener {

	final DocumentFrame frame;

	private static String actionCommand;

	FileApproveListener(DocumentFrame documentframe) {
		frame = documentframe;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(FileApproveListener.callSite0);
        if (actionevent.getActionCommand().equals(actionCommand)) {
            FileChooser filechooser = frame.findDialog;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(FileApproveListener.callSite1);
            File file = filechooser.getSelectedFile();
            if (file != null) {
                BusyCursor.showWaitCursor();
                // shortcuts are resolved as the other open listeners do (only Windows has them)
                file = ShortcutResolver.resolveShortcutFile(file);
                if (DocumentFrame.access$3600(frame, file, true, true, frame.findDialog,
                        true, true, frame.findDialog.getSelectedCharset((Charset) null), false)) {
                    frame.findDialog.setDialogVisible(false);
                    frame.findDialog.setSelectedFile(null);
                    frame.runAction();
                }
                BusyCursor.hideWaitCursor();
            }
        }
	}

	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
        int len = 2;
        if (chars.length == 1) {
            chars[0] ^= len + 78;
        }
        return chars;
	}

	// Undoes the repeating five-key XOR applied to string constants.
	private static String decodeString(char[] chars) {
		int len = chars.length;
		for (int i = 0; i < len; i++) {
			char c = 80;
            switch (i % 5) {
                case 0:
                    c = 89;
                    break;
                case 1:
                    c = 66;
                    break;
                case 2:
                    c = 100;
                    break;
                case 3:
                    c = 17;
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
			Factory factory = new Factory("cu.java", FileApproveListener.class);
			callSite0 = factory.makeSJP("method-call", factory.makeMethodSig(
					"1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 1);
			callSite1 = factory.makeSJP("method-call", factory.makeMethodSig(
					"1-getSelectedFile-tvb----java.io.File-"), 9);
			actionCommand = decodeString(decodeChars(""));
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
}
