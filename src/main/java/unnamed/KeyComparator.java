package unnamed;

import java.util.Comparator;

class KeyComparator implements Comparator {

    public int compareKeys(FileEntry2 a, FileEntry2 b) {
        return FileEntry2.getSortKey(a).compareTo(FileEntry2.getSortKey(b));
    }

    @Override
    public int compare(Object object, Object object1) {
        return compareKeys((FileEntry2) object, (FileEntry2) object1);
    }
}
