package unnamed;

import java.io.File;

public class NamedFile implements Comparable {
    File file;
    private String name;

    public NamedFile(String name2, File file2) {
        this.name = name2;
        this.file = file2;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public String getName() {
        return this.name;
    }

    public File getFile() {
        return this.file;
    }

    public int compareEntries(NamedFile ef) {
        int s = this.name.compareToIgnoreCase(ef.name);
        if (s != 0) {
            return s;
        }
        int s2 = this.name.compareTo(ef.name);
        if (s2 != 0) {
            return s2;
        }
        if (this.file == null && ef.file == null) {
            return 0;
        }
        if (this.file != null && ef.file != null) {
            return this.file.compareTo(ef.file);
        }
        if (this.file != null) {
            return 1;
        }
        return -1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NamedFile)) {
            return false;
        }
        NamedFile ef = (NamedFile) o;
        if (!this.name.equals(ef.name)) {
            return false;
        }
        if (this.file == null) {
            if (ef.file != null) {
                return false;
            }
            return true;
        } else if (this.file.equals(ef.file)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (this.file == null) {
            return this.name.hashCode() * 23847;
        }
        return (this.name.hashCode() * 23847) + this.file.hashCode();
    }

    public int compareTo(Object o) {
        return compareEntries((NamedFile) o);
    }
}
