package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.EnumSet;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import solsavo.tool.SolsaVoDialog;

public class ConfigDialog extends SolsaVoDialog
        implements ActionListener, IndexListener {

    private static final int MODE_ZERO = 0;
    private static final int MODE_ONE = 1;
    private ValueCheckBox[] fieldEditors = new ValueCheckBox[67];
    private int entryIndex;
    private Record qualifiedName;
    private boolean isNew;
    private JTextField nameField;
    private boolean editable;
    private AccountRole userLevel;
    private CustomFileChooser openChooser;
    private CustomFileChooser saveChooser;
    private String lastName;
    final SettingsDialog settingsDialog;
    private static String[] strings;

    static {
        strings = new String[]{decode(toKeyedChars("")),
                decode(toKeyedChars("")), decode(toKeyedChars("")),
                decode(toKeyedChars("")), decode(toKeyedChars("")), decode(toKeyedChars("")),
                decode(toKeyedChars("")),
                decode(toKeyedChars("")),
                decode(toKeyedChars("")), decode(toKeyedChars("")), decode(toKeyedChars("")),
                decode(toKeyedChars("")), decode(toKeyedChars("")), decode(toKeyedChars("")),
                decode(toKeyedChars("")),
                decode(toKeyedChars("")), decode(toKeyedChars("")),
                decode(toKeyedChars("")), decode(toKeyedChars("")),
                decode(toKeyedChars("")),
                decode(toKeyedChars("")),
                decode(toKeyedChars("")),
                decode(toKeyedChars("")), decode(toKeyedChars("")), decode(toKeyedChars("")),
                decode(toKeyedChars("")), decode(toKeyedChars("")), decode(toKeyedChars("")),
                decode(toKeyedChars("")),
                decode(toKeyedChars("")),
                decode(toKeyedChars("")), decode(toKeyedChars("")),
                decode(toKeyedChars("")), decode(toKeyedChars("")),
                decode(toKeyedChars("")), decode(toKeyedChars("")),
                decode(toKeyedChars("")),
                decode(toKeyedChars("")),
                decode(toKeyedChars(""))};
    }

    public ConfigDialog(SettingsDialog settingsDialog, JFrame owner,
            int configIndex, Record qualifiedName, boolean isNew) {
        super(owner);

        this.settingsDialog = settingsDialog;
        this.entryIndex = configIndex;
        this.qualifiedName = qualifiedName;

        if (isNew) {
            userLevel = settingsDialog.preferences == Settings.defaultInstance
                    ? AccountRole.ADMIN
                    : AccountRole.USER;
        } else {
            userLevel = qualifiedName.getRole();
        }

        boolean adminView = Environment.isReady() && settingsDialog.preferences == Settings.defaultInstance;

        editable = isNew
                || this.qualifiedName == null
                || (!adminView && this.qualifiedName.isUser())
                || (adminView && this.qualifiedName.isAdmin());

        String prefix = strings[0];
        if (isUser()) {
            prefix = strings[12];
        } else if (isAdmin()) {
            prefix = strings[5];
        }

        String title = prefix
                + strings[1]
                + TokenTable.getMnemonic(this.entryIndex)
                + ")";

        setTitle(title);

        GBLPanel root = new GBLPanel();
        SliderLabelPanel nameRow
                = new SliderLabelPanel(strings[11]);
        root.add(nameRow, 33536);

        nameField = new LockableTextField();
        root.add(nameField, 33291);

        if (qualifiedName != null) {
            if (isNew) {
                this.isNew = true;
                if (userLevel == qualifiedName.getRole()) {
                    nameField.setText(strings[4] + qualifiedName.getName());
                } else {
                    nameField.setText(qualifiedName.getName());
                }
            } else {
                nameField.setText(qualifiedName.getName());
                nameField.setEditable(false);
            }
        } else {
            this.isNew = true;
        }

        if (!editable) {
            root.addButtonPanel(
                    strings[6],
                    null,
                    515, this, true);
        } else {
            root.addButtonPanel(
                    strings[7],
                    null,
                    515, this, true);
        }

        JTabbedPane tabs = new JTabbedPane();
        
        tabs.addTab(strings[9], buildMainTab(this.entryIndex));
        
        if (TokenTable.isUserVisible(this.entryIndex)) {
            tabs.addTab(strings[13], buildListTab(this.entryIndex, MODE_ZERO));
            tabs.addTab(strings[8], buildListTab(this.entryIndex, MODE_ONE));
        }
        
        if (TokenTable.isGroupF(this.entryIndex)) {
            tabs.addTab(strings[13], buildFlagsTab());
            buildLabelsTab();  // creates the editors for fields 56-58; the panel itself is not shown
        }
        
        if (TokenTable.isGroupE(this.entryIndex)) {
            tabs.addTab(strings[13], buildExtraTab());
        }

        root.add(tabs, 32871);

        getContentPane().add(root, (strings[3].length() == 0 ? null : strings[3]));

        if (!editable) {
            root.addButtonPanel(strings[10], strings[10],
                    515, this);
        } else {
            root.addButtonPanel(strings[14], strings[2],
                    515, this);
        }

        root.finish();
        addWindowListener(new WindowCloseListener4(this, settingsDialog));
        Settings.addIndexListener(this);
        saveFields();

        if (this.qualifiedName != null) {
            loadRecord(this.qualifiedName);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            if (!isVisible()) {
                pack();
            }
            Window owner = getOwner();
            setLocationRelativeTo(owner);
        }
        super.setVisible(visible);
    }

    private boolean isUser() {
        return userLevel == AccountRole.USER;
    }

    private boolean isAdmin() {
        return userLevel == AccountRole.ADMIN;
    }

    private String[][] getValueTable() {
        if (isUser()) {
            return Settings.userNames;
        } else if (isAdmin()) {
            return Settings.adminNames;
        }
        return (String[][]) null;
    }

    @Override
    public void onIndex(int index) {
        if (index != entryIndex) {
            return;
        }

        if (qualifiedName != null
                && !qualifiedName.isSystem()
                && !nameField.isEditable()) {

            String[][] tbl = getValueTable();
            if (tbl[index] == null) {
                return;
            }
            for (int i = 0; i < tbl[index].length; ++i) {
                if (tbl[index][i].equals(qualifiedName.getName())) {
                    return;
                }
            }

            dispose();
        }
    }

    private void loadRecord(Record qn) {
        String value = Settings.lookupValue(qn, entryIndex, this, true);
        if (value == null) {
            return;
        }

        settingsDialog.preferences.applyBoxes(value, fieldEditors);
    }

    public void saveFields() {
        for (int i = 0; i < fieldEditors.length; ++i) {
            if (fieldEditors[i] != null) {
                fieldEditors[i].setUnselectedValue(Settings.stringOptions[i].value);
            }
        }
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();

        if (command.equals(strings[2])
                || command.equals(strings[33])) {

            String newName = nameField.getText();
            if (isNew && newName.length() == 0) {
                MessageDialog.showWarning(this, strings[28]);
                return;
            }

            boolean nameChanged = false;

            String[][] valueTable = getValueTable();

            if (isNew && !newName.equals(lastName)) {
                if (valueTable[entryIndex] != null) {
                    for (int i = 0; i < valueTable[entryIndex].length; ++i) {
                        if (newName.equals(valueTable[entryIndex][i])) {
                            String targetName = isUser()
                                    ? strings[24]
                                    : strings[25];

                            String msg = "\"" + newName
                                    + strings[31]
                                    + targetName
                                    + strings[32];

                            if (!MessageDialog.confirmAction(this, msg)) {
                                return;
                            }
                            break;
                        }
                    }
                }
                lastName = newName;
                nameChanged = true;
            }

            String content = exportText().toString();
            String err = strings[36];

            if (isUser()) {
                err = ResourceIndexCache.updateEntryInFiles(
                        CacheFiles.getSettingsFile(Settings.userTables[entryIndex]),
                        CacheFiles.getBackupFile(Settings.userTables[entryIndex]),
                        strings[29],
                        newName,
                        content);
                if (err == null) {
                    CacheFiles.getCache(Settings.userTables[entryIndex]).put(newName, content);
                }
            } else if (isAdmin()) {
                err = ResourceIndexCache.updateEntryInFiles(
                        CacheFiles.getSettingsFile(Settings.adminTables[entryIndex]),
                        CacheFiles.getBackupFile(Settings.adminTables[entryIndex]),
                        strings[29],
                        newName,
                        content);
                if (err == null) {
                    CacheFiles.getCache(Settings.adminTables[entryIndex]).put(newName, content);
                }
            }

            if (err == null) {
                if (isUser()) {
                    Settings.storeDefault(entryIndex, strings[35] + newName, content);
                } else {
                    Settings.storeDefault(entryIndex, strings[23] + newName, content);
                }

                if (nameChanged) {
                    Settings.reloadValues(entryIndex, this);
                }

                if (command.equals(strings[2])) {
                    dispose();
                }
            } else {
                MessageDialog.showWarning(this, strings[37] + err);
            }
        } else if (command.equals(strings[27])) {
            saveFields();
        } else if (command.equals(strings[22])) {
            if (qualifiedName != null) {
                loadRecord(qualifiedName);
            } else {
                saveFields();
            }
        } else if (command.equals(strings[10])) {
            dispose();
        } else if (command.equals(strings[38])) {
            String encoded = StringListCodec.encode(new String(exportText()));
            StringSelection sel = new StringSelection(encoded);

            ClipboardHelper.setContentsWithRetry(
                    Toolkit.getDefaultToolkit().getSystemClipboard(),
                    sel, sel, true, this);
        } else if (command.equals(strings[26])) {
            Transferable transferable = ClipboardHelper.getContentsWithRetry(
                    Toolkit.getDefaultToolkit().getSystemClipboard(),
                    this, true, this);

            if (transferable == null) {
                return;
            }

            try {
                String text = (String) transferable.getTransferData(DataFlavor.stringFlavor);
                settingsDialog.preferences.applyBoxes(StringListCodec.decode(text, 0, text.length()), fieldEditors);
            } catch (UnsupportedFlavorException e) {
                return;
            } catch (IOException e) {
            }
        } else if (command.equals(strings[30])) {
            showSaveChooser();
        } else if (command.equals(strings[34])) {
            showOpenChooser();
        }
    }

    static CustomFileChooser getFileChooser(ConfigDialog dialog) {
        return dialog.saveChooser;
    }

    static CustomFileChooser getOpenChooser(ConfigDialog dialog) {
        return dialog.openChooser;
    }

    static ValueCheckBox[] getFieldEditors(ConfigDialog dialog) {
        return dialog.fieldEditors;
    }

    private void showSaveChooser() {
        if (saveChooser == null) {
            saveChooser = new CustomFileChooser(
                    ChooserMode.SAVE,
                    this,
                    strings[21],
                    EnumSet.noneOf(ChooserFlag.class));

            saveChooser.addChoosableFileFilter(Settings.fileFilter);
            saveChooser.buildCustomPanel();
            saveChooser.setFileFilter(Settings.fileFilter);
            saveChooser.setCurrentDirectory(SelectedFileHolder.getFile());
            saveChooser.addActionListener(new FileSelectActionListener(this));
        }
        saveChooser.setDialogVisible(true);
    }

    private void showOpenChooser() {
        if (openChooser == null) {
            openChooser = new CustomFileChooser(
                    ChooserMode.OPEN,
                    this,
                    strings[21],
                    EnumSet.noneOf(ChooserFlag.class));

            openChooser.addChoosableFileFilter(Settings.fileFilter);
            openChooser.buildCustomPanel();
            openChooser.setFileFilter(Settings.fileFilter);
            openChooser.setCurrentDirectory(SelectedFileHolder.getFile());
            openChooser.addActionListener(new OpenFileListener(this));
        }
        openChooser.setDialogVisible(true);
    }

    private Component buildMainTab(int tabIndex) {
        GBLPanel panel = new GBLPanel();
        panel.add(new SliderLabelPanel(strings[17]),
                1538,
                1, 1);

        panel.add(new SliderLabelPanel(strings[16]),
                1538);

        panel.add(new SliderLabelPanel(strings[15]),
                1539);

        for (int i = 0; i < Settings.codeSet.length; ++i) {
            if (TokenTable.isGroupF(tabIndex)
                    || (Settings.codeSet[i] != 28
                    && Settings.codeSet[i] != 38)) {

                int extraAnchor = (i < Settings.codeSet.length - 1)
                        ? 1024
                        : 0;

                panel.addLabel(Settings.codeStrings[i],
                        0x4100 | extraAnchor);

                int vi = Settings.codeSet[i];

                for (int j = 0; j < 3; ++j) {
                    fieldEditors[vi] = new ValueCheckBox(
                            new LockableTextField(Settings.sizes[j]),
                            editable);

                    panel.add(fieldEditors[vi].getEditorComponent(),
                            (j == 2 ? 1 : 0)
                            | 0x8000
                            | 0x180
                            | 2
                            | extraAnchor,
                            Settings.sizes[j] * 100.0);
                    ++vi;
                }
            }
        }

        {
            int idx = 50;
            for (idx = 50; idx <= 51; ++idx) {
                int extraAnchor = (idx < 51) ? 1024 : 0;

                panel.add(new JLabel(Settings.stringOptions[idx].label),
                        0x4100 | extraAnchor,
                        1, 0);

                fieldEditors[idx] = new ValueCheckBox(
                        new LockableTextField(Settings.sizes[0]),
                        editable);

                panel.add(fieldEditors[idx].getEditorComponent(),
                        0x8182 | extraAnchor,
                        1, 1);
            }

            panel.add(new JLabel(Settings.stringOptions[53].label),
                    33792,
                    2, 0);

            LabeledTextField ta = new LabeledTextField(2, 10);
            if (!editable) {
                ta.setEditable(false);
            }

            fieldEditors[53] = new ValueCheckBox(ta);
            panel.add(
                    new JScrollPane(fieldEditors[53].getEditorComponent()),
                    33094,
                    2, 0);

            panel.add(new JLabel(Settings.stringOptions[54].label),
                    33793,
                    2, 2);

            ta = new LabeledTextField(2, 10);
            if (!editable) {
                ta.setEditable(false);
            }

            fieldEditors[54] = new ValueCheckBox(ta);

            panel.setGridHeight(3);
            panel.add(new JScrollPane(fieldEditors[54].getEditorComponent()),
                    33095,
                    2, 2);

            panel.setGridHeight(1);

            panel.add(new JPanel(false),
                    1439);
        }

        panel.finish();
        return new HalfWidthScrollPane(panel);
    }

    private JPanel buildListTab(int entryIndex, int mode) {
        GBLPanel ourPanel = new GBLPanel();
        Component interestingComponent;
        int fieldIndex = 20;

        if (mode == MODE_ONE) {
            fieldIndex = 21;
        }

        ourPanel.addLabel(Settings.stringOptions[fieldIndex].label,
                34305);

        fieldEditors[fieldIndex] = new ValueCheckBox(
                new LabeledTextField(4, 10), editable);

        interestingComponent = fieldEditors[fieldIndex].getEditorComponent();
        ourPanel.add(new JScrollPane(interestingComponent),
                31);

        if (mode == MODE_ONE) {
            return ourPanel;
        }

        GBLPanel panel = new GBLPanel();

        panel.addLabel(Settings.stringOptions[22].label,
                34048);

        AutoCompleteComboBox typeCombo = new AutoCompleteComboBox();
        typeCombo.addItem(strings[19]);
        typeCombo.addItem(strings[20]);
        typeCombo.addItem(strings[18]);

        fieldEditors[22] = new ValueCheckBox(typeCombo, editable);

        interestingComponent = fieldEditors[22].getEditorComponent();
        panel.add(interestingComponent,
                17545);

        for (int i = 59; i <= 63; ++i) {

            if ((i != 62 || TokenTable.isGroupB(entryIndex))
                    && (i != 63 || !TokenTable.isGroupB(entryIndex))
                    && (i != 61 || TokenTable.isGroupD(entryIndex))) {

                CheckBoxEditor cbe
                        = new CheckBoxEditor(Settings.stringOptions[i].label);
                cbe.setHorizontalTextPosition(SwingConstants.LEFT);
                fieldEditors[i] = new ValueCheckBox(cbe, editable);

                interestingComponent = fieldEditors[i].getEditorComponent();
                panel.add(interestingComponent,
                        17665);
            }
        }

        panel.finish();
        ourPanel.add(panel,
                32777);

        ourPanel.finish();
        return ourPanel;
    }

    private JPanel buildFlagsTab() {
        GBLPanel panel = new GBLPanel();
        Component interestingComponent;
        int fieldIndex = 64;

        CheckBoxEditor cbe = new CheckBoxEditor(Settings.stringOptions[fieldIndex].label);
        cbe.setHorizontalTextPosition(SwingConstants.LEFT);

        fieldEditors[fieldIndex] = new ValueCheckBox(cbe, editable);
        interestingComponent = fieldEditors[fieldIndex].getEditorComponent();

        panel.add(interestingComponent,
                1539);

        fieldIndex = 65;
        cbe = new CheckBoxEditor(Settings.stringOptions[fieldIndex].label);
        cbe.setHorizontalTextPosition(SwingConstants.LEFT);

        fieldEditors[fieldIndex] = new ValueCheckBox(cbe, editable);
        interestingComponent = fieldEditors[fieldIndex].getEditorComponent();

        panel.add(interestingComponent,
                1539);

        panel.add(new JPanel(false),
                1433);

        panel.finish();
        return panel;
    }

    private JPanel buildExtraTab() {
        GBLPanel panel = new GBLPanel();
        int fieldIndex = 66;

        CheckBoxEditor cbe = new CheckBoxEditor(Settings.stringOptions[fieldIndex].label);
        cbe.setHorizontalTextPosition(SwingConstants.LEFT);

        fieldEditors[fieldIndex] = new ValueCheckBox(cbe, editable);
        Component interestingComponent = fieldEditors[fieldIndex].getEditorComponent();

        panel.add(interestingComponent,
                1539);

        panel.add(new JPanel(false),
                1433);

        panel.finish();
        return panel;
    }

    private JPanel buildLabelsTab() {
        GBLPanel panel = new GBLPanel();

        for (int i = 56; i <= 58; ++i) {
            int extraAnchor = (i == 56) ? 512 : 0;

            panel.add(new JLabel(Settings.stringOptions[i].label),
                    0x4100 | extraAnchor);

            fieldEditors[i] = new ValueCheckBox(
                    new LockableTextField(Settings.sizes[0]),
                    editable);

            panel.add(fieldEditors[i].getEditorComponent(),
                    0x808b | extraAnchor);
        }

        panel.addSpacer(25);

        panel.finish();
        return panel;
    }

    public StringBuilder exportText() {
        char category = TokenTable.getMnemonic(entryIndex);
        char prefix = '0';
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < fieldEditors.length; ++i) {
            if (fieldEditors[i] == null) {
                continue;
            }
            sb.append(Settings.stringOptions[i].typeCode);
            sb.append(category);
            sb.append(Settings.stringOptions[i].key);
            sb.append(prefix);

            Object val = fieldEditors[i].getValue();
            if (val instanceof String) {
                sb.append(StringListCodec.encode((String) val));
            } else {
                sb.append(val.toString());
            }
            sb.append('\n');
        }

        return sb;
    }

    @Override
    public void dispose() {
        if (openChooser != null) {
            openChooser.getDialog().dispose();
        }
        if (saveChooser != null) {
            saveChooser.getDialog().dispose();
        }
        super.dispose();
        Settings.removeIndexListener(this);
    }

    private static char[] toKeyedChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length == 1) {
            cs[0] ^= 0x77;
        }
        return cs;
    }

    // XORs each character with a five-value repeating key
    private static String decode(char[] cs) {
        for (int i = 0; i < cs.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 62;
                    break;
                case 1:
                    key = 110;
                    break;
                case 2:
                    key = 78;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 119;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }
}
