package unnamed;

import java.io.File;

/**
 * An installed JDK found by the install scan: its version number and its folder. Entries sort
 * by version, the latest last.
 */
class FileSizeEntry implements Comparable {
	final float version;
	final File file;

	FileSizeEntry(float version, File file) {
		this.version = version;
		this.file = file;
	}

	static File getFile(FileSizeEntry entry) {
		return entry.file;
	}

	public int compareTo(Object other) {
		return Float.compare(version, ((FileSizeEntry) other).version);
	}
}
