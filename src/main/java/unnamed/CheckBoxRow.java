package unnamed;

import javax.swing.JCheckBox;

class CheckBoxRow {

	/**
	 * The index of the option.
	 */
	private int index;

	/**
	 * The text to display.
	 */
	private String label;

	/**
	 * The check box for this option.
	 */
	private JCheckBox checkBox;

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
