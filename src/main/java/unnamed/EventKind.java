package unnamed;

/** What a change event of the thread tree is about. */
public enum EventKind {
	STATE, SELECTION, THREADS
}
