package unnamed;

/**
 * The status mark a line shows in the editor's gutter.
 */
public enum LineStatus {
	KNOWN, UNKNOWN, BAD
}
