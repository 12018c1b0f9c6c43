package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Regular expression helpers.
 */
public final class RegexUtil {

	private static String[] decodedStrings = {
		xorDecode(toXorChars("")), 
			xorDecode(toXorChars(""))
	};

	private RegexUtil() {
	}

	/**
	 * Returns true if {@code input} contains something matching {@code pattern}.
	 * Returns false if there's no match, or if {@code pattern} is an invalid pattern.
	 */
	public static boolean matchesPattern(String input, String pattern) {
		Pattern compiledPattern = null;
		boolean result = false;
		try {
			compiledPattern = Pattern.compile(pattern, 0);
			Matcher matcher = compiledPattern.matcher(input);
			result = matcher.find();
		}
		catch(PatternSyntaxException e) {
			String className = NameOverride.applyOverride(null);
			if(className == null) {
				System.err.println(decodedStrings[1]);
			}
			else {
				System.err.println(className + decodedStrings[0]);
			}
			Thread.dumpStack();
		}
		return result;
	}

    private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 103;
		}
		return chars;
	}

	private static String xorDecode(char[] chars) {
		int x = 10;
		for(int i = 0, n = chars.length; (x = n) > i; ++i) {
			switch(i % 5) {
				case 0:
					chars[i] ^= 72;
					break;
				case 1:
					chars[i] ^= 91;
					break;
				case 2:
					chars[i] ^= 49;
					break;
				case 3:
					chars[i] ^= 55;
					break;
				default:
					chars[i] ^= 103;
					break;
			}
		}
		return new String(chars).intern();
	}
}
