package solsavo.viewer.gui;

import solsavo.viewer.jgrdi.Value;

class ElementEntry {
    String label;
    String typeName;
    String declaredType;
    String expression;
    String scope;
    String viewerName;
    Value value;
    boolean expandable;
    boolean editable;
    public boolean selected;

    ElementEntry() { }
}
