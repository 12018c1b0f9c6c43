package unnamed;

class LabelBuilder extends AbstractResolver {
	@Override
	public String resolveBasic(boolean skip, ToolDescriptor descriptor, ToolPathExpander expander) {
		if(skip) return null;
		else {
			final String version = PathSettings.getSelectedVersion();
			if(!prefixes[0].equals(version)) return prefixes[1] + version;
			else return null;
		}
	}
	LabelBuilder(String name) {
		super(name);
	}
	// Undoes the position-keyed XOR masking of an embedded string
	private static String fromMaskedChars(final char[] chars) {
		int length = chars.length;
		char[] masked = chars;
		for(int i = 0; length > i; masked[i] ^= i % 5 == 0 ? 'p' : i % 5 == 1 ? ',' : i % 5 == 2 ? 'a' : i % 5 == 3 ? '\022' : '6', i++, length = length) {
		}
		return new String(masked).intern();
	}
	private static char[] toMaskedChars(final String text) {
                final char[] chars = text.toCharArray();
                if(chars.length == 1) {
                  chars[0] = (char)('6' ^ chars[0]);
                }
		return chars;
	}
	private static String[] prefixes;
	static {
		char[] pre0 = toMaskedChars("");
		char[] pre1 = toMaskedChars("");
		prefixes = new String[]{fromMaskedChars(pre0), fromMaskedChars(pre1)};
	}
}
