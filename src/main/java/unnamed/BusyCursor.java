package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.RootPaneContainer;

// This trivial class handles the setting of the cursor for long operations by bracketing
// the cursor setting for return.
public final class BusyCursor {
	private static int depth = 0;

	private BusyCursor() { }

	// Put up the wait cursors.
	public static void showWaitCursor()
	{
		depth++;
		if (depth > 1) return;
		Cursor cur = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
		applyCursor(cur, true);
	}

	// Put the normal mouse pointer back.
	public static void hideWaitCursor()
	{
		depth--;
		if (depth >  0) return;
		Cursor cur = Cursor.getDefaultCursor();
		applyCursor(cur, false);
	}

	// Reset the wait cursor no matter what.
	public static void resetWaitCursor()
	{
		Cursor cur = Cursor.getDefaultCursor();
		applyCursor(cur, false);
		depth = 0;
	}

	// Return the appropriate cursor.
	public static Cursor getWaitCursor()
	{
		Cursor cur;
		if (depth > 0) cur = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR); else cur = null;
		return cur;
	}

	// Do an exhaustive job of setting the cursor on every frame, owned window and glass pane.
	private static void applyCursor(Cursor cur, boolean turningOn)
	{
		Frame frames[] = Frame.getFrames();
		for (int i = 0; i < frames.length; i++) {
			// If this frame has a glass pane in it.
			if (frames[i] instanceof RootPaneContainer) {
				RootPaneContainer container = (RootPaneContainer)frames[i];
				Component glass = container.getGlassPane();
				glass.setCursor(cur);
				glass.setVisible(turningOn);
			}

			frames[i].setCursor(cur);

			// now set the owned windows.
			Window[] subwins = frames[i].getOwnedWindows();
			for (int j = 0; j < subwins.length; j++) {
				// If this window has a glass pane in it.
				if (subwins[j] instanceof RootPaneContainer) {
					RootPaneContainer container = (RootPaneContainer)subwins[j];
					Component glass = container.getGlassPane();
					glass.setCursor(cur);
					glass.setVisible(turningOn);
				}

				subwins[j].setCursor(cur);
			}
		}
		// Flush pending display updates.
		Toolkit.getDefaultToolkit().sync();
	}
}
