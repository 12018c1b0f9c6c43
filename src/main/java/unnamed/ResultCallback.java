package unnamed;

/**
 * Carries out the commands of a find panel (FindPanel) for the text it searches.
 */
public interface ResultCallback {

	/** Runs a button's command with the panel's find and replace texts and options. */
	void onResult(FindPanel panel, String command);

	/** Whether the text may be searched as plain text only (the panel then greys out its search type). */
	boolean isDone();
}
