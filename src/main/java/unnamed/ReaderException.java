package unnamed;

public class ReaderException extends Exception {

	private static String message;

	public ReaderException() {
		super(message);
	}

	private static char[] decodeChars(String s) {
		char c[] = s.toCharArray();
		if (c.length == 1) {
			c[0] ^= '\013';
		}
		return c;
	}

	private static String decodeString(char c[]) {
		for (int i = 0, j = c.length; i < j; i++) {
			switch (i % 5) {
			case 0: // '\0'
				c[i] ^= '^';
				break;

			case 1: // '\001'
				c[i] ^= '\021';
				break;

			case 2: // '\002'
				c[i] ^= '4';
				break;

			case 3: // '\003'
				c[i] ^= 'z';
				break;

			default:
				c[i] ^= '\013';
				break;
			}
		}
		return (new String(c)).intern();
	}

	static {
		message = decodeString(decodeChars(""));
	}
}
