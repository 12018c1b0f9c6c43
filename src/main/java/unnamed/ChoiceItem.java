package unnamed;

/**
 * An entry of a choice box: the value it stands for and the label it shows.
 */
class ChoiceItem {
	final int value;
	final String label;

	ChoiceItem(int value, String label) {
		this.value = value;
		this.label = label;
	}

	public String toString() {
		return label;
	}
}
