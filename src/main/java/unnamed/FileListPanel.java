package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FileListPanel extends GBLPanel implements EditableValue {
    static PathAliasRegistry pathRegistry;
    static ExtensionFileFilter fileFilter;
    private JScrollPane scrollPane;
    EntryTable table;
    RowTableModel model;
    boolean multiple;
    private GBLPanel.ButtonBox buttons;
    boolean fileMode;
    private boolean trackFiles;
    private EntryEditDialog dialog;
    CustomFileChooser store;
    private Map pendingRows;
    private static String[] labels;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;
    private static final JoinPoint.StaticPart ajc$tjp_10;
    private static final JoinPoint.StaticPart ajc$tjp_11;
    private static final JoinPoint.StaticPart ajc$tjp_12;
    private static final JoinPoint.StaticPart ajc$tjp_13;
    private static final JoinPoint.StaticPart ajc$tjp_14;
    private static final JoinPoint.StaticPart ajc$tjp_15;
    private static final JoinPoint.StaticPart ajc$tjp_16;
    private static final JoinPoint.StaticPart ajc$tjp_17;
    private static final JoinPoint.StaticPart ajc$tjp_18;
    private static final JoinPoint.StaticPart ajc$tjp_19;
    private static final JoinPoint.StaticPart ajc$tjp_20;
    
    public FileListPanel(boolean fileMode, boolean trackFiles, boolean multiple) {
        super();
        this.pendingRows = new HashMap();
        this.trackFiles = trackFiles;
        this.multiple = multiple;
        this.fileMode = fileMode;
        this.buildTable();
        this.scrollPane = new ColorSyncScrollPane(this, this.table);
        final JScrollPane scrollPane = this.scrollPane;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
        this.add(scrollPane, 542);
        final FileListActionForwarder forwarder = new FileListActionForwarder(this);
        this.buttons = this.addButtonBox(FileListPanel.labels[15], 1, forwarder, 16401);
        this.finish();
        this.updateButtons(null);
    }
    
    public void setMode(final boolean multiple) {
        if (!this.fileMode) {
            return;
        }
        if (this.multiple == multiple) {
            return;
        }
        this.multiple = multiple;
        final Object value = this.getValue3();
        this.buildTable();
        final JScrollPane scrollPane = this.scrollPane;
        final EntryTable table = this.table;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        scrollPane.setViewportView(table);
        this.setValue2(value);
        if (this.dialog != null) {
            this.dialog.getUsableScreenBounds();
        }
    }
    
    private void buildTable() {
        if (this.fileMode) {
            if (this.multiple) {
                this.table = new EntryTable(3, new String[] { "", FileListPanel.labels[13], FileListPanel.labels[12], FileListPanel.labels[14] });
            }
            else {
                this.table = new EntryTable(2, new String[] { "", FileListPanel.labels[13], FileListPanel.labels[12] });
            }
        }
        else {
            this.table = new EntryTable(1, null);
        }
        if (!this.fileMode) {
            final EntryTable table = this.table;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
            final JTableHeader tableHeader = table.getTableHeader();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
            final Dimension dimension = new Dimension(0, 0);
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
            tableHeader.setPreferredSize(dimension);
        }
        final EntryTable table2 = this.table;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_5);
        table2.setShowGrid(false);
        final EntryTable table3 = this.table;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_6);
        this.model = (RowTableModel) table3.getModel();
        final EntryTable table4 = this.table;
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_7);
        final ListSelectionModel selectionModel = table4.getSelectionModel();
        final ListSelectionHandler3 listSelectionHandler3 = new ListSelectionHandler3(this);
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_8);
        selectionModel.addListSelectionListener(listSelectionHandler3);
    }
    
    public void setValue2(final Object o) {
        this.model.clearRows();
        this.pendingRows.clear();
        final String[] lines = TextUtils2.tokenizeLines((String)o);
        final File[] paths = Settings.getPaths();
        boolean[] used = null;
        if (this.trackFiles) {
            used = new boolean[paths.length];
        }
        for (int i = 0; i < lines.length; ++i) {
            if (!lines[i].startsWith(FileListPanel.labels[0]) && !lines[i].startsWith("\t")) {
                String entry = lines[i];
                final boolean negated = entry.startsWith("-");
                if (negated) {
                    entry = entry.substring(1);
                }
                final int separator = entry.indexOf('\0');
                String expanded;
                if (separator >= 0) {
                    final String first = FileListPanel.pathRegistry.expandPath(entry.substring(0, separator));
                    final String second = FileListPanel.pathRegistry.expandPath(entry.substring(separator + 1));
                    if (first != null && second != null) {
                        expanded = first + "" + second;
                    }
                    else {
                        expanded = null;
                    }
                }
                else {
                    expanded = FileListPanel.pathRegistry.expandPath(entry);
                }
                if (expanded != null) {
                    if (negated) {
                        expanded = "-" + expanded;
                    }
                    this.model.addRow(new NulSeparatedString(expanded, true, null));
                }
            }
            else if (used != null) {
                // the digit after the prefix selects one of the configured paths
                final boolean negated = lines[i].startsWith("-");
                if (lines[i].length() >= (negated ? 3 : 2)) {
                    final int slot = lines[i].charAt(negated ? 2 : 1) - '0';
                    if (slot >= 0 && slot < paths.length && !used[slot]) {
                        if (paths[slot] == null) {
                            final Map pendingRows = this.pendingRows;
                            final RowTableModel model = this.model;
                            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_9);
                            pendingRows.put(model.getRowCount(), lines[i]);
                        }
                        else {
                            used[slot] = true;
                            this.model.addRow(new NulSeparatedString((negated ? "-" : "") + "[" + paths[slot].getAbsolutePath() + "]", false, "\t" + slot));
                        }
                    }
                }
            }
        }
    }
    
    public Object getValue3() {
        final StringBuilder sb = new StringBuilder();
        final Object[] rows = this.model.getRows();
        for (int i = 0; i < rows.length; ++i) {
            if (i > 0) {
                sb.append('\n');
            }
            final String s = (String) this.pendingRows.get(i);
            if (s != null) {
                sb.append(s);
                sb.append('\n');
            }
            sb.append(((NulSeparatedString)rows[i]).getEncoded());
        }
        final String s = (String) this.pendingRows.get(rows.length);
        if (s != null) {
            if (rows.length > 0) {
                sb.append('\n');
            }
            sb.append(s);
        }
        return sb.toString();
    }
    
    public void setEditable(final boolean b) {
        this.table.setEnabled(b);
        this.buttons.setButtonsEnabled(b);
    }
    
    void updateButtons(final NulSeparatedString nulSeparatedString) {
        if (this.buttons.getComponentCount() == 0) return; // blank labels make no buttons
        final JButton removeButton = this.buttons.getButton(FileListPanel.labels[3]);
        final boolean b = nulSeparatedString != null && nulSeparatedString.isHidden();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_10);
        removeButton.setEnabled(b);
        final JButton editButton = this.buttons.getButton(FileListPanel.labels[6]);
        final boolean b2 = nulSeparatedString != null && nulSeparatedString.isHidden();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_11);
        editButton.setEnabled(b2);
    }
    
    public void handleAction(final ActionEvent actionEvent) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_12);
        final String command = actionEvent.getActionCommand();
        if (command.equals(FileListPanel.labels[3])) {
            final EntryTable table = this.table;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_13);
            final int selectedRow = table.getSelectedRow();
            if (selectedRow < 0) {
                return;
            }
            final NulSeparatedString entry = (NulSeparatedString) this.model.getRowItem(selectedRow);
            if (!entry.isHidden()) {
                return;
            }
            if (MessageDialog.showConfirm(this, FileListPanel.labels[8] + (this.fileMode ? FileListPanel.labels[11] : FileListPanel.labels[7]) + FileListPanel.labels[1] + entry + FileListPanel.labels[2], FileListPanel.labels[4], FileListPanel.labels[9], FileListPanel.labels[5]).getChoice() != 0) {
                return;
            }
            this.model.removeRow(selectedRow);
        }
        else if (command.equals(FileListPanel.labels[10])) {
            if (this.dialog == null) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_14);
                this.dialog = new EntryEditDialog(this, (Dialog)SwingUtilities.getWindowAncestor(this));
            }
            this.dialog.setEntry(null, 0);
            final EntryEditDialog entryEditDialog = this.dialog;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_15);
            entryEditDialog.setLocationRelativeTo(this);
            final EntryEditDialog dialog = this.dialog;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_16);
            dialog.setVisible(true);
        }
        else if (command.equals(FileListPanel.labels[6])) {
            final EntryTable table2 = this.table;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_17);
            final int selectedRow = table2.getSelectedRow();
            if (selectedRow < 0) {
                return;
            }
            final NulSeparatedString entry = (NulSeparatedString) this.model.getRowItem(selectedRow);
            if (!entry.isHidden()) {
                return;
            }
            if (this.dialog == null) {
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_18);
                this.dialog = new EntryEditDialog(this, (Dialog)SwingUtilities.getWindowAncestor(this));
            }
            this.dialog.setEntry(entry, selectedRow);
            final EntryEditDialog entryEditDialog2 = this.dialog;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_19);
            entryEditDialog2.setLocationRelativeTo(this);
            final EntryEditDialog dialog2 = this.dialog;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_20);
            dialog2.setVisible(true);
        }
    }
    
    static {
        try {
            final Factory factory = new Factory("", FileListPanel.class);
            ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-add-nxb-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"), 89);
            ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-setViewportView-javax.swing.JScrollPane-java.awt.Component:-arg0:--void-"), 85);
            ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-getTableHeader-wzb----javax.swing.table.JTableHeader-"), 142);
            ajc$tjp_3 = factory.makeSJP("constructor-call", factory.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"), 142);
            ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1-setPreferredSize-javax.swing.table.JTableHeader-java.awt.Dimension:-arg0:--void-"), 142);
            ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("1-setShowGrid-wzb-boolean:-arg0:--void-"), 12);
            ajc$tjp_6 = factory.makeSJP("method-call", factory.makeMethodSig("1-getModel-wzb----javax.swing.table.TableModel-"), 110);
            ajc$tjp_7 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectionModel-wzb----javax.swing.ListSelectionModel-"), 97);
            ajc$tjp_8 = factory.makeSJP("method-call", factory.makeMethodSig("601-addListSelectionListener-javax.swing.ListSelectionModel-javax.swing.event.ListSelectionListener:-arg0:--void-"), 97);
            ajc$tjp_9 = factory.makeSJP("method-call", factory.makeMethodSig("1-getRowCount-p1b----int-"), 11);
            ajc$tjp_10 = factory.makeSJP("method-call", factory.makeMethodSig("1-setEnabled-javax.swing.JButton-boolean:-arg0:--void-"), 51);
            ajc$tjp_11 = factory.makeSJP("method-call", factory.makeMethodSig("1-setEnabled-javax.swing.JButton-boolean:-arg0:--void-"), 117);
            ajc$tjp_12 = factory.makeSJP("method-call", factory.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"), 107);
            ajc$tjp_13 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectedRow-wzb----int-"), 75);
            ajc$tjp_14 = factory.makeSJP("method-call", factory.makeMethodSig("9-getWindowAncestor-javax.swing.SwingUtilities-java.awt.Component:-arg0:--java.awt.Window-"), 34);
            ajc$tjp_15 = factory.makeSJP("method-call", factory.makeMethodSig("1-setLocationRelativeTo-ivb-java.awt.Component:-arg0:--void-"), 145);
            ajc$tjp_16 = factory.makeSJP("method-call", factory.makeMethodSig("1-setVisible-ivb-boolean:-arg0:--void-"), 20);
            ajc$tjp_17 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectedRow-wzb----int-"), 42);
            ajc$tjp_18 = factory.makeSJP("method-call", factory.makeMethodSig("9-getWindowAncestor-javax.swing.SwingUtilities-java.awt.Component:-arg0:--java.awt.Window-"), 87);
            ajc$tjp_19 = factory.makeSJP("method-call", factory.makeMethodSig("1-setLocationRelativeTo-ivb-java.awt.Component:-arg0:--void-"), 15);
            ajc$tjp_20 = factory.makeSJP("method-call", factory.makeMethodSig("1-setVisible-ivb-boolean:-arg0:--void-"), 71);
            labels = new String[] { fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")) };
            FileListPanel.pathRegistry = PathAliasRegistry.getInstance();
            FileListPanel.fileFilter = new ExtensionFileFilter(fromXorChars(toXorChars("")), fromXorChars(toXorChars("")));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    private static char[] toXorChars(final String text) {
        final char[] charArray = text.toCharArray();
        if (charArray.length == 1) {
            final char[] array = charArray;
            final int n = 0;
            array[n] ^= '&';
        }
        return charArray;
    }
    
    private static String fromXorChars(final char[] chars) {
        for (int length = chars.length, index = 0; length > index; ++index) {
            final char[] array = chars;
            final int n = index;
            array[n] ^= (char)((index % 5 == 0) ? 113 : ((index % 5 == 1) ? 60 : ((index % 5 == 2) ? 44 : ((index % 5 == 3) ? 86 : 38))));
        }
        return new String(chars).intern();
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
