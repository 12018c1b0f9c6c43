package unnamed;

/**
 * Where a find panel looks: everywhere, in code only, in strings or in comments.
 */
public enum ScopeType {
	ALL, TOKENS, STRINGS, COMMENTS
}
