package unnamed;

/**
 * The kinds of a row's characters to the mouse: the low five bits of a flag give the kind, 12 a
 * character of a file name and line an output row links to.
 */
public class Hit {
	static final int LINK = 12;

	char[] flags = new char[0];
	/** The row's text the flags were found in. */
	char[] text;
}
