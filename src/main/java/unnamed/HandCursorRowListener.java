package unnamed;

import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

public class HandCursorRowListener extends EditorViewport
{
	final ActionGroup group;
	public HandCursorRowListener(ActionGroup group, boolean doubleWidth)
	{
		super(group, doubleWidth);
		this.group = group;
	}

@Override
public void mouseClicked(MouseEvent e)
	{
		super.mouseClicked (e);
		
		int x = e.getX();
		int y = e.getY();
		int modifiers = e.getModifiers();
		if (e.getClickCount() != 1 || (modifiers & InputEvent.BUTTON1_MASK) == 0)
			return;

		if (x < viewBounds.x)
			return;

		int line = yToLine (y, false);
		if (line >= 0 && line < group.getRowCount())
		{
			int listener = 0;
			for (int n = 0; n < group.listenerCount; ++n)
			{
				if (group.listeners[n] == this)
				{
					listener = n;
					break;
				}
			}

			int col = columnAtX(x, line, false);
			if (!group.isHandled (line, col))
			{
				group.handleAt (line, listener, col);
			}
		}
	}
	
	@Override
	protected void updateCursor (int x, int y, int modifiers)
	{
		if (x >= viewBounds.x)
		{
			int line = yToLine (y, false);
			if (line >= 0 && line < group.getRowCount())
			{
				int col = columnAtX (x, line, false);
				Hit hit = group.hits[line];
				// the low five bits hold the character type
				if ((hit.flags [col] & 0x1f) == 12)
				{
					canvas.setCursor (
						Cursor.getPredefinedCursor (Cursor.HAND_CURSOR)
						);
					return;
				}
			}
		}
		super.updateCursor (x, y, modifiers);
	}

}
