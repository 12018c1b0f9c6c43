package unnamed;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.JTree.DynamicUtilTreeNode;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Main application window.
 */
public final class MainFrame extends JFrame implements ProjectListener2 {
    static MainFrame instance;
    private static UIManager.LookAndFeelInfo lookAndFeel;
    private static String[] launchArgs;
    static int[] indices;
    private static FileFilter fileFilter;
    public static final int DEFAULT_MODE = 2;
    private static URI baseUri;
    private ToolPanel toolPanel;
    OutputView outputView;
    private JMenu recentMenu2 = new AppMenu(MainFrame.strings[430]);
    private StatusBar statusBar;
    JScrollPane treeScroll;
    JTree fileTree;
    private ActionListener actionHandler = new FrameActionHandler(this);
    private Project modeTarget;
    Project currentProject;
    private static String[] strings;

    public boolean openFile(
            File file, Component parent,
            boolean isManualOpen, boolean isImplicitCreate,
            boolean refresh, boolean collapsedOpen, boolean activate) {
        // A file that is already open is not reopened. It is activated if requested, refreshed,
        // and reported as a success.
        Project project = Project.findByFile(file);
        if (project != null) {
            // The file is already open
            if (activate) {
                project.activateEditor();
            }
            scheduleRefresh(project, false, true);
            return true;
        }
        // openProject returns either a Project or a value that is appended to the warning text.
        // The warning appears only for manual opens, but false is returned either way.
        Object o = Project.openProject(file, parent, isImplicitCreate);
        if (o instanceof Project) {
            project = (Project) o;
        } else {
            if (isManualOpen) {
                MessageDialog.showWarning(
                        parent, strings[205] +
                        file.getAbsolutePath() + strings[206] +
                        o);
            }
            return false;
        }
        DynamicUtilTreeNode root =
                (DynamicUtilTreeNode) fileTree.getModel().getRoot();
        // The project node starts empty. It is added and the tree reloaded before
        // updateProjectNode fills it, so the expand path below already exists in the model.
        final DynamicUtilTreeNode projectRoot = new
                DynamicUtilTreeNode(null, new Object[0]);
        root.add(projectRoot);
        reloadTree(false);
        if (collapsedOpen) {
            fileTree.expandPath(new
                    TreePath(new Object[]{root, projectRoot}));
        }
        updateProjectNode(project, projectRoot, false, false);
        // The file may be null, and then no recent entry is added.
        if (file != null) {
            addPathMenuItem(recentMenu2, file.getAbsolutePath(),
                    actionHandler);
        }
        initDocumentModel();
        refreshMenus();
        if (refresh) {
            scheduleRefresh(project, false, true);
        }
        updateProject(null, false);
        // When collapsedOpen is false, the node is collapsed only after all updates that may have
        // expanded it.
        if (!collapsedOpen) {
            fileTree.collapsePath(new TreePath(new Object[]{root, projectRoot}));
        }
        // The editor is reloaded only when it was not activated.
        if (!activate) {
            project.reloadEditor();
        }
        return true;
    }

    /**
     * Asks the user to confirm when the given project is the current mode
     * target. Returns true if no confirmation is needed or the user agrees;
     * returns false if the user cancels this operation.
     *
     * @param project Project that we'd like to overwrite
     *
     * @return whether to go on
     */
    private boolean confirmDiscard(Project project) {
        // Confirmation is needed only when the given project is the current mode target. Every
        // other case returns true without a dialog.
        if (modeTarget == null) {
            return true;
        }
        if (modeTarget != project) {
            return true;
        }
        int r =
                MessageDialog.showConfirm(
                        this, strings[129],
                        strings[131],
                        strings[128],
                        strings[130]).getResult();
        // A result of 0 means the first option was chosen. Only then is remote execution stopped
        // before the discard goes ahead.
        if (r == 0 && modeTarget != null) {
            ExecutionController.getRemote().stopAndGetOutput();
        }
        return r == 0;
    }

    /**
     * Only leaf nodes holding a RelativeFile are used. Path component 1 is taken as the project
     * node and component 2 as the group node, so the tree is root, project, group, file.
     */
    private void addSelectedItems(TreePath[] paths2, boolean testFiles) {
        if (paths2 == null || paths2.length == 0) {
            return;
        }
        FileGroup group = testFiles ? FileGroup.TEST_FILES : FileGroup.SOURCE_FILES;
        FileScope scope = testFiles ? FileScope.TEST : FileScope.SOURCE;
        // A set, so each project is refreshed once even when it receives both relative and
        // absolute files.
        Set affectedProjects = new HashSet();
        Map relativePaths = new HashMap();
        Map absolutePaths = new HashMap();
        for (int i2 = 0; i2 < paths2.length; i2++) {
            DynamicUtilTreeNode node =
                    ((DynamicUtilTreeNode)
                            paths2[i2].getLastPathComponent());
            if (node.isLeaf() &&
                    paths2[i2].getPathCount() >= 2 &&
                    (node.getUserObject() instanceof RelativeFile)) {
                // Find the project node and group node which is the ancestor
                // of the selected file node.
                Project project = (Project)
                        ((DynamicUtilTreeNode) paths2[i2].getPathComponent(1)).getUserObject();
                FileGroup group2 = (FileGroup)
                        ((DynamicUtilTreeNode) paths2[i2].getPathComponent(2)).getUserObject();
                // Files already in the target group are skipped, so adding them again is a no-op.
                if (group2 != group) {
                    RelativeFile file = (RelativeFile) node.getUserObject();
                    List list;
                    // Files are grouped per project and per kind, so addFiles runs at most twice
                    // per project: once for relative files and once for absolute ones.
                    if (file.isRelative()) {
                        list = (List) relativePaths.get(project);
                        if (list == null) {
                            list = new ArrayList();
                            relativePaths.put(project, list);
                        }
                    } else {
                        list = (List) absolutePaths.get(project);
                        if (list == null) {
                            list = new ArrayList();
                            absolutePaths.put(project, list);
                        }
                    }
                    list.add(file);
                }
            }
        }
        for (Iterator iterator = relativePaths.entrySet().iterator();
             iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            final Project project = (Project) entry.getKey();
            final List list = (List) entry.getValue();
            affectedProjects.add(project);
            project.addFiles(
                    list,
                    true, // relative
                    scope,
                    this);
        }
        for (Iterator iterator = absolutePaths.entrySet().iterator();
             iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            final Project project = (Project) entry.getKey();
            final List list = (List) entry.getValue();
            affectedProjects.add(project);
            project.addFiles(
                    list,
                    false, // relative
                    scope,
                    this);
        }
        for (Iterator iterator = affectedProjects.iterator(); iterator.hasNext();) {
            Project project = (Project) iterator.next();
            refreshProjectState(project, true, false);
        }
        // Runs once after every project has been updated, not once per project.
        DocumentFrame.refreshAll2();
    }

    /**
     * With prompt set, the selection is scanned twice: first to count files and distinct projects
     * for the message, then to collect them for removal.
     */
    private void removeSelectedItems(TreePath[] paths2, boolean prompt) {
        if (paths2 == null || paths2.length == 0) {
            return;
        }
        if (prompt) {
            int fileCount = 0, projectCount = 0;
            String singleFileName = null, singleProjectName = null;
            Set affectedProjects = new HashSet();
            for (int i2 = 0; i2 < paths2.length; i2++) {
                DynamicUtilTreeNode node =
                        ((DynamicUtilTreeNode)
                                paths2[i2].getLastPathComponent());
                if (node.isLeaf() &&
                        paths2[i2].getPathCount() >= 2 &&
                        (node.getUserObject() instanceof RelativeFile)) {
                    // Only the first file and first project names are kept. They are used just
                    // when the count is exactly one.
                    if (fileCount++ == 0) {
                        singleFileName = node.getUserObject().toString();
                    }
                    Project project = (Project)
                            ((DynamicUtilTreeNode) paths2[i2].getPathComponent(1)).getUserObject();
                    if (!affectedProjects.contains(project)) {
                        if (projectCount++ == 0) {
                            File f3 = project.getProjectFile();
                            // A project without a project file gets a fixed label instead of a
                            // path.
                            if (f3 == null) {
                                singleProjectName = strings[187];
                            } else {
                                singleProjectName = strings[186] +
                                        f3.getAbsolutePath() +
                                        "\"";
                            }
                        }
                        affectedProjects.add(project);
                    }
                }
            }
            // If no file node is selected, no dialog is shown.
            if (fileCount == 0) {
                return;
            }
            String message = strings[191];
            if (fileCount == 1) {
                message += strings[190] + singleFileName + strings[193];
            } else {
                message += strings[185] + fileCount + strings[189];
            }
            if (projectCount == 1) {
                message += singleProjectName + "?";
            } else {
                message += strings[194] + projectCount + strings[192];
            }
            final boolean result = MessageDialog.confirmWithText(
                    treeScroll,
                    message,
                    projectCount == 1 ? strings[188] : strings[184]);
            if (result) {
                return;
            }
        }
        final Set projects = new HashSet();
        final Map sourcePaths = new HashMap();
        final Map testPaths = new HashMap();
        for (int i2 = 0; i2 < paths2.length; i2++) {
            DynamicUtilTreeNode node =
                    ((DynamicUtilTreeNode)
                            paths2[i2].getLastPathComponent());
            if (node.isLeaf() &&
                    paths2[i2].getPathCount() >= 2 &&
                    (node.getUserObject() instanceof RelativeFile)) {
                Project project = (Project)
                        ((DynamicUtilTreeNode) paths2[i2].getPathComponent(1)).getUserObject();
                DynamicUtilTreeNode groupNode = (DynamicUtilTreeNode)
                        paths2[i2].getPathComponent(2);
                // Files under the test group go to testPaths. Every other group goes to
                // sourcePaths.
                Map paths = (FileGroup) groupNode.getUserObject() ==
                        FileGroup.TEST_FILES ?
                        testPaths : sourcePaths;
                List list = (List) paths.get(project);
                if (list == null) {
                    list = new ArrayList();
                    paths.put(project, list);
                }
                list.add((RelativeFile) node.getUserObject());
                projects.add(project);
            }
        }
        for (Iterator iterator = projects.iterator(); iterator.hasNext();) {
            Project project = (Project) iterator.next();
            // Either collection may be null when the project has no selected files in that group.
            project.removeSourceAndTestFiles(
                    (Collection) sourcePaths.get(project),
                    (Collection) testPaths.get(project));
            refreshProjectState(project, true, false);
        }
    }

    /**
     * With absolute set, only files that are not relative are passed the project file. Otherwise
     * only relative files are passed null. Files already in the requested form are left alone.
     */
    private void applyFileSelection(TreePath[] paths2, boolean absolute) {
        if (paths2 == null || paths2.length == 0) {
            return;
        }
        boolean anyActionsForbidden = false;
        boolean anyActionsValid = false;
        for (int i2 = 0; i2 < paths2.length; i2++) {
            DynamicUtilTreeNode node =
                    ((DynamicUtilTreeNode)
                            paths2[i2].getLastPathComponent());
            if (node.isLeaf() &&
                    paths2[i2].getPathCount() >= 2 &&
                    (node.getUserObject() instanceof RelativeFile)) {
                Project project = (Project)
                        ((DynamicUtilTreeNode) paths2[i2].getPathComponent(1)).getUserObject();
                // An unsaved project has no project file, so with absolute set its files are
                // skipped and counted as forbidden.
                File baseDirectory = absolute ? project.getProjectFile() : null;
                if (absolute && baseDirectory == null) {
                    // Can't absolutize a project that hasn't been saved
                    anyActionsForbidden = true;
                    continue;
                }
                anyActionsValid = true;
                RelativeFile rf = (RelativeFile) node.getUserObject();
                if (rf.isRelative() && baseDirectory == null ||
                        !rf.isRelative() && baseDirectory != null) {
                    rf.relativize(baseDirectory);
                }
                // The user object was changed in place, so the model must be told to redraw the
                // node's label.
                DefaultTreeModel treeModel = (DefaultTreeModel) fileTree.getModel();
                treeModel.nodeChanged(node);
            }
        }
        fileTree.repaint();
        // One message is shown when only some files were skipped, another when all were.
        if (anyActionsForbidden) {
            if (anyActionsValid) {
                MessageDialog.showInformation(
                        fileTree,
                        strings[196]);
            } else {
                MessageDialog.showInformation(
                        fileTree,
                        strings[195]);
            }
        }
    }

    /**
     * Closes all saved projects and adds them to the recent files menu.
     */
    private void removeAllProjects() {
        if (!confirmDiscard(null)) {
            return;
        }
        Project oldCurrentProject = currentProject;
        // Projects are closed while iterating over the list returned by getProjectsCopy.
        List projectsCopy = Project.getProjectsCopy();
        for (int i = 0; i < projectsCopy.size(); i++) {
                final Project project = (Project) projectsCopy.get(i);
                File f = project.getProjectFile();
                // Projects without a project file are kept open and never added to the recent
                // menu.
                if (f == null) {
                    continue;
                }
                Project.closeProject(project);
                DynamicUtilTreeNode projectNode = findFileNode(project);
                ((DefaultTreeModel) fileTree.getModel()).removeNodeFromParent(projectNode);
                addRecentFile(f);
        }
        // Closing a project can change currentProject, so the title is updated only when it did.
        if (oldCurrentProject != currentProject) {
            updateTitleIfChanged(true);
        }
        DocumentFrame.refreshModified();
        reloadTree(true);
        updateProject(null, false);
        initDocumentModel();
        refreshMenus();
    }

    /**
     * Removes a project.
     * Returns whether the project was removed.
     *
     * @param project Project
     * @param updateTitle Passed on when the current project changes
     * @param updateTree Whether to reload the tree
     */
    private boolean removeProject(Project project, boolean updateTitle, boolean updateTree) {
        // An unsaved project is never removed here. False is returned before any dialog is shown.
        File projectFile = project.getProjectFile();
        if (projectFile == null) {
            return false;
        }
        // Captured before closing, so a change of the current project can be detected afterwards.
        Project oldCurrentProject = currentProject;
        if (!confirmDiscard(project)) {
            return false;
        }
        Project.closeProject(project);
        DynamicUtilTreeNode projectNode = findFileNode(project);
        if (projectNode != null) {
            ((DefaultTreeModel) fileTree.getModel()).removeNodeFromParent(projectNode);
        }
        if (oldCurrentProject != currentProject) {
            updateTitleIfChanged(updateTitle);
        }
        DocumentFrame.refreshModified();
        if (updateTree) {
            reloadTree(true);
        }
        updateProject(null, false);
        // The file is added to the recent menu only after the project has been closed and its node
        // removed.
        addRecentFile(projectFile);
        initDocumentModel();
        refreshMenus();
        return true;
    }

    private void addRecentFile(File file) {
        if (file == null) {
            return;
        }
        // This uses the menu of the static instance, not this frame's field.
        addFileEntry(
                instance.recentMenu2, file, actionHandler, 10);
    }
}
