package unnamed;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public final class MainFrame extends JFrame implements
    ProjectListener2 {
    static MainFrame instance;

    public static final int DEFAULT_TAB = 2;

    // メニューなどのリスナー
    private ActionListener menuListener = new ActionForwarder5(this);

    private static UIManager.LookAndFeelInfo lookAndFeelInfo;
    private static String[] lookAndFeelNames;
    private static FileFilter fileFilter;
    private static String[] strings;

    FrameDelegate delegate;
    private MaskedMenuItem2 firstMenu;
    private MaskedMenuItem2 secondMenu;
    /**
     * This runs during construction and indexes the static strings array. The array must be filled
     * before any MainFrame is created, otherwise construction throws a NullPointerException.
     */
    private JMenu recentMenu2 = new AutoMnemonicMenu(strings[430]);
    private static final int MAX_RECENT = 25;

    private List componentsToRefresh = new ArrayList<>();

    private List projectMenus = new ArrayList<>();

    private List singleProjectComponents = new ArrayList<>();

    private List editorListeners = new ArrayList<>();

    private List projectSwitchMenus = new ArrayList<>();

    private List enabledComponents = new ArrayList<>();

    List itemList;

    private boolean initialized;

    JTree fileTree;

    FileChooserPanel2 commandBus;

    private FileComparator fileComparator = new FileComparator();

    private String currentTitle;
    private boolean titleUpdatePending;

    private ActionListener actionHandler = new FileOpenListener(this);
    private boolean closing;
    private String currentLabel;
    Project currentProject;
    Project selectedProject;
    private BasePanel activePanel;
    private static URI baseUri;

	public void refreshAfterMove(Project project, File source, File dest) {
        JTree.DynamicUtilTreeNode node = findFileNode(project);
        if (node != null) {
            ((DefaultTreeModel)fileTree.getModel()).reload(node);
        }

        if (project == currentProject) {
            updateTitle();
        }

        // Update the recent-files menu for the old path first, then record the destination as a
        // recent file.
        updateRecentMenu(recentMenu2, source.getAbsolutePath(), actionHandler);

        // add destination file to recent list
        addRecentFile(dest);
	}

	public void refreshProject(Project project) {
        updateProjectNode(project, findFileNode(project), true, true);
	}

	public void refreshProjectNode(Project project, boolean refreshNodes) {
        updateProjectNode(project, findFileNode(project), refreshNodes, true);
	}

	public void refreshProjectState(Project project, boolean refreshFiles, boolean refreshTree) {
        updateProjectNode(project, findFileNode(project), refreshFiles, refreshTree);
	}

	public void updateProjectNode(Project project, JTree.DynamicUtilTreeNode projectNode, boolean refreshFiles, boolean refreshTree) {
        if (refreshFiles) {
            refreshNode(project);
        }

        // The toolbar is updated before the null check, so it also runs when the project has no
        // tree node.
        if (project == selectedProject) {
            updateToolbarState();
        }

        // With no project or no tree node, the tree is left alone, but the general refresh, the
        // repaint and the document model still run.
        if (project == null || projectNode == null) {
            scheduleRefresh(null, false, false);
            commandBus.repaint();
            initDocumentModel();
            return;
        }

        DefaultTreeModel treeModel = null;
        JTree.DynamicUtilTreeNode moduleNode = null;

        JTree.DynamicUtilTreeNode sourceNode = null;
        JTree.DynamicUtilTreeNode testNode = null;
        JTree.DynamicUtilTreeNode binNode = null;
        treeModel = (DefaultTreeModel)fileTree.getModel();

        JTree.DynamicUtilTreeNode root = (JTree.DynamicUtilTreeNode)treeModel.getRoot();

        // Store the project object again and fire nodeChanged so that the renderer shows its
        // current state.
        projectNode.setUserObject(project);
        treeModel.nodeChanged(projectNode);

        int childCount = projectNode.getChildCount();

        for (int n = 0; n < childCount; n++) {
            JTree.DynamicUtilTreeNode child = (JTree.DynamicUtilTreeNode)projectNode.getChildAt(n);

            Object value = child.getUserObject();

            if (value instanceof ModuleNode) {
                moduleNode = child;
            }
            else if (value instanceof FileGroup) {
                if (value == FileGroup.SOURCE_FILES) {
                    sourceNode = child;
                }
                else if (value == FileGroup.TEST_FILES) {
                    testNode = child;
                }
                else if (value == FileGroup.OTHER_FILES) {
                    binNode = child;
                }
            }
        }

        Set sourceFiles = project.getSourceFiles();
        // Copy the set into a list so that it can be sorted for display.
        List fileList = new ArrayList(sourceFiles);
        boolean hasModule = project.hasModule();

        int insertIndex = 0;

        // The module node, when present, always sits at index 0. insertIndex then tracks where the
        // next group belongs: module, then sources, then tests.
        if (hasModule) {
            if (moduleNode == null) {
                ModuleNode userObject = new ModuleNode(project);
                JTree.DynamicUtilTreeNode newModuleNode = new JTree.DynamicUtilTreeNode(userObject, null);
                treeModel.insertNodeInto(newModuleNode, projectNode, 0);
            }

            ++insertIndex;
        }
        else if (!hasModule && moduleNode != null) {
            treeModel.removeNodeFromParent(moduleNode);
        }

        if (fileList.size() > 0) {
            if (sourceNode == null) {
                sourceNode = new JTree.DynamicUtilTreeNode(FileGroup.SOURCE_FILES, new Object[0]);
                treeModel.insertNodeInto(sourceNode, projectNode, insertIndex);

                // A newly created group is expanded once. Existing groups keep their expansion
                // state.
                TreePath sourcePath = new TreePath(new Object[] { root, projectNode, sourceNode });
                fileTree.expandPath(sourcePath);
            }

            ++insertIndex;

            // Count the existing children before appending, so the loop below removes exactly the
            // old nodes from the front and leaves the new, sorted ones. For example, 3 old and 5
            // new children give 8 nodes, and 3 removals of index 0 leave the 5 new ones.
            childCount = sourceNode.getChildCount();
            Collections.sort(fileList, fileComparator);

            // 新しい子を後ろに足してから古い子を先頭から消す
            Iterator sourceIterator = fileList.iterator();
            while (sourceIterator.hasNext()) {
                File sourceFile = (File)sourceIterator.next();

                JTree.DynamicUtilTreeNode fileNode = new JTree.DynamicUtilTreeNode(sourceFile, null);
                sourceNode.add(fileNode);
            }

            for (int n = 0; n < childCount; n++) {
                sourceNode.remove(0);
            }

            // The add and remove calls on the node itself fire no model events, so the whole group
            // must be reloaded afterwards.
            treeModel.reload(sourceNode);
        }
        else if (sourceNode != null) {
            treeModel.removeNodeFromParent(sourceNode);
        }

        fileList = new ArrayList(project.getTestFiles());
        if (fileList.size() > 0) {
            if (testNode == null) {
                testNode = new JTree.DynamicUtilTreeNode(FileGroup.TEST_FILES, new Object[0]);
                treeModel.insertNodeInto(testNode, projectNode, insertIndex);

                TreePath testPath = new TreePath(new Object[] { root, projectNode, testNode });
                fileTree.expandPath(testPath);
            }

            ++insertIndex;

            // Same count-then-replace scheme as the source group, and it relies on the count being
            // taken before the adds.
            childCount = testNode.getChildCount();
            Collections.sort(fileList, fileComparator);

            Iterator testIterator = fileList.iterator();
            while (testIterator.hasNext()) {
                File testFile = (File)testIterator.next();
                JTree.DynamicUtilTreeNode fileNode = new JTree.DynamicUtilTreeNode(testFile, null);
                testNode.add(fileNode);
            }

            for (int n = 0; n < childCount; n++) {
                testNode.remove(0);
            }

            treeModel.reload(testNode);
        }
        else if (testNode != null) {
            treeModel.removeNodeFromParent(testNode);
        }

        DocumentFrame.refreshModified();

        if (refreshTree) {
        	scheduleRefresh(project, false, false);
        }
        commandBus.repaint();
        initDocumentModel();

        // The editor is ensured last, after the tree and document model reflect the new file
        // lists.
        if (refreshFiles) {
            project.ensureEditor(false, false, false, false);
        }
	}

    private void updateTitle() {
        updateTitleIfChanged(true);
    }

    private void updateTitleIfChanged(boolean flag) {
        refreshTitle(flag, flag);
    }

    private void refreshTitle(boolean flag, boolean flag2) {
        if (closing) {
            return;
        }

        // A true flag2 builds the title now and clears any pending mark. Otherwise only one
        // deferred task is queued, and later calls return until the pending flag is cleared.
        if (flag2) {
            titleUpdatePending = false;
        }
        else if (titleUpdatePending) {
            return;
        }
        else {
            titleUpdatePending = true;
            SwingUtilities.invokeLater(new DeferredUpdateTask(this));
            return;
        }

        String newTitle = "";
        boolean hasProject = false;
        if (currentLabel != null) {
            hasProject = true;
            // The separator strings[72] is added only between parts that are both present.
            newTitle = strings[67]
                + currentLabel;
        }

        if (currentProject != null) {
            if (hasProject) {
                newTitle += strings[72];
            }
            hasProject = true;
            newTitle += strings[68]
                + currentProject.getShortName();
        }

        if (activePanel != null) {
            if (hasProject) {
                newTitle += strings[72];
            }
            hasProject = true;
            newTitle += strings[71] + activePanel.getDisplayName();
        }

        // Without an active panel, a closing suffix is chosen depending on whether any part came
        // before it.
        if (activePanel == null) {
            if (hasProject) {
                newTitle += strings[69];
            }
            else {
                newTitle += strings[70];
            }
        }

        // タイトルが変わったときは点滅させて知らせる
        if (!newTitle.equals(currentTitle) && initialized && flag) {
            for (int n = 0; n < 3; n++) {
                setTitle(newTitle);
                ThreadUtil.sleep(250);
                setTitle("");
                ThreadUtil.sleep(250);
            }
        }

        setTitle(newTitle);
        currentTitle = newTitle;
    }

    public void refreshMenus() {
        List projects = Project.getProjectsCopy();

        for (int n = 0; n < projectMenus.size(); n++) {
            refreshProjectMenu((MenuItemBase)projectMenus.get(n));
        }

        Project selected = currentProject;

        // Number of projects other than the selected one. This assumes the selected project is in
        // the copied list.
        int count = projects.size() - (selected != null ? 1 : 0);

        for (int menuIndex = 0; menuIndex < projectSwitchMenus.size(); menuIndex++) {
            JMenu recentMenu = (JMenu)projectSwitchMenus.get(menuIndex);

            // Walk backwards so that removing an item does not shift the indices still to be
            // visited. Read-only items are kept and retargeted to the selected project.
            for (int m = recentMenu.getItemCount() - 1; m >= 0; m--) {
                JMenuItem mi2 = recentMenu.getItem(m);
                if (mi2 instanceof NamedItem) {
                    NamedItem item = (NamedItem)mi2;
                    if (item.readOnly) {
                        item.project = selected;
                        item.setText(localize(strings[177]));
                        item.setEnabled(selected != null);
                    }
                    else {
                        recentMenu.remove(m);
                    }
                }
            }

            int childCount = recentMenu.getMenuComponentCount();
            int m = 0;
            // Only the first TitledSeparator gets the project entries. The break also keeps the
            // stale childCount from being used after inserts.
            while (m < childCount) {
                Component item = recentMenu.getMenuComponent(m);
                if (item instanceof TitledSeparator) {
                    SwingWindowUtils.setEnabledAndVisible(item, count > 0);

                    if (count > 0) {
                        TitledSeparator separator = (TitledSeparator)item;
                        String label = separator.title;
                        // 区切りの直後に、選択中以外のプロジェクトを並べる
                        for (int v = 0; v < projects.size(); v++) {
                            Project project = (Project)projects.get(v);
                            if (project != selected) {
                                JMenuItem newItem = new NamedItem(strings[213]
                                    + project.getShortName(), label, project);
                                ActionListener listener = menuListener;
                                newItem.addActionListener(listener);
                                // Pre-incrementing m inserts each entry right after the previous
                                // one, so the entries follow the list order directly below the
                                // separator.
                                recentMenu.add(newItem, ++m);
                            }
                        }

                    }
                    break;
                }
                else
                    ++m;
            }
        }

        for (int n = 0; n < componentsToRefresh.size(); n++) {
            updateMenuItem((Component)componentsToRefresh.get(n));
        }

        // These components are disabled only when there are no projects at all.
        boolean flag = (projects.size() == 0);

        for (int n = 0; n < enabledComponents.size(); n++) {
            Component comp = (Component)enabledComponents.get(n);
            comp.setEnabled(!flag);
        }

        refreshSubMenus();
    }

    private void refreshSubMenus() {
        List projects = Project.getProjectsCopy();
        int javaProjectCount = 0;
        for (int n = 0; n < projects.size(); n++) {
            if (((Project)projects.get(n)).isJavaBuild()) {
                ++javaProjectCount;
            }
        }

        // True only when there is exactly one project and it is a Java build.
        boolean singleJavaProject = javaProjectCount == 1
            && projects.size() == 1;

        for (int n = 0; n < singleProjectComponents.size(); n++) {
            SwingWindowUtils.setEnabledAndVisible((Component)singleProjectComponents.get(n), singleJavaProject);
        }

        // The per-project submenus appear when there is any Java build but not the
        // single-Java-project case. They are rebuilt with Java-build projects only.
        boolean flag2 = (!singleJavaProject && javaProjectCount > 0);

        for (int n = 0; n < editorListeners.size(); n++) {
            MenuItemBase mi = (MenuItemBase)editorListeners.get(n);
            SwingWindowUtils.setEnabledAndVisible(mi, flag2);
            if (flag2) {
                mi.removeAll();
                for (int m = 0; m < projects.size(); m++) {
                    Project project = (Project)projects.get(m);
                    if (project.isJavaBuild()) {
                        mi.addItem(new NamedItem(project.getShortName(), mi.label, project), menuListener);
                    }
                }
            }
        }
    }

    /**
     * プロジェクトが複数あるときだけメニューを表示し、全プロジェクトの項目で作り直す。
     */
    private void refreshProjectMenu(MenuItemBase menuItem) {
        List projects = Project.getProjectsCopy();
        boolean enable = projects.size() > 1;
        SwingWindowUtils.setEnabledAndVisible(menuItem, enable);
        if (enable) {
            menuItem.removeAll();
            for (int n = 0; n < projects.size(); n++) {
                Project p = (Project)projects.get(n);
                menuItem.appendItem(new NamedItem(p.getShortName(), menuItem.label, p), menuItem.listener, false);
            }
        }
    }
}
