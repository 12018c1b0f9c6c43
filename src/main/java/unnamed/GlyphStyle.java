package unnamed;

/**
 * How the editor draws a control character's glyph: plain, in a marked line, or selected.
 */
public enum GlyphStyle {
	NORMAL, DEBUG, HIGHLIGHT
}
