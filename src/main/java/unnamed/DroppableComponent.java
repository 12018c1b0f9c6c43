package unnamed;

import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;

/**
 * An input field with drop target capability.
 */
public class DroppableComponent extends UndoableTextField
{
	public DroppableComponent()
	{
		super();
		DropTargetListener dtl = new DropTargetHandler(new TextEditListener(this));
		new DropTarget(this, dtl); 
	}
}
