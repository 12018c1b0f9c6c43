package unnamed;

import java.io.File;

public final class SafeFiles {
	
	private SafeFiles() {}
	
	/**
	 * @return true, if listing the directory throws.
	 */
	private static boolean canList(File dir) {
		try {
			dir.listFiles();
			return false;
		} catch (Throwable e) {
			return true;
		}
	}
	
	public static boolean isRealDirectory(File dir) {
		boolean result = dir.isDirectory();
		if (result && skipLinks) {
			if (canList(dir)) {
				return false;
			}
		}
		return result;
	}
	
	private static String decode(char[] chars) {
		int len = chars.length;
		for (int i = 0; len > i; i++) {
			int val = 83;
			switch (i % 5) {
				case 0:
					val = 83;
					break;
				case 1:
					val = 7;
					break;
				case 2:
					val = 10;
					break;
				case 3:
					val = 77;
					break;
				default:
					val = 22;
					break;
			}
			chars[i] = (char) ((int) chars[i] ^ val);
		}
		return new String(chars).intern();
	}
	
	private static char[] xorChars(String s) {
		char[] arr = s.toCharArray();
		if (arr.length == 1) {
			arr[0] = (char) (arr[0] ^ 0x16);
		}
		return arr;
	}
	
	private static boolean skipLinks;
	static {
		if( Platform.isWindowsNt() ) {
			skipLinks = SystemProperties.get(decode(xorChars(""))).equals(decode(xorChars("")));
		}
	}
}
