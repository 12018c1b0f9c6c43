package unnamed;

import solsavo.viewer.jgrdi.DebugContext;

class ContextNotifier implements AddAttempt {
	
	ContextNotifier(BreakpointManager m, ContextHandler h) {
		manager = m;
		handler = h;
	}
	
	public boolean attempt() {
		DebugContext context = manager.createDebugContext();
		if (context == null) {
			return false;
		}
		if (manager.getWarningDetail(((DebugContextImpl)context).getThread())
				!= null) {
			return false;
		}
		handler.handle(context);
		return true;
	}
	
	public String toString() {
		return name;
	}
	
	private static String decode(char[] chars) {
		int len = chars.length;
		for (int i = 0; len > i; i++) {
			int val = 32;
			switch (i % 5) {
				case 0:
					val = 102;
					break;
				case 1:
					val = 114;
					break;
				case 2:
					val = 88;
					break;
				case 3:
					val = 80;
					break;
				default:
					val = 58;
					break;
			}
			chars[i] = (char) ((int) chars[i] ^ val);
		}
		return new String(chars).intern();
	}
	
	private static char[] xorChars(String s) {
		char[] arr = s.toCharArray();
		if (arr.length == 1) {
			arr[0] = (char) (arr[0] ^ 0x3a);
		}
		return arr;
	}
	
	final ContextHandler handler;
	final BreakpointManager manager;
	private static String name = decode(xorChars(""));
}
