package unnamed;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.TreePath;

import org.aspectj.lang.JoinPoint;

/**
 * Main window. Builds the file context menus, opens files and tree nodes, shows file properties,
 * and saves and loads its own state document.
 */
public final class MainFrame extends JFrame implements ActionHandler {
    static MainFrame instance;
    private static UIManager.LookAndFeelInfo lookAndFeelInfo;
    private static String[] lookAndFeelNames;
    private static String currentLookAndFeel;
    private static final int MAX_RECENT = 25;
    static int[] charsetCodes;
    private static FileFilter fileFilter;
    private static NumberFormat numberFormat;
    private static Date buildDate;
    private static boolean dirty2;
    private static String cachedConfig;
    private static boolean busy2;
    RecentFilesList chooser;
    private ConsolePanel fileEditor;
    ControlPanel console;
    ToolbarPanel statusPanel;
    JSplitPane rightSplitPane;
    /**
     * Menu items that must follow later state changes. Each popup adds its item here when it is
     * first built, so refreshes reach popups made after startup.
     */
    private List componentsToRefresh = new ArrayList();
    /**
     * Project submenu items, one per popup that has been built. They are refilled through
     * refreshProjectMenu.
     */
    private List projectMenuItems = new ArrayList();
    DebugPanel actionLog;
    FileChooserPanel2 commandBus;
    private TargetPopupMenu multiFilePopup;
    private TargetPopupMenu otherFilePopup;
    private MaskedMenuItem openItem;
    private MaskedMenuItem editItem;
    private MaskedMenuItem runItem;
    private TargetPopupMenu knownFilePopup;
    private TargetPopupMenu folderPopup;
    private TargetPopupMenu mixedPopup;
    /**
     * One listener is shared by every popup and its project submenu.
     */
    private ActionListener actionHandler2 = new FileActionListener(this);
    private DateFormat dateFormat = DateFormat.getDateTimeInstance(1, 1);
    private boolean confirmEdits;
    private boolean panelVisible;
    private boolean logVisible;
    private boolean closing;
    private boolean documentLoaded;
    private boolean listening;
    private ActivePanel mode = ActivePanel.NONE;
    private boolean autoFit = true;
    private File currentFile2;
    private String currentLabel;
    Project currentProject;
    private static String[] strings;
    private static final JoinPoint.StaticPart staticPart451;
    private static final JoinPoint.StaticPart staticPart452;
    private static final JoinPoint.StaticPart staticPart453;
    private static final JoinPoint.StaticPart staticPart454;
    private static final JoinPoint.StaticPart staticPart455;
    private static final JoinPoint.StaticPart staticPart456;
    private static final JoinPoint.StaticPart staticPart457;
    private static final JoinPoint.StaticPart staticPart458;
    private static final JoinPoint.StaticPart staticPart459;
    private static final JoinPoint.StaticPart staticPart460;
    private static final JoinPoint.StaticPart staticPart461;
    private static final JoinPoint.StaticPart staticPart462;
    private static final JoinPoint.StaticPart staticPart463;
    private static final JoinPoint.StaticPart staticPart464;
    private static final JoinPoint.StaticPart staticPart465;
    private static final JoinPoint.StaticPart staticPart466;
    private static final JoinPoint.StaticPart staticPart467;

    /**
     * Picks one of five cached popups from the selection: one known file, one other file, several
     * files, one directory, or anything else. An empty array shows no popup.
     */
    public void showFilePopup(File[] files, Component invoker, int x, int y) {
        int fileCount = 0;
        int dirCount = 0;

        // Count plain files and directories in the selection to pick the matching popup
        for (int index = 0; index < files.length; ++index) {
            if (SafeFiles.isRealDirectory(files[index])) {
                ++dirCount;
            } else {
                ++fileCount;
            }
        }
        // Both counts are zero only for an empty array, which shows nothing.
        if (fileCount != 0 || dirCount != 0) {
            // With exactly one plain file and no directory the array has length one, so files[0]
            // is that file.
            if (fileCount == 1 && dirCount == 0) {
                String name = files[0].getName();
                // Names ending in none of the known suffixes get the short popup. Any known
                // suffix, or the project file extension, gets the popup with run, open and edit
                // entries.
                if (!name.endsWith(strings[45]) && !name.endsWith(strings[53]) && !name.endsWith(strings[54]) && !name.endsWith(strings[56]) && !name.endsWith(strings[49]) && !name.endsWith(strings[57]) && !name.endsWith(strings[41]) && !name.endsWith(strings[43]) && !name.endsWith(strings[46]) && !name.endsWith(strings[55]) && !name.endsWith(FileNames.getFileExtension())) {
                    // Each popup is built once on first use and then reused. Only its target is
                    // replaced on later calls.
                    if (this.otherFilePopup == null) {
                        MaskedMenuItem miscItem = new MaskedMenuItem(65535, strings[48], 'A', null, 0, 0, strings[48]);
                        MenuItemBase projectItem = new MenuItemBase(strings[48], 'A', this.actionHandler2);
                        this.otherFilePopup = new TargetPopupMenu(new Object[]{strings[51], miscItem, projectItem, strings[42]}, this.actionHandler2);
                        this.projectMenuItems.add(projectItem);
                        this.refreshProjectMenu(projectItem);
                        this.componentsToRefresh.add(miscItem);
                        this.updateMenuItem(miscItem);
                    }
                    this.otherFilePopup.setTarget(files);
                    TargetPopupMenu popup = this.otherFilePopup;
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart452);
                    popup.show(invoker, x, y);
                } else {
                    if (this.knownFilePopup == null) {
                        this.runItem = new MaskedMenuItem(65535, strings[50], 'R', null, 0, 0, strings[47]);
                        MaskedMenuItem miscItem = new MaskedMenuItem(65535, strings[48], 'A', null, 0, 0, strings[48]);
                        this.openItem = new MaskedMenuItem(65535, strings[44], 'O', null, 0, 0, strings[44]);
                        this.editItem = new MaskedMenuItem(65535, strings[52], 'E', null, 0, 0, strings[44]);
                        MenuItemBase projectItem = new MenuItemBase(strings[48], 'A', this.actionHandler2);
                        this.knownFilePopup = new TargetPopupMenu(new Object[]{this.runItem, this.openItem, this.editItem, strings[51], miscItem, projectItem, strings[42]}, this.actionHandler2);
                        this.projectMenuItems.add(projectItem);
                        this.refreshProjectMenu(projectItem);
                        this.componentsToRefresh.add(miscItem);
                        this.updateMenuItem(miscItem);
                    }
                    // Run is offered only for the suffixes at 41 and 43.
                    SwingWindowUtils.setEnabledAndVisible(this.runItem, name.endsWith(strings[41]) || name.endsWith(strings[43]));
                    // The editable set includes the runnable suffixes. Open and Edit always have
                    // opposite states, so exactly one of them is shown.
                    boolean editable = name.endsWith(strings[41]) || name.endsWith(strings[43]) || name.endsWith(strings[46]) || name.endsWith(strings[55]);
                    SwingWindowUtils.setEnabledAndVisible(this.openItem, !editable);
                    SwingWindowUtils.setEnabledAndVisible(this.editItem, editable);
                    this.knownFilePopup.setTarget(files);
                    TargetPopupMenu popup = this.knownFilePopup;
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart451);
                    popup.show(invoker, x, y);
                }
            } else {
                // Several plain files and no directory.
                if (fileCount > 1 && dirCount == 0) {
                    if (this.multiFilePopup == null) {
                        MaskedMenuItem miscItem = new MaskedMenuItem(65535, strings[48], 'A', null, 0, 0, strings[48]);
                        MenuItemBase projectItem = new MenuItemBase(strings[48], 'A', this.actionHandler2);
                        this.multiFilePopup = new TargetPopupMenu(new Object[]{strings[51], miscItem, projectItem, strings[58]}, this.actionHandler2);
                        this.projectMenuItems.add(projectItem);
                        this.refreshProjectMenu(projectItem);
                        this.componentsToRefresh.add(miscItem);
                        this.updateMenuItem(miscItem);
                    }
                    this.multiFilePopup.setTarget(files);
                    TargetPopupMenu popup = this.multiFilePopup;
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart453);
                    popup.show(invoker, x, y);
                } else {
                    // A single directory. A mix, or several directories, falls to the last popup.
                    if (fileCount == 0 && dirCount == 1) {
                        if (this.folderPopup == null) {
                            MaskedMenuItem miscItem = new MaskedMenuItem(65535, strings[48], 'A', null, 0, 0, strings[48]);
                            MenuItemBase projectItem = new MenuItemBase(strings[48], 'A', this.actionHandler2);
                            this.folderPopup = new TargetPopupMenu(new Object[]{new MaskedMenuItem(strings[44], strings[59]), miscItem, projectItem, strings[42]}, this.actionHandler2);
                            this.projectMenuItems.add(projectItem);
                            this.refreshProjectMenu(projectItem);
                            this.componentsToRefresh.add(miscItem);
                            this.updateMenuItem(miscItem);
                        }
                        this.folderPopup.setTarget(files);
                        TargetPopupMenu popup = this.folderPopup;
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart454);
                        popup.show(invoker, x, y);
                    } else {
                        if (this.mixedPopup == null) {
                            MaskedMenuItem miscItem = new MaskedMenuItem(65535, strings[48], 'A', null, 0, 0, strings[48]);
                            MenuItemBase projectItem = new MenuItemBase(strings[48], 'A', this.actionHandler2);
                            this.mixedPopup = new TargetPopupMenu(new Object[]{miscItem, projectItem, strings[58]}, this.actionHandler2);
                            this.projectMenuItems.add(projectItem);
                            this.refreshProjectMenu(projectItem);
                            this.componentsToRefresh.add(miscItem);
                            this.updateMenuItem(miscItem);
                        }
                        this.mixedPopup.setTarget(files);
                        TargetPopupMenu popup = this.mixedPopup;
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart455);
                        popup.show(invoker, x, y);
                    }
                }
            }
        }
    }

    /**
     * More than one file always opens as plain documents, so the special handlers below only ever
     * see a single file. Directories are skipped.
     */
    private void openFiles(boolean primary, boolean openAsDocuments, File[] files) {
        boolean forceDocument = openAsDocuments;
        if (files.length > 1) {
            forceDocument = true;
        }

        for (int index = 0; index < files.length; ++index) {
            File file = files[index];
            if (!SafeFiles.isRealDirectory(file)) {
                if (!forceDocument) {
                    String name = file.getName();
                    // Suffixes 45 and 53 go to openFile. If it returns false, the file falls
                    // through to a plain document open.
                    if (!name.endsWith(strings[45]) && !name.endsWith(strings[53])) {
                        // Suffixes 54, 49, 56 and 57 are handed to UrlWindowOpener.
                        if (!name.endsWith(strings[54]) && !name.endsWith(strings[49]) && !name.endsWith(strings[56]) && !name.endsWith(strings[57])) {
                            // These suffixes open a dialog instead of a document. This is the same
                            // set that Edit is offered for in showFilePopup.
                            if (name.endsWith(strings[46]) || name.endsWith(strings[55]) || name.endsWith(strings[41]) || name.endsWith(strings[43])) {
                                this.showFileDialog(file);
                                return;
                            }

                            if (name.endsWith(FileNames.getFileExtension())) {
                                actionLog.openFile(file, commandBus);
                                return;
                            }
                        } else {
                            UrlWindowOpener.openFile(file, true, this);
                            return;
                        }
                    } else {
                        if (this.openFile(file, MainFrame.instance, false, true, true, true, true)) {
                            return;
                        }
                    }
                }

                // Used for forced opens, unmatched suffixes and a failed openFile. Flag 4 is added
                // only when primary is false, giving 0x2007 or 0x2003.
                DocumentFrame.openFile(file.getAbsolutePath(), -1, 1 | (primary ? 0 : 4) | 2 | 0x2000, this, 0L);
            }
        }
    }

    /**
     * A null or empty array does nothing. File nodes that are directories are ignored.
     */
    private void openTreePaths(TreePath[] paths) {
        if (paths != null && paths.length != 0) {
            for (int index = 0; index < paths.length; ++index) {
                TreePath path = paths[index];
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart456);
                JTree.DynamicUtilTreeNode node = (JTree.DynamicUtilTreeNode) path.getLastPathComponent();
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart457);
                Object userObject = node.getUserObject();
                if (userObject instanceof File) {
                    File file = (File) userObject;
                    if (!file.isDirectory()) {
                        this.openFiles(false, false, new File[]{file});
                    }
                } else {
                    if (userObject instanceof ModuleNode) {
                        TreePath modulePath = paths[index];
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart458);
                        // The count must exceed one before component 1, the node just below the
                        // root, is read. Otherwise getPathComponent(1) would throw.
                        if (modulePath.getPathCount() > 1) {
                            TreePath projectPath = paths[index];
                            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart459);
                            JTree.DynamicUtilTreeNode projectNode = (JTree.DynamicUtilTreeNode) projectPath.getPathComponent(1);
                            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart460);
                            Object projectObject = projectNode.getUserObject();
                            if (projectObject instanceof Project) {
                                ((Project) projectObject).ensureEditor(true, true, true, false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With no project given, the files are added only when exactly one project exists. With zero
     * or several projects nothing happens.
     */
    private void openFilesIn(boolean flag, File[] files, Project project) {
        Project target = project;
        if (target == null) {
            List projects = Project.getProjectsCopy();
            if (projects.size() != 1) {
                return;
            }

            target = (Project) projects.get(0);
        }

        target.addFilesArray(files, flag, null, this);
    }

    private void handleFiles(File[] files) {
        // A one-element array lets the close listener report back that the tree must be reloaded.
        boolean[] reloadNeeded = new boolean[1];
        FileDeleter.deleteFiles(files, this.commandBus, this, new ProjectCloseListener(this, reloadNeeded));

        if (reloadNeeded[0]) {
            this.reloadTree(true);
        }

        // The command bus reload and full refresh run whether or not the tree was reloaded.
        this.commandBus.reload();
        this.refreshAll();
    }

    /**
     * Only the first file is described. An empty array does nothing, and a file that no longer
     * exists gets a warning instead.
     */
    private void showFileProperties(File[] files) {
        if (files.length >= 1) {
            File file = files[0];
            if (!file.exists()) {
                MessageDialog.showWarning(this, strings[39] + file.getAbsolutePath() + strings[34] + strings[37]);
            } else {
                String title;
                if (SafeFiles.isRealDirectory(file)) {
                    title = strings[32];
                } else {
                    title = strings[28];
                }

                // Rows alternate label, value, label, value, which is the order FileNameDialog
                // receives them in.
                List rows = new ArrayList();
                if (SafeFiles.isRealDirectory(file)) {
                    rows.add(strings[35]);
                    rows.add(file.getAbsolutePath());
                } else {
                    rows.add(strings[27]);
                    rows.add(file.getAbsolutePath());
                    String typeDescription = FileSystemUtil.getTypeDescription(file);
                    if (typeDescription != null) {
                        rows.add(strings[38]);
                        rows.add(typeDescription);
                    }

                    rows.add(strings[29]);
                    rows.add(numberFormat.format(file.length()) + strings[33]);
                }

                rows.add(strings[36]);
                // The shared Date is reused as scratch. The row stores the formatted string, so
                // later reuse does not change it.
                buildDate.setTime(file.lastModified());
                rows.add(dateFormat.format(buildDate));
                rows.add(strings[24]);

                // An ArrayIndexOutOfBoundsException from isHidden is reported as not hidden
                // instead of aborting the dialog.
                try {
                    rows.add(file.isHidden() ? strings[26] : strings[31]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    rows.add(strings[31]);
                }

                rows.add(strings[30]);
                rows.add(file.canRead() ? strings[26] : strings[31]);
                rows.add(strings[25]);
                rows.add(file.canWrite() ? strings[26] : strings[31]);
                FileNameDialog dialog = new FileNameDialog(this, rows, title);
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart461);
                dialog.setVisible(true);
            }
        }
    }

    /**
     * Panels 0, 1 and 2 each have their own flag. Any other number only reaches
     * DocumentFrame.setFlag and the control refresh.
     */
    public void setPanelVisible(int panel, boolean shown, boolean requestFocus) {
        if (panel == 0) {
            this.confirmEdits = shown;
        } else if (panel == 1) {
            this.panelVisible = shown;
            if (!this.panelVisible) {
                // Hiding panel 1 clears the broadcast value.
                ValueBroadcaster.setValue((String) null);
            }
        } else if (panel == 2) {
            this.logVisible = shown;
        }

        DocumentFrame.setFlag(panel, shown);
        // Editor controls stay enabled while panel 0 or panel 2 is shown.
        this.fileEditor.setControlsEnabled(this.confirmEdits || this.logVisible);
        this.console.setActive(this.panelVisible);
        if (shown && (panel == 0 || panel == 2)) {
            ComponentRevealer.reveal(instance.fileEditor, false);
        }
        if (shown && panel == 1) {
            this.console.setCollapsed(false);
            this.statusPanel.setCollapsed(false);
            if (this.mode == ActivePanel.NONE) {
                ControlPanel controlPanel = this.console;
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart462);
                boolean wasVisible = controlPanel.isVisible();
                ComponentRevealer.reveal(this.console);
                if (requestFocus) {
                    // An already visible console can take focus now. A newly revealed one is
                    // focused later through invokeLater, after the current event finishes.
                    if (wasVisible) {
                        ControlPanel focusTarget = this.console;
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart463);
                        focusTarget.requestFocus();
                    } else {
                        SwingUtilities.invokeLater(new FocusRequestTask(this));
                    }
                }
            } else {
                // Outside NONE mode, showing the panel detaches the console's output stream.
                this.console.setOutputStream((OutputStream) null);
            }
        }

        // Panel 1 resets state whenever it is hidden, and also when shown while listening.
        if (panel == 1 && this.listening) {
            resetState();
        } else if (!shown && panel == 1) {
            resetState();
        }
    }

    /**
     * Returns false, after telling the user, when no document is loaded or the write reports an
     * error. A null file stores under the resource key instead of a file.
     */
    private boolean saveDocument(File file, String label, boolean saveAll, boolean saveLayout) {
        if (!this.documentLoaded) {
            MessageDialog.showInformation(this, strings[64]);
            return false;
        } else {
            // Recent entries are flushed before the state is serialized.
            if (this.chooser != null) {
                this.chooser.saveEntries();
            }

            // Documents saved to a file start with a "*"-prefixed label line
            String text;
            if (file == null) {
                text = this.serializeState(saveAll, saveLayout);
            } else {
                // Example: label "abc" gives "*" + encode("abc") + "\n", then the state.
                // readDocument parses this header back.
                text = "*" + StringListCodec.encode(label) + "\n" + this.serializeState(saveAll, saveLayout);
            }

            String error;
            if (file == null) {
                error = ResourceIndexCache.readDataText(strings[66], text);
            } else {
                error = FileUtils.writeText(file, CharsetHelper.getCharsetD(), false, text);
            }

            if (error != null) {
                MessageDialog.showWarning(this, strings[65] + error);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * File, label and project file are captured before reading, so the title, recent list and
     * settings are touched only for what actually changed.
     */
    private boolean openDocument(File file, boolean noConfirm, boolean saveCurrent, Component parent) {
        File previousFile = this.currentFile2;
        String previousLabel = this.currentLabel;
        Project previousProject = this.currentProject;
        File previousProjectFile;
        if (previousProject == null) {
            previousProjectFile = null;
        } else {
            previousProjectFile = previousProject.getProjectFile();
        }

        // closing stays true for the whole read.
        this.closing = true;
        boolean loaded = this.readDocument(file, noConfirm, saveCurrent, parent);
        this.closing = false;
        Project project = this.currentProject;
        File projectFile;
        if (project == null) {
            projectFile = null;
        } else {
            projectFile = project.getProjectFile();
        }

        // A noConfirm load always refreshes the title, even when nothing changed.
        if (!objectsEqual(previousFile, this.currentFile2) || !objectsEqual(previousProjectFile, projectFile) || noConfirm) {
            this.updateTitleIfChanged(!noConfirm);
        }

        if (!objectsEqual(previousFile, this.currentFile2)) {
            this.updateRecentEntries(this.chooser.getEntries());
        }

        if (!objectsEqual((Object) this.currentLabel, (Object) previousLabel)) {
            Settings.getUserInstance().setFileName(null);
        }

        return loaded;
    }

    /**
     * The three confirmations run in order, and any refusal returns before any state changes.
     * noConfirm skips them and the save of the current document.
     */
    private boolean readDocument(File file, boolean noConfirm, boolean saveCurrent, Component parent) {
        if (!noConfirm) {
            if (!this.confirmDiscard(strings[198], parent)) {
                return false;
            }

            if (!ExecutionController.confirmSwitch(0, parent, strings[201], strings[204], false)) {
                return false;
            }

            if (!ExecutionController.confirmSwitch(1, parent, strings[201], strings[204], false)) {
                return false;
            }

            if (this.documentLoaded) {
                if (saveCurrent) {
                    this.saveDocument(this.currentFile2, this.currentLabel, true, true);
                }

                this.openAllDocuments();
            }
        }

        FileBytes content;
        // A null file reads the resource-keyed data, which has no label header.
        if (file == null) {
            content = ResourceIndexCache.openDataFile(strings[66]);
        } else {
            content = FileUtils.readText(file, CharsetHelper.getCharsetD());
        }

        // A read error is reported only for an explicit file. Processing continues with whatever
        // content came back.
        if (content.getError() != null) {
            if (file != null) {
                MessageDialog.showInformation(this, strings[200] + content.getError());
            } else if (content.isMissing()) {
            }
        }

        String label = null;
        if (file != null && content.getLength() > 0) {
            char[] chars = content.getChars();
            int length = content.getLength();
            int lineEnd = -1;

            for (int index = 0; index < length; ++index) {
                if (chars[index] == '\n') {
                    lineEnd = index;
                    break;
                }
            }

            // A valid document file begins with a "*"-prefixed label line
            if (lineEnd <= 0 || chars[0] != '*') {
                if (file.delete()) {
                    MessageDialog.showWarning(parent, strings[203] + file.getAbsolutePath() + strings[199]);
                } else {
                    MessageDialog.showWarning(parent, strings[203] + file.getAbsolutePath() + strings[202] + strings[197]);
                }

                return false;
            }

            // Example: "*abc\nrest" has lineEnd 4, so chars 1 to 3 give "abc" for decoding.
            String encodedLabel = new String(chars, 1, lineEnd - 1);
            label = StringListCodec.decode(encodedLabel, 0, encodedLabel.length());
        }

        // The full text, header line included, goes to applySettings.
        boolean applied = this.applyLookAndFeelFrom(content);
        this.closing = false;
        // The current file and label move only when the content was applied.
        if (applied) {
            this.currentFile2 = file;
            this.currentLabel = label;
        }

        return applied;
    }

    /**
     * Non-empty content is applied as settings text. Empty content keeps the defaults: the look
     * and feel from getLookAndFeelInfo is selected only when it differs from the active one, then
     * the split layout follows autoFit. Always returns true.
     */
    private boolean applyLookAndFeelFrom(FileBytes content) {
        if (content.getLength() > 0) {
            this.applySettings(new String(content.getChars(), 0, content.getLength()));
        } else {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart464);
            LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
            if (lookAndFeel != null) {
                UIManager.LookAndFeelInfo info = getLookAndFeelInfo();
                if (info != null) {
                    String name = lookAndFeel.getClass().getName();
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart465);
                    if (!name.equals(info.getClassName())) {
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart466);
                        String className = info.getClassName();
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(staticPart467);
                        this.selectGroupItem(className, info.getName());
                    }
                }
            }

            this.setSplitLayout(this.autoFit);
        }

        return true;
    }

}
