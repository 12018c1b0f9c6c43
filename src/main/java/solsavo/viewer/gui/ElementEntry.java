package solsavo.viewer.gui;

import solsavo.viewer.jgrdi.Value;

class ElementEntry {
    String label;
    String typeName;
    String tooltip;
    String expression;
    String scope;
    String valueString;
    Value value;
    boolean nullValue;
    boolean editable;
    public boolean selected;

    ElementEntry() { }

    String getLabel() { return label; }
    void setLabel(String label) { this.label = label; }
    void setTypeName(String typeName) { this.typeName = typeName; }
    String getTooltip() { return tooltip; }
    void setTooltip(String tooltip) { this.tooltip = tooltip; }
    String getExpression() { return expression; }
    void setExpression(String expression) { this.expression = expression; }
    String getScope() { return scope; }
    void setScope(String scope) { this.scope = scope; }
    String getValueString() { return valueString; }
    void setValueString(String valueString) { this.valueString = valueString; }
    Value getValue() { return value; }
    void setValue(Value value) { this.value = value; }
    boolean isNull() { return nullValue; }
    void setNull(boolean nullValue) { this.nullValue = nullValue; }
    boolean isEditable() { return editable; }
    void setEditable(boolean editable) { this.editable = editable; }
}
