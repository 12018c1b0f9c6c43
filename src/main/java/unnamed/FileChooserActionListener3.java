package unnamed;

import java.awt.event.ActionEvent;
import java.io.File;

class FileChooserActionListener3 implements java.awt.event.ActionListener {
	public void actionPerformed(final ActionEvent event) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getActionCommandCall);
		if(event.getActionCommand().equals(commandKeys[0])) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getSelectedFileCall);
			final File selected = owner.exportChooser.getSelectedFile();
			if(selected == null) return;
			final String pFilename = owner.exportEntries(selected, owner.exportChooser.getSelectedFilterName().equals(commandKeys[1]));
			if(pFilename != null) {
				owner.exportChooser.setDialogVisible(false);
				owner.setStatus(pFilename);
				MainFrame.refreshWorkspace();
			}
		}
	}
	FileChooserActionListener3(final ZipViewerDialog dialog) {
		owner = dialog;
	}
	// Undoes the position-keyed XOR masking of an embedded string
	private static String fromMaskedChars(final char[] chars) {
		int length = chars.length;
		char[] masked = chars;
		for(int i = 0; length > i; masked[i] ^= i % 5 == 0 ? '6' : i % 5 == 1 ? 'a' : i % 5 == 2 ? '\177' : i % 5 == 3 ? '\021' : 'b', i++, length = length) {
		}
		return new String(masked).intern();
	}
	private static char[] toMaskedChars(final String text) {
                final char[] chars = text.toCharArray();
                if(chars.length == 1) {
                  chars[0] = (char)('b' ^ chars[0]);
                }
		return chars;
	}
    private static final org.aspectj.lang.JoinPoint.StaticPart getActionCommandCall;
    private static final org.aspectj.lang.JoinPoint.StaticPart getSelectedFileCall;
    private static String[] commandKeys;
    final ZipViewerDialog owner;
    static {  try {  org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("m5.java", FileChooserActionListener3.class);  getActionCommandCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 1);  getSelectedFileCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectedFile-tvb----java.io.File-"), 4);  } catch (Throwable e) { throw rethrow(e); }}
    static {
      char[] ck0 = toMaskedChars("");
      char[] ck1 = toMaskedChars("");
      commandKeys = new String[]{fromMaskedChars(ck0), fromMaskedChars(ck1)};
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T)thrown; }
}
