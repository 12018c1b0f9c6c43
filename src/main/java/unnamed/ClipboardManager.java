package unnamed;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public final class ClipboardManager {

    private static Clipboard clipboard =  null;

    static TransferSource currentSource;

    private static ClipboardOwner clipboardOwner =  null;

    static  {
        clipboard = ClipboardHelper.getSystemSelection();
        clipboardOwner = new ClipboardOwnerHandler();
    }

    private ClipboardManager() {
    }

    public static Transferable getTransferable() {
        if (clipboard != null) {
            return ClipboardHelper.getContentsWithRetry(clipboard, null, false, null);
        }
        else if (currentSource == null) {
            return null;
        }
        else {
            return currentSource.getTransferable();
        }
    }

    public static String getClipboardText() {
        String text = null;
        Transferable transferable = getTransferable();
        if (transferable == null) {
            return null;
        }
        try {
            DataFlavor flavor = DataFlavor.stringFlavor;
            text = (String)transferable.getTransferData(flavor);
        }
        catch (Exception e) {
            text = null;
        }
        return text;
    }

    public static void setSource(TransferSource source) {
        if (clipboard != null) {
            Transferable transferable = source.getTransferable();
            ClipboardHelper.setContentsWithRetry(clipboard, transferable, clipboardOwner,
                    false, null);
        }
        if (currentSource != null && currentSource != source) {
            currentSource.dispose();
        }
        currentSource = source;
    }

    public static void clearSource(TransferSource source) {
        if (currentSource != source) {
            return;
        }
        currentSource = null;
    }

    public static TransferSource getSource() {
        return currentSource;
    }
}
