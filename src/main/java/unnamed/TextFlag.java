package unnamed;

/**
 * How an editor's text is taken out (DocumentProvider.getText): with folded lines unfolded, with
 * the structure diagram's control characters stripped, with fixed (protected) text left out.
 */
public enum TextFlag {
	FOLDED, STRIP_CSD, STRIP_FIXED
}
