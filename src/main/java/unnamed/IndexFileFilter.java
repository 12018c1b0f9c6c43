package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class IndexFileFilter implements FilenameFilter {
	private static String prefix = decodeString(decodeChars(""));

	private IndexFileFilter() {
	}

	public boolean accept(File dir, String name) {
		if (name.startsWith(prefix) && name.length() >= 4) {
			for (int i = 3; i < name.length(); i++) {
				char c = name.charAt(i);

				if (c < '0' || c > '9') return false;
			}

			return true;
		}

		return false;
	}

	IndexFileFilter(ResultLogTask task) {
		this();
	}

	private static char[] decodeChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char)(chars[0] ^ 77);
		}
		return chars;
	}

	// decodes an obfuscated string constant
	private static String decodeString(char[] values) {
		int length = values.length;
		char[] chars = values;

		for (int i = 0; length > i; i++) {
			char value = chars[i];
			int key = 77;

			switch (i % 5) {
			case 0:
				key = 97;
				break;
			case 1:
				key = 14;
				break;
			case 2:
				key = 91;
				break;
			case 3:
				key = 43;
				break;
			}

			chars[i] = (char)(value ^ key);
		}

		return new String(chars).intern();
	}
}
