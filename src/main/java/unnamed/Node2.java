package unnamed;

/**
 * What became of a line a console handed to its command handler: done, done later (input waits),
 * or to be continued by the next line.
 */
public enum Node2 {
	DONE, LATER, CONTINUED
}
