package nativ;

import java.io.File;

import unnamed.AppDirectories;

/** Loads a platform native library chosen by the OS name and exposes its
 * diagnostic dump.
 */
public final class OSXNative {
    private OSXNative() {}
    
    /** true once the native library has been loaded */
    private static boolean loaded = false;

    private static native void dumpX();

    static {
        try {
            /* Load library */
            String osName = System.getProperty(decodeString(decodeChars(""))); 
            String libName = null;
            if (osName.equals(decodeString(decodeChars("")))) { 
                libName = decodeString(decodeChars(""));
            } else if (osName.equals(decodeString(decodeChars(""))) 
                    || osName.equals(decodeString(decodeChars(""))) ) { 
                libName = decodeString(decodeChars(""));
            } else if (osName.endsWith(decodeString(decodeChars("")))) {
                libName = decodeString(decodeChars(""));
            } else {
                System.err
                        .println(decodeString(decodeChars(""))
                                + osName
                                + decodeString(decodeChars("")));
            }
            if (libName !=null) {
                System.load(new File(AppDirectories.getCacheDir(), libName)
                        .getPath());
                loaded = true;
            }
        } catch (UnsatisfiedLinkError e) {
            System.err.println(decodeString(decodeChars(""))
                    + e + "\n"); 
        }
    }

    public static void dump() {
        if (!loaded) {
            return;
        }
        dumpX();
    }
    
    private static char[] decodeChars(String arg) {
        char[] chars = arg.toCharArray();
        // Strings shorter than two characters get an extra XOR
        if (chars.length == 1) {
            chars[0] ^= 30;
        }
        return chars;
    }

    private static String decodeString(char[] str) {
        int MAGIC = 30;
        char[] retVal = str;
        for (int x = 0; x < retVal.length; ++x) {
            retVal[x] ^= (x % 5 == 0) ? 13 : (x % 5 == 1) ? 23 : (x % 5 == 2) ? 29
                    : (x % 5 == 3) ? 16 : MAGIC;
        }
        return new String(retVal).intern();
    }

}
