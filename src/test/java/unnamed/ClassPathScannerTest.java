package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plug-in scan: classes found in the jars of a plug-in folder, loadable through the scan's loader. */
class ClassPathScannerTest {
    @TempDir
    Path tmp;

    private final List found = new ArrayList();
    private final List errors = new ArrayList();
    private ClassLoader loader;

    private final ClasspathListener listener = new ClasspathListener() {
        public void addToClasspath(String className, String path, String s, ClassLoader cl) {
            found.add(className + " " + path);
            loader = cl;
        }

        public void addSourcePaths(String[] sourcePath) {
            errors.add(sourcePath[0]);
        }
    };

    @Test
    void findsTheToolClassInAPluginJarAndLoadsIt() throws Exception {
        Path src = Files.createDirectories(tmp.resolve("src/demo"));
        Files.writeString(src.resolve("DemoTool.java"), "package demo; public class DemoTool {}");
        Path classes = Files.createDirectories(tmp.resolve("classes"));
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(),
                src.resolve("DemoTool.java").toString()));
        File plugins = Files.createDirectories(tmp.resolve("plugins")).toFile();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(plugins, "demo.jar")))) {
            jar.putNextEntry(new JarEntry("demo/DemoTool.class"));
            jar.write(Files.readAllBytes(classes.resolve("demo/DemoTool.class")));
            jar.closeEntry();
        }

        ClassPathScanner.scanClassPath(List.of(plugins.getPath()), "", listener, "");

        assertEquals(List.of("demo/DemoTool.class demo"), found);
        assertEquals("demo.DemoTool", loader.loadClass("demo.DemoTool").getName());
        assertTrue(errors.isEmpty());
        // the tool loader passes over a jar's folder entries
        File more = Files.createDirectories(tmp.resolve("more")).toFile();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(more, "folders.jar")))) {
            jar.putNextEntry(new JarEntry("META-INF/"));
        }
        assertTrue(new ToolLoader(lines -> { }, List.of(more.getPath())).getTools().isEmpty());
    }

    @Test
    void aFileThatIsNoJarIsReportedAndSkipped() throws Exception {
        File plugins = Files.createDirectories(tmp.resolve("plugins")).toFile();
        Files.writeString(new File(plugins, "notes.txt").toPath(), "not a jar");

        ClassPathScanner.scanClassPath(List.of(plugins.getPath()), "", listener, "");

        assertTrue(found.isEmpty());
        assertEquals(1, errors.size());
        assertTrue(((String) errors.get(0)).contains("notes.txt"));
    }

    /** A link in a scanned folder back up to it is not followed: each class was found again below it at every level, under a package of the link's names (with two such links the scan went on without end). */
    @Test
    void aLinkBackUpInAScannedFolderIsNotFollowed() throws Exception {
        Path sub = Files.createDirectories(tmp.resolve("work/sub"));
        Files.writeString(sub.resolve("X.class"), "");
        Files.createSymbolicLink(sub.resolve("loop"), Path.of(".."));

        ClassPathScanner.scanClassPath(List.of(tmp.resolve("work").toString()), "", listener, "");

        assertEquals(List.of("X.class sub"), found);
    }

    /** A folder also reached through a link from beside it is scanned under its own name too: only the first name was scanned, and the class under its own package was lost. */
    @Test
    void aFolderLinkedFromBesideItIsScannedUnderItsOwnName() throws Exception {
        Path a = Files.createDirectories(tmp.resolve("work/a"));
        Path b = Files.createDirectories(tmp.resolve("work/b"));
        Files.writeString(a.resolve("X.class"), "");
        Files.writeString(b.resolve("Y.class"), "");
        Files.createSymbolicLink(a.resolve("tob"), Path.of("../b"));
        Files.createSymbolicLink(b.resolve("toa"), Path.of("../a"));

        ClassPathScanner.scanClassPath(List.of(tmp.resolve("work").toString()), "", listener, "");

        assertTrue(found.containsAll(List.of("X.class a", "Y.class b")), found.toString());
    }

    /** A folder outside reached through two links of other names is scanned under each: only the first link listed was scanned, and the class under the other's package was lost. */
    @Test
    void aFolderReachedThroughTwoLinksIsScannedUnderBothNames() throws Exception {
        Path outside = Files.createDirectories(tmp.resolve("outside"));
        Files.writeString(outside.resolve("C.class"), "");
        Files.createDirectories(tmp.resolve("work"));
        Files.createSymbolicLink(tmp.resolve("work/a"), outside);
        Files.createSymbolicLink(tmp.resolve("work/b"), outside);

        ClassPathScanner.scanClassPath(List.of(tmp.resolve("work").toString()), "", listener, "");

        assertTrue(found.containsAll(List.of("C.class a", "C.class b")), found.toString());
    }

    /** Folders linked to each other all round are scanned a few times each: every chain of links was scanned, six folders gave some two thousand names. */
    @Test
    void foldersLinkedToEachOtherAreNotScannedOncePerChainOfLinks() throws Exception {
        Path work = Files.createDirectories(tmp.resolve("work"));
        for (int i = 0; i < 6; i++) {
            Files.writeString(Files.createDirectories(work.resolve("d" + i)).resolve("C.class"), "");
            for (int j = 0; j < 6; j++) {
                if (j != i) {
                    Files.createSymbolicLink(work.resolve("d" + i + "/to" + j), Path.of("../d" + j));
                }
            }
        }

        ClassPathScanner.scanClassPath(List.of(work.toString()), "", listener, "");

        assertTrue(found.containsAll(List.of("C.class d0", "C.class d5")) && found.size() <= 12, found.size() + " " + found);
    }

    @Test
    void theViewerIndexFindsAViewerClassAmongOtherFilesOfAFolder() throws Exception {
        Path folder = Files.createDirectories(tmp.resolve("work"));
        Path sub = Files.createDirectories(folder.resolve("sub"));
        Files.writeString(sub.resolve("java__lang__String_Demo.java"), "package sub; public class java__lang__String_Demo {}");
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                sub.resolve("java__lang__String_Demo.java").toString()));
        // a working folder holds other files too: short names, and underscores near the end
        Files.writeString(sub.resolve("HEAD"), "");
        Files.writeString(sub.resolve("notes_1.txt"), "");

        ClassIndex index = new ClassIndex(lines -> errors.add(lines[0]), List.of(folder.toString()));
        List viewers = index.getViewerClasses(List.of("java.lang.String"));

        assertEquals(1, viewers.size());
        assertEquals("sub.java__lang__String_Demo", ((Class) viewers.get(0)).getName());
        // the same viewer packed in a plug-in jar
        File plugins = Files.createDirectories(tmp.resolve("plugins")).toFile();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(plugins, "viewer.jar")))) {
            jar.putNextEntry(new JarEntry("sub/java__lang__String_Demo.class"));
            jar.write(Files.readAllBytes(sub.resolve("java__lang__String_Demo.class")));
            jar.closeEntry();
        }
        viewers = new ClassIndex(lines -> errors.add(lines[0]), List.of(plugins.getPath()))
                .getViewerClasses(List.of("java.lang.String"));
        assertEquals(1, viewers.size());
        assertEquals("sub.java__lang__String_Demo", ((Class) viewers.get(0)).getName());
    }

    /** The plug-ins' reload, which drops the viewer index's folders, has the index scan the plug-in folders again: the next lookup kept the viewers found before (a jar replaced since was not read), or before any threw NullPointerException. */
    @Test
    void theViewerIndexScansThePlugInFoldersAgainAfterAReload() throws Exception {
        StartSetup.run();
        ClassIndex index = new ClassIndex(lines -> errors.add(lines[0]), false);
        index.setSourceList(null);

        List viewers = index.getViewerClasses(List.of("java.util.ArrayList"));

        assertEquals("example.java__util__ArrayList_TableView", ((Class) viewers.get(0)).getName());
    }
}
