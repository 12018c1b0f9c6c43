package unnamed;

/**
 * How a find panel reads its find text: as plain text or as a regular expression.
 */
public enum SearchType {
	PLAIN_TEXT, REG_EXPR
}
