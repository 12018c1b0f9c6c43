package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

/**
 * Shows the owner's popup menu below the component that fired the action.
 */
class PopupMenuListener implements ActionListener {

	final FileChooserPanel2 owner;

	PopupMenuListener(FileChooserPanel2 owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		Component button = (Component) event.getSource();
		Dimension size = button.getSize();
		JPopupMenu menu = owner.contextMenu;
		menu.show(button, 0, size.height);
	}
}
