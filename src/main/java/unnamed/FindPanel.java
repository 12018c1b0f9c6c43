package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import solsavo.tool.SolsaVoDialog;

/**
 * A panel that wraps search UI components.
 */
public class FindPanel extends GBLPanel {
    private HistoryComboBox searchField;
    private HistoryComboBox replaceField;
    private JComboBox searchTypeBox;
    private JCheckBox optionBox;
    private JComboBox foldBox;
    private JComboBox scopeBox;
    JDialog dialog;
    private JLabel label;
    private JButton button;

    ResultCallback source;

    private static final String[] buttonLabels;

    public FindPanel(Frame parent, String fileName, ResultCallback source) {
        if (parent == null) {
            label = (JLabel) add(new SliderLabelPanel(strings[9]), 33283);
        }

        addLabel(strings[2], 33793);
        searchField = new UiUpdatingComponent(this, true);
        add(new CenteredPanel(searchField), 11);
        addLabel(strings[6], 33793);
        replaceField = new HistoryComboBox(true);
        add(new CenteredPanel(replaceField), 11);
        optionBox = addCheckBox(strings[4], 33793, true);

        addLabel(strings[1], 33024);
        searchTypeBox = new EditablePane();
        searchTypeBox.addItem(SearchType.PLAIN_TEXT);
        searchTypeBox.addItem(SearchType.REG_EXPR);
        add(searchTypeBox, 26);
        searchTypeBox.addActionListener(new ActionForwarder3(this));
        addSpacer(33);
        addLabel(strings[0], 33024);
        scopeBox = new EditablePane();
        scopeBox.addItem(ScopeType.ALL);
        scopeBox.addItem(ScopeType.TOKENS);
        scopeBox.addItem(ScopeType.STRINGS);
        scopeBox.addItem(ScopeType.COMMENTS);
        add(scopeBox, 26);
        addSpacer(33);

        addLabel(strings[5], 33024);
        foldBox = new EditablePane();
        foldBox.addItem(FoldMode.UNFOLD);
        foldBox.addItem(FoldMode.STOP);
        foldBox.addItem(FoldMode.SKIP);
        add(foldBox, 26);
        addSpacer(33);

        for (int count = 0; count < buttonLabels.length; count++) {
            int fill = 0x13;
            if (count < buttonLabels.length - 1) {
                fill |= 1024;
            }
            JButton button = addButton(buttonLabels[count], fill, actionListener);
            button.setDefaultCapable(false);
            button.setMargin(new Insets(0, 0, 0, 0));
            if (buttonLabels[count].equals(strings[7])) {
                this.button = button;
            }
        }
        JButton button = addButton(strings[8], 19, actionListener);
        button.setDefaultCapable(false);
        button.setMargin(new Insets(0, 0, 0, 0));
        if (parent != null) {
            button = addButton(strings[3], 17, actionListener);
            button.setMargin(new Insets(0, 0, 0, 0));
        }

        if (parent != null) {
            dialog = new SolsaVoDialog(parent);
            dialog.getContentPane().add(this);
            dialog.pack();
        }
        else {
            JPanel bottomPanel = new JPanel(false);

            add(bottomPanel, 71);
            FocusTracker.register(this);
        }

        finish();
        setFileLabel(fileName);
        setSource(source);
    }

    public String getFindText() {
        return searchField.getEditorText();
    }

    public String getReplaceText() {
        return replaceField.getEditorText();
    }

    public boolean isOptionSelected() {
        return optionBox.isSelected();
    }

    public SearchType getSearchType() {
        return !searchTypeBox.isEnabled() ? SearchType.PLAIN_TEXT :
                (SearchType) searchTypeBox.getSelectedItem();
    }

    public FoldMode getFoldMode() {
        return (FoldMode) foldBox.getSelectedItem();
    }

    public ScopeType getScopeType() {
        return (ScopeType) scopeBox.getSelectedItem();
    }

    public void setFileLabel(String string) {
        String actualLabel = strings[9];
        if (string != null) {
            File file = new File(string);
            String dir = FileUtils.parentPath(file);
            if (dir != null) {
                actualLabel = strings[11] + file.getName() + strings[10] + dir;
            }
            else {
                actualLabel = strings[11] + file.getName();
            }
        }
        if (dialog != null) {
            dialog.setTitle(actualLabel);
        }
        else if (label != null) {
            label.setText(actualLabel);
        }
    }

    void saveHistories() {
        searchField.saveEditorItem();
        replaceField.saveEditorItem();
    }

    public void setSource(ResultCallback source) {
        this.source = source;
        updateSearchTypeState();
    }

    public void setFileName(ResultCallback source, String fileName) {
        if (source != this.source) {
            return;
        }
        setFileLabel(fileName);
    }

    public void updateSearchTypeState() {
        if (source != null) {
            searchTypeBox.setEnabled(!source.isDone());
            updateButtons();
        }
    }

    public void closeDialog() {
        if (dialog != null) {
            dialog.dispose();
        }
    }

    public void showDialog(Component comp) {
        dialog.setLocationRelativeTo(comp);
        dialog.setVisible(true);
        prepareSearchField();
    }

    public void showDialogDirect() {
        dialog.setVisible(true);
        prepareSearchField();
    }

    public void prepareSearchField() {
        String text = ClipboardManager.getClipboardText();
        if (text != null) {
            searchField.setSelectedItem(text);
        }
        searchField.getEditor().getEditorComponent().requestFocusInWindow();
        ((JTextField) searchField.getEditor().getEditorComponent()).selectAll();
    }

    public void hideDialog() {
        dialog.setVisible(false);
    }

    void attachKeyListener(JComboBox box) {
        Component comp = box.getEditor().getEditorComponent();
        comp.addKeyListener(new EnterKeyAdapter(this));
    }

    ActionListener actionListener = new DialogCloseListener(this);

    final void updateButtons() {
        SearchType type = (SearchType) searchTypeBox.getSelectedItem();
        button.setEnabled(!searchTypeBox.isEnabled() || type == SearchType.PLAIN_TEXT);
    }

    // First decoding step: single characters get an extra xor.
    private static char[] toXorChars(String str) {
        char[] encoded = str.toCharArray();
        if (encoded.length == 1) {
            encoded[0] ^= 34;
        }
        return encoded;
    }

    // Second decoding step: xor with a repeating five-value key.
    private static String fromXorChars(char[] encoded) {
        for (int count = 0; count < encoded.length; count++) {
            int key;
            switch (count % 5) {
                case 1: {
                    key = 104;
                } break;
                case 2: {
                    key = 111;
                } break;
                case 3: {
                    key = 20;
                } break;
                case 0: {
                    key = 1;
                } break;
                default: {
                    key = 34;
                } break;
            }
            encoded[count] ^= key;
        }
        return new String(encoded).intern();
    }

    private static final String[] strings;

    static {
        strings = new String[] {fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};
        buttonLabels = new String[]{strings[9], strings[7],
                fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};
    }
}
