/*
 * Wraps one ClipboardData payload for the AWT clipboard and offers exactly one flavor,
 * CCPU.flavor. getTransferData returns that same payload object for this flavor and throws
 * UnsupportedFlavorException for any other, with flavors compared by equals. Losing clipboard
 * ownership is ignored, so the payload stays held until this object is discarded.
 */
package app.layout;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import app.layout.CCPU.ClipboardData;

class ObjectTransferable implements Transferable, ClipboardOwner {

    private DataFlavor[]     flavors = { CCPU.flavor };
    private ClipboardData      payload;

    public ObjectTransferable(ClipboardData payload) { this.payload = payload; }

    public DataFlavor[] getTransferDataFlavors() { return flavors; }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        // use equals(), not == to compare two flavors
        return flavor.equals(CCPU.flavor);
    }

    public Object getTransferData(DataFlavor flavor)
                throws UnsupportedFlavorException
    {
        if(flavor.equals(CCPU.flavor))
            return payload;
        else
            throw new UnsupportedFlavorException(flavor);
    }

    public void lostOwnership(Clipboard clipboard, Transferable contents) { }
}
