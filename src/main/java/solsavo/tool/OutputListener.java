package solsavo.tool;

/** Receives the output of a command started by a tool, one line at a time. */
public interface OutputListener {

	/** Invoked for each line the command writes. */
	void processLine(String line);
}
