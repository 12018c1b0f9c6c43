package unnamed;

import java.awt.event.ActionEvent;

class DialogCloseListener implements java.awt.event.ActionListener {
	public void actionPerformed(final ActionEvent event) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getActionCommandCall);
		final String pClass = event.getActionCommand();
		if(pClass.equals(commandKey)) {
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(setVisibleCall);
			owner.dialog.setVisible(false);
		}
		else {
			if(owner.source != null) owner.source.onResult(owner, pClass);
			owner.saveHistories();
		}
	}
	DialogCloseListener(final FindPanel panel) {
            owner = panel;
	}
	// Undoes the position-keyed XOR masking of an embedded string
	private static String fromMaskedChars(final char[] chars) {
		int length = chars.length;
		char[] masked = chars;
		for(int i = 0; length > i; masked[i] ^= i % 5 == 0 ? '{' : i % 5 == 1 ? 'i' : i % 5 == 2 ? '\026' : i % 5 == 3 ? 'l' : 'b', i++, length = length) {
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
    private static final org.aspectj.lang.JoinPoint.StaticPart setVisibleCall;
    private static String commandKey;
    final FindPanel owner;
    static {  try {  org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("m3.java", DialogCloseListener.class);  getActionCommandCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 7);  setVisibleCall = factory.makeSJP("method-call", factory.makeMethodSig("1-setVisible-javax.swing.JDialog-boolean:-arg0:--void-"), 2);  } catch (Throwable e) { throw rethrow(e); }}
    static {
      char[] ck = toMaskedChars("");
      commandKey = fromMaskedChars(ck);
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T)thrown; }
}
