package unnamed;

/** The side a glyph pattern's shape opens to or grows towards. */
public enum Direction {
	LEFT, UP
}
