package unnamed;

class StringListenerAdapter implements StringListener {
	StringListenerAdapter(ParamDialog dialog) {
		this.dialog = dialog;
	}

	public void valueChanged(String inString) {
		dialog.onResult(inString);
	}

	final ParamDialog dialog;
}
