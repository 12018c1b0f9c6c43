package unnamed;

import javax.swing.JList;

/**
	Renders list cells, showing the label of ComboItem2 values.
*/

public class LabelListCellRenderer extends javax.swing.DefaultListCellRenderer
{
	@Override
	public java.awt.Component getListCellRendererComponent(
		JList fifth,
		Object value,
		int lastIndex,
		boolean fourth,
		boolean third)
	{
		super.getListCellRendererComponent(fifth, value, lastIndex, fourth, third);

		if (value instanceof ComboItem2) {
			String str=((ComboItem2)value).getLabel();
			setText(str);
		}

		return this;
	}
}
