package solsavo.viewer.presentation;

import solsavo.viewer.jgrdi.Value;

/** The array a tree view shows above its tree, such as the array a heap is stored in. */
class ArrayData implements PresentationElement.ArrayInfo {
	/** Name of the array field, or null. */
	String fieldName;
	/** Value of the array field, or null. */
	Value fieldValue;
	/** One of PresentationElement's ADT_ constants. */
	int type;
	/** The elements shown; the last stands for the ones left out when continued is set. */
	ArrayElementData[] elementData;
	boolean continued;

	public String getFieldName() {
		return fieldName;
	}

	public Value getFieldValue() {
		return fieldValue;
	}

	public int getType() {
		return type;
	}

	public PresentationElement.ArrayElementInfo[] getElementData() {
		return elementData;
	}

	public boolean isContinued() {
		return continued;
	}
}
