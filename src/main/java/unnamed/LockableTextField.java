package unnamed;

class LockableTextField extends UndoableTextField
implements EditableValue
 {

	public LockableTextField() {
		super();
	}

	public LockableTextField(int n) {
		super(n);

	}

	public LockableTextField(int n, boolean editable) {
		super(n);
		readOnly = !editable;
		if (readOnly) {
			super.setEditable(false);
		}
	}

	public void setValue2(Object obj) {
		setText((String) obj);
	}

	public Object getValue3() {
		return getText();
	}

	/**
	 * Ignored when the field was created read-only.
	 */
	@Override
	public void setEditable(boolean b) {
		if (!readOnly) {
			super.setEditable(b);
		}
	}

	protected boolean readOnly;
}
