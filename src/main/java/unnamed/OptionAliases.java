package unnamed;

/**
 * OptionAliases maps four alias keys to their labels. Any other key
 * is returned unchanged.
 */
public class OptionAliases
{
	private static String labelForFirst = decodeChars(OptionAliases.toXorChars(""));
	private static String labelForSecond = decodeChars(OptionAliases.toXorChars(""));
	private static String labelForThird = decodeChars(OptionAliases.toXorChars(""));
	private static String labelForFourth = decodeChars(OptionAliases.toXorChars(""));

	// Alias keys, compared case-insensitively
	private static String keyNames[] = {
		decodeChars(OptionAliases.toXorChars("")),
		decodeChars(OptionAliases.toXorChars("")),
		decodeChars(OptionAliases.toXorChars("")),
		decodeChars(OptionAliases.toXorChars(""))
	};

	/**
	 * Resolve an alias key to its label.
	 *
	 * <p>If the input does not correspond to a known alias, it is returned
	 * unchanged.</p>
	 *
	 * @param key input key
	 * @return resolved label, or original key
	 */
	public static String resolve(String key)
	{
		if (!key.equalsIgnoreCase(keyNames[3])) {
			if (!key.equalsIgnoreCase(keyNames[2])) {
				if (!key.equalsIgnoreCase(keyNames[1])) {
					if (!key.equalsIgnoreCase(keyNames[0])) {
						return key;
					}
					return labelForFourth;
				}
				return labelForThird;
			}
			return labelForSecond;
		}
		return labelForFirst;
	}

	// --- Internal string decoder ---

	private static char[] toXorChars(String input)
	{
		char[] data = input.toCharArray();
		if (data.length == 1) {
			data[0] = (char) (data[0] ^ 0x22);
		}
		return data;
	}

	private static String decodeChars(char[] data)
	{
		for (int i = 0, len = data.length; i < len; ++i) {
			data[i] = (char) (data[i] ^ "]\016\\W\""
					.charAt(i % 5));
		}
		return new String(data).intern();
	}
}
