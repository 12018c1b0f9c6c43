package solsavo.viewer.gui;

import java.util.List;
import java.util.Map;

import solsavo.viewer.jgrdi.Value;

class ElementListModel {
    List entries;
    String title;
    Value value;
    boolean loaded;
    Map valueMap;

    ElementListModel() { }
}
