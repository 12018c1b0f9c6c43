package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.filechooser.FileFilter;

public class PlotViewerDialog extends BasePanel implements ActionListener {
    static DecimalFormat numberFormat;
    private static FileFilter fileFilter;
    JScrollBar columnScrollBar;
    JScrollBar rowScrollBar;
    JCheckBox optionCheckBox;
    JLabel statusLabel;
    JLabel infoLabel;
    private JLabel titleLabel;
    HistogramPanel plotCanvas;
    private GBLPanel contentPanel;
    private JPanel toolbarPanel;
    private ToggleButton windowedButton;
    private ToggleButton alwaysOnTopButton;
    private MaskedMenuItem2 alwaysOnTopItem;
    DataSet dataSet;
    double[][] values;
    String title;
    String description;
    String[] labels;
    Color[] colors;
    double[] weights;
    boolean[] visible;
    int visibleCount = 1;
    DocumentFrame listener;
    private boolean locked;
    private MaskedMenuItem saveMenuItem;
    int selectedRow = -1;
    int selectedColumn = -1;
    int anchorRow = -1;
    int markedRow = -1;
    boolean[] rowHasSelection;
    private int[] rowStartIndex;
    private int[] colEndIndex;
    int firstVisibleRow = -2;
    int lastVisibleRow;
    int topRow;
    boolean followSelection;
    boolean showValues = true;
    boolean showGrid = true;
    boolean showLabels = true;
    boolean verticalLayout;
    private String fileName;
    private String fileDirectory;
    private ActionListener menuListener = new MenuItemToggleListener(this);
    double maxValue;
    int scrollRow;
    int visibleRowCount;
    int defaultRowCount = 5;
    double zoomRatio = 0.7;
    boolean dataChanged;
    boolean reselectOnUpdate;
    FileChooser fileDialog;
    private static String[] encodedStrings;

    static {
        // UI strings are stored obfuscated and decoded once at class load
        encodedStrings = new String[]{decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
                decodeString(toXorChars(""))};

        numberFormat = new DecimalFormat();
        numberFormat.setMaximumFractionDigits(1);
        numberFormat.setDecimalSeparatorAlwaysShown(false);

        fileFilter = new ExtensionFileFilter(
                decodeString(toXorChars("")),
                decodeString(toXorChars("")));
    }

    public PlotViewerDialog(DataSet dataSet, boolean vertical, String title, String description, String[] labels,
            Color[] colors, double[] weights, DocumentFrame listener, String fileName, boolean[] visibleFlags) {
        super(vertical ? 1 : 0, DialogButtons.createToolbarIcon(encodedStrings[47]), encodedStrings[50], 1);

        this.dataSet = dataSet;
        this.title = title;
        this.description = description;
        this.labels = labels;
        this.colors = colors;
        this.weights = weights;
        this.listener = listener;

        loadFile(fileName);
        visible = new boolean[this.labels.length];
        visible[visible.length - 1] = true;

        setValues(this.dataSet.a, true);
        computeRowIndexes();
        if (visibleFlags != null) {
            computeRowVisibility(visibleFlags);
        }

        Container contentPane = getContent();
        BorderLayout layout = new BorderLayout();
        contentPane.setLayout(layout);

        this.contentPanel = new GBLPanel();
        GBLPanel contentPanel = this.contentPanel;
        String s1 = encodedStrings[49];
        contentPane.add(contentPanel, (s1.length() == 0 ? null : s1));

        String s2 = " ";
        this.statusLabel = new JLabel(s2);
        String s3 = " ";
        infoLabel = new JLabel(s3);
        boolean z1 = false;
        this.toolbarPanel = new JPanel(z1);
        JPanel toolbarPanel = this.toolbarPanel;
        int i = 0;
        int i1 = 0;
        int i2 = 3;
        FlowLayout layout1 = new FlowLayout(i2, i1, i);
        toolbarPanel.setLayout(layout1);

        this.windowedButton = DialogButtons.createEscapeEnterButton(this.statusLabel);
        ToggleButton windowed = this.windowedButton;
        windowed.addActionListener(this);
        ToggleButton windowed1 = this.windowedButton;
        boolean z2 = frame == null;
        windowed1.setSelected(z2);
        if (!isEnabled()) {
            SwingWindowUtils.setEnabledAndVisible(this.windowedButton, false);
        }

        JPanel toolbarPanel1 = this.toolbarPanel;
        ToggleButton windowed2 = this.windowedButton;
        toolbarPanel1.add(windowed2);

        this.alwaysOnTopButton = DialogButtons.createAlwaysOnTopButton(this.statusLabel);
        ToggleButton alwaysOnTop = this.alwaysOnTopButton;
        boolean z3 = frame != null;
        alwaysOnTop.setVisible(z3);
        ToggleButton alwaysOnTop1 = this.alwaysOnTopButton;
        alwaysOnTop1.addActionListener(this);

        JPanel toolbarPanel2 = this.toolbarPanel;
        ToggleButton alwaysOnTop2 = this.alwaysOnTopButton;
        toolbarPanel2.add(alwaysOnTop2);

        JPanel toolbarPanel3 = this.toolbarPanel;
        JLabel statusLabel = this.statusLabel;
        toolbarPanel3.add(statusLabel);

        JPanel toolbarPanel4 = this.toolbarPanel;
        String s4 = encodedStrings[46];
        contentPane.add(toolbarPanel4, (s4.length() == 0 ? null : s4));

        updateToolBarVisibility();

        String s5 = encodedStrings[51];
        titleLabel = new JLabel(s5);
        int i3 = 0;
        columnScrollBar = new JScrollBar(i3);
        JScrollBar columnScrollBar = this.columnScrollBar;
        ScrollValueListener scrollListener = new ScrollValueListener(this);
        columnScrollBar.addAdjustmentListener(scrollListener);

        String s7 = encodedStrings[48];
        boolean z4 = false;
        String s8 = s7;
        optionCheckBox = new JCheckBox(s8, z4);
        JCheckBox optionCheckBox = this.optionCheckBox;
        SelectedToggleListener selectedListener = new SelectedToggleListener(this);
        optionCheckBox.addActionListener(selectedListener);

        int i4 = 0;
        rowScrollBar = new JScrollBar(i4);
        JScrollBar rowScrollBar = this.rowScrollBar;
        ScrollValueListener2 scrollListener2 = new ScrollValueListener2(this);
        rowScrollBar.addAdjustmentListener(scrollListener2);

        plotCanvas = new HistogramPanel(this);

        layoutComponents();
        setMenus(buildMenus());
        registerAccelerators(this);

        defaultSize();
        cascade();
        Container root = getContainer();
        root.validate();

        setMaximizedState(maximized);
    }

    @Override
    protected void defaultSize() {
        Dimension dimension = getDesktopSize(true);
        Container container = getContainer();
        int i = dimension.width * 3 / 4;
        int i1 = dimension.height * 2 / 3;
        container.setSize(i, i1);
    }

    private void layoutComponents() {
        GBLPanel contentPanel = this.contentPanel;
        contentPanel.setVisible(false);
        GBLPanel contentPanel1 = this.contentPanel;
        contentPanel1.removeAll();

        JScrollBar rowScrollBar = this.rowScrollBar;
        int i = verticalLayout ? 1 : 0;
        rowScrollBar.setOrientation(i);

        if (verticalLayout) {
            GBLPanel contentPanel2 = this.contentPanel;
            JLabel titleLabel = this.titleLabel;
            contentPanel2.add(titleLabel, 34049);
            GBLPanel contentPanel3 = this.contentPanel;
            JScrollBar columnScrollBar = this.columnScrollBar;
            contentPanel3.add(columnScrollBar, 1035);
            GBLPanel contentPanel4 = this.contentPanel;
            JCheckBox optionCheckBox = this.optionCheckBox;
            contentPanel4.add(optionCheckBox, 33793);
            GBLPanel contentPanel5 = this.contentPanel;
            HistogramPanel plotCanvas = this.plotCanvas;
            contentPanel5.add(plotCanvas, 1438);
            GBLPanel contentPanel6 = this.contentPanel;
            JScrollBar rowScrollBar1 = this.rowScrollBar;
            contentPanel6.add(rowScrollBar1, 1413);
        } else {
            GBLPanel contentPanel2 = this.contentPanel;
            JLabel titleLabel = this.titleLabel;
            contentPanel2.add(titleLabel, 1280);
            GBLPanel contentPanel3 = this.contentPanel;
            JScrollBar columnScrollBar = this.columnScrollBar;
            contentPanel3.add(columnScrollBar, 1034);
            GBLPanel contentPanel4 = this.contentPanel;
            JCheckBox optionCheckBox = this.optionCheckBox;
            contentPanel4.add(optionCheckBox, 1025);
            GBLPanel contentPanel5 = this.contentPanel;
            HistogramPanel plotCanvas = this.plotCanvas;
            contentPanel5.add(plotCanvas, 1439);
            GBLPanel contentPanel6 = this.contentPanel;
            JScrollBar rowScrollBar1 = this.rowScrollBar;
            contentPanel6.add(rowScrollBar1, 1419);
        }

        GBLPanel contentPanel2 = this.contentPanel;
        contentPanel2.setVisible(true);
    }

    public void clearData() {
        if (listener == null) {
            return;
        }
        listener = null;

        MaskedMenuItem saveMenuItem = this.saveMenuItem;
        saveMenuItem.setEnabled(false);
        loadFile((String) null);

        rowHasSelection = null;
        rowStartIndex = null;
        colEndIndex = null;

        HistogramPanel plotCanvas = this.plotCanvas;
        plotCanvas.repaint();
    }

    private void loadFile(String path) {
        String prefix = encodedStrings[6];

        if (listener != null && path != null) {
            File file = new File(path);
            fileName = file.getName();
            fileDirectory = FileUtils.parentPath(file);
        }

        String suffix = "";

        if (listener == null) {
            suffix = encodedStrings[5];
        } else if (locked) {
            suffix = suffix + encodedStrings[7];
        }

        String text = prefix + fileName + suffix;
        if (fileDirectory != null) {
            text = text + encodedStrings[4] + fileDirectory;
        }
        setTitle(text);

        MainFrame.getInstance().updateRecentItem(getDisplayName(), this, getPageSource());
    }

    public void openFile(String path) {
        loadFile(path);
    }

    private List buildMenus() {
        List list = new ArrayList();

        saveMenuItem = new MaskedMenuItem(65535, encodedStrings[25], 'D', null, 0, 0, null);

        AutoMnemonicMenu fileMenu = new AutoMnemonicMenu(
                65535, encodedStrings[33], 'F', null, false,
                new Object[] {
                        new HiddenMenu(encodedStrings[12]),
                        new MaskedMenuItem(1, encodedStrings[31]),
                        new MaskedMenuItem(1, encodedStrings[29]),
                        new MaskedMenuItem(65535, encodedStrings[23], '\0', null, 81,
                                SwingWindowUtils.menuShortcutKeyMask, null),
                        new MaskedMenuItem(1, encodedStrings[35], 'l', null, 0, 0, null),
                        null,
                        new MaskedMenuItem(65535, encodedStrings[28], 'S', null, 83,
                                SwingWindowUtils.menuShortcutKeyMask, null),
                        new MaskedMenuItem(1, encodedStrings[34]),
                        new MaskedSeparator(1),
                        new HiddenMenu(encodedStrings[17]),
                        new HiddenMenu(encodedStrings[19]),
                        null,
                        saveMenuItem,
                        menuItems[0],
                        encodedStrings[21],
                        new MaskedMenuItem(1, encodedStrings[30])
                }, this);

        JMenuItem item = menuItems[0];
        item.removeActionListener(this);

        list.add(fileMenu);

        list.add(new AutoMnemonicMenu(
                1, encodedStrings[37], 'E', null, false,
                new Object[] { encodedStrings[18] }, this));

        boolean z;
        if (frame == null) {
            z = false;
        } else {
            TraversalFrame frame1 = frame;
            z = frame1.isAlwaysOnTop();
        }
        boolean z1 = z;

        alwaysOnTopItem = new MaskedMenuItem2(encodedStrings[9], 'w', z1);
        SwingWindowUtils.setEnabledAndVisible(alwaysOnTopItem, frame != null);

        list.add(new AutoMnemonicMenu(
                65535, encodedStrings[11], 'V', null, false,
                new Object[] {
                        new MaskedMenuItem2(encodedStrings[13], false),
                        null,
                        new MaskedMenuItem2(encodedStrings[24], true),
                        new MaskedMenuItem2(encodedStrings[20], true),
                        new MaskedMenuItem2(encodedStrings[10], true),
                        new MaskedSeparator(1),
                        new HiddenMenu(encodedStrings[36]),
                        new HiddenMenu(encodedStrings[40]),
                        new HiddenMenu(encodedStrings[26]),
                        new HiddenMenu(encodedStrings[27]),
                        alwaysOnTopItem
                }, this));

        AutoMnemonicMenu fileMenu2 = new AutoMnemonicMenu(
                65535, encodedStrings[16], 'D', null, false);

        for (int i = 0; i < labels.length; i++) {
            String s = labels[i];
            boolean z2 = visible[i];
            String s1 = s;
            fileMenu2.addItem(new JCheckBoxMenuItem(s1, z2), menuListener);
        }

        list.add(fileMenu2);
        list.add(new HiddenMenu(encodedStrings[39]));
        list.add(new HiddenMenu(encodedStrings[14]));
        list.add(new HiddenMenu(encodedStrings[38]));
        list.add(new HiddenMenu(encodedStrings[15]));
        list.add(new HiddenMenu(encodedStrings[32]));
        list.add(new HiddenMenu(encodedStrings[22]));

        return list;
    }

    public void handleClose(boolean closing) {
        closeWindow();
    }

    public void actionPerformed(ActionEvent event) {
        String actionCommand = event.getActionCommand();
        boolean z = false;

        if (event.getSource() instanceof AbstractButton) {
            AbstractButton source = (AbstractButton) event.getSource();
            z = source.isSelected();
        }

        if (actionCommand.equals(encodedStrings[23])) {
            closeWindow();
        } else if (actionCommand.equals(encodedStrings[28])) {
            showSaveDialog();
        } else if (actionCommand.startsWith(encodedStrings[45])) {
            if (listener != null) {
                listener.activateDocument();
            }
        } else if (actionCommand.equals(encodedStrings[42])) {
            MainFrame.getInstance().handleAction(event);
        } else if (actionCommand.equals(encodedStrings[13])) {
            if (z == verticalLayout) {
                return;
            }

            verticalLayout = z;

            HistogramPanel plot = this.plotCanvas;
            int width = plot.getWidth();
            HistogramPanel plot1 = this.plotCanvas;
            int height = plot1.getHeight();

            layoutComponents();
            markedRow = -1;

            JLabel statusLabel = this.statusLabel;
            statusLabel.setText(" ");
            JLabel infoLabel = this.infoLabel;
            infoLabel.setText(" ");

            // Swap width and height so the plot keeps its area after rotating the layout
            HistogramPanel plot2 = this.plotCanvas;
            int i = width;
            int i1 = height;
            Dimension dimension = new Dimension(i1, i);
            plot2.setPreferredSize(dimension);

            GBLPanel contentPanel = this.contentPanel;
            contentPanel.validate();

            Container container = getContainer();
            container.setSize(1, 1);
            pack();

            HistogramPanel plot3 = this.plotCanvas;
            plot3.setPreferredSize(null);
        } else if (actionCommand.equals(encodedStrings[24])) {
            JCheckBoxMenuItem source = (JCheckBoxMenuItem) event.getSource();
            showLabels = source.getState();

            HistogramPanel plot = this.plotCanvas;
            plot.repaint();
        } else if (actionCommand.equals(encodedStrings[20])) {
            JCheckBoxMenuItem source = (JCheckBoxMenuItem) event.getSource();
            showGrid = source.getState();

            HistogramPanel plot = this.plotCanvas;
            plot.repaint();
        } else if (actionCommand.equals(encodedStrings[10])) {
            JCheckBoxMenuItem source = (JCheckBoxMenuItem) event.getSource();
            showValues = source.getState();

            HistogramPanel plot = this.plotCanvas;
            plot.repaint();
        } else {
            if (actionCommand.equals(encodedStrings[44])) {
                if (frame != null) {
                    TraversalFrame frame1 = frame;
                    if (frame1.isAlwaysOnTop() != z) {
                        TraversalFrame frame2 = frame;
                        frame2.setAlwaysOnTop(z);

                        ToggleButton alwaysOnTop = this.alwaysOnTopButton;
                        if (alwaysOnTop.isSelected() != z) {
                            ToggleButton alwaysOnTop1 = this.alwaysOnTopButton;
                            alwaysOnTop1.setSelected(z);
                        }

                        MaskedMenuItem2 alwaysOnTopItem = this.alwaysOnTopItem;
                        if (alwaysOnTopItem.isSelected() != z) {
                            MaskedMenuItem2 alwaysOnTopItem1 = this.alwaysOnTopItem;
                            alwaysOnTopItem1.setSelected(z);
                        }
                    }
                }
                return;
            } else if (actionCommand.equals(encodedStrings[43])) {
                if (internalFrame != null) {
                    createWindow();
                }
            } else if (actionCommand.equals(encodedStrings[41])) {
                if (internalFrame == null) {
                    createInternal();
                }
            } else {
                MainFrame.getInstance().handleAction(event);
            }
        }
    }

    protected void closeWindow() {
        if (internalFrame != null && transitioning) {
            return;
        }
        if (listener != null) {
            listener.activateDocument();
        }

        if (fileDialog != null) {
            JDialog dialog = fileDialog.getDialog();
            dialog.dispose();
            fileDialog = null;
        }

        Container container = getContainer();
        container.transferFocus();

        super.release();

        SwingWindowUtils.removeMenuListeners(menus, this);
        MainFrame.getInstance().removeMenuItem(this, getPageSource());
    }

    public void setDataSet(DataSet dataSet, boolean[] visibleFlags) {
        boolean wasLocked = this.locked;

        this.dataSet = dataSet;
        setValues(this.dataSet.a, false);
        computeRowIndexes();
        // unlocked once the new rows are in, so the visible range is taken from them
        if (this.locked) {
            setLocked(false);
        }
        if (visibleFlags != null) {
            computeRowVisibility(visibleFlags);
        }

        anchorRow = -1;
        selectedRow = -1;
        selectedColumn = -1;
        markedRow = -1;

        JLabel statusLabel = this.statusLabel;
        statusLabel.setText(" ");
        JLabel infoLabel = this.infoLabel;
        infoLabel.setText(" ");

        HistogramPanel plot = this.plotCanvas;
        plot.repaint();
        if (wasLocked) {
            loadFile((String) null);
        }
    }

    private void computeRowIndexes() {
        int last = dataSet.e[values.length - 1];
        rowStartIndex = new int[last + 1];
        colEndIndex = new int[last + 1];

        int row = 0;
        for (int col = 0; col <= last; col++) {
            while (row < values.length && dataSet.e[row] < col) {
                row++;
            }

            rowStartIndex[col] = row;
        }

        int col = values.length - 1;
        for (int idx = last; idx >= 0; idx--) {
            while (col >= 0 && dataSet.c[col] > idx) {
                col--;
            }

            colEndIndex[idx] = col;
        }

        updateRowRange();
    }

    private void updateRowRange() {
        if (listener == null) {
            firstVisibleRow = -2;
        } else {
            computeViewRange(listener.getRangeStart(), listener.getRangeEnd());
            if (followSelection) {
                scrollRow = topRow;
            }
        }
    }

    public void setLocked(boolean locked) {
        if (this.locked == locked) {
            return;
        }

        this.locked = locked;
        loadFile((String) null);

        if (this.locked) {
            followSelection = false;

            JCheckBox optionCheckBox = this.optionCheckBox;
            optionCheckBox.setEnabled(false);
            firstVisibleRow = -2;
        } else {
            JCheckBox optionCheckBox = this.optionCheckBox;
            followSelection = optionCheckBox.isSelected();

            optionCheckBox = this.optionCheckBox;
            optionCheckBox.setEnabled(true);

            updateRowRange();
        }

        HistogramPanel plot = this.plotCanvas;
        plot.repaint();
    }

    private void setValues(double[][] values, boolean reselect) {
        this.values = values;
        dataChanged = true;
        computeMaxValue();
        reselectOnUpdate = reselect;
    }

    final void computeMaxValue() {
        visibleCount = 0;
        for (int i = 0; i < visible.length; i++) {
            if (visible[i]) {
                visibleCount++;
            }
        }

        if (visibleCount < 1) {
            visibleCount = 1;
        }

        double max = 0.0;
        for (int i = 0; i < values.length; i++) {
            for (int i1 = 0; i1 < values[i].length; i1++) {
                if (visible[i1]) {
                    double value = values[i][i1];
                    if (visibleCount > 1) {
                        value *= weights[i1];
                    }

                    if (value > max) {
                        max = value;
                    }
                }
            }
        }

        if (max == 0.0) {
            max = 1.0;
        }

        maxValue = max;
    }

    final void notifySelection() {
        if (listener != null && !locked) {
            listener.setSelection(
                    dataSet.c[selectedRow],
                    dataSet.d[selectedRow],
                    dataSet.e[selectedColumn],
                    dataSet.f[selectedColumn],
                    false);
        }
    }

    public void selectRange(int x1, int y1, int x2, int y2) {
        if (locked) {
            return;
        }

        if (x1 == -1) {
            if (selectedRow == -1) {
                return;
            }

            selectedRow = -1;
            HistogramPanel plot = this.plotCanvas;
            plot.repaint();
            return;
        }

        int length = rowStartIndex.length;

        int start = rowStartIndex[x1 >= length ? length - 1 : x1];
        int end = colEndIndex[x2 >= length ? length - 1 : x2];

        while (start < values.length && (dataSet.e[start] < x1 || dataSet.e[start] == x1 && dataSet.f[start] < y1)) {
            start++;
        }
        if (start == values.length) {
            start--;
        }

        while (end >= 0 && (dataSet.c[end] > x2 || dataSet.c[end] == x2 && dataSet.d[end] > y2)) {
            end--;
        }
        if (end == -1) {
            end++;
        }

        if (start > end) {
            if (selectedRow == -1) {
                return;
            }

            selectedRow = -1;
            HistogramPanel plot = this.plotCanvas;
            plot.repaint();
            return;
        }

        if (anchorRow != -1 && start == selectedRow && end == selectedColumn) {
            return;
        }

        anchorRow = start;
        selectedRow = start;
        selectedColumn = end;
        int top = scrollRow;

        // Scroll just enough to bring the whole selection into view
        if (selectedColumn > top + visibleRowCount - 1) {
            top = selectedColumn - visibleRowCount + 1;
        }
        if (selectedRow < top) {
            top = selectedRow;
        }

        if (top != scrollRow) {
            JScrollBar rowScrollBar = this.rowScrollBar;
            rowScrollBar.setValue(top);
        } else {
            HistogramPanel plot = this.plotCanvas;
            plot.repaint();
        }
    }

    public void setVisibleColumns(boolean[] visibleFlags) {
        if (locked) {
            return;
        }

        computeRowVisibility(visibleFlags);

        HistogramPanel plot = this.plotCanvas;
        plot.repaint();
    }

    private void computeRowVisibility(boolean[] visibleFlags) {
        if (locked) {
            return;
        }

        if (rowHasSelection == null || rowHasSelection.length < values.length) {
            rowHasSelection = new boolean[values.length];
        }

        for (int i = 0; i < values.length; i++) {
            int start = dataSet.c[i];
            int end = dataSet.e[i];

            int j;
            for (j = start; j <= end && !visibleFlags[j]; j++) {
            }

            rowHasSelection[i] = j <= end;
        }
    }

    public void updateViewport(int first, int last) {
        if (locked) {
            return;
        }

        int oldFirst = firstVisibleRow;
        int oldLast = lastVisibleRow;

        computeViewRange(first, last);

        if (oldFirst != firstVisibleRow || oldLast != lastVisibleRow) {
            if (followSelection && firstVisibleRow >= 0) {
                scrollRow = topRow;
            }

            HistogramPanel plot = this.plotCanvas;
            plot.repaint();
        }
    }

    final void computeViewRange(int first, int last) {
        if (first >= rowStartIndex.length) {
            firstVisibleRow = values.length;
        } else {
            firstVisibleRow = rowStartIndex[first];
        }

        int last1 = last;
        if (last1 >= rowStartIndex.length) {
            last1 = rowStartIndex.length - 1;
        }

        lastVisibleRow = colEndIndex[last1];
        topRow = firstVisibleRow;

        if (topRow < 0) {
            topRow = 0;
        }

        if (topRow >= values.length) {
            topRow = values.length - 1;
        }
    }

    private void showSaveDialog() {
        if (fileDialog == null) {
            fileDialog = new FileChooser(
                    ChooserMode.SAVE,
                    ownerFrame,
                    encodedStrings[2],
                    null,
                    null,
                    null,
                    EnumSet.of(ChooserOption.CHARSET_CHOICE),
                    EnumSet.noneOf(ChooserFlag.class));

            FileChooser chooser = fileDialog;
            FileFilter filter = PlotViewerDialog.fileFilter;
            chooser.addChoosableFileFilter(filter);
            fileDialog.prepare();

            FileChooser chooser1 = fileDialog;
            FileFilter filter1 = PlotViewerDialog.fileFilter;
            chooser1.setFileFilter(filter1);

            JDialog dialog = fileDialog.getDialog();
            dialog.pack();

            JDialog dialog1 = fileDialog.getDialog();
            JFrame owner = ownerFrame;
            dialog1.setLocationRelativeTo(owner);

            FileChooser chooser2 = fileDialog;
            FileChooserApproveListener4 approveListener = new FileChooserApproveListener4(this);
            chooser2.addActionListener(approveListener);
        }

        if (fileDirectory != null) {
            FileChooser chooser = fileDialog;
            File dir = new File(fileDirectory);
            chooser.setCurrentDirectory(dir);

            int lastIndexOf = fileName.lastIndexOf(46);
            if (lastIndexOf >= 0) {
                String s = fileName.substring(0, lastIndexOf) + encodedStrings[1];
                FileChooser chooser1 = fileDialog;
                File file1 = new File(fileDirectory, s);
                chooser1.setSelectedFile(file1);
            }
        }

        FileChooser chooser = fileDialog;
        String s = encodedStrings[3] + fileName + encodedStrings[0];
        chooser.setDialogTitle(s);
        fileDialog.show(true);
    }

    boolean saveFile(File file, Charset charset, boolean append, Component component) {
        if (file.exists() && !MessageDialog.confirmFileAction(component, file)) {
            return false;
        }

        String s = FileUtils.writeText(file, charset, append, buildDataText());

        if (s != null) {
            MessageDialog.showWarning(component, s);
            return false;
        }

        return true;
    }

    private String buildDataText() {
        StringBuilder builder = new StringBuilder();

        builder.append(encodedStrings[53]);
        for (int i = 0; i < labels.length; i++) {
            builder.append(" ");
            builder.append(labels[i]);
        }
        builder.append("\n");

        builder.append(encodedStrings[52]);
        for (int i = 0; i < weights.length; i++) {
            builder.append(" ");
            builder.append(weights[i]);
        }
        builder.append("\n");

        for (int i = 0; i < values.length; i++) {
            builder.append(i + 1);
            builder.append(" ");
            builder.append(dataSet.rowIndex[i] + 1);
            builder.append(" ");
            builder.append(dataSet.colIndex[i] + 1);

            for (int i1 = 0; i1 < values[0].length; i1++) {
                builder.append(" ");
                builder.append(values[i][i1]);
            }

            builder.append("\n");
        }

        return builder.toString();
    }

    @Override
    protected void onClose() {
        super.onClose();
        closeWindow();
    }

    public void setActive(boolean active) {
        if (active) {
            setVisible(true);
            register();
        } else {
            unregister();
        }
        if (active) {
            MainFrame.getInstance().addMenuItem(getDisplayName(), this, getPageSource());
        } else {
            MainFrame.getInstance().removeMenuItem(this, getPageSource());
        }
    }

    public void onActivation(boolean active) {
        // nothing of the dialog depends on being the active panel
    }

    private String getDisplayName() {
        return encodedStrings[8] + fileName + ">";
    }

    @Override
    public String getKey() {
        return "<" + fileName + ">";
    }

    @Override
    public void createInternal() {
        if (internalFrame != null) {
            return;
        }

        if (fileDialog != null) {
            JDialog dialog = fileDialog.getDialog();
            dialog.dispose();
            fileDialog = null;
        }

        if (alwaysOnTopButton != null) {
            ToggleButton alwaysOnTop = this.alwaysOnTopButton;
            alwaysOnTop.setVisible(false);
        }

        if (alwaysOnTopItem != null) {
            SwingWindowUtils.setEnabledAndVisible(alwaysOnTopItem, false);
        }

        if (windowedButton != null) {
            ToggleButton windowed = this.windowedButton;
            windowed.setSelected(true);
        }

        super.createInternal();
    }

    @Override
    public void createWindow() {
        if (frame != null) {
            return;
        }

        if (alwaysOnTopButton != null) {
            ToggleButton alwaysOnTop = this.alwaysOnTopButton;
            alwaysOnTop.setVisible(true);
        }

        if (alwaysOnTopItem != null) {
            SwingWindowUtils.setEnabledAndVisible(alwaysOnTopItem, true);
        }

        super.createWindow();

        if (alwaysOnTopButton != null) {
            ToggleButton alwaysOnTop = this.alwaysOnTopButton;
            TraversalFrame frame1 = frame;
            boolean alwaysOnTop1 = frame1.isAlwaysOnTop();
            alwaysOnTop.setSelected(alwaysOnTop1);
        }

        if (alwaysOnTopItem != null) {
            MaskedMenuItem2 alwaysOnTopItem = this.alwaysOnTopItem;
            TraversalFrame frame1 = frame;
            boolean alwaysOnTop = frame1.isAlwaysOnTop();
            alwaysOnTopItem.setSelected(alwaysOnTop);
        }

        if (windowedButton != null) {
            ToggleButton windowed = this.windowedButton;
            windowed.setSelected(false);
        }
    }

    @Override
    public void updateToolBarVisibility() {
        JPanel toolbarPanel = this.toolbarPanel;
        boolean visible = canShowLeft();
        toolbarPanel.setVisible(visible);
    }

    @Override
    protected JComponent getSideComponent() {
        return infoLabel;
    }

    // Strings of fewer than two characters get an extra XOR on their first char
    private static char[] toXorChars(String text) {
        char[] chars = text.toCharArray();

        if (chars.length == 1) {
            chars[0] ^= 0x19;
        }

        return chars;
    }

    // XORs each char with a repeating five-value key
    private static String decodeString(char[] chars) {
        int length = chars.length;
        char[] result = chars;

        for (int i = 0; (length = length) > i; i++) {
            char[] current = result;
            int index = i;
            char ch = current[index];

            int mask;
            switch (i % 5) {
                case 0:
                    mask = 63;
                    break;
                case 1:
                    mask = 24;
                    break;
                case 2:
                    mask = 46;
                    break;
                case 3:
                    mask = 117;
                    break;
                default:
                    mask = 25;
                    break;
            }

            current[index] = (char) (ch ^ mask);
        }

        return new String(result).intern();
    }
}
