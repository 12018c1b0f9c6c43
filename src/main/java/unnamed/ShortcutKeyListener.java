package unnamed;

import java.awt.event.KeyEvent;

public class ShortcutKeyListener extends HandCursorRowListener {
	final DropRejectingTextPane pane;
	
	public ShortcutKeyListener(DropRejectingTextPane paneIn, boolean flag) {
		super(paneIn, flag);
		pane = paneIn;
	}

	@Override
	public void keyPressed(KeyEvent keyevent) {
		int i = keyevent.getKeyCode();
		// navigation and modifier keys keep the default handling
		if(i == 65488 || i == KeyEvent.VK_F9 || i == 65485
				|| i == KeyEvent.VK_UP || i == KeyEvent.VK_DOWN
				|| i == KeyEvent.VK_LEFT || i == KeyEvent.VK_RIGHT
				|| i == KeyEvent.VK_PAGE_UP || i == KeyEvent.VK_PAGE_DOWN
				|| i == KeyEvent.VK_HOME || i == KeyEvent.VK_END
				|| i == KeyEvent.VK_SHIFT || i == KeyEvent.VK_CONTROL) {
			 super.keyPressed(keyevent);
			 return;
		 }
		int j = keyevent.getModifiers();
		if((j & SwingWindowUtils.menuShortcutKeyMask) != 0 && i == KeyEvent.VK_C)
			pane.copySelection();
		boolean flag = (j & KeyEvent.SHIFT_MASK) != 0;
		boolean flag1 = (j & KeyEvent.CTRL_MASK) != 0;
		boolean flag2 = (j & KeyEvent.ALT_MASK) != 0;
		if(i == KeyEvent.VK_F7) {
			if(flag1)
				pane.handleCtrlF7();
			else
				pane.handleF7(flag);
			keyevent.consume();
		}
	}

	@Override
	public void keyTyped(KeyEvent keyevent) {
	}
}
