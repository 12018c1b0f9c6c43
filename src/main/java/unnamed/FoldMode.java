package unnamed;

/**
 * What a search does with folded text: unfolds it, stops at it, or skips it.
 */
public enum FoldMode {
	UNFOLD, STOP, SKIP
}
