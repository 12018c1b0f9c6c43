package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FileNames {
	private static String[] strings;
	private static final String fileExtension;
	private static Comparator fileOrder;

	/**
	 * Returns the name of the project file without its extension.
	 */
	private static String nameWithoutExtension(Project project) {
		String name = project.getProjectFile().getName();
		int ix = name.lastIndexOf('.');
		if (ix >= 0) {
			return name.substring(0, ix);
		} else {
			return name;
		}
	}

	private static String nameWithoutExtension(File file) {
		String name = file.getName();
		int ix = name.lastIndexOf('.');
		if (ix >= 0) {
			return name.substring(0, ix);
		} else {
			return name;
		}
	}

	/**
	 * Returns the list of output file specs to search.
	 */
	public static List collectSearchRoots(Project project, String editedFilename) {
		List roots = new ArrayList();

		if (project != null) {
			File defaultAdded = project.getConfiguredDirectory(100);
			if (defaultAdded != null) {
				roots.add(new OutputFileSpec(defaultAdded, null, null));
			}
			
			File projDir = project.getProjectFile().getParentFile();
			roots.add(new OutputFileSpec(projDir, nameWithoutExtension(project), null));
		}

		if (editedFilename != null && !editedFilename.endsWith(File.separator + strings[3])) {
			File file = new File(editedFilename);
			File dir = file.getParentFile();
			if (dir != null) {
				roots.add(new OutputFileSpec(dir, nameWithoutExtension(file), null));
			}
		}

		return roots;
	}

	public static List collectFiles(List roots) {
		List ret = new ArrayList();
		Set seen = new HashSet();

		for (Iterator it = roots.iterator(); it.hasNext();) {
			OutputFileSpec root = (OutputFileSpec) it.next();

			File dir = root.getDirectory();
			File[] files = dir.listFiles();
			if (files == null) {
				continue;
			}

			Arrays.sort(files, fileOrder);
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				if (root.matchesFileName(file.getName()) && !seen.contains(file)) {
					ret.add(file);
					seen.add(file);
				}
			}
		}

		return ret;
	}

	public static String getFileExtension() {
		return fileExtension;
	}

	public static File nextAvailableFile(OutputFileSpec target) {
		File ret = target.getOutputFile();
		String base = target.resolveBaseName();
		int i = 2;
		while (ret.exists()) {
			ret = new File(target.getDirectory(), base + "" + i + fileExtension); //$NON-NLS-1$
			i++;
		}

		return ret;
	}
	
	public static String getDefaultPrefix() {
		return strings[2];
	}
	
	/**
	 * Checks whether the 'file' argument matches one of the file
	 * specs in 'roots'.
	 */
	public static boolean acceptsFile(List roots, File file) {
		for (Iterator it = roots.iterator(); it.hasNext();) {
			OutputFileSpec root = (OutputFileSpec) it.next();
			if (root.matchesFile(file)) {
				return true;
			}
		}
		return false;
	}
	
	public static String describeLocations(List roots) {
		StringBuilder sb = new StringBuilder();

		boolean first = true;
		if (roots.size() > 1) {
			sb.append(strings[0]);
		}

		for (Iterator it = roots.iterator(); it.hasNext();) {
			OutputFileSpec root = (OutputFileSpec) it.next();
			if (!first) {
				sb.append(strings[1]);
			}
			sb.append(root.describe());

			first = false;
		}
		
		return sb.toString();
	}

	static {
		fileExtension = decodeXor(toXorChars(""));

		strings = new String[] {
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
		};

		fileOrder = new FileOrderComparator();
	}

	private static char[] toXorChars(String s) {
		char[] ret = s.toCharArray();
		if (ret.length == 1) {
			ret[0] ^= 0x75;
		}
		return ret;
	}

	private static String decodeXor(char[] ret) {
		for (int i = 0, length = ret.length; i < length; i ++) {
			char c = ret[i];
			c ^= goober(i % 5);
			ret[i] = c;
		}
		return new String(ret).intern();
	}

	private static int goober(int id) {
		switch (id) {
			case 0 :
				return 0x59;
			case 1 :
				return 0x1F;
			case 2 :
				return 0x36;
			case 3 :
				return 0x47;
		}
		return 0x75;
	}
}
