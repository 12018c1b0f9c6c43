package solsavo.viewer.presentation;

import java.util.Map;

class GuiUpdateRunnable implements Runnable {

    final int first;
    final BasicPresentationListView.ElementData[] displayElements;
    final Map markers;
    final int len;
    final boolean isObjectList;
    final PresentationListView view;


    /**
     * Constructor
     *
     * @param view                which instance of PresentationListView to execute in
     * @param first               index of the first element to display
     * @param displayElements     list of element data to use to generate gui updates
     * @param markers             a map of markers
     * @param len                 the list length
     * @param isObjectList        set to true if the list contains objects
     */
    GuiUpdateRunnable(PresentationListView view,
                      int first,
                      BasicPresentationListView.ElementData[] displayElements,
                      Map markers,
                      int len,
                      boolean isObjectList) {
        this.view = view;
        this.first = first;
        this.displayElements = displayElements;
        this.markers = markers;
        this.len = len;
        this.isObjectList = isObjectList;
    }


    public void run() {
        view.updateGui(first, displayElements, markers, len, isObjectList);
    }
}
