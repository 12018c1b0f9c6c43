package unnamed;

class ValueCallback implements AddAttempt {

	final BaseValueNode node;
	final BreakpointManager owner;
	private static String description;

	static {
		description = fromXorChars(toXorChars(""));
	}

	ValueCallback(BreakpointManager manager, BaseValueNode node) {
		owner = manager;
		this.node = node;
	}

	public boolean attempt() {
		if (node instanceof ValueItem) {
			owner.unregisterWatch((ValueItem) node);
		}

		return true;
	}

	@Override
	public String toString() {
		return description;
	}

	private static char[] toXorChars(String s) {
		char[] cs = s.toCharArray();

		if (cs.length == 1) {
			cs[0] ^= 12;
		}

		return cs;
	}
	private static String fromXorChars(char[] cs) {
		for (int i = 0, len = cs.length; i < len; i++) {
			cs[i] ^= (char) (i%5 == 0? 36:
						  i%5 == 1? 89:
						  i%5 == 2? 20:
						  i%5 == 3? 101: 12);
		}

		return new String(cs).intern();
	}
}
