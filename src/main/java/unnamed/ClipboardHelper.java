package unnamed;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.Reader;

/**
 * Extracts strings from a transferable, optionally with a given MIME.
 * If no MIME type is given, use a set of default.
 * Also provides util functions to access / set contents of clipboard.
 * 
 */
public final class ClipboardHelper {

    private static String[] strings = {
        /* 0*/ decode(decode("")),
        /* 1*/ decode(decode("")),
        /* 2*/ decode(decode("")),
        /* 3*/ decode(decode("")),
        /* 4*/ decode(decode("")),
        /* 5*/ decode(decode("")),
        /* 6*/ decode(decode("")),
        /* 7*/ decode(decode("")),
        /* 8*/ decode(decode(""))
    };
    
    private static String[] allowedClassNames = {
        /* 0*/ decode(decode("")),
        /* 1*/ decode(decode("")),
        /* 2*/ decode(decode("")),
        /* 3*/ decode(decode("")),
        /* 4*/ decode(decode("")),
        /* 5*/ decode(decode("")),
        /* 6*/ decode(decode(""))
    };
    
    private static String[] defaultMimeTypes = {
        /* 0*/ decode(decode(""))
    };

    private static Clipboard systemSelection;
    
    static {
        systemSelection =
            Toolkit.getDefaultToolkit().getSystemSelection();
    }
    
    private ClipboardHelper() {}
    
    /**
     * Return string data from a transferable, if it is the DataFlavor
     * matched by mimeType.
     * @param df      DataFlavors offered by transferable
     * @param trans   Transferable
     * @param mimeTypes  MIME-Types limiting the expected content, or null
     * @param probeOnly return true if contents are there, but do not read them
     * @return String or "" if probeOnly && contents are there, else null
     */
    public static String readTextFromTransferable(DataFlavor[] df, String[] mimeTypes,
            Transferable trans, boolean probeOnly) {
        if (mimeTypes == null) {
            mimeTypes = defaultMimeTypes;
        }
        for (int i = 0; i < df.length; i++) {
            String mime = df[i].getMimeType();
            // Look for a listed MIME type that starts with the flavor's MIME type
            int j = 0;
            for (; j < mimeTypes.length && !mimeTypes[j].startsWith(mime); j++);
            if (j == mimeTypes.length)
            {
                continue;
            }
            if (probeOnly && trans == null) {
                // return "" if we recognize the representation class, null if not
                String cls = df[i].getRepresentationClass().getName();
                for (j = 0; j < allowedClassNames.length; j++) {
                    if (allowedClassNames[j].equals(cls))
                        return "";
                }
                return null;
            }
            try {
                Reader r = df[i].getReaderForText(trans);
                    if (probeOnly) {
                        FileUtils.closeQuietly(r);
                        return "";
                    }
                char[] cs = FileUtils.readChars(r, new int[1]);
                FileUtils.closeQuietly(r);
                String s = new String(cs);
                return s;
            }
            catch (Exception e) {
                // try the next flavor
            }
        }
        return null;
    }
    
    public static Clipboard getSystemSelection() {
        return systemSelection;
    }

    public static void setContentsWithRetry(Clipboard clipboard,
            Transferable contents,
            ClipboardOwner owner, boolean showDialog, Component parent) {
        try {
            clipboard.setContents(contents, owner);
        }
        catch (IllegalStateException e) {
            ThreadUtil.sleep(10);
            try {
                clipboard.setContents(contents, owner);
            }
            catch (IllegalStateException e2) {
                ThreadUtil.sleep(100);
                try {
                    clipboard.setContents(contents, owner);
                }
                catch (IllegalStateException e3) {
                    // Now give up and display a message
                    if (showDialog)
                        MessageDialog.showWarning(parent, strings[8]);
                }
            }
        }
        catch (RuntimeException e) {
            if (e.getClass().getName().equals(strings[6]))
                MessageDialog.showWarning(parent, strings[7]);
            else
                throw e;
        }
    }

    public static Transferable getContentsWithRetry(Clipboard systemClipboard,
            Object component, boolean showDialogs, Component parent) {
        try {
            return systemClipboard.getContents(component);
        }
        catch (IllegalStateException e) {
            ThreadUtil.sleep(10);
            try {
                return systemClipboard.getContents(component);
            }
            catch (IllegalStateException e2) {
                ThreadUtil.sleep(100);
                try {
                    return systemClipboard.getContents(component);
                }
                catch (IllegalStateException e3) {
                    if (showDialogs)
                        MessageDialog.showWarning(parent, strings[2]);
                }
            }
        }
        catch (ClassCastException e) {
            if (showDialogs) {
                String appName = NameOverride.applyOverride(strings[1]);
                MessageDialog.showWarning(parent, strings[0] + appName +
                        strings[5] +
                        strings[4] +
                        strings[3]);
            }
        }
        return null;
    }
    
    private static char[] decode(String code) {
        char[] c = code.toCharArray();
        if (c.length == 1)
            c[0] ^= 0x37;
        return c; 
    }
    
    private static String decode(char[] s) {
        for (int i = 0, l = s.length; i < l; i++)
            s[i] ^= (i % 5 == 0 ? 0x76 : (i % 5 == 1 ? 0x57 : (i % 5 == 2 ? 0x5c : (i % 5 == 3 ? 0x24 : 0x37))));
        return new String(s).intern();
    }
    
}
