package solsavo.viewer.gui;

import java.util.List;

class ViewerListState {
    List items;
    String key;
    int index;

    ViewerListState() { }

    List getComboOptions() { return items; }
    String getComboKey() { return key; }
    void setComboOptions(List items, String key) {
        this.items = items;
        this.key = key;
    }
    int getSelectedIndex() { return index; }
    void setSelectedIndex(int index) { this.index = index; }
}
