package unnamed;

/** An entry of a combo box that names an access context; its key is its position in the list. */
class ContextLabel {
	private final String text;
	private final int key;

	ContextLabel(String text, int key) {
		this.text = text;
		this.key = key;
	}

	public int key() {
		return key;
	}

	@Override
	public String toString() {
		return text;
	}
}
