package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DeleteKeyListener extends KeyAdapter {
	final FileChooserPanel2 owner;

	DeleteKeyListener(FileChooserPanel2 owner) {
		this.owner = owner;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		int keyCode = e.getKeyCode();
		if (keyCode == KeyEvent.VK_DELETE) {
			owner.notifySelectionChanged(owner.getSelectedEntries());
		}
	}
}
