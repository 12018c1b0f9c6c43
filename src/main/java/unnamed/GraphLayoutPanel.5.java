package unnamed;

import app.layout.Layout;
import app.layout.LayoutDoubleClickObserver;
import app.layout.LayoutSelectionObserver;
import flgl.graph.Node;
import flgl.graph.NodeGlobalProperties;
import flgl.util.DPoint;
import java.awt.Container;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EnumSet;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JToolBar;

public class GraphLayoutPanel extends BasePanel implements ActionListener, DropTargetListener, LayoutDoubleClickObserver, LayoutSelectionObserver, Layout.PopupObserver, ComponentActionListener {

    Project project;
    private int viewFlags;
    private boolean dirty;
    int flags;
    Layout layout;
    private MaskedMenuItem2 alignAction;
    private MaskedMenuItem2 snapItem;
    private MaskedMenuItem2 autoSaveItem;
    private MaskedMenuItem2 edgeItem;
    private MaskedMenuItem2 hintItem;
    private JToolBar toolBar;
    private JTextField searchField;
    JList nodeList2;
    private ToggleButton alwaysOnTopRadio;
    private MaskedMenuItem2 alwaysOnTopCheck;
    Node selectedNode;
    FlatToolButton exportTarget;
    private FlatToolButton printTarget;
    private FlatToolButton editTool;
    private FlatToolButton debugTarget;
    private FlatToolButton canvasTarget;
    NodeGlobalProperties nodeProperties;
    private JDialog dialog;
    private static String[] strings;

    /**
     * Routes one command string to its handler. Buttons report their selection state in flag; any
     * other source leaves it false. Only the first matching branch runs, and unmatched commands go
     * to the main frame.
     */
    public void actionPerformed(ActionEvent event) {
        String action = event.getActionCommand();
        boolean flag = false;
        if (event.getSource() instanceof AbstractButton) {
            AbstractButton abstractbutton = (AbstractButton)event.getSource();
            flag = abstractbutton.isSelected();
        }
        if (action.equals(strings[55])) {
            fireStateChanged(false);
        } else if (action.equals(strings[48])) {
            releaseModel(false);
        } else if (action.equals(strings[19])) {
            // The eight low bits (1 to 128) also change the counts, so the labels refresh. The
            // bits from 65536 up only change visibility.
            viewFlags = setFlag(viewFlags, 16, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[21])) {
            viewFlags = setFlag(viewFlags, 32, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[6])) {
            viewFlags = setFlag(viewFlags, 64, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[64])) {
            viewFlags = setFlag(viewFlags, 128, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[5])) {
            viewFlags = setFlag(viewFlags, 2, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[81])) {
            viewFlags = setFlag(viewFlags, 1, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[75])) {
            viewFlags = setFlag(viewFlags, 4, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[38])) {
            viewFlags = setFlag(viewFlags, 8, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[56])) {
            viewFlags = setFlag(viewFlags, 65536, flag);
            updateVisibility(true);
        } else if (action.equals(strings[66])) {
            viewFlags = setFlag(viewFlags, 131072, flag);
            updateVisibility(true);
        } else if (action.equals(strings[88])) {
            viewFlags = setFlag(viewFlags, 262144, flag);
            updateVisibility(true);
        } else if (action.equals(strings[59])) {
            viewFlags = setFlag(viewFlags, 524288, flag);
            updateVisibility(true);
        } else if (action.equals(strings[68])) {
            // The next six branches store the inverse of the control, so the bit is set while the
            // control is deselected.
            viewFlags = setFlag(viewFlags, 16777216, !flag);
        } else if (action.equals(strings[20])) {
            viewFlags = setFlag(viewFlags, 33554432, !flag);
        } else if (action.equals(strings[37])) {
            dirty = flag;
        } else if (action.equals(strings[71])) {
            viewFlags = setFlag(viewFlags, 134217728, !flag);
        } else if (action.equals(strings[32])) {
            viewFlags = setFlag(viewFlags, 268435456, !flag);
        } else if (action.equals(strings[49])) {
            viewFlags = setFlag(viewFlags, 536870912, !flag);
        } else if (action.equals(strings[72])) {
            viewFlags = setFlag(viewFlags, 67108864, !flag);
        } else if (action.equals(strings[9])) {
            notifySelectedNodes(true);
        } else if (action.equals(strings[78])) {
            notifySelectedNodes(false);
        } else if (action.equals(strings[24])) {
            checkSourceFiles(true, null);
        } else if (action.equals(strings[67])) {
            checkSourceFiles(false, null);
        } else if (action.equals(strings[44])) {
            layout.removeBends(true);
        } else if (action.equals(strings[47])) {
            layout.selectAttached(1);
        } else if (action.equals(strings[50])) {
            layout.selectAttached(2);
        } else if (action.equals(strings[87])) {
            layout.selectAttached(3);
        } else if (action.equals(strings[79])) {
            layout.selectAttached(1, true);
        } else if (action.equals(strings[83])) {
            layout.selectAttached(2, true);
        } else if (action.equals(strings[34])) {
            layout.selectAttached(3, true);
        } else if (action.equals(strings[85])) {
            layout.selectAll();
        } else if (action.equals(strings[2])) {
            layout.hideNodes(true);
            updateCountLabels();
        } else if (action.equals(strings[26])) {
            layout.hideNodes(false);
            updateCountLabels();
        } else if (action.equals(strings[18])) {
            layout.showAllNodes();
            updateCountLabels();

        } else if (action.equals(strings[22])) {
            applyRightTreeLayout(false);
        } else if (action.equals(strings[17])) {
            applyDownTreeLayout(false);
        } else if (action.equals(strings[65])) {
            applySpringLayout();

        } else if (action.equals(strings[4])) {
            dialog.setVisible(false);
            fireStateChanged(false);
        } else if (action.equals(strings[70])) {
            flags = setFlag(flags, 1, flag);
            // Bit 1 of flags shows or hides selectedNode. When shown, the node is moved to the
            // layout's fractional centre (0.5, 0.5), and the status entry is added or removed to
            // match.
            selectedNode.setTemporarilyHidden((flags & 1) == 0);
            if ((flags & 1) != 0) {
                DPoint dpoint = layout.fromFractionalPosition(0.5D, 0.5D, null);
                selectedNode.setPosition(dpoint);
            }
            updateStatusEntry((flags & 1) != 0);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[23])) {
            flags = setFlag(flags, 2, flag);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[3])) {
            flags = setFlag(flags, 4, flag);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[36])) {
            flags = setFlag(flags, 8, flag);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[60])) {
            flags = setFlag(flags, 16, flag);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[39])) {
            flags = setFlag(flags, 32, flag);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[69])) {
            flags = setFlag(flags, 64, flag);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[8])) {
            flags = setFlag(flags, 128, flag);
            // Bit 128 is also pushed into the node properties, so text antialiasing follows the
            // toggle before the repaint.
            nodeProperties.setAntialiasedText((flags & 128) != 0);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[92])) {
            viewFlags = setFlag(viewFlags, 128, flag);
            refreshDetails(3);
        } else if (action.equals(strings[45])) {
            viewFlags = setFlag(viewFlags, 1073741824, flag);
            refreshDetails(3);
        } else if (action.equals(strings[15])) {
            // -2147483648 is bit 31, the int sign bit, so viewFlags can go negative while this
            // option is on.
            viewFlags = setFlag(viewFlags, -2147483648, flag);
            refreshDetails(3);
        } else if (action.startsWith(strings[18])) {
            viewFlags = setFlag(viewFlags, 1048576, flag);
            refreshDetails(3);
        } else if (action.equals(strings[76])) {
            printGraph(false);
        } else if (action.equals(strings[54])) {
            printGraph(true);
        } else if (action.equals(strings[16])) {
            runSelectedAction();
        } else if (action.equals(strings[51])) {
            Settings.getUserInstance().showOptions(MainFrame.getInstance(), ModelLanguage.UML);
        } else if (action.equals(strings[89])) {
            project.getOptions().showOptions(MainFrame.getInstance(), ModelLanguage.UML);
        } else if (action.equals(strings[42])) {
            showCompareDialog(strings[43], strings[82]);
        } else if (action.equals(strings[7])) {
            showCompareDialog(strings[25], strings[73]);
        } else if (action.equals(strings[33])) {
            showCompareDialog(strings[40], strings[77]);
        } else if (action.equals(strings[41])) {
            MainFrame.getInstance().getStatusModel().showFor(getContainer());
        } else if (action.equals(strings[91])) {
            UrlWindowOpener.openAddressWithBrowserOption(strings[30], false, getContainer(), true);
        } else if (action.equals(strings[13])) {
            UrlWindowOpener.openAddressWithBrowserOption(strings[52], false, getContainer(), true);
        } else if (action.equals(strings[57])) {

            // The bottom area is hidden only when MAX_HISTORY is set, and the split layout below
            // is shown only when it is null.
            if (MAX_HISTORY != null) {
                hideBottom();
            }
        } else if (action.equals(strings[1])) {

            if (MAX_HISTORY == null) {
                showSplitLayout();
            }
        } else if (action.equals(strings[10])) {
            ErrorReporter.reportFor(getContainer());
        } else if (action.equals(strings[46])) {
            MainFrame.setupComponent(getContainer());
        } else if (action.equals(strings[63])) {
            MainFrame.getInstance().getPreferences().show(getContainer());
        } else if (action.equals(strings[90])) {
            MainFrame.getInstance().close();
        } else if (action.equals(strings[74])) {
            project.buildAll(getOwnerWindow(), exportTarget, null);
        } else if (action.equals(strings[61])) {
            int i = project.cleanOutput();
            // The suffix strings[28] is appended unless the count is exactly 1, so 0 and 2 both
            // get it.
            MainFrame.printToConsoleFlush(strings[31] + i + strings[11] + (i != 1 ? strings[28] : ""), null, 0);
        } else if (action.equals(strings[12])) {
            exportToFile(getContainer(), printTarget);
        } else if (action.equals(strings[80])) {
            Settings.getUserInstance().showOptionsPage(MainFrame.getInstance(), 3, ModelLanguage.LANG);
        } else if (action.equals(strings[62])) {
            project.getOptions().showOptionsPage(MainFrame.getInstance(), 3, ModelLanguage.LANG);
        } else if (action.equals(strings[27])) {
            DocumentFrame.setViewState(flag ? 1 : 0);
        } else if (action.equals(strings[35])) {
            DocumentFrame.setAlwaysOnTop(flag);
        } else if (action.equals(strings[14])) {
            toolBar.setVisible(flag);
            getContainer().validate();
        } else if (action.equals(strings[86])) {
            Object obj = null;
            // The search text is passed only while the toolbar is visible. Otherwise the launcher
            // gets null.
            if (toolBar.isVisible()) {
                obj = searchField.getText();
            }
            // Launch mask from the menu checks. snapItem adds 4096 when it is unchecked. With
            // every item checked the mask is 8|8192|32|512 = 8744. With none checked it is 4096.
            // The same formula is repeated in the two debug branches below.
            int j = (alignAction.getState() ? 8 : 0) | (!snapItem.getState() ? 4096 : 0) | (autoSaveItem.getState() ? 8192 : 0) | (edgeItem.getState() ? 32 : 0) | (hintItem.getState() ? 512 : 0);

            // Java builds add J2ME. Otherwise the option set is empty.
            ApplicationLauncher.launch(project, null, null, getOwnerWindow(), editTool, project.isJavaBuild() ? EnumSet.of(DebugOption.J2ME) : EnumSet.noneOf(DebugOption.class), ((String) (obj)), j);
        } else if (action.equals(strings[58])) {
            openWorkingFolder();
        } else if (action.equals(strings[53])) {
            Object obj1 = null;
            if (toolBar.isVisible()) {
                obj1 = searchField.getText();
            }
            int k = (alignAction.getState() ? 8 : 0) | (!snapItem.getState() ? 4096 : 0) | (autoSaveItem.getState() ? 8192 : 0) | (edgeItem.getState() ? 32 : 0) | (hintItem.getState() ? 512 : 0);
            // Debug launches always carry DEBUG and add J2ME only for Java builds. The canvas
            // variant below also adds CANVAS.
            EnumSet enumset = EnumSet.of(DebugOption.DEBUG);
            if (project.isJavaBuild()) {
                enumset.add(DebugOption.J2ME);
            }
            ApplicationLauncher.launch(project, null, null, getOwnerWindow(), debugTarget, enumset, ((String) (obj1)), k);
        } else if (action.equals(strings[29])) {
            Object obj2 = null;
            if (toolBar.isVisible()) {
                obj2 = searchField.getText();
            }
            int l = (alignAction.getState() ? 8 : 0) | (!snapItem.getState() ? 4096 : 0) | (autoSaveItem.getState() ? 8192 : 0) | (edgeItem.getState() ? 32 : 0) | (hintItem.getState() ? 512 : 0);
            EnumSet enumset1 = EnumSet.of(DebugOption.DEBUG, DebugOption.CANVAS);
            if (project.isJavaBuild()) {
                enumset1.add(DebugOption.J2ME);
            }
            ApplicationLauncher.launch(project, null, null, getOwnerWindow(), canvasTarget, enumset1, ((String) (obj2)), l);
        } else if (action.equalsIgnoreCase(strings[84])) {
            // With no watchRequests there is nothing to keep in step, so the command is dropped.
            if (watchRequests == null)
                return;

            // Nothing happens when the state already matches. Otherwise the radio and the check
            // are updated only where they differ, so both controls end up agreeing with the
            // window.
            if (watchRequests.isAlwaysOnTop() != flag) {
                watchRequests.setAlwaysOnTop(flag);
                if (alwaysOnTopRadio.isSelected() != flag)
                    alwaysOnTopRadio.setSelected(flag);
                if (alwaysOnTopCheck.isSelected() != flag)
                    alwaysOnTopCheck.setSelected(flag);
            }
        } else {
            MainFrame.getInstance().handleAction(event);
        }
    }

    @Override
    public void applyState2(boolean state) {
        // Passes the state straight through to releaseModel.
        releaseModel(state);
    }

    /**
     * Adds or removes the status entry in the node list. The model must be a DefaultListModel.
     * Removing drops only the first match, and adding when the entry is already present leaves a
     * duplicate.
     */
    private void updateStatusEntry(boolean visible) {
        DefaultListModel defaultlistmodel = (DefaultListModel)nodeList2.getModel();
        if (!visible) {
            defaultlistmodel.removeElement(strings[0]);
        } else {
            defaultlistmodel.addElement(strings[0]);
        }
    }

    @Override
    protected void confirmClose() {
        super.confirmClose();
        // Runs after the base close handling. The editor is closed only when the save confirmation
        // returns true.
        if (MainFrame.getInstance().getStatusModel().confirmSave(getContainer(), project)) {
            project.closeEditor();
        }
    }
}
