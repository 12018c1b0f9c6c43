package unnamed;

import java.io.File;

/**
 * A class file (or an archive of them) the class diagram reads, with the output folder it was
 * built to, the source it was built from, the class name when known and whether it is a library's.
 */
class ClassSource {
    final RelativeFile classFile;
    final RelativeFile baseFile;
    final RelativeFile sourceRoot;
    final String qualifiedName;
    final boolean inLibrary;

    ClassSource(File classFile, RelativeFile baseFile, RelativeFile sourceRoot, String qualifiedName, boolean inLibrary) {
        this.classFile = (RelativeFile) classFile;
        this.baseFile = baseFile;
        this.sourceRoot = sourceRoot;
        this.qualifiedName = qualifiedName;
        this.inLibrary = inLibrary;
    }
}
