package unnamed;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Renders the placeholder item shown in the combo box itself with the
 * owner's editor component and delegates all other items to the combo
 * box's own renderer                                                         */
class ComboBoxRenderer implements ListCellRenderer {

	final ColorComboBox owner;
	
	
	private static String emptyText;
	
	static {
		
		emptyText = xorDecode(toXorChars(""));
	
	}
	
	
	ComboBoxRenderer(final ColorComboBox owner) {
		this.owner = owner;
	}
	
	
	public Component getListCellRendererComponent(
			final JList list, final Object value, final int index, 
			final boolean isSelected, final boolean cellHasFocus ) {

		// The placeholder (or no value) shown outside the list is rendered
		// as the editor component
		if (index < 0 && (value == null || emptyText.equals(value))) {
			return owner.editorComponent;

		// Other items use the combo box's own renderer
		} else {
			return owner.combo.getRenderer().getListCellRendererComponent(
					list, value, index, isSelected, cellHasFocus         );
		}
	}

private static char[] toXorChars(String s) {
char[] data = s.toCharArray();
if(data.length == 1) data[0] = (char) (data[0] ^ 'z');
return data;
}

private static String xorDecode(char[] data) {
for(int x = 0, len = data.length; x < len; x++) {
	char c = data[x];
	switch(x % 5) {
		case 0: c = (char) (c ^ 10); break;
		case 1: c = (char) (c ^ 49); break;
		case 2: c = (char) (c ^ 80); break;
		case 3: c = (char) (c ^ 73); break;
		default: c = (char) (c ^ 'z');
	}
	data[x] = c;
}
return new String(data).intern();
}


}
