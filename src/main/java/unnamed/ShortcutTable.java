package unnamed;

class ShortcutTable extends Context {
	public ShortcutTable() {
		super(null);

		this.depth = 3;

		properties.put(92, new IndexedLabel(92, labels[4]));
		properties.put(93, new IndexedLabel(93, labels[2]));
		properties.put(95, new IndexedLabel(95, labels[0]));
		properties.put(97, new IndexedLabel(97, labels[1]));
		properties.put(100, new IndexedLabel(100, labels[3]));
	}

	private static String[] labels = { decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")) };

	@Override
	public String toString() {
		return labels[5];
	}
	
	private static char[] decodeChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char)(chars[0] ^ 124);
		}
		return chars;
	}
	
	// decodes an obfuscated string constant
	private static String decodeString(char[] values) {
		int length = values.length;
		char[] chars = values;

		for (int i = 0; length > i; i++) {
			char value = chars[i];
			int key = 124;

			switch (i % 5) {
			case 0:
				key = 54;
				break;
			case 1:
				key = 63;
				break;
			case 2:
				key = 89;
				break;
			case 3:
				key = 62;
				break;
			}

			chars[i] = (char)(value ^ key);
		}

		return new String(chars).intern();
	}
}
