package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.EnumSet;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import solsavo.tool.SolsaVoDialog;

/**
 * A modal message dialog with up to two buttons.
 */

public class MessageDialog extends SolsaVoDialog {
    public static final int NO_SELECTION = 0xffff;
    private static Window defaultOwner;

    GBLPanel.ButtonPanel buttonPanel;
    WrappingTextPanel messageLabel;
    private JTextField inputField;
    private JCheckBox dontShowAgainCheck;

    int result = NO_SELECTION;
    String choice = S3;

    /**
     * Constructs a message dialog owned by a frame.
     */
    public MessageDialog(Frame frame, String message, String option1, String option2, MessageType type,
                         EnumSet dialogOptions) {
        super(frame);
        buildLayout(message, option1, option2, type, dialogOptions);
    }

    /**
     * Constructs a message dialog owned by a dialog.
     */
    public MessageDialog(Dialog dialog, String message, String option1, String option2, MessageType type,
                         EnumSet dialogOptions) {
        super(dialog);
        buildLayout(message, option1, option2, type, dialogOptions);
    }

    /**
     * Convenience method for all static show*() methods.
     */
    private static MessageDialog createDialog2(Component parent, String title, String message, String option1,
                                               String option2, MessageType type, EnumSet dialogOptions) {
        Window owner;
        if ((parent == null) || (parent instanceof Window))
            owner = (Window) parent;
        else
            owner = SwingUtilities.getWindowAncestor(parent);

        MessageDialog dialog;
        if ((owner == null) || (owner instanceof Frame))
            dialog = new MessageDialog((Frame) owner, message, option1, option2, type, dialogOptions);
        else if (owner instanceof Dialog)
            dialog = new MessageDialog((Dialog) owner, message, option1, option2, type, dialogOptions);
        else
            dialog = new MessageDialog((Frame) null, message, option1, option2, type, dialogOptions);
        dialog.setModal(true);
        dialog.setAlwaysOnTop(true);
        dialog.setTitle(title);
        return dialog;
    }


    /////////////////////////////////////////////////
    ////  DIALOGRESULT SHOW* METHODS  ////
    /////////////////////////////////////////////////

    public static DialogResult showConfirm(Component parent, String message, String title,
                                                         String option1, String option2) {
        return showDialog(parent, message, title, option1, option2,
            MessageType.QUESTION, EnumSet.noneOf(DialogOption.class));
    }

    public static DialogResult showDialog(Component parent, String message, String title,
                                          String option1, String option2, MessageType type, EnumSet dialogOptions) {
        MessageDialog dialog = createDialog2(parent, title, message, option1, option2, type, dialogOptions);
        dialog.pack();
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);  // modal, returns after dialog is closed
        DialogResult res = dialog.getResult();
        dialog.dispose();
        return res;
    }

    public static String showInput(Component parent, String message, String title) {
        DialogResult res = showOptionDialog(parent, message, title, null, EnumSet.noneOf(DialogOption.class));
        if (res.getButtonIndex() != 0)
            return null;
        return DialogResult.getInputText(res);
    }

    public static DialogResult showOptionDialog(Component parent, String message, String title,
                                                String initialText, EnumSet dialogOptions) {
        dialogOptions.add(DialogOption.WANTS_INPUT);
        MessageDialog dialog = createDialog2(parent, title, message,
            S11, S10, MessageType.QUESTION, dialogOptions);
        dialog.pack();
        dialog.pack();
        dialog.inputField.requestFocusInWindow();
        if (initialText != null)
            dialog.inputField.setText(initialText);
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);  // modal, returns after dialog is closed
        return dialog.getResult();
    }


    /////////////////////////////////////////////////
    ////  OTHER SHOW* METHODS  ////
    /////////////////////////////////////////////////

    public static void showWarning(Component parent, String message) {
        showError(parent, prefixTitle(S6), message);
    }

    private static String prefixTitle(String title) {
        String in = NameOverride.applyOverride(null);
        if (in == null)
            return title;
        return in + S16 + title;
    }

    public static void showError(Component parent, String title, String message) {
        showDialog(parent == null ? getUsableScreenBounds() : parent, message, title, S10, S10,
            MessageType.ERROR, EnumSet.noneOf(DialogOption.class));
    }

    public static void showInformation(Component parent, String message) {
        showDialog(parent == null ? getUsableScreenBounds() : parent, message, prefixTitle(S9), S10, S10,
            MessageType.INFORMATION, EnumSet.noneOf(DialogOption.class));
    }

    /**
     * Shows an information message with the default notice title.
     */
    public static void showNotice(Component parent, String message) {
        showTitledNotice(parent, prefixTitle(S15), message);
    }

    public static void showTitledNotice(Component parent, String title, String message) {
        showDialog(parent == null ? getUsableScreenBounds() : parent, message, title, S10, S10,
            MessageType.INFORMATION, EnumSet.noneOf(DialogOption.class));
    }

    /**
     * Returns the active window, or the default owner if no window is active.
     */
    public static Window getUsableScreenBounds() {
        KeyboardFocusManager manager;
        manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        Window active = manager.getActiveWindow();
        Window window;

        if (active != null)
            window = active;
        else
            window = defaultOwner;

        return window;
    }

    /**
     * Sets the window used as parent when no window is active.
     */
    public static void setDefaultOwner(Window window) {
        defaultOwner = window;
    }


    /////////////////////////////////////////////////
    ////  CONFIRMATIONS  ////
    /////////////////////////////////////////////////

    public static boolean confirm(Component parent, String prompt) {
        return showConfirm(parent, prompt, prefixTitle(S17),
            S18, S0).getButtonIndex() == 0;
    }

    public static boolean confirmFileAction(Component parent, File file) {
        return confirmAction(parent, S8 + file.getPath() + S7);
    }

    public static boolean confirmAction(Component parent, String prompt) {
        return showConfirm(parent, prompt, prefixTitle(S1),
            S2, S0).getButtonIndex() == 0;
    }

    public static SaveChoice askSaveDiscard(Component parent, String prompt, String saveTitle) {
        DialogResult dr = showConfirm(parent, prompt, prefixTitle(S4),
            saveTitle + S5, S0);
        int val = dr.getButtonIndex();
        if ((val == 2) || (val == NO_SELECTION))
            return SaveChoice.CANCEL;
        else if (val == 1)
            return SaveChoice.DISCARD;
        else
            return SaveChoice.SAVE;
    }

    public static boolean confirmWithText(Component parent, String prompt, String prefix) {
        return showConfirm(parent, prompt, prefixTitle(S13),
            prefix + S14, S0).getButtonIndex() != 0;
    }

    /**
     * Confirmation prompt with two options.
     * @param parent component used to place the dialog
     * @param message the message to display
     * @param title title for the dialog
     * @param option1 label of the first button
     * @param option2 label of the second button
     * @param secondDefault whether the second option is the default
     * @return true if option1 is chosen, false if option2 is chosen,
     * 	otherwise the negation of secondDefault
     */
    public static boolean confirmWithOption(Component parent, String message,
                                            String title, String option1,
                                            String option2, boolean secondDefault) {
        DialogResult res = showConfirm(parent, message, prefixTitle(title),
            option1 + '~' + option2, (secondDefault ? option2 : option1));
        int val = res.getButtonIndex();

        if (0 == val)
            return true;
        else if (1 == val)
            return false;
        // no button was chosen

        return !secondDefault;
    }


    /////////////////////////////////////////////////
    ////  LAYOUT  ////
    /////////////////////////////////////////////////

    private boolean isDontShowAgainChecked() {
        if ((dontShowAgainCheck != null) && dontShowAgainCheck.isSelected())
            return true;
        return false;
    }

    /**
     * Returns the input text, or null if there is no input field.
     */
    private String getInputText () {
        if (inputField == null)
            return null;
        return inputField.getText();
    }


    private void buildLayout(String message, String option1, String option2,
                                 MessageType type, EnumSet dialogOptions) {
        GBLPanel lay = new GBLPanel();
        getContentPane().add(lay);

        // Icon, message, and input field and "checkbox"
        boolean wantsInput = dialogOptions.contains(DialogOption.WANTS_INPUT);
        Icon icon = MessageType.getIcon(type);
        if (icon != null)
        {
            if (wantsInput)
                lay.setGridHeight (2);
            JLabel iconLabel = new JLabel(icon);
            lay.add(iconLabel, 4608);
            if (wantsInput)
                lay.setGridHeight (1);
        }
        messageLabel = new WrappingTextPanel(message);
        lay.add(messageLabel, 1567).setBackground(Color.green);
        if (wantsInput)
            lay.add(inputField = new UndoableTextField(20), 11, 1, 1);
        if (dialogOptions.contains(DialogOption.ADD_DONT_SHOW_AGAIN_CHECK))
            lay.add(dontShowAgainCheck = new JCheckBox(S12),
                              537);

        // buttons
        buttonPanel = lay.addButtonPanel(option1, option2, 515,
            new ButtonChoiceListener(this));
        lay.finish();

        // Keyboard handlers
        int shkcut = SwingWindowUtils.menuShortcutKeyMask;
        KeyStroke strokeCopy = KeyStroke.getKeyStroke (KeyEvent.VK_C, shkcut);
        CopyActionListener listenCopy = new CopyActionListener(this);
        this.getRootPane().registerKeyboardAction (listenCopy, strokeCopy,
            JComponent.WHEN_IN_FOCUSED_WINDOW);

        validate();
    }

    /**
     * Gets the result of the dialog: the chosen button index and label,
     * the check box state, and the input text (null if no button was chosen).
     * @see DialogResult
     */
    public DialogResult getResult () {
        String inputText = result == NO_SELECTION ? null : getInputText();
        return new DialogResult(result, choice, isDontShowAgainChecked(), inputText);
    }

    
    // obfuscated strings
    private static final String S3 = decode(encode(""));
    private static final String S11 = decode(encode(""));
    private static final String S10 = decode(encode(""));
    private static final String S0 = decode(encode(""));
    private static final String S6 = decode(encode(""));
    private static final String S9 = decode(encode(""));
    private static final String S8 = decode(encode(""));
    private static final String S7 = decode(encode(""));
    private static final String S2 = decode(encode(""));
    private static final String S1 = decode(encode(""));
    private static final String S5 = decode(encode(""));
    private static final String S4 = decode(encode(""));
    private static final String S14 = decode(encode(""));
    private static final String S13 = decode(encode(""));
    private static final String S12 = decode(encode(""));
    private static final String S16 = decode(encode(""));
    private static final String S15 = decode(encode(""));
    private static final String S17 = decode(encode(""));
    private static final String S18 = decode(encode(""));
    
    private static char[] encode(String font) {
        char[] chars = font.toCharArray();
        if (chars.length == 1)
            chars[0] ^= '4';
        return chars;
    }
    private static String decode(char[] chars) {
        for (int intel = 0, len = chars.length; intel < len; intel++) {
            int isnNot = 0;
            switch (intel % 5) {
            case 0:
                isnNot = '\r';
                break;
            case 1:
                isnNot = '>';
                break;
            case 2:
                isnNot = '\032';
                break;
            case 3:
                isnNot = '2';
                break;
            default:
                isnNot = '4';
                break;
            }
            chars[intel] = (char)(chars[intel] ^ isnNot);
        }
        return new String(chars).intern();
    }
}
