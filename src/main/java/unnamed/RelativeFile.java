package unnamed;

import java.io.File;

@SuppressWarnings("serial")
public class RelativeFile extends File {
	private String base;
	private boolean relative;
	private String relativePath;

	public RelativeFile(String path) {
		super(path);
		relative = false;
		if (path.startsWith(encodedStrings[1])) {
			base = encodedStrings[0] + path;
		} else {
			base = path;
		}
	}

	public RelativeFile(File f, File cwd) {
		super(f.getAbsolutePath());
		relativize(cwd);
	}

	public RelativeFile copy() {
		RelativeFile rf = new RelativeFile(this, null);
		rf.relative = relative;
		rf.base = base;
		rf.relativePath = relativePath;
		return rf;
	}

	public boolean relativize(File cwd) {
		relative = false;
		relativePath = null;
		String path = getAbsolutePath();
		if (isDirectory() && !path.endsWith(File.separator))
			path = path + File.separatorChar;
		if (cwd == null) {
			if (path.startsWith(encodedStrings[1])) {
				base = encodedStrings[0] + path;
			} else {
				base = path;
			}
			return true;
		}

		File cwdDir = SafeFiles.isRealDirectory(cwd) ? cwd : cwd.getParentFile();
		if (cwdDir == null) {
			cwdDir = cwd;
		}
		cwdDir = FileUtils.canonicalFile(cwdDir);
		String relCwd = cwdDir.getAbsolutePath();
		if (!relCwd.endsWith(File.separator))
			relCwd += separatorChar;

		// The file is relative either to the cwd or to one of its parents.
		// Each step up to a parent appends encodedStrings[2] to the encoded path
		// and encodedStrings[5] plus a path separator to the relative path.
		StringBuilder dotdots = new StringBuilder(encodedStrings[1]);
		StringBuilder relpath = new StringBuilder();

		while (!path.startsWith(relCwd)) {
			cwdDir = cwdDir.getParentFile();
			if (cwdDir == null) {
				// This is an absolute path.
				if (path.startsWith(encodedStrings[1])) {
					base = encodedStrings[0] + path;
				} else {
					base = path;
				}
				return false;
			}
			relCwd = cwdDir.getAbsolutePath();
			if (!relCwd.endsWith(File.separator))
				relCwd += separatorChar;
			dotdots.append(encodedStrings[2]);
			relpath.append(encodedStrings[5] + separatorChar);
		}
		relative = true;
		// Trim the cwd portion (or that of the matching parent of cwd).
		String rest = path.substring(relCwd.length());

		relpath.append(rest);
		relativePath = relpath.toString();

		// Make sure we trim off any file name.
		int iSep = relativePath.lastIndexOf(separatorChar);
		if (iSep >= 0 && iSep < relativePath.length() - 1) {
			relativePath = relativePath.substring(0, iSep + 1);
		} else if (iSep == -1) {
			relativePath = "";
		}

		int rlen = rest.length();
		for (int i = 0; i < rlen; i++) {
			char ch = rest.charAt(i);
			if (ch == separatorChar) {
				dotdots.append(encodedStrings[4]);
			} else if (ch == '%') {
				dotdots.append(encodedStrings[3]);
			} else {
				dotdots.append(ch);
			}
		}
		// encode the string
		base = dotdots.toString();

		return true;
	}

	public String getRelativeParent() {
		if (relativePath == null) {
			File par = isDirectory() ? this : this.getParentFile();
			if (par == null) {
				return "";
			}
			String parName = par.getAbsolutePath();
			if (parName.endsWith(File.separator)) {
				return parName;
			} else {
				return parName + File.separatorChar;
			}
		}

		return relativePath;
	}

	@Override
	public boolean equals(Object other) {
		if (other == null || !(other instanceof File)) {
			return false;
		} else if (!(other instanceof RelativeFile)) {
			return super.equals(other);
		} else {
			RelativeFile otherRF = (RelativeFile) other;
			return otherRF.relative == this.relative && super.equals((File) other) && otherRF.base.equals(this.base);
		}
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	public String getEncodedPath() {
		return base;
	}

	public boolean isRelative() {
		return relative;
	}

	public void refresh(File cwd) {
		if (!relative) {
			return;
		}
		relativize(cwd);
	}

	public String getRelativeName() {
		if (isDirectory())
			return "";
		else
			return getName();
	}

	public String getRelativePath() {
		if (relative) {
			String ret = relativePath + (isDirectory() ? "" : getName());
			if (ret.length() == 0) {
				return "";
			} else {
				if (ret.endsWith(File.separator) && isDirectory() && ret.length() > 1) {
					return ret.substring(0, ret.length() - 1);
				} else {
					return ret;
				}
			}
		} else {
			return getAbsolutePath();
		}
	}

	public static RelativeFile resolve(String sPath, File cwd) {
		if (sPath.startsWith("")) {
			sPath = new File(cwd, sPath).getAbsolutePath();
		}
		return new RelativeFile(FileUtils.canonicalPath(sPath));
	}

	@Override
	public String toString() {
		if (relative) {
			if (relativePath.startsWith("")) {
				return relativePath + (isDirectory() ? "" : getName());
			} else {
				return "" + File.separatorChar + relativePath + (isDirectory() ? "" : getName());
			}
		} else {
			return getAbsolutePath();
		}
	}

	private static String[] encodedStrings = { decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")), decodeString(toXorChars("")),
			decodeString(toXorChars("")) };

	public static RelativeFile parseRelative(String parseString, File cwd) {
		if (parseString.startsWith(encodedStrings[0])) {
			return new RelativeFile(parseString.substring(4));
		} else if (parseString.startsWith(encodedStrings[1]) && cwd != null) {
			File base = SafeFiles.isRealDirectory(cwd) ? cwd : cwd.getParentFile();
			if (base == null) {
				base = cwd;
			}
			File dir = base;

			int i, len = parseString.length();
			// every leading "%u" moves one folder up from the base folder
			for (i = 2; i < len - 1; ++i) {
				char ch = parseString.charAt(i);
				if (ch == '%' && parseString.charAt(i + 1) == 'u') {
					++i;
					dir = dir.getParentFile();
					if (dir == null) {
						++i;
						break;
					}
				} else {
					break;
				}
			}

			char[] out = new char[parseString.length()];
			int j = 0;
			for (; i < len; ++i) {
				char ch = parseString.charAt(i);
				if (ch == '%' && i != len - 1) {
					char c = parseString.charAt(++i);
					if (c == 's') {
						out[j++] = separatorChar;
					} else {
						out[j++] = c;
					}
				} else {
					out[j++] = ch;
				}
			}
			String remains = String.valueOf(out, 0, j);

			return new RelativeFile(new File(dir, remains), base);
		} else {
			return new RelativeFile(parseString);
		}
	}

	private static char[] toXorChars(String s) {
		char[] result = s.toCharArray();
		if (result.length == 1) {
			result[0] ^= 0x11;
		}
		return result;
	}

	private static String decodeString(char[] encoded) {
		for (int i = 0, il = encoded.length; i < il; ++i) {
			int maskC = 0x11;
			switch (i % 5) {
			case 0:
				maskC = 0x3f;
				break;
			case 1:
				maskC = 0x5f;
				break;
			case 2:
				maskC = 0x35;
				break;
			case 3:
				maskC = 0x60;
				break;
			}
			encoded[i] = (char) (encoded[i] ^ maskC);
		}
		return new String(encoded).intern();
	}
}
