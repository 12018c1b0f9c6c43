package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SourcePaths {
    private static TwoGenerationCache cache;
    private static String[] decodedStrings = new String[]{
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))};

    // Static class only, may not be instantiated.
    private SourcePaths() {
    }

    static {
        SourcePaths.cache = new TwoGenerationCache(100, 10000);
    }

    /**
     * Returns the file's folder with the path of its parsed package removed,
     * or null if the file has no parent.
     */
    public static String readPackageName(File file, Charset charset) {
        String pack = readFile(file.getAbsolutePath(), charset);
        if (pack == null) pack = "";
        String file1 = file.getParent();
        return file1 == null ? null : SourcePaths.removePackageSuffix(file1, pack);
    }

    public static String readFile(String path, Charset charset) {
        File file1 = new File(path);
        return SourcePaths.readCached(file1, charset);
    }

    public static String readCached(File target, Charset charset) {
        ValueHolder holder = (ValueHolder) SourcePaths.cache.get(target);
        long stamp = target.lastModified();
        if (holder != null && holder.length == stamp) {
            return holder.label;
        }
        ValueHolder holder3;
        holder3 = new ValueHolder(null);
        String label = "";
        holder3.length = stamp;
        FileBytes bytes = FileUtils.readText(target, charset);
        if (bytes.getLength() == 0) {
            holder3.label = "";
        } else {
            label = JavaLexer.parseQualifiedName(bytes.getBytes(), bytes.getLength());
            holder3.label = label == null ? "" : label;
        }
        SourcePaths.cache.put(target, holder3);
        return holder3.label;
    }

    public static String removePackageSuffix(String dir, String bytes) {
        if (bytes == null || bytes.length() == 0) return dir;

        String strip = File.separatorChar + bytes.replace('.', File.separatorChar);

        return dir.endsWith(strip) ? dir.substring(0, dir.length() - strip.length()) : dir;
    }

    public static String stripClassName(String parentDir, String fqdn) {
        int idx = fqdn.lastIndexOf('.');
        if (idx == -1) return parentDir;
        return SourcePaths.removePackageSuffix(parentDir, fqdn.substring(0, idx));
    }

    /**
     * Builds an item group from raw data. If no settings are given, the user settings
     * with language 3 are used.
     */
    public static ItemGroup createParser(Settings mySettings, char data[], int symbolCategories,
                                         String mFile, EnumSet symbolCategories3) {
        Settings mySettings2 = mySettings;
        if (mySettings2 == null) {
            mySettings2 = Settings.getUserInstance();
            mySettings2.selectIndex(3);
        }
        return ScoreTables.buildGroup(mySettings2, data, symbolCategories, mFile, symbolCategories3);
    }

    /*
     * Return package name for a class
     */
    public static String getPackageName(String fqfn) {
        int idx = fqfn.lastIndexOf('.');
        if (idx == -1) return "";
        return fqfn.substring(0, idx);
    }

    /**
     * Builds the class file path of a symbol below a root folder and scans that file.
     *
     * @param symbolName            qualified name of the symbol
     * @param line                  passed on to the scan
     * @param columns               passed on to the scan
     * @param symbolCategoryToMatch not used
     * @param rootPath              folder to start from
     */
    public static int findSourceLocation(String symbolName, String line, int columns,
                                         String symbolCategoryToMatch, String rootPath) {
        String path = null;
        int pos = symbolName.lastIndexOf('.');
        if (pos >= 0) {
            path = symbolName.substring(0, pos);
            symbolName = symbolName.substring(pos + 1);
        }

        String dir = rootPath + File.separator;
        if (path != null && path.length() > 0) {
            dir = dir + path.replace('.', File.separatorChar) + File.separator;
        }

        return ClassFileParser.scanFile(dir + symbolName + decodedStrings[0], line, columns);
    }

    public static List collectSources(Collection dirs, String expectedName) {
        Set found = new HashSet();

        String mName = null;
        if (expectedName != null) {

            int idx = expectedName.indexOf('$');
            mName = idx < 0 ? expectedName : expectedName.substring(0, idx);
        }
        String startDir = null;

        List names = new ArrayList(dirs);
        for (int i = 0; i < names.size(); i++) {
            File file = ((File) names.get(i)).getAbsoluteFile();

            String name2 = file.getName();
            if (SafeFiles.isRealDirectory(file)) {
                File files[] = file.listFiles();
                if (files == null) continue;
                //queue the folder's matching files

                for (int j = 0; j < files.length; j++) {
                    if (SafeFiles.isRealDirectory(files[j])) continue;
                    if (files[j].getName().endsWith(decodedStrings[0]))
                        names.add(files[j]);
                }
            } else if (name2.endsWith(decodedStrings[2])) {
                String packageName = SourcePaths.readPackageName(file, DocumentFrame.charsetOf(file));
                if (packageName != null) {
                    found.add(packageName);
                    if (startDir == null && mName != null && name2.endsWith(File.separator + mName + decodedStrings[2])) {
                        //save expected folder
                        startDir = packageName;
                    }
                }

            } else if (name2.endsWith(decodedStrings[0])) {
                String className = ClassFileParser.readClassName(file, null, null, null, true);
                if (className != null) {
                    String shortName = file.getParent();
                    if (shortName != null) {
                        shortName = SourcePaths.stripClassName(shortName, className);
                        if (shortName != null) {
                            found.add(shortName);
                            if (startDir == null) {
                                if (className.equals(expectedName))
                                    startDir = shortName;
                            }

                        }
                    }
                }
            } else if (name2.endsWith(decodedStrings[1])) {
                //always add
                found.add(name2);
            }
        }
        List found2 = new ArrayList(found);
        if (startDir != null) {
            //move the expected folder to the front
            int idx = found2.indexOf(startDir);
            if (idx > 0) {
                String buff = (String) found2.get(0);
                found2.set(0, startDir);
                found2.set(idx, buff);
            }
        }
        return found2;
    }

    public static String toSourcePath(String reflectName, String shortSource) {
        if (shortSource != null && reflectName.indexOf('.') < 0) {
            return shortSource;
        }
        int idx = reflectName.indexOf('$');
        if (idx >= 0) {
            //drop the inner class parts of the name
            StringBuilder b = new StringBuilder(reflectName.length());
            int start = 0;
            while (start >= 0) {
                b.append(reflectName.substring(start, idx));
                start = reflectName.indexOf('.', idx + 1);
                if (start >= 0) {
                    idx = reflectName.indexOf('$', start + 1);
                }
            }
            reflectName = b.toString();
        }
        if (shortSource != null) {
            //use directory, append filename
            int dot = reflectName.lastIndexOf('.');
            if (dot < 0) return shortSource;
            else return reflectName.substring(0, dot + 1).replace('.', File.separatorChar) +
                    shortSource;
        } else {
            String buff = reflectName.replace('.', File.separatorChar);
            return buff + decodedStrings[2];
        }
    }

    private static char[] toXorChars(String input) {
        char[] chars = input.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 56;
        }
        return chars;
    }

    private static String xorDecode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key(i % 5);
        }
        return new String(chars).intern();
    }

    private static int key(int idx) {
        switch (idx) {
            case 0:
                return 62;
            case 1:
                return 20;
            case 2:
                return 16;
            case 3:
                return 30;
            default:
                return 56;
        }
    }
}
