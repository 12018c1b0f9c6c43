package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import nativ.RegistryKeyException;
import nativ.RegistryReader;

public class FileChooserPanel2 extends GBLPanel implements GridMetrics {
    private static File startupDirectory;
    private static final int maxHistorySize = 20;
    private static File homeDirectory;
    public static final int FILES_ONLY = 0;
    public static final int DIRECTORIES_ONLY = 1;
    public static final int FILES_AND_DIRECTORIES = 2;
    public static final int CUSTOM_MODE = 3;
    private static Rectangle scrollTarget;
    static int[] emptyIndices;
    private static File[] emptyFiles;
    private String diagnostics = "";
    FileSystemBridge fileSystem;
    File currentDirectory;
    File selectedFile;
    JList fileList;
    JComboBox pathComboBox;
    JPopupMenu contextMenu;
    private JButton upButton;
    private JButton backButton;
    private JButton forwardButton;
    private List roots;
    FileFilter fileFilter;
    private List listeners = new ArrayList();
    JComboBox filterComboBox;
    private JComboBox viewComboBox;
    private JScrollPane scrollPane;
    boolean suppressPathEvents;
    ExtensionFileFilter2 nameSource;
    EntryManager bookmarkStore;
    private List history;
    private int historyIndex;
    private boolean showHidden;
    private ActionListener actionHandler;
    boolean populatingRoots;
    FileSorter fileComparator;
    boolean updatingMenu;
    File previousFile;
    private static String[] strings;

    public FileChooserPanel2(FileSystemBridge fileSystemService) {
        this.nameSource = new ExtensionFileFilter2("");
        this.history = new ArrayList();
        this.actionHandler = new ButtonActionHandler(this);
        this.fileComparator = new FileSorter(this);
        this.setSpacing(4);
        this.fileSystem = fileSystemService;
        this.bookmarkStore = new EntryManager(this.fileSystem.getPreferences(), strings[16], strings[16], strings[27], SourceType.DIRECTORY);
        this.filterComboBox = new EditablePane();
        this.filterComboBox.setMaximumRowCount(10);
        this.add(this.filterComboBox, 1162);
        this.filterComboBox.setEditable(true);
        for (FileFilter fileFilter : (List<FileFilter>) this.fileSystem.getFileFilters()) {
            this.filterComboBox.addItem(fileFilter);
        }
        Dimension fileFilterDimension = new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
        this.filterComboBox.setMaximumSize(fileFilterDimension);
        this.filterComboBox.addItemListener(new FileFilterSelectionListener(this));
        this.viewComboBox = new EditablePane();
        this.viewComboBox.addItem(strings[36]);
        this.viewComboBox.addItem(strings[20]);
        this.viewComboBox.addItem(strings[21]);
        Dimension viewDimension = new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
        this.viewComboBox.setMaximumSize(viewDimension);
        this.add(this.viewComboBox, 34187);
        this.viewComboBox.addItemListener(new ComboSelectionListener4(this));
        IconToolBar toolbar = DialogButtons.createDefaultPair();
        toolbar.setFloatable(false);
        this.backButton = new FlatToolButton(strings[26], strings[26], DialogButtons.createToolbarIcon(strings[15]));
        this.forwardButton = new FlatToolButton(strings[31], strings[31], DialogButtons.createToolbarIcon(strings[34]));
        this.upButton = new FlatToolButton(strings[13], strings[32], DialogButtons.createToolbarIcon(strings[14]));
        JButton changePathBtn = new FlatToolButton(strings[19], strings[24], DialogButtons.createToolbarIcon(strings[22]));
        toolbar.addButtons(new AbstractButton[]{this.backButton, this.forwardButton, this.upButton, new FlatToolButton(strings[18], strings[18], DialogButtons.createToolbarIcon(strings[28])), new FlatToolButton(strings[17], strings[33], DialogButtons.createToolbarIcon(strings[35])), changePathBtn}, this.actionHandler);
        this.contextMenu = new TargetPopupMenu(strings[23], this.actionHandler);
        changePathBtn.addActionListener(new PopupMenuListener(this));
        this.add(toolbar, 1419);
        this.pathComboBox = new EditablePane();
        this.pathComboBox.setEditable(true);
        this.add(this.pathComboBox, 34187);
        this.fileList = new CustomList(new DefaultListModel());
        this.fileList.addKeyListener(new DeleteKeyListener(this));
        this.fileList.setSelectionMode(2);
        this.fileList.setCellRenderer(new ListItemRenderer(this));
        new PassThroughLayout(this.fileList, new SelectedItemsSource(this));
        this.pathComboBox.addActionListener(this.actionHandler);
        this.updateRoots();
        boolean startupPathFailed = false;
        if (startupDirectory != null) {
            startupPathFailed = !this.changeDirectory(startupDirectory, false, false, false, true);
            this.diagnostics = this.diagnostics + strings[30] + startupDirectory + strings[29] + startupPathFailed + "\n";
        }
        if (startupDirectory == null || startupPathFailed) {
            String defaultPath = this.getDefaultPath();
            this.changeDirectory(new File(defaultPath), true, false, false, true);
        }
        this.diagnostics = this.diagnostics + strings[25];
        this.fileList.addMouseListener(new DoubleClickListener(this));
        this.fileList.addKeyListener(new ListEnterKeyAdapter(this));
        this.scrollPane = new JScrollPane(this.fileList);
        this.add(this.scrollPane, 1511);
        Dimension scrollPaneSize = new Dimension(0, 0);
        this.scrollPane.setPreferredSize(scrollPaneSize);
        Dimension scrollPaneMinSize = new Dimension(0, 0);
        this.scrollPane.setMinimumSize(scrollPaneMinSize);
        this.finish();
        this.setContextMenuItems(this.bookmarkStore.getEntries());
        this.bookmarkStore.addListener(new ResultsHandler(this));
    }

    public static void setStartupDirectory(String startupPath) {
        startupDirectory = new File(startupPath);
    }

    private static boolean isSameFile(File f1, File f2) {
        if ((f1 == null) != (f2 == null)) {
            return false;
        } else if (!f1.equals(f2)) {
            return false;
        } else if (!f1.getClass().equals(f2.getClass())) {
            return false;
        } else {
            return true;
        }
    }

    private File findDirectory(File file) {
        for (File fileCopy = file; fileCopy != null; fileCopy = this.fileSystem.getParent(fileCopy)) {
            if (this.fileSystem.isTraversable(fileCopy)) {
                return fileCopy;
            }
        }

        // no traversable ancestor: fall back to the topmost parent
        File top = file;
        File parent;
        while ((parent = top.getParentFile()) != null) {
            top = parent;
        }

        return top;
    }

    public boolean isShowHidden() {
        return this.showHidden;
    }

    public void setShowHidden(boolean show) {
        this.showHidden = show;
        this.refreshListing();
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public Dimension getMinimumSize() {
        Dimension size = super.getMinimumSize();
        size.width = 0;
        return size;
    }

    void handlePopupTrigger(int x, int y) {
        if (this.listeners.size() != 0) {
            Point mouse = new Point(x, y);
            int rowIndex = this.fileList.locationToIndex(mouse);
            if (rowIndex >= 0) {
                List selected;
                if (!this.fileList.isSelectedIndex(rowIndex)) {
                    selected = new ArrayList();
                    ListModel model = this.fileList.getModel();
                    selected.add((FileEntry3) model.getElementAt(rowIndex));
                    SwingUtilities.invokeLater(new SelectIndexTask(this, rowIndex));
                } else {
                    selected = this.getSelectedEntries();
                }

                if (selected != null && selected.size() != 0) {
                    this.notifyPopupRequested(selected, this.fileList, x, y);
                }
            }
        }
    }

    public void reload() {
        this.fileSystem.refresh();
        this.refreshListing();
    }

    final void refreshListing() {
        this.updateRoots();
        if (this.selectedFile != null) {
            this.changeDirectory(this.selectedFile, true, false, false, false);
        }
    }

    public void updateRoots() {
        File[] newRoots = File.listRoots();
        Set uniqueRoots = new HashSet();
        for (File root : newRoots) {
            uniqueRoots.add(root);
        }

        for (File root : this.fileSystem.getExtraRoots()) {
            uniqueRoots.add(root);
        }

        List rootList = new ArrayList(uniqueRoots);

        for (int i = 0; i < rootList.size(); ++i) {
            File root = (File) rootList.get(i);
            if (this.fileSystem.isDrive(root)) {
                File realFile = this.fileSystem.getDrive(root.getPath());
                if (realFile != null) {
                    rootList.set(i, realFile);
                }
            }
        }

        Collections.sort(rootList);
        if (!rootList.contains(homeDirectory)) {
            rootList.add(homeDirectory);
        }

        if (this.roots == null || !rootList.equals(this.roots)) {
            this.roots = rootList;
            this.populatingRoots = true;
            if (this.pathComboBox.getItemCount() > 0) {
                this.pathComboBox.removeAllItems();
            }

            for (File rootFile : (List<File>) this.roots) {
                if (rootFile == homeDirectory) {
                    this.pathComboBox.addItem(strings[2] + rootFile.getAbsolutePath() + ")");
                } else {
                    String rootName = this.fileSystem.getDisplayName(rootFile);
                    this.pathComboBox.addItem(rootName);
                }
            }

            this.populatingRoots = false;
        }
    }

    public String getPathText() {
        if (this.selectedFile == null) {
            return null;
        } else if (this.selectedFile.getClass().getName().equals(strings[0])) {
            File file = this.selectedFile;
            return this.fileSystem.toDisplayPath(file.getPath());
        } else {
            boolean isNetworkPath = this.fileSystem.isNetworkPath(this.selectedFile);
            File fileItem = this.selectedFile;
            String path = fileItem.getAbsolutePath();
            String path2 = this.fileSystem.toDisplayPath(path);
            if (!path.equals(path2)) {
                return path2;
            } else {
                List names = new ArrayList();

                for (int count = 0; fileItem != null; fileItem = this.fileSystem.getParent(fileItem)) {
                    names.add(this.fileSystem.getDisplayName(fileItem));
                    if (this.fileSystem.isRoot(fileItem)) {
                        break;
                    }

                    ++count;
                    if (isNetworkPath && count > 20 || !isNetworkPath && count > 30) {
                        return this.selectedFile.getPath();
                    }
                }

                Collections.reverse(names);
                return strings[1] + StringListCodec.join(names);
            }
        }
    }

    public void navigateToPath(String path) {
        String driveVolume = path;
        if (driveVolume.startsWith(strings[1])) {
            String[] parts = StringListCodec.split(driveVolume, 4, driveVolume.length());
            File navFile = null;

            for (File root : (List<File>) this.roots) {
                if (this.fileSystem.getDisplayName(root).equals(parts[0])) {
                    navFile = root;
                    break;
                }
            }

            if (navFile == null) {
                return;
            }

            for (int part = 1; part < parts.length; ++part) {
                File[] children = this.fileSystem.listFiles(navFile);
                if (children == null) {
                    break;
                }

                File newNavFile = null;

                for (int child = 0; child < children.length; ++child) {
                    if (this.fileSystem.getDisplayName(children[child]).equals(parts[part])) {
                        newNavFile = children[child];
                        break;
                    }
                }

                if (newNavFile == null) {
                    break;
                }

                navFile = newNavFile;
            }

            this.navigateTo(navFile);
            return;
        }

        String driveLetter;
        if (driveVolume.equals(strings[12])) {
            driveLetter = this.getDefaultPath();
        } else {
            driveLetter = this.fileSystem.fromDisplayPath(driveVolume);
            if (driveLetter == null) {
                driveLetter = this.getDefaultPath();
            }
        }

        File navFile = new File(driveLetter);
        int attempts = 0;

        // climb to the nearest existing ancestor
        while (!navFile.exists() && attempts++ < 100) {
            File parent = navFile.getParentFile();
            if (parent == null) {
                break;
            }

            navFile = parent;
        }

        this.navigateTo(navFile);
    }

    public void navigateTo(File path) {
        if (!isSameFile(path, this.selectedFile)) {
            this.changeDirectory(path, true, false, false, true);
        }

    }

    public void selectFile(File file) {
        this.changeDirectory(file, false, false, true, true);
    }

    public void revealFile(File target) {
        DefaultListModel model = (DefaultListModel) this.fileList.getModel();
        FileEntry3 entry = new FileEntry3(this, target);
        int idx = model.indexOf(entry);
        if (idx >= 0) {
            this.fileList.ensureIndexIsVisible(idx);
        }
    }

    public File getSelectedFile() {
        return this.selectedFile;
    }

    public File getCurrentDirectory() {
        return this.currentDirectory;
    }

    final boolean changeDirectory(File requestedTarget, boolean autoFallback, boolean quiet, boolean refreshIfInvalid, boolean addToHistory) {
        if (requestedTarget == null) {
            throw new RuntimeException(strings[4]);
        }
        File target = requestedTarget;
        if (Platform.isWindows() && requestedTarget.getName().endsWith(strings[3])) {
            String resolvedPath = ShortcutResolver.resolveShortcutPath(requestedTarget.getAbsolutePath());
            if (resolvedPath != null) {
                File resolvedFile = new File(resolvedPath);
                if (SafeFiles.isRealDirectory(resolvedFile)) {
                    target = resolvedFile;
                }
            }
        }

        File realTarget;
        try {
            realTarget = target.getCanonicalFile();
        } catch (IOException e) {
            realTarget = target;
        }

        Object[] previousSelection = null;
        if (realTarget.equals(this.currentDirectory)) {
            previousSelection = this.fileList.getSelectedValues();
        }

        this.fileList.setSelectedIndices(emptyIndices);
        BusyCursor.showWaitCursor();
        File[] children = null;
        boolean ok = realTarget.exists();
        if (ok) {
            children = this.fileSystem.listFiles(realTarget);
        } else if (this.fileSystem.isDrive(realTarget)) {
            ok = true;
            children = emptyFiles;
        }

        if (ok && children != null) {
            List files = new ArrayList(children.length);

            for (int i = 0; i < children.length; ++i) {
                if (this.showHidden || !children[i].isHidden()) {
                    if (this.fileFilter != null && !this.fileFilter.accept(children[i])) {
                        continue;
                    }
                    files.add(new FileEntry3(this, children[i]));
                }
            }

            // move directories to the front of the list
            int directoryCount = 0;
            for (int i = 0; i < files.size(); ++i) {
                File child = ((FileEntry3) files.get(i)).file;
                if (this.fileSystem.isTraversable(child) || SafeFiles.isRealDirectory(child)) {
                    Collections.swap(files, directoryCount++, i);
                }
            }

            Collections.sort(files.subList(0, directoryCount));

            for (int i = directoryCount; i < files.size(); ++i) {
                ((FileEntry3) files.get(i)).refresh(this.fileComparator.sortMode);
            }

            Collections.sort(files.subList(directoryCount, files.size()), this.fileComparator);

            for (int i = directoryCount; i < files.size(); ++i) {
                ((FileEntry3) files.get(i)).clearCache();
            }

            boolean sameTarget = isSameFile(target, this.selectedFile);
            int horizontalValue = -1;
            int verticalValue = -1;
            DefaultListModel model = (DefaultListModel) this.fileList.getModel();
            int oldSize = model.getSize();
            if (this.scrollPane != null && files.size() < oldSize) {
                JScrollBar vb = this.scrollPane.getVerticalScrollBar();
                if (vb != null) {
                    verticalValue = vb.getValue();
                    vb.setValue(0);
                }

                JScrollBar hb = this.scrollPane.getHorizontalScrollBar();
                if (hb != null) {
                    horizontalValue = hb.getValue();
                    hb.setValue(0);
                }
            }

            if (files.size() > oldSize) {
                model.setSize(files.size());
            }

            for (int i = 0; i < files.size(); ++i) {
                model.set(i, files.get(i));
            }

            if (files.size() < oldSize) {
                model.setSize(files.size());
            }

            // restore the previous selection when reloading the same directory
            if (previousSelection != null && previousSelection.length > 0) {
                Map indexByEntry = new HashMap();
                for (int i = 0; i < files.size(); ++i) {
                    indexByEntry.put(files.get(i), i);
                }

                int matchCount = 0;
                for (Object item : previousSelection) {
                    if (indexByEntry.containsKey(item)) {
                        ++matchCount;
                    }
                }

                int[] indices = new int[matchCount];
                int next = 0;
                for (Object item : previousSelection) {
                    if (indexByEntry.containsKey(item)) {
                        indices[next++] = (Integer) indexByEntry.get(item);
                    }
                }

                this.fileList.setSelectedIndices(indices);
            }

            this.upButton.setEnabled(this.fileSystem.getParent(realTarget) != null);
            if (sameTarget) {
                if (this.scrollPane != null) {
                    JScrollBar vb = this.scrollPane.getVerticalScrollBar();
                    if (vb != null && verticalValue >= 0) {
                        int maximum = vb.getMaximum();
                        int limit = maximum - vb.getVisibleAmount();
                        if (verticalValue > limit) {
                            verticalValue = limit;
                        }

                        vb.setValue(verticalValue);
                    }

                    JScrollBar hb = this.scrollPane.getHorizontalScrollBar();
                    if (hb != null && horizontalValue >= 0) {
                        int maximum = hb.getMaximum();
                        int limit = maximum - hb.getVisibleAmount();
                        if (horizontalValue > limit) {
                            horizontalValue = limit;
                        }

                        hb.setValue(horizontalValue);
                    }
                }
            } else {
                this.fileList.scrollRectToVisible(scrollTarget);
            }

            this.selectedFile = target;
            boolean directoryChanged = !isSameFile(realTarget, this.currentDirectory);
            this.currentDirectory = realTarget;
            File rootDirectory = this.findDirectory(this.currentDirectory);
            if (this.roots.indexOf(rootDirectory) < 0) {
                this.updateRoots();
            }

            String toolTip;
            if (!this.fileSystem.isNetworkPath(this.selectedFile)) {
                toolTip = this.fileSystem.getDisplayName(this.selectedFile);
            } else {
                toolTip = this.selectedFile.getAbsolutePath();
            }

            String displayText = toolTip;
            if (this.fileSystem.isRoot(realTarget)) {
                displayText = this.fileSystem.getDisplayName(realTarget);
            }

            this.suppressPathEvents = true;
            this.pathComboBox.setSelectedItem(displayText);
            this.pathComboBox.setToolTipText(toolTip);
            this.suppressPathEvents = false;
            if (directoryChanged && addToHistory && (this.historyIndex <= 0 || !isSameFile((File) this.history.get(this.historyIndex - 1), this.currentDirectory))) {
                if (this.historyIndex < this.history.size()) {
                    this.history.set(this.historyIndex, this.currentDirectory);

                    for (int i = this.history.size() - 1; i > this.historyIndex; --i) {
                        this.history.remove(i);
                    }
                } else {
                    this.history.add(this.currentDirectory);
                    if (this.historyIndex >= maxHistorySize) {
                        this.history.remove(0);
                        --this.historyIndex;
                    }
                }

                ++this.historyIndex;
            }

            this.updateNavigationButtons();
            if (directoryChanged) {
                for (FileDropListener listener : (List<FileDropListener>) this.listeners) {
                    listener.onFileRemoved(this.selectedFile);
                }
            }

            BusyCursor.hideWaitCursor();
            return true;
        } else {
            if (autoFallback) {
                this.navigateToFallback(realTarget);
            } else if (!quiet && refreshIfInvalid && this.currentDirectory != null) {
                this.refreshListing();
            }

            BusyCursor.hideWaitCursor();
            return false;
        }
    }

    private void updateNavigationButtons() {
        this.backButton.setEnabled(this.historyIndex > 1);
        this.forwardButton.setEnabled(this.historyIndex < this.history.size());
    }

    public void goBack() {
        if (this.historyIndex > 1) {
            --this.historyIndex;
            File file = (File) this.history.get(this.historyIndex - 1);
            this.changeDirectory(file, true, false, false, false);
        }
    }

    public void goForward() {
        if (this.historyIndex < this.history.size()) {
            ++this.historyIndex;
            File file = (File) this.history.get(this.historyIndex - 1);
            this.changeDirectory(file, true, false, false, false);
        }
    }

    private void navigateToFallback(File target) {
        File tmp = this.fileSystem.getParent(target);
        if (tmp == null) {
            tmp = target.getParentFile();
        }

        for (File ancestor = tmp; ancestor != null; ancestor = this.fileSystem.getParent(ancestor)) {
            if (this.changeDirectory(ancestor, false, true, false, true)) {
                return;
            }
        }

        this.updateRoots();

        for (File ancestor = this.fileSystem.getParent(target); ancestor != null; ancestor = this.fileSystem.getParent(ancestor)) {
            if (this.changeDirectory(ancestor, false, true, false, true)) {
                return;
            }
        }

        if (this.selectedFile != null && this.changeDirectory(this.selectedFile, false, true, false, true)) {
            return;
        }

        if (this.changeDirectory(new File(SystemProperties.get(strings[11])), false, true, false, true)) {
            return;
        }

        for (File root : (List<File>) this.roots) {
            if (this.changeDirectory(root, false, true, false, true)) {
                return;
            }
        }

        DefaultListModel model = (DefaultListModel) this.fileList.getModel();
        model.removeAllElements();
        this.upButton.setEnabled(false);
    }

    void selectRoot(int index) {
        if (this.currentDirectory != null) {
            int i = index == -1 ? 0 : index;
            File dir = (File) this.roots.get(i);
            if (!isSameFile(dir, this.currentDirectory)) {
                this.changeDirectory(dir, true, false, false, true);
            }
        }
    }

    public void addFileChooserListener(FileDropListener listener) {
        this.listeners.add(listener);
    }

    public void removeFileChooserListener(FileDropListener listener) {
        this.listeners.remove(listener);
    }

    void notifyFileOpened(File selectFile, boolean autoNavigateDir) {
        File file = selectFile;
        if (autoNavigateDir && Platform.isWindows() && selectFile.getName().endsWith(strings[3])) {
            String resolvedPath = ShortcutResolver.resolveShortcutPath(selectFile.getAbsolutePath());
            if (resolvedPath != null) {
                file = new File(resolvedPath);
                if (SafeFiles.isRealDirectory(file)) {
                    this.changeDirectory(file, false, false, true, true);
                    return;
                }
            }
        }

        for (FileDropListener listener : (List<FileDropListener>) this.listeners) {
            listener.onFileDrop(file);
        }

        SwingUtilities.invokeLater(new SelectionRestoreTask(this));
    }

    void notifySelectionChanged(List selectedItems) {
        File[] selectedFiles = new File[selectedItems.size()];

        for (int i = 0; i < selectedItems.size(); ++i) {
            selectedFiles[i] = ((FileEntry3) selectedItems.get(i)).file;
        }

        for (FileDropListener listener : (List<FileDropListener>) this.listeners) {
            listener.onFilesDrop(selectedFiles);
        }

    }

    private void notifyPopupRequested(List selectedItems, Component source, int x, int y) {
        File[] selectedFiles = new File[selectedItems.size()];

        for (int i = 0; i < selectedItems.size(); ++i) {
            selectedFiles[i] = ((FileEntry3) selectedItems.get(i)).file;
        }

        for (FileDropListener listener : (List<FileDropListener>) this.listeners) {
            listener.onFilesDropLocated(selectedFiles, source, x, y);
        }

    }

    final List getSelectedEntries() {
        Object[] selectedItems = this.fileList.getSelectedValues();
        List selectedEntries = new ArrayList(selectedItems.length);

        for (int i = 0; i < selectedItems.length; ++i) {
            selectedEntries.add((FileEntry3) selectedItems[i]);
        }

        return selectedEntries;
    }

    public void onFileRemoved(File removedFile) {
        File selFile = this.selectedFile;
        if (selFile.equals(removedFile) || this.currentDirectory.equals(removedFile)) {
            this.reload();
        }
    }

    public void onFileModified(File modifiedFile) {
        File selFile = this.selectedFile;
        if (FileUtils.isParentOf(selFile, modifiedFile) || FileUtils.isParentOf(this.currentDirectory, modifiedFile)) {
            this.reload();
        }
    }

    public FileFilter getFileFilter() {
        return this.fileFilter;
    }

    public void setFileFilter(FileFilter filter) {
        this.filterComboBox.setSelectedItem(filter);
    }

    public List getFileFilters() {
        return this.fileSystem.getFileFilters();
    }

    public void setBookmarks(String[] files) {
        String[] pairs = new String[files.length * 2];
        Set keys = new HashSet(files.length);

        for (int i = 0; i < files.length; ++i) {
            String key = (new File(files[i])).getName();
            String baseKey = key;
            int suffix = 2;

            // append "(2)", "(3)", ... until the name is unique
            while (keys.contains(key)) {
                key = baseKey + "(" + suffix++ + ")";
            }

            pairs[2 * i] = key;
            pairs[2 * i + 1] = files[i];
            keys.add(key);
        }

        String encoded = StringListCodec.joinArray(pairs);
        this.bookmarkStore.deserialize(encoded);
    }

    void setContextMenuItems(NamePair[] items) {
        this.updatingMenu = true;
        int componentCount = this.contextMenu.getComponentCount();

        // the last two components of the menu are kept
        for (int i = 0; i < componentCount - 2; ++i) {
            JMenuItem menuItem = (JMenuItem) this.contextMenu.getComponent(0);
            menuItem.removeActionListener(this.actionHandler);
            this.contextMenu.remove(0);
        }

        for (int i = 0; i < items.length; ++i) {
            JMenuItem menuItem = new MaskedMenuItem(items[i].getName(), items[i].getDisplayValue());
            menuItem.addActionListener(this.actionHandler);
            this.contextMenu.insert(menuItem, i);
        }

        this.updatingMenu = false;
    }

    public String getBookmarksText() {
        return this.bookmarkStore.serialize();
    }

    public void setBookmarksText(String bookmarks) {
        this.bookmarkStore.deserialize(bookmarks);
    }

    public void updateSelectedFile(File file) {
        if (!this.isShowing()) {
            this.previousFile = file;
            return;
        }
        if (this.previousFile == null && file == null) {
            return;
        }
        if (this.previousFile != null && this.previousFile.equals(file)) {
            return;
        }

        File oldParent = null;
        if (this.previousFile != null) {
            oldParent = this.previousFile.getParentFile();
        }

        File newParent = null;
        if (file != null) {
            newParent = file.getParentFile();
        }

        DefaultListModel model = (DefaultListModel) this.fileList.getModel();
        if (this.currentDirectory != null && this.currentDirectory.equals(oldParent)) {
            FileEntry3 oldEntry = new FileEntry3(this, this.previousFile);
            int oldIndex = model.indexOf(oldEntry);
            if (oldIndex >= 0) {
                Rectangle rect = this.fileList.getCellBounds(oldIndex, oldIndex);
                this.fileList.repaint(rect);
            }
        }

        if (this.currentDirectory != null && this.currentDirectory.equals(newParent)) {
            FileEntry3 newEntry = new FileEntry3(this, file);
            int newIndex = model.indexOf(newEntry);
            if (newIndex >= 0) {
                Rectangle rect = this.fileList.getCellBounds(newIndex, newIndex);
                this.fileList.repaint(rect);
            }
        }

        this.previousFile = file;
    }

    public double getCellWidth() {
        return 1.0D;
    }

    public double getCellHeight() {
        return 0.5D;
    }

    public Dimension getCellSize() {
        Dimension size = this.getPreferredSize();
        ListModel model = this.fileList.getModel();
        int count = model.getSize();
        if (count > 0) {
            Point loc0 = this.fileList.indexToLocation(count - 1);
            size.height += loc0.y;
            Rectangle rect = this.fileList.getCellBounds(count - 1, count - 1);
            size.height = (int) ((double) size.height + rect.getHeight());
        }

        Insets insets = this.scrollPane.getInsets();
        size.height += insets.top + insets.bottom + 2;
        return size;
    }

    @Override
    public void updateUI() {
        super.updateUI();
        if (this.contextMenu != null) {
            SwingUtilities.updateComponentTreeUI(this.contextMenu);
        }

    }

    final void createNewFolder() {
        String newfolderName = MessageDialog.showInput(this, strings[9], strings[10]);
        if (newfolderName != null && newfolderName.length() != 0) {
            File newFolder = new File(this.currentDirectory, newfolderName);
            if (newFolder.isDirectory()) {
                MessageDialog.showNotice(this, strings[7] + newfolderName + strings[5]);
            } else if (!newFolder.mkdirs()) {
                MessageDialog.showWarning(this, strings[6] + newfolderName + strings[8]);
            } else {
                this.reload();
            }

        }
    }

    private String getDefaultPath() {
        if (Platform.isJava51Plus()) {
            try {
                String registryPath = RegistryReader.readRegistry(strings[39]);
                this.diagnostics = this.diagnostics + strings[37] + registryPath + "\n";
                return registryPath;
            } catch (RegistryKeyException ignored) {
            }
        }

        String property = SystemProperties.get(strings[11]);
        this.diagnostics = this.diagnostics + strings[38] + property + "\n";
        return property;
    }

    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 5);
        }

        return chars;
    }

    // decodes the string table with a 5-byte repeating XOR key
    private static String fromXorChars(char[] chars) {
        for (int i = 0; i < chars.length; ++i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 49;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 5;
            }

            chars[i] = (char) (chars[i] ^ key);
        }

        return (new String(chars)).intern();
    }

    static {
        strings = new String[]{fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")),
                fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars(""))};
        homeDirectory = new File(SystemProperties.get(strings[11]));
        scrollTarget = new Rectangle(0, 0, 1, 1);
        emptyIndices = new int[0];
        emptyFiles = new File[0];
    }
}
