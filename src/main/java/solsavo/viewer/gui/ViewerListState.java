package solsavo.viewer.gui;

import java.util.List;

class ViewerListState {
    List items;
    String key;
    int index;

    ViewerListState() { }
}
