package unnamed;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JTextField;

public class DirectoryComboBox extends ClassComboBox {
	private int maxItems = 10;
	private int maxItemLength = 40;
	// number of fixed entries kept at the end of the list
	private int fixedCount;
	private static String propertyKey = xorToString(xorToChars(""));

	public DirectoryComboBox(boolean addEmpty) {
		super();
		setEditable(true);
		if (addEmpty)
			addItem("");
	}

	public DirectoryComboBox(int maxItemLength, int maxItems, boolean addEmpty) {
		this(maxItemLength, maxItems, addEmpty, null);
	}

	public DirectoryComboBox(int maxItemLength, int maxItems, boolean addEmpty, String[] history) {
		this(addEmpty);

		this.maxItemLength = maxItemLength;
		this.maxItems = maxItems;

		int rows = Math.max(this.maxItems, 10);
		setMaximumRowCount(rows);
		if (history != null) {
			fixedCount = Math.min(history.length, maxItems / 2);
			for (int i = 0; i < fixedCount; i++) {
				addItem(history[i]);
			}
		}
	}

	@Override
	public void updateUI() {
		super.updateUI();
		ComboBoxEditor editor = getEditor();
		JTextField editorComponent = (JTextField)editor.getEditorComponent();
		editorComponent.getDocument().putProperty(
				propertyKey,
				Boolean.FALSE);
	}

	public void saveEditorItem() {
		ComboBoxEditor editor = getEditor();
		String item = (String)editor.getItem();
		if (item == null) {
			return;
		}

		DefaultComboBoxModel model = (DefaultComboBoxModel)getModel();
		int index = model.getIndexOf(item);
		int count = getItemCount();
		if (index < 0) {
			if (item.length() < maxItemLength && item.length() > 0) {
				if (count >= maxItems) {
					removeItemAt(count - 1 - fixedCount);
				}
				insertItemAt(item, 0);
			}
		} else if (index != 0 && index < count - fixedCount) {
			Object top = getItemAt(index);
			removeItemAt(index);
			insertItemAt(top, 0);
		}
		setSelectedItem(item);
	}

	public String getEditorText() {
		ComboBoxEditor editor = getEditor();
		String obj = (String)editor.getItem();
		return (obj == null) ? "" : obj;
	}

	public void setEditorText(String str) {
		ComboBoxEditor editor = getEditor();
		editor.setItem(str);
	}

	public String[] getHistory() {
		int count = getItemCount();
		String[] arr = new String[count - fixedCount];
		for (int i = 0; i < count - fixedCount; i++) {
			arr[i] = (String)getItemAt(i);
		}
		return arr;
	}

	public void setHistory(String[] arr) {
		int length = 0;
		if (arr != null) {
			length = Math.min(arr.length, maxItems - fixedCount);
		}
		int count = getItemCount();
		int itemsToRemove = Math.max(count + length - maxItems, 0);
		for (int i = 0; i < itemsToRemove; i++) {
			removeItemAt(0);
		}
		for (int i = 0; i < length; i++) {
			insertItemAt(arr[i], i);
		}
	}

	public void setFixedItems(String[] arr) {
		int count = getItemCount() - fixedCount;
		for (int i = 0; i < fixedCount; i++) {
			removeItemAt(count);
		}
		int length = Math.min(arr.length, maxItems / 2);
		for (int i = 0; i < length; i++) {
			addItem(arr[i]);
		}
		fixedCount = length;
	}

	private static char[] xorToChars(String chs) {
		char[] chs2 = chs.toCharArray();
		if (chs2.length == 1) {
			chs2[0] ^= 66;
		}
		return chs2;
	}

	private static String xorToString(char[] chs) {
		for (int i = 0; i < chs.length; i++) {
			chs[i] ^= (new char[] {'Z', 'B', 11, 6, 'B'}[i % 5]);
		}
		return new String(chs).intern();
	}
}
