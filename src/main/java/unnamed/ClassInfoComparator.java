package unnamed;

import java.util.Comparator;
import java.util.EnumSet;

class ClassInfoComparator implements Comparator {
    public int compareClasses(ClassInfo class1, ClassInfo class2) {
        EnumSet flags1 = class1.getFlags();
        EnumSet flags2 = class2.getFlags();
        if (flags1.contains(AccessFlag.PUBLIC) != flags2.contains(AccessFlag.PUBLIC)) {
            return flags1.contains(AccessFlag.PUBLIC) ? -1 : 1;
        }
        if (flags1.contains(AccessFlag.INTERFACE) != flags2.contains(AccessFlag.INTERFACE)) {
            return flags1.contains(AccessFlag.INTERFACE) ? 1 : -1;
        }
        return class1.getName().compareTo(class2.getName());
    }

    public int compare(Object o1, Object o2) {
        ClassInfo class1 = (ClassInfo) o1;
        ClassInfo class2 = (ClassInfo) o2;
        return compareClasses(class1, class2);
    }

}
