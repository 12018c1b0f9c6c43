package unnamed;

/** The purpose a file chooser is opened for; it sets the chooser's title around the subject,
 *  its approve button and whether the filter combo shows. The texts are blank, like the
 *  program's other hidden labels.
 */
public enum ChooserMode {
	SAVE(true, ""), OPEN(false, ""), CHOOSE(false, ""), CHOOSE_EXT(true, ""), SEARCH(false, null), NEW(true, ""),
	ADD(false, ""), TEST(false, null), TESTSI(false, ""), COMPARE(false, null);

	/** Text after the subject in the title; null for a title without the subject. */
	private final String titleSuffix;
	/** The title, or the text in front of the subject. */
	private final String title = "";
	private final String approveText = "";
	private final char approveMnemonic = 0;
	private final String approveToolTip = "";
	private final boolean showFilterCombo;

	private ChooserMode(boolean showFilterCombo, String titleSuffix) {
		this.showFilterCombo = showFilterCombo;
		this.titleSuffix = titleSuffix;
	}

	static String _access$600(ChooserMode mode) {
		return mode.titleSuffix;
	}

	static String _access$700(ChooserMode mode) {
		return mode.title;
	}

	static String _access$800(ChooserMode mode) {
		return mode.approveText;
	}

	static char _access$900(ChooserMode mode) {
		return mode.approveMnemonic;
	}

	static String _access$1000(ChooserMode mode) {
		return mode.approveToolTip;
	}

	static boolean _access$1100(ChooserMode mode) {
		return mode.showFilterCombo;
	}
}
