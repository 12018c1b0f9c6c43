package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileSyncTest {
    @TempDir
    Path tmp;

    @Test
    void copiesAFileIntoNewFoldersButKeepsAnExistingCopy() throws Exception {
        File source = Files.writeString(tmp.resolve("a.txt"), "first").toFile();
        File dest = tmp.resolve("x/y/a.txt").toFile();

        assertNull(FileSync.copyFileTo(source, dest));
        assertEquals("first", Files.readString(dest.toPath()));

        Files.writeString(source.toPath(), "second");
        assertNotNull(FileSync.copyFileTo(source, dest));
        assertEquals("first", Files.readString(dest.toPath()));

        assertNull(FileSync.copyFile(source, dest, true));
        assertEquals("second", Files.readString(dest.toPath()));
    }
}
