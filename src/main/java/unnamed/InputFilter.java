package unnamed;

/**
 * Checks a line typed into a console before it is run.
 */
public interface InputFilter {

	boolean accepts(char[] text, int length);
}
