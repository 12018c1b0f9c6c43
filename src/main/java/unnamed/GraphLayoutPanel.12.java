package unnamed;

import app.layout.Layout;
import app.layout.LayoutDoubleClickObserver;
import app.layout.LayoutSelectionObserver;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import solsavo.Tool;

public class GraphLayoutPanel extends BasePanel implements ActionListener, DropTargetListener, LayoutDoubleClickObserver,
        LayoutSelectionObserver, Layout.PopupObserver, ComponentActionListener {

    private static final int DEFAULT_GAP = 4;
    private static final int BYTE_MASK = 0xFF;
    private static final int FLAG_WINDOW_SHORT = 0x10000;
    private static final int FLAG_LAYOUT_WIDE = 0x40000;
    private static final int FLAG_LAYOUT_TALL = 0x80000;
    private static final int FLAG_BIT_29 = 0x20000000;
    private static final int FLAG_TOOL_COMPACT = 0x80;
    private static PathAliasRegistry catalog;
    private static final int FLAG_EXPORT_TYPES = 0x2000;
    private static JPanel contentPanel2;
    private static JLabel headerLabel;
    private static JLabel footerLabel;
    private static Comparator nodeComparator;
    Project document;
    private String secondaryKey;
    private JLabel coordLabel;
    private JLabel colorLabel;
    private MaskedMenuItem helpItem;
    private MaskedMenuItem2 alignAction;
    private MaskedMenuItem2 snapItem;
    private MaskedMenuItem2 autoSaveItem;
    private MaskedMenuItem2 hintItem;
    private MaskedMenuItem2 optionItem;
    private JToolBar toolBar;
    private JTextField searchField;
    private IconToolBar controller;
    FlatToolButton connectTool;
    FlatToolButton verifyTool;
    private FlatToolButton printTarget;
    private FlatToolButton runTarget;
    private FlatToolButton cursorTool;
    private FlatToolButton debugTarget;
    private FlatToolButton canvasTarget;
    private ActionListener actionHandler;
    private MaskedMenuItem copyItem;
    private MaskedMenuItem menuItemB;
    private MaskedMenuItem cutItem;
    private MaskedMenuItem hideAction;
    private MaskedMenuItem exitItem;
    private int frameWidth;
    private int frameHeight;
    Map attributeMap;
    private DynamicMenu layoutMenu;
    private List listeners2;
    private ActionContextProvider lastSelection2;
    private int menuBaseCount;
    private static String[] strings;

    final void openWorkingFolder() {
        File dir = document.getProjectFile().getParentFile();
        // A project file with no parent directory opens nothing.
        if (dir == null) {
            return;
        }
        File targetFile = new File(dir, strings[341] + File.separator + strings[340]);
        // The search text is passed only while the toolbar is shown, otherwise null.
        String query = toolBar.isVisible() ? searchField.getText() : null;
        String absPath = targetFile.getAbsolutePath();
        // The snap bit is inverted: 4096 is set when snapItem is off. The other bits are set when
        // their item is on, e.g. align and hint on with snap on gives 8 | 32 = 40.
        int flags = (alignAction.getState() ? 8 : 0)
                | (snapItem.getState() ? 0 : 4096)
                | (autoSaveItem.getState() ? FLAG_EXPORT_TYPES : 0)
                | (hintItem.getState() ? 32 : 0)
                | (optionItem.getState() ? 512 : 0);
        DocumentFrame.createAppletPage(absPath, "", 3, flags, null, document, null, query, getHost(), null, EnumSet.noneOf(FeatureFlag.class));
    }

    private List getEntriesWithFlag(long flag) {
        List result = new ArrayList();
        Iterator it = attributeMap.values().iterator();
        while (it.hasNext()) {
            FlowNodeData data = (FlowNodeData) it.next();
            // The timestamp is tested as a bit field. Only entries that have an output edge and
            // any bit of flag qualify. The result is sorted with the shared nodeComparator, so
            // order does not depend on map order.
            if (data.outputEdge != null && (data.timestamp & flag) != 0L) {
                result.add(data);
            }
        }
        Collections.sort(result, nodeComparator);
        return result;
    }

    @Override
    protected StringBuilder buildStateString() {
        // The first line is '*', then the open state (2 detached, 1 open, 0 closed), the watch,
        // maximized and pinned flags, the state code and the packed view flags. The second line
        // holds the project path.
        StringBuilder sb = new StringBuilder();
        sb.append("*");
        if (isDetached()) {
            sb.append("2");
        } else {
            sb.append(isOpen() ? "1" : "0");
        }
        sb.append(watchRequests == null ? '0' : '1');
        char maximizedState = '0';
        if (desktopFrame != null && desktopFrame.isMaximum()) {
            maximizedState = '1';
        } else if (desktopFrame != null || !connected) {
            maximizedState = '0';
        } else {
            maximizedState = '1';
        }
        sb.append(maximizedState);
        sb.append(isPinned() ? "1" : "0");
        sb.append(getStateCode());
        sb.append(PackedInt.encodeInt(getViewState().getFlags()));
        sb.append('\n');
        File projectFile = document.getProjectFile();
        String pathStr;
        // Without a project file, a fixed table entry stands in for the path.
        if (projectFile != null) {
            pathStr = catalog.compressPath(projectFile.getAbsolutePath());
        } else {
            pathStr = strings[201];
        }
        sb.append(pathStr);
        return sb;
    }

    private void captureWindowSize() {
        // While maximized, the normal bounds are recorded so the stored size is the restored size,
        // not the maximized one.
        if (desktopFrame != null && desktopFrame.isMaximum()) {
            Rectangle bounds = desktopFrame.getNormalBounds();
            frameWidth = bounds.width;
            frameHeight = bounds.height;
        } else {
            frameWidth = getContainer().getWidth();
            frameHeight = getContainer().getHeight();
        }
    }

    @Override
    protected void resizeToFit() {
        Dimension fullSize = getScreenSize(true);
        // The window becomes half the screen width and nine tenths of its height, raised to the
        // container minimum. For example, 1920x1080 gives 960x972.
        int targetW = (fullSize.width * 1 / 2);
        int targetH = (fullSize.height * 9 / 10);
        Dimension minSize = getContainer().getMinimumSize();
        if (targetW < minSize.width) {
            targetW = minSize.width;
        }
        if (targetH < minSize.height) {
            targetH = minSize.height;
        }
        getContainer().setSize(targetW, targetH);
    }

    private void exportToFile(Component parent, Activatable callback) {
        // Nothing happens unless the switch is confirmed.
        if (!ExecutionController.confirmSwitch(0, parent, null, strings[12], true)) {
            return;
        }
        Set fileSet = document.getSourceFileSet();
        // An empty source set only shows a warning; nothing is processed.
        if (fileSet.size() == 0) {
            MessageDialog.showWarning(parent, strings[120]);
            return;
        }
        File target = null;
        Iterator it = fileSet.iterator();
        while (it.hasNext()) {
            File candidate = (File) it.next();
            String name = candidate.getName();
            // The first matching name in the set's iteration order is used. Which file wins among
            // several matches depends on that order.
            if (name.endsWith(strings[98])) {
                target = candidate;
                break;
            }
        }
        if (target == null) {
            MessageDialog.showWarning(parent, strings[121]);
            return;
        }
        DocumentFrame.processSourceWith(target.getAbsolutePath(), strings[12], 15, parent,
                new DelegatingCompletionListener(this, null), callback, null, document, true);
    }

    public void refreshState() {
        boolean isJava = document.isJavaBuild();
        SwingWindowUtils.setEnabledAndVisible(helpItem, isJava);
        SwingWindowUtils.setEnabledAndVisible(copyItem, !isJava);
        SwingWindowUtils.setEnabledAndVisible(menuItemB, !isJava);
        SwingWindowUtils.setEnabledAndVisible(hideAction, isJava);
        SwingWindowUtils.setEnabledAndVisible(cutItem, isJava);
        rebuildToolbar(isJava);
        refreshTools();
    }

    private void rebuildToolbar(boolean isJava) {
        // Listeners are detached before the buttons are removed, so discarded buttons stop
        // notifying this panel.
        SwingWindowUtils.removeComponentListeners(controller, this);
        controller.removeAll();
        cursorTool = new FlatToolButton(strings[154], strings[143], strings[181], DialogButtons.createToolbarIcon(strings[171]), 0, 4);
        verifyTool = new FlatToolButton(strings[74], strings[164], DialogButtons.createToolbarIcon(strings[166]), 0);
        connectTool = new FlatToolButton(strings[150], strings[167], DialogButtons.createToolbarIcon(strings[182]), 0);
        controller.addButtons(new AbstractButton[] {
                cursorTool,
                new FlatToolButton(strings[163], strings[144], DialogButtons.createToolbarIcon(strings[161]), 0),
                new FlatToolButton(strings[114], strings[162], DialogButtons.createToolbarIcon(strings[177]), 0),
                new FlatToolButton(strings[54], strings[158], DialogButtons.createToolbarIcon(strings[173]), 0),
                new FlatToolButton(strings[172], strings[170], DialogButtons.createToolbarIcon(strings[169]), 0),
                new FlatToolButton(strings[55], strings[156], DialogButtons.createToolbarIcon(strings[165]), 0),
                connectTool, null, verifyTool,
        }, actionHandler);
        if (isJava) {
            printTarget = new FlatToolButton(strings[12], strings[145], DialogButtons.createToolbarIcon(strings[149]), 0);
            controller.addButtons(new AbstractButton[] { printTarget }, actionHandler);
        }
        if (!isJava) {
            runTarget = new FlatToolButton(strings[86], strings[146] + (isJava ? strings[178] : strings[153]), DialogButtons.createToolbarIcon(strings[168]), 0);
            controller.addButtons(new AbstractButton[] { runTarget }, actionHandler);
        }
        if (!isJava) {
            debugTarget = new FlatToolButton(strings[53], strings[180] + (isJava ? strings[178] : strings[153]), DialogButtons.createToolbarIcon(strings[152]), 0);
            controller.addButtons(new AbstractButton[] { debugTarget }, actionHandler);
        }
        if (!isJava) {
            canvasTarget = new FlatToolButton(strings[29], strings[146] + (isJava ? strings[178] : strings[153]) + strings[160], DialogButtons.createToolbarIcon(strings[179]), 0);
            controller.addButtons(new AbstractButton[] { canvasTarget }, actionHandler);
        }
        if (isJava) {
            controller.addButtons(new AbstractButton[] { new FlatToolButton(strings[157], strings[176], DialogButtons.createToolbarIcon(strings[175]), 0) }, actionHandler);
            controller.addButtons(new AbstractButton[] { new FlatToolButton(strings[58], strings[159], DialogButtons.createToolbarIcon(strings[148]), 0) }, actionHandler);
        }
        controller.addButtons(new AbstractButton[] {
                new FlatToolButton(strings[43], strings[147], DialogButtons.createToolbarIcon(strings[151]), 0),
                new FlatToolButton(strings[73], strings[174], DialogButtons.createToolbarIcon(strings[155]), 0),
        }, actionHandler);
        controller.addSpacer();
        // Tool buttons always come after the spacer and read listeners2, which loadTools fills.
        Iterator it = listeners2.iterator();
        while (it.hasNext()) {
            ToolMenu menu = (ToolMenu) it.next();
            Iterator btnIt = menu.getProjectButtons().iterator();
            while (btnIt.hasNext()) {
                controller.add((FlatToolButton) btnIt.next());
            }
        }
        updateVisibilityAll();
        controller.revalidate();
        controller.repaint();
    }

    @Override
    protected JComponent getContentComponent() {
        // The static panel and labels are created on first use, so this must run before they are
        // touched.
        initStatusPanel();
        return contentPanel2;
    }

    private void updateHeaders() {
        // initStatusPanel runs first so the static labels exist before their text is copied.
        initStatusPanel();
        headerLabel.setText(coordLabel.getText());
        footerLabel.setText(colorLabel.getText());
    }

    @Override
    protected JToolBar getToolBar() {
        return controller;
    }

    private void setMenuVisible(boolean visible) {
        SwingWindowUtils.setEnabledAndVisible(exitItem, visible);
    }

    @Override
    public String getTitle() {
        return secondaryKey;
    }

    private void loadTools() {
        listeners2 = new ArrayList();
        Iterator it = MainFrame.getInstance().getToolRegistry().getTools().iterator();
        while (it.hasNext()) {
            Tool toolInstance = (Tool) it.next();
            ToolMenu wrapper = new ToolMenu(toolInstance, lastSelection2);
            listeners2.add(wrapper);
        }
    }

    private void rebuildMenu() {
        // loadTools replaces listeners2 with new ToolMenu wrappers, so menu entries and toolbar
        // buttons are both rebuilt from the current registry.
        loadTools();
        int existingCount = layoutMenu.getMenuComponentCount();
        // Each removal at menuBaseCount shifts later items down, so the same index is removed
        // existingCount - menuBaseCount times. For example, a base of 3 and a count of 7 removes
        // four items and keeps the first three.
        for (int idx = menuBaseCount; idx < existingCount; idx++) {
            layoutMenu.remove(menuBaseCount);
        }
        Iterator it = listeners2.iterator();
        while (it.hasNext()) {
            ToolMenu menu = (ToolMenu) it.next();
            layoutMenu.add(menu.getMenu());
        }
        rebuildToolbar(document.isJavaBuild());
        refreshTools();
    }

    private void refreshTools() {
        // Before loadTools runs there are no tool menus to update.
        if (listeners2 == null) {
            return;
        }
        // One context is built and shared by every tool menu.
        ProjectActionContext ctx = getToolContext();
        Iterator it = listeners2.iterator();
        while (it.hasNext()) {
            ToolMenu menu = (ToolMenu) it.next();
            menu.setContext(ctx);
        }
    }

    final ProjectActionContext getToolContext() {
        return MainFrame.getInstance().createToolContext(null, document, argTypes);
    }

    // Single-character entries of the string table carry an extra XOR
    private static char[] decodeChars(String encoded) {
        char[] result = encoded.toCharArray();
        if (result.length < 2) {
            result[0] = (char) (result[0] ^ 21);
        }
        return result;
    }

    // Undoes the five-byte cyclic XOR applied to the string table
    private static String decodeString(char[] input) {
        char[] result = input;
        int len = result.length;
        int i = 0;
        while (i < len) {
            int key;
            // The key cycles with the index modulo 5. For example, index 7 gives 7 % 5 = 2, so the
            // key is 73.
            switch (i % 5) {
            case 0:
                key = 67;
                break;
            case 1:
                key = 58;
                break;
            case 2:
                key = 73;
                break;
            case 3:
                key = 36;
                break;
            default:
                key = 21;
                break;
            }
            // The XOR is done in place, so the caller's array ends up changed too.
            result[i] ^= key;
            i++;
        }
        // Interning makes equal decoded strings share one instance.
        return new String(result).intern();
    }
}
