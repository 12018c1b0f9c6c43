package solsavo.tool;

/** The kind of command a tool runs. */
public enum ExecType {
	COMPILE, RUN, DEBUG
}
