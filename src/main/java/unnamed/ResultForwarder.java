package unnamed;

class ResultForwarder implements MessageSink {
	final InvocationPickerDialog dialog;

	ResultForwarder(InvocationPickerDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public void forward(String script) {
		InvocationPickerDialog.onResult(dialog, script);
	}
}
