package unnamed;

/** How the result of an evaluation in the interactions pane is shown. */
public enum OutputFlag {
	IS_ERROR, IS_VOID, CONTINUED
}
