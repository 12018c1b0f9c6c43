package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

public class DropTargetHandler implements DropTargetListener {

    private PointSelectionHandler2 dropHandler;

    public DropTargetHandler(PointSelectionHandler2 dropHandler) {
        this.dropHandler = dropHandler;
    }

    private void handleDragEvent(DropTargetDragEvent dtde) {
        DataFlavor nbTransferableFlavor = TransferData.getFlavor();

        boolean nbNodeFlavorSupported = dtde.isDataFlavorSupported(nbTransferableFlavor);

        boolean stringFlavorSupported = nbNodeFlavorSupported || dtde.isDataFlavorSupported(DataFlavor.stringFlavor);

        if (!stringFlavorSupported && ClipboardHelper.readTextFromTransferable(dtde.getCurrentDataFlavors(), null, null, true) == null) {
            // No usable flavor offered
            dtde.rejectDrag();
            return;
        }

        if (!dropHandler.containsPoint(dtde.getLocation())) {
            dtde.rejectDrag();
            return;
        }

        if (nbNodeFlavorSupported) {
            if ((dtde.getSourceActions() & DnDConstants.ACTION_LINK) == 0) {
                // Link action not supported. Return immediately.
                dtde.rejectDrag();
                return;
            }

            // We want LINK (DnDConstants.ACTION_LINK)
            dtde.acceptDrag(DnDConstants.ACTION_LINK);
        } else {
            // The default way of text pasting
            if (dtde.getDropAction() != DnDConstants.ACTION_COPY) {
                // Reject if an action other than COPY is used
                dtde.rejectDrag();
                return;
            }

            // Note: We want COPY (1)
            dtde.acceptDrag(DnDConstants.ACTION_COPY);
        }

    }

    @Override
    public void dragEnter(DropTargetDragEvent dtde) {
        handleDragEvent(dtde);
    }

    @Override
    public void dragOver(DropTargetDragEvent dtde) {
        handleDragEvent(dtde);
    }

    @Override
    public void dropActionChanged(DropTargetDragEvent dtde) {
        handleDragEvent(dtde);
    }

    @Override
    public void dragExit(DropTargetEvent dte) {
    }

    @Override
    public void drop(DropTargetDropEvent dtde) {
        DataFlavor nbTransferableFlavor = TransferData.getFlavor();

        boolean nbNodeFlavorSupported = dtde.isDataFlavorSupported(nbTransferableFlavor);

        boolean stringFlavorSupported = nbNodeFlavorSupported || dtde.isDataFlavorSupported(DataFlavor.stringFlavor);

        if (!stringFlavorSupported && ClipboardHelper.readTextFromTransferable(dtde.getCurrentDataFlavors(), null, null, true) == null) {
            dtde.rejectDrop();
            return;
        }

        if (!dropHandler.containsPoint(dtde.getLocation())) {
            dtde.rejectDrop();
            return;
        }

        // Proceed with the drop.
        if (nbNodeFlavorSupported) {
            // we want LINK (DnDConstants.ACTION_LINK)
            if ((dtde.getSourceActions() & DnDConstants.ACTION_LINK) == 0) {
                // Link action not supported. Reject drop.
                dtde.rejectDrop();
                return;
            }

            dtde.acceptDrop(DnDConstants.ACTION_LINK);

            try {
                Transferable t = dtde.getTransferable();
                TransferData td = (TransferData) t.getTransferData(TransferData.getFlavor());

                dropHandler.handleMoved(td.getText(), dtde.getLocation());
            } catch (Exception e) {
                // Something went wrong. Complete drop.
                dtde.dropComplete(false);
                return;
            }

            // Signal drop complete.
            dtde.dropComplete(true);
            return;
        }

        if (dtde.getDropAction() != DnDConstants.ACTION_COPY) {
            // Reject if an action other than COPY is used
            dtde.rejectDrop();
            return;
        }

        // We want COPY (1)
        dtde.acceptDrop(DnDConstants.ACTION_COPY);

        // Try find a StringFlavor
        String content = null;
        if (dtde.isDataFlavorSupported(DataFlavor.stringFlavor)) {
            try {
                Transferable t = dtde.getTransferable();
                content = (String) t.getTransferData(DataFlavor.stringFlavor);
            } catch (Exception e) {
                // Ignore and try something else
            }
        }

        if (content == null) {
            // Analyze data flavors
            content = ClipboardHelper.readTextFromTransferable(dtde.getCurrentDataFlavors(), null, dtde.getTransferable(), false);
        }

        if (content == null) {
            // Unable to drop
            dtde.dropComplete(false);
            return;
        }

        dropHandler.handlePressed(content, dtde.getLocation());
        // Signal drop complete
        dtde.dropComplete(true);
    }

}
