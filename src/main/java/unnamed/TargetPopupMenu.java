package unnamed;

import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class TargetPopupMenu extends JPopupMenu {

	Object target;

	public TargetPopupMenu(Object[] items, ActionListener listener) {
		AutoMnemonicMenu.populate(this, items, listener);
	}

	public TargetPopupMenu(Object item, ActionListener listener) {
		AutoMnemonicMenu.populate(this, new Object[]{item}, listener);
	}

	@Override
	public void setVisible(boolean b) {
		super.setVisible(b);
		if (!b) {
			SwingUtilities.invokeLater(new ClearSourceTask(this));
		}
	}

	public void setTarget(Object target) {
		this.target = target;
	}

	public Object getTarget() {
		return target;
	}
}
