package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ApproveActionListener implements ActionListener {

	final MainFrame mainWindow;
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;

	static {
		try {
			Factory factory = new Factory("fs.java", ApproveActionListener.class);
			ajc$tjp_0 = factory.makeSJP("method-call",
				factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 11);
			ajc$tjp_1 = factory.makeSJP("method-call",
				factory.makeMethodSig("1-getSelectedFiles-wvb----[Ljava.io.File;-"), 16);
			ajc$tjp_2 = factory.makeSJP("method-call",
				factory.makeMethodSig("1-getCurrentDirectory-wvb----java.io.File-"), 15);
			ajc$tjp_3 = factory.makeSJP("method-call",
				factory.makeMethodSig("1-getFileFilter-wvb----javax.swing.filechooser.FileFilter-"), 5);
			ajc$tjp_4 = factory.makeSJP("method-call",
				factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 9);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	ApproveActionListener(MainFrame a_MainWindow) {
		mainWindow = a_MainWindow;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		if (evt.getActionCommand().equals(strings[1])) {
			BusyCursor.showWaitCursor();
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
			List<File> fileList =
				new ArrayList<File>(Arrays.asList(mainWindow.multiFileChooser.getSelectedFiles()));
			if (mainWindow.multiFileChooser.isThirdOptionChecked())
				fileList.addAll(Project.getAllSourceFiles());
			if (fileList.size() == 0) {
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
				fileList.add(mainWindow.multiFileChooser.getCurrentDirectory());
			}
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
			mainWindow.searchFiles(fileList,
				mainWindow.multiFileChooser.getEnteredPath(),
				mainWindow.multiFileChooser.getSearchType(),
				mainWindow.multiFileChooser.isFirstOptionChecked(),
				mainWindow.multiFileChooser.isSecondOptionChecked(),
				mainWindow.multiFileChooser.getSelectedLevel(),
				mainWindow.multiFileChooser.getFileFilter());
			mainWindow.multiFileChooser.saveCurrentEntry();
			BusyCursor.hideWaitCursor();
		} else {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
			if (evt.getActionCommand().equals(strings[0]))
				MainFrame.showHelp(strings[2], mainWindow.multiFileChooser);
		}
	}

	private static String strings[];
	static {
		strings = new String[] {
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars(""))
		};
	}

	// First step of decoding the string constants
	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x4e;
		return chars;
	}

	// XORs each char with a key cycling over five values
	private static String decodeXor(char[] chars) {
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 6;
				break;
			case 1:
				key = 101;
				break;
			case 2:
				key = 73;
				break;
			case 3:
				key = 9;
				break;
			default:
				key = 78;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
