package unnamed;

import javax.swing.JCheckBox;

class CheckBoxEditor extends JCheckBox
	implements EditableValue
{
	public CheckBoxEditor(String label) {
		super(label);
	}

	public void setValue2(Object newValue)
	{
		setSelected(((BitValue)newValue).getValue());
	}
	public Object getValue3()
	{
		return new BitValue(isSelected());
	}
	public void setEditable(boolean editable)
	{
		setEnabled(editable);
	}
}
