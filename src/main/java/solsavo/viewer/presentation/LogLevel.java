package solsavo.viewer.presentation;

class LogLevel {
	public NodeRef start;
	public NodeRef end;
	private boolean dirty;
	private Integer level;
}
