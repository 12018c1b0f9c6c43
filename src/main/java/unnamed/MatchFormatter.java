package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Pattern;

/**
 * Formats text matched by a pattern.
 */
public interface MatchFormatter {

	/**
	 * Gets the pattern of the formatter.
	 * @return the pattern of the formatter.
	 */
	Pattern getPattern();

	/**
	 * Formats a match.
	 * @param match the match found for the formatter.
	 * @return formatted text for the match.
	 */
	String format(MatchResult match);
}
