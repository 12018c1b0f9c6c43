package solsavo.tool;

/** The file date test made before a command runs. */
public enum DateTestType {
	/** Test that the targets are up to date. */
	TARGETS,
	/** Test the sources, also in batch mode. */
	STRICT,
	/** Test the sources. */
	SOURCES
}
