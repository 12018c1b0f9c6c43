package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;
import java.util.List;

public class FileDropHandler implements DropTargetListener {

	private PointSelectionHandler target;

	public FileDropHandler(PointSelectionHandler target) {
		this.target = target;
	}

	private static List getFileList(DropTargetDropEvent dtde) {
		try {
			Transferable tr = dtde.getTransferable();
			DataFlavor flavor = DataFlavor.javaFileListFlavor;
			return (List) tr.getTransferData(flavor);
		} catch (IOException e) {
			return null;
		} catch (UnsupportedFlavorException e) {
			return null;
		}
	}

	private void handleDragEvent(DropTargetDragEvent dtde) {
		DataFlavor flavor = DataFlavor.javaFileListFlavor;
		if (dtde.isDataFlavorSupported(flavor) && (dtde.getSourceActions() & DnDConstants.ACTION_COPY) != 0
				&& target.hitTest(dtde.getLocation())) {
			dtde.acceptDrag(DnDConstants.ACTION_COPY);
		} else {
			dtde.rejectDrag();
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
		DataFlavor flavor = DataFlavor.javaFileListFlavor;
		if (dtde.isDataFlavorSupported(flavor) && (dtde.getSourceActions() & DnDConstants.ACTION_COPY) != 0) {
			dtde.acceptDrop(DnDConstants.ACTION_COPY);
			List files = getFileList(dtde);
			if (files != null) {
				target.placeItems(files, dtde.getLocation());
				dtde.dropComplete(true);
				return;
			}
			dtde.dropComplete(false);
			return;
		}
		dtde.rejectDrop();
	}

}
