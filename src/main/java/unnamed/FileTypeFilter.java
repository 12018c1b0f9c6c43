package unnamed;

import java.io.File;
import java.util.List;

import javax.swing.filechooser.FileFilter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * File chooser filter that accepts directories and files of a given type code.
 * ALL_FILES accepts every file.
 */
public final class FileTypeFilter extends FileFilter {
	public static final int ALL_FILES = -1;
	public static final int CUSTOM_FILTER = -2;

	private static String[] strings;

	private int mode;
	private static FileTypeFilter[] cache;

	private static final JoinPoint.StaticPart ajc$tjp_0;

	private FileTypeFilter(int type) {
		mode = type;
	}

	public static FileTypeFilter of(int classCode) {
		if (cache == null)
			cache = new FileTypeFilter[TokenTable.typeCount() + 2];
		if (cache[classCode + 2] == null)
			cache[classCode + 2] = new FileTypeFilter(classCode);
		return cache[classCode + 2];
	}

	@Override
	public boolean accept(File id) {
		if (SafeFiles.isRealDirectory(id))
			return true;
		if (mode == ALL_FILES)
			return true;
		List types = ResourceIndexCache.getWordList(FileUtils.parentPath(id), id.getName());
		if (types == null) {
			if (mode == CUSTOM_FILTER
					&& (id.getName().endsWith(strings[4]) || id.getName().endsWith(strings[3]) ||
							id.getName().toLowerCase().endsWith(FileNames.getFileExtension())))
				return true;
			return false;
		}
		for (int annotationIndex = 0; annotationIndex < types.size(); annotationIndex++) {
			int tk = (Integer) types.get(annotationIndex);
			if (mode == CUSTOM_FILTER) {
				if (tk != 7)
					return true;
				if (id.getName().endsWith(strings[4]) || id.getName().endsWith(strings[3]))
					return true;
			} else if (tk == mode) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getDescription() {
		if (mode == ALL_FILES)
			return strings[0];
		if (mode == CUSTOM_FILTER)
			return strings[2];
		return TokenTable.getTypeName(mode) + strings[1];
	}

	@Override
	public String toString() {
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
		return getDescription();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof FileTypeFilter))
			return false;
		FileTypeFilter resolverInfo = (FileTypeFilter) obj;
		return mode == resolverInfo.mode;
	}

	@Override
	public int hashCode() {
		return mode;
	}

	public int getMode() {
		return mode;
	}

	public String[] getExtensions() {
		if (mode < 0)
			return new String[0];
		return TokenTable.loadWords(mode);
	}

	static {
		try {
			Factory factory = new Factory("", FileTypeFilter.class);
			ajc$tjp_0 = factory.makeSJP("",
					factory.makeMethodSig(""), 30);
			strings = new String[] { decodeString(xorChars("")), decodeString(xorChars("")),
					decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")) };
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	private static char[] xorChars(String chs) {
		char[] chr = chs.toCharArray();
		if (chr.length == 1)
			chr[0] ^= 0x36;
		return chr;
	}

	private static String decodeString(char[] chrr) {
		int len = chrr.length;
		char[] chr = chrr;
		int index = 0;
		while (len > index) {
			char ch = chr[index];
			switch (index % 5) {
				case 0x00:	ch ^= 0x71;	break;
				case 0x01:	ch ^= 0x50;	break;
				case 0x02:	ch ^= 0x14;	break;
				case 0x03:	ch ^= 0x01;	break;
				default:	ch ^= 0x36;
			}
			chr[index++] = ch;
		}
		return new String(chr).intern();
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
