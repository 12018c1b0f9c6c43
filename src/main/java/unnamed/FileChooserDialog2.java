package unnamed;

import java.awt.Component;
import java.io.File;
import java.util.EnumSet;

import javax.swing.JDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FileChooserDialog2 implements FileSelector {

	CustomFileChooser fileChooser;

	boolean approved;

	private static String[] strings;

	static {
		try {
			Factory factory = new Factory("cq.java", FileChooserDialog2.class);
			callSite0 = factory.makeSJP("method-call", factory
					.makeMethodSig("1-addChoosableFileFilter-svb-javax.swing.filechooser.FileFilter:-arg0:--void-"),
					15);
			callSite1 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setFileFilter-svb-javax.swing.filechooser.FileFilter:-arg0:--void-"), 6);
			callSite2 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setDialogTitle-svb-java.lang.String:-arg0:--void-"), 17);
			callSite3 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setModal-javax.swing.JDialog-boolean:-arg0:--void-"), 8);
			callSite4 = factory.makeSJP("method-call", factory.makeMethodSig(
					"11-setAlwaysOnTop-javax.swing.JDialog-boolean:-arg0:-java.lang.SecurityException:-void-"), 13);
			callSite5 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setCurrentDirectory-svb-java.io.File:-arg0:--void-"), 0);
			callSite6 = factory.makeSJP("method-call",
					factory.makeMethodSig("1-setFileSelectionMode-svb-int:-arg0:--void-"), 9);
			callSite7 = factory.makeSJP("method-call", factory.makeMethodSig(
					"1-addActionListener-svb-java.awt.event.ActionListener:-arg0:--void-"), 14);
			callSite8 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectedFile-svb----java.io.File-"),
					2);
			strings = new String[]{decodeString(decodeChars("")), decodeString(decodeChars(""))};
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public File selectFile(Component component, String title, SourceType sourceType) {
		if (fileChooser == null) {
			fileChooser = new CustomFileChooser(ChooserMode.CHOOSE, component, title,
					EnumSet.noneOf(ChooserFlag.class), null);
			if (sourceType != SourceType.DIRECTORY) {
				ExtensionFileFilter2 filter = new ExtensionFileFilter2(strings[0]);
				CustomFileChooser cstomfilechooser = fileChooser;
				ThreadChecker.aspectOf()
						.ajc$before$ThreadChecker$1$56d43edd(FileChooserDialog2.callSite0);
				cstomfilechooser.addChoosableFileFilter(filter);
				CustomFileChooser cstomfilechooser1 = fileChooser;
				ThreadChecker.aspectOf()
						.ajc$before$ThreadChecker$1$56d43edd(FileChooserDialog2.callSite1);
				cstomfilechooser1.setFileFilter(filter);
			}
			CustomFileChooser cstomfilechooser2 = fileChooser;
			String s = strings[1] + title;
			ThreadChecker.aspectOf()
					.ajc$before$ThreadChecker$1$56d43edd(FileChooserDialog2.callSite2);
			cstomfilechooser2.setDialogTitle(s);

			JDialog dialog = fileChooser.getDialog();
			ThreadChecker.aspectOf()
					.ajc$before$ThreadChecker$1$56d43edd(FileChooserDialog2.callSite3);
			dialog.setModal(true);
			JDialog jdialog1 = fileChooser.getDialog();
			ThreadChecker.aspectOf()
					.ajc$before$ThreadChecker$1$56d43edd(FileChooserDialog2.callSite4);
			jdialog1.setAlwaysOnTop(true);
			CustomFileChooser cstomfilechooser3 = fileChooser;
			File file = SelectedFileHolder.getFile();
			ThreadChecker.aspectOf()
					.ajc$before$ThreadChecker$1$56d43edd(FileChooserDialog2.callSite5);
			cstomfilechooser3.setCurrentDirectory(file);
			if (sourceType == SourceType.DIRECTORY) {
				CustomFileChooser cstomfilechooser4 = fileChooser;
				ThreadChecker.aspectOf()
						.ajc$before$ThreadChecker$1$56d43edd(FileChooserDialog2.callSite6);
				cstomfilechooser4.setFileSelectionMode(1);
			}
			CustomFileChooser cstomfilechooser5 = fileChooser;
			ConfirmListener confirmListener = (new ConfirmListener(this));
			ThreadChecker.aspectOf()
					.ajc$before$ThreadChecker$1$56d43edd(FileChooserDialog2.callSite7);
			cstomfilechooser5.addActionListener(confirmListener);
		}

		approved = false;
		// The dialog is modal; the listener sets "approved" before this returns.
		fileChooser.setDialogVisible(true);
		if (!approved) {
			return null;
		}
		CustomFileChooser cstomfilechooser6 = fileChooser;
		ThreadChecker.aspectOf()
				.ajc$before$ThreadChecker$1$56d43edd(FileChooserDialog2.callSite8);
        return cstomfilechooser6.getSelectedFile();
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
                    c = 46;
                    break;
                case 1:
                    c = 28;
                    break;
                case 2:
                    c = 112;
                    break;
                case 3:
                    c = 109;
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

	private static final JoinPoint.StaticPart callSite0, callSite1, callSite2, callSite3,
			callSite4, callSite5, callSite6, callSite7, callSite8;

}
