package unnamed;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import solsavo.ResizableIcon;
import solsavo.Tool;
import solsavo.tool.ToolState;

public class Project implements Comparable, ActionProvider,
        StatusListener, ExtendedProjectState {

    public static final String VERSION_KEY = decodeChars(toCharArray(""));

    private static String defaultName = decodeChars(toCharArray(""));
    private String projectPath = "";
    private File projectFile;

    public static final String ROOT_KEY = decodeChars(toCharArray(""));

    private String title = "";
    private String shortName = "";

    private Settings options;
    private Set sourceFiles = new HashSet();
    private Set testFiles = new HashSet();
    GraphLayoutPanel editor;
    // This is set when reading the editor state from a file but
    // the editor hasn't been created yet.
    private String pendingEditorState;
    private ArchiveBuilderDialog sourceDialog;
    // This is set when reading the source dialog data from a file
    // but the dialog hasn't been created yet.
    private String pendingSourceDialogData;
    private sub historyDialog;
    // This is set when reading the history from a file but
    // the dialog hasn't been created yet.
    private String pendingHistory;
    private RadioChoicePanel fileChooser;
    private ConfigDialog2 outputDialog;
    // This is set when reading the output from a file but
    // the dialog hasn't been created yet.
    private String pendingOutput;
    private Map toolStates = new HashMap();
    private Map toolIcons = new HashMap();

    private static List projects = new ArrayList();
    private static Map projectsByFile = new HashMap();

    private static String fileExtension = decodeChars(toCharArray(""));

    public static final int FLAG_SOURCE_FILES = 0x00000001;
    public static final int FLAG_TEST_FILES = 0x00000002;
    public static final int FLAG_READ_ONLY = 0x00000004;
    public static final int FLAG_SCRIPTS = 0x00000008;
    public static final int FLAG_DIRECTORIES = 0x00000010;
    public static final int FLAG_OUTPUT = 0x00000020;
    public static final int FLAG_BUILD = 0x00000018; // FLAG_SCRIPTS | FLAG_DIRECTORIES
    public static final int FLAG_CLEAN = 0x00000040;

    /****** Project Creation and Opening *****/

    private Map properties = new HashMap();

    // Construct a new project.
    //
    public Project(boolean clearFiles) {
        options = new Settings(3);
        options.setProject(this);
        options.setParent(Settings.getUserInstance());
        loadProjectFile(null, clearFiles, false);
    }

    public static int count() {
        return projects.size();
    }

    public static boolean isLoaded(Project p) {
        return projects.contains(p);
    }

    public static Project getProject(Settings options) {
        return options.project;
    }

    public static Project getProject(int i) {
        return (Project) projects.get(i);
    }

    public static List getAllProjects() {
        return Collections.unmodifiableList(projects);
    }

    public static String[] getProjectPaths() {
        String[] result = new String[projects.size()];

        for (int i = 0; i < projects.size(); i++) {
            File f = ((Project) projects.get(i)).projectFile;

            if (f == null)
                result[i] = "";
            else
                result[i] = f.getAbsolutePath();
        }

        return result;
    }

    public static void saveAllProjects() {
        for (int i = 0; i < projects.size(); i++)
            ((Project) projects.get(i)).save();
    }

    public static String getDefaultName() {
        return defaultName;
    }

    // Get the set of all source files.
    //
    public static Set getAllSourceFiles() {
        Set result = new HashSet();

        for (Iterator i = projects.iterator(); i.hasNext();)
            result.addAll(((Project) i.next()).sourceFiles);

        return result;
    }

    public static boolean isProjectFile(File f) {
        if (f.getName().endsWith(fileExtension))
            return true;

        return false;
    }

    // Create a new project file. This doesn't add the project to the
    // loaded projects.
    // Returns true if the create succeeds, otherwise returns false.
    // This displays a dialog on an error.
    //
    public static boolean createProjectFile(File f, Component parent,
            boolean importExisting) {
        return createProjectFileWithFiles(f, parent, importExisting, null);
    }

    public static boolean createProjectFileWithFiles(File f, Component parent,
            boolean importExisting, List initialFiles) {
        File dataDir;

        if (f.exists()) {
            if (!DialogUtil.confirmFileAction(parent, f))
                return false;

            dataDir = f.getParentFile();
        } else {
            dataDir = f.getParentFile();

            if (dataDir.exists() || FileSync.makeDirectories(dataDir)) {
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    DialogUtil.showWarning(parent, FileUtils.fileErrorMessage(e, f));
                    return false;
                }
            } else {
                DialogUtil.showWarning(
                        parent, FileUtils.describeFile(dataDir));
                return false;
            }
        }

        if (initialFiles != null) {
            for (Iterator i = initialFiles.iterator(); i.hasNext();) {
                IndexedLabel il = (IndexedLabel) i.next();
                File ff = new File(dataDir, il.getName());

                if (!ff.exists() && !FileSync.makeDirectories(ff)) {
                    DialogUtil.showWarning(parent, FileUtils.describeFile(ff));
                    return false;
                }
            }
        }

        Project project = new Project(!importExisting);
        project.setProjectFile(f, true);

        if (initialFiles != null) {
            for (Iterator i = initialFiles.iterator(); i.hasNext();) {
                IndexedLabel il = (IndexedLabel) i.next();
                project.options.setDefaultString(il.getIndex(), il.getName());
            }
        }

        return project.saveToFile(f, parent);
    }

    // Open a saved project and add it to the loaded projects. Returns
    // a string describing the error, or the new project if it could
    // be opened.
    //
    public static Object openProject(File f, Component parent,
            boolean displayError) {
        Project project = new Project(true);
        String error = project.loadProjectFile(f, false, displayError);
        if (error != null)
            return error;

        projects.add(project);
        project.updateToolIcons();

        return project;
    }

    // Save and close a project.
    //
    public static void closeProject(Project project) {
        project.save();

        if (project.editor != null) {
            project.editor.applyState2(false);
            project.editor = null;
        }

        if (project.fileChooser != null) {
            project.fileChooser.getDialog().dispose();
        }

        if (project.outputDialog != null)
            project.outputDialog.dispose();

        if (project.sourceDialog != null)
            project.sourceDialog.dispose();

        if (project.historyDialog != null)
            project.historyDialog.dispose();

        projects.remove(project);
        if (project.projectFile != null)
            projectsByFile.remove(project.projectFile);

        project.options.releaseParent();
        project.options.disposeWindows();
    }

    // Move the class files built from the specified source file from
    // srcDir to destDir, keeping the package sub-directories, or delete
    // them if destDir is null.
    // Returns false if the files could not be listed.
    //
    static boolean moveBuildFiles(File file, File srcDir,
            File destDir) {
        ClassInfo2 info = ClassInfo2.read(file, EnumSet.noneOf(FileFilterMode.class));
        if (info == null)
            return false;

        List names = info.getClassEntries();
        String packageName = info.getPackageName();
        File oldDir = srcDir;
        File newDir = destDir;

        if (packageName != null && packageName.length() > 0) {
            packageName = packageName.replace('.', File.separatorChar);

            srcDir = new File(srcDir, packageName);
            if (destDir != null)
                destDir = new File(destDir, packageName);
        }

        File[] files = srcDir.listFiles();

        if (files == null)
            return false;

        String[] prefixes = new String[names.size()];
        int i = 0;

        for (Iterator iter = names.iterator(); iter.hasNext();) {
            ClassEntry ce = (ClassEntry) iter.next();

            prefixes[i++] = ce.getFullName() + "";
        }

        List toDelete = new ArrayList();

        for (i = 0; i < files.length; i++) {
            boolean deleteThis = false;
            String name = files[i].getName();

            if (name.endsWith(strings[128])) {
                for (int k = 0; k < prefixes.length; k++)
                    if (name.startsWith(prefixes[k])) {
                        File oldCopy = files[i];

                        if (destDir != null) {
                            File newCopy = new File(destDir, name);
                            FileUtils.deleteOrWarn(newCopy, strings[133]);
                            deleteThis = oldCopy.renameTo(newCopy);
                        } else {
                            deleteThis = true;
                        }

                        if (deleteThis)
                            toDelete.add(oldCopy);
                    }
            } else if (name.equals(strings[129])) {
                File oldCopy = files[i];
                File newCopy = new File(destDir, name);
                FileUtils.deleteOrWarn(newCopy, strings[133]);
                deleteThis = oldCopy.renameTo(newCopy);
                if (deleteThis)
                    toDelete.add(oldCopy);
            } else if (name.equals(strings[135])
                    && SafeFiles.isRealDirectory(files[i])) {
                File oldCopy = files[i];
                File newCopy = new File(destDir, strings[135]);
                boolean error = !newCopy.exists() && !newCopy.mkdir();

                if (!error) {
                    File[] destFiles = oldCopy.listFiles();

                    if (destFiles != null)
                        for (int k = 0; k < destFiles.length; k++) {
                            File oldDestFile = destFiles[k];
                            File newDestFile = new File(newCopy, oldDestFile.getName());
                            FileUtils.deleteOrWarn(newDestFile, strings[133]);
                            deleteThis = oldDestFile.renameTo(newDestFile);

                            if (deleteThis)
                                toDelete.add(oldDestFile);
                        }
                }
            }
        }

        // Delete the moved or obsolete files.
        for (Iterator iter = toDelete.iterator(); iter.hasNext();) {
            File file1 = (File) iter.next();

            FileUtils.deleteOrWarn(file1, strings[130]);
        }

        // If every file left in a directory matches the removable
        // pattern, delete those files and the directory, then move up
        // to also check its parent.  Otherwise stop.
        //
        while (srcDir != null) {
            if (srcDir.equals(oldDir))
                break;

            files = srcDir.listFiles();
            if (files == null)
                break;

            for (i = 0; i < files.length; i++) {
                String fileName = files[i].getName();

                if (!(fileName.startsWith(strings[127])
                          && fileName.endsWith(strings[128])))
                    break;
            }

            if (i < files.length)
                break;

            for (i = 0; i < files.length; i++)
                FileUtils.deleteOrWarn(files[i], strings[131]);

            FileUtils.deleteOrWarn(srcDir, strings[136]);

            srcDir = srcDir.getParentFile();
        }

        File stampFile = new File((newDir == null) ? oldDir : newDir, strings[3]);
        long stampTimestamp = stampFile.lastModified();
        long fileTimestamp = file.lastModified();

        // Move the timestamp of the output file back to 10 seconds before
        // the source file's, if it is later than that.

        if (fileTimestamp > 10000)
            fileTimestamp -= 10000;
        else if (fileTimestamp < 0)
            fileTimestamp = 0;

        if (fileTimestamp < stampTimestamp)
            if (!stampFile.setLastModified(fileTimestamp))
                System.err.println(strings[137]
                                + stampFile.getAbsolutePath() + strings[132]
                                + strings[134]);

        return true;
    }

    // Find a project given a file. If none is found, return null.
    //
    public static Project findByFile(File f) {
        if (f == null)
            return null;

        // the file under another name (a link, or a path through a linked folder) is the same project's
        File real = DocumentFrame2.canonicalOf(f);
        for (Iterator i = projectsByFile.keySet().iterator(); i.hasNext();) {
            File known = (File) i.next();
            if (DocumentFrame2.canonicalOf(known).equals(real))
                return (Project) projectsByFile.get(known);
        }
        return null;
    }

    // Find a project controlling a given file. If more than
    // one is found, return the last one found.
    //
    public static Project findContaining(File f) {
        if (f == null)
            return null;

        Project result = null;

        for (int i = 0; i < projects.size(); i++) {
            Project p = (Project) projects.get(i);

            if (p.containsFile(f))
                result = p;
        }

        return result;
    }

    // Check to see if a file is in a project.
    //
    public static boolean isFileInProject(File f) {
        return findContaining(f) != null;
    }

    // Find all projects controlling a given file.
    //
    public static List findAllContaining(File f) {
        List result = new ArrayList();

        if (f == null)
            return result;

        for (int i = 0; i < projects.size(); i++) {
            Project p = (Project) projects.get(i);

            if (p.containsFile(f))
                result.add(p);
        }

        return result;
    }

    // Get a copy of the current set of projects.
    //
    public static List getProjectsCopy() {
        return new ArrayList(projects);
    }

    public static Project findByOptions(Settings options) {
        for (int i = 0; i < projects.size(); i++) {
            Project project = (Project) projects.get(i);

            if (project.options == options)
                return project;
        }

        return null;
    }

    // Set by the chooser listener when the stored default project
    // has been saved to a file.
    static File lastSavedFile;

    // If the stored default project has source files, let the user
    // save it to a project file. Returns the saved file, or null.
    //
    public static File showSaveDialog(Frame owner) {
        File latestLastSavedProjectFile = ResourceIndexCache.getDataFile(strings[15]);
        if (latestLastSavedProjectFile == null || !latestLastSavedProjectFile.isFile()) {
            return null;
        }

        Project project = new Project(true);
        String errorMessage = project.loadProjectFile(latestLastSavedProjectFile, false, false);
        projectsByFile.remove(latestLastSavedProjectFile);

        if (errorMessage != null) {
            FileUtils.deleteOrWarn(latestLastSavedProjectFile, strings[46]);
            return null;
        }

        Set sourceFilesSet = project.getSourceFiles();
        if (sourceFilesSet.size() == 0) {
            FileUtils.deleteOrWarn(latestLastSavedProjectFile, strings[46]);
            return null;
        }

        DialogUtil.showInfo(owner, strings[44]);
        OptionalFileChooser chooser = new OptionalFileChooser(ChooserMode.SAVE, owner);
        chooser.setDialogTitle(strings[45]);
        chooser.getDialog().setModal(true);
        chooser.getDialog().setAlwaysOnTop(true);
        chooser.buildCustomPanel();
        File directory = SelectedFileHolder.getFile();
        chooser.setCurrentDirectory(directory);
        ProjectFileChooserListener pfcl = new ProjectFileChooserListener(chooser, project, owner);
        chooser.addActionListener(pfcl);
        chooser.setDialogVisible(true);
        if (lastSavedFile != null && !latestLastSavedProjectFile.delete()) {
            DialogUtil.showWarning(owner, strings[42]
                    + latestLastSavedProjectFile.getAbsolutePath()
                    + strings[43] + strings[41]);
        }
        return lastSavedFile;
    }

    // Display a project selection dialog.
    //
    public static Project selectProject(Component parent, File defaultFile,
            Charset defaultCharset, boolean[] cancelled) {
        Window w = (parent instanceof Window) ? (Window) parent
                : SwingUtilities.getWindowAncestor(parent);

        FileSelectionDialog dialog;

        if (w == null || w instanceof Frame)
            dialog = new FileSelectionDialog((Frame) w, defaultFile,
                    defaultCharset);
        else
            dialog = new FileSelectionDialog((Dialog) w, defaultFile,
                    defaultCharset);

        dialog.pack();
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);

        cancelled[0] = dialog.isConfirmed();
        return dialog.getSelectedItem();
    }

    // Create a watcher for changes to a file.
    //
    public static FileUpdateChecker newFileWatcher(File file, long lastModified,
            JDialog dialogToEnable, Component errorParent,
            FileQuad path) {
        return new FileUpdateChecker(file, lastModified, dialogToEnable,
                errorParent, path);
    }

    // Add the class files built from the specified source file. If
    // getClasses is true, they are looked up in the project's classes
    // directory, otherwise in the class directory found for the source.
    // If addMissingMain is true, the main class file is added even if it
    // doesn't exist. Directory listings are cached in cachedDirs.
    //
    public static void collectFiles(File srcFile, boolean getClasses,
            boolean addMissingMain, Collection result, Object[] cachedDirs,
            Project settings) {
        boolean testFile = settings != null
                && settings.testFiles.contains(srcFile);

        if (testFile && getClasses)
            return;

        ClassInfo2 fi = ClassInfo2.read(srcFile,
                EnumSet.noneOf(FileFilterMode.class));

        if (fi == null)
            return;

        List names = fi.getClassEntries();
        if (names == null || names.size() == 0)
            return;

        String packageName = fi.getPackageName();
        File srcDir;

        if (getClasses) {
            if (settings == null)
                return;

            File objs = settings.getConfiguredDirectory(94);
            if (objs == null)
                return;

            srcDir = objs;
        } else {
            Charset charEncoding = DocumentFrame.getCharset(srcFile);
            if (testFile) {
                srcDir = new File(DocumentFrame.getOutputPath(srcFile, settings,
                        charEncoding));
            } else {
                srcDir = new File(DocumentFrame.getOutputPath(srcFile, settings,
                        charEncoding));
            }
        }

        if (packageName != null && packageName.length() > 0)
            srcDir = new File(srcDir, packageName.replace('.',
                    File.separatorChar));

        if (!srcDir.equals(cachedDirs[0])) {
            cachedDirs[0] = srcDir;
            cachedDirs[1] = srcDir.listFiles();

            // Sort so that the files of a class can be found by a
            // binary search.
            if (cachedDirs[1] != null)
                Arrays.sort((File[]) cachedDirs[1]);
        }

        File[] classFiles = (File[]) cachedDirs[1];

        if (classFiles == null)
            return;

        for (Iterator iter = names.iterator(); iter.hasNext();) {
            ClassEntry ce = (ClassEntry) iter.next();
            String name = ce.getFullName();
            int nameLength = name.length();
            int index = Arrays.binarySearch(classFiles, new File(srcDir,
                    name));

            if (index < 0)
                index = -index - 1;

            boolean mainClass = false;
            File parentClass = new File(srcDir, name + strings[9]);

            for (int i = index; i < classFiles.length; i++) {
                if (SafeFiles.isRealDirectory(classFiles[i]))
                    continue;

                String thisName = classFiles[i].getName();

                int thisNameLength = thisName.length();
                if (thisNameLength < nameLength
                        || !thisName.substring(0, nameLength)
                                .equalsIgnoreCase(name))
                    break;

                if (thisNameLength >= nameLength + 6
                        && thisName.endsWith(strings[9])
                        && (thisNameLength == nameLength + 6
                                || thisName.charAt(nameLength) == '$')) {
                    result.add(classFiles[i]);
                    if (!mainClass && classFiles[i].equals(parentClass))
                        mainClass = true;
                }
            }

            if (addMissingMain && !mainClass)
                result.add(parentClass);
        }
    }

    // Check to see if a file is a test file.  If a setting is not available,
    // then guess by the use of the file.
    //
    public static boolean isTestFileFor(File file, Project settings) {
        if (settings == null)
            return findContaining(file) != null && findContaining(file).testFiles.contains(file);

        return settings.testFiles.contains(file);
    }

    // Reload the tool states of all projects.
    //
    public static void reloadAll() {
        List projects = Project.getAllProjects();

        for (Iterator i = projects.iterator(); i.hasNext();)
            ((Project) i.next()).reloadToolStates();
    }

    // Save the project file.
    //
    public void save() {
        saveToFile(projectFile, MainFrame.getInstance());
    }

    public String getProjectPath() {
        return projectPath;
    }

    public String getShortName() {
        return shortName;
    }

    // Compare two projects according the short name. If this is the same,
    // then compare the project files. They are treated unequal if only
    // one has a non-null project file.
    //
    public int compareProjects(Project other) {
        int result = getShortName().compareTo(other.getShortName());

        if (result != 0)
            return result;

        if (projectFile == null && other.projectFile == null)
            return 0;
        if (projectFile == null || other.projectFile == null)
            return (projectFile == null) ? -1 : 1;

        return projectFile.compareTo(other.projectFile);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Project))
            return false;

        Project project = (Project) o;

        if (!getShortName().equals(project.getShortName()))
            return false;

        if (projectFile == null)
            return (project.projectFile == null);

        return projectFile.equals(project.projectFile);
    }

    @Override
    public int hashCode() {
        return (getShortName().hashCode() * 789331)
                + ((projectFile == null) ? 0 : projectFile.hashCode());
    }

    public boolean containsFile(File file) {
        return sourceFiles.contains(file) || testFiles.contains(file);
    }

    public Set getSourceFiles() {
        return sourceFiles;
    }

    public Set getTestFiles() {
        return testFiles;
    }

    public Set getSourceFileSet() {
        return sourceFiles;
    }

    /****** Project Data Saving *****/

    // Save this project to a file, or to the stored default project if
    // there is no project file.  parent specifies a Component to use
    // as the parent of a dialog in case the operation cannot be completed.
    // Return true on success, or return false on failure, displaying
    // an informational message.
    //
    boolean saveToFile(File file, Component parent) {
        StringBuilder data = options.serialize();

        String output = data.length() + ";" + strings[12] + data;

        if (editor != null) {
            String editorString = StringListCodec.encodeState(editor.toGmlString());
            output += editorString.length() + ";" + strings[17]
                            + editorString;
            if (editor.isContainerVisible())
                output += strings[19];
        } else if (editor == null && pendingEditorState != null)
            output += pendingEditorState.length() + ";" + strings[17]
                    + pendingEditorState;

        if (sourceDialog != null) {
            String dialogData = sourceDialog.getData();
            output += dialogData.length() + ";" + strings[14]
                            + dialogData;
        } else if (sourceDialog == null && pendingSourceDialogData != null)
            output += pendingSourceDialogData.length() + ";" + strings[14]
                    + pendingSourceDialogData;

        if (outputDialog != null) {
            String outputData = outputDialog.serializeState();
            output += outputData.length() + ";" + strings[16]
                            + outputData;
        } else if (outputDialog == null && pendingOutput != null)
            output += pendingOutput.length() + ";" + strings[16]
                    + pendingOutput;

        if (historyDialog != null) {
            String historyData = historyDialog.encodeSettings();
            output += historyData.length() + ";" + strings[13]
                            + historyData;
        } else if (historyDialog == null && pendingHistory != null)
            output += pendingHistory.length() + ";" + strings[13]
                    + pendingHistory;

        if (sourceFiles.size() > 0) {
            StringBuilder sb = new StringBuilder();

            for (Iterator i = sourceFiles.iterator(); i.hasNext();) {
                File f = (File) i.next();
                sb.append(StringListCodec.encode(((RelativeFile) f).getEncodedPath(), true)
                        + '\n');
            }

            output += sb.length() + ";" + strings[11]
                            + sb;
        }

        if (sourceFiles.size() > 0) {
            StringBuilder sb = new StringBuilder();

            for (Iterator i = sourceFiles.iterator(); i.hasNext();) {
                File f = (File) i.next();
                sb.append(StringListCodec.encode(((RelativeFile) f).getEncodedPath(), true)
                        + '\n');
            }

            output += sb.length() + ";" + strings[18]
                            + sb;
        }

        if (testFiles.size() > 0) {
            StringBuilder sb = new StringBuilder();

            for (Iterator i = testFiles.iterator(); i.hasNext();) {
                File f = (File) i.next();
                sb.append(StringListCodec.encode(((RelativeFile) f).getEncodedPath(), true)
                        + '\n');
            }

            output += sb.length() + ";" + strings[20]
                            + sb;
        }

        String toolStateData = encodeToolStates();
        if (toolStateData.length() > 0)
            output += toolStateData.length() + ";" + strings[22]
                            + toolStateData;

        String properties = encodeProperties();
        if (properties.length() > 0)
            output += properties.length() + ";" + strings[10]
                            + properties;

        String errorMsg;

        if (projectFile == null)
            errorMsg = ResourceIndexCache.readDataText(strings[15], output);
        else
            errorMsg = FileUtils.writeText(file, CharsetHelper.getCharsetE(), false,
                    output);

        if (errorMsg != null) {
            DialogUtil.showError(parent, strings[21] + errorMsg);

            return false;
        }

        return true;
    }

    /****** Project Data Loading *****/

    // Load the project settings from a file, or from the stored default
    // project if file is null.
    // Return a string describing the error, or null if there is no error.
    // If reloadOnly is true, the file lists and window data are not
    // loaded. If interactive is true, the editor is shown when the
    // data asks for it.
    private String loadProjectFile(File file, boolean reloadOnly,
            boolean interactive) {
        FileBytes fileData;

        if (file == null)
            fileData = ResourceIndexCache.openDataFile(strings[15]);
        else
            fileData = FileUtils.readText(file, CharsetHelper.getCharsetE());

        if (fileData.getLength() == 0) {
            if (fileData.exists() || file == null) {
                if (file == null) {
                    if (!fileData.exists()) // the file never existed to begin with
                        return null;

                    ResourceIndexCache.deleteDataFile(strings[15]);

                    String error = fileData.getError();

                    if (error == null)
                        error = strings[87];

                    return error + strings[86];
                } else
                    return fileData.getError();
            } else
                return strings[88];
        }

        String sourceSettings = null;
        String oldSourceFiles = null;
        String sourceFiles = null;
        String testFiles = null;
        String editorData = null;
        String sourceDialogData = null;
        String outputData = null;
        String historyData = null;
        String declarationData = null;
        String toolStateData = null;
        String properties = null;

        char[] fileChars = fileData.getChars();
        int fileLength = fileData.getLength();
        if (fileLength == 0)
            return strings[89];
        int i = 0;

        while (i < fileLength && fileChars[i] == '!') {
            int colon = i + 2;
            while (colon < fileLength && fileChars[colon] != ';')
                colon++;
            if (colon >= fileLength)
                break;
            int line = colon + 2;
            while (line < fileLength && fileChars[line] != '\n')
                line++;
            if (line >= fileLength)
                break;

            int length = parseNumber(fileChars, i + 1, colon);

            if (length < 0 || line + length >= fileLength)
                break;

            if (line - colon == 2 && fileChars[colon + 1] == 's')
                sourceSettings = new String(fileChars, line + 1, length);
            else if (line - colon == 2 && fileChars[colon + 1] == 'f'
                    && sourceFiles == null)
                oldSourceFiles = new String(fileChars, line + 1, length);
            else if (line - colon == 2 && fileChars[colon + 1] == 'g')
                sourceFiles = new String(fileChars, line + 1, length);
            else if (line - colon == 2 && fileChars[colon + 1] == 'd')
                editorData = new String(fileChars, line + 1, length);
            else if (line - colon == 2 && fileChars[colon + 1] == 'u')
                sourceDialogData = new String(fileChars, line + 1, length);
            else if (line - colon == 2 && fileChars[colon + 1] == 'b')
                outputData = new String(fileChars, line + 1, length);
            else if (line - colon == 2 && fileChars[colon + 1] == 'a')
                historyData = new String(fileChars, line + 1, length);
            else if (line - colon == 2 && fileChars[colon + 1] == 'k')
                declarationData = new String(fileChars, line + 1, length);
            else if (line - colon == 2 && fileChars[colon + 1] == 'l')
                testFiles = new String(fileChars, line + 1, length);
            else if (line - colon == 2 && fileChars[colon + 1] == 't')
                toolStateData = new String(fileChars, line + 1, length);
            else if (line - colon == 2 && fileChars[colon + 1] == 'm')
                properties = new String(fileChars, line + 1, length);

            i = line + length + 1;
            if (i >= fileLength)
                break;
        }

        if (sourceSettings != null && i >= fileLength) {
            options.loadFromString(sourceSettings);

            if (this.sourceFiles != null)
                this.sourceFiles.clear();

            int start = 0;
            int next;

            if (sourceFiles != null && !reloadOnly) {
                while ((next = sourceFiles.indexOf('\n', start)) > 0) {
                    String str = StringListCodec.decode(sourceFiles, start, next);
                    RelativeFile file0;

                    if (file != null)
                        file0 = RelativeFile.parseRelative(str, file);
                    else
                        file0 = new RelativeFile(str);

                    this.sourceFiles.add(file0);
                    DocumentFrame.loadParseResult(file0, null, true);
                    start = next + 1;
                }
            } else if (oldSourceFiles != null && !reloadOnly) {
                while ((next = oldSourceFiles.indexOf('\n', start)) > 0) {
                    String str = oldSourceFiles.substring(start, next);
                    RelativeFile file0;

                    if (file != null)
                        file0 = RelativeFile.parseRelative(str, file);
                    else
                        file0 = new RelativeFile(str);

                    this.sourceFiles.add(file0);
                    DocumentFrame.loadParseResult(file0, null, true);
                    start = next + 1;
                }
            }

            if (testFiles != null && !reloadOnly) {
                start = 0;

                while ((next = testFiles.indexOf('\n', start)) > 0) {
                    String str = StringListCodec.decode(testFiles, start, next);
                    RelativeFile file0;

                    if (file != null)
                        file0 = RelativeFile.parseRelative(str, file);
                    else
                        file0 = new RelativeFile(str);

                    this.testFiles.add(file0);
                    start = next + 1;
                }
            }

            setProjectFile(file, false);

            if (!reloadOnly) {
                pendingEditorState = null;

                if (editorData == null) {
                    if (editor != null)
                        editor.loadState(null);
                } else {
                    if (editor == null)
                        pendingEditorState = editorData;
                    else
                        loadEditorState(editorData);

                    if (interactive && declarationData != null
                            && declarationData.length() > 0
                            && declarationData.charAt(0) == '1')
                        showEditor();
                }

                pendingSourceDialogData = null;

                if (sourceDialogData == null) {
                    if (sourceDialog != null)
                        sourceDialog.setData((String) null);
                } else {
                    if (sourceDialog == null)
                        pendingSourceDialogData = sourceDialogData;
                    else
                        sourceDialog.setData(sourceDialogData);
                }

                pendingOutput = null;

                if (outputData == null) {
                    if (outputDialog != null)
                        outputDialog.restoreState(null);
                } else {
                    if (outputDialog == null)
                        pendingOutput = outputData;
                    else
                        outputDialog.restoreState(outputData);
                }

                pendingHistory = null;

                if (historyData == null) {
                    if (historyDialog != null)
                        historyDialog.loadSettings((String) null);
                } else {
                    if (historyDialog == null)
                        pendingHistory = historyData;
                    else
                        historyDialog.loadSettings(historyData);
                }
            }

            if (toolStateData != null)
                decodeToolStates(toolStateData, file);

            if (properties != null)
                decodeProperties(properties);

            return null;
        } else
            return strings[85];
    }

    // Check whether the file is one of the source files, or whether
    // there are any source files if changedFile is null.
    //
    public boolean hasSourceFile(File changedFile) {
        for (Iterator i = sourceFiles.iterator(); i.hasNext();) {
            RelativeFile rf = (RelativeFile) i.next();
            boolean match = changedFile == null || changedFile.equals(rf);

            if (!match)
                continue;

            return true;
        }

        return false;
    }

    // Given a character array and bounds, parse the bounds as an integer.
    // Returns -1 if a character is not a digit.
    private int parseNumber(char[] chars, int start, int end) {
        int result = 0;

        for (int i = start; i < end; i++) {
            if (chars[i] < '0' || chars[i] > '9')
                return -1;

            result = (result * 10) + chars[i] - '0';
        }

        return result;
    }

    public boolean saveAs(File file, Component parent) {
        if (file.exists()) {
            if (!DialogUtil.confirmFileAction(parent, file))
                return false;
        } else {
            try {
                file.createNewFile();
            } catch (IOException e) {
                DialogUtil.showWarning(parent, FileUtils.fileErrorMessage(e, file));
                return false;
            }
        }

        // Update the relative files unless the relative files
        // were computed relative to the same directory.

        if (projectFile != null && projectFile.getParent() != null
                && !projectFile.getParent().equals(file.getParent())) {
            for (Iterator i = sourceFiles.iterator(); i.hasNext();)
                ((RelativeFile) i.next()).refresh(file);
            for (Iterator i = testFiles.iterator(); i.hasNext();)
                ((RelativeFile) i.next()).refresh(file);
        }

        setProjectFile(file, false);

        boolean saved = saveToFile(file, parent);

        FileEventDispatcher.fireSaved(file);

        MainFrame.getInstance().refreshProject(this);

        return saved;
    }

    public boolean addFile(File file, FileKind which,
            boolean copy) {
        Set set = (which == FileKind.TEST) ? testFiles
                : sourceFiles;

        if (set.contains(file))
            return updateFileFlag(file, which, copy);

        return addToSet(file, which, copy);
    }

    public boolean addFiles(List files, boolean copy, FileKind which,
            Component parent) {
        return addFilesArray((File[]) files.toArray(new File[0]), copy,
                which, parent);
    }

    public boolean addFilesArray(File[] files, boolean copy,
            FileKind which, Component parent) {
        if (which == null) {
            List normalFiles = new ArrayList();
            List testFiles = new ArrayList();

            for (int i = 0; i < files.length; i++) {
                if (isTestFileFor(files[i], null))
                    testFiles.add(files[i]);
                else
                    normalFiles.add(files[i]);

                DocumentFrame.loadParseResult(files[i], null, true);
            }

            if (normalFiles.size() > 0)
                addFilesArray((File[]) normalFiles.toArray(new File[0]), copy,
                        FileKind.SOURCE, parent);

            if (testFiles.size() > 0)
                addFilesArray((File[]) testFiles.toArray(new File[0]), copy,
                        FileKind.TEST, parent);

            return true;
        }

        File defaultDestDir;

        if (which == FileKind.TEST)
            defaultDestDir = getProjectDirectory(97);
        else
            defaultDestDir = getProjectDirectory(92);

        String message;

        if (defaultDestDir == null) {
            message = strings[39];
        } else {
            int count = 0;
            String oneFileName = null;

            for (int i = 0; i < files.length; i++) {
                File destDir = defaultDestDir;
                String name = files[i].getName();

                if (name.endsWith(strings[8])) {
                    Charset charEncoding = DocumentFrame.getCharset(files[i]);
                    String pkg = SourcePaths.readCached(files[i], charEncoding);

                    if (pkg != null && pkg.length() > 0)
                        destDir = new File(destDir, pkg.replace('.',
                                File.separatorChar));
                }

                if (!files[i].equals(new File(destDir, name))) {
                    count++;
                    oneFileName = files[i].getAbsolutePath();
                }
            }

            if (count > 0) {
                String path;

                if (which == FileKind.TEST) {
                    File testsDir = getConfiguredDirectory(97);
                    path = (testsDir != null) ? strings[32]
                            : strings[15];
                } else {
                    File packagesDir = getConfiguredDirectory(92);
                    path = (packagesDir != null) ? strings[31]
                            : strings[15];
                }

                String message0;
                String defaultButton;

                if (count == 1) {
                    message0 = strings[38] + oneFileName
                                    + strings[28] + path
                                    + strings[34];
                    defaultButton = strings[35];
                } else if (count == files.length) {
                    message0 = strings[30] + path
                                    + strings[34];
                    defaultButton = strings[40];
                } else {
                    message0 = String.valueOf(count)
                                    + strings[37] + path
                                    + strings[34];
                    defaultButton = strings[40];
                }

                message0 += strings[36] + defaultButton;

                message = DialogUtil.showOptions(
                        parent, message0 + strings[24] + strings[27] + path
                                + strings[23],
                        strings[26], strings[33], strings[25]).getSelection();

                if (message.equals(strings[29]))
                    return false;

                if (message.startsWith(""))
                    message = strings[25];
            } else {
                message = strings[39];
            }
        }

        processFiles(files, copy, message, which, parent);
        return true;
    }

    // Add a file to the project and notify the main window if it was added.
    //
    public void importFile(File imported, boolean testFile,
            boolean isDirectory) {
        if (addToSet(imported, testFile ? FileKind.TEST
                : FileKind.SOURCE, true))
            MainFrame.getInstance().projectChanged(this);
    }

    // Add to the set of source files or test files.  Return true
    // if a file was actually added to the set.  If usePath is true,
    // the path is stored relative to the project file.
    //
    private boolean addToSet(File file, FileKind which,
            boolean usePath) {
        if (which == FileKind.TEST) {
            if (testFiles.contains(file))
                return false;

            DocumentFrame.loadParseResult(file, null, true);

            if (usePath && projectFile != null)
                testFiles
                        .add(new RelativeFile(file, projectFile));
            else
                testFiles.add(new RelativeFile(file.getAbsolutePath()));

            return true;
        }

        if (sourceFiles.contains(file))
            return false;

        DocumentFrame.loadParseResult(file, null, true);

        if (usePath && projectFile != null)
            sourceFiles.add(new RelativeFile(file, projectFile));
        else
            sourceFiles.add(new RelativeFile(file.getAbsolutePath()));

        return true;
    }

    // If a file is already in the project, update whether its path is
    // stored relative to the project file.
    // Returns true if the stored path was changed.
    //
    public boolean updateFileFlag(File file, FileKind which,
            boolean quick) {
        Set set = (which == FileKind.TEST) ? testFiles
                : sourceFiles;

        if (!set.contains(file))
            return false;

        for (Iterator i = set.iterator(); i.hasNext();) {
            RelativeFile thisFile = (RelativeFile) i.next();

            if (thisFile.equals(file)) {
                if (thisFile.isRelative() == quick)
                    return false;

                return thisFile.relativize((quick) ? projectFile
                        : null);
            }
        }

        return false;
    }

    // Remove a file from the project, with its tool data.
    // Returns true if the file was removed.
    //
    private boolean removeFile(File file, boolean testFile) {
        removeToolData(file);

        DocumentFrame.loadParseResult(file, null, true);

        if (testFile)
            return testFiles.remove(file);

        // Remove the class files built from a removed source file.

        File pathFile = getOutputDirectory();

        if (pathFile != null
                && file.getName().endsWith(strings[8]))
            moveBuildFiles(file, pathFile, null);

        return sourceFiles.remove(file);
    }

    private void setProjectFile(File f, boolean local) {
        if (projectFile != null && !local)
            projectsByFile.remove(projectFile);

        projectFile = f;

        if (projectFile != null && !local)
            projectsByFile.put(projectFile, this);

        if (projectFile == null) {
            title = "";
            shortName = "";
            projectPath = "";
        } else {
            String name = projectFile.getName();

            if (name.endsWith(fileExtension))
                name = name.substring(0, name.length()
                        - fileExtension.length());

            title = strings[124] + name + "";
            shortName = "" + name + "";
            projectPath = FileUtils.buildTitle(null, f, "",
                    fileExtension);
        }

        options.setFileName(projectPath);

        // Make sure the editor window and dialogs show the new name.

        if (editor != null) {
            updateEditorToolTip();
            editor.setTitles(title, shortName);
            editor.setProjectFile(projectFile);
        }

        if (sourceDialog != null) {
            sourceDialog.setTitle(strings[123] + projectPath);
            sourceDialog.setBaseDir(projectFile);
        }

        if (outputDialog != null)
            outputDialog.setTitle(strings[90] + projectPath);

        if (historyDialog != null) {
            historyDialog.setTitle(strings[0] + projectPath);
            historyDialog.setDirectory(projectFile);
        }
    }

    // Show the project path in the editor.
    //
    private void updateEditorToolTip() {
        if (editor == null)
            return;

        ((JComponent) editor.getContent()).setToolTipText(strings[48] + projectPath);
    }

    /********* Project Edit *************/

    // This is called to get the project file, which may be null if none
    // is being used.
    //
    public File getProjectFile() {
        return projectFile;
    }

    // Create the editor window if it doesn't exist yet. options holds
    // FLAG_ bits.
    //
    private void createEditor(int options, String title, int screenNumber,
            boolean asNeeded) {
        if (editor != null) {
            return;
        }

        boolean readOnly = (options & FLAG_READ_ONLY) != 0;

        editor = new GraphLayoutPanel(projectFile, this, readOnly ? 1 : 0,
                title, screenNumber);

        UsageTracker.countEvent(strings[109], 3);

        editor.setActionHandler(new FileActionHandler(this));

        if (pendingEditorState != null)
            loadEditorState(pendingEditorState);
        pendingEditorState = null;

        updateEditorToolTip();
        editor.setTitles(this.title, shortName);

        if ((options & FLAG_SCRIPTS) != 0
                || (asNeeded && GraphLayoutPanel.isOptionEnabled()))
            editor.setMaximizedState(true);

        if ((options & FLAG_SOURCE_FILES) != 0)
            editor.setIconState(true);

        if ((options & FLAG_TEST_FILES) != 0)
            editor.restoreDisplay();

        if ((options & FLAG_DIRECTORIES) != 0)
            editor.setActive(true);
    }

    // Show the editor window, creating it if needed.
    //
    public void showEditor() {
        if (editor != null) {
            editor.setActive(true);
            editor.bringToFront();
        } else
            updateEditor(true, true, true, false);
    }

    public void bringEditorToFront() {
        if (editor != null && editor.isContainerVisible())
            editor.bringToFront();
    }

    public void refreshEditorLayout() {
        if (editor != null && editor.isContainerVisible())
            editor.refreshPanels();
    }

    // Update the editor with the source files. Nothing is done unless
    // forceReload is true or the editor is open. If show is true, or
    // the editor is not open, the editor window is shown.
    //
    public void updateEditor(boolean show, boolean forceReload,
            boolean pin, boolean overwriteIfNeeded) {
        if (!forceReload && (editor == null || !editor.isContainerVisible()))
            return;

        createEditor(16, null, 0, true);

        editor.update(getSourceFileSet(), false, overwriteIfNeeded);

        if (show || !editor.isContainerVisible()) {
            editor.setActive(true);
            editor.bringToFront();
        }
    }

    public void showEditorFor(File file, boolean overwriteIfNeeded) {
        updateEditor(true, true, true, overwriteIfNeeded);
    }

    // Load a state into the editor window.
    //
    private void loadEditorState(String stateString) {
        String string = StringListCodec.decode(stateString, 0,
                stateString.length());
        String errorMsg = editor.loadState(string);

        if (errorMsg != null)
            DialogUtil.showError(null, errorMsg);
    }

    public void showSourceDialog() {
        save();

        if (sourceDialog == null) {
            sourceDialog = new ArchiveBuilderDialog(
                    MainFrame.getInstance(), projectFile, this);

            if (pendingSourceDialogData != null) {
                sourceDialog.setData(pendingSourceDialogData);
                pendingSourceDialogData = null;
            }

            sourceDialog.setTitle(strings[123] + projectPath);
        }

        sourceDialog.setVisible(true);
    }

    public void showHistoryDialog(Activatable progressListener) {
        if (historyDialog == null) {
            historyDialog = new sub(
                    MainFrame.getInstance(), projectFile, this,
                    progressListener);

            historyDialog.loadSettings(pendingHistory);
            pendingHistory = null;

            historyDialog.setTitle(strings[0]
                    + projectPath);
        }

        historyDialog.setVisible(true);
    }

    public File getOutputDirectory() {
        if (historyDialog != null)
            return historyDialog.getSelectedFile();

        if (pendingHistory == null)
            return null;

        String[] items = StringListCodec.split(pendingHistory, 0,
                pendingHistory.length());

        for (int i = 0; i < items.length; i++) {
            String item = items[i];

            if (item.length() < 2)
                continue;

            char type = item.charAt(0);
            String value = item.substring(1);

            String fileName = StringListCodec.decode(value, 0, value.length());

            if (type == 'a')
                return RelativeFile.parseRelative(fileName,
                        FileUtils.parentDirectory(projectFile));
        }

        return null;
    }

    // Return the files of the kinds selected by the bits of which.
    //
    public Set getFiles(int which) {
        boolean otherFiles = (which & 0x40) != 0;
        boolean sources = (which & 0x01) != 0;
        boolean testSources = (which & 0x02) != 0;
        boolean testClasses = (which & 0x04) != 0;
        boolean classFiles = (which & 0x08) != 0;
        boolean builtClasses = (which & 0x10) != 0;
        boolean sourceDirClasses = (which & 0x20) != 0;
        Set files = new HashSet();
        Object[] cache = new Object[2];

        List source = new ArrayList(sourceFiles);
        Collections.sort(source);

        for (Iterator i = source.iterator(); i.hasNext();) {
            File file = (File) i.next();
            String name = file.getName();

            if (SafeFiles.isRealDirectory(file)) {
                File[] children = file.listFiles();
                if (children != null)
                    for (int k = 0; k < children.length; k++) {
                        if (SafeFiles.isRealDirectory(children[k]))
                            continue;

                        name = children[k].getName();
                        if (name.endsWith(strings[9]) ? classFiles
                                : name.endsWith(strings[8]) ? sources
                                : otherFiles)
                            files.add(children[k]);
                    }
            } else if (name.endsWith(strings[8])) {
                if (sources)
                    files.add(file);
                if (builtClasses)
                    collectFiles(file, true, false, files, cache, this);
                if (sourceDirClasses)
                    collectFiles(file, false, false, files, cache, this);
            } else if (name.endsWith(strings[9])) {
                if (classFiles)
                    files.add(file);
            } else if (otherFiles)
                files.add(file);
        }

        List testsConstant = new ArrayList(testFiles);
        Collections.sort(testsConstant);

        for (Iterator i = testsConstant.iterator(); i.hasNext();) {
            File file = (File) i.next();

            if (file.getName().endsWith(strings[8])) {
                if (testSources)
                    files.add(file);
                if (testClasses)
                    collectFiles(file, false, false, files, cache, this);
            }
        }

        return files;
    }

    // Open the build output. The history dialog is shown instead if there
    // is no output, or if a source file is newer and the user picks the
    // first option.
    //
    public void openBuildResult(Component parent, Activatable progressListener) {
        File path = getOutputDirectory();

        if (path == null) {
            showHistoryDialog(progressListener);
            return;
        }

        File outputFile = new File(path, strings[3]);
        if (!outputFile.exists()) {
            showHistoryDialog(progressListener);
            return;
        }

        long outputTimestamp = outputFile.lastModified();
        Iterator i = getFiles(FLAG_SOURCE_FILES).iterator();

        while (i.hasNext()) {
            File classFile = (File) i.next();

            if (classFile.lastModified() <= outputTimestamp)
                continue;

            int answer = DialogUtil.showOptions(
                    parent, strings[4],
                    strings[2],
                    strings[1],
                    strings[5]).getSelectedIndex();

            if (answer == 1)
                showHistoryDialog(progressListener);
            else
                break;

            return;
        }

        UrlWindowOpener.openFile(outputFile, true, parent);
    }

    // Run the make command of option 43 in rootFile, watching its
    // output file.
    public void buildInDirectory(File rootFile, String openCommand, JDialog parent,
            Activatable progressListener,
            boolean checkSources) {
        if (!ExecutionController.confirmSwitch(0,
                parent, null, strings[151], false))
            return;

        if (options.getLocalStringAt(43, 3).length() == 0) {
            DialogUtil.showWarning(parent, strings[145]);
            return;
        }

        if (Environment.getWorkDir() == null) {
            DialogUtil.showWarning(parent, strings[141]);
            return;
        }

        String pathName = rootFile.getAbsolutePath();

        if (!rootFile.exists()) {
            if (!FileSync.makeDirectories(rootFile)) {
                DialogUtil.showWarning(
                        parent,
                        strings[143] + pathName
                                        + strings[58]);
                return;
            }
        } else if (!SafeFiles.isRealDirectory(rootFile)) {
            DialogUtil.showWarning(
                    parent,
                    strings[144] + pathName
                                    + strings[149]);
            return;
        }

        File oldFile = new File(rootFile, strings[129]);

        boolean error = !oldFile.delete() && oldFile.exists();

        if (error)
            DialogUtil.showError(
                    parent, strings[153] + oldFile
                                    + strings[142]
                                    + strings[150]
                                    + strings[148]
                                    + strings[146]);

        File outputFile = new File(rootFile, strings[3]);
        long oldTimestamp = -1;

        if (outputFile.exists())
            oldTimestamp = outputFile.lastModified();

        FileUpdateChecker watcher = new FileUpdateChecker(outputFile, oldTimestamp,
                parent, parent, null);

        runMake(parent, strings[147],
                strings[152], 43,
                pathName, watcher, openCommand, progressListener,
                checkSources);
    }

    // Run the make command of option 10.
    //
    public void startBuild(Component owner,
            Activatable progressListener,
            Acceptor callback) {
        if (!ExecutionController.confirmSwitch(0,
                owner, null, strings[140], false))
            return;

        if (options.getLocalStringAt(10, 3).length() == 0) {
            DialogUtil.showWarning(owner, strings[139]);

            return;
        }

        CompletionChainListener checker = new CompletionChainListener(this, callback);

        runMake(owner, strings[140],
                strings[138], 10,
                null, checker, null, progressListener, false);
    }

    // Run the make command of the given option with the project's source
    // files listed in a temporary file. Errors are shown in dialogs,
    // using owner as the parent where possible.
    //
    public void runMake(Component owner, String action, String phase,
            int optionInfo, String destLabel, Acceptor sourceChecker,
            String openCommand, Activatable progressListener,
            boolean checkSources) {
        if (!options.isLocalOverride(3)) {
            DialogUtil
                    .showWarning(MainFrame.getInstance(),
                            strings[104]
                                            + getShortName()
                                            + strings[99]
                                            + options.getLocalString(52)
                                            + strings[108]
                                            + strings[93]);

            return;
        }

        String workingDirName = null;
        String vm = null;
        String vmArgs = null;
        String apps = null;

        String externalBuildCommand = options.getLocalStringAt(optionInfo, 3);

        if (optionInfo == 43) {
            workingDirName = options.getLocalStringAt(46, 3);
            vm = options.getLocalStringAt(47, 3);
            vmArgs = options.getLocalStringAt(45, 3);
            apps = options.getLocalStringAt(44, 3);
        } else if (optionInfo == 10) {
            workingDirName = options.getLocalStringAt(13, 3);
            vm = options.getLocalStringAt(14, 3);
            vmArgs = options.getLocalStringAt(12, 3);
            apps = options.getLocalStringAt(11, 3);
        }

        String libraries = options.getLocalStringAt(50, 3);
        String resources = options.getLocalStringAt(51, 3);
        String compiler = options.getLocalStringAt(54, 3);

        Set checkList = getFiles(FLAG_SOURCE_FILES
                | (checkSources ? FLAG_TEST_FILES : 0));
        Set sourcePaths = new HashSet();
        StringBuilder sources = new StringBuilder();

        File overridePaths = getConfiguredDirectory(93);
        if (overridePaths != null)
            sourcePaths.add(overridePaths.getAbsolutePath());
        Charset charEncoding = null;
        boolean charEncodingWarningReported = false;

        clearBookmarkCaches();

        for (Iterator iter = checkList.iterator(); iter.hasNext();) {
            File file = (File) iter.next();

            // Make sure the file path can be written in the default
            // character set.

            String syntax = "" + StringUtil.quote(file.getAbsolutePath())
                                    + strings[100];
            char[] data = syntax.toCharArray();
            try {
                CharsetHelper.encode(data, 0, data.length,
                        Charset.defaultCharset());
            } catch (CodedException e) {
                DialogUtil
                        .showWarning(MainFrame.getInstance(),
                                strings[96]
                                                + file.getAbsolutePath()
                                                + strings[106]
                                                + strings[101]
                                                + Charset.defaultCharset()
                                                        .displayName()
                                                + strings[107]);
                return;
            }

            sources.append(syntax);

            // Note whether the files use different charsets, and collect
            // the source root of each file unless a source directory is set.

            if (overridePaths != null && charEncodingWarningReported)
                continue;

            Charset thisCharEncoding = DocumentFrame.getCharset(file);

            if (!charEncodingWarningReported) {
                if (charEncoding == null)
                    charEncoding = thisCharEncoding;
                else if (!charEncoding.equals(thisCharEncoding))
                    charEncodingWarningReported = true;
            }

            if (overridePaths != null)
                continue;

            String destFile = SourcePaths.readPackageName(file, thisCharEncoding);

            if (destFile != null)
                sourcePaths.add(destFile);
        }

        // Use the default charset if the files don't share one.

        if (charEncodingWarningReported || charEncoding == null)
            charEncoding = Settings.getDefaultCharset();

        if (sources.length() == 0) {
            DialogUtil
                    .showWarning(owner,
                            strings[92]);
            return;
        }

        StringBuilder sourcePathsSB = new StringBuilder(strings[97]);

        for (Iterator i = sourcePaths.iterator(); i.hasNext();) {
            String sourcePathEntry = (String) i.next();

            sourcePathsSB.append(sourcePathEntry);
            sourcePathsSB.append(File.pathSeparator);
        }

        compiler = compiler + sourcePathsSB;

        File tempFile = null;
        try {
            tempFile = File.createTempFile(
                    getBaseName() + strings[95],
                    strings[103]);
            tempFile.deleteOnExit();
        } catch (IOException e) {
            DialogUtil.showWarning(owner, strings[94]
                            + e.getMessage());
            return;
        }

        String result = FileUtils.writeText(tempFile,
                Charset.defaultCharset(), false, sources.toString());

        if (result != null) {
            DialogUtil.showError(owner, strings[105]
                    + result);
            FileUtils.deleteOrWarn(tempFile,
                    strings[102]);
            return;
        }

        if (openCommand != null && openCommand.length() > 0)
            workingDirName += " " + openCommand;

        FileCleanupTask checker = new FileCleanupTask(tempFile,
                strings[98], sourceChecker);
        String sourcesFileName = tempFile.getAbsolutePath();

        String destBinary = options.getLocalizedString(89);
        String destDoc = options.getLocalizedString(90);

        int flags = ModeTable.isFlagged(options.getSelectedIndex())
                ? 256
                : 0;

        ExecutionController.getLocal().startExecution(externalBuildCommand, action, phase,
                null, destBinary, destDoc, workingDirName, vm,
                sourcesFileName, sourcesFileName, MainFrame.getInstance(), apps,
                "", "", "", destLabel, vmArgs, libraries, resources, compiler,
                flags | 2, checker,
                null, optionInfo, progressListener, null, charEncoding,
                this, null);
    }

    public Set getOutputFiles() {
        HashSet classFiles = new HashSet();
        File outputDir = getOutputDirectory();

        if (outputDir == null)
            return classFiles;

        FileUtils.collectFiles(outputDir, classFiles);

        return classFiles;
    }

    @Override
    public String toString() {
        return getProjectPath();
    }

    public Settings getOptions() {
        return options;
    }

    /***** File chooser Display Routines *****/

    // Display the dialog for adding files to the project.
    //
    public void showFileChooser(Component parent) {
        if (fileChooser == null) {
            fileChooser = new RadioChoicePanel(parent);

            fileChooser.setFileSelectionMode(2);
            fileChooser.setFileFilter(FileTypeFilter
                    .of(-2));
            fileChooser.prepare();
            fileChooser.setApproveButtonText(
                    strings[7]);
            fileChooser.setMultiSelectionEnabled(true);
            File current = SelectedFileHolder.getFile();
            fileChooser.setCurrentDirectory(current);

            ActionTriggerListener listener = new ActionTriggerListener(this);
            fileChooser.addActionListener(listener);
        }

        fileChooser.getDialog().setTitle(
                strings[6]
                        + projectPath);
        fileChooser.show(true);
    }

    // Add the files selected in the file chooser and show the result.
    //
    final void addChosenFiles() {
        String newPackagesValue = processFiles(
                fileChooser.getSelectedFiles(),
                fileChooser.isSelected(),
                fileChooser.getValue(), null,
                fileChooser);

        if (newPackagesValue != null)
            fileChooser.showMessage(newPackagesValue);
    }

    // Add files to the project, first moving or copying them into the
    // project directories if format asks for it, which may display
    // dialogs. Returns a message describing the result.
    //
    private String processFiles(File[] files, boolean copy,
            String format, FileKind which, Component parent) {
        File[] originalFiles = files;
        files = (File[]) files.clone();
        boolean projectChanged = false;
        String noFilesMessage = strings[81];

        if (format.equals(strings[25])
                || format
                        .equals(strings[74])) {
            File destDir = null;

            if (which == FileKind.TEST) {
                destDir = getProjectDirectory(97);
                if (destDir == null) {
                    DialogUtil.showWarning(parent,
                            strings[80]);
                    return noFilesMessage;
                }
            } else {
                destDir = getProjectDirectory(92);
                if (destDir == null) {
                    DialogUtil.showWarning(parent,
                            strings[51]);
                    return noFilesMessage;
                }
            }

            DocumentFrame[] views = null;

            if (format
                    .equals(strings[74])) {
                int modified = 0;
                int index = 0;
                views = new DocumentFrame[files.length];

                for (int i = 0; i < files.length; i++) {
                    views[i] = DocumentFrame.open(files[i]);

                    if (views[i] != null && views[i].isModified()) {
                        modified++;
                        index = i;
                    }
                }

                if (modified > 0) {
                    String warning;

                    if (modified == 1)
                        warning = strings[38]
                                + files[index].getAbsolutePath()
                                + strings[75];
                    else
                        warning = strings[63];

                    if (!DialogUtil.confirm(parent, warning))
                        return noFilesMessage;
                }
            }

            Set failPaths = new HashSet();

            for (int i = 0; i < files.length; i++) {
                String name = files[i].getName();
                File finalDir = destDir;

                if (name.endsWith(strings[8])) {
                    Charset charEncoding = DocumentFrame.getCharset(files[i]);

                    String found = SourcePaths.readCached(files[i],
                            charEncoding);

                    if (failPaths.contains(found)) {
                        // This package failed, so skip this file.

                        files[i] = null;
                        continue;
                    }

                    if (found != null && found.length() > 0) {
                        finalDir = new File(finalDir, found.replace('.', File.separatorChar));

                        if (!finalDir.exists()) {
                            if (!FileSync.makeDirectories(finalDir)) {
                                String fdMsg = strings[53]
                                                + finalDir.getAbsolutePath()
                                                + strings[58];
                                String option;

                                if (files.length == 1) {
                                    DialogUtil.showWarning(parent, fdMsg);
                                    return noFilesMessage;
                                } else if (i == files.length - 1)
                                    option = DialogUtil.showOptions(
                                            parent, fdMsg,
                                            strings[73],
                                            strings[69],
                                            strings[70]).getSelection();
                                else
                                    option = DialogUtil.showOptions(
                                            parent,
                                            strings[53] + finalDir.getAbsolutePath()
                                                            + strings[58],
                                            strings[73],
                                            strings[76],
                                            strings[70]).getSelection();

                                if (option.equals(strings[29]))
                                    return noFilesMessage;

                                files[i] = null;

                                if (option.equals(strings[65]))
                                    failPaths.add(found);

                                continue;
                            } else
                                FileEventDispatcher.fireClosed(finalDir);
                        }
                    }
                }

                File finalFile = new File(finalDir, name);

                if (!files[i].equals(finalFile)) {
                    if (finalFile.exists()) {
                        String overwriteError = strings[38]
                                + finalFile.getAbsolutePath()
                                + strings[78];
                        String option;

                        if (files.length == 1)
                            option = DialogUtil
                                    .showOptions(parent,
                                            overwriteError,
                                            strings[77],
                                            strings[84], strings[57])
                                    .getSelection();
                        else
                            option = DialogUtil
                                    .showOptions(parent,
                                            overwriteError,
                                            strings[77],
                                            strings[64], strings[57])
                                    .getSelection();

                        if (option.equals(strings[29]))
                            return noFilesMessage;
                        if (option
                                .equals(strings[70])) {
                            files[i] = null;
                            continue;
                        }
                    }

                    String hasLinkError = FileSync.syncFile(files[i],
                            finalFile, format.equals(strings[74]));
                    if (hasLinkError != null) {
                        boolean linkError = hasLinkError.startsWith("");
                        String outsideDirError;
                        String message = "";

                        if (linkError)
                            hasLinkError = hasLinkError.substring(1);

                        outsideDirError = (format
                                .equals(strings[74])) ? strings[55]
                                : strings[54];

                        message += strings[68] + outsideDirError
                                        + strings[82]
                                        + files[i].getAbsolutePath()
                                        + strings[49]
                                        + finalFile.getAbsolutePath()
                                        + strings[52] + hasLinkError;

                        if (files.length == 1 && !linkError) {
                            DialogUtil.showWarning(parent, message);
                            return noFilesMessage;
                        }

                        String option;

                        if (linkError)
                            option = DialogUtil.showOptions(parent, message,
                                    strings[67], strings[72] + ((files.length == 1) ? ""
                                            : strings[50])
                                                    + strings[29],
                                    strings[59]).getSelection();
                        else
                            option = DialogUtil.showOptions(parent, message,
                                    strings[73],
                                    ((files.length == 1) ? ""
                                            : strings[50])
                                                    + strings[29],
                                    strings[70]).getSelection();

                        if (option.equals(strings[29]))
                            return noFilesMessage;
                        if (option
                                .equals(strings[70])) {
                            files[i] = null;
                            continue;
                        }
                    }

                    files[i] = finalFile;
                }
            }

            if (views != null)
                for (int i = 0; i < files.length; i++) {
                    if (files[i] == null || views[i] == null)
                        continue;

                    // Rename the associated Bookmark object.

                    views[i].renameTo(files[i]);
                }
        }

        int imported = 0;
        int updated = 0;
        int moved = 0;
        File reported = null;
        File updatedReported = null;
        List movedFromSources = new ArrayList();
        List movedFromTests = new ArrayList();

        for (int i = 0; i < files.length; i++) {
            if (files[i] == null)
                continue;

            Set sourceSet = (which == FileKind.TEST) ? testFiles
                    : sourceFiles;
            Set otherSet = (which == FileKind.TEST) ? sourceFiles
                    : testFiles;
            boolean alreadyExists = sourceSet.contains(files[i]);

            boolean added = addFile(files[i], which, copy);

            if (alreadyExists) {
                if (updatedReported == null)
                    updatedReported = files[i];

                updated++;
            } else if (added) {
                if (reported == null)
                    reported = files[i];

                if (otherSet.contains(originalFiles[i])) {
                    removeFile(originalFiles[i], which != FileKind.TEST);
                    moved++;

                    if (which == FileKind.TEST)
                        movedFromSources.add(files[i]);
                    else
                        movedFromTests.add(files[i]);
                } else
                    imported++;
            }

            projectChanged |= added;
        }

        if (projectChanged) {
            notifyFilesRemoved(movedFromSources, movedFromTests);
            save();
            MainFrame.getInstance().projectChanged(this);
        }

        String updateMess = "";

        if (updated == 1)
            updateMess = strings[61]
                            + updatedReported.getName() + strings[56];
        else if (updated > 0)
            updateMess = " " + updated + strings[66];

        String movedMess = "";

        if (moved > 0)
            movedMess = " "
                    + moved + ((moved == 1) ? strings[60]
                            : strings[83])
                    + strings[62];

        if (imported == 1)
            return strings[71]
                    + reported.getName() + strings[58] + updateMess
                    + movedMess;

        return String.valueOf(imported)
                + strings[79] + updateMess + movedMess;
    }

    public void showProperties(Component parent) {
        RenameDialog.show(parent, this);
    }

    public void openEditor(int options, String title,
            int screenNumber) {
        createEditor(options, title, screenNumber, title == null);
    }

    public void editorClosing() {
        pendingEditorState = StringListCodec.encodeState(editor.toGmlString());
        editor.setActive(false);
        editor.releaseView();
        editor = null;
    }

    public void editorClosed() {
        if (editor != null)
            editor.applyState2(false);

        MainFrame.getInstance().refreshProject(this);
    }

    public void editorShown() {
    }

    public void editorDisposed(int screens, String from, String newPrefs) {
        if (editor != null)
            editor.applyState2(false);

        MainFrame.getInstance().refreshProject(this);
    }

    // Return true if option 52 contains the marker text.
    //
    public boolean hasClassesOption() {
        String setting = options.getLocalStringAt(52, 3);

        return setting.indexOf(strings[126]) >= 0;
    }

    // Return true if the class index lists entry 3 for any source file.
    //
    public boolean hasMarkedSourceFile() {
        Integer index = 3;

        for (Iterator i = sourceFiles.iterator(); i.hasNext();) {
            File file = (File) i.next();

            List indices = ResourceIndexCache.getWordListForFile((RelativeFile) file);

            if (indices != null && indices.contains(index))
                return true;
        }

        return false;
    }

    public void showOutputDialog() {
        List out = getOutputListFiles();
        if (out.size() == 0) {
            DialogUtil.showWarning(MainFrame.getInstance(), strings[91]);
            return;
        }

        if (outputDialog == null) {
            String projectName = getBaseName();
            outputDialog = new ConfigDialog2(MainFrame.getInstance(), projectName, this);

            outputDialog.restoreState(pendingOutput);
            pendingOutput = null;

            outputDialog.setTitle(
                    strings[90] + projectPath);
        }

        outputDialog.syncEntries(out);
        outputDialog.setVisible(true);
    }

    // Remove the class files created for the project.
    // Return the number of files that could be successfully deleted.
    //
    public int cleanFiles() {
        Set selectedFiles = getFiles(FLAG_SOURCE_FILES);

        // Accumulate all of the class files.
        Object[] classFiles = new Object[2];

        List files = new ArrayList(selectedFiles);
        Collections.sort(files);

        List classes = new ArrayList((selectedFiles.size()));

        for (int i = 0; i < files.size(); i++)
            collectFiles((File) files.get(i), false, false, classes,
                    classFiles, this);

        if (hasClassesOption())
            for (int i = 0; i < files.size(); i++)
                collectFiles((File) files.get(i), true, false, classes,
                        classFiles, this);

        int count = 0;

        for (int i = 0; i < classes.size(); i++) {
            File file = (File) classes.get(i);

            if (file.delete()) {
                count++;
                FileEventDispatcher.fireClosed(file);
            }
        }

        if (!hasClassesOption()) {
            updateEditor(false, false, false, false);

            return count;
        }

        // Also delete the generated files in directory 98.
        //
        if (projectFile.getParentFile() == null)
            return count;

        String projectName = getBaseName();
        File resultsDir = getProjectDirectory(98);
        if (resultsDir != null) {
            File dataFile = new File(resultsDir, projectName + strings[47]);

            if (dataFile.delete()) {
                count++;
                FileEventDispatcher.fireClosed(dataFile);
            }

            dataFile = new File(resultsDir, projectName + strings[125]);
            if (dataFile.delete()) {
                count++;
                FileEventDispatcher.fireClosed(dataFile);
            }
        }

        updateEditor(false, false, false, false);

        return count;
    }

    public String getBaseName() {
        String projectName = projectFile.getName();

        if (projectName.endsWith(fileExtension))
            projectName = projectName.substring(0, projectName.length()
                    - fileExtension.length());

        return projectName;
    }

    // Get the class files of the project for the output dialog.
    //
    private List getOutputListFiles() {
        List buildFilesOfInterest = new ArrayList();
        buildFilesOfInterest.add(strings[154]);

        return ConstantPool.filter(getClassFiles(),
                buildFilesOfInterest);
    }

    public void runFilter(ConfigDialog2 dJList) {
        save();

        if (!ExecutionController.confirmSwitch(0,
                dJList, null, strings[122], true))
            return;

        String errorMess = null;
        File baseDir = projectFile.getParentFile();

        if (baseDir == null) {
            DialogUtil.showWarning(dJList, strings[117]);
            return;
        }

        String data = dJList.exportBasic();
        if (data == null)
            return;

        String projectName = getBaseName();
        File inputFile = new File(baseDir, projectName
                        + strings[113]);
        errorMess = FileUtils.writeText(inputFile, CharsetHelper.getCharsetD(), false,
                data);

        if (errorMess != null) {
            DialogUtil.showWarning(
                    dJList, strings[120] + errorMess);

            return;
        }

        boolean blockingBuild = dJList.isCheckBoxChecked();

        FileInfo3 info = new FileInfo3();
        info.sourceFile = baseDir;
        info.name = projectName;
        info.owner = dJList;
        info.targetFile = getProjectDirectory(98);
        info.directory = new File(info.targetFile, projectName + strings[47]);

        for (int cycle = 0; cycle < 16 && info.directory.exists(); cycle++) {
            if (info.directory.delete())
                break;

            ThreadUtil.sleep(250);
        }

        if (info.directory.exists()) {
            DialogUtil
                    .showWarning(dJList,
                            strings[114]
                                            + info.directory.getAbsolutePath()
                                            + strings[118]
                                            + strings[110]);

            return;
        }

        Acceptor checker;
        String[] fileArgs = new String[(blockingBuild) ? 7 : 8];
        int index = 0;

        fileArgs[index++] = strings[115];
        fileArgs[index++] = strings[111];
        fileArgs[index++] = info.directory.getAbsolutePath();
        fileArgs[index++] = inputFile.getAbsolutePath();
        if (!blockingBuild) {
            String extras = options
                    .getString(96);
            fileArgs[index++] = extras;
        }
        fileArgs[index++] = strings[121];

        String tempFile = options.getString(94);
        fileArgs[index++] = tempFile;
        fileArgs[index++] = "";

        StringBuilder command = new StringBuilder();
        for (int i = 0; i < fileArgs.length; i++) {
            String space = (i > 0) ? strings[112] : "";
            String arg = fileArgs[i];

            command.append((space + arg + ""));
        }

        String destDir = "";
        info.title = options.getLocalStringAt(54, 3);
        info.author = options.getLocalizedString(89);
        info.description = options.getLocalizedString(90);
        info.size = info.directory.lastModified();

        if (blockingBuild)
            checker = new FileChangeListener(this, info);
        else
            checker = new FileChangeChecker(info);

        ExecutionController.getLocal().startExecution(command.toString(), strings[116],
                strings[119], null, info.author, info.description, "", "", "", "", dJList,
                baseDir.getAbsolutePath(), "", "", "", "", destDir, "", "", info.title,
                1024, checker, null, 10, null, null,
                Charset.defaultCharset(), this, null);
    }

    // Get the class files built from the project's source files.
    //
    public List getClassFiles() {
        List buildFiles = new ArrayList();
        Object[] classFiles = new Object[2];

        List files = new ArrayList(getSourceFiles());
        Collections.sort(files);

        for (int i = 0; i < files.size(); i++) {
            File file = (File) files.get(i);
            String name = file.getName();

            if (SafeFiles.isRealDirectory(file)) {
                File[] children = file.listFiles();

                if (children != null)
                    for (int k = 0; k < children.length; k++) {
                        if (SafeFiles.isRealDirectory(children[k]))
                            continue;

                        name = children[k].getName();

                        if (name.endsWith(strings[9]))
                            buildFiles.add(children[k]);
                    }
            } else if (name.endsWith(strings[8]))
                collectFiles(file, false, false, buildFiles, classFiles, this);
            else if (name.endsWith(strings[9])
                    || name.endsWith(strings[47]))
                buildFiles.add(file);
        }
        return buildFiles;
    }

    // Return the project directory of the given option, relative to the
    // directory of the project file. If the option is empty, that
    // directory itself is returned.
    //
    public File getProjectDirectory(int index) {
        if (projectFile == null)
            return null;

        File projectDir = projectFile.getParentFile();
        String dirName = options.getString(index);
        if (dirName.length() == 0)
            return projectDir;

        return new File(projectDir, dirName);
    }

    // Like getProjectDirectory(), but returns null if the option is empty.
    //
    public File getConfiguredDirectory(int index) {
        String dirName = options.getString(index);
        if (dirName.length() == 0)
            return null;

        if (projectFile == null)
            return null;

        File projectDir = projectFile.getParentFile();
        return new File(projectDir, dirName);
    }

    /***** Tool Output Set and Retrieve Methods *****/

    public void setToolState(String id, File file, ToolState state) {
        if (!sourceFiles.contains(file) && !testFiles.contains(file))
            return;

        Map updatedFiles = (Map) toolStates.get(id);
        if (updatedFiles == null) {
            updatedFiles = new HashMap();
            toolStates.put(id, updatedFiles);
        }

        if (state == null)
            updatedFiles.remove(file);
        else
            updatedFiles.put(file, state);
    }

    private void removeToolData(File file) {
        for (Iterator i = toolStates.values().iterator(); i.hasNext();) {
            Map updatedFiles = (Map) i.next();

            updatedFiles.remove(file);
        }

        for (Iterator i = toolIcons.values().iterator(); i.hasNext();) {
            Map updatedFiles = (Map) i.next();

            updatedFiles.remove(file);
        }
    }

    public void updateToolIcons() {
        // Remove obsolete data.

        Set obsoleteToolIds = new HashSet();
        Iterator i;

        for (i = toolIcons.keySet().iterator(); i.hasNext();) {
            String id = (String) i.next();

            if (!toolStates.containsKey(id))
                obsoleteToolIds.add(id);
        }

        for (i = obsoleteToolIds.iterator(); i.hasNext();) {
            String id = (String) i.next();

            toolIcons.remove(id);
        }

        for (i = toolStates.keySet().iterator(); i.hasNext();) {
            String id = (String) i.next();
            Tool tool = MainFrame.getInstance().getToolRegistry().getToolById(id);

            // Skip tools that are not installed.

            if (tool == null)
                continue;

            Map updatedFiles = (Map) toolStates.get(id);

            if (updatedFiles == null) {
                toolIcons.remove(id);
                continue;
            }

            Map icons = (Map) toolIcons.get(id);

            if (icons == null) {
                icons = new HashMap();
                toolIcons.put(id, icons);
            } else
                icons.clear();

            // Compute the icons of the files with states. If any of them
            // has an icon, also fill in the icons of the other files in
            // the same group (source files or test files).

            boolean sourceFileReuse = false;
            boolean testFileReuse = false;
            Iterator j;

            for (j = updatedFiles.keySet().iterator(); j.hasNext();) {
                File file = (File) j.next();

                ResizableIcon stateIcon = tool.getStateIcon(this, file,
                        false);
                icons.put(file, stateIcon);

                if (stateIcon != null) {
                    if (testFiles.contains(file))
                        testFileReuse = true;
                    else
                        sourceFileReuse = true;
                }
            }

            if (sourceFileReuse)
                for (j = sourceFiles.iterator(); j.hasNext();) {
                    RelativeFile file = (RelativeFile) j.next();

                    if (icons.get(file) == null)
                        icons.put(file, tool.getStateIcon(
                                this, file, true));
                }

            if (testFileReuse)
                for (j = testFiles.iterator(); j.hasNext();) {
                    RelativeFile file = (RelativeFile) j.next();

                    if (icons.get(file) == null)
                        icons.put(file, tool.getStateIcon(
                                this, file, true));
                }
        }
    }

    public ToolState getToolState(String id, File file) {
        Map updatedFiles = (Map) toolStates.get(id);
        if (updatedFiles == null)
            return null;

        return (ToolState) updatedFiles.get(file);
    }

    public ResizableIcon getToolIcon(String id, File file) {
        Map icons = (Map) toolIcons.get(id);
        if (icons == null)
            return null;

        return (ResizableIcon) icons.get(file);
    }

    public Project getSettings() {
        return this;
    }

    // Write the tool states: one line per tool, with the tool id followed
    // by file and state pairs, all tab separated.
    //
    private String encodeToolStates() {
        Map fileMap = new HashMap();

        for (Iterator i = sourceFiles.iterator(); i.hasNext();) {
            RelativeFile file = (RelativeFile) i.next();

            fileMap.put(file, file);
        }

        for (Iterator i = testFiles.iterator(); i.hasNext();) {
            RelativeFile file = (RelativeFile) i.next();

            fileMap.put(file, file);
        }

        StringBuilder data = new StringBuilder();

        for (Iterator i = toolStates.keySet().iterator(); i.hasNext();) {
            String id = (String) i.next();

            data.append(StringListCodec.encode(id, true));
            data.append('\t');

            Map updatedFiles = (Map) toolStates.get(id);
            Iterator j = updatedFiles.entrySet().iterator();

            while (j.hasNext()) {
                Map.Entry entry = (Map.Entry) j.next();
                File file = (File) entry.getKey();
                RelativeFile keyFile = (RelativeFile) fileMap
                        .get(file);

                if (keyFile == null)
                    continue;

                data.append(StringListCodec.encode(keyFile.getEncodedPath(), true));
                data.append('\t');

                ToolState state = (ToolState) entry.getValue();

                data.append(StringListCodec.encode(state.toData(file), true));
                data.append('\t');
            }

            data.append('\n');
        }

        return data.toString();
    }

    // Read the tool states written by encodeToolStates().
    //
    private void decodeToolStates(String toolState, File projectFile) {
        toolStates.clear();

        int start = 0;
        int next;

        while ((next = toolState.indexOf('\n', start)) > 0) {
            int start0 = 0;
            Map iconMap = new HashMap();
            RelativeFile file = null;
            Tool tool = null;
            int fieldStart = start;
            int tab;

            while ((tab = toolState.indexOf('\t', fieldStart)) > 0
                    && tab < next) {
                String str = StringListCodec.decode(toolState, fieldStart, tab);

                if (start0 == 0) {
                    toolStates.put(str, iconMap);

                    tool = MainFrame.getInstance().getToolRegistry().getToolById(str);

                    if (tool == null)
                        break;
                } else if (start0 == 1) {
                    if (projectFile != null)
                        file = RelativeFile.parseRelative(str, projectFile);
                    else
                        file = new RelativeFile(str);
                } else {
                    ToolState state = tool.createState();
                    if (state != null && state.initFromData(str, file))
                        iconMap.put(file, state);
                }

                // After the tool id, fields alternate between file and state.

                if (++start0 > 2)
                    start0 = 1;

                fieldStart = tab + 1;
            }

            start = next + 1;
        }
    }

    // Remove tool information for the specified tool
    // being removed from the system.
    //
    public void removeTool(Tool toolToRemove) {
        toolStates.remove(toolToRemove.getDataId());
    }

    // Reload tool states in case of a change to the list of files.
    //
    private void reloadToolStates() {
        decodeToolStates(encodeToolStates(), projectFile);
        updateToolIcons();
    }

    // Returns false if directory 92 differs from both directory 93 and
    // directory 97.
    public boolean hasSharedSourceDirectory() {
        File parentFile = getProjectDirectory(92);
        File subDir = getProjectDirectory(93);

        if (parentFile != null && subDir != null
                && !parentFile.equals(subDir)) {
            File testDir = getProjectDirectory(97);

            if (testDir != null && !parentFile.equals(testDir))
                return false;

            return true;
        }

        return true;
    }

    // Remove those of the specified files that are in the project.
    //
    public void removeFiles(Collection incomingFiles) {
        Set incomingOne = new HashSet(sourceFiles);
        Set incomingTwo = new HashSet(testFiles);

        incomingOne.retainAll(incomingFiles);
        incomingTwo.retainAll(incomingFiles);

        removeSourceAndTestFiles(incomingOne, incomingTwo);
    }

    // Remove specified source files and test files and any associated tool
    // settings, then save the project.
    //
    public void removeSourceAndTestFiles(Collection sources,
            Collection tests) {
        if (sources != null)
            for (Iterator iter = sources.iterator(); iter.hasNext();) {
                File oldFile = (File) iter.next();

                removeFile(oldFile, false);
            }

        if (tests != null)
            for (Iterator iter = tests.iterator(); iter.hasNext();) {
                File oldTestFile = (File) iter.next();

                removeFile(oldTestFile, true);
            }

        notifyFilesRemoved(sources, tests);

        save();
    }

    // Remove the tool data of the removed files and tell the tools
    // about them.
    //
    private void notifyFilesRemoved(Collection incomingOne,
            Collection incomingTwo) {
        if (incomingOne != null)
            for (Iterator iter = incomingOne.iterator(); iter.hasNext();) {
                File toRemove = (File) iter.next();

                removeToolData(toRemove);
            }

        if (incomingTwo != null)
            for (Iterator iter = incomingTwo.iterator(); iter.hasNext();) {
                File toRemove = (File) iter.next();

                removeToolData(toRemove);
            }

        MainFrame mainWindow = MainFrame.getInstance();
        List tools = mainWindow.getToolRegistry().getTools();

        if (tools.size() == 0)
            return;

        ProjectActionContext context = mainWindow.createContext(null, this, mainWindow);

        for (Iterator iter = tools.iterator(); iter.hasNext();) {
            Tool tool = (Tool) iter.next();

            if (incomingOne != null)
                for (Iterator iter2 = incomingOne.iterator(); iter2.hasNext();) {
                    File toRemove = (File) iter2.next();

                    tool.fileRemoved(context, toRemove, false);
                }

            if (incomingTwo != null)
                for (Iterator iter2 = incomingTwo.iterator(); iter2.hasNext();) {
                    File toRemove = (File) iter2.next();

                    tool.fileRemoved(context, toRemove, true);
                }
        }

        MainFrame.getInstance().refreshNode(this);
    }

    // Produce string storing properties map.
    //
    private String encodeProperties() {
        StringBuilder data = new StringBuilder();
        Iterator i = properties.entrySet().iterator();

        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();

            data.append(StringListCodec.encode((String) entry.getKey(), true));
            data.append('\t');
            data.append(StringListCodec.encode((String) entry.getValue(), true));
            data.append('\n');
        }

        return data.toString();
    }

    // Set properties from string.
    //
    private void decodeProperties(String data) {
        properties.clear();
        int start = 0;
        int next;

        while ((next = data.indexOf('\n', start)) > 0) {
            int tab = data.indexOf('\t', start);

            if (tab > 0) {
                String key = StringListCodec.decode(data, start, tab);
                String value = StringListCodec.decode(data, tab + 1, next);

                properties.put(key, value);
            }

            start = next + 1;
        }
    }

    public void setProperty(String key, String value) {
        properties.put(key, value);
    }

    public String getProperty(String key) {
        return (String) properties.get(key);
    }

    // Expand option 55 into a file. Returns null if the option is empty
    // or can't be expanded.
    public File getExpandedFile() {
        String value = options.getLocalString(55);
        if (value == null || value.length() == 0)
            return null;

        Charset defaultCharset = Settings.getDefaultCharset();
        ToolDescriptor result = new ToolPathExpander(null, null, "", "",
                "", "", "", defaultCharset, this, "").expandRaw(value);

        if (result.veto != null)
            return null;

        return new File(result.result);
    }

    // Clear the cached data of the bookmarks of all project files.
    //
    public void clearBookmarkCaches() {
        Iterator i;

        for (i = sourceFiles.iterator(); i.hasNext();) {
            RelativeFile relativeFile = (RelativeFile) i.next();
            DocumentFrame bookmark = DocumentFrame.open(relativeFile);

            if (bookmark == null)
                continue;

            DocumentFrame.loadParseResult(relativeFile, null, true);
        }

        for (i = testFiles.iterator(); i.hasNext();) {
            RelativeFile relativeFile = (RelativeFile) i.next();
            DocumentFrame bookmark = DocumentFrame.open(relativeFile);

            if (bookmark == null)
                continue;

            DocumentFrame.loadParseResult(relativeFile, null, true);
        }
    }

    // Cast to Project and call compareProjects().
    public int compareTo(Object other) {
        return compareProjects((Project) other);
    }

    private static String[] strings;

    static {
        strings = new String[155];
        strings[0] = decodeChars(toCharArray(""));
        strings[1] = decodeChars(toCharArray(""));
        strings[2] = decodeChars(toCharArray(""));
        strings[3] = decodeChars(toCharArray(""));
        strings[4] = decodeChars(toCharArray(""));
        strings[5] = decodeChars(toCharArray(""));
        strings[6] = decodeChars(toCharArray(""));
        strings[7] = decodeChars(toCharArray(""));
        strings[8] = decodeChars(toCharArray(""));
        strings[9] = decodeChars(toCharArray(""));
        strings[10] = decodeChars(toCharArray(""));
        strings[11] = decodeChars(toCharArray(""));
        strings[12] = decodeChars(toCharArray(""));
        strings[13] = decodeChars(toCharArray(""));
        strings[14] = decodeChars(toCharArray(""));
        strings[15] = decodeChars(toCharArray(""));
        strings[16] = decodeChars(toCharArray(""));
        strings[17] = decodeChars(toCharArray(""));
        strings[18] = decodeChars(toCharArray(""));
        strings[19] = decodeChars(toCharArray(""));
        strings[20] = decodeChars(toCharArray(""));
        strings[21] = decodeChars(toCharArray(""));
        strings[22] = decodeChars(toCharArray(""));
        strings[23] = decodeChars(toCharArray(""));
        strings[24] = decodeChars(toCharArray(""));
        strings[25] = decodeChars(toCharArray(""));
        strings[26] = decodeChars(toCharArray(""));
        strings[27] = decodeChars(toCharArray(""));
        strings[28] = decodeChars(toCharArray(""));
        strings[29] = decodeChars(toCharArray(""));
        strings[30] = decodeChars(toCharArray(""));
        strings[31] = decodeChars(toCharArray(""));
        strings[32] = decodeChars(toCharArray(""));
        strings[33] = decodeChars(toCharArray(""));
        strings[34] = decodeChars(toCharArray(""));
        strings[35] = decodeChars(toCharArray(""));
        strings[36] = decodeChars(toCharArray(""));
        strings[37] = decodeChars(toCharArray(""));
        strings[38] = decodeChars(toCharArray(""));
        strings[39] = decodeChars(toCharArray(""));
        strings[40] = decodeChars(toCharArray(""));
        strings[41] = decodeChars(toCharArray(""));
        strings[42] = decodeChars(toCharArray(""));
        strings[43] = decodeChars(toCharArray(""));
        strings[44] = decodeChars(toCharArray(""));
        strings[45] = decodeChars(toCharArray(""));
        strings[46] = decodeChars(toCharArray(""));
        strings[47] = decodeChars(toCharArray(""));
        strings[48] = decodeChars(toCharArray(""));
        strings[49] = decodeChars(toCharArray(""));
        strings[50] = decodeChars(toCharArray(""));
        strings[51] = decodeChars(toCharArray(""));
        strings[52] = decodeChars(toCharArray(""));
        strings[53] = decodeChars(toCharArray(""));
        strings[54] = decodeChars(toCharArray(""));
        strings[55] = decodeChars(toCharArray(""));
        strings[56] = decodeChars(toCharArray(""));
        strings[57] = decodeChars(toCharArray(""));
        strings[58] = decodeChars(toCharArray(""));
        strings[59] = decodeChars(toCharArray(""));
        strings[60] = decodeChars(toCharArray(""));
        strings[61] = decodeChars(toCharArray(""));
        strings[62] = decodeChars(toCharArray(""));
        strings[63] = decodeChars(toCharArray(""));
        strings[64] = decodeChars(toCharArray(""));
        strings[65] = decodeChars(toCharArray(""));
        strings[66] = decodeChars(toCharArray(""));
        strings[67] = decodeChars(toCharArray(""));
        strings[68] = decodeChars(toCharArray(""));
        strings[69] = decodeChars(toCharArray(""));
        strings[70] = decodeChars(toCharArray(""));
        strings[71] = decodeChars(toCharArray(""));
        strings[72] = decodeChars(toCharArray(""));
        strings[73] = decodeChars(toCharArray(""));
        strings[74] = decodeChars(toCharArray(""));
        strings[75] = decodeChars(toCharArray(""));
        strings[76] = decodeChars(toCharArray(""));
        strings[77] = decodeChars(toCharArray(""));
        strings[78] = decodeChars(toCharArray(""));
        strings[79] = decodeChars(toCharArray(""));
        strings[80] = decodeChars(toCharArray(""));
        strings[81] = decodeChars(toCharArray(""));
        strings[82] = decodeChars(toCharArray(""));
        strings[83] = decodeChars(toCharArray(""));
        strings[84] = decodeChars(toCharArray(""));
        strings[85] = decodeChars(toCharArray(""));
        strings[86] = decodeChars(toCharArray(""));
        strings[87] = decodeChars(toCharArray(""));
        strings[88] = decodeChars(toCharArray(""));
        strings[89] = decodeChars(toCharArray(""));
        strings[90] = decodeChars(toCharArray(""));
        strings[91] = decodeChars(toCharArray(""));
        strings[92] = decodeChars(toCharArray(""));
        strings[93] = decodeChars(toCharArray(""));
        strings[94] = decodeChars(toCharArray(""));
        strings[95] = decodeChars(toCharArray(""));
        strings[96] = decodeChars(toCharArray(""));
        strings[97] = decodeChars(toCharArray(""));
        strings[98] = decodeChars(toCharArray(""));
        strings[99] = decodeChars(toCharArray(""));
        strings[100] = decodeChars(toCharArray(""));
        strings[101] = decodeChars(toCharArray(""));
        strings[102] = decodeChars(toCharArray(""));
        strings[103] = decodeChars(toCharArray(""));
        strings[104] = decodeChars(toCharArray(""));
        strings[105] = decodeChars(toCharArray(""));
        strings[106] = decodeChars(toCharArray(""));
        strings[107] = decodeChars(toCharArray(""));
        strings[108] = decodeChars(toCharArray(""));
        strings[109] = decodeChars(toCharArray(""));
        strings[110] = decodeChars(toCharArray(""));
        strings[111] = decodeChars(toCharArray(""));
        strings[112] = decodeChars(toCharArray(""));
        strings[113] = decodeChars(toCharArray(""));
        strings[114] = decodeChars(toCharArray(""));
        strings[115] = decodeChars(toCharArray(""));
        strings[116] = decodeChars(toCharArray(""));
        strings[117] = decodeChars(toCharArray(""));
        strings[118] = decodeChars(toCharArray(""));
        strings[119] = decodeChars(toCharArray(""));
        strings[120] = decodeChars(toCharArray(""));
        strings[121] = decodeChars(toCharArray(""));
        strings[122] = decodeChars(toCharArray(""));
        strings[123] = decodeChars(toCharArray(""));
        strings[124] = decodeChars(toCharArray(""));
        strings[125] = decodeChars(toCharArray(""));
        strings[126] = decodeChars(toCharArray(""));
        strings[127] = decodeChars(toCharArray(""));
        strings[128] = decodeChars(toCharArray(""));
        strings[129] = decodeChars(toCharArray(""));
        strings[130] = decodeChars(toCharArray(""));
        strings[131] = decodeChars(toCharArray(""));
        strings[132] = decodeChars(toCharArray(""));
        strings[133] = decodeChars(toCharArray(""));
        strings[134] = decodeChars(toCharArray(""));
        strings[135] = decodeChars(toCharArray(""));
        strings[136] = decodeChars(toCharArray(""));
        strings[137] = decodeChars(toCharArray(""));
        strings[138] = decodeChars(toCharArray(""));
        strings[139] = decodeChars(toCharArray(""));
        strings[140] = decodeChars(toCharArray(""));
        strings[141] = decodeChars(toCharArray(""));
        strings[142] = decodeChars(toCharArray(""));
        strings[143] = decodeChars(toCharArray(""));
        strings[144] = decodeChars(toCharArray(""));
        strings[145] = decodeChars(toCharArray(""));
        strings[146] = decodeChars(toCharArray(""));
        strings[147] = decodeChars(toCharArray(""));
        strings[148] = decodeChars(toCharArray(""));
        strings[149] = decodeChars(toCharArray(""));
        strings[150] = decodeChars(toCharArray(""));
        strings[151] = decodeChars(toCharArray(""));
        strings[152] = decodeChars(toCharArray(""));
        strings[153] = decodeChars(toCharArray(""));
        strings[154] = decodeChars(toCharArray(""));
    }

    // Undo the extra masking applied to single-character strings.
    private static char[] toCharArray(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x1e;
        }
        return chars;
    }

    // Unmask a stored string with a repeating five-character key.
    private static String decodeChars(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 99;
                    break;
                case 1:
                    key = 104;
                    break;
                case 2:
                    key = 64;
                    break;
                case 3:
                    key = 75;
                    break;
                default:
                    key = 30;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
