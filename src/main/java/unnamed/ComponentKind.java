package unnamed;

/** What the debugger does when a debug launch reaches the entry breakpoint of its main class. */
public enum ComponentKind {
	AUTOSTEP_ON, GO
}
