package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;

public class FileLocator {

    private static boolean enabled;

    private static String[] strings = {
            decode(decode("")),
            decode(decode("")),
            decode(decode(""))
    };

    static {
        enabled = true;
    }

    public static DocumentFrame locateFile(
            String file,
            File currentDir,
            int line, int pos, int endLine, int endPos,
            long watermark,
            Charset charset
    ) {
        return locateFileWithFlags(file, currentDir, line, pos, endLine, endPos, true, false, watermark, null, charset);
    }

    public static DocumentFrame locateFileWithFlags(
            String file,
            File currentDir,
            int line, int pos, int endLine, int endPos,
            boolean tryPath,
            boolean tryAllPaths,
            long watermark,
            Project project,
            Charset charset
    ) {
        DocumentFrame frame = null;
        int flags = (tryPath ? 2 : 128) | 4 | (tryAllPaths ? 1024 : 0) | 0x2000;
        if (file.startsWith("") && file.endsWith("")) {
            frame = DocumentFrame.openFileRange(file, -1, flags, null, line, pos, endLine, endPos, watermark);
        } else if (new File(file).isAbsolute()) {
            frame = DocumentFrame.openFileRangeWithCharset(file, -1, flags, null, line, pos, endLine, endPos, watermark, charset);
        } else {
            // try the project's source files first
            String projectPath = project != null ? findInProjects(file, project) : null;
            if (projectPath != null) {
                frame = DocumentFrame.openFileRangeWithCharset(projectPath, -1, flags, null, line, pos, endLine, endPos, watermark, charset);
            } else {
                Settings settings = Settings.getUserInstance();
                String searchPath = settings.getString(88);
                boolean usesCurrentDir = false;
                if (searchPath != null && searchPath.length() > 0) {
                    int start = 0;
                    for (int end = 1, length = searchPath.length(); end < length - 1; ) {
                        while (start < length && searchPath.charAt(start) <= ' ')
                            ++start;
                        end = searchPath.indexOf('\n', start);
                        if (end < 0)
                            end = length;
                        if (end > start + 1) {
                            String entry = searchPath.substring(start, end);
                            if (entry.startsWith(strings[0])) {
                                usesCurrentDir = true;
                                entry = currentDir == null ? null : currentDir.getAbsolutePath();
                            }
                            if (entry != null)
                                frame = DocumentFrame.openFileRangeWithCharset(new File(entry, file).getAbsolutePath(), -1, flags, null, line, pos, endLine, endPos, watermark, charset);
                        }
                        if (frame != null)
                            break;
                        start = end + 1;
                    }
                }
                if (frame == null && currentDir != null && !usesCurrentDir) {
                    String canonical = null;
                    try {
                        canonical = new File(currentDir, file).getCanonicalPath();
                    } catch (IOException e) {
                        canonical = FileUtils.canonicalPath(new File(currentDir, file).getAbsolutePath());
                    }
                    frame = DocumentFrame.openFileRangeWithCharset(canonical, -1, flags, null, line, pos, endLine, endPos, watermark, charset);
                }
                if (frame == null)
                    frame = DocumentFrame.openFileRangeWithCharset(file, -1, flags | 0x1000, null, line, pos, endLine, endPos, watermark, charset);
            }
        }
        return frame;
    }

    public static DocumentFrame locateFileInSearchPath(String file, File currentDir, Project project) {
        DocumentFrame frame = null;
        if (file.startsWith("") && file.endsWith("")) {
            frame = DocumentFrame.openPath(file);
        } else {
            File target = new File(file);
            if (target.isAbsolute()) {
                frame = DocumentFrame.open(target);
            } else {
                // try the project's source files first
                String projectPath = project != null ? findInProjects(file, project) : null;
                if (projectPath != null) {
                    frame = DocumentFrame.open(new File(projectPath));
                } else {
                    Settings settings = Settings.getUserInstance();
                    String searchPath = settings.getString(88);
                    boolean usesCurrentDir = false;
                    if (searchPath != null && searchPath.length() > 0) {
                        int start = 0;
                        for (int end = 1, length = searchPath.length(); end < length - 1; ) {
                            while (start < length && searchPath.charAt(start) <= ' ')
                                ++start;
                            end = searchPath.indexOf('\n', start);
                            if (end < 0)
                                end = length;
                            if (end > start + 1) {
                                String entry = searchPath.substring(start, end);
                                if (entry.startsWith(strings[0])) {
                                    usesCurrentDir = true;
                                    entry = currentDir == null ? null : currentDir.getAbsolutePath();
                                }
                                if (entry != null)
                                    frame = DocumentFrame.open(new File(entry, file));
                            }
                            if (frame != null)
                                break;
                            start = end + 1;
                        }
                    }
                    if (frame == null && currentDir != null && !usesCurrentDir) {
                        String canonical = null;
                        try {
                            canonical = new File(currentDir, file).getCanonicalPath();
                        } catch (IOException e) {
                            canonical = FileUtils.canonicalPath(new File(currentDir, file).getAbsolutePath());
                        }
                        frame = DocumentFrame.open(new File(canonical));
                    }
                    if (frame == null)
                        frame = DocumentFrame.findByPath(file);
                }
            }
        }
        return frame;
    }

    public static int floorIndex(int[] arr, int minIn) {
        int low = 0;
        int high = arr.length - 1;
        while (low <= high) {
            int probe = (int)(low + (long)(high - low) * (minIn - arr[low] + 1) / (arr[high] - arr[low] + 1));
            if (probe < low)
                return low - 1;
            else if (probe > high)
                return high;
            int probeValue = arr[probe];
            if (probeValue < minIn)
                low = probe + 1;
            else if (probeValue > minIn)
                high = probe - 1;
            else
                return probe;
        }
        return low - 1;
    }

    public static void setEnabled(boolean enabled) {
        FileLocator.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static String escapeString(String s, boolean convertNewline) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\u0000') {
                sb.append(strings[2]);
            } else if (c <= 127 && (!convertNewline || c != '\n')) {
                sb.append(c);
            } else {
                sb.append("");
                String hex = Integer.toHexString(c);
                for (int k = hex.length(); k < 4; k++)
                    sb.append('0');
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    public static String unescapeString(String s, int first, int last) {
        StringBuilder sb = new StringBuilder(last - first);
        for (int i = first; i < last; i++) {
            if (s.charAt(i) != '\u0000') {
                sb.append(s.charAt(i));
            } else if (++i < last) {
                if (s.charAt(i) == '\u0000')
                    sb.append('\u0000');
                else if (i + 4 <= last) {
                    try {
                        sb.append((char)Integer.parseInt(s.substring(i, i + 4), 16));
                    } catch (NumberFormatException e) {
                    }
                    i += 3;
                }
            } else {
                break;
            }
        }
        return sb.toString();
    }

    private static String findInProjects(String file, Project project) {
        String result = null;
        if (!file.endsWith(strings[1]))
            return result;
        for (File f : (Set<File>) project.getSourceFiles()) {
            if (!f.getName().endsWith(strings[1]))
                continue;
            Charset charset = DocumentFrame.charsetOf(f);
            String root = SourcePaths.readPackageName(f, charset);
            if (root == null)
                continue;
            String candidate = root + File.separator + file;
            if (!new File(candidate).equals(f))
                continue;
            result = candidate;
            break;
        }
        return result;
    }

    private static char[] decode(String s) {
        char chars[] = s.toCharArray();
        if(chars.length == 1) {
            chars[0] ^= 0x40;
        }
        return chars;
    }

    private static String decode(char chars[]) {
        for(int l = chars.length, i = 0; l > i; i++) {
            chars[i] ^= switch(i % 5) {
                case 0 -> 113;
                case 1 -> 106;
                case 2 -> 70;
                case 3 -> 88;
                default -> 64;
            };
        }
        return new String(chars).intern();
    }

}
