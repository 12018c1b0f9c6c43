package unnamed;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import solsavo.FileData;
import solsavo.Tool;
import solsavo.tool.Conditions;

public final class MainFrame extends JFrame implements ProjectListener2 {

	static MainFrame instance;

	private static UIManager.LookAndFeelInfo lookAndFeelInfo;
	private static String[] lookAndFeelNames;
	private static String defaultLookAndFeel;
	private static String currentLookAndFeel;

	private static final int MAX_RECENT = 25;
	
	private static FileFilter fileFilter;
	public static final int DEFAULT_TAB = 2;

	private static boolean busy2;
    
    private List enabledComponents2 = new ArrayList();
    
    private List pendingActions2;
    
    List itemList;
    
    DebugPanel actionLog;
    
    private Project currentContext;
    private String currentFragment;
    
    private EntryManager fileActions;
    private EntryManager2 helpActions = new EntryManager2(new LinkOpener(), strings[418], strings[104],
            strings[397], LinkType.URL);

    boolean autoSave = true;
    private boolean busy;

    private boolean keepOpen = true;
    
    JTree fileTree;
    FileChooserPanel2 commandBus;
    CustomFileChooser chooser2;
    
    DebuggerViewCallbacks project;
    Project selectedProject;
    
    private BasePanel activePanel;
    
    private java.util.List contextListeners;
    private java.util.List conditionListeners;
    
    private StructureDefinition parseCallback;
    private CompileTask pendingLoaderState;
    
    FlatToolButton defaultLauncher;
    FlatToolButton j2meLauncher;
    FlatToolButton closeButton;
    FlatToolButton buildButton;
    FlatToolButton runButton;
    private FlatToolButton propertiesButton;

    // Decoded string table
    private static String[] strings;

    /**
     * Initializes the toolbar buttons and their action listeners.
     */
    private void initButtons() {
        defaultLauncher = new FlatToolButton(strings[78], strings[87], 
                DialogButtons.createToolbarIcon(strings[91]));
        defaultLauncher.addActionListener(new ButtonActionListener3(this));
        
        j2meLauncher = new FlatToolButton(strings[50], strings[84], 
                DialogButtons.createToolbarIcon(strings[88]));
        j2meLauncher.addActionListener(new SetupActionListener(this));
        
        closeButton = new FlatToolButton(strings[79], strings[92],
                DialogButtons.createToolbarIcon(strings[90]));
        closeButton.addActionListener(new DebugActionListener(this));        
        
        buildButton = new FlatToolButton(strings[93], strings[83],
                DialogButtons.createToolbarIcon(strings[77]));
        buildButton.addActionListener(new FeatureSetActionListener(this));
        
        runButton = new FlatToolButton(strings[86], strings[81],
                DialogButtons.createToolbarIcon(strings[82]));
        runButton.addActionListener(new ActionKeyListener(this));
        
        propertiesButton = new FlatToolButton(strings[80], strings[85],
                DialogButtons.createToolbarIcon(strings[89]));
        propertiesButton.addActionListener(new PanelRefreshListener(this));
    }
    
    
    private void notifyContextListeners() {
    	// Null means no listeners were registered. Returning first skips building a context that
    	// nobody would receive.
    	if (contextListeners == null) {
    		return;
    	}
        ProjectActionContext context = createCurrentContext();
        Iterator it = contextListeners.iterator();
        while (it.hasNext()) {
        	ToolMenu menu = (ToolMenu) it.next();
        	
        	menu.updateContext(context);
        }
    }
    
    private void updateToolbarState() {
        // Update visible items in the toolbar
        Conditions conditions = createDefaultContext();
        // The five launch buttons show only when some project file has the language strings[23]. A
        // null file array counts as no such file.
        boolean hasSource = false;
        
        FileData[] projectFiles = conditions.getProjectFiles();
        if (projectFiles != null) {
            for (FileData data : projectFiles) {
                if (data.hasLanguage(strings[23])) {
                    hasSource = true;
                    break;
                }
            }
        }
        
        // This cast relies on the default context also being an ExtendedProjectState.
        Project project = ((ExtendedProjectState)conditions).getSettings();
        boolean isJavaBuild = false;
        if ((project != null) && (project.isJavaBuild())) {
        	isJavaBuild = true;
        }
        defaultLauncher.setVisible(hasSource);
        j2meLauncher.setVisible(hasSource);
        closeButton.setVisible(hasSource);
        buildButton.setVisible(hasSource);
        runButton.setVisible(hasSource);
        // The properties button depends only on whether a project is selected, not on its files.
        propertiesButton.setVisible(project != null);
        
        // Update toolbar button tool tips to match current project settings
        if (isJavaBuild) {
            j2meLauncher.setToolTipText(strings[18]);
            closeButton.setToolTipText(strings[20]);
            buildButton.setToolTipText(strings[22]);
        } else {
            j2meLauncher.setToolTipText(strings[21]);
            closeButton.setToolTipText(strings[17]);
            buildButton.setToolTipText(strings[19]);
        }
        
    	// The toolbar is always updated; only the menu visibility pass needs listeners.
    	if (conditionListeners == null) {
    		return;
    	}
        
        Iterator it = conditionListeners.iterator();
        while (it.hasNext()) {
        	ToolMenu menu = (ToolMenu) it.next();
        	
        	menu.updateVisibility(conditions);
        }
    }
    
    /**
     * Updates the state of all relevant components.
     */
    public void refreshAll() {
    	// Menus get the new context first, then the toolbar, then every document frame and graph
    	// view.
    	notifyContextListeners();
        updateToolbarState();
        DocumentFrame.refreshAll2();
        GraphLayoutPanel.refreshAllViews();
    }

    /**
     * Pieces together the current IDE state into a single object.
     * 
     * @return A new ProjectActionContext representing the current state of
     * the IDE.
     */
    final ProjectActionContext createCurrentContext() {
        File file = null;
        Project project = null;
        // Only a DocumentFrame supplies a file, and its project comes from the file's location. A
        // graph panel supplies a project but no file. Any other panel supplies neither.
        if (activePanel != null) {
            if (activePanel instanceof DocumentFrame) {
                DocumentFrame document = (DocumentFrame) activePanel;
                file = document.getFile();
                if (file != null) {
                    project = Project.findContaining(file);
                }
            } else if (activePanel instanceof GraphLayoutPanel) {
            	project = ((GraphLayoutPanel) activePanel).getModel();
            }
        }
        return createContext(file, project, this);
    }
    
    public ProjectActionContext createContext(File file, Project project, Frame frame) {
        FileLanguageData fileData = null;
        FileData[] sourceData = null;
        FileData[] testData = null;
        // Tab width has three sources, and later ones win: the user setting, then the file's own
        // backend only when there is no project, then the project options. With user 4, file 8 and
        // project 2, the result is 2; with no project it is 8; with no file and no project it is
        // 4.
        int tabWidth = Settings.getUserInstance().getInt(38);
        Charset charset = null;
        if (file != null) {
            fileData = new FileLanguageData(file);
            CharsetHolder parseResult = DocumentFrame.loadParseResult(file, null, false);
            if (parseResult != null) {
            	charset = parseResult.getCharset();
            }
            if (project == null) {
            	if (parseResult != null) {
            		tabWidth = parseResult.getBackend().getInt(38);
            	}
            }
        }
        
    	// The default charset is used when there is no file, no parse result, or the parse result
    	// gives no charset.
    	if (charset == null) {
    		charset = Settings.getDefaultCharset();
    	}
        
        // Without a project, sourceData and testData stay null, not empty arrays. With one, each
        // array is sized from its set, and slots are filled in the set's iteration order.
        if (project != null) {
            Set sourceFiles = project.getSourceFiles();
            sourceData = new FileData[sourceFiles.size()];
            int i = 0;
            Iterator it = sourceFiles.iterator();
            while (it.hasNext()) {
                File curFile = (File) it.next();
                sourceData[i++] = new FileLanguageData(curFile);
            }
            
            Set testFiles = project.getTestFiles();
            testData = new FileData[testFiles.size()];
            i = 0;
            it = testFiles.iterator();
            while (it.hasNext()) {
                File curFile = (File) it.next();
                testData[i++] = new FileLanguageData(curFile);
            }
            
            tabWidth = project.getOptions().getInt(38);
        }
        
        return new ProjectActionContext(fileData, sourceData, testData, project, frame, 
        		tabWidth, charset);
    }
    
    final ProjectActionContext createDefaultContext() {
        return createContext(null, selectedProject, this);
    }
        
    public void openFile(File file, StructureDefinition callback) {
        // This returns early whenever the project field is set, so a file is only opened while it
        // is null.
        if (project != null) {
        	return;
        }
        DocumentFrame document = DocumentFrame.openFile(file.getAbsolutePath(), 
                -1, 6, this, 0L);
        if (document == null) {
        	return;
        }
        // The callback is stored only after the document opened. If opening fails, any earlier
        // callback stays in place.
        parseCallback = callback;
        document.launchAlternate(false, null);
    }
    
    public void setProgressListener(CompileTask loaderState) {
        if (project != null) {
        	return;
        }
        pendingLoaderState = loaderState;
    }
    
    public void refreshNode(Project node) {
        node.reloadToolIcons();
        DefaultTreeModel treeModel = (DefaultTreeModel) fileTree.getModel();
        Object projectNode = findFileNode(node);
        refreshTree(treeModel, projectNode);
    }
    
    /**
     * Only leaves get nodeChanged; inner nodes are never signalled themselves. Each leaf object is
     * cast to TreeNode, so the model must hold TreeNode leaves.
     */
    private void refreshTree(DefaultTreeModel model, Object parent) {
        if (model.isLeaf(parent)) {
            model.nodeChanged((TreeNode) parent);
        } else {
            int numChildren = model.getChildCount(parent);
            for (int i = 0; i < numChildren; i++) {
                refreshTree(model, model.getChild(parent, i));
            }
        }
    }
    
    /**
     * Every project drops its state for this tool and has its tree node refreshed, including
     * projects not shown as selected.
     */
    public void applyTool(Tool tool) {
        List projects = Project.getAllProjects();
        Iterator it = projects.iterator();
        while (it.hasNext()) {
            Project project = (Project) it.next();
            project.removeToolStates(tool);
            refreshNode(project);
        }
    }
 
    /**
     * The content pane is hidden during the look-and-feel refresh. It is then read again instead
     * of reusing the first reference, so the pane shown is whatever the frame holds after the
     * update.
     */
    private void repaintContents() {
        Container contentPane = getContentPane();
        contentPane.setVisible(false);
        SwingWindowUtils.patchUiDefaults();
        ColorUtils.setScale(0.0);
        DocumentProvider.markInitialized();
        LookAndFeelUpdater.updateAll();
        contentPane = getContentPane();
        contentPane.setVisible(true);
    }
    
    public void showProperties(Component owner) {
        if (project == null) {
            DocumentFrame2 frame = new DocumentFrame2(project, null, null, null, 
                    null, null, null);
            frame.registerWindow(true);
        } else {
            DocumentFrame.openRecentFile(currentContext, currentFragment, true, 
            		owner);
        }
    }
    
    private void showChooser() {
        // The chooser is built once and then reused. Its directory and listener are set only at
        // creation, so later calls keep the directory last browsed.
        if (chooser2 == null) {
            chooser2 = new CustomFileChooser(ChooserMode.CHOOSE, this, 
                    "", EnumSet.noneOf(ChooserFlag.class), null);
            chooser2.getDialog().setModal(true);
            chooser2.getDialog().setAlwaysOnTop(true);
            chooser2.setCurrentDirectory(SelectedFileHolder.getFile());
            chooser2.setDialogTitle(strings[73]);
            chooser2.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            chooser2.addActionListener(new SelectedFileActionListener(this));
        }
        chooser2.setDialogVisible(true);
    }
         
    private boolean createProjectDirectory(File parentDir, Component comp) {
        if (SafeFiles.isRealDirectory(parentDir) == false) {
            MessageDialog.showWarning(comp, strings[7] + 
                    parentDir.getAbsolutePath() + strings[4]);
            return false;
        }
        
        // if the new subdirectory is not there, create it
        File newDir = new File(parentDir, strings[5]);
        // If the directory exists, a true answer to the dialog returns false without copying. A
        // false answer falls through and syncs into the existing directory.
        if (newDir.exists()) {
            // already exists
            boolean overwrite = MessageDialog.confirmWithText(comp, 
                    strings[1] + 
                    newDir.getAbsolutePath() + strings[6] +
                            strings[2], strings[9]);
            
            if (overwrite == true) {
                return false;
            }
        } else {   
            boolean success = newDir.mkdir();
            if (success == false) {
                MessageDialog.showWarning(comp, strings[3] + 
                        newDir.getAbsolutePath() + strings[0] +
                        strings[10]);
                return false;
            }
        }
        
        // copy the source directory into the new directory
        File srcDir = new File(AppDirectories.getRootDir(), strings[8]);
        // A non-null result is error text to show; null means the copy worked. Navigation and
        // reload happen only after a successful copy.
        String errors = FileSync.syncDirectory(srcDir, newDir, true, null);
        if (errors != null) {
            MessageDialog.showWarning(comp, errors);
            return false;
        }
        
        commandBus.navigateTo(newDir);
        commandBus.reload();
        return true;
    }
    
    /**
     * Builds the given project, using the default launcher button.
     */
    public void runAction(Project project, Acceptor acceptor) {
        project.buildAll(this, defaultLauncher, acceptor);
    }
    
    /**
     * First step of decoding the string table.
     */
    private static char[] encodeChars(String value) {
        // Only a one-character value gets the extra XOR; longer values come back unchanged.
        char[] result = value.toCharArray();
        if (result.length < 2) {
            result[0] ^= 0x3C;
        }
        return result;
    }
    
    /**
     * Second step of decoding the string table: XORs the characters with a
     * repeating five-character key.
     */
    private static String decodeString(char[] chars) {
        
        // The array is changed in place. Each character's key byte is picked by its index mod 5,
        // so the key repeats every five characters.
        for (int i = 0, len = chars.length; i < len; i++) {
            switch (i % 5) {
                case 0: 
                    chars[i] ^= 0x34;
                    continue;
                case 1: 
                    chars[i] ^= 0x10;
                    continue;
                case 2: 
                    chars[i] ^= 0x47;
                    continue;
                case 3: 
                    chars[i] ^= 0x06;
                    continue;
                default: 
                    chars[i] ^= 0x3C;
            }
        }
        // Interning makes equal table entries share one String instance.
        return new String(chars).intern();
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
