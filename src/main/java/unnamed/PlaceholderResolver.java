package unnamed;

class PlaceholderResolver extends AbstractResolver {

	private static String placeholder = xorDecode(toXorChars(""));

	PlaceholderResolver(String text) { super(text); }

	@Override
	public String resolveBasic(boolean useBraces, ToolDescriptor tool, ToolPathExpander env) {
		if (env.options == null) {
			ToolDescriptor._access$2102(tool, placeholder);
			return null;
		}
		if (!useBraces)
			return env.options.getShortName();
		else
			return null;
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] ^= '\013';
		return chars;
	}

	private static String xorDecode(char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			char key = 0;
			switch (i % 5) {
				case 0: key = (char) 94; break;
				case 1: key = (char) 57; break;
				case 2: key = (char) 124; break;
				case 3: key = (char) 48; break;
				default: key = (char) 11;
			}
			chars[i] ^= key;
		}
		return new String(chars).intern();
	}
}
