package unnamed;

/**
 * Character classes of the scanners, as flags of an ASCII character: 1 a letter, 2 '_' or '$', 8 a
 * decimal digit, 16 a hexadecimal digit, 32 an octal digit. Other characters (and -1, the end of a
 * text) have none.
 */
final class CharClassifier {

	private CharClassifier() {
	}

	static int flagsOf(int c) {
		if (c < 0 || c > 127) {
			return 0;
		}
		int flags = 0;
		if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
			flags |= 1;
		}
		if (c == '_' || c == '$') {
			flags |= 2;
		}
		if (c >= '0' && c <= '9') {
			flags |= 8 | 16;
		}
		if ((c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F')) {
			flags |= 16;
		}
		if (c >= '0' && c <= '7') {
			flags |= 32;
		}
		return flags;
	}

	/** Whether the character has any of the class flags. */
	static boolean matchesClass(int c, int classes) {
		return (flagsOf(c) & classes) != 0;
	}

	static boolean hasCharFlag(int c, int flag) {
		return (flagsOf(c) & flag) != 0;
	}

	static boolean isDigit(int c) {
		return hasCharFlag(c, 8);
	}

	static boolean isHexDigit(int c) {
		return hasCharFlag(c, 16);
	}
}
