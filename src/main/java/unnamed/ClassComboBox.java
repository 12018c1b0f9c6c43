package unnamed;

import javax.swing.JComboBox;

/**
 * The plain combo box the program's dialogs build on.
 */
public class ClassComboBox extends JComboBox {

	public ClassComboBox() {
		super();
	}
}
