package unnamed;

class AutoCompleteComboBox extends UndoComboBox implements EditableValue{
	private String prefix,matchedItem;
	/** should only contain Strings */
	public AutoCompleteComboBox() {}
	public void selectMatch(String input) {
		if (isEditable()) {
			setSelectedItem(input);
		}
		else {
			int index = 0;
			prefix = null; matchedItem = null;
			boolean found = false;
			for (int i = 0; i< getItemCount(); i++) {
				Object item = getItemAt(i);
				if (input.equals(item)) {
					setSelectedIndex(i);
					return;
				}
				else if (!found && ((String)item).startsWith(input)) {
					index = i; found = true;
				}
			}
			if (getItemCount() > 0) setSelectedIndex(index);
			if (found) {
				prefix = input;
				matchedItem = (String)getItemAt(index);
			}
		}
	}
	/** returns the typed prefix while the prefix-matched item is selected, else the selected item */
	public String setupActions() {
		String item = (String)getSelectedItem();
		if (matchedItem != null && item.equals(matchedItem)) {
			return prefix;
		}
		return item;
	}
	public void setValue2(Object s) {
		selectMatch((String)s);
	}
	public Object getValue3() {
		return setupActions();
	}
	/** maps editability to the enabled state; setEditableRaw sets the real flag */
	public void setEditable(boolean flag) {
		super.setEnabled(flag);
	}
	public void setEditableRaw(boolean flag) {
		super.setEditable(flag);
	}
}
