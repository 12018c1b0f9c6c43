package unnamed;

class NotifyAction implements AddAttempt {
	final MessageHandler notifier;
	final BreakpointManager manager;
	private static String label = decode(unmask(""));

	NotifyAction(BreakpointManager manager, MessageHandler notifier) {
		this.manager = manager;
		this.notifier = notifier;
	}

	public boolean attempt() {
		String classPath = manager.describeClassPath();
		notifier.onMessage(classPath);
		return true;
	}

	@Override
	public String toString() {
		return label;
	}

	private static char[] unmask(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x5b;
		}
		return chars;
	}

	// Reverses the XOR masking applied to the string constants of this class
	private static String decode(char[] chars) {
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 87;
					break;
				case 1:
					key = 121;
					break;
				case 2:
					key = 108;
					break;
				case 3:
					key = 18;
					break;
				default:
					key = 91;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
