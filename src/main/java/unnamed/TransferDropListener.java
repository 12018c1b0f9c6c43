package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetListener;

public class TransferDropListener implements DropTargetListener {
	private DropZone target;

	public TransferDropListener(DropZone v) {
		target = v;
	}

	private void checkDragEvent(java.awt.dnd.DropTargetDragEvent dragEvent) {
		/*
		 * Only accept the drop if the object being dragged can support the TransferData
		 * dataflavor we're looking for.
		 */
		DataFlavor desiredFlavor = TransferData.getFlavor();

		/*
		 * Check all drag events for acceptable DataFlavors and set the acceptability
		 * of the drag accordingly.  Only accepting COPY and MOVE actions.
		 */
		if(!dragEvent.isDataFlavorSupported(desiredFlavor)) {
			dragEvent.rejectDrag();
			return;
		}

		if(!target.acceptsPoint(dragEvent.getLocation())) {
			dragEvent.rejectDrag();
			return;
		}


		switch((dragEvent.getDropAction() & (DnDConstants.ACTION_COPY | DnDConstants.ACTION_MOVE))) {
			case DnDConstants.ACTION_NONE: {
				dragEvent.rejectDrag();
				return;
			}
			default: {
			}
		}
	}

	public void dragEnter(java.awt.dnd.DropTargetDragEvent dragEvent) {
		checkDragEvent(dragEvent);
	}

	public void dragOver(java.awt.dnd.DropTargetDragEvent dragEvent) {
		checkDragEvent(dragEvent);
	}

	public void dropActionChanged(java.awt.dnd.DropTargetDragEvent dragEvent) {
		checkDragEvent(dragEvent);
	}

	public void dragExit(java.awt.dnd.DropTargetEvent dropEvent) {
		/*
		 * If we had any custom drag modification graphics, this would be a good place to
		 * clear those modifications.
		 */
	}
	public void drop(java.awt.dnd.DropTargetDropEvent dragEvent) {
		DataFlavor desiredFlavor = TransferData.getFlavor();

		/*
		 * Check if the dragged data is in the TransferData flavor this target can process.
		 */

		if(!dragEvent.isDataFlavorSupported(desiredFlavor)) {
			dragEvent.rejectDrop();
			return;
		}

		if(!target.acceptsPoint(dragEvent.getLocation())) {
			dragEvent.rejectDrop();
			return;
		}


		switch((dragEvent.getDropAction() & (DnDConstants.ACTION_COPY | DnDConstants.ACTION_MOVE))) {
			case DnDConstants.ACTION_COPY: {
				break;
			}
			case DnDConstants.ACTION_MOVE: {
				break;
			}
			case DnDConstants.ACTION_COPY_OR_MOVE: {
				break;
			}
			default: {
				dragEvent.rejectDrop();
				return;
			}
		}


		try {
			dragEvent.acceptDrop(dragEvent.getDropAction());
			java.awt.datatransfer.Transferable transferable = dragEvent.getTransferable();

			desiredFlavor = TransferData.getFlavor();

			TransferData transferData = (TransferData)transferable.getTransferData(desiredFlavor);

			if(transferData.getContent().getTarget() != null) {
				if(dragEvent.getDropAction() == DnDConstants.ACTION_COPY) {
					transferData.getContent().clearTarget();
				}
			} else {
				transferData.getContent().clearTarget();
			}

			target.showMenuAt(transferData.getContent(), dragEvent.getLocation());
		} catch(Exception e) {
			dragEvent.dropComplete(false);
			return;
		}

		dragEvent.dropComplete(true);
	}
} /* TransferDropListener.java */
