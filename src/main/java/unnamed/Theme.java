package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Map;

/**
 * The editor's colours and font styles: the interface colours (0 background, 4 gutter, 5
 * selection, 6 marked line, 7 line numbers) and one colour and style per syntax style, these taken
 * from the user settings' colour options where they are set.
 */
public class Theme {
	private static final Color[] UI = { Color.white, Color.black, Color.gray, Color.lightGray,
			new Color(235, 235, 235), new Color(184, 207, 229), new Color(255, 255, 200), new Color(120, 120, 120) };
	/** The settings colour option of each syntax style, -1 for plain text. */
	private static final int[] SYNTAX_OPTIONS = { 57, 60, 58, 44, 46, -1, -1, -1, -1, -1, -1, -1, -1, 59, 59, 59 };
	private static final Color[] SYNTAX_DEFAULTS = { Color.black, new Color(185, 0, 0), new Color(0, 0, 255),
			new Color(0, 150, 0), new Color(250, 100, 0), Color.black, Color.black, Color.black, Color.black,
			Color.black, Color.black, Color.black, Color.black, new Color(0, 0, 205), new Color(0, 0, 205),
			new Color(0, 0, 205) };

	private Theme() {
	}

	public static Color uiColor(int index) {
		return UI[index >= 0 && index < UI.length ? index : 0];
	}

	public static Color syntaxColor(int style) {
		if (style < 0 || style >= SYNTAX_DEFAULTS.length) {
			return SYNTAX_DEFAULTS[0];
		}
		int option = SYNTAX_OPTIONS[style];
		Settings settings = Settings.getUserInstance();
		if (option >= 0 && settings != null) {
			try {
				return new Color(settings.getInt(option));
			} catch (RuntimeException e) {
				// an option not set up yet: the default colour
			}
		}
		return SYNTAX_DEFAULTS[style];
	}

	/** The font style of a syntax style: keywords bold, comments italic. */
	public static int syntaxFontStyle(int style) {
		return style == 2 ? 1 : style == 3 ? 2 : 0;
	}

	/** Whether a selection is shown in the text's colour with the text in the background's. */
	public static boolean invertSelection() {
		return false;
	}

	/** The six characters a character the font cannot show is written as. */
	public static char[] escapeChars(char c) {
		String hex = Integer.toHexString(c | 0x10000).substring(1).toUpperCase();
		return new char[] { '\\', 'u', hex.charAt(0), hex.charAt(1), hex.charAt(2), hex.charAt(3) };
	}

	/** The device pixels per logical pixel of the offscreen buffer. */
	public static int getScale() {
		return 1;
	}

	/**
	 * The text of a formatted source as shown: its characters with a closing 0, and their
	 * attributes (0x200 on a diagram character).
	 */
	public static CharPair buildExpandedText(char[] chars, char[] attrs, int count) {
		CharPair result = new CharPair();
		result.first = new char[count + 1];
		result.second = new char[count + 1];
		System.arraycopy(chars, 0, result.first, 0, count);
		System.arraycopy(attrs, 0, result.second, 0, count);
		result.length = count;
		return result;
	}

	public static void apply(Graphics2D g, Map hints) {
		g.setRenderingHints(hints);
	}
}
