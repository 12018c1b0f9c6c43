package unnamed;

/**
 * The kind of an ASCII character to the Java scanner: N not a token of its own, Y a one-character
 * token, O an operator character.
 */
public enum CharKind {
	N, Y, O
}
