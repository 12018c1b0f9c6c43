package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The files that hold the named settings records of one language at one level: the index
 * file, the data file it points into, and the records already read from them.
 */
class CacheFiles {
	private final File settingsFile;
	private final File backupFile;
	private final Map cache = new HashMap();

	CacheFiles(File dir, String key) {
		settingsFile = new File(dir, key + ".idx");
		backupFile = new File(dir, key + ".dat");
	}

	/** The index file. */
	static File getSettingsFile(CacheFiles files) {
		return files.settingsFile;
	}

	/** The data file. */
	static File getBackupFile(CacheFiles files) {
		return files.backupFile;
	}

	/** The records read so far, by name. */
	static Map getCache(CacheFiles files) {
		return files.cache;
	}

	static File settingsFile(CacheFiles files) {
		return files.settingsFile;
	}

	static File backupFile(CacheFiles files) {
		return files.backupFile;
	}

	static Map cache(CacheFiles files) {
		return files.cache;
	}
}
