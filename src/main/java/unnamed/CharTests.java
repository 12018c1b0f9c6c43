package unnamed;

/**
 * Character tests of the scanners, on a character code (-1 at the end of the text).
 */
final class CharTests {

	private CharTests() {
	}

	static boolean isDigit(int c) {
		return c >= '0' && c <= '9';
	}

	static boolean isHexDigit(int c) {
		return isDigit(c) || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
	}
}
