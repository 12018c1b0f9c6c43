package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Picks build files by the ends of their names. */
final class ConstantPool {
    private ConstantPool() {
    }

    /** The files whose names end with one of the given suffixes. */
    static List filter(List files, List suffixes) {
        List result = new ArrayList();
        for (Iterator i = files.iterator(); i.hasNext();) {
            File file = (File) i.next();
            for (Iterator k = suffixes.iterator(); k.hasNext();) {
                if (file.getName().endsWith((String) k.next())) {
                    result.add(file);
                    break;
                }
            }
        }
        return result;
    }
}
