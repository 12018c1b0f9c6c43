package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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

    @Test
    void syncsAFolderTreeIntoAnExistingFolderWithTheSourcesDates() throws Exception {
        File source = Files.createDirectories(tmp.resolve("src/sub")).toFile().getParentFile();
        File file = Files.writeString(tmp.resolve("src/sub/b.txt"), "new").toFile();
        file.setLastModified(1_000_000_000_000L);
        File dest = Files.createDirectories(tmp.resolve("dest/sub")).toFile().getParentFile();
        Files.writeString(tmp.resolve("dest/sub/b.txt"), "old");
        // a second entry in the folder: every entry is synced, not only the first one listed
        Files.writeString(tmp.resolve("src/c.txt"), "c");

        assertNull(FileSync.syncDirectory(source, dest, true, null));
        File copy = tmp.resolve("dest/sub/b.txt").toFile();
        assertEquals("new", Files.readString(copy.toPath()));
        assertEquals(1_000_000_000_000L, copy.lastModified());
        assertEquals("c", Files.readString(tmp.resolve("dest/c.txt")));
    }

    @Test
    void aFolderNewInTheCopyKeepsTheSourceFoldersDateAfterItsFilesAreCopied() throws Exception {
        File sub = Files.createDirectories(tmp.resolve("src/sub")).toFile();
        Files.writeString(tmp.resolve("src/sub/a.txt"), "a");
        sub.setLastModified(1_200_000_000_000L);
        File dest = Files.createDirectories(tmp.resolve("dest")).toFile();

        assertNull(FileSync.syncDirectory(sub.getParentFile(), dest, true, null));
        assertEquals(1_200_000_000_000L, tmp.resolve("dest/sub").toFile().lastModified());
    }

    /** A folder synced onto itself keeps its files: each was opened for writing over itself, which emptied it. */
    @Test
    void aFolderSyncedOntoItselfKeepsItsFiles() throws Exception {
        File source = Files.createDirectories(tmp.resolve("src/sub")).toFile().getParentFile();
        Files.writeString(tmp.resolve("src/sub/a.txt"), "a");

        assertNull(FileSync.syncDirectory(source, source, true, null));
        assertEquals("a", Files.readString(tmp.resolve("src/sub/a.txt")));
    }

    /** A folder synced into a folder inside it copies its files once: the copy was copied again into itself, a folder deeper each time, until the path was too long. */
    @Test
    void aFolderSyncedIntoAFolderInsideItCopiesItsFilesOnce() throws Exception {
        File source = Files.createDirectories(tmp.resolve("src/sub")).toFile().getParentFile();
        Files.writeString(tmp.resolve("src/sub/a.txt"), "a");
        File dest = Files.createDirectories(tmp.resolve("src/sub/copy")).toFile();

        assertNull(FileSync.syncDirectory(source, dest, true, null));
        assertEquals("a", Files.readString(tmp.resolve("src/sub/copy/sub/a.txt")));
        assertFalse(tmp.resolve("src/sub/copy/sub/copy").toFile().exists());
    }

    /** A folder synced into a folder inside it, chosen through a link, copies its files once: the copy was copied again into itself until the path was too long. */
    @Test
    void aFolderSyncedIntoAFolderInsideItThroughALinkCopiesItsFilesOnce() throws Exception {
        File source = Files.createDirectories(tmp.resolve("src/sub/copy")).toFile().getParentFile().getParentFile();
        Files.writeString(tmp.resolve("src/sub/a.txt"), "a");
        File dest = new File(Files.createSymbolicLink(tmp.resolve("link"), tmp.resolve("src/sub")).toFile(), "copy");

        assertNull(FileSync.syncDirectory(source, dest, true, null));
        assertEquals("a", Files.readString(tmp.resolve("src/sub/copy/sub/a.txt")));
        assertFalse(tmp.resolve("src/sub/copy/sub/copy").toFile().exists());
    }

    @Test
    void aFileDatedBefore1970IsCopiedToANewPlace() throws Exception {
        File source = Files.writeString(tmp.resolve("old.txt"), "old").toFile();
        Files.setLastModifiedTime(source.toPath(), java.nio.file.attribute.FileTime.fromMillis(-86_400_000L));
        File dest = tmp.resolve("copy/old.txt").toFile();

        assertNull(FileSync.syncFile(source, dest, false));
        assertEquals("old", Files.readString(dest.toPath()));
    }

    /** A copy whose last bytes the disk has no room for fails: they are written as the copy is closed, and the copy was reported done. */
    @Test
    void aCopyCutShortByAFullDiskFails() throws Exception {
        File source = Files.writeString(tmp.resolve("a.txt"), "a").toFile();
        // every write there fails as on a full disk
        File dest = Files.createSymbolicLink(tmp.resolve("full"), Path.of("/dev/full")).toFile();
        StartSetup.run();
        Thread answer = StartSetup.answerMessages();
        try {
            assertNotNull(FileSync.copyFile(source, dest, true));
        } finally {
            answer.interrupt();
        }
    }
}
