package unnamed;

class ResultForwarder implements StringListener {
	final InvocationPickerDialog dialog;

	ResultForwarder(InvocationPickerDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public void valueChanged(String script) {
		dialog.onResult(script);
	}
}
