package unnamed;

import java.awt.datatransfer.Transferable;

public interface Editor
{
	public abstract void dispose();

	public abstract Transferable getTransferable();
}
