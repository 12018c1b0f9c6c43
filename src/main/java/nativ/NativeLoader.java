package nativ;

import java.awt.Window;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.management.ThreadMXBean;
import java.util.List;

import unnamed.Platform;

/** Loads the Windows native library and wraps its calls.
 */
public final class NativeLoader {

    private NativeLoader() {}

    private static boolean loaded = false;

    private static String[] encodedStrings = {
            decodeString(decodeChars("")), // 0
            decodeString(decodeChars("")), // 1
            decodeString(decodeChars("")), // 2
            decodeString(decodeChars("")), // 3
            decodeString(decodeChars("")), // 4
            decodeString(decodeChars("")), // 5
            decodeString(decodeChars("")), // 6
            decodeString(decodeChars("")), // 7
            decodeString(decodeChars("")), // 8
            decodeString(decodeChars("")), // 9
            decodeString(decodeChars("")), // A
            decodeString(decodeChars("")), // B
            decodeString(decodeChars(""))}; // C

    /** Loads the native libraries, the main one from the given directory. */
    public static void load(File libraryDir) {
        /* Load the library found under a system property path */

        String path = System.getProperty(encodedStrings[7])
                + encodedStrings[3];
        try {
            System.load(path);
        } catch (UnsatisfiedLinkError e) {
            System.err.println(encodedStrings[0] + e + "\n"); 
        }

        /* Load library in the given directory */

        /* Determine name of Windows library */
        String libName;
        if (Platform.isWindowsNt()) { 
            if (Platform.isKnownVariant()) { 
                libName = encodedStrings[1]; 
            } else {
                libName = encodedStrings[2];
            }
        } else {
            libName = encodedStrings[6];
        }

        File libPath = new File(libraryDir, libName);
        try {
            System.load(libPath.getPath());
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            System.err.println(encodedStrings[4] + libName + encodedStrings[5]
                    + e + "\n"); 
        }
        if (loaded) {
            W32NativeDeclarations.setupX();
        }
    }

    /** Helps debug native code */
    public static void dumpDiagnostics() {
        if (!loaded) {
            dumpThreadStacks();
            return;
        }
        W32NativeDeclarations.dumpX();
    }

    public static void dumpThreadStacks() {
        int maxDepth = 200;
        ThreadMXBean mxBean = ManagementFactory.getThreadMXBean();
        ThreadInfo[] infoList = mxBean.getThreadInfo(mxBean.getAllThreadIds(),
                maxDepth);

        for (ThreadInfo threadInfo : infoList) {
            System.out.println(encodedStrings[11]
                    + threadInfo.getThreadName() + encodedStrings[10]);
            StackTraceElement[] elems = threadInfo.getStackTrace();
            for (StackTraceElement e : elems) {
                System.out.println(encodedStrings[12] + e);
            }
        }
    }

    /** Returns true if native library loaded */
    public static boolean isLoaded() {
        return loaded;
    }

    public static void deleteFiles(List filenames, Window dialAncest) {
        if (!loaded) {
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (int x = 0; x < filenames.size(); ++x) {
            String filename = (String) filenames.get(x);
            /* Escape each '%' character. */
            if (filename.indexOf('%') >= 0) {
                for (int y = 0; y < filename.length(); ++y) {
                    char ch = filename.charAt(y);
                    if (ch == '%') {
                        buf.append(encodedStrings[9]); 
                    } else {
                        buf.append(ch);
                    }
                }
            } else {
                buf.append(filename);
            }
            buf.append(encodedStrings[8]);
        }
        buf.append(encodedStrings[8]);
        W32NativeDeclarations.deleteFilesX(buf.toString(), dialAncest);
    }
    
    private static char[] decodeChars(String arg) {
        char[] chars = arg.toCharArray();
        // Strings shorter than two characters get an extra XOR
        if (chars.length == 1) {
            chars[0] ^= 8;
        }
        return chars;
    }

    private static String decodeString(char[] str) {
        int MAGIC = 8;
        char[] retVal = str;
        for (int x = 0; x < retVal.length; ++x) {
            retVal[x] ^= (x % 5 == 0) ? 54 : (x % 5 == 1) ? 77 : (x % 5 == 2) ? 61
                    : (x % 5 == 3) ? 126 : MAGIC;
        }
        return new String(retVal).intern();
    }

}
