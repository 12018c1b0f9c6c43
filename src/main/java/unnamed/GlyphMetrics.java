package unnamed;

/**
 * Plain stand-in for the structure-diagram generator of Ada (DefaultOptions), which is not part
 * of this source: it records the tokens as TokenUtils does, and has no diagram to remove.
 */
final class GlyphMetrics {

	private GlyphMetrics() {
	}

	static String formatFirst(Settings settings, char[] text, int length, String name) {
		return TokenUtils.format(settings, text, length, null, name);
	}

	static String formatSecond(Settings settings, char[] text, int length, String name) {
		return null;
	}

	static ShortMetrics createMetrics() {
		return new ShortPropertyTableImpl();
	}
}
