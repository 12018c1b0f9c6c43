package unnamed;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/** offers a single custom flavor of data on the clipboard */
public class SelectionTransferable implements Transferable, ClipboardOwner
{
	private DataFlavor[] flavors = { TransferData.getFlavor() };
	private TransferData source;
	
	public SelectionTransferable( BoundsInfo bounds )
	{
		source = new TransferData( bounds );
	}
	public DataFlavor[] getTransferDataFlavors()
	{
		// Returns a copy, so callers cannot change the stored flavor array.
		return (DataFlavor[]) flavors.clone();
	}
	// does the actual test using the equals method
	public boolean isDataFlavorSupported( DataFlavor flavor )
	{
		for( int i = 0; i < flavors.length; i++ )
		{
			DataFlavor supportedFlavor = flavors[i];
			if ( flavor.equals( supportedFlavor ) )
				return true;
		}
		return false;
	}
	
	// returns the data for the supported flavor, throws for any other
	public Object getTransferData( DataFlavor transferFlavor )
	throws UnsupportedFlavorException, IOException
	{
		// Compares against the flavor fetched now, not the stored array entry.
		DataFlavor referenceFlavor = TransferData.getFlavor();
		if( transferFlavor.equals(referenceFlavor) )
			return source;
		else
			throw new UnsupportedFlavorException( transferFlavor );
	}
	
	public void lostOwnership(Clipboard clip, Transferable tr)
	{
		// Drops the data once another owner takes the clipboard, so later requests for the
		// supported flavor return null.
		source = null;
	}
}
