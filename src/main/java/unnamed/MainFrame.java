package unnamed;

import flgl.gui_util.GBLPanel;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

/**
 * This is the application's main window. It receives project events through ProjectListener2. Most
 * of its listeners are built in field initializers that receive this, so the order of field
 * declarations matters.
 */
public final class MainFrame extends JFrame implements ProjectListener2 {
    static MainFrame instance;
    private static UIManager.LookAndFeelInfo lookAndFeelInfo;
    private static String[] lookAndFeelNames;
    private static String defaultLookAndFeel;
    private static String currentLookAndFeel;
    private static final int MAX_RECENT = 25;
    static String[] cachedStrings;
    static int[] charsetCodes;
    private static FileFilter main_okFileFilter;
    private static String defaultTitle;
    public static final int FLAG_SHOW = 1;
    public static final int DEFAULT_SPLIT = 2;
    private static final int MAX_ENTRIES = 10;
    private static final int MAX_LINES = 10;
    private static NumberFormat nf;
    private static Date buildDate;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ACTIVE = 1;
    public static final int DEFAULT_TAB = 2;
    private static boolean dirty2;
    private static HelpFrame helpFrame;
    private static URI basePath;
    private static String cachedConfig;
    private static final int MAX_DEPTH = 10;
    private static PathAliasRegistry mappedPaths;
    private static boolean busy2;
    private static RegexLineFilter lineFilter;
    private File currentFile;
    private Project currentContext;
    private String currentFragment;
    /**
     * Instance initializers run in the order they appear. This listener has to be set before the
     * menu field initializers below, which pass it along. Moving it after them would hand those
     * menus null.
     */
    private ActionListener actionHelper = new ActionForwarder5(this);
    RecentFilesList recentFilesList;
    private MaskedMenuItem2 itemNew;
    private MaskedMenuItem2 subItem2;
    private MaskedMenuItem2 openProjectMenuItem;
    private MaskedMenuItem2 itemSess;
    private MaskedMenuItem2 openSelectedItem;
    private MaskedMenuItem2 itemDelete;
    private MaskedMenuItem2 propertyItem;
    private MaskedMenuItem2 newProjectItem;
    private MaskedMenuItem2 subItem3;
    private MaskedMenuItem2 itemDeploy;
    private MaskedMenuItem2 recentFilesItem;
    private MaskedMenuItem2 subItem4;
    MaskedMenuItem2 itemAuto;
    private MaskedMenuItem2 itemCopy;
    private JMenuItem deleteMenuItem;
    private ConsolePanel debugPanel2;
    private ConsolePanel debugPanel3;
    ControlPanel console;
    ToolbarPanel consolePanel;
    boolean isFullscreen;
    private AutoMnemonicMenu fileMenu;
    private int fileMenuButtonCount;
    private int fileMenuRecentIndex;
    private AutoMnemonicMenu fileMenu2;
    /**
     * This reads actionHelper, which is already set because it is declared above. It also indexes
     * the static strings array.
     */
    private AutoMnemonicMenu recentFilesMenu = new AutoMnemonicMenu(65535, strings[429], 'W', null, false, strings[399], actionHelper);
    JMenu filesMenu = new AutoMnemonicMenu(strings[415]);
    private JMenu recentMenu = new AutoMnemonicMenu(strings[430]);
    private AutoMnemonicMenu projectMenu;
    private AutoMnemonicMenu helpMenu;
    private AutoMnemonicMenu helpedMenu;
    private JMenu objectMenu;
    private JMenu overflowMenu;
    JTabbedPane debugPanel1;
    JTabbedPane rightTabs;
    JLabel statusBarLabel;
    private IconButton2 exitButton;
    private ToggleButton consoleToggleButton;
    private ToggleButton editorToggleButton;
    private ToggleButton toggleButton3;
    private GBLPanel toolBarPanel;
    private JPanel panel;
    JSplitPane bottomSplitPane;
    JSplitPane mainSplitPane;
    JSplitPane leftSplitPane;
    JScrollPane leftScrollPane;
    private JDesktopPane documentPanel;
    ExpandablePanel documentContainer;
    private JComponent mainDocument;
    private ConsoleReader consoleReader;
    private String appName;
    private boolean loadedOk;
    private String executablePath;
    private String projectDir;
    private String currentDir;
    private List componentsToRefresh = new ArrayList();
    private List listB = new ArrayList();
    private List listC = new ArrayList();
    private List dirtyListeners = new ArrayList();
    private List listE = new ArrayList();
    private List maskedPropertyList = new ArrayList();
    private List openItems = new ArrayList();
    private List pendingActions2;
    List openItems2;
    DebugPanel debugPanel;
    private EntryManager projectManager = new EntryManager(new EntryFactory(), strings[418], strings[104], strings[397], EntryType.URL);
    boolean isDirty = true;
    private boolean shouldSaveOnExit;
    private boolean restoreOnStart = true;
    /**
     * This copies whatever defaultLookAndFeel holds when the frame is built, which may be null.
     * Later changes to the static field do not reach an existing frame.
     */
    private String selectedLookAndFeel = defaultLookAndFeel;
    /**
     * This starts as an empty array rather than null, so code can iterate over it right away
     * without a null check.
     */
    private String[] extraLibs = new String[0];
    /**
     * This helper gets this while the frame is still being built. Fields declared below it are
     * still null, false or 0, so its constructor must not read them.
     */
    private transient Settings settings = new MainFrameSettings(this);
    private FileDropHandler2 statusDropTarget;
    private int windowX = -1;
    private int windowY;
    private int extraWidth = -1;
    private int extraHeight;
    private FilledListener filledListener;
    public boolean isPortable;
    private JFrame parentFrame;
    private JPanel panel2;
    private JComponent panel3;
    private Box actionPanel;
    private String viewMode;
    String modeSwitch;
    private String opcode;
    private boolean keepCenter;
    boolean isCentered;
    Object central = new Object();
    private boolean autoHideObj;
    private boolean editMode;
    private boolean viewActive = true;
    JTree fileSystemTree;
    FileChooserPanel2 fileChooser2;
    private JScrollPane fileChooser1;
    private FileComparator fileComparator = new FileComparator();
    private String title1;
    private boolean isFullscreen2;
    private MaskedMenuItem renItem;
    private MaskedMenuItem optItem;
    TargetPopupMenu projectPropertiesMenu;
    TargetPopupMenu fileActionsMenu;
    private TargetPopupMenu fileActionsMenu2;
    private TargetPopupMenu projectContextMenu;
    private TargetPopupMenu otherExtrasMenu;
    private ActionListener FileManipulator;
    private MaskedMenuItem tabItem;
    private MaskedMenuItem openItem;
    private MaskedMenuItem item3;
    private MaskedMenuItem renameFileMenuItem;
    private MaskedMenuItem infoMenuItem;
    ButtonModel direction;
    ButtonGroup contentExpansion;
    MaskedMenuItem2 selectionMenuItem;
    private IndexedName[] recentEntries;
    private AutoMnemonicMenu autoCloseTimer;
    private AutoMnemonicMenu autoHilight;
    private NodeEventListener evl;
    private ActionListener accessor = new MainFrameCommandListener(this);
    private List recentItems2;
    private int[] recentlyClicked;
    private CustomFileChooser m_tabFolderDialog;
    private CustomFileChooser m_tabFileEditor;
    FileChooser m_contextFileChooser;
    CustomFileChooser m_tokenTraceDialog;
    private JFrame m_logFrame;
    boolean m_origLogPanel = true;
    FileChooser m_openProjectChooser;
    OptionalFileChooser m_saveProjectChooser;
    private OptionalFileChooser m_folderChooser;
    private FileWizardDialog m_taskRegistry;
    SearchOptionsPanel ioDialog;
    private FileChooser m_editorActions;
    private FileChooserDialog4 m_previousFileChooser;
    private Map stack = new HashMap();
    private ActionListener mediaPlayer1 = new MediaActionListener(this);
    Object menuItem10;
    ActionListener idList = new ActionSourceListener(this);
    private ActionListener statusBar = new StatusBarListener(this);
    private TargetPopupMenu dockPanel2;
    private TargetPopupMenu deletePanel;
    private MaskedMenuItem moduleItem;
    private MaskedMenuItem closeMenuItem;
    private MaskedMenuItem deleteProjectMenuItem;
    private TargetPopupMenu dockPanel3;
    private TargetPopupMenu panel1;
    private TargetPopupMenu filePopupMenu;
    private ActionListener baseAction = new FileActionListener(this);
    /**
     * Style value 1 is DateFormat.LONG for both the date and the time. DateFormat is not
     * thread-safe, so this per-frame instance should only be used from one thread at a time.
     */
    private DateFormat objCatalog = DateFormat.getDateTimeInstance(1, 1);
    private boolean settingHotkeys;
    private boolean recompileAll;
    private boolean visibilityModifier;
    private boolean fileInfoMode;
    private boolean workspaceMode;
    Pattern suppressContextMenu;
    UserLevelProject projectsList;
    private String traceFilter;
    private MatchFormatter debugSettingsPanel;
    Pattern previousProjectFile;
    private boolean m_autoDeployFirst;
    private List pendingActions;
    private Project secondSelector;
    /**
     * This starts at a real enum constant rather than null, so comparisons against it work before
     * any panel is chosen.
     */
    private ActivePanel peekMode = ActivePanel.NONE;
    private float accessCount = 1.0F;
    private boolean mainWindowVisible;
    private View currentActionA;
    private boolean previousAutoSelect = true;
    private boolean installationApply;
    private String sourceTree;
    private String deleteActionName;
    private File lastFile2;
    private String actions;
    private ActionListener menuHandler2 = new MenuHandler(this);
    private MatchFormatter focusListener = new MainFrameMatchFormatter(this);
    private DirectoryChooser m_directoryChooser;
    private UrlChooserDialog urlChooser;
    public JComponent central2;
    private IconToolBar toolBar2;
    private IconToolBar toolBar3;
    JToolBar toolBar1;
    /**
     * This is resolved from strings at construction time. A later change to the array entry does
     * not update this field.
     */
    Object toolBarLayout = strings[175];
    int toolBarPosition = 0;
    private BasePanel viewPanel;
    Project project1;
    Project selection4;
    private BasePanel busyIcon;
    ClassIndex classIndex;
    private ToolLoader toolNavigator;
    private List closingActions;
    /**
     * Transient fields are skipped by Java serialization, and their initializers do not run when a
     * frame is deserialized. After a frame is read back, this field is null until it is assigned
     * again.
     */
    private transient ActionContextProvider ech = new MainFrameActionContext(this);
    private List editedListeners;
    private String defaultTarget;
    boolean enabled;
    boolean running;
    /**
     * This field is transient, like ech, so it is null after deserialization. It also gets this
     * before the fields declared below it are set.
     */
    private transient FileEventListener propertyLayoutListener = new MainFrameFileEventListener(this);
    private ArrayCallback categoriesListener = new MainFrameArrayCallback(this);
    private FileChooserDialog aboutPopup = new MainFrameFileChooserDialog(this);
    private StructureDefinition source;
    private CompileTask task;
    private OutputView outputView;
    FlatToolButton importItem;
    FlatToolButton additem4;
    FlatToolButton runToggle;
    FlatToolButton removeItem;
    FlatToolButton FileImage;
    private FlatToolButton refreshItem;
    private ProjectChangeListener listenerList2 = new ProjectListenerAdapter(this);
    private PickListener pcl = new MainFrameEventForwarder(this);
    /**
     * Every instance field initializer that indexes this array runs when a frame is constructed,
     * so it must be filled before the first MainFrame is created. Otherwise those initializers
     * throw a NullPointerException. Its place at the end of the class does not matter, since
     * static state is set up before any instance initializer runs.
     */
    private static String[] strings;
}
