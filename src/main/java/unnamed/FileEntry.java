package unnamed;

import java.io.File;

class FileEntry {
	private static String defaultName = xorToString(toXorChars(""));

	public FileEntry (String fileName) {
		this(fileName.equals("") == true ? null : new File(fileName));
	}

	public FileEntry (File fil) {
		file = fil;

		if (fil == null)
			name = defaultName;
		else {
			String localName = fil.getName();
			localName = localName.substring(7, localName.length() - 4);
			
			if (localName.length() <= 1)
				name = localName;
			else {
				name = localName.substring(0, 1) + "" + localName.substring(1);
			}
		}
	}

	public FileEntry (File fil, String displayName) {
		file = fil;
		name = displayName;
	}

	public String toString() {
		return name;
	}

	public boolean equals(Object o) {
		if (!(o instanceof FileEntry))
			return false;
		
		FileEntry other = (FileEntry)o;

		if (file == null && other.file != null)
			return false;
		
		if (file == null)
			return true;
		
		return file.equals(other.file);
	}

	public int hashCode() {
		if (file == null)
			return 0;

		return file.hashCode();
	}

	static File getFile(FileEntry entry) {
		return entry.file;
	}

	static String _access$1800(FileEntry entry) {
		return entry.name;
	}
	
	// Decodes a string by XOR-ing each character with a repeating five-value key.
	private static String xorToString(char[] chars) {
		for (int i = 0; chars.length > i; i++) {
			switch (i % 5) {
				case 0: chars[i] = (char) (chars[i] ^ 127); break;
				case 1: chars[i] = (char) (chars[i] ^ 44); break;
				case 2: chars[i] = (char) (chars[i] ^ 68); break;
				case 3: chars[i] = (char) (chars[i] ^ 22); break;
				default: chars[i] = (char) (chars[i] ^ 44);
			}
		}
		return new String(chars).intern();
	}

	private static char[] toXorChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ 44);
		return chars;
	}

	File file;
	String name;
}
