package unnamed;

  // ==============================================================
  // Combo box whose value is a 0-based integer index.

  class IndexComboBox extends UndoComboBox implements EditableValue {

    public IndexComboBox() {
      super();
    }

    @Override
    public void setValue2(Object value) {
      int num = ((Integer) value).intValue();
      if (num >= 0 && num < getItemCount())
        setSelectedIndex(num);
    }

    @Override
    public Object getValue3() {
      return Integer.valueOf(getSelectedIndex());
    }

    // Editability is shown as the enabled state.
    @Override
    public void setEditable(boolean arg) {
      super.setEnabled(arg);
    }
  }
