package unnamed;

import javax.swing.JCheckBox;

class CheckBoxRow {

	/**
	 * The index of the option.
	 */
	int index;

	/**
	 * The text to display.
	 */
	String label;

	/**
	 * The check box for this option.
	 */
	JCheckBox checkBox;

	/**
	 * Constructor.
	 * 
	 * @param index the index of the option
	 * @param label the text to display
	 */
	public CheckBoxRow(int index, String label) {
		this.index = index;
		this.label = label;
	}
}
