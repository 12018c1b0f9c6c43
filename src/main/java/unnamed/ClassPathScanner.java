package unnamed;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClassPathScanner {
    private static String[] lookupStrings;

    public ClassPathScanner() {
    }

    public static void scanClassPath(List paths, String rootPath,
                                     ClasspathListener listener, String className) {
        for (int i = 0; i < paths.size(); ++i) {
            File baseDir = new File(
                    (String) paths.get(i),
                    rootPath
            );
            UrlClassLoader loader = new UrlClassLoader();
            Set visited = new HashSet();
            scanDirectory(baseDir, loader, null, visited, listener, className);
        }
    }

    private static void scanDirectory(
            File rootDir,
            UrlClassLoader loader,
            String pkg,
            Set visited,
            ClasspathListener listener,
            String className
    ) {
        // a folder is not scanned again inside itself, where a link leads back up to it, nor through a link of a name it was done under
        File real = DocumentFrame2.canonicalOf(rootDir);
        if (visited.contains(real) || visited.contains(real.getPath() + File.pathSeparator + rootDir.getName()) && Files.isSymbolicLink(rootDir.toPath())) {
            return;
        }
        visited.add(real);
        if (pkg == null) {
            try {
                loader.registerUrl(rootDir.toURI().toURL());
            } catch (MalformedURLException | IllegalArgumentException e) {
            }
        }
        File[] children = rootDir.listFiles();
        if (children != null && children.length != 0) {
            for (int i = 0; i < children.length; ++i) {
                if (children[i].isDirectory()) {
                    String newPkg =
                            pkg == null ?
                                    children[i].getName() : pkg + '.' + children[i].getName();
                    scanDirectory(
                            children[i],
                            loader,
                            newPkg,
                            visited,
                            listener,
                            className
                    );
                } else {
                    String fileName = children[i].getName();
                    String absolute = new File(rootDir, fileName).getAbsolutePath();
                    if (fileName.endsWith(lookupStrings[2]) && pkg == null) {
                        try {
                            loader.registerUrl(children[i].toURI().toURL());
                        } catch (MalformedURLException | IllegalArgumentException e) {
                        }
                        Enumeration entries = null;
                        JarFile jar = null;
                        try {
                            jar = new JarFile(children[i]);
                        } catch (IOException e) {
                            listener.addSourcePaths(new String[]{
                                    lookupStrings[3] + children[i].getPath() + lookupStrings[1],
                                    e.getMessage()
                            });
                            continue;
                        }
                        entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry entry = (JarEntry) entries.nextElement();
                            String jarName = entry.getName();
                            if (!jarName.endsWith(lookupStrings[0])) {
                                continue;
                            }
                            String packageName = null;
                            int lastSlash = jarName.lastIndexOf('/');
                            if (lastSlash >= 0) {
                                packageName = jarName.substring(0, lastSlash);
                                packageName = packageName.replace('/', '.');
                            }
                            notifyClassFound(
                                    jarName,
                                    packageName,
                                    absolute,
                                    loader,
                                    className,
                                    listener
                            );
                        }
                        FileUtils.closeQuietly(jar);
                    } else if (fileName.endsWith(lookupStrings[0])) {
                        notifyClassFound(
                                fileName,
                                pkg,
                                absolute,
                                loader,
                                className,
                                listener
                        );
                    }
                }
            }
        }
        // done: reached again under its own name from beside it, or through a link of another name (as two links to one
        // folder outside), it is scanned again under that name
        visited.remove(real);
        visited.add(real.getPath() + File.pathSeparator + rootDir.getName());
    }

    /**
     * The class name of a found class file: without the folders of its jar entry and its ".class";
     * null for a name with no room for one (a folder entry, or a file with a short name, which the
     * scan hands on while its class-file suffix is a hidden string, blank here).
     */
    static String simpleName(String classFile) {
        int start = classFile.lastIndexOf('/') + 1;
        int end = classFile.length() - ".class".length();
        return end <= start ? null : classFile.substring(start, end);
    }

    private static void notifyClassFound(
            String fileName,
            String pkg,
            String absolute,
            ClassLoader loader,
            String className,
            ClasspathListener listener
    ) {
        if (fileName.indexOf('$') >= 0) {
            return;
        }
        if (!fileName.endsWith(className + lookupStrings[0])) {
            return;
        }
        listener.addToClasspath(fileName, pkg, absolute, loader);
    }

    private static char[] decodeChars(String encoded) {
        char[] arr = encoded.toCharArray();
        if (arr.length == 1) {
            arr[0] ^= 57;
        }
        return arr;
    }

    @SuppressWarnings("unused")
    private static String decodeString(char[] arr) {
        int len = arr.length;
        char[] result = arr;
        for (int i = 0; i < len; ++i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 4;
                    break;
                case 1:
                    key = 44;
                    break;
                case 2:
                    key = 71;
                    break;
                case 3:
                    key = 121;
                    break;
                default:
                    key = 57;
                    break;
            }
            result[i] ^= key;
        }
        return new String(result).intern();
    }

    static {
        lookupStrings = new String[]{
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars("")),
                decodeString(decodeChars(""))
        };
    }
}
