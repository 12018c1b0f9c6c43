package unnamed;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class ShortcutResolver {
    private ShortcutResolver() {
    }

    public static String resolveShortcutPath(final String shortcutFilePath) {
        String result = null;
        try {
            final BufferedInputStream is = new BufferedInputStream(new FileInputStream(shortcutFilePath));
            result = parseShortcutTarget(is);
            FileUtils.closeQuietly(is);
        }
        catch (FileNotFoundException ex) {}
        return result;
    }

    private static String parseShortcutTarget(final InputStream is) {

        try {
            final int headerSize = readInt32(is);
            if (headerSize != 76) {
                return null;
            }
            if (is.skip(16L) != 16L) {
                return null;
            }
            final int flags = readInt32(is);
            if ((flags & 0x2) == 0x0) {
                return null;
            }
            // file attributes, not needed
            readInt32(is);
            if (is.skip(48L) != 48L) {
                return null;
            }
            if ((flags & 0x1) != 0x0) {
                final int linkTargetIdentifierSize = readInt16(is);
                if (is.skip(linkTargetIdentifierSize) != linkTargetIdentifierSize) {
                    return null;
                }
            }
            if (is.skip(8L) != 8L) {
                return null;
            }
            final int linkFlags = readInt32(is);
            // volume id offset, not needed
            readInt32(is);
            final int localPathOffset = readInt32(is);
            final int networkLinkOffset = readInt32(is);
            final int pathSuffixOffset = readInt32(is);
            int totalSize = 0;
            if ((linkFlags & 0x1) != 0x0) {
                if (is.skip(localPathOffset - 28) != localPathOffset - 28) {
                    return null;
                }
                final StringBuilder sb = new StringBuilder();
                totalSize += readCString(is, sb);
                if (is.skip(pathSuffixOffset - localPathOffset - totalSize) != pathSuffixOffset - localPathOffset - totalSize) {
                    return null;
                }
                readCString(is, sb);
                return sb.toString();
            }
            else {
                if ((linkFlags & 0x2) == 0x0) {
                    return null;
                }
                if (is.skip(networkLinkOffset + 20 - 28) != networkLinkOffset + 20 - 28) {
                    return null;
                }
                final StringBuilder sb = new StringBuilder();
                totalSize += readCString(is, sb);
                if (is.skip(pathSuffixOffset - (networkLinkOffset + 20) - totalSize) != pathSuffixOffset - (networkLinkOffset + 20) - totalSize) {
                    return null;
                }
                readCString(is, sb);
                return sb.toString();
            }
        }
        catch (IOException ex) {
            return null;
        }
    }

    private static int readInt32(final InputStream is) throws IOException {
        return is.read() + (is.read() << 8) + (is.read() << 16) + (is.read() << 24);
    }

    private static int readInt16(final InputStream is) throws IOException {
        return is.read() + (is.read() << 8);
    }

    private static int readCString(final InputStream is, final StringBuilder sb) throws IOException {
        int totalBytes;
        int c;
        for (c = is.read(), totalBytes = 1; c != 0; c = is.read(), ++totalBytes) {
            if (c == -1) {
                throw new EOFException();
            }
            sb.append((char)c);
        }
        return totalBytes;
    }

    public static File resolveShortcutFile(final File file) {
        if (!Platform.isWindows() || file == null) {
            return file;
        }
        if (SafeFiles.isRealDirectory(file)) {
            return file;
        }
        final String targetPath = resolveShortcutPath(file.getAbsolutePath());
        if (targetPath == null) {
            return file;
        }
        return new File(targetPath);
    }
}
