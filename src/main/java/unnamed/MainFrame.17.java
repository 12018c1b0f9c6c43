package unnamed;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.EnumSet;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Main application window. It reacts to project events through ProjectListener2 and owns the file
 * tree, the status label and the recent-files menu.
 */
public final class MainFrame extends JFrame implements ProjectListener2 {

    static MainFrame instance;
    private static UIManager.LookAndFeelInfo lookAndFeelInfo;
    private static String[] lookAndFeelNames;
    private static String defaultLookAndFeel;
    private static String selectedLookAndFeel;
    static String[] optionKeys;
    static int[] optionValues;
    private static FileFilter fileFilter;
    private static String startupPath;

    public static final int FLAG_SHOW = 1;

    public static final int DEFAULT_TAB = 2;

    private static String[] strings;

    private String secondaryTitle;
    private String primaryTitle;
    private String statusText;
    /**
     * Field initializers read the static strings table, so it must be filled before any MainFrame
     * is constructed.
     */
    private EntryManager fileActions = new EntryManager(new FileChooserDialog2(), strings[418], strings[104], strings[397], SourceType.URL);

    private MaskedMenuItem2 firstToggle;
    private MaskedMenuItem2 secondToggle;
    private MaskedMenuItem2 thirdToggle;

    ControlPanel console;

    private JMenu debugMenu2;
    private JMenu overflowMenu;
    JTabbedPane leftTabs;

    JLabel statusLabel;

    private JPanel contentPanel;
    JSplitPane topSplit;
    JSplitPane rightSplitPane;
    JSplitPane mainSplit;
    JScrollPane treeScroll;
    OutputPanel outputPanel;

    private JComponent contentPane;
    private v4 auxiliaryView;
    private String lastMessage;

    boolean readOnly;
    boolean modified;

    private boolean dirty;

    private boolean initialized2;

    JTree fileTree;

    private File currentFile2;
    private String currentLabel;

    private DirectoryChooser fileChooser;

    private UrlChooserDialog catalog;
    private boolean keepOpen = true;
    /**
     * Copies whatever defaultLookAndFeel holds at construction time. Later changes to the static
     * field are not seen here.
     */
    private String defaultName = defaultLookAndFeel;
    private String[] emptyLabels = new String[0];
    private JFrame activeFrame;

    private ActionListener menuListener = new SourceSelectionListener(this);

    FlatToolButton defaultLauncher;
    FlatToolButton j2meLauncher;
    FlatToolButton closeButton;
    FlatToolButton buildButton;

    /**
     * Does nothing before initialization or when the node is not in the tree model. The
     * fullSubtree check runs before the final scroll so that an already visible subtree is not
     * moved.
     */
    final void scrollNodeIntoView(Project node, boolean bottomOnly, boolean fullSubtree) {
        if (!initialized2) {
            return;
        }

        JTree.DynamicUtilTreeNode projectNode = findFileNode(node);
        DefaultTreeModel model = (DefaultTreeModel) fileTree.getModel();
        TreeNode[] path = model.getPathToRoot(projectNode);

        if (path == null) {
            return;
        }

        if (bottomOnly) {
            // Scrolls to the tree's bottom edge first, e.g. height 400 gives the rectangle y=399,
            // height=1. The later scroll then brings the node in from below.
            Rectangle bounds = fileTree.getBounds();
            bounds.y = bounds.height - 1;
            bounds.height = 1;
            fileTree.scrollRectToVisible(bounds);
        }

        if (fullSubtree) {
            DefaultTreeModel model2 = (DefaultTreeModel) fileTree.getModel();
            int childCount = model2.getChildCount(projectNode);
            if (childCount != 0) {
                Object lastChild = model2.getChild(projectNode, childCount - 1);
                TreePath parentPath = new TreePath(path);
                Rectangle parentBounds = fileTree.getPathBounds(parentPath);
                TreePath lastChildPath = parentPath.pathByAddingChild(lastChild);
                Rectangle childBounds = fileTree.getPathBounds(lastChildPath);
                // getPathBounds returns null when the last child's row is not shown, for example
                // when the node is collapsed. Only the node's own bounds count then.
                if (childBounds != null) {
                    parentBounds = parentBounds.union(childBounds);
                }
                // Nothing to scroll when the node and its last child are already in view
                Rectangle visibleBounds = fileTree.getVisibleRect();
                if (visibleBounds.intersects(parentBounds)) {
                    return;
                }
            }
        }

        // JTree.scrollPathToVisible also expands the ancestors, so a node inside a collapsed
        // branch still becomes visible.
        TreePath scrollPath = new TreePath(path);
        fileTree.scrollPathToVisible(scrollPath);
    }

    public JFrame getFrame() {
        if (activeFrame != null) {
            return activeFrame;
        }
        return this;
    }

    private boolean checkTreeEmpty() {
        TreeModel model = fileTree.getModel();
        Object rootNode = model.getRoot();

        // When the root has no children, an ExpandTask is queued on the event thread and the
        // method reports true.
        if (model.getChildCount(rootNode) == 0) {
            SwingUtilities.invokeLater(new ExpandTask(this));
            return true;
        }

        return false;
    }

    /**
     * Walks up from the event source to the enclosing TargetPopupMenu. A popup menu is not a child
     * of its invoker, so the walk jumps to the invoker instead of the parent. Returns null when no
     * TargetPopupMenu is found.
     */
    private TargetPopupMenu findEventPanel(ActionEvent event) {
        Component source = (Component) event.getSource();

        while (source != null && !(source instanceof TargetPopupMenu)) {
            if (source instanceof JPopupMenu) {
                JPopupMenu popup = (JPopupMenu) source;
                source = popup.getInvoker();
            } else {
                source = source.getParent();
            }
        }

        return (TargetPopupMenu) source;
    }

    /**
     * Fields 0 and 2 both set the primary part, and 1 sets the secondary. Any other value only
     * rebuilds the text. With primary "A" and secondary "B" the text is "A" + strings[327] + "B".
     * An empty secondary is left out.
     */
    public void setTitlePart(String title, int field) {
        if (field == 0 || field == 2) {
            primaryTitle = title;
        } else if (field == 1) {
            secondaryTitle = title;
        }

        String combined = "";
        if (primaryTitle != null) {
            combined += primaryTitle;
        }

        if (secondaryTitle != null && !secondaryTitle.equals("")) {
            if (combined.length() == 0) {
                combined = secondaryTitle;
            } else {
                combined += strings[327] + secondaryTitle;
            }
        }

        statusText = combined;
        refreshStatus();
    }

    final void refreshStatus() {
        String status = statusText;

        // The modified marker takes precedence. The read-only marker shows only on unmodified
        // content.
        if (modified) {
            status += strings[325];
        } else if (readOnly) {
            status += strings[326];
        }

        if (status.equals("")) {
            // A single space rather than "" keeps the label at text height.
            statusLabel.setText(" ");
        } else {
            statusLabel.setText(strings[324] + status);
        }
    }

    private TargetPopupMenu findEventPanelFromMenu(ActionEvent event) {
        Component source = (Component) event.getSource();

        while (source != null && !(source instanceof TargetPopupMenu)) {
            if (source instanceof JPopupMenu) {
                JPopupMenu popup = (JPopupMenu) source;
                source = popup.getInvoker();
            } else {
                source = source.getParent();
            }
        }

        return (TargetPopupMenu) source;
    }

    public EntryManager getPreferences() {
        return fileActions;
    }

    public void handleAction(String action, Project[] projects, Activatable activatable) {
        // This action is checked before the projects test, so it runs even with null or empty
        // projects. Every other action needs at least one project, and most use only projects[0].
        if (action.equals(strings[294])) {
            removeAllProjects();
        } else {
            if (projects == null || projects.length == 0) {
                return;
            }

            if (action.equals(strings[268])) {
                projects[0].save();
            } else if (action.equals(strings[293])) {
                projects[0].showProperties(this);
            } else if (action.equals(strings[96])) {
                for (int i = 0; i < projects.length; i++) {
                    // Each removal skips the tree reload. The tree is reloaded once after the
                    // loop.
                    removeProject(projects[i], true, false);
                }
                if (projects.length > 0) {
                    reloadTree(true);
                }
            } else if (action.equals(strings[228])) {
                projects[0].ensureEditor(true, true, true, false);
            } else if (action.startsWith(strings[238])) {
                projects[0].getOptions().configure(this, getActiveKind(), ModelLanguage.PATH);
            } else if (action.equals(strings[443])) {
                projects[0].getOptions().configure(this, getActiveKind(), ModelLanguage.CSD);
            } else if (action.equals(strings[439])) {
                projects[0].getOptions().configure(this, getActiveKind(), ModelLanguage.LANG);
            } else if (action.equals(strings[464])) {
                projects[0].getOptions().reset(this, ModelLanguage.NONE);
            } else if (action.equals(strings[264])) {
                projects[0].showFileChooser((Component) this);
            } else if (action.equals(strings[231])) {
                projects[0].showOutput();
            } else if (action.equals(strings[301])) {
                projects[0].showHistoryDialog(activatable);
            } else if (action.equals(strings[304])) {
                projects[0].loadIfChanged(this, activatable);
            } else if (action.equals(strings[232])) {
                projects[0].showSourceDialog();
            } else if (action.equals(strings[78])) {
                projects[0].buildAll(this, defaultLauncher, null);
            } else if (action.equals(strings[50])) {
                // The J2ME option is added only for Java builds. Each launch variant reports
                // through its own toolbar button.
                EnumSet<DebugOption> options = projects[0].isJavaBuild() ? EnumSet.of(DebugOption.J2ME) : EnumSet.noneOf(DebugOption.class);
                ApplicationLauncher.launch(projects[0], null, null, this, j2meLauncher, options, null, 544);
            } else if (action.equals(strings[79])) {
                EnumSet<DebugOption> options = EnumSet.of(DebugOption.DEBUG);
                if (projects[0].isJavaBuild()) {
                    options.add(DebugOption.J2ME);
                }
                ApplicationLauncher.launch(projects[0], null, null, this, closeButton, options, null, 544);
            } else if (action.equals(strings[93])) {
                EnumSet<DebugOption> options = EnumSet.of(DebugOption.DEBUG, DebugOption.CANVAS);
                if (projects[0].isJavaBuild()) {
                    options.add(DebugOption.J2ME);
                }
                ApplicationLauncher.launch(projects[0], null, null, this, buildButton, options, null, 544);
            }
        }
    }

    /**
     * Expects recentFiles to be non-null. The first ten entries go to the top of debugMenu2 and
     * the rest to overflowMenu, which is visible only with more than ten. Only the first entry
     * matching the current file is marked and disabled.
     */
    private void updateRecentFiles(NamedFile[] recentFiles) {
        overflowMenu.removeAll();
        // The last four items of the menu are fixed entries and stay in place
        int debugMenuItems = debugMenu2.getItemCount();
        for (int i = 0; i < (debugMenuItems - 4); i++) {
            // Items are always taken from index 0. Each one is detached from the listener and its
            // value cleared, so the dropped items keep no reference to this frame or their file.
            ObjectMenuItem item = (ObjectMenuItem) debugMenu2.getItem(0);
            item.removeActionListener(menuListener);
            item.setValue(null);
            debugMenu2.remove(0);
        }
        boolean currentFound = false;
        overflowMenu.setVisible(recentFiles.length > 10);
        for (int i = 0; i < recentFiles.length; i++) {
            boolean isCurrent = currentFound == false && currentFile2 != null && (currentFile2.equals(recentFiles[i].getFile()));
            ObjectMenuItem item = new ObjectMenuItem(recentFiles[i].getName() + (isCurrent ? strings[76] : ""), (char) 0, null, recentFiles[i]);
            item.addActionListener(menuListener);
            if (i < 10) {
                debugMenu2.add(item, i);
            } else {
                overflowMenu.add(item);
            }
            if (isCurrent) {
                currentFound = true;
                item.setEnabled(false);
            }
        }
        // Goes in at index 0, above the recent files, and is enabled only while a current file
        // exists.
        ObjectMenuItem notRecentMenuItem = new ObjectMenuItem(strings[75] + (currentFile2 == null ? strings[76] : ""), (char) 0, null, null);
        notRecentMenuItem.addActionListener(menuListener);
        notRecentMenuItem.setEnabled(currentFile2 != null);
        debugMenu2.add(notRecentMenuItem, 0);
        // A current file that is missing from the list leads to openDocument with null.
        if (currentFile2 != null && currentFound == false) {
            openDocument(null, false, false, this);
        }
    }

    public void showLicense() {
        // Settings are loaded even when the method then returns because a current file is set.
        Settings.load();
        if (currentFile2 != null) {
            return;
        }
        Settings settings = Settings.getInstance();
        String key = ResourceIndexCache.readDataText(strings[438], new String(settings.serialize()));
        if (key != null) {
            MessageDialog.showInformation(null, strings[437] + key);
        }
    }

    public String getCurrentName() {
        if (currentLabel == null) {
            return strings[385];
        }
        return currentLabel;
    }

    public String getSelectedName() {
        return defaultName;
    }

    /**
     * Only rows currently shown are searched, so files under collapsed nodes are not found.
     * Scrolls to the first matching row.
     */
    private void scrollToFile(File target) {
        int rowCount = fileTree.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            TreePath treePath = fileTree.getPathForRow(i);
            DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
            if (target.equals(treeNode.getUserObject())) {
                fileTree.scrollRowToVisible(i);
                return;
            }
        }
    }

    public void setFirstToggle(boolean state) {
        firstToggle.setState(state);
    }

    public void setSecondToggle(boolean state) {
        secondToggle.setState(state);
    }

    public void setThirdToggle(boolean state) {
        thirdToggle.setState(state);
    }

    private void showFileChooser() {
        if (fileChooser == null) {
            fileChooser = new DirectoryChooser(this);
            // The starting directory is applied only when the chooser is first created. Later
            // calls keep the directory the chooser was left in.
            fileChooser.setCurrentDirectory(SelectedFileHolder.getFile());
        }
        fileChooser.open(true);
    }

    public boolean getUseDefault() {
        return keepOpen;
    }

    public void setSelection(boolean useDefault, String label) {
        keepOpen = useDefault;
        defaultName = label;
    }

    private void openAllDocuments() {
        // Removing from a copy keeps the loop's list stable. The tree is reloaded once, and
        // afterwards every DocumentFrame is closed.
        List list = Project.getProjectsCopy();
        for (int i = 0; i < list.size(); i++) {
            removeProject((Project) list.get(i), false, false);
        }
        if (list.size() > 0) {
            reloadTree(true);
        }
        DocumentFrame.closeAll(false);
    }

    private void showOptionsDialog() {
        // The dialog is created once, but its options are refreshed from keepOpen and defaultName
        // on every call.
        if (catalog == null) {
            catalog = new UrlChooserDialog(this, lookAndFeelNames, defaultLookAndFeel, emptyLabels);
        }
        catalog.setOptions(keepOpen, defaultName);
        catalog.setLocationRelativeTo(this);
        catalog.setVisible(true);
    }
}
