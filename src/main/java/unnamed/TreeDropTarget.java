package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.io.IOException;

class TreeDropTarget extends DropTarget
{

  TreeDropTarget(DragAndDropController dragAndDropController)
  {
    outer = dragAndDropController;
  }

  @Override
  public void dragEnter(DropTargetDragEvent event)
  {
    outer.handleDragOver(event);
  }

  @Override
  public void dragOver(DropTargetDragEvent event)
  {
    outer.handleDragOver(event);
  }

  @Override
  public void dropActionChanged(DropTargetDragEvent event)
  {
    outer.handleDragOver(event);
  }

  @Override
  public void dragExit(DropTargetEvent event)
  {
    outer.dropZone.reset();
  }

  @Override
  public void drop(DropTargetDropEvent event)
  {
    DataFlavor flavor = DragAndDropController.flavor;
    if (event.isDataFlavorSupported(flavor) &&
      (event.getSourceActions() & DnDConstants.ACTION_COPY) != 0)
    {
      event.acceptDrop(DnDConstants.ACTION_COPY);
      FlavorData fd = null;
      try
      {
        Transferable trans = event.getTransferable();
        flavor = DragAndDropController.flavor;
        fd = (FlavorData)trans.getTransferData(flavor);
      }
      catch (IOException e){}
      catch (UnsupportedFlavorException e){}
      // only drops that came from this controller's own drop zone are accepted
      if (fd != null && outer.dropZone == fd.target)
      {
        outer.dropZone.setPoint(fd.index,event.getLocation());
        event.dropComplete(true);
      }
      else
      {
        event.dropComplete(false);
      }
    }
    else
    {
      event.rejectDrop();
    }
  }

  final DragAndDropController outer;

}
