package solsavo.viewer.presentation;

import solsavo.viewer.jgrdi.Value;

/** One element of the array a tree view shows: its text, its value and the tree node it holds. */
class ArrayElementData implements PresentationElement.ArrayElementInfo {
	private final String text;
	private final Value value;
	private final Value nodeValue;

	ArrayElementData(String text, Value value, Value nodeValue) {
		this.text = text;
		this.value = value;
		this.nodeValue = nodeValue;
	}

	public String getText() {
		return text;
	}

	public Value getValue() {
		return value;
	}

	public Value getNodeValue() {
		return nodeValue;
	}
}
