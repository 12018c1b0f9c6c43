package unnamed;

import java.io.File;
import java.net.URI;

public final class AppDirectories
	{
	private AppDirectories()
		{
		}

	public static void initialize(File baseDir)
		{
		rootDir = baseDir;
		rootUri = rootDir.toURI();
		dataDir = new File(rootDir, strings[3]);
		dataUri = dataDir.toURI();

		if (!dataDir.exists())
			{
			System.err.println(strings[6] + dataDir.getPath() + strings[1]);
			System.exit(1);
			}
		if (!SafeFiles.isRealDirectory(dataDir))
			{
			System.err.println(strings[7] + dataDir.getPath() + strings[1]);
			System.exit(1);
			}
		if (dataDir.list() == null)
			{
			System.err.println(strings[0] + dataDir.getPath() + strings[8] + strings[5]);
			System.exit(1);
			}

		cacheDir = new File(rootDir, strings[2]);
		logDir = new File(rootDir, strings[4]);
		tempDir = new File(rootDir, strings[9]);
		}

	public static File getRootDir() { return rootDir; }
	public static URI getRootUri() { return rootUri; }
	public static File getDataDir() { return dataDir; }
	public static URI getDataUri() { return dataUri; }
	public static File getCacheDir() { return cacheDir; }
	public static File getLogDir() { return logDir; }
	public static File getTempDir() { return tempDir; }

	public static void setOverrideDir(File dir) { overrideDir = dir; }
	public static File getOverrideDir() { return overrideDir; }

	private static File rootDir;
	private static URI rootUri;
	private static File dataDir;
	private static URI dataUri;
	private static File cacheDir;
	private static File logDir;
	private static File tempDir;
	private static File overrideDir;

	private static String[] strings = { xorString(xorChars("")), xorString(xorChars("")),
	        xorString(xorChars("")), xorString(xorChars("")),
	        xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")),
	        xorString(xorChars("")), xorString(xorChars("")), xorString(xorChars("")) };

	// first decoding step for the string table: single-character entries get an extra XOR
	private static char[] xorChars(String text)
		{
		char[] chars = text.toCharArray();
		if (chars.length == 1)
			{
			chars[0] = (char) (chars[0] ^ ']');
			}
		return chars;
		}

	// second decoding step: XOR with a repeating five-character key
	private static String xorString(char[] chars)
		{
		int length = chars.length;
		for (int index = 0; index < length; index++)
			{
			char xorKey;
			switch (index % 5)
				{
				case 0:
					xorKey = '[';
					break;
				case 1:
					xorKey = '\u0019';
					break;
				case 2:
					xorKey = '8';
					break;
				case 3:
					xorKey = '$';
					break;
				default:
					xorKey = ']';
				}
			chars[index] = (char) (chars[index] ^ xorKey);
			}
		return new String(chars).intern();
		}
	}
