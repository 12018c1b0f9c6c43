/*
 * Bundles a list view's labels, element data, origin and counts.
 */
package solsavo.viewer.presentation;

import java.util.Map;

class ViewState {
	Map labels;
	BasicPresentationListView.ElementData[] elements;
	int origin;
	int elementCount;
	int totalCount;
}
