package unnamed;

/** Why the debugger holds a thread suspended. */
enum SuspendReason {
	NOT_SUSPENDED_BY_EVENT, AT_BREAKPOINT, AT_WATCHPOINT, AT_STEP, SUSPENDED_AT_START
}
