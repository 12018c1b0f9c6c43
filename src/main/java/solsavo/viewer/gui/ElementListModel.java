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

    List getEntries() { return entries; }
    void setEntries(List entries) { this.entries = entries; }
    String getTitle() { return title; }
    void setTitle(String title) { this.title = title; }
    Value getValue() { return value; }
    void setValue(Value value) { this.value = value; }
    boolean isLoaded() { return loaded; }
    void setLoaded(boolean loaded) { this.loaded = loaded; }
    Map getValueMap() { return valueMap; }
    void setValueMap(Map valueMap) { this.valueMap = valueMap; }
}
