package solsavo.viewer.presentation;

import java.util.Map;

class ElementTable {
	private Map lookup;
	private BasicPresentationListView.ElementData[] elements;
	private int capacity;
	private int count;
	private int size;
}
