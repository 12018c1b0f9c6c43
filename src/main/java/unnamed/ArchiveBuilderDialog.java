package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import solsavo.tool.SolsaVoDialog;

public class ArchiveBuilderDialog extends SolsaVoDialog {

    private static final int FLAG_INCLUDE_CURRENT = 1;
    private static final int FLAG_INCLUDE_CLASS_FILES = 2;
    private static final int FLAG_INCLUDE_JAR_FILES = 4;
    private static final int FLAG_INCLUDE_CLASS_SET = 0x08;
    private static final int FLAG_INCLUDE_JAR_SET = 0x10;
    private static final int FLAG_INCLUDE_DIRECTORIES = 0x20;
    private static final int FLAG_INCLUDE_OTHER = 0x40;
    private static final int FLAG_INCLUDE_SOURCE_SET = 0x80;

    private static ExtensionFileFilter jarFilter;

    private static ExtensionFileFilter zipFilter;

    private static String[] strings;

    static {
        strings = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars("")), decode(toChars("")), decode(toChars("")),
                decode(toChars(""))};
        jarFilter = new ExtensionFileFilter(strings[3], decode(toChars("")));
        zipFilter = new ExtensionFileFilter(strings[1], decode(toChars("")));
    }

    ArchiveConfig settings;
    File baseDir;
    Project project;
    CheckBoxRow[] options;
    private ButtonGroup archiveTypeGroup;
    private JLabel pathLabel;
    private JList includeList;
    private JList classpathList;
    private ListContentsModel listRefresher;
    FileChooserPanel jarPathField;
    private FileChooserPanel zipPathField;
    JComboBox mainClassBox;
    private JTable entryTable;
    private DefaultTableModel entryModel;
    CardLayout cardLayout;
    private Set includedFiles;
    private Set sourceFiles;
    private Set extraFiles;
    private File projectFile;
    JButton nextButton;
    private JButton finishButton;
    FileChooser fileChooser;
    private JarContext jarContext;
    boolean typeUpdating;
    boolean mainClassUpdating;
    boolean tableUpdating;
    private ActionListener buttonListener;

    public ArchiveBuilderDialog(JFrame frame, File docFile, Project project) {
        super(frame);
        options = new CheckBoxRow[]{
            new CheckBoxRow(FLAG_INCLUDE_CURRENT, strings[62]),
            new CheckBoxRow(FLAG_INCLUDE_CLASS_FILES, strings[77]),
            new CheckBoxRow(FLAG_INCLUDE_JAR_FILES, strings[56]),
            new CheckBoxRow(FLAG_INCLUDE_CLASS_SET, strings[55]),
            new CheckBoxRow(FLAG_INCLUDE_JAR_SET, strings[60]),
            new CheckBoxRow(FLAG_INCLUDE_DIRECTORIES, strings[69]),
            new CheckBoxRow(FLAG_INCLUDE_OTHER, strings[65]),
            new CheckBoxRow(FLAG_INCLUDE_SOURCE_SET, strings[67])
        };
        listRefresher = new ListContentsModel(this);
        buttonListener = new DialogButtonListener(this);

        this.project = project;
        baseDir = FileUtils.parentDirectory(docFile);
        settings = new ArchiveConfig(this);

        cardLayout = new CardLayout();
        getContentPane().setLayout(cardLayout);

        GBLPanel inputsPanel = new GBLPanel();
        inputsPanel.addLabel(strings[76], 1563);

        JRadioButton jarRadio = new JRadioButton(strings[58], false);
        jarRadio.setActionCommand(strings[31]);
        jarRadio.setName(strings[3]);
        inputsPanel.add(jarRadio, 33793);

        JRadioButton zipRadio = new JRadioButton(strings[57], true);
        zipRadio.setActionCommand(strings[37]);
        zipRadio.setName(strings[1]);
        inputsPanel.add(zipRadio, 32769);

        archiveTypeGroup = new ButtonGroup();
        archiveTypeGroup.add(jarRadio);
        archiveTypeGroup.add(zipRadio);
        ActionListener radioListener = new ExportActionListener(this);
        jarRadio.addActionListener(radioListener);
        zipRadio.addActionListener(radioListener);
        inputsPanel.addLabel(strings[66], 1563);

        CheckBoxListener2 checkListener = new CheckBoxListener2(this);
        Box optionsBox = new Box(BoxLayout.X_AXIS);
        for (CheckBoxRow itemRow : options) {
            JCheckBox optionBox = new JCheckBox(itemRow.label);
            optionsBox.add(optionBox);
            optionBox.addActionListener(checkListener);
            itemRow.checkBox = optionBox;
        }

        inputsPanel.add(optionsBox, 35865);

        includeList = new CustomList(new DefaultListModel());
        JScrollPane scroll = new JScrollPane(includeList);
        scroll.setPreferredSize(new Dimension(0, 0));
        inputsPanel.add(scroll, 79);

        inputsPanel.addLabel(strings[75], 1051);

        classpathList = new CustomList(listRefresher);
        scroll = new JScrollPane(classpathList);
        inputsPanel.setFlags(1102);
        inputsPanel.mulWeightY(2.0 / 7);
        inputsPanel.addConstrained(scroll);
        scroll.setPreferredSize(new Dimension(0, 0));

        inputsPanel.addButtonBox(strings[61], 1, buttonListener, 16401);
        pathLabel = inputsPanel.addLabel("", 1563);
        jarPathField = new FileChooserPanel(strings[4], 0, true, jarFilter);
        inputsPanel.add(jarPathField, 2103);
        jarPathField.setBaseDirectory(baseDir);
        zipPathField = new FileChooserPanel(strings[0], 0, true, zipFilter);
        inputsPanel.add(zipPathField, 2103);
        zipPathField.setBaseDirectory(baseDir);
        inputsPanel.addSpacer(1);
        getContentPane().add(inputsPanel, strings[72]);

        GBLPanel.ButtonPanel nextPanel = inputsPanel.addButtonPanel(strings[68], null, 515, buttonListener);
        JButton cancelBtn = nextPanel.getButton(strings[63]);
        cancelBtn.setEnabled(false);
        nextButton = nextPanel.getButton(strings[2]);
        inputsPanel.finish();

        GBLPanel jarFilesPanel = new GBLPanel();
        jarFilesPanel.addLabel(strings[71], 1563);

        mainClassBox = new EditablePane();
        mainClassBox.addActionListener(new ComboSelectionListener2(this));
        jarFilesPanel.add(mainClassBox, 2103);

        jarFilesPanel.addLabel(strings[54], 1562);
        jarFilesPanel.addButton(strings[59], 16913, new ResetListener2(this));

        entryModel = new DefaultTableModel(1, 2);
        entryModel.addTableModelListener(new BlankRowCleaner(this));
        entryTable = new FontAwareTable(entryModel);
        entryTable.getColumnModel().getColumn(0).setHeaderValue(strings[73]);
        entryTable.getColumnModel().getColumn(1).setHeaderValue(strings[74]);
        refreshSettingsTable();
        jarFilesPanel.add(new JScrollPane(entryTable), 103);
        setArchiveType(ArchiveFormat.ZIP);
        getContentPane().add(jarFilesPanel, strings[70]);

        GBLPanel.ButtonPanel jarPanel = jarFilesPanel.addButtonPanel(strings[64], null, 515, buttonListener);
        finishButton = jarPanel.getButton(strings[34]);
        jarFilesPanel.finish();
        pack();
    }

    private static String pathUnderRoot(File classFile, String absPath) {
        String className = ClassFileParser.readClassName(classFile, null, null, null, true);
        if (className == null) {
            return null;
        } else {
            if (File.separatorChar != '/') {
                className = className.replace('/', File.separatorChar);
            }
            int classIndex;
            String candidate = File.separatorChar + className + strings[25];
            if (!absPath.endsWith(candidate)) {
                return null;
            }
            classIndex = absPath.length() - candidate.length();
            return absPath.substring(0, classIndex);
        }
    }

    private static List collectClassNames(List fileList) {
        List results = new ArrayList();
        Iterator itr = fileList.iterator();
        while (itr.hasNext()) {
            File next = (File) itr.next();
            if (next.getName().endsWith(strings[25])) {
                boolean[] rootResult = new boolean[1];
                String className = ClassFileParser.readClassName(next, rootResult, null, null, true);
                if (className != null && rootResult[0]) {
                    results.add(className.replace('/', '.'));
                }
            }
        }
        return results;
    }

    private static Set findSiblingFiles(Project project) {
        Set results = new HashSet();
        File parent;
        int prefixLen;
        File[] list;
        File entryFile = project.getProjectFile();
        if (entryFile == null) {
            return results;
        }
        parent = entryFile.getParentFile();
        if (parent == null) {
            return results;
        }
        list = parent.listFiles();
        String parentPrefix = entryFile.getName();
        prefixLen = parentPrefix.lastIndexOf('.');
        if (prefixLen >= 0) {
            parentPrefix = parentPrefix.substring(0, prefixLen);
        }
        prefixLen = parentPrefix.length();
        if (list != null) {
            for (int index = 0; index < list.length; ++index) {
                File entry = list[index];
                String fileName = entry.getName();
                if (fileName.startsWith(parentPrefix)
                        && fileName.endsWith(FileNames.getFileExtension())
                        && fileName.length() > prefixLen) {
                    char separator = fileName.charAt(prefixLen);
                    if (separator == '.' || separator == '_') {
                        results.add(entry);
                    }
                }
            }
        }
        return results;
    }

    public String getData() {
        return settings.serialize();
    }

    public void setData(String filePath) {
        settings.deserialize(filePath);
        setArchiveType(settings.archiveType);
        refreshSettingsTable();
    }

    final void refreshIncludes() {
        boolean grayed = !settings.hasFlag(FLAG_INCLUDE_SOURCE_SET);
        List list;
        for (CheckBoxRow itemRow : options) {
            if (itemRow.index != FLAG_INCLUDE_SOURCE_SET) {
                itemRow.checkBox.setEnabled(grayed);
            }
        }
        if (includedFiles == null) {
            return;
        }
        list = new ArrayList(includedFiles);
        DefaultListModel model = (DefaultListModel) includeList.getModel();
        model.clear();

        if (settings.currentFlags() == 0) {
            return;
        }

        List entries = new ArrayList();
        if (settings.hasFlag(FLAG_INCLUDE_CURRENT) && projectFile != null) {
            entries.add(new RelativeFile(projectFile, baseDir));
        }
        Collections.sort(list);
        Iterator itr = list.iterator();
        while (itr.hasNext()) {
            File entryFile = (File) itr.next();
            String filePath = entryFile.getName();
            if (filePath.endsWith(strings[25]) ? settings.hasFlag(FLAG_INCLUDE_JAR_FILES)
                    : (filePath.endsWith(strings[53]) ? settings.hasFlag(FLAG_INCLUDE_CLASS_FILES)
                            : (settings.hasFlag(FLAG_INCLUDE_OTHER)))) {
                entries.add(new RelativeFile(entryFile, baseDir));
            }
        }

        if (settings.hasFlag(FLAG_INCLUDE_CLASS_SET) || settings.hasFlag(FLAG_INCLUDE_JAR_SET)) {
            list = new ArrayList(sourceFiles);
            itr = list.iterator();
            while (itr.hasNext()) {
                File entryFile = (File) itr.next();
                String filePath = entryFile.getName();
                if (filePath.endsWith(strings[25])) {
                    if (settings.hasFlag(FLAG_INCLUDE_JAR_SET)) {
                        entries.add(new RelativeFile(entryFile, baseDir));
                    }
                } else if (filePath.endsWith(strings[53])
                        && settings.hasFlag(FLAG_INCLUDE_CLASS_SET)) {
                    entries.add(new RelativeFile(entryFile, baseDir));
                }
            }
        }

        if (settings.hasFlag(FLAG_INCLUDE_DIRECTORIES)) {
            list = new ArrayList(extraFiles);
            Collections.sort(list);
            itr = list.iterator();
            while (itr.hasNext()) {
                File entryFile = (File) itr.next();
                entries.add(new RelativeFile(entryFile, baseDir));
            }
        }

        model.setSize(entries.size());
        for (int index = 0; index < entries.size(); ++index) {
            model.set(index, entries.get(index));
        }

        refreshClassChoices();
    }

    private void refreshClassChoices() {
        boolean includeAll = false;
        List fileList = getSelectedFiles();
        Iterator fileIter = fileList.iterator();
        while (fileIter.hasNext()) {
            File checkFile = (File) fileIter.next();
            if (checkFile.getName().toLowerCase().endsWith(strings[13])) {
                includeAll = true;
                break;
            }
        }
        populateMainClasses(collectClassNames(fileList));
        updateMainClassEntry();
    }

    final void build() {
        ArrayList resultPaths;
        ArrayList resultNames;
        String zipError;
        project.save();
        if (settings.archiveType == ArchiveFormat.JAR) {
            TableCellEditor cellEditor = entryTable.getCellEditor();
            if (cellEditor != null) {
                cellEditor.stopCellEditing();
            }
            syncMainClass();
            Map settingsMap = collectSettings(true);
            if (settingsMap == null) {
                return;
            }
            settings.properties = settingsMap;
        }
        if (!ExecutionController.confirmSwitch(0, this, strings[39], strings[34], false)) {
            return;
        }

        Settings prefs = project.getOptions();
        if (!prefs.isLocalOverride(3)) {
            MessageDialog.showWarning(this, strings[41]
                    + project.getShortName()
                    + strings[36]
                    + prefs.getLocalString(52)
                    + strings[40] + strings[33]);
            return;
        }

        List selectedFiles = getSelectedFiles();
        if (selectedFiles.size() == 0 && (jarContext == null || jarContext.files.size() == 0)) {
            MessageDialog.showWarning(this, strings[42]);
            return;
        }

        Iterator filesIter = selectedFiles.iterator();
        while (filesIter.hasNext()) {
            File entryFile = (File) filesIter.next();
            if (!entryFile.exists()) {
                MessageDialog.showWarning(this, strings[44] + entryFile + strings[43]);
                return;
            }
        }

        if (!prepareOutputFile()) {
            MessageDialog.showWarning(this, strings[35]);
            return;
        }

        RelativeFile outFile = settings.currentFile();
        if (!FileAccessGuard.confirmFileAccess(this, outFile)) {
            return;
        }
        if (outFile.exists()) {
            if (!MessageDialog.confirmFileAction(this, outFile)) {
                return;
            }
        }

        resultPaths = new ArrayList();
        resultNames = new ArrayList();
        collectEntries(resultPaths, resultNames);
        if (jarContext != null) {
            jarContext.mergeFiles();
            jarContext.collectEntries(resultPaths, resultNames);
        }
        if (settings.archiveType == ArchiveFormat.JAR) {
            zipError = JarArchiver.writeJarWithManifest(outFile, resultPaths, resultNames, settings.properties);
        } else {
            zipError = JarArchiver.writeJar(outFile, resultPaths, resultNames);
        }
        if (jarContext != null) {
            jarContext.cleanupTemp();
        }
        if (zipError != null) {
            MessageDialog.showWarning(this, zipError);
        } else {
            MainFrame.printToConsoleFlush(strings[38]
                    + (settings.archiveType == ArchiveFormat.JAR ? strings[31] : strings[37])
                    + strings[32]
                    + outFile.getAbsolutePath()
                    + strings[30], null, 0);
            setVisible(false);
            FileEventDispatcher.fireClosed(outFile);
        }
    }

    final void nextPage() {
        if (!collectEntries(new ArrayList(), new ArrayList())) {
            return;
        }
        if (!prepareOutputFile()) {
            MessageDialog.showWarning(this, strings[35]);
            return;
        }

        cardLayout.next(getContentPane());
        getRootPane().setDefaultButton(finishButton);
        finishButton.requestFocusInWindow();
    }

    private boolean collectEntries(List pathsList, List namesList) {
        List selectedFiles = getSelectedFiles();
        if (selectedFiles.size() == 0) {
            MessageDialog.showWarning(this, strings[42]);
            return false;
        }
        boolean jarMode = settings.archiveType == ArchiveFormat.JAR;
        boolean mergeClasses = true;
        List classFiles = new ArrayList();
        Iterator fileIter = selectedFiles.iterator();
        while (fileIter.hasNext()) {
            File entryFile = (File) fileIter.next();
            if (entryFile.getName().endsWith(strings[13]) && !mergeClasses) {
                classFiles.add(entryFile);
            }
        }
        selectedFiles.removeAll(classFiles);
        List unrootedFiles = new ArrayList();
        List relativePaths = new ArrayList();
        List transformed = new ArrayList();
        jarContext = settings.archiveType == ArchiveFormat.JAR ? new JarContext() : null;
        if (jarContext != null) {
            jarContext.initFiles();
        }
        Iterator fileIter2 = selectedFiles.iterator();
        while (fileIter2.hasNext()) {
            File entryFile = (File) fileIter2.next();
            String absPath = entryFile.getAbsolutePath();
            String packagePath = null;
            File entryBase;
            if (!jarMode) {
                packagePath = baseDir.getAbsolutePath();
            } else if (absPath.endsWith(strings[53])) {
                packagePath = SourcePaths.readPackageName(entryFile, DocumentFrame.charsetOf(entryFile));
            } else if (absPath.endsWith(strings[25])) {
                packagePath = pathUnderRoot(entryFile, absPath);
            }
            if (absPath.toLowerCase().endsWith(strings[13]) && settings.archiveType == ArchiveFormat.JAR) {
                jarContext.addFile(entryFile);
                continue;
            }
            entryBase = null;
            if (packagePath != null) {
                entryBase = new File(packagePath);
            } else if (baseDir != null && FileUtils.isParentOf(baseDir, entryFile)) {
                entryBase = baseDir;
            }
            String relPath;
            if (entryBase != null) {
                relPath = new RelativeFile(entryFile, entryBase).getRelativePath();
                if (new File(relPath).isAbsolute()) {
                    relativePaths.add(entryFile);
                } else if (relPath.startsWith(strings[78])) {
                    transformed.add(entryFile);
                }
                if (File.separatorChar != '/') {
                    relPath = relPath.replace(File.separatorChar, '/');
                }
            } else {
                unrootedFiles.add(entryFile);
                relPath = null;
            }
            pathsList.add(entryFile);
            namesList.add(relPath);
        }
        if (unrootedFiles.size() > 0) {
            File relBase = commonParentDirectory(unrootedFiles);
            if (relBase == null) {
                return false;
            }
            for (int index = 0; index < pathsList.size(); ++index) {
                if (namesList.get(index) == null) {
                    String relPath = new RelativeFile((File) pathsList.get(index), relBase).getRelativePath();
                    if (File.separatorChar != '/') {
                        relPath = relPath.replace(File.separatorChar, '/');
                    }
                    namesList.set(index, relPath);
                }
            }
        }
        if (relativePaths.size() > 0 || transformed.size() > 0) {
            if (!confirmRelativePaths(transformed, relativePaths)) {
                return false;
            }
        }
        return true;
    }

    private boolean confirmRelativePaths(List transformed, List relativePaths) {
        StringBuilder msgBuilder = new StringBuilder();
        if (transformed.size() > 0) {
            if (transformed.size() == 1) {
                msgBuilder.append(strings[14]);
            } else {
                msgBuilder.append(strings[16]);
            }
            msgBuilder.append("\"");
            msgBuilder.append(((File) transformed.get(0)).getAbsolutePath());
            msgBuilder.append(strings[21]);
            if (transformed.size() == 1) {
                msgBuilder.append(strings[19]);
            } else {
                msgBuilder.append(strings[20]);
            }
            msgBuilder.append(strings[22]);
            if (relativePaths.size() > 0) {
                msgBuilder.append(strings[18]);
            }
        }
        if (relativePaths.size() > 0) {
            if (relativePaths.size() == 1) {
                msgBuilder.append(strings[14]);
            } else {
                msgBuilder.append(strings[16]);
            }
            msgBuilder.append("\"");
            msgBuilder.append(((File) relativePaths.get(0)).getAbsolutePath());
            msgBuilder.append(strings[21]);
            if (relativePaths.size() == 1) {
                msgBuilder.append(strings[19]);
            } else {
                msgBuilder.append(strings[20]);
            }
            msgBuilder.append(strings[15]);
        }
        msgBuilder.append(strings[17]);
        if (MessageDialog.confirmWithText(this, msgBuilder.toString(), strings[6])) {
            return false;
        } else {
            return true;
        }
    }

    private void populateMainClasses(List classList) {
        boolean hasCustom = false;
        mainClassUpdating = true;
        mainClassBox.removeAllItems();
        mainClassBox.addItem("");
        mainClassBox.addItem(strings[23]);
        if (settings.comment != null && !settings.comment.equals("") && !settings.comment.equals(strings[23])) {
            hasCustom = !classList.contains(settings.comment);
            if (hasCustom) {
                mainClassBox.addItem(settings.comment);
                mainClassBox.setSelectedIndex(2);
            }
        }
        if (classList.size() == 1) {
            mainClassBox.addItem(classList.get(0));
            if (!hasCustom) {
                mainClassBox.setSelectedIndex(2);
            }
        } else if (classList.size() > 1) {
            Collections.sort(classList);
            for (int index = 0; index < classList.size(); ++index) {
                mainClassBox.addItem(classList.get(index));
            }
            if (!hasCustom) {
                mainClassBox.setSelectedIndex(2);
                if (settings.comment != null && !settings.comment.equals("")) {
                    mainClassBox.setSelectedItem(settings.comment);
                }
            }
        }
        mainClassUpdating = false;
    }

    private File commonParentDirectory(List pathsList) {
        File currentBase = null;
        String firstPath = null;
        Iterator pathIter = pathsList.iterator();
        while (pathIter.hasNext()) {
            File entryFile = (File) pathIter.next();
            File entryBase = entryFile.getParentFile();
            if (entryBase == null) {
                MessageDialog.showWarning(this, strings[44]
                        + entryFile.getAbsolutePath()
                        + strings[47]);
                return null;
            } else if (currentBase == null) {
                currentBase = entryBase;
                firstPath = entryFile.getAbsolutePath();
            } else {
                currentBase = FileUtils.commonAncestor(currentBase, entryBase);
                if (currentBase == null) {
                    MessageDialog.showWarning(this, strings[49]
                            + firstPath
                            + strings[48]
                            + entryFile.getAbsolutePath()
                            + strings[50]
                            + strings[46] + strings[45]);
                    return null;
                }
            }
        }
        return currentBase;
    }

    private List getSelectedFiles() {
        List collected = new ArrayList();
        DefaultListModel model = (DefaultListModel) includeList.getModel();
        for (int index = 0; index < model.getSize(); ++index) {
            collected.add((File) model.getElementAt(index));
        }
        Iterator entryIter = settings.currentEntries().iterator();
        while (entryIter.hasNext()) {
            RelativeFile relativeFile = (RelativeFile) entryIter.next();
            collected.add(new File(relativeFile.getAbsolutePath()));
        }
        return collected;
    }

    final void showFileChooser() {
        if (fileChooser == null) {
            fileChooser = new FileChooser(ChooserMode.ADD,
                    this,
                    new String[]{strings[29], strings[27]},
                    strings[29],
                    strings[28],
                    EnumSet.noneOf(ChooserOption.class),
                    EnumSet.noneOf(ChooserFlag.class));
            fileChooser.initialize();
            fileChooser.setTitleText(strings[26]);
            fileChooser.setMultiSelectionEnabled(true);
            fileChooser.setCurrentDirectory(SelectedFileHolder.getFile());
            fileChooser.addActionListener(new SelectFilesListener(this));
        }
        fileChooser.open(true);
    }

    void addFiles(File[] fileArray) {
        Set fileSet = new HashSet();
        boolean isAddMode = fileChooser.getSelectedChoice().equals(strings[29]);
        for (int index = 0; index < fileArray.length; ++index) {
            if (isAddMode) {
                fileSet.add(new RelativeFile(fileArray[index], baseDir));
            } else {
                fileSet.add(new RelativeFile(fileArray[index].getAbsolutePath()));
            }
        }
        Iterator entryIter = settings.currentEntries().iterator();
        while (entryIter.hasNext()) {
            RelativeFile relativeFile = (RelativeFile) entryIter.next();
            if (relativeFile.isFile()) {
                fileSet.add(relativeFile);
            }
        }
        ArrayList entries = new ArrayList(fileSet);
        Collections.sort(entries);
        settings.setCurrentEntries(entries);
        listRefresher.refresh();
        refreshClassChoices();
    }

    final void removeSelectedFiles() {
        int[] selected = classpathList.getSelectedIndices();
        List entries = settings.currentEntries();
        for (int index = selected.length - 1; index >= 0; --index) {
            entries.remove(selected[index]);
        }
        classpathList.clearSelection();
        listRefresher.refresh();
        refreshClassChoices();
    }

    @Override
    public void setVisible(boolean isVisible) {
        if (isVisible && !isVisible()) {
            cardLayout.first(getContentPane());
            getRootPane().setDefaultButton(nextButton);
            nextButton.requestFocusInWindow();
            pack();
            Dimension screenSize = getToolkit().getScreenSize();
            if (screenSize.width / 2 > getWidth() || screenSize.height / 2 > getHeight()) {
                int width = Math.max(getWidth(), screenSize.width / 2);
                int height = Math.max(getHeight(), screenSize.height / 2);
                setSize(width, height);
            }
        }
        if (isVisible) {
            loadProjectData();
            refreshIncludes();
            Window parent = getOwner();
            setLocationRelativeTo(parent);
        }
        super.setVisible(isVisible);
    }

    final void refreshSettingsTable() {
        tableUpdating = true;
        entryModel.setRowCount(0);
        entryModel.setRowCount(1);
        if (settings.properties == null) {
            settings.properties = new HashMap();
        }
        if (!settings.properties.containsKey(strings[51])) {
            settings.properties.put(strings[51], strings[52]);
        }
        int rowCount = 1;
        Iterator entryIter = settings.properties.entrySet().iterator();
        while (entryIter.hasNext()) {
            Map.Entry entryPair = (Map.Entry) entryIter.next();
            ++rowCount;
            entryModel.setRowCount(rowCount);
            entryModel.setValueAt(entryPair.getKey(), rowCount - 2, 0);
            entryModel.setValueAt(entryPair.getValue(), rowCount - 2, 1);
        }
        tableUpdating = false;
    }

    final void updateMainClassEntry() {
        tableUpdating = true;
        String selection = (String) mainClassBox.getSelectedItem();
        if ("".equals(selection) || strings[23].equals(selection)) {
            selection = null;
        }
        int targetRow = -1;
        for (int index = 0; index < entryModel.getRowCount(); ++index) {
            String currentKey = (String) entryModel.getValueAt(index, 0);
            if (strings[24].equals(currentKey)) {
                targetRow = index;
                break;
            }
        }
        if (targetRow < 0) {
            if (selection == null) {
                tableUpdating = false;
                return;
            }
            targetRow = entryModel.getRowCount() - 1;
            entryModel.setRowCount(targetRow + 2);
            entryModel.setValueAt(strings[24], targetRow, 0);
        }
        if (selection == null) {
            entryModel.removeRow(targetRow);
        } else {
            entryModel.setValueAt(selection, targetRow, 1);
        }
        tableUpdating = false;
    }

    final void syncMainClass() {
        String startClass = (String) collectSettings(false).get(strings[24]);
        if ("".equals(startClass)) {
            startClass = null;
        }
        String selection = (String) mainClassBox.getSelectedItem();
        if ("".equals(selection) || strings[23].equals(selection)) {
            selection = null;
        }
        if (startClass == null && selection == null) {
            return;
        } else if (startClass != null && startClass.equals(selection)) {
            return;
        } else {
            settings.comment = startClass;
            if (startClass != null) {
                if (((DefaultComboBoxModel) mainClassBox.getModel()).getIndexOf(startClass) < 0) {
                    mainClassBox.addItem(startClass);
                }
                mainClassBox.setSelectedItem(startClass);
            }
        }
    }

    private void loadProjectData() {
        includedFiles = project.getFiles(121);
        includedFiles.addAll(findSiblingFiles(project));
        sourceFiles = project.getFiles(6);
        extraFiles = project.getOutputFiles();
        projectFile = project.getProjectFile();
    }

    public void setBaseDir(File target) {
        baseDir = FileUtils.parentDirectory(target);
        jarPathField.setBaseDirectory(baseDir);
        zipPathField.setBaseDirectory(baseDir);
        settings.jarFile.refresh(baseDir);
        settings.zipFile.refresh(baseDir);
        ListModel cpModel = classpathList.getModel();
        for (int index = 0; index < cpModel.getSize(); ++index) {
            ((RelativeFile) cpModel.getElementAt(index)).relativize(baseDir);
        }
        classpathList.repaint();
    }

    private Map collectSettings(boolean verify) {
        Map settingsMap = new HashMap();
        StringBuilder errors = new StringBuilder();
        for (int index = 0; index < entryModel.getRowCount(); ++index) {
            String key = (String) entryModel.getValueAt(index, 0);
            String value = (String) entryModel.getValueAt(index, 1);
            if (key != null) key = key.trim();
            if (value != null) value = value.trim();
            if (key != null && key.length() == 0) key = null;
            if (value != null && value.length() == 0) value = null;
            if (key != null || value != null) {
                if (key == null) {
                    errors.append(strings[10] + value + strings[12]);
                } else if (value == null) {
                    errors.append(strings[11] + key + strings[9]);
                } else if (settingsMap.containsKey(key)) {
                    errors.append(strings[11] + key + strings[8] + strings[10] + value + strings[7]);
                } else {
                    settingsMap.put(key, value);
                }
            }
        }
        if (verify) {
            if (errors.length() > 0) {
                if (MessageDialog.confirmWithText(this, errors.toString(), strings[6])) {
                    return null;
                }
            }
        }
        return settingsMap;
    }

    final boolean prepareOutputFile() {
        FileChooserPanel activePane = settings.archiveType == ArchiveFormat.JAR ? jarPathField : zipPathField;
        if (activePane.getPath().length() == 0) {
            return false;
        }
        settings.setCurrentFile(activePane.getResolvedPath());
        return true;
    }

    void setArchiveType(ArchiveFormat type) {
        settings.archiveType = type;
        typeUpdating = true;
        SwingWindowUtils.selectButtonByName(archiveTypeGroup,
                settings.archiveType == ArchiveFormat.JAR ? strings[3] : strings[1]);
        typeUpdating = false;
        nextButton.setText(settings.archiveType == ArchiveFormat.JAR ? strings[2] : strings[5]);
        int currentFlags = settings.currentFlags();
        for (CheckBoxRow itemRow : options) {
            itemRow.checkBox.setSelected((currentFlags & itemRow.index) != 0);
        }
        pathLabel.setText(settings.archiveType == ArchiveFormat.JAR ? strings[4] : strings[0]);
        jarPathField.setVisible(settings.archiveType == ArchiveFormat.JAR);
        zipPathField.setVisible(settings.archiveType == ArchiveFormat.ZIP);
        if (settings.archiveType == ArchiveFormat.JAR) {
            jarPathField.setPath(settings.jarFile.toString());
        }
        if (settings.archiveType == ArchiveFormat.ZIP) {
            zipPathField.setPath(settings.zipFile.toString());
        }
        refreshIncludes();
        classpathList.clearSelection();
        listRefresher.refresh();
    }

    private static char[] toChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 2;
        }
        return chars;
    }

    // Reverses the XOR masking applied to the embedded string constants.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            char current = chars[index];
            int key;
            switch (index % 5) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 40;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 58;
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[index] = (char) (current ^ key);
        }
        return new String(chars).intern();
    }

}
