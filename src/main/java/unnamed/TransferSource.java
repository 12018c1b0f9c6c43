package unnamed;

import java.awt.datatransfer.Transferable;

public interface TransferSource
{
	public abstract void dispose();

	public abstract Transferable getTransferable();

	/** Another program took the system selection (ClipboardOwnerHandler). */
	void ownershipLost();
}
