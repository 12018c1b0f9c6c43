package unnamed;

/**
 * What a closed {@link MessageDialog} hands back: the index and text of the chosen button
 * ({@link MessageDialog#NO_SELECTION} and null when it was closed without one), the state of
 * its "don't show again" check box and the text typed into its input field.
 */
public class DialogResult {
    private final int buttonIndex;
    private final String choice;
    private final boolean dontShowAgain;
    private final String inputText;

    public DialogResult(int buttonIndex, String choice, boolean dontShowAgain, String inputText) {
        this.buttonIndex = buttonIndex;
        this.choice = choice;
        this.dontShowAgain = dontShowAgain;
        this.inputText = inputText;
    }

    public int getButtonIndex() {
        return buttonIndex;
    }

    public int getChoice() {
        return buttonIndex;
    }

    public int getResult() {
        return buttonIndex;
    }

    public int getOption() {
        return buttonIndex;
    }

    public int getSelectedIndex() {
        return buttonIndex;
    }

    /** The text of the chosen button. */
    public String getSelection() {
        return choice;
    }

    public boolean isDontShowAgainChecked() {
        return dontShowAgain;
    }

    public static String getInputText(DialogResult result) {
        return result.inputText;
    }
}
