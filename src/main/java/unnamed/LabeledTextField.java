package unnamed;

class LabeledTextField extends UndoableTextArea implements EditableValue {

    public LabeledTextField(int rows, int columns) {
        super(rows, columns);
    }

    public void setValue2(Object value) {
        String text = (String)value;
        setText(text);
    }

    public Object getValue3() {
        return getText();
    }
}
