package unnamed;

/**
 * Plain stand-in for the structure-diagram generator of VHDL (DefaultOptions2), which is not part
 * of this source: it records the tokens as TokenUtils does.
 */
final class TextFormatter {

	private TextFormatter() {
	}

	static String format(Settings settings, char[] text, int length, String name) {
		return TokenUtils.format(settings, text, length, null, name);
	}
}
