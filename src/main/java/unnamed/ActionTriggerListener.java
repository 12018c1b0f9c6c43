package unnamed;

import java.awt.event.ActionEvent;

class ActionTriggerListener implements java.awt.event.ActionListener {
	public void actionPerformed(final ActionEvent event) {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getActionCommandCall);
		if(event.getActionCommand().equals(commandKey)) owner.addChosenFiles();
	}
	ActionTriggerListener(final Project project) {
		owner = project;
	}
	// Undoes the position-keyed XOR masking of an embedded string
	private static String fromMaskedChars(final char[] chars) {
		int length = chars.length;
		char[] masked = chars;
		for(int i = 0; length > i; masked[i] ^= i % 5 == 0 ? '\032' : i % 5 == 1 ? ']' : i % 5 == 2 ? '\f' : i % 5 == 3 ? '\f' : 'q', i++, length = length) {
		}
		return new String(masked).intern();
	}
	private static char[] toMaskedChars(final String text) {
                final char[] chars = text.toCharArray();
                if(chars.length == 1) {
                  chars[0] = (char)('q' ^ chars[0]);
                }
		return chars;
	}
    private static final org.aspectj.lang.JoinPoint.StaticPart getActionCommandCall;
    private static String commandKey;
    final Project owner;
    static {  try {  org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("m4.java", ActionTriggerListener.class);  getActionCommandCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 2);  } catch (Throwable e) { throw rethrow(e); }}
    static {
      char[] ck = toMaskedChars("");
      commandKey = fromMaskedChars(ck);
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T)thrown; }
}
