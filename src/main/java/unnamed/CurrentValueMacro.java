package unnamed;

class CurrentValueMacro extends AbstractResolver {

	private static String emptyMessage = decode(prepare(""));

	CurrentValueMacro(String key) {
		super(key);
	}

	@Override
	public String resolveBasic(boolean buildOutput, ToolDescriptor desc, ToolPathExpander exp) {
		String val = PathSettings.getSelectedPath();
		if (val.length() == 0) {
			desc.veto = emptyMessage;
			return null;
		}
		return buildOutput ? null : val;
	}

	private static char[] prepare(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x1d;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		for (int index = 0, l = chars.length; index < l; ++index) {
			char value = chars[index];
			int key;
			switch (index % 5) {
				case 0:
					key = 67;
					break;
				case 1:
					key = 45;
					break;
				case 2:
					key = 28;
					break;
				case 3:
					key = 112;
					break;
				default:
					key = 29;
			}
			chars[index] = (char) (value ^ key);
		}
		return (new String(chars)).intern();
	}
}
