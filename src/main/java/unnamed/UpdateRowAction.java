package unnamed;

/** Adds or removes the breakpoints of one source line in the debugged program. */
class UpdateRowAction implements AddAttempt {
	final BreakpointManager manager;
	final String className;
	final int line;
	final boolean add;

	UpdateRowAction(BreakpointManager manager, String className, int line, boolean add) {
		this.manager = manager;
		this.className = className;
		this.line = line;
		this.add = add;
	}

	public boolean attempt() {
		manager.updateBreakpointsAt(className, line, add);
		return true;
	}
}
