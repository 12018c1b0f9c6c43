package solsavo.viewer.presentation;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ItemSelectMouseListener
        extends MouseAdapter {
    final BasicPresentationListView view;

    ItemSelectMouseListener(BasicPresentationListView view) {
        this.view = view;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        ViewState state = view.viewState;
        if (state == null) {
            return;
        }
        view.selIndex = -1;
        int y = e.getY();
        int x = e.getX();
        int displayIndex;
        if (view.showVertical()) {
            displayIndex =
                    (y - view.originX - view.elements.getEdge() / 2) /
                            view.elements.getElementHeight();
        } else {
            displayIndex =
                    (x - view.originX - view.elements.getEdge() / 2) /
                            view.elements.getElementWidth();
        }
        if (view.showReversed()) {
            displayIndex = state.totalCount - 1 - displayIndex; // the elements are drawn from the other end
        }
        if (displayIndex >= 0 &&
                displayIndex < state.totalCount) {
            Rectangle rect = view.getElementRect(displayIndex);
            int index = displayIndex - state.origin;
            if (index < 0 ||
                    index >= state.elementCount) {
                return;
            }
            boolean isListElement = state.elements[index] != null &&
                    state.elements[index].expandable;
            int selMode = view.elements.getItemContainingPoint(rect, isListElement, x, y);
            if (selMode != -2) {
                view.selIndex = displayIndex;
                view.selType =
                        (view.linked && selMode == -1) ? 1 : 0;
            }
        }

        view.configure();
    }
}
