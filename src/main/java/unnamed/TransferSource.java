package unnamed;

import java.awt.datatransfer.Transferable;

/**
 * What holds the current selection (ClipboardManager): it hands out its contents, and is told when
 * another selection replaces it.
 */
public interface TransferSource {

	Transferable getTransferable();

	void dispose();

	/** Another program took the system selection (ClipboardOwnerHandler). */
	void ownershipLost();
}
