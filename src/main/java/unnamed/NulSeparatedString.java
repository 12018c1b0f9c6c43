package unnamed;

import java.io.File;

/**
 * Holds a value made of parts separated by NUL characters, with an optional
 * alias.
 */

class NulSeparatedString implements Stateful {
	private boolean			  relative;
	private String			  value, alias;
	private boolean			  hidden;
	private static String[]	  strings	= {
			/* 0 */decodeString(decodeChars("")),
			/* 1 */decodeString(decodeChars("")), decodeString(decodeChars("")),
			/* 3 */decodeString(decodeChars("")), decodeString(decodeChars(""))};

	public NulSeparatedString(String value, boolean hidden, String alias) {
		if (value.startsWith("")) {
			this.relative = false;
			this.value = value.substring(1);
		} else {
			this.relative = true;
			this.value = value;
		}

		this.hidden = hidden;
		this.alias = alias;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setActive(boolean active) {
		this.relative = active;
	}

	public boolean isActive() {
		return relative;
	}

	/**
	 * Gets the encoded value, or the encoded alias if there is one. Each side of
	 * a NUL separator is encoded separately.
	 * 
	 * @return the encoded value
	 */

	public String getEncoded() {
		String s = alias == null ? value : alias;
		String extra = null;
		int nulStop = s.indexOf(0);

		if (nulStop >= 0) // a NUL separates two parts
		{
			extra = FileListPanel.pathRegistry.compressPath(s.substring(0, nulStop)) + '\u0000'
					+ FileListPanel.pathRegistry.compressPath(s.substring(nulStop + 1));
		} else extra = FileListPanel.pathRegistry.compressPath(s);

		if (relative)
			return extra;

		return "" + extra;
	}

	/**
	 * Gets the raw value with the first separator replaced.
	 */

	@Override
	public String toString() {
		int nulStop = value.indexOf(0);

		if (nulStop < 0) return value;

		return value.substring(0, nulStop) + strings[4] + value.substring(nulStop + 1);
	}

	public String getLabel(int part) {
		if (part == 2) {
			String fileName = getLabel(0);
			File file = new File(fileName);

			if (!file.exists() && fileName.endsWith(strings[1])
					|| file.exists() && !file.isDirectory()) return strings[2];
		}

		// parts of the value are separated by NUL characters

		int stop0 = value.indexOf(0);

		if (stop0 < 0) return part == 0 ? value : "";

		if (part == 0) return value.substring(0, stop0);

		int stop1 = value.indexOf(0, stop0 + 1);

		if (stop1 < 0) return part == 1 ? value.substring(stop0 + 1) : strings[3];

		if (part == 1) return value.substring(stop0 + 1, stop1);

		if (value.substring(stop1 + 1).equals("")) return strings[0];

		return strings[3];
	}

	static String _access$402(NulSeparatedString holder, String value) {
		holder.value = value;
		return value;
	}
	
	private static char[] decodeChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char)(chars[0] ^ 104);
		}
		return chars;
	}
	
	// decodes an obfuscated string constant
	private static String decodeString(char[] values) {
		int length = values.length;
		char[] chars = values;

		for (int i = 0; length > i; i++) {
			char value = chars[i];
			int key = 104;

			switch (i % 5) {
			case 0:
				key = 35;
				break;
			case 1:
				key = 88;
				break;
			case 2:
				key = 24;
				break;
			case 3:
				key = 60;
				break;
			}

			chars[i] = (char)(value ^ key);
		}

		return new String(chars).intern();
	}
}
