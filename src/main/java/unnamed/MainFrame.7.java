package unnamed;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.TreePath;
import solsavo.tool.SolsaVoDialog;

public final class MainFrame extends JFrame implements ActionHandler {

    private Viewer2 sessionHandle;
    public static final int DEFAULT_TAB = 2;

   private List componentsToRefresh = new ArrayList();
   private List listB = new ArrayList();
   private List listC = new ArrayList();
   private List editorListeners = new ArrayList();
   private List listE = new ArrayList();

   private List enabledComponents = new ArrayList();
    private FileActions fileActions = new FileActions(new FileActionHandler(), MainFrame.strings[418], MainFrame.strings[104], MainFrame.strings[397], LocationType.URL);
    private FileActionListener treeListener = new FrameFileActionListener(this);
    Project currentProject;
    private File currentFile2;
    private String currentLabel;
    private static boolean busy2;
    private boolean confirmEdits;
    static MainFrame instance;
    private boolean dirty;

    private static final int MAX_RECENT = 25;
    private CheckMenuItem firstToggle;
    private CheckMenuItem openMenuA;
    private CheckMenuItem openMenuC;
    private CheckMenuItem openMenuD;
    private CheckMenuItem openMenuE;
    private CheckMenuItem closeMenuItem;
    private static UIManager.LookAndFeelInfo lookAndFeelInfo;

    private AppMenu debugMenu;

    JScrollPane treeScroll;
    JTree fileTree;

    private ActionMenuItem renameItem;
    private ActionMenuItem deleteItem;
    BasePopup dockPanelA;
    BasePopup dockPanelB;
    private BasePopup dockPanelC;
    private BasePopup dockPanelD;
    private BasePopup dockPanelE;
    private ActionListener menuListener2;

    private ActionMenuItem hideItem;
    private ActionMenuItem lockItem;
    private ActionMenuItem copyItem;
    private ActionMenuItem moveItem;
    private ActionMenuItem propertiesItem;

    private NodeEventListener watcher;
    private FileChooser2 dialogA;
    private FileChooser2 dialogB;


    private static String[] lookAndFeelNames;
    private static String[] strings;


    /**
     * Visible unless more than one project exists, and enabled only when exactly one exists.
     * Labels starting with either prefix get the project name appended, and the first prefix that
     * matches wins.
     */
    private void updateMenuItem(Component mi) {
        List exceptions = Project.getProjectsCopy();
        boolean Z1 = exceptions.size() > 1;
        boolean might = exceptions.size() == 0;
        mi.setVisible(!Z1);
        mi.setEnabled(!(might || Z1));
        if (mi instanceof ActionMenuItem) {
            ActionMenuItem ami = (ActionMenuItem) mi;
            if (ami.getText().startsWith(strings[177])) {
                ActionMenuItem mis = (ActionMenuItem) mi;
                String s = withProjectName(strings[177]);
                mis.setText(s);
                return;
            }
        }
        if (mi instanceof ActionMenuItem) {
            ActionMenuItem ami = (ActionMenuItem) mi;
            if (ami.getText().startsWith(strings[48])) {
                ActionMenuItem mis = (ActionMenuItem) mi;
                String s = withProjectName(strings[48]);
                mis.setText(s);
            }
        }
    }


    /**
     * With a current project whose short name is "demo", "Run" becomes "Run demo". With no
     * project, the prefix is returned unchanged.
     */
    private String withProjectName(String pfx) {
        Project b = this.currentProject;
        if (b == null) {
            return pfx;
        }
        return pfx + " " + b.getShortName();
    }


    /**
     * Only leaf nodes react. A File leaf opens that file. A KeyWrapper leaf opens the editor of
     * the Project at path component 1, if there is one.
     */
    private void openNode(TreePath selPath) {
        if (selPath == null) return;
        JTree.DynamicUtilTreeNode dutn = (JTree.DynamicUtilTreeNode) selPath.getLastPathComponent();
        boolean ok = dutn.isLeaf();
        if (ok) {
            Object obj = dutn.getUserObject();
            if (obj == null) {
                return;
            }
            if (obj instanceof File) {
                File f = (File) dutn.getUserObject();
                openFiles(false, false, new File[]{f});
            } else if (obj instanceof KeyWrapper) {
                if (selPath.getPathCount() > 1) {
                    JTree.DynamicUtilTreeNode dutn2 = (JTree.DynamicUtilTreeNode) selPath.getPathComponent(1);
                    Object obj2 = dutn2.getUserObject();
                    if (obj2 instanceof Project) {
                        ((Project) obj2).ensureEditor(true, true, true, false);
                    }
                }
            }
        }
    }


    /**
     * Builds each popup lazily on first use and reuses it afterwards. setTarget is called on every
     * show, so the menu always acts on the current paths.
     */
    private void showTreePopup(int xPos, int yPos) {
        JTree rt = this.fileTree;
        TreePath tp = rt.getPathForLocation(xPos, yPos);
        // A click on empty tree space shows the single-item popup instead of a node menu.
        if (tp == null) {
            ensureMenuListener();
            if (dockPanelE == null) {
                ActionMenuItem ami = new ActionMenuItem(65535, strings[294],'C', null, 0, 0, null);
                dockPanelE = new BasePopup(new JMenuItem[]{ami}, menuListener2);
            }
            BasePopup pu = dockPanelE;
            JTree rt2 = this.fileTree;
            pu.show(rt2, xPos, yPos);
            return;
        }
        JTree rt1 = this.fileTree;
        TreePath[] paths;
        // Right-clicking an unselected node acts on that node alone. Its selection is applied
        // later on the event thread, so the popup does not wait for it.
        if (!rt1.isPathSelected(tp)) {
            JTree.DynamicUtilTreeNode dn = (JTree.DynamicUtilTreeNode) tp.getLastPathComponent();
            paths = new TreePath[]{tp};
            SwingUtilities.invokeLater(new TreeSelectionSetter(this, tp));
        } else {
            JTree rt2 = this.fileTree;
            paths = rt2.getSelectionPaths();
        }
        final int count = 0;
        if (paths == null || paths.length == 0) {
            return;
        }
        boolean kF = false;
        boolean kDu = false;
        boolean kK = false;
        boolean main = false;
        boolean test = false;
        // Classifies the selection. A KeyWrapper anywhere takes priority over files, and files
        // take priority over projects.
        for (int i1 = 0; i1 < paths.length; i1++) {
            TreePath path = paths[i1];
            JTree.DynamicUtilTreeNode dutn = (JTree.DynamicUtilTreeNode) path.getLastPathComponent();
            Object userObject = dutn.getUserObject();
            if (userObject instanceof File) {
                kF = true;
                TreePath treePath = paths[i1];
                // File nodes are expected at depth three or more, with path component 2 holding an
                // eventHistory. TEST_FILES marks the file as a test file, and anything else counts
                // as main.
                JTree.DynamicUtilTreeNode dutn2 = (JTree.DynamicUtilTreeNode) treePath.getPathComponent(2);
                if ((eventHistory) dutn2.getUserObject() == eventHistory.TEST_FILES) {
                    test = true;
                } else {
                    main = true;
                }
                continue;
            } else {
                if (userObject instanceof Project) {
                    kDu = true;
                } else {
                    if (dutn.getUserObject() instanceof KeyWrapper) {
                        kK = true;
                    }
                }
            }
        }
        if (kF == false && kDu == false && kK == false) {
            return;
        } else if (kK) {
            if (dockPanelB == null) {
                dockPanelB = new BasePopup(strings[44], new TreeRefreshListener(this));
            }
            dockPanelB.setTarget(paths);
            BasePopup p1 = dockPanelB; JTree tree = fileTree;
            p1.show(tree, xPos, yPos);
            return;
        } else if (kF) {
            if (dockPanelA == null) {
                renameItem = new ActionMenuItem(strings[373]);
                deleteItem = new ActionMenuItem(strings[366]);
                dockPanelA = new BasePopup(new JMenuItem[]{new ActionMenuItem(strings[44]), new ActionMenuItem(strings[364]), renameItem, deleteItem, new ActionMenuItem(strings[365]),
                                new ActionMenuItem(strings[363])}, new TreeActionListener(this));
            }
            ActionMenuItem mi = renameItem;
            // Rename shows only when every selected file is a main file, and delete only when
            // every selected file is a test file. A mixed selection hides both.
            mi.setVisible(main && !test);
            mi = deleteItem;
            mi.setVisible(test && !main);
            dockPanelA.setTarget(paths);
            BasePopup p2 = dockPanelA; JTree tree2 = this.fileTree;
            p2.show(tree2, xPos, yPos);
        } else {
            // Reached only when the selection has projects but no files or key nodes.
            Project[] bb = new Project[paths.length];
            for (int i = 0; i < paths.length; i++) {
                TreePath path = paths[i];
                JTree.DynamicUtilTreeNode dutn = (JTree.DynamicUtilTreeNode) path.getLastPathComponent();
                bb[i] = (Project) dutn.getUserObject();
            }
            if (bb.length == 0) return;
            ensureMenuListener();
            BasePopup p2;
            // Several projects get the single-entry popup. Exactly one project gets the full menu,
            // whose items depend on that project.
            if (bb.length > 1) {
                if (dockPanelC == null) {
                    dockPanelC = new BasePopup(strings[367], menuListener2);
                }
                p2 = dockPanelC;
            } else {
                if (dockPanelD == null) {
                    hideItem = new ActionMenuItem(strings[78]);
                    lockItem = new ActionMenuItem(strings[50]);
                    copyItem = new ActionMenuItem(strings[79]);
                    moveItem = new ActionMenuItem(strings[93]);
                    propertiesItem = new ActionMenuItem(strings[231]);
                    dockPanelD = new BasePopup(new Object[]{strings[96], strings[294], strings[369], strings[370], hideItem, lockItem, copyItem, moveItem, strings[371], propertiesItem, strings[232],  strings[368], strings[372]}, menuListener2);
                }
                // count is 0, so the first (and only) project decides the menu. Properties shows
                // only for a Java build, and hide, lock, copy and move show only when
                // hasMarkedSource() is true.
                JMenuItem mi = propertiesItem; boolean portable = bb[count].isJavaBuild();
                ComponentUtil.setEnabledAndVisible(mi, portable); portable = bb[count].hasMarkedSource();
                ComponentUtil.setEnabledAndVisible(hideItem, portable); ComponentUtil.setEnabledAndVisible(lockItem, portable);
                ComponentUtil.setEnabledAndVisible(copyItem, portable); ComponentUtil.setEnabledAndVisible(moveItem, portable);
                p2 = dockPanelD;
            }
            p2.setTarget(bb);
            BasePopup pup = p2; JTree tree3 = this.fileTree;
            pup.show(tree3, xPos, yPos);
        }
    }


    /**
     * Creates the shared listener for the popups built with menuListener2. It must run before any
     * of them is created.
     */
    private void ensureMenuListener() {
        if (menuListener2 == null) {
            menuListener2 = new CommandActionListener5(this);
        }
    }


    /**
     * Returns true when there are no changes, when the user picks DISCARD, or when SAVE succeeds.
     * A failed save or any other answer returns false. When confirmEdits is set, an extra
     * confirmation must pass before the save/discard question.
     */
    private boolean confirmDiscard(String title, Component owner) {
        if (!Bookmark.hasChanges()) {
            return true;
        }
        if (confirmEdits)
            if (!ExecutionController.confirmSwitch( 0, owner, strings[433] + title + strings[436],  title, false)) {
                return false;
            }
        SaveChoice answer = DialogUtil.askSaveDiscard( owner, strings[435], strings[434]);
        if (answer == SaveChoice.SAVE) {
            if (!Bookmark.saveAll(true, this)) {
                return false;
            } else return true;
        } else if (answer == SaveChoice.DISCARD) {
            return true;
        } else return false;
    }


    public void close() {
        closeIfAllowed();
    }


    /**
     * Any non-null reason from checkCanClose aborts, so exitApplication runs only after all
     * prompts were accepted.
     */
    final void closeIfAllowed() {
        if (checkCanClose() != null) {
            return;
        }
        exitApplication();
    }


    /**
     * The order matters: the session is saved before Bookmark.shutdown() and
     * BaseWindow.disposeAll(). The method ends with System.exit(0), so control never returns to
     * the caller.
     */
    public void exitApplication() {
        if (sessionHandle != null) {
            sessionHandle.stop();
        }
        ExecutionController.stopAll();
        saveSession();
        setVisible(false);
        Bookmark.shutdown();
        BaseWindow.disposeAll();
        if (dialogA != null) {
            JDialog dialog = dialogA.getDialog();
            dialog.dispose();
        }
        if (dialogB != null) {
            JDialog dialog = dialogB.getDialog();
            dialog.dispose();
        }
        if (watcher != null) UpdateManager.removeListener(watcher);
        fileActions.removeListener(treeListener);
        componentsToRefresh = null; listB= null; listC = null; this.editorListeners = null; listE= null; enabledComponents = null;
        System.exit(0);
    }


    /**
     * Returns null only when every check passes. Any non-null result blocks closing, and it is an
     * empty string when the user declines one of the prompts.
     */
    public String checkCanClose() { // null if can close
        // The modal-dialog check runs first, so no save or discard prompt appears while a modal
        // dialog is open.
        if (SolsaVoDialog.checkModal(null)) {
            return strings[383];
        }
        if (!dirty) {
            return strings[382];
        }
        if (!confirmDiscard(strings[384], this)) {
            return "";
        }
        if (!ExecutionController.confirmExit(this)) {
            return "";
        }
        if (!confirmSaveAll(this)) {
            return "";
        }
        return null;
    }


    /**
     * Same contract as confirmDiscard, applied to open document windows: true if all are saved,
     * discarded, or closed successfully after saving.
     */
    private boolean confirmSaveAll(Component owner) {
        if (DocumentWindow.allSaved()) {
            return true;
        }
        SaveChoice answer = DialogUtil.askSaveDiscard(owner, strings[149], strings[150]);
        if (answer == SaveChoice.SAVE) {
            if (!DocumentWindow.canCloseAll(true, this)) {
                return false;
            } else return true;
        } else if (answer == SaveChoice.DISCARD) {
            return true;
        } else return false;
    }


    /**
     * The file history is serialized and stored under strings[95] before the current document and
     * all projects are saved.
     */
    public void saveSession() {
        String str = serializeFileHistory();
        ClassIndex.readDataText(strings[95], str);
        saveDocument(currentFile2, currentLabel,
        true, true); showLicense();
        Project.saveAllProjects();
    }


}
