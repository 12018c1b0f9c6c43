package unnamed;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public final class MainFrame extends JFrame implements ProjectListener2 {

    static MainFrame instance;

    private static UIManager.LookAndFeelInfo lookAndFeelInfo;
    private static String[] lookAndFeelNames;
    private static String currentLookAndFeel;

    private static final int MAX_RECENT = 25;

    static String[] cachedStrings;
    static int[] charsetCodes;

    private static FileFilter fileFilter;

    private static String baseTitle;

    public static final int FLAG_SHOW = 1;
    public static final int DEFAULT_TAB = 2;

    private JMenuItem closeItem;

    ToolbarPanel statusPanel;

    boolean fullScreen;

    private AutoMnemonicMenu fileMenu;

    private int dynamicMenuStart;
    private int menuOffset;

    /**
     * This initializer reads the static strings array, so strings must be filled before any
     * MainFrame is built.
     */
    private AutoMnemonicMenu recentMenu = new AutoMnemonicMenu(65535, strings[429], 'W', null, false, strings[399], menuListener);

    JMenu fileMenu2 = new AutoMnemonicMenu(strings[415]);

    ExpandablePanel desktopView;

    private boolean busy;

    private boolean initialized2;

    JTree fileTree;

    FileChooserPanel2 commandBus;

    private FileWizardDialog optionsDialog;

    SearchOptionsPanel multiFileChooser;

    private FileChooser directoryChooser;

    private FileChooserDialog4 folderChooser;

    private Map openFiles;

    {
        openFiles = new HashMap();
    }

    private ActionListener recentItemListener;

    {
        recentItemListener = new FrameRestoreListener(this);
    }

    Object currentFile3;

    ActionListener fileMenuListener;

    {
        fileMenuListener = new ActionSourceListener(this);
    }

    DebuggerViewCallbacks project;

    private static String[] strings;

    /**
     * The dialog is built once and reused. On reuse the form is reset, and the dialog is re-packed
     * only when hidden, so an open dialog keeps its current size. It is re-centred on this frame
     * every time.
     */
    private void showOptionsDialog2() {
        if (optionsDialog == null) {
            optionsDialog = new FileWizardDialog(this, SelectedFileHolder.getFile(), false);
            FileWizardDialog dialog = optionsDialog;
            dialog.pack();
        } else {
            optionsDialog.resetForm(SelectedFileHolder.getFile(), true, null);
            FileWizardDialog dialog = optionsDialog;
            if (!dialog.isVisible()) {
                FileWizardDialog dialog1 = optionsDialog;
                dialog1.pack();
            }
        }
        FileWizardDialog dialog = optionsDialog;
        dialog.setLocationRelativeTo(this);
        FileWizardDialog dialog1 = optionsDialog;
        dialog1.setVisible(true);
    }

    /**
     * The chooser is built once. The start directory and the approve listener are set only at that
     * time, so reopening never adds a second listener.
     */
    private void showMultiFileChooser() {
        if (multiFileChooser == null) {
            multiFileChooser = new SearchOptionsPanel(this);
            multiFileChooser.setupPanel();
            multiFileChooser.setDialogTitle(strings[96]);
            SearchOptionsPanel chooser = multiFileChooser;
            chooser.setMultiSelectionEnabled(true);
            SearchOptionsPanel chooser1 = multiFileChooser;
            File file = SelectedFileHolder.getFile();
            chooser1.setCurrentDirectory(file);
            SearchOptionsPanel chooser2 = multiFileChooser;
            ApproveActionListener listener = new ApproveActionListener(this);
            chooser2.addActionListener(listener);
        }
        multiFileChooser.onShown(true);
    }

    private void searchFiles(List files, String text, int mode, boolean caseSensitive, boolean recurse, int context, FileFilter filter) {
        if (!ExecutionController.confirmSwitch(0, this, strings[132], strings[140], false)) {
            return;
        }
        // A null queue means no session was started, so the search is abandoned.
        QueuedMessages queue = ExecutionController.getLocal().beginSession(strings[143], strings[133]);
        if (queue == null) {
            return;
        }
        String searchText = text;
        String shownText;
        // Text under 30 characters is shown whole in quotes. Longer text shows its first 26
        // characters followed by strings[137]. For example, a 40-character query displays 26 of
        // its characters.
        if (searchText.length() < 30) {
            shownText = "\"" + searchText + "\"";
        } else {
            shownText = "\"" + searchText.substring(0, 26) + strings[137];
        }
        String header;
        // Mode 0 searches literally, so the text is quoted and regex metacharacters match
        // themselves. Every other mode compiles the text as a regular expression.
        if (mode == 0) {
            searchText = Pattern.quote(searchText);
            header = strings[139] + shownText;
        } else {
            header = strings[135] + shownText;
        }
        if (files.size() == 0) {
            MessageDialog.showWarning(this, strings[144]);
            // Once a session has begun, every early return sets wrapEnabled on the queue before
            // leaving.
            queue.wrapEnabled = true;
            return;
        }
        if (searchText == null || searchText.length() == 0) {
            MessageDialog.showWarning(this, strings[145]);
            queue.wrapEnabled = true;
            return;
        }
        Object holder = null;
        Pattern pattern;
        try {
            int flags = 0;
            if (!caseSensitive) {
                // Flag value 2 is Pattern.CASE_INSENSITIVE.
                flags |= 2;
            }
            pattern = Pattern.compile(searchText, flags);
        } catch (PatternSyntaxException ex) {
            MessageDialog.showWarning(this, strings[142] + ex.getMessage());
            queue.wrapEnabled = true;
            return;
        }
        updateWindowPanel();
        printToEditorFlush("\n", null, 0, true);
        printToEditorFlush(strings[136] + header + "\n", null, 1, true);
        int[] counts = new int[1];
        // Directories in the list are expanded and their child files are put through the filter.
        // Files named directly skip the filter. counts[0] receives the number of directories
        // expanded.
        List matches = collectFiles(files, filter, recurse, queue, counts);
        new RegexSearchThread(matches, pattern, context, queue, strings[138] + searchText + strings[141] + caseSensitive + strings[134] + mode, counts[0]).start();
    }

    private List collectFiles(List files, FileFilter filter, boolean recurse, QueuedMessages queue, int[] counts) {
        Map seen = new HashMap();
        List result = new ArrayList();
        int dirCount = 0;
        for (int index = 0; index < files.size(); index++) {
            File file = (File) files.get(index);
            String absolutePath = file.getAbsolutePath();
            try {
                absolutePath = file.getCanonicalPath();
            } catch (IOException ex) {
            }
            // Entries are keyed by canonical path, or by absolute path when canonicalization
            // fails, so each target is taken once. A notice is queued only when the repeat arrives
            // under a different absolute path. An exact repeat is skipped silently.
            String previous = (String) seen.get(absolutePath);
            if (previous != null) {
                if (!previous.equals(file.getAbsolutePath())) {
                    queue.enqueue(strings[313] + file.getAbsolutePath() + strings[315] + strings[314] + previous + strings[315], null);
                }
                continue;
            }
            seen.put(absolutePath, file.getAbsolutePath());
            if (!SafeFiles.isRealDirectory(file)) {
                result.add(file);
                continue;
            }
            dirCount++;
            File[] children;
            try {
                children = file.listFiles();
            } catch (InternalError ex) {
                continue;
            }
            if (children == null) {
                continue;
            }
            for (File child : children) {
                if (!SafeFiles.isRealDirectory(child)) {
                    if (filter.accept(child)) {
                        // The check runs before each add, so the result can hold 1,000,001 files.
                        // The break ends only the current directory's listing, and the outer loop
                        // keeps going.
                        if (result.size() > 1000000) {
                            queue.enqueue(strings[316], null);
                            break;
                        }
                        result.add(child);
                    }
                } else if (recurse) {
                    // subdirectories are appended and visited later by the outer loop
                    files.add(child);
                }
            }
        }
        counts[0] = dirCount;
        return result;
    }

    /**
     * This chooser is built once, like the other choosers. Its start directory and listener are
     * set only when it is first built.
     */
    private void showDirectoryChooser() {
        if (directoryChooser == null) {
            directoryChooser = new FileChooser(ChooserMode.TEST, this, null, null, null, EnumSet.of(ChooserOption.NO_LANGUAGE_FILTERS, ChooserOption.CHARSET_CHOICE),
                    EnumSet.noneOf(ChooserFlag.class));
            directoryChooser.setupPanel();
            FileChooser chooser = directoryChooser;
            chooser.setFileSelectionMode(2);
            FileChooser chooser1 = directoryChooser;
            chooser1.setMultiSelectionEnabled(true);
            FileChooser chooser2 = directoryChooser;
            File file = SelectedFileHolder.getFile();
            chooser2.setCurrentDirectory(file);
            FileChooser chooser3 = directoryChooser;
            CommandActionListener3 listener = new CommandActionListener3(this);
            chooser3.addActionListener(listener);
        }
        directoryChooser.setShown(true);
    }

    private void processSelectedDirectories(ActionEvent event) {
        FileChooser chooser = directoryChooser;
        File[] selected = chooser.getSelectedFiles();
        String[] paths = new String[selected.length];
        for (int i = 0; i < selected.length; i++) {
            paths[i] = selected[i].getAbsolutePath();
        }
        BusyCursor.showWaitCursor();
        Charset charset = directoryChooser.chooseCharset((Charset) null);
        FileChooser chooser1 = directoryChooser;
        FileChecker.checkFiles(paths, charset, true, chooser1.getFileFilter());
        BusyCursor.hideWaitCursor();
    }

    private void showFolderChooser() {
        if (folderChooser == null) {
            folderChooser = new FileChooserDialog4(this);
            folderChooser.setupPanel();
            FileChooserDialog4 chooser = folderChooser;
            File file = SelectedFileHolder.getFile();
            chooser.setCurrentDirectory(file);
            FileChooserDialog4 chooser1 = folderChooser;
            ActionCommandListener2 listener = new ActionCommandListener2(this);
            chooser1.addActionListener(listener);
        }
        folderChooser.setShown(true);
    }

    private void processChosenFolders(ActionEvent event) {
        // A negative number value means there is nothing to compare, and the method returns before
        // any dialog or scan.
        int index = folderChooser.getNumberValue();
        if (index < 0) {
            return;
        }
        FileChooserDialog4 chooser = folderChooser;
        File[] selected = chooser.getSelectedFiles();
        String[] paths = new String[selected.length];
        for (int n = 0; n < selected.length; n++) {
            paths[n] = selected[n].getAbsolutePath();
        }
        // The listeners store their result in these one-element arrays. A slot left empty reaches
        // compareFiles as null.
        File[] saveTarget = new File[1];
        Charset saveCharset = null;
        if (folderChooser.isFourthCheckBoxSelected()) {
            FileChooser saveChooser = new FileChooser(ChooserMode.SAVE, folderChooser, strings[13], null, null, null, EnumSet.of(ChooserOption.CHARSET_CHOICE),
                    EnumSet.noneOf(ChooserFlag.class));
            JDialog dialog = saveChooser.getDialog();
            // The dialog is modal, so setVisible blocks until the user closes it. The charset is
            // read only after it has been disposed.
            dialog.setModal(true);
            JDialog dialog1 = saveChooser.getDialog();
            // Always-on-top keeps this dialog above the folder chooser that owns it.
            dialog1.setAlwaysOnTop(true);
            File file = SelectedFileHolder.getFile();
            saveChooser.setCurrentDirectory(file);
            FileFilter filter = fileFilter;
            saveChooser.setFileFilter(filter);
            SaveFileListener listener = new SaveFileListener(this, saveChooser, saveTarget);
            saveChooser.addActionListener(listener);
            JDialog dialog2 = saveChooser.getDialog();
            dialog2.setVisible(true);
            JDialog dialog3 = saveChooser.getDialog();
            dialog3.dispose();
            saveCharset = saveChooser.chooseCharset(saveCharset);
        }
        File[] chooseTarget = new File[1];
        if (folderChooser.isFifthCheckBoxSelected()) {
            FileChooser openChooser = new FileChooser(ChooserMode.CHOOSE, folderChooser, strings[12], null, null, null, EnumSet.noneOf(ChooserOption.class),
                    EnumSet.noneOf(ChooserFlag.class));
            JDialog dialog = openChooser.getDialog();
            dialog.setModal(true);
            JDialog dialog1 = openChooser.getDialog();
            dialog1.setAlwaysOnTop(true);
            File file = SelectedFileHolder.getFile();
            openChooser.setCurrentDirectory(file);
            FileChooserActionListener2 listener1 = new FileChooserActionListener2(this, openChooser, chooseTarget);
            openChooser.addActionListener(listener1);
            JDialog dialog2 = openChooser.getDialog();
            dialog2.setVisible(true);
            JDialog dialog3 = openChooser.getDialog();
            dialog3.dispose();
        }
        BusyCursor.showWaitCursor();
        folderChooser.clearFields();
        Charset folderCharset = folderChooser.chooseCharset((Charset) null);
        EnumSet set = EnumSet.noneOf(FileScanOption.class);
        if (folderChooser.isFirstCheckBoxSelected()) {
            set.add(FileScanOption.RECURSE);
        }
        if (folderChooser.isSecondCheckBoxSelected()) {
            set.add(FileScanOption.FULL_REPORT);
        }
        if (folderChooser.isThirdCheckBoxSelected()) {
            set.add(FileScanOption.SAME_ONLY);
        }
        // When busy is set, the scan also gets the VERBOSE option.
        if (busy) {
            set.add(FileScanOption.VERBOSE);
        }
        FileChooserDialog4 chooser1 = folderChooser;
        SimilarityFinder.compareFiles(paths, folderCharset, chooser1.getFileFilter(), set, saveTarget[0], chooseTarget[0], saveCharset, index, folderChooser.getTextValue(), folderChooser);
        BusyCursor.hideWaitCursor();
    }

    /**
     * The flagged marker is appended before the recent item is renamed, and the closed event is
     * fired last.
     */
    public void openFile(String path, Project project, DocumentFrame document, boolean flagged) {
        File file = new File(path);
        String name = file.getName();
        if (flagged) {
            name = name + strings[94];
        }
        updateRecentItem(name, document, document.getToolItem());
        if (project != null) {
            refreshNode(project);
        }
        FileEventDispatcher.fireClosed(file);
    }

    public void updateRecentItem(String text, Object value, ToolItem item) {
        recentMenu.setItemText(value, text);
        desktopView.refreshItem(item);
        refreshSelection();
    }

    /**
     * Only tracked documents are recorded in openFiles under their path. The project entry is
     * added only when a project exists and the document has an entry name.
     */
    public void addRecentFile(String path, DocumentFrame document, boolean track, boolean starred) {
        String name = new File(path).getName();
        if (starred) {
            name = name + "*";
        }
        addMenuItem(name, document, document.getToolItem());
        if (track) {
            openFiles.put(path, document);
        }
        addRecentPath(fileMenu2, path, fileMenuListener);
        if (project != null) {
            String text = document.getEntryName();
            if (text != null) {
                document.showMessage(this);
                project.addEntry(text, document, document.getEntrySource(), document.getEntryInfo());
            }
        }
    }

    public void addMenuItem(String text, Object value, ToolItem item) {
        // A value that already has an item is renamed in place rather than added twice.
        if (recentMenu.containsItem(value)) {
            updateRecentItem(text, value, item);
            return;
        }
        JMenuItem menuItem = new ObjectMenuItem(text, '\0', null, value);
        AutoMnemonicMenu menu = recentMenu;
        menu.add(menuItem);
        desktopView.addItem(item);
        ActionListener listener = recentItemListener;
        menuItem.addActionListener(listener);
    }

    /**
     * An untracked document only loses its menu and desktop items. It is not added to the file
     * menu or deselected in the project.
     */
    public void removeRecentFile(String path, DocumentFrame document, boolean track) {
        removeMenuItem(document, document.getToolItem());
        if (!track) {
            return;
        }
        openFiles.remove(path);
        addRecentPath(fileMenu2, path, fileMenuListener);
        File file = new File(path);
        addFileItem(fileMenu2, file, fileMenuListener, 10);
        if (project != null) {
            String text = document.getEntryName();
            if (text != null) {
                project.selectItem(text);
            }
        }
    }

    public void removeMenuItem(Object value, ToolItem item) {
        // The listener is detached and the value cleared, so the removed item no longer refers to
        // the document.
        ObjectMenuItem menuItem = recentMenu.removeItem(value);
        if (menuItem != null) {
            ActionListener listener = recentItemListener;
            menuItem.removeActionListener(listener);
            menuItem.setValue(null);
        }
        desktopView.removeItem(item);
    }

    public void refreshMenu(ToolItem item) {
        // Calls made before initialized2 is set are ignored.
        if (!initialized2) {
            return;
        }
        desktopView.refreshItem(item);
        refreshSelection();
    }

    /**
     * currentFile3 holds a File for document panels and a ModuleNode for a graph panel. The file
     * passed to commandBus stays null for the graph panel.
     */
    public void refreshSelection() {
        Object previous = currentFile3;
        File file = null;
        BasePanel panel = BasePanel.getCurrent();
        if (panel != null && panel instanceof DocumentFrame) {
            file = ((DocumentFrame) panel).getFile();
            currentFile3 = file;
        } else if (panel != null && panel instanceof DocumentWindow) {
            file = ((DocumentWindow) panel).getFile();
            currentFile3 = file;
        } else if (panel != null && panel instanceof GraphLayoutPanel) {
            currentFile3 = new ModuleNode(((GraphLayoutPanel) panel).getModel());
        } else {
            currentFile3 = null;
        }
        commandBus.updateSelectedFile(file);
        JTree tree = fileTree;
        // Row repainting is skipped while the tree is not on screen.
        if (!tree.isShowing()) {
            return;
        }
        // repaint the rows of the previously and newly selected objects
        if (previous != currentFile3) {
            for (int i = 0;; i++) {
                JTree tree1 = fileTree;
                if (i >= tree1.getRowCount()) {
                    return;
                }
                JTree tree2 = fileTree;
                TreePath pathForRow = tree2.getPathForRow(i);
                Object lastPathComponent = pathForRow.getLastPathComponent();
                if (lastPathComponent instanceof DefaultMutableTreeNode) {
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) lastPathComponent;
                    Object userObject = node.getUserObject();
                    if (userObject != null && (userObject.equals(previous) || userObject.equals(currentFile3))) {
                        JTree tree3 = fileTree;
                        JTree tree4 = fileTree;
                        Rectangle rowBounds = tree4.getRowBounds(i);
                        tree3.repaint(rowBounds);
                    }
                }
            }
        }
    }

}
