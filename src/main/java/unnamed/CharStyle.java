package unnamed;

/**
 * The background a special character is drawn on, picking its block in ColorPalette's glyph sheet:
 * the normal background, the highlight background (setting 61) or the selection background
 * (setting 62).
 */
public enum CharStyle {
    NORMAL, HIGHLIGHT, SELECTION
}
