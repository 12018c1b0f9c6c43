package unnamed;

/** Which part of a slanted stroke pattern is drawn: all of it, or a shifted part. */
public enum ParseOptions {
	FULL, TASK_MIDDLE
}
