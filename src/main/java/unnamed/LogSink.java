package unnamed;

 class LogSink implements StateHandler {
	
	final DocumentFrame frame;
	
	LogSink(DocumentFrame frame) {
		this.frame = frame;
	}
	
	public void onStart() {
		BusyCursor.showWaitCursor();
	}
	
	public void onStop() {
		BusyCursor.hideWaitCursor();
	}
	
	public void onMessage(String text) {
		MainFrame.printToConsoleFlush(text + '\n', null, 0);
	}
}
