package unnamed;

import java.io.File;

import javax.swing.filechooser.FileSystemView;

public final class FileSystemUtil {
	private static FileSystemView fileSystemView;
	private static boolean linkNamesEnabled;
	private static String suffix;

	private FileSystemUtil() {
	}

	public static boolean isSystemRoot(File file) {
		try {
			return fileSystemView.isFileSystemRoot(file);
		} catch (NullPointerException e) {
			return false;
		}
	}

	public static boolean isDriveFile(File file) {
		try {
			return fileSystemView.isDrive(file);
		} catch (NullPointerException e) {
			return false;
		}
	}

	public static boolean isFileSystemFile(File file) {
		try {
			return fileSystemView.isFileSystem(file);
		} catch (NullPointerException e) {
			return false;
		}
	}

	public static boolean isFloppyFile(File file) {
		try {
			return fileSystemView.isFloppyDrive(file);
		} catch (NullPointerException e) {
			return false;
		}
	}

	public static boolean isComputerFile(File file) {
		try {
			return fileSystemView.isComputerNode(file);
		} catch (NullPointerException e) {
			return false;
		}
	}

	public static boolean isRootFile(File file) {
		try {
			return fileSystemView.isRoot(file);
		} catch (NullPointerException e) {
			return false;
		}
	}

	public static String getTypeDescription(File file) {
		try {
			return fileSystemView.getSystemTypeDescription(file);
		} catch (NullPointerException e) {
			return null;
		}
	}

	public static String getDisplayName(File file) {
		if(linkNamesEnabled && file.getName().toLowerCase().endsWith(suffix)) {
			File parent = file.getParentFile();
			if(parent != null && isSystemRoot(parent)) {
				return file.getName();
			}
		}

		try {
			return fileSystemView.getSystemDisplayName(file);
		} catch (NullPointerException e) {
			return file.getName();
		}
	}

	public static File getParentFolder(File file) {
		try {
			return fileSystemView.getParentDirectory(file);
		} catch (NullPointerException e) {
			return file.getParentFile();
		}
	}

	public static File[] listFiles(File file, boolean useFileHiding) {
		try {
			return fileSystemView.getFiles(file, useFileHiding);
		} catch (NullPointerException e) {
			return null;
		}
	}

	public static File toFile(String path) {
		try {
			return fileSystemView.createFileObject(path);
		} catch (NullPointerException e) {
			return new File(path);
		}
	}

	public static File[] getRootFiles() {
		return fileSystemView.getRoots();
	}

	static {
		try {
			suffix = xorDecode(toXorChars(""));
			fileSystemView = FileSystemView.getFileSystemView();
			linkNamesEnabled = SystemProperties.get(xorDecode(toXorChars(""))).startsWith(xorDecode(toXorChars(""))) && Platform.isWindows();
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	private static char[] toXorChars(String s) {
		char[] chars = s.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 102;
		}

		return chars;
	}

	// Undoes a repeating five-key XOR over the characters.
	private static String xorDecode(char[] xoredChar) {
		for(int i = 0; i < xoredChar.length; i++) {
			int delta;
			switch(i % 5) {
			case 0:
				delta = 36;
				break;
			case 1:
				delta = 110;
				break;
			case 2:
				delta = 48;
				break;
			case 3:
				delta = 86;
				break;
			default:
				delta = 102;
			}
			xoredChar[i] = (char)(xoredChar[i] ^ delta);
		}

		return (new String(xoredChar)).intern();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
