package unnamed;

/**
 * The class of an ASCII character to the script scanner: none, a delimiter, an operator character.
 */
public enum CharClass {
	NONE, DELIMITER, OPERATOR
}
