package unnamed;

class ForwardAction implements AddAttempt {
	final BreakpointManager manager;
	private static String label = decode(unmask(""));

	ForwardAction(BreakpointManager manager) {
		this.manager = manager;
	}

	public boolean attempt() {
		manager.removeAllWatches();
		return true;
	}

	@Override
	public String toString() {
		return label;
	}

	private static char[] unmask(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 1;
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
					key = 16;
					break;
				case 1:
					key = 88;
					break;
				case 2:
					key = 53;
					break;
				case 3:
					key = 56;
					break;
				default:
					key = 1;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
