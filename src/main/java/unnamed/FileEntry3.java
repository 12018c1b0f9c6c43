package unnamed;

import java.io.File;

/** An entry for the data displayed in the file list. */
class FileEntry3 implements Comparable {
    /** The file this node represents */
	File file;
	/** The date this node was modified. */
    long lastModified;
    /** The cached value for this file. */
    Object cachedValue;
  final FileChooserPanel2 panel;

    /**
		* Construct a file entry for the specified file.
		* @param f the file
		*/
    public FileEntry3(FileChooserPanel2 panel, File f) {
      this.panel = panel;
      file = f;
    }

    /**
		* Get a text representation for display.
		* @return a text representation for the given file.
		*/
    @Override
    public String toString() {
    	return panel.fileSystem.getDisplayName(file);
    }

    /**
		* Compare this child entry to another.
		* @return an int less than, equal to, or greater than zero if this
		* child precedes, equals, or follows the given child.
		*/
    public int compareWith(FileEntry3 e) {
        if (file == null && e.file == null) {
            return 0;
        } else if (file != null && e.file != null) {
            return file.compareTo(e.file);
        } else {
            return file == null ? -1 : 1;
        }
    }

    /**
		* Checks to see if another object is equal to this one.
		* @return true if the argument represents the same file object
		* as this one.
		*/
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FileEntry3)) {
            return false;
        }
        if (file == null) {
            return ((FileEntry3)o).file == null;
        }
        return file.equals(((FileEntry3)o).file);
    }

    /**
		* Produces a hash code for this file, by delegating to the contained
		* file.
		*/
    @Override
    public int hashCode() {
        if (file == null) {
            return 0;
        }
        return file.hashCode();
    }

    /**
     * Refresh the value being shown in the file list.
     *
     * @param newValue 3 to refresh the modification date, 1 to refresh the cached value
     */
    public void refresh(int newValue) {
      // just date changed?
      if (newValue == 3) {
          lastModified = file.lastModified();
      } else if (newValue == 1) {
          cachedValue = panel.fileSystem.getValue(file);
      }
    }

    /**
     * Clear our cached value.
     */
    public void clearCache() {
      cachedValue = null;
    }

    public int compareTo(Object x0) {
      return compareWith((FileEntry3) x0);
    }

    public File getFile() {
        return file;
    }
}
