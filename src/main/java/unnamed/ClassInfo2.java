package unnamed;

import java.util.List;

/** What a source file declares: its package and its classes ({@link ClassEntry} items). */
public class ClassInfo2 {
    private final String packageName;
    private final List classEntries;

    public ClassInfo2(String packageName, List classEntries) {
        this.packageName = packageName;
        this.classEntries = classEntries;
    }

    public String getPackageName() {
        return packageName;
    }

    public List getClassEntries() {
        return classEntries;
    }
}
