package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.util.EnumSet;

/**
 * The static dialogs of {@link MessageDialog} under the name the project and file code uses,
 * with the few shorter forms that code calls.
 */
public final class DialogUtil extends MessageDialog {

    private DialogUtil() {
        super((Frame) null, "", null, null, MessageType.INFORMATION, EnumSet.noneOf(DialogOption.class));
    }

    /** An error message under the warning title. */
    public static void showError(Component parent, String message) {
        showWarning(parent, message);
    }

    public static void showInfo(Component parent, String message) {
        showInformation(parent, message);
    }

    /** Asks with the buttons option1 (several separated by '~') and option2, the default. */
    public static DialogResult showOptions(Component parent, String message, String title,
                                           String option1, String option2) {
        return showConfirm(parent, message, title, option1, option2);
    }
}
