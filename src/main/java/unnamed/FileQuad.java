package unnamed;

import java.io.File;

/**
 * What a build watcher does when the build is done: move the class files built from firstFile
 * out of secondFile into thirdFile, then open fourthFile.
 */
class FileQuad {
    File firstFile;
    File secondFile;
    File thirdFile;
    File fourthFile;
}
