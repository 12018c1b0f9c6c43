package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * If a checkbox is toggled or an item is selected, apply the font.
 */
class CheckBoxListener implements ItemListener {
	// outer class this is linked to.
	final OptionsPanel optionsPanel;
	
	/**
	 * Instantiate a checkbox listener, given a reference
	 * to the object the checkbox is associated with.
	 * 
	 * @param optionsPanel The object this checkbox is associated with.
	 */
	CheckBoxListener(OptionsPanel optionsPanel) {
		this.optionsPanel = optionsPanel;
	}
	
	/**
	 * Receives an event, filters out unwanted ones, and
	 *  then applies the font.
	 * 
	 * @param e An ItemEvent (from AWT)
	 */
	public void itemStateChanged(ItemEvent e) {
		// May be either a checkbox, or another item source.
		if ((e.getSource() instanceof JCheckBox)
				|| (e.getStateChange() == ItemEvent.SELECTED)) {
			optionsPanel.applyFont();             
		}
	}
}
