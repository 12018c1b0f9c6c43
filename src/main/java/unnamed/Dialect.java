package unnamed;

/**
 * The variant of the language a scanner reads: CSD plain source, CPG source whose tokens are
 * recorded for formatting (HighlightRecorder), EVAL and INFO* expressions typed in the debugger.
 */
public enum Dialect {
	CSD, CPG, EVAL, INFO, INFO2, INFO3
}
