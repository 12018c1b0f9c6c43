package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ActionFirer implements Runnable {
	ActionFirer(ActionTimer t) {
		timer = t;
	}
	
	public void run() {
		ActionEvent e;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(actionEventCtor);
		e = new ActionEvent(timer, ActionEvent.ACTION_PERFORMED, command);
		ActionListener listener = timer.listener;
		ThreadChecker.aspectOf().
				ajc$before$ThreadChecker$1$56d43edd(actionPerformedCall);
		listener.actionPerformed(e);
		if (timer.fireOnce) {
			timer.cancel();
		}
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
	
	private static String decode(char[] chars) {
		int len = chars.length;
		for (int i = 0; len > i; i++) {
			int val = 92;
			switch (i % 5) {
				case 0:
					val = 97;
					break;
				case 1:
					val = 2;
					break;
				case 2:
					val = 92;
					break;
				case 3:
					val = 45;
					break;
				default:
					val = 56;
					break;
			}
			chars[i] = (char) ((int) chars[i] ^ val);
		}
		return new String(chars).intern();
	}
	
	private static char[] xorChars(String s) {
		char[] arr = s.toCharArray();
		if (arr.length == 1) {
			arr[0] = (char) (arr[0] ^ 0x38);
		}
		return arr;
	}
	
	static {
		try {
			Factory factory = new Factory("", ActionFirer.class);
			actionEventCtor = factory.makeSJP("constructor-call", factory.makeConstructorSig(
					"1--java.awt.event.ActionEvent-java.lang.Object:int:java.lang.String:-arg0:arg1:arg2:--")
					, 5);
			actionPerformedCall = factory.makeSJP("method-call", factory.makeMethodSig(
					"601-actionPerformed-java.awt.event.ActionListener-java.awt.event.ActionEvent:-arg0:--void-"), 0);
			command = decode(xorChars(""));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	final ActionTimer timer;
	private static String command;
	private static final JoinPoint.StaticPart actionEventCtor;
	private static final JoinPoint.StaticPart actionPerformedCall;
}
