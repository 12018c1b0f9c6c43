package unnamed;

/**
 * Plain stand-in for the structure-diagram generator of the script language (DefaultStyle2): it
 * records the tokens as TokenUtils does.
 */
final class TokenUtils2 {

	private TokenUtils2() {
	}

	static String format(Settings settings, char[] text, int length, String name) {
		return TokenUtils.format(settings, text, length, null, name);
	}
}
