package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

/**
 * The editor's font in its four styles (plain, italic, bold, both: ColorPalette.getSizeEntry's
 * numbers) with their metrics, and the drawing of the glyphs that are not text: control
 * characters and the gutter marks.
 */
public class FontScheme {
	private final int size;
	private final Font[] fonts = new Font[4];
	private final FontMetrics[] metrics = new FontMetrics[4];
	private final Map hints = new HashMap();

	public FontScheme(int size) {
		this.size = size;
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		for (int style = 0; style < 4; style++) {
			fonts[style] = new Font(Font.MONOSPACED,
					((style & 2) != 0 ? Font.BOLD : Font.PLAIN) | ((style & 1) != 0 ? Font.ITALIC : 0), size);
			metrics[style] = g.getFontMetrics(fonts[style]);
		}
		g.dispose();
		hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	}

	public int getSize() {
		return size;
	}

	public Font getFont(int style) {
		return fonts[style & 3];
	}

	public Map getHints() {
		return hints;
	}

	public int getAscent() {
		return metrics[0].getAscent();
	}

	public int getBaseline(int style) {
		return metrics[style & 3].getAscent();
	}

	public int getTextHeight() {
		return metrics[0].getAscent() + metrics[0].getDescent();
	}

	/** The width of a plain 'W', the unit of horizontal scrolling. */
	public int getCharWidth() {
		return metrics[0].charWidth('W');
	}

	public int getEdgeWidth() {
		return 1;
	}

	/** How a character is drawn: 0 as itself, 1 as its escape, 2 as a tab. */
	public int classify(char c, int style) {
		if (c == '\t') {
			return 2;
		}
		return c < ' ' || c == 127 || !fonts[style & 3].canDisplay(c) ? 1 : 0;
	}

	/** The width of a character as drawn in a style. */
	public int charWidth(int c, int style) {
		return metrics[style & 3].charWidth((char) c);
	}

	/** The width a character takes: a control glyph, its escape, or itself. */
	public int charWidth(int control, char c, int style) {
		if (control != 0) {
			return getCharWidth();
		}
		if (classify(c, style) == 1) {
			return metrics[style & 3].charsWidth(ColorPalette.getHexCell(c), 0, 6);
		}
		return metrics[style & 3].charWidth(c);
	}

	/** Draws a control character as a framed box. */
	public void drawGlyph(Graphics g, char c, int x, int y, GlyphStyle style) {
		Color old = g.getColor();
		g.setColor(style == GlyphStyle.HIGHLIGHT ? ColorPalette.getThemeColor(5)
				: style == GlyphStyle.DEBUG ? ColorPalette.getThemeColor(6) : ColorPalette.getThemeColor(0));
		int w = getCharWidth();
		int h = getTextHeight();
		g.fillRect(x, y, w, h);
		g.setColor(ColorPalette.getThemeColor(2));
		g.drawRect(x + 1, y + 2, w - 3, h - 4);
		g.setColor(old);
	}

	public void drawBookmark(Graphics g, int x, int y) {
		Color old = g.getColor();
		int d = getTextHeight() / 2;
		g.setColor(new Color(60, 90, 200));
		g.fillRect(x + 1, y + d / 2, d, d);
		g.setColor(old);
	}

	public void drawStatus(Graphics g, int x, int y, LineStatus status) {
		int d = getTextHeight() / 2;
		g.setColor(status == LineStatus.BAD ? Color.red : status == LineStatus.UNKNOWN ? Color.gray
				: new Color(0, 160, 0));
		g.fillOval(x + 1, y + d / 2, d, d);
	}

	public void drawPrimaryMark(Graphics g, int x, int y) {
		int d = getTextHeight() / 2;
		g.setColor(Color.orange);
		g.fillPolygon(new int[] { x + 1, x + 1 + d, x + 1 }, new int[] { y + d / 2, y + d, y + d + d / 2 }, 3);
	}

	public void drawSecondaryMark(Graphics g, int x, int y) {
		int d = getTextHeight() / 2;
		g.setColor(Color.gray);
		g.drawPolygon(new int[] { x + 1, x + 1 + d, x + 1 }, new int[] { y + d / 2, y + d, y + d + d / 2 }, 3);
	}

	public Cursor getGutterCursor() {
		return Cursor.getDefaultCursor();
	}

	public Cursor getOkCursor() {
		return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	}

	public Cursor getOkCursorAlt() {
		return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	}

	public Cursor getErrorCursor() {
		return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	}

	public Cursor getErrorCursorAlt() {
		return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	}
}
