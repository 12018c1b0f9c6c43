/*
 * A menu item that a bit mask can hide. setOffset hides and disables it when the offset shares no
 * bit with the mask, and setSpacing and getSpacing write and read that mask. A hidden item reports
 * a zero preferred size, so it takes no room in its menu.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class ActionMenuItem extends JMenuItem implements SpacingAccessor {
	// setOffsetで与えられたビットがマスクと一つも重ならないとき
	// メニューは非表示かつ無効になる
	private int mask;
	private boolean hidden;

	public ActionMenuItem(String text) {
		// 0xffff matches any offset with a bit among the low sixteen; for example, offset 0x0002
		// keeps the item shown.
		this(0xffff, text, (char)0, null, 0, 0, null);
	}
	
	public ActionMenuItem(String text, char mnemonic) {
		this(0xffff, text, mnemonic, null, 0, 0, null);
	}

	public ActionMenuItem(int mask, String text) {
		this(mask, text, (char)0, null, 0, 0, null);
	}

	public ActionMenuItem(String text, String actionCommand) {
		this(0xffff, text, (char)0, null, 0, 0, actionCommand);
	}

	public ActionMenuItem(int mask, String text, char mnemonic, String toolTipText, int acceleratorKey, int acceleratorMask, String actionCommand) {
		super(text);
		this.mask = mask;
		if (mnemonic != 0)
			setMnemonic(mnemonic);
		if (toolTipText != null)
			setToolTipText(toolTipText);
		// A key code of zero or less sets no accelerator.
		if (acceleratorKey > 0)
			setAccelerator(KeyStroke.getKeyStroke(acceleratorKey, acceleratorMask));
		if (actionCommand != null)
			setActionCommand(actionCommand);
	}
	
	public void setSpacing(int spacing) {
		mask = spacing;
	}

	public int getSpacing() {
		return mask;
	}

	public void setOffset(int offset) {
		hidden = (offset & mask) == 0;
	}

	@Override
	public boolean isVisible() {
	    return !hidden && super.isVisible();
	}
	
	@Override
	public boolean isEnabled() {
	    return !hidden && super.isEnabled();
	}
	
	@Override
	public Dimension getPreferredSize() {
		return isVisible() ? super.getPreferredSize() : new Dimension(0, 0);
	}
}
