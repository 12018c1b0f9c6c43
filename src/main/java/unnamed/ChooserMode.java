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

	static String getTitleSuffix(ChooserMode mode) {
		return mode.titleSuffix;
	}

	static String getTitle(ChooserMode mode) {
		return mode.title;
	}

	static String getApproveText(ChooserMode mode) {
		return mode.approveText;
	}

	static char getApproveMnemonic(ChooserMode mode) {
		return mode.approveMnemonic;
	}

	static String getApproveToolTip(ChooserMode mode) {
		return mode.approveToolTip;
	}

	static boolean isShowFilterCombo(ChooserMode mode) {
		return mode.showFilterCombo;
	}
}
