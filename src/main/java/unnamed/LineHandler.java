package unnamed;

/**
 * Runs the lines typed into a console (PanelController).
 */
public interface LineHandler {

	/** Runs a line (continued: more follows); returns whether it is done. */
	Node2 execute(String line, boolean continued, int lineIndex);
}
