package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JarArchiverTest {
    @TempDir
    Path tmp;

    private File write(String name, String text) throws Exception {
        Path p = tmp.resolve(name);
        Files.createDirectories(p.getParent());
        return Files.writeString(p, text).toFile();
    }

    @Test
    void buildsAJarOfTheFilesAndExtractsItAgain() throws Exception {
        File a = write("src/A.java", "class A {}");
        File b = write("src/p/B.txt", "beta");
        File jar = tmp.resolve("out.jar").toFile();
        assertTrue(a.setLastModified(1_000_000_000_000L));

        assertNull(JarArchiver.writeJar(jar, List.of(a, b), List.of("A.java", "p/B.txt")));

        File dest = Files.createDirectory(tmp.resolve("dest")).toFile();
        try (ZipFile zip = new ZipFile(jar)) {
            assertEquals(2, zip.size());
            assertEquals(1_000_000_000_000L, zip.getEntry("A.java").getTime());
            // the summary counts the two files written
            String summary = JarArchiver.extractAll(zip, dest, false, null, false);
            assertEquals("2", summary.replace(dest.getPath(), "").replaceAll("\\D", ""));
        }
        assertEquals("beta", Files.readString(dest.toPath().resolve("p/B.txt")));
        assertEquals("class A {}", Files.readString(dest.toPath().resolve("A.java")));
    }

    @Test
    void twoFilesUnderOneNameGiveAnErrorAndNoJar() throws Exception {
        File a = write("a.txt", "a");
        File b = write("b.txt", "b");
        File jar = tmp.resolve("dup.jar").toFile();

        assertNotNull(JarArchiver.writeJar(jar, List.of(a, b), List.of("x.txt", "x.txt")));
        assertFalse(jar.exists());
    }

    /** A manifest attribute refused for its name gives an error and leaves no jar, as the other refusals do (an empty jar was left in place of the one before). */
    @Test
    void aManifestAttributeRefusedForItsNameLeavesNoJar() throws Exception {
        File a = write("a.txt", "a");
        File jar = write("old.jar", "the jar before");

        assertNotNull(JarArchiver.writeJarWithManifest(jar, List.of(a), List.of("a.txt"), java.util.Map.of("Main Class", "A")));
        assertFalse(jar.exists());
    }

    /** A jar whose directory the disk has no room for gives an error and leaves no jar: the directory is written as the jar is closed, and the jar was reported built. */
    @Test
    void aJarCutShortByAFullDiskGivesAnErrorAndNoJar() throws Exception {
        // every write there fails as on a full disk
        File jar = Files.createSymbolicLink(tmp.resolve("full.jar"), Path.of("/dev/full")).toFile();
        StartSetup.run();
        Thread answer = StartSetup.answerMessages();
        try {
            assertNotNull(JarArchiver.writeJar(jar, List.of(), List.of()));
        } finally {
            answer.interrupt();
        }
        assertFalse(Files.exists(jar.toPath(), java.nio.file.LinkOption.NOFOLLOW_LINKS));
    }

    /** A file past the size a jar entry is read in gives an error and no jar (one 5 bytes past 4 GB was stored as 5 bytes). */
    @Test
    void aFileTooBigToReadGivesAnErrorAndNoJar() throws Exception {
        File big = tmp.resolve("big.bin").toFile();
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(big, "rw")) {
            file.setLength((1L << 32) + 5);
        }
        File jar = tmp.resolve("big.jar").toFile();

        assertNotNull(JarArchiver.writeJar(jar, List.of(big), List.of("big.bin")));
        assertFalse(jar.exists());
    }

    @Test
    void extractionSkipsEntriesOutsideTheTargetFolderAndExistingFilesWhenAsked() throws Exception {
        File zipFile = tmp.resolve("evil.zip").toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            out.putNextEntry(new ZipEntry("../outside.txt"));
            out.write("x".getBytes());
            out.putNextEntry(new ZipEntry("kept.txt"));
            out.write("new".getBytes());
        }
        File dest = Files.createDirectory(tmp.resolve("dest")).toFile();
        Files.writeString(dest.toPath().resolve("kept.txt"), "old");

        try (ZipFile zip = new ZipFile(zipFile)) {
            JarArchiver.extractAll(zip, dest, false, null, true);
        }
        assertFalse(tmp.resolve("outside.txt").toFile().exists());
        assertEquals("old", Files.readString(dest.toPath().resolve("kept.txt")));
    }

    /** An entry whose data can't be read is left out of the summary's count (a damaged archive's entry was counted as extracted). */
    @Test
    void extractionLeavesAnEntryThatCantBeReadOutOfTheCount() throws Exception {
        File zipFile = tmp.resolve("damaged.zip").toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            out.putNextEntry(new ZipEntry("bad.txt"));
            out.write("bad".repeat(100).getBytes());
            out.putNextEntry(new ZipEntry("good.txt"));
            out.write("good".getBytes());
        }
        byte[] bytes = Files.readAllBytes(zipFile.toPath());
        // a reserved block type at the start of the first entry's data
        bytes[30 + (bytes[26] & 0xff) + (bytes[28] & 0xff)] = (byte) 0xff;
        Files.write(zipFile.toPath(), bytes);
        File dest = Files.createDirectory(tmp.resolve("dest")).toFile();

        try (ZipFile zip = new ZipFile(zipFile)) {
            // one file extracted: the summary names it
            assertTrue(JarArchiver.extractAll(zip, dest, false, null, false).startsWith("good.txt"));
        }
    }

    /** The folders an archive lists are made without being counted as skipped (an archive of one file in a folder was reported as one written and one skipped). */
    @Test
    void extractionDoesNotCountTheFoldersItMakesAsSkipped() throws Exception {
        File zipFile = tmp.resolve("folder.zip").toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            out.putNextEntry(new ZipEntry("p/"));
            out.putNextEntry(new ZipEntry("p/b.txt"));
            out.write("b".getBytes());
        }
        File dest = Files.createDirectory(tmp.resolve("dest")).toFile();

        try (ZipFile zip = new ZipFile(zipFile)) {
            // one file extracted: the summary names it
            assertTrue(JarArchiver.extractAll(zip, dest, false, null, false).startsWith("b.txt"));
        }
        assertEquals("b", Files.readString(dest.toPath().resolve("p/b.txt")));
    }

    /** A folder whose path ends in a separator (a drive or file system root) takes the entries under it. */
    @Test
    void extractionIntoARootFolderWritesTheEntries() throws Exception {
        File root = tmp.toRealPath().getRoot().toFile();
        String name = root.toPath().relativize(tmp.toRealPath().resolve("r.txt")).toString().replace(File.separatorChar, '/');
        File zipFile = tmp.resolve("root.zip").toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            out.putNextEntry(new ZipEntry(name));
            out.write("r".getBytes());
        }
        try (ZipFile zip = new ZipFile(zipFile)) {
            JarArchiver.extractAll(zip, root, false, null, true);
        }
        assertTrue(tmp.resolve("r.txt").toFile().exists(), "the entry under the root folder was skipped");
        assertEquals("r", Files.readString(tmp.resolve("r.txt")));
    }

    /** The archive viewer as the main frame opens it: it lists a JAR's entries and extracts the selected one. */
    @Test
    void theArchiveViewerListsAJarsEntriesAndExtractsTheSelectedOne() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File jar = tmp.resolve("view.jar").toFile();
        assertNull(JarArchiver.writeJar(jar, List.of(write("B.txt", "beta"), write("A.java", "class A {}")),
                List.of("p/B.txt", "A.java")));
        File dest = Files.createDirectory(tmp.resolve("dest")).toFile();
        SwingUtilities.invokeAndWait(() -> {
            ZipViewerDialog viewer = new ZipViewerDialog(frame);
            try {
                assertTrue(viewer.openZip(jar, null));
                assertEquals("p/B.txt", viewer.entryTable.getValueAt(0, 0));
                viewer.setSortMode(SortMode.SORT_NAME);
                assertEquals("p/B.txt", viewer.entryTable.getValueAt(1, 0));
                viewer.entryTable.setRowSelectionInterval(1, 1);
                // one file extracted: the summary names it
                assertTrue(viewer.exportEntries(dest, true).contains("B.txt"));
            } finally {
                viewer.setVisible(false);
                viewer.dispose();
            }
        });
        assertEquals("beta", Files.readString(dest.toPath().resolve("p/B.txt")));
        assertFalse(dest.toPath().resolve("A.java").toFile().exists());
    }

    /** An archive that can't be read with the character set chosen for its names tells why in the first message too (it said null: the reflective call's wrapper was shown in place of the reason). */
    @Test
    void anArchiveThatCantBeOpenedWithTheChosenCharsetTellsWhy() throws Exception {
        MainFrame frame = StartSetup.mainFrame();
        File cut = tmp.resolve("cut.zip").toFile();
        Files.write(cut.toPath(), new byte[] {'P', 'K', 3, 4, 20, 0});
        String reason = org.junit.jupiter.api.Assertions.assertThrows(java.io.IOException.class, () -> new ZipFile(cut)).getMessage();
        ZipViewerDialog viewer = StartSetup.callClosing(() -> new ZipViewerDialog(frame), w -> true);
        List<String> shown = new java.util.ArrayList<>();
        try {
            assertFalse(StartSetup.callClosing(() -> viewer.openZip(cut, java.nio.charset.Charset.forName("IBM437")),
                    w -> shown.add(WrappingTextPanel.getText(((MessageDialog) w).messageLabel))));
        } finally {
            SwingUtilities.invokeAndWait(viewer::dispose);
        }
        assertEquals(2, shown.size(), shown.toString());
        for (String message : shown) {
            assertTrue(message.contains(reason), message);
        }
    }
}
