package unnamed;

/**
 * An entry of an editable combo box: the text it puts into the box and the label the list
 * shows for it.
 */
class ComboItem2 {
	private final String value;
	private final String label;

	ComboItem2(String value, String label) {
		this.value = value;
		this.label = label;
	}

	String getLabel() {
		return label;
	}

	String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value;
	}
}
