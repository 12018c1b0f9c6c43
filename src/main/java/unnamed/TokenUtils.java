package unnamed;

import java.nio.charset.Charset;

/**
 * Plain stand-in for the structure-diagram generator of the C family (and, through TokenUtils2,
 * FormatHelper and ScoreTables, of the other languages): the generator itself is not part of this
 * source. It records the text's tokens, as its language's scanner gives them, into the decode's
 * ScopeStack recording, so a decode yields the token list; it inserts no diagram.
 */
final class TokenUtils {

	private TokenUtils() {
	}

	/** Records the tokens of text; returns null (no error). */
	static String format(Settings settings, char[] text, int length, Charset charset, String name) {
		TokenIndex scanner = TokenTable.getMatcher(settings == null ? TokenTable.TYPE_7 : settings.getSelectedIndex());
		if (scanner == null) {
			return null;
		}
		scanner.writeChars(settings, text, length, name);
		Point2 range = new Point2();
		int id;
		while ((id = scanner.findIndex(range)) != 0) {
			HighlightRecorder.markToken(range.x, range.y, (short) id);
		}
		return null;
	}
}
