package unnamed;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;

// Notifies the current clipboard source when clipboard ownership is lost.
class ClipboardOwnerHandler implements ClipboardOwner{	
	public void lostOwnership(Clipboard c, Transferable t){
		if (ClipboardManager.currentSource != null)
			ClipboardManager.currentSource.ownershipLost();
	}
}
