package unnamed;

/**
 * The editable combo box with a history of {@link DirectoryComboBox} under the name most
 * dialogs use for it.
 */
public class HistoryComboBox extends DirectoryComboBox {

	public HistoryComboBox(boolean addEmpty) {
		super(addEmpty);
	}

	public HistoryComboBox(int maxItemLength, int maxItems, boolean addEmpty) {
		super(maxItemLength, maxItems, addEmpty);
	}

	public HistoryComboBox(int maxItemLength, int maxItems, boolean addEmpty, String[] history) {
		super(maxItemLength, maxItems, addEmpty, history);
	}
}
