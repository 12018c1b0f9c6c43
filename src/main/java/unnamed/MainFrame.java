package unnamed;

import flgl.gui_util.GBLPanel;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.JTree.DynamicUtilTreeNode;
import javax.swing.JTree;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import solsavo.FileData;
import solsavo.Tool;
import solsavo.tool.Conditions;
import solsavo.tool.OutputListener;
import solsavo.tool.SolsaVoDialog;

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
    private static FileFilter fileFilter;
    private static String baseTitle;
    public static final int FLAG_SHOW = 1;
    public static final int DEFAULT_SPLIT = 2;
    private static final int MAX_ENTRIES = 10;
    private static final int MAX_LINES = 10;
    private static NumberFormat numberFormat;
    private static Date buildDate;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ACTIVE = 1;
    public static final int DEFAULT_TAB = 2;
    private static boolean dirty2;
    private static HelpFrame helpFrame;
    private static URI baseUri;
    private static String cachedConfig;
    private static final int MAX_DEPTH = 10;
    private static PathAliasRegistry settingsStore;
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
    private ActionListener menuListener = new ActionForwarder5(this);
    RecentFilesList chooser;
    private CheckMenuItem firstMenu;
    private CheckMenuItem secondMenu;
    private CheckMenuItem openMenuA;
    private CheckMenuItem itemSess;
    private CheckMenuItem openMenuC;
    private CheckMenuItem openMenuD;
    private CheckMenuItem openMenuE;
    private CheckMenuItem closeMenuItem;
    private CheckMenuItem menuModel;
    private CheckMenuItem itemDeploy;
    private CheckMenuItem recentFilesItem;
    private CheckMenuItem firstToggle;
    CheckMenuItem printTarget;
    private CheckMenuItem exportMenuItem;
    private JMenuItem closeItem;
    private ConsolePanel fileEditor;
    private ConsolePanel logTab;
    ControlPanel console;
    ToolbarPanel statusPanel;
    boolean fullScreen;
    private AutoMnemonicMenu fileMenu;
    private int dynamicMenuStart;
    private int menuOffset;
    private AutoMnemonicMenu debugMenu;
    /**
     * This reads menuListener, which is already set because it is declared above. It also indexes
     * the static strings array.
     */
    private AutoMnemonicMenu recentMenu = new AutoMnemonicMenu(65535, strings[429], 'W', null, false, strings[399], menuListener);
    JMenu fileMenu2 = new AutoMnemonicMenu(strings[415]);
    private JMenu recentMenu2 = new AutoMnemonicMenu(strings[430]);
    private AutoMnemonicMenu projectMenu;
    private AutoMnemonicMenu helpMenu;
    private AutoMnemonicMenu helpMenu2;
    private JMenu debugMenu2;
    private JMenu overflowMenu;
    JTabbedPane leftTabs;
    JTabbedPane bottomTabs;
    JLabel statusLabel;
    private IconButton2 escapeButton;
    private ToggleButton normalTabButton;
    private ToggleButton shortMessagesButton;
    private ToggleButton maximizeButton;
    private GBLPanel buttonPanel;
    private JPanel contentPanel;
    JSplitPane topSplit;
    JSplitPane mainSplit;
    JSplitPane rightSplitPane;
    JScrollPane treeScroll;
    private JDesktopPane desktopPane;
    ExpandablePanel desktopView;
    private JComponent contentPane;
    private ConsoleReader sessionHandle;
    private String lastPath;
    private boolean dirty;
    private String lastDirectory;
    private String lastExtension;
    private String lookAndFeelName;
    private List componentsToRefresh = new ArrayList();
    private List listB = new ArrayList();
    private List listC = new ArrayList();
    private List editorListeners = new ArrayList();
    private List listE = new ArrayList();
    private List enabledComponents = new ArrayList();
    private List enabledComponents2 = new ArrayList();
    private List pendingActions2;
    List itemList;
    DebugPanel actionLog;
    private EntryManager fileActions = new EntryManager(new FileChooserDialog2(), strings[418], strings[104], strings[397], SourceType.URL);
    boolean autoSave = true;
    private boolean busy;
    private boolean keepOpen = true;
    /**
     * This copies whatever defaultLookAndFeel holds when the frame is built, which may be null.
     * Later changes to the static field do not reach an existing frame.
     */
    private String defaultName = defaultLookAndFeel;
    /**
     * This starts as an empty array rather than null, so code can iterate over it right away
     * without a null check.
     */
    private String[] emptyLabels = new String[0];
    /**
     * This helper gets this while the frame is still being built. Fields declared below it are
     * still null, false or 0, so its constructor must not read them.
     */
    private transient TextSink updateListener = new FileEventHandler(this);
    private Settings dropHandler;
    private int windowWidth = -1;
    private int windowHeight;
    private int lastIndex = -1;
    private int savedHeight;
    private FileDropHandler fileDropTarget;
    public boolean portableMode;
    private JFrame activeFrame;
    private JPanel centerPanel;
    private JComponent contentPane2;
    private Box toolBox;
    private String environmentKey;
    String themeName;
    private String pendingText;
    private boolean initialized;
    boolean visibleOnLoad;
    Object monitorLock = new Object();
    private boolean initialized2;
    private boolean ready;
    private boolean layoutDone = true;
    JTree fileTree;
    FileChooserPanel2 commandBus;
    private JScrollPane findScroll;
    private FileComparator fileComparator = new FileComparator();
    String currentTitle;
    private boolean titleUpdatePending;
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
    ButtonModel selectedModel;
    ButtonGroup modeGroup;
    MaskedMenuItem2 fitMenuItem;
    private IndexedName[] recentItems;
    private AutoMnemonicMenu frequentMenu;
    private AutoMnemonicMenu infrequentMenu;
    private NodeEventListener watcher;
    private ActionListener menuHandler = new MainFrameCommandListener(this);
    List defaultMenus;
    private int[] usageCounts;
    private CustomFileChooser dialogA;
    private CustomFileChooser dialogB;
    FileChooser saveChooser;
    CustomFileChooser chooser2;
    private JFrame auxFrame;
    boolean detached = true;
    FileChooser openChooser;
    OptionalFileChooser saveChooser2;
    private OptionalFileChooser m_folderChooser;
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
    private ActionListener actionHandler = new FileOpenListener(this);
    private TargetPopupMenu multiFilePopup;
    private TargetPopupMenu otherFilePopup;
    private MaskedMenuItem openItem;
    private MaskedMenuItem editItem;
    private MaskedMenuItem runItem;
    private TargetPopupMenu knownFilePopup;
    private TargetPopupMenu folderPopup;
    private TargetPopupMenu mixedPopup;
    private ActionListener actionHandler2 = new FileActionListener(this);
    /**
     * Style value 1 is DateFormat.LONG for both the date and the time. DateFormat is not
     * thread-safe, so this per-frame instance should only be used from one thread at a time.
     */
    private DateFormat dateFormat = DateFormat.getDateTimeInstance(1, 1);
    private boolean confirmEdits;
    private boolean panelVisible;
    private boolean logVisible;
    private boolean closing;
    private boolean documentLoaded;
    Pattern pattern;
    DebuggerViewCallbacks project;
    private String projectName;
    private MatchFormatter listenerRegistration;
    Pattern cachedPattern;
    private boolean listening;
    private List pendingActions;
    private Project modeTarget;
    /**
     * This starts at a real enum constant rather than null, so comparisons against it work before
     * any panel is chosen.
     */
    private ActivePanel mode = ActivePanel.NONE;
    private float zoomScale = 1.0F;
    private boolean zoomPending;
    private boolean autoFit = true;
    private boolean installationApply;
    private String sourceTree;
    private String deleteActionName;
    private File currentFile2;
    private String currentLabel;
    private ActionListener menuHandler2 = new SourceSelectionListener(this);
    private MatchFormatter projectListener = new PatternProvider(this);
    private DirectoryChooser m_directoryChooser;
    private UrlChooserDialog catalog;
    public JComponent currentContent;
    private IconToolBar consoleBar;
    private IconToolBar secondaryToolBar;
    JToolBar activeToolBar;
    /**
     * This is resolved from strings at construction time. A later change to the array entry does
     * not update this field.
     */
    Object toolBarConstraint = strings[175];
    int toolBarOrientation = 0;
    private BasePanel currentDocument;
    Project currentProject;
    Project selectedProject;
    private BasePanel activePanel;
    ClassIndex actionManager;
    private ToolLoader toolLoader;
    private List contextListeners;
    /**
     * Transient fields are skipped by Java serialization, and their initializers do not run when a
     * frame is deserialized. After a frame is read back, this field is null until it is assigned
     * again.
     */
    private transient ActionContextProvider listenerAdapter = new MainFrameActionContext(this);
    private List conditionListeners;
    private String defaultTarget;
    boolean enabled;
    boolean running;
    /**
     * This field is transient, like ech, so it is null after deserialization. It also gets this
     * before the fields declared below it are set.
     */
    private FileEventListener layoutListener = new FileTreeListener(this);
    private ArrayCallback treeListener = new ForwardingListener4(this);
    private FileChooserDialog aboutDialog;
    private StructureDefinition parseCallback;
    private CompileTask pendingLoaderState;
    FlatToolButton defaultLauncher;
    FlatToolButton j2meLauncher;
    FlatToolButton closeButton;
    FlatToolButton buildButton;
    FlatToolButton runButton;
    private FlatToolButton propertiesButton;
    private EventHandler2 projectEvents = new ProjectListenerAdapter(this);
    private PickListener projectEvents2 = new PickForwarder(this);
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;
	private static final JoinPoint.StaticPart ajc$tjp_8;
	private static final JoinPoint.StaticPart ajc$tjp_9;
	private static final JoinPoint.StaticPart ajc$tjp_10;
	private static final JoinPoint.StaticPart ajc$tjp_11;
	private static final JoinPoint.StaticPart ajc$tjp_12;
	private static final JoinPoint.StaticPart ajc$tjp_13;
	private static final JoinPoint.StaticPart ajc$tjp_14;
	private static final JoinPoint.StaticPart ajc$tjp_15;
	private static final JoinPoint.StaticPart ajc$tjp_16;
	private static final JoinPoint.StaticPart ajc$tjp_17;
	private static final JoinPoint.StaticPart ajc$tjp_18;
	private static final JoinPoint.StaticPart ajc$tjp_19;
	private static final JoinPoint.StaticPart ajc$tjp_20;
	private static final JoinPoint.StaticPart ajc$tjp_21;
	private static final JoinPoint.StaticPart ajc$tjp_22;
	private static final JoinPoint.StaticPart ajc$tjp_23;
	private static final JoinPoint.StaticPart ajc$tjp_24;
	private static final JoinPoint.StaticPart ajc$tjp_25;
	private static final JoinPoint.StaticPart ajc$tjp_26;
	private static final JoinPoint.StaticPart ajc$tjp_27;
	private static final JoinPoint.StaticPart ajc$tjp_28;
	private static final JoinPoint.StaticPart ajc$tjp_29;
	private static final JoinPoint.StaticPart ajc$tjp_30;
	private static final JoinPoint.StaticPart ajc$tjp_31;
	private static final JoinPoint.StaticPart ajc$tjp_32;
	private static final JoinPoint.StaticPart ajc$tjp_33;
	private static final JoinPoint.StaticPart ajc$tjp_34;
	private static final JoinPoint.StaticPart ajc$tjp_35;
	private static final JoinPoint.StaticPart ajc$tjp_36;
	private static final JoinPoint.StaticPart ajc$tjp_37;
	private static final JoinPoint.StaticPart ajc$tjp_38;
	private static final JoinPoint.StaticPart ajc$tjp_39;
	private static final JoinPoint.StaticPart ajc$tjp_40;
	private static final JoinPoint.StaticPart ajc$tjp_41;
	private static final JoinPoint.StaticPart ajc$tjp_42;
	private static final JoinPoint.StaticPart ajc$tjp_43;
	private static final JoinPoint.StaticPart ajc$tjp_44;
	private static final JoinPoint.StaticPart ajc$tjp_45;
	private static final JoinPoint.StaticPart ajc$tjp_46;
	private static final JoinPoint.StaticPart ajc$tjp_47;
	private static final JoinPoint.StaticPart ajc$tjp_48;
	private static final JoinPoint.StaticPart ajc$tjp_49;
	private static final JoinPoint.StaticPart ajc$tjp_50;
	private static final JoinPoint.StaticPart ajc$tjp_51;
	private static final JoinPoint.StaticPart ajc$tjp_52;
	private static final JoinPoint.StaticPart ajc$tjp_53;
	private static final JoinPoint.StaticPart ajc$tjp_54;
	private static final JoinPoint.StaticPart ajc$tjp_55;
	private static final JoinPoint.StaticPart ajc$tjp_56;
	private static final JoinPoint.StaticPart ajc$tjp_57;
	private static final JoinPoint.StaticPart ajc$tjp_58;
	private static final JoinPoint.StaticPart ajc$tjp_59;
	private static final JoinPoint.StaticPart ajc$tjp_60;
	private static final JoinPoint.StaticPart ajc$tjp_61;
	private static final JoinPoint.StaticPart ajc$tjp_62;
	private static final JoinPoint.StaticPart ajc$tjp_63;
	private static final JoinPoint.StaticPart ajc$tjp_64;
	private static final JoinPoint.StaticPart ajc$tjp_65;
	private static final JoinPoint.StaticPart ajc$tjp_66;
    private transient FileDropListener fileDropListener = new FileDropHandler2(this);
  private ZipViewerDialog fileDialog;
  /**
   * 是否使用分割布局
   */
  private boolean pending;
    private String secondaryTitle;
    private String primaryTitle;
    private String statusText = "";
    boolean readOnly;
    boolean modified;
    private static final JoinPoint.StaticPart ajc$tjp_67;
    private static final JoinPoint.StaticPart ajc$tjp_68;
    private static final JoinPoint.StaticPart ajc$tjp_69;
    private static final JoinPoint.StaticPart ajc$tjp_70;
    private static final JoinPoint.StaticPart ajc$tjp_71;
    private static final JoinPoint.StaticPart ajc$tjp_72;
    private static final JoinPoint.StaticPart ajc$tjp_73;
    private static final JoinPoint.StaticPart ajc$tjp_74;
    private static final JoinPoint.StaticPart ajc$tjp_75;
    private static final JoinPoint.StaticPart ajc$tjp_76;
    private static final JoinPoint.StaticPart ajc$tjp_77;
    private static final JoinPoint.StaticPart ajc$tjp_78;
    private static final JoinPoint.StaticPart ajc$tjp_79;
    private static final JoinPoint.StaticPart ajc$tjp_80;
    private static final JoinPoint.StaticPart ajc$tjp_81;
    private static final JoinPoint.StaticPart ajc$tjp_82;
    private static final JoinPoint.StaticPart ajc$tjp_83;
    private static final JoinPoint.StaticPart ajc$tjp_84;
    private static final JoinPoint.StaticPart ajc$tjp_85;
    private static final JoinPoint.StaticPart ajc$tjp_86;
    private static final JoinPoint.StaticPart ajc$tjp_87;
    private static final JoinPoint.StaticPart ajc$tjp_88;
    private static final JoinPoint.StaticPart ajc$tjp_89;
    private static final JoinPoint.StaticPart ajc$tjp_90;
    private static final JoinPoint.StaticPart ajc$tjp_91;
    private static final JoinPoint.StaticPart ajc$tjp_92;
    private static final JoinPoint.StaticPart ajc$tjp_93;
    private static final JoinPoint.StaticPart ajc$tjp_94;
    private static final JoinPoint.StaticPart ajc$tjp_95;
    private static final JoinPoint.StaticPart ajc$tjp_96;
    private static final JoinPoint.StaticPart ajc$tjp_97;
    private static final JoinPoint.StaticPart ajc$tjp_98;
    private static final JoinPoint.StaticPart ajc$tjp_99;
    private static final JoinPoint.StaticPart ajc$tjp_100;
    private static final JoinPoint.StaticPart ajc$tjp_101;
    private static final JoinPoint.StaticPart ajc$tjp_102;
    private static final JoinPoint.StaticPart ajc$tjp_103;
    private static final JoinPoint.StaticPart ajc$tjp_104;
    private static final JoinPoint.StaticPart ajc$tjp_105;
    private static final JoinPoint.StaticPart ajc$tjp_106;
    private static final JoinPoint.StaticPart ajc$tjp_107;
    private static final JoinPoint.StaticPart ajc$tjp_108;
    private static final JoinPoint.StaticPart ajc$tjp_109;
    private static final JoinPoint.StaticPart ajc$tjp_110;
    private static final JoinPoint.StaticPart ajc$tjp_111;
    private static final JoinPoint.StaticPart ajc$tjp_112;
    private static final JoinPoint.StaticPart ajc$tjp_113;
    private static final JoinPoint.StaticPart ajc$tjp_114;
    private static final JoinPoint.StaticPart ajc$tjp_115;
    private static final JoinPoint.StaticPart ajc$tjp_116;
    private static final JoinPoint.StaticPart ajc$tjp_117;
    private static final JoinPoint.StaticPart ajc$tjp_118;
    private static final JoinPoint.StaticPart ajc$tjp_119;
    private static final JoinPoint.StaticPart ajc$tjp_120;
    private static final JoinPoint.StaticPart ajc$tjp_121;
    private static final JoinPoint.StaticPart ajc$tjp_122;
    private static final JoinPoint.StaticPart ajc$tjp_123;
    private static final JoinPoint.StaticPart ajc$tjp_124;
    private static final JoinPoint.StaticPart ajc$tjp_125;
    private static final JoinPoint.StaticPart ajc$tjp_126;
    private static final JoinPoint.StaticPart ajc$tjp_127;
    private static final JoinPoint.StaticPart ajc$tjp_128;
    private static final JoinPoint.StaticPart ajc$tjp_129;
    private static final JoinPoint.StaticPart ajc$tjp_130;
    private static final JoinPoint.StaticPart ajc$tjp_131;
    private static final JoinPoint.StaticPart ajc$tjp_132;
    private static final JoinPoint.StaticPart ajc$tjp_133;
    private static final JoinPoint.StaticPart ajc$tjp_134;
    private static final JoinPoint.StaticPart ajc$tjp_135;
    private static final JoinPoint.StaticPart ajc$tjp_136;
    private static final JoinPoint.StaticPart ajc$tjp_137;
    private static final JoinPoint.StaticPart ajc$tjp_138;
    private static final JoinPoint.StaticPart ajc$tjp_139;
    private static final JoinPoint.StaticPart ajc$tjp_140;
    private static final JoinPoint.StaticPart ajc$tjp_141;
    private static final JoinPoint.StaticPart ajc$tjp_142;
    private static final JoinPoint.StaticPart ajc$tjp_143;
    private static final JoinPoint.StaticPart ajc$tjp_144;
    private static final JoinPoint.StaticPart ajc$tjp_145;
    private static final JoinPoint.StaticPart ajc$tjp_146;
    private static final JoinPoint.StaticPart ajc$tjp_147;
    private static final JoinPoint.StaticPart ajc$tjp_148;
    private static final JoinPoint.StaticPart ajc$tjp_149;
    private static final JoinPoint.StaticPart ajc$tjp_150;
    private static final JoinPoint.StaticPart ajc$tjp_151;
    private static final JoinPoint.StaticPart ajc$tjp_152;
    private static final JoinPoint.StaticPart ajc$tjp_153;
    private static final JoinPoint.StaticPart ajc$tjp_154;
    private static final JoinPoint.StaticPart ajc$tjp_155;
    private static final JoinPoint.StaticPart ajc$tjp_156;
    private static final JoinPoint.StaticPart ajc$tjp_157;
    private static final JoinPoint.StaticPart ajc$tjp_158;
    private static final JoinPoint.StaticPart ajc$tjp_159;
    private static final JoinPoint.StaticPart ajc$tjp_160;
    private static final JoinPoint.StaticPart ajc$tjp_161;
    private static final JoinPoint.StaticPart ajc$tjp_162;
    private static final JoinPoint.StaticPart ajc$tjp_163;
    private static final JoinPoint.StaticPart ajc$tjp_164;
    private static final JoinPoint.StaticPart ajc$tjp_165;
    private static final JoinPoint.StaticPart ajc$tjp_166;
    private static final JoinPoint.StaticPart ajc$tjp_167;
    private static final JoinPoint.StaticPart ajc$tjp_168;
    private static final JoinPoint.StaticPart ajc$tjp_169;
    private static final JoinPoint.StaticPart ajc$tjp_170;
    private static final JoinPoint.StaticPart ajc$tjp_171;
    private static final JoinPoint.StaticPart ajc$tjp_172;
    private static final JoinPoint.StaticPart ajc$tjp_173;
    private static final JoinPoint.StaticPart ajc$tjp_174;
    private static final JoinPoint.StaticPart ajc$tjp_175;
    private static final JoinPoint.StaticPart ajc$tjp_176;
    private static final JoinPoint.StaticPart ajc$tjp_177;
    private static final JoinPoint.StaticPart ajc$tjp_178;
    private static final JoinPoint.StaticPart ajc$tjp_179;
    private static final JoinPoint.StaticPart ajc$tjp_180;
    private static final JoinPoint.StaticPart ajc$tjp_181;
    private static final JoinPoint.StaticPart ajc$tjp_182;
    private static final JoinPoint.StaticPart ajc$tjp_183;
    private static final JoinPoint.StaticPart ajc$tjp_184;
    private static final JoinPoint.StaticPart ajc$tjp_185;
    private static final JoinPoint.StaticPart ajc$tjp_186;
    private static final JoinPoint.StaticPart ajc$tjp_187;
    private static final JoinPoint.StaticPart ajc$tjp_188;
    private static final JoinPoint.StaticPart ajc$tjp_189;
    private static final JoinPoint.StaticPart ajc$tjp_190;
    private static final JoinPoint.StaticPart ajc$tjp_191;
    private static final JoinPoint.StaticPart ajc$tjp_192;
    private static final JoinPoint.StaticPart ajc$tjp_193;
    private static final JoinPoint.StaticPart ajc$tjp_194;
    private static final JoinPoint.StaticPart ajc$tjp_195;
    private static final JoinPoint.StaticPart ajc$tjp_196;
    private static final JoinPoint.StaticPart ajc$tjp_197;
    private static final JoinPoint.StaticPart ajc$tjp_198;
    private static final JoinPoint.StaticPart ajc$tjp_199;
    private static final JoinPoint.StaticPart ajc$tjp_200;
    private static final JoinPoint.StaticPart ajc$tjp_201;
    private static final JoinPoint.StaticPart ajc$tjp_202;
    private static final JoinPoint.StaticPart ajc$tjp_203;
    private static final JoinPoint.StaticPart ajc$tjp_204;
    private static final JoinPoint.StaticPart ajc$tjp_205;
    private static final JoinPoint.StaticPart ajc$tjp_206;
    private static final JoinPoint.StaticPart ajc$tjp_207;
    private static final JoinPoint.StaticPart ajc$tjp_208;
    private static final JoinPoint.StaticPart ajc$tjp_209;
    private static final JoinPoint.StaticPart ajc$tjp_210;
    private static final JoinPoint.StaticPart ajc$tjp_211;
    private static final JoinPoint.StaticPart ajc$tjp_212;
    private static final JoinPoint.StaticPart ajc$tjp_213;
    private static final JoinPoint.StaticPart ajc$tjp_214;
    private static final JoinPoint.StaticPart ajc$tjp_215;
    private static final JoinPoint.StaticPart ajc$tjp_216;
    private static final JoinPoint.StaticPart ajc$tjp_217;
    private static final JoinPoint.StaticPart ajc$tjp_218;
    private static final JoinPoint.StaticPart ajc$tjp_219;
    private static final JoinPoint.StaticPart ajc$tjp_220;
    private static final JoinPoint.StaticPart ajc$tjp_221;
    private static final JoinPoint.StaticPart ajc$tjp_222;
    private static final JoinPoint.StaticPart ajc$tjp_223;
    private static final JoinPoint.StaticPart ajc$tjp_224;
    private static final JoinPoint.StaticPart ajc$tjp_225;
    private static final JoinPoint.StaticPart ajc$tjp_226;
    private static final JoinPoint.StaticPart ajc$tjp_227;
    private static final JoinPoint.StaticPart ajc$tjp_228;
    private static final JoinPoint.StaticPart ajc$tjp_229;
    private static final JoinPoint.StaticPart ajc$tjp_230;
    private static final JoinPoint.StaticPart ajc$tjp_231;
    private static final JoinPoint.StaticPart ajc$tjp_232;
    private static final JoinPoint.StaticPart ajc$tjp_233;
    private static final JoinPoint.StaticPart ajc$tjp_234;
    private static final JoinPoint.StaticPart ajc$tjp_235;
    private static final JoinPoint.StaticPart ajc$tjp_236;
    private static final JoinPoint.StaticPart ajc$tjp_237;
    private static final JoinPoint.StaticPart ajc$tjp_238;
    private static final JoinPoint.StaticPart ajc$tjp_239;
    private static final JoinPoint.StaticPart ajc$tjp_240;
    private static final JoinPoint.StaticPart ajc$tjp_241;
    private static final JoinPoint.StaticPart ajc$tjp_242;
    private static final JoinPoint.StaticPart ajc$tjp_243;
    private static final JoinPoint.StaticPart ajc$tjp_244;
    private static final JoinPoint.StaticPart ajc$tjp_245;
    private static final JoinPoint.StaticPart ajc$tjp_246;
    private static final JoinPoint.StaticPart ajc$tjp_247;
    private static final JoinPoint.StaticPart ajc$tjp_248;
    private static final JoinPoint.StaticPart ajc$tjp_249;
    private static final JoinPoint.StaticPart ajc$tjp_250;
    private static final JoinPoint.StaticPart ajc$tjp_251;
    private static final JoinPoint.StaticPart ajc$tjp_252;
    private static final JoinPoint.StaticPart ajc$tjp_253;
    private static final JoinPoint.StaticPart ajc$tjp_254;
    private static final JoinPoint.StaticPart ajc$tjp_255;
    private static final JoinPoint.StaticPart ajc$tjp_256;
    private static final JoinPoint.StaticPart ajc$tjp_257;
    private static final JoinPoint.StaticPart ajc$tjp_258;
    private static final JoinPoint.StaticPart ajc$tjp_259;
    private static final JoinPoint.StaticPart ajc$tjp_260;
    private static final JoinPoint.StaticPart ajc$tjp_261;
    private static final JoinPoint.StaticPart ajc$tjp_262;
    private static final JoinPoint.StaticPart ajc$tjp_263;
    private static final JoinPoint.StaticPart ajc$tjp_264;
    private static final JoinPoint.StaticPart ajc$tjp_265;
    private static final JoinPoint.StaticPart ajc$tjp_266;
    private static final JoinPoint.StaticPart ajc$tjp_267;
    private static final JoinPoint.StaticPart ajc$tjp_268;
    private static final JoinPoint.StaticPart ajc$tjp_269;
    private static final JoinPoint.StaticPart ajc$tjp_270;
    private static final JoinPoint.StaticPart ajc$tjp_271;
    private static final JoinPoint.StaticPart ajc$tjp_272;
    private static final JoinPoint.StaticPart ajc$tjp_273;
    private static final JoinPoint.StaticPart ajc$tjp_274;
    private static final JoinPoint.StaticPart ajc$tjp_275;
    private static final JoinPoint.StaticPart ajc$tjp_276;
    private static final JoinPoint.StaticPart ajc$tjp_277;
    private static final JoinPoint.StaticPart ajc$tjp_278;
    private static final JoinPoint.StaticPart ajc$tjp_279;
    private static final JoinPoint.StaticPart ajc$tjp_280;
    private static final JoinPoint.StaticPart ajc$tjp_281;
    private static final JoinPoint.StaticPart ajc$tjp_282;
    private static final JoinPoint.StaticPart ajc$tjp_283;
    private static final JoinPoint.StaticPart ajc$tjp_284;
    private static final JoinPoint.StaticPart ajc$tjp_285;
    private static final JoinPoint.StaticPart ajc$tjp_286;
    private static final JoinPoint.StaticPart ajc$tjp_287;
    private static final JoinPoint.StaticPart ajc$tjp_288;
    private static final JoinPoint.StaticPart ajc$tjp_289;
    private static final JoinPoint.StaticPart ajc$tjp_290;
    private static final JoinPoint.StaticPart ajc$tjp_291;
    private static final JoinPoint.StaticPart ajc$tjp_292;
    private static final JoinPoint.StaticPart ajc$tjp_293;
    private static final JoinPoint.StaticPart ajc$tjp_294;
    private static final JoinPoint.StaticPart ajc$tjp_295;
    private static final JoinPoint.StaticPart ajc$tjp_296;
    private static final JoinPoint.StaticPart ajc$tjp_297;
    private static final JoinPoint.StaticPart ajc$tjp_298;
    private static final JoinPoint.StaticPart ajc$tjp_299;
    private static final JoinPoint.StaticPart ajc$tjp_300;
    private static final JoinPoint.StaticPart ajc$tjp_301;
    private static final JoinPoint.StaticPart ajc$tjp_302;
    private static final JoinPoint.StaticPart ajc$tjp_303;
    private static final JoinPoint.StaticPart ajc$tjp_304;
    private static final JoinPoint.StaticPart ajc$tjp_305;
    private static final JoinPoint.StaticPart ajc$tjp_306;
    private static final JoinPoint.StaticPart ajc$tjp_307;
    private static final JoinPoint.StaticPart ajc$tjp_308;
    private static final JoinPoint.StaticPart ajc$tjp_309;
    private static final JoinPoint.StaticPart ajc$tjp_310;
    private static final JoinPoint.StaticPart ajc$tjp_311;
    private static final JoinPoint.StaticPart ajc$tjp_312;
    private static final JoinPoint.StaticPart ajc$tjp_313;
    private static final JoinPoint.StaticPart ajc$tjp_314;
    private static final JoinPoint.StaticPart ajc$tjp_315;
    private static final JoinPoint.StaticPart ajc$tjp_316;
    private static final JoinPoint.StaticPart ajc$tjp_317;
    private static final JoinPoint.StaticPart ajc$tjp_318;
    private static final JoinPoint.StaticPart ajc$tjp_319;
    private static final JoinPoint.StaticPart ajc$tjp_320;
    private static final JoinPoint.StaticPart ajc$tjp_321;
    private static final JoinPoint.StaticPart ajc$tjp_322;
    private static final JoinPoint.StaticPart ajc$tjp_323;
    private static final JoinPoint.StaticPart ajc$tjp_324;
    private static final JoinPoint.StaticPart ajc$tjp_325;
    private static final JoinPoint.StaticPart ajc$tjp_326;
    private static final JoinPoint.StaticPart ajc$tjp_327;
    private static final JoinPoint.StaticPart ajc$tjp_328;
    private static final JoinPoint.StaticPart ajc$tjp_329;
    private static final JoinPoint.StaticPart ajc$tjp_330;
    private static final JoinPoint.StaticPart ajc$tjp_331;
    private static final JoinPoint.StaticPart ajc$tjp_332;
    private static final JoinPoint.StaticPart ajc$tjp_333;
    private static final JoinPoint.StaticPart ajc$tjp_334;
    private static final JoinPoint.StaticPart ajc$tjp_335;
    private static final JoinPoint.StaticPart ajc$tjp_336;
    private static final JoinPoint.StaticPart ajc$tjp_337;
    private static final JoinPoint.StaticPart ajc$tjp_338;
    private static final JoinPoint.StaticPart ajc$tjp_339;
    private static final JoinPoint.StaticPart ajc$tjp_340;
    private static final JoinPoint.StaticPart ajc$tjp_341;
    private static final JoinPoint.StaticPart ajc$tjp_342;
    private static final JoinPoint.StaticPart ajc$tjp_343;
    private static final JoinPoint.StaticPart ajc$tjp_344;
    private static final JoinPoint.StaticPart ajc$tjp_345;
    private static final JoinPoint.StaticPart ajc$tjp_346;
    private static final JoinPoint.StaticPart ajc$tjp_347;
    private static final JoinPoint.StaticPart ajc$tjp_348;
    private static final JoinPoint.StaticPart ajc$tjp_349;
    private static final JoinPoint.StaticPart ajc$tjp_350;
    private static final JoinPoint.StaticPart ajc$tjp_351;
    private static final JoinPoint.StaticPart ajc$tjp_352;
    private static final JoinPoint.StaticPart ajc$tjp_353;
    private static final JoinPoint.StaticPart ajc$tjp_354;
    private static final JoinPoint.StaticPart ajc$tjp_355;
    private static final JoinPoint.StaticPart ajc$tjp_356;
    private static final JoinPoint.StaticPart ajc$tjp_357;
    private static final JoinPoint.StaticPart ajc$tjp_358;
    private static final JoinPoint.StaticPart ajc$tjp_359;
    private static final JoinPoint.StaticPart ajc$tjp_360;
    private static final JoinPoint.StaticPart ajc$tjp_361;
    private static final JoinPoint.StaticPart ajc$tjp_362;
    private static final JoinPoint.StaticPart ajc$tjp_363;
    private static final JoinPoint.StaticPart ajc$tjp_364;
    private static final JoinPoint.StaticPart ajc$tjp_365;
    private static final JoinPoint.StaticPart ajc$tjp_366;
    private static final JoinPoint.StaticPart ajc$tjp_367;
    private static final JoinPoint.StaticPart ajc$tjp_368;
    private static final JoinPoint.StaticPart ajc$tjp_369;
    private static final JoinPoint.StaticPart ajc$tjp_370;
    private static final JoinPoint.StaticPart ajc$tjp_371;
    private static final JoinPoint.StaticPart ajc$tjp_372;
    private static final JoinPoint.StaticPart ajc$tjp_373;
    private static final JoinPoint.StaticPart ajc$tjp_374;
    private static final JoinPoint.StaticPart ajc$tjp_375;
    private static final JoinPoint.StaticPart ajc$tjp_376;
    private static final JoinPoint.StaticPart ajc$tjp_377;
    private static final JoinPoint.StaticPart ajc$tjp_378;
    private static final JoinPoint.StaticPart ajc$tjp_379;
    private static final JoinPoint.StaticPart ajc$tjp_380;
    private static final JoinPoint.StaticPart ajc$tjp_381;
    private static final JoinPoint.StaticPart ajc$tjp_382;
    private static final JoinPoint.StaticPart ajc$tjp_383;
    private static final JoinPoint.StaticPart ajc$tjp_384;
    private static final JoinPoint.StaticPart ajc$tjp_385;
    private static final JoinPoint.StaticPart ajc$tjp_386;
    private static final JoinPoint.StaticPart ajc$tjp_387;
    private static final JoinPoint.StaticPart ajc$tjp_388;
    private static final JoinPoint.StaticPart ajc$tjp_389;
    private static final JoinPoint.StaticPart ajc$tjp_390;
    private static final JoinPoint.StaticPart ajc$tjp_391;
    private static final JoinPoint.StaticPart ajc$tjp_392;
    private static final JoinPoint.StaticPart ajc$tjp_393;
    private static final JoinPoint.StaticPart ajc$tjp_394;
    private static final JoinPoint.StaticPart ajc$tjp_395;
    private static final JoinPoint.StaticPart ajc$tjp_396;
    private static final JoinPoint.StaticPart ajc$tjp_397;
    private static final JoinPoint.StaticPart ajc$tjp_398;
    private static final JoinPoint.StaticPart ajc$tjp_399;
    private static final JoinPoint.StaticPart ajc$tjp_400;
    private static final JoinPoint.StaticPart ajc$tjp_401;
    private static final JoinPoint.StaticPart ajc$tjp_402;
    private static final JoinPoint.StaticPart ajc$tjp_403;
    private static final JoinPoint.StaticPart ajc$tjp_404;
    private static final JoinPoint.StaticPart ajc$tjp_405;
    private static final JoinPoint.StaticPart ajc$tjp_406;
    private static final JoinPoint.StaticPart ajc$tjp_407;
    private static final JoinPoint.StaticPart ajc$tjp_408;
    private static final JoinPoint.StaticPart ajc$tjp_409;
    private static final JoinPoint.StaticPart ajc$tjp_410;
    private static final JoinPoint.StaticPart ajc$tjp_411;
    private static final JoinPoint.StaticPart ajc$tjp_412;
    private static final JoinPoint.StaticPart ajc$tjp_413;
    private static final JoinPoint.StaticPart ajc$tjp_414;
    private static final JoinPoint.StaticPart ajc$tjp_415;
    private static final JoinPoint.StaticPart ajc$tjp_416;
    private static final JoinPoint.StaticPart ajc$tjp_417;
    private static final JoinPoint.StaticPart ajc$tjp_418;
    private static final JoinPoint.StaticPart ajc$tjp_419;
    private static final JoinPoint.StaticPart ajc$tjp_420;
    private static final JoinPoint.StaticPart ajc$tjp_421;
    private static final JoinPoint.StaticPart ajc$tjp_422;
    private static final JoinPoint.StaticPart ajc$tjp_423;
    private static final JoinPoint.StaticPart ajc$tjp_424;
    private static final JoinPoint.StaticPart ajc$tjp_425;
    private static final JoinPoint.StaticPart ajc$tjp_426;
    private static final JoinPoint.StaticPart ajc$tjp_427;
    private static final JoinPoint.StaticPart ajc$tjp_428;
    private static final JoinPoint.StaticPart ajc$tjp_429;
    private static final JoinPoint.StaticPart ajc$tjp_430;
    private static final JoinPoint.StaticPart ajc$tjp_431;
    private static final JoinPoint.StaticPart ajc$tjp_432;
    private static final JoinPoint.StaticPart ajc$tjp_433;
    private static final JoinPoint.StaticPart ajc$tjp_434;
    private static final JoinPoint.StaticPart ajc$tjp_435;
    private static final JoinPoint.StaticPart ajc$tjp_436;
    private static final JoinPoint.StaticPart ajc$tjp_437;
    private static final JoinPoint.StaticPart ajc$tjp_438;
    private static final JoinPoint.StaticPart ajc$tjp_439;
    private static final JoinPoint.StaticPart ajc$tjp_440;
    private static final JoinPoint.StaticPart ajc$tjp_441;
    private static final JoinPoint.StaticPart ajc$tjp_442;
    private static final JoinPoint.StaticPart ajc$tjp_443;
    private static final JoinPoint.StaticPart ajc$tjp_444;
    private static final JoinPoint.StaticPart ajc$tjp_445;
    private static final JoinPoint.StaticPart ajc$tjp_446;
    private static final JoinPoint.StaticPart ajc$tjp_447;
    private static final JoinPoint.StaticPart ajc$tjp_448;
    private static final JoinPoint.StaticPart ajc$tjp_449;
    private static final JoinPoint.StaticPart ajc$tjp_450;
    private static final JoinPoint.StaticPart ajc$tjp_451;
    private static final JoinPoint.StaticPart ajc$tjp_452;
    private static final JoinPoint.StaticPart ajc$tjp_453;
    private static final JoinPoint.StaticPart ajc$tjp_454;
    private static final JoinPoint.StaticPart ajc$tjp_455;
    private static final JoinPoint.StaticPart ajc$tjp_456;
    private static final JoinPoint.StaticPart ajc$tjp_457;
    private static final JoinPoint.StaticPart ajc$tjp_458;
    private static final JoinPoint.StaticPart ajc$tjp_459;
    private static final JoinPoint.StaticPart ajc$tjp_460;
    private static final JoinPoint.StaticPart ajc$tjp_461;
    private static final JoinPoint.StaticPart ajc$tjp_462;
    private static final JoinPoint.StaticPart ajc$tjp_463;
    private static final JoinPoint.StaticPart ajc$tjp_464;
    private static final JoinPoint.StaticPart ajc$tjp_465;
    private static final JoinPoint.StaticPart ajc$tjp_466;
    private static final JoinPoint.StaticPart ajc$tjp_467;
    private static final JoinPoint.StaticPart ajc$tjp_468;
    private static final JoinPoint.StaticPart ajc$tjp_469;
    private static final JoinPoint.StaticPart ajc$tjp_470;
    private static final JoinPoint.StaticPart ajc$tjp_471;
    private static final JoinPoint.StaticPart ajc$tjp_472;
    private static final JoinPoint.StaticPart ajc$tjp_473;
    private static final JoinPoint.StaticPart ajc$tjp_474;
    private static final JoinPoint.StaticPart ajc$tjp_475;
    private static final JoinPoint.StaticPart ajc$tjp_476;
    private static final JoinPoint.StaticPart ajc$tjp_477;
    private static final JoinPoint.StaticPart ajc$tjp_478;
    private static final JoinPoint.StaticPart ajc$tjp_479;
    private static final JoinPoint.StaticPart ajc$tjp_480;
    private static final JoinPoint.StaticPart ajc$tjp_481;
    private static final JoinPoint.StaticPart ajc$tjp_482;
    private static final JoinPoint.StaticPart ajc$tjp_483;
    private static final JoinPoint.StaticPart ajc$tjp_484;
    private static final JoinPoint.StaticPart ajc$tjp_485;
    private static final JoinPoint.StaticPart ajc$tjp_486;
    private static final JoinPoint.StaticPart ajc$tjp_487;
    private static final JoinPoint.StaticPart ajc$tjp_488;
    private static final JoinPoint.StaticPart ajc$tjp_489;
    private static final JoinPoint.StaticPart ajc$tjp_490;
    private static final JoinPoint.StaticPart ajc$tjp_491;
    private static final JoinPoint.StaticPart ajc$tjp_492;
    private static final JoinPoint.StaticPart ajc$tjp_493;
    private static final JoinPoint.StaticPart ajc$tjp_494;
    private static final JoinPoint.StaticPart ajc$tjp_495;
    private static final JoinPoint.StaticPart ajc$tjp_496;
    private static final JoinPoint.StaticPart ajc$tjp_497;
    private static final JoinPoint.StaticPart ajc$tjp_498;
    private static final JoinPoint.StaticPart ajc$tjp_499;
    private static final JoinPoint.StaticPart ajc$tjp_500;
    private static final JoinPoint.StaticPart ajc$tjp_501;
    private static final JoinPoint.StaticPart ajc$tjp_502;
    private static final JoinPoint.StaticPart ajc$tjp_503;
    private static final JoinPoint.StaticPart ajc$tjp_504;
    private static final JoinPoint.StaticPart ajc$tjp_505;
    private static final JoinPoint.StaticPart ajc$tjp_506;
    private static final JoinPoint.StaticPart ajc$tjp_507;
    private static final JoinPoint.StaticPart ajc$tjp_508;
    private static final JoinPoint.StaticPart ajc$tjp_509;
    private static final JoinPoint.StaticPart ajc$tjp_510;
    private static final JoinPoint.StaticPart ajc$tjp_511;
    private static final JoinPoint.StaticPart ajc$tjp_512;
    private static final JoinPoint.StaticPart ajc$tjp_513;
    private static final JoinPoint.StaticPart ajc$tjp_514;
    private static final JoinPoint.StaticPart ajc$tjp_515;
    private static final JoinPoint.StaticPart ajc$tjp_516;
    private static final JoinPoint.StaticPart ajc$tjp_517;
    private static final JoinPoint.StaticPart ajc$tjp_518;
    private static final JoinPoint.StaticPart ajc$tjp_519;
    private static final JoinPoint.StaticPart ajc$tjp_520;
    private static final JoinPoint.StaticPart ajc$tjp_521;
    private static final JoinPoint.StaticPart ajc$tjp_522;
    private static final JoinPoint.StaticPart ajc$tjp_523;
    private static final JoinPoint.StaticPart ajc$tjp_524;
    private static final JoinPoint.StaticPart ajc$tjp_525;
    private static final JoinPoint.StaticPart ajc$tjp_526;
    private static final JoinPoint.StaticPart ajc$tjp_527;
    private static final JoinPoint.StaticPart ajc$tjp_528;
    private static final JoinPoint.StaticPart ajc$tjp_529;
    private static final JoinPoint.StaticPart ajc$tjp_530;
    private static final JoinPoint.StaticPart ajc$tjp_531;
    private static final JoinPoint.StaticPart ajc$tjp_532;
    private static final JoinPoint.StaticPart ajc$tjp_533;
    private static final JoinPoint.StaticPart ajc$tjp_534;
    private static final JoinPoint.StaticPart ajc$tjp_535;
    private static final JoinPoint.StaticPart ajc$tjp_536;
    private static final JoinPoint.StaticPart ajc$tjp_537;
    private static final JoinPoint.StaticPart ajc$tjp_538;
    private static final JoinPoint.StaticPart ajc$tjp_539;
    private static final JoinPoint.StaticPart ajc$tjp_540;
    private static final JoinPoint.StaticPart ajc$tjp_541;
    private static final JoinPoint.StaticPart ajc$tjp_542;
    private static final JoinPoint.StaticPart ajc$tjp_543;
    private static final JoinPoint.StaticPart ajc$tjp_544;
    private static final JoinPoint.StaticPart ajc$tjp_545;
    private static final JoinPoint.StaticPart ajc$tjp_546;
    private static final JoinPoint.StaticPart ajc$tjp_547;
    private static final JoinPoint.StaticPart ajc$tjp_548;
    private static final JoinPoint.StaticPart ajc$tjp_549;
    private static final JoinPoint.StaticPart ajc$tjp_550;
    private static final JoinPoint.StaticPart ajc$tjp_551;
    private static final JoinPoint.StaticPart ajc$tjp_552;
    private static final JoinPoint.StaticPart ajc$tjp_553;
    private static final JoinPoint.StaticPart ajc$tjp_554;
    private static final JoinPoint.StaticPart ajc$tjp_555;
    private static final JoinPoint.StaticPart ajc$tjp_556;
    private static final JoinPoint.StaticPart ajc$tjp_557;
    private static final JoinPoint.StaticPart ajc$tjp_558;
    private static final JoinPoint.StaticPart ajc$tjp_559;
    private static final JoinPoint.StaticPart ajc$tjp_560;
    private static final JoinPoint.StaticPart ajc$tjp_561;
    private static final JoinPoint.StaticPart ajc$tjp_562;
    private static final JoinPoint.StaticPart ajc$tjp_563;
    private static final JoinPoint.StaticPart ajc$tjp_564;
    private static final JoinPoint.StaticPart ajc$tjp_565;
    private static final JoinPoint.StaticPart ajc$tjp_566;
    private static final JoinPoint.StaticPart ajc$tjp_567;
    private static final JoinPoint.StaticPart ajc$tjp_568;
    private static final JoinPoint.StaticPart ajc$tjp_569;
    private static final JoinPoint.StaticPart ajc$tjp_570;
    private static final JoinPoint.StaticPart ajc$tjp_571;
    private static final JoinPoint.StaticPart ajc$tjp_572;
    private static final JoinPoint.StaticPart ajc$tjp_573;
    private static final JoinPoint.StaticPart ajc$tjp_574;
    private static final JoinPoint.StaticPart ajc$tjp_575;
    private static final JoinPoint.StaticPart ajc$tjp_576;
    private static final JoinPoint.StaticPart ajc$tjp_577;
    private static final JoinPoint.StaticPart ajc$tjp_578;
    private static final JoinPoint.StaticPart ajc$tjp_579;
    private static final JoinPoint.StaticPart ajc$tjp_580;
    private static final JoinPoint.StaticPart ajc$tjp_581;
    private static final JoinPoint.StaticPart ajc$tjp_582;
    private static final JoinPoint.StaticPart ajc$tjp_583;
    private static final JoinPoint.StaticPart ajc$tjp_584;
    private static final JoinPoint.StaticPart ajc$tjp_585;
    private static final JoinPoint.StaticPart ajc$tjp_586;
    private static final JoinPoint.StaticPart ajc$tjp_587;
    private static final JoinPoint.StaticPart ajc$tjp_588;
    private static final JoinPoint.StaticPart ajc$tjp_589;
    private static final JoinPoint.StaticPart ajc$tjp_590;
    private static final JoinPoint.StaticPart ajc$tjp_591;
    private static final JoinPoint.StaticPart ajc$tjp_592;
    private static final JoinPoint.StaticPart ajc$tjp_593;
    private static final JoinPoint.StaticPart ajc$tjp_594;
    private static final JoinPoint.StaticPart ajc$tjp_595;
    private static final JoinPoint.StaticPart ajc$tjp_596;
    private static final JoinPoint.StaticPart ajc$tjp_597;
    private static final JoinPoint.StaticPart ajc$tjp_598;
    private static final JoinPoint.StaticPart ajc$tjp_599;
    private static final JoinPoint.StaticPart ajc$tjp_600;
    private static final JoinPoint.StaticPart ajc$tjp_601;
    private static final JoinPoint.StaticPart ajc$tjp_602;
    private static final JoinPoint.StaticPart ajc$tjp_603;
    private static final JoinPoint.StaticPart ajc$tjp_604;
    private static final JoinPoint.StaticPart ajc$tjp_605;
    private static final JoinPoint.StaticPart ajc$tjp_606;
    private static final JoinPoint.StaticPart ajc$tjp_607;
    private static final JoinPoint.StaticPart ajc$tjp_608;
    private static final JoinPoint.StaticPart ajc$tjp_609;
    private static final JoinPoint.StaticPart ajc$tjp_610;
    private static final JoinPoint.StaticPart ajc$tjp_611;
    private static final JoinPoint.StaticPart ajc$tjp_612;
    private static final JoinPoint.StaticPart ajc$tjp_613;
    private static final JoinPoint.StaticPart ajc$tjp_614;
    private static final JoinPoint.StaticPart ajc$tjp_615;
    private static final JoinPoint.StaticPart ajc$tjp_616;
    private static final JoinPoint.StaticPart ajc$tjp_617;
    private static final JoinPoint.StaticPart ajc$tjp_618;
    private static final JoinPoint.StaticPart ajc$tjp_619;
    private static final JoinPoint.StaticPart ajc$tjp_620;
    private static final JoinPoint.StaticPart ajc$tjp_621;
    private static final JoinPoint.StaticPart ajc$tjp_622;
    private static final JoinPoint.StaticPart ajc$tjp_623;
    private static final JoinPoint.StaticPart ajc$tjp_624;
    private static final JoinPoint.StaticPart ajc$tjp_625;
    private static final JoinPoint.StaticPart ajc$tjp_626;
    private static final JoinPoint.StaticPart ajc$tjp_627;
    private static final JoinPoint.StaticPart ajc$tjp_628;
    private static final JoinPoint.StaticPart ajc$tjp_629;
    private static final JoinPoint.StaticPart ajc$tjp_630;
    private static final JoinPoint.StaticPart ajc$tjp_631;
    private static final JoinPoint.StaticPart ajc$tjp_632;
    private static final JoinPoint.StaticPart ajc$tjp_633;
    private static final JoinPoint.StaticPart ajc$tjp_634;
    private static final JoinPoint.StaticPart ajc$tjp_635;
    private static final JoinPoint.StaticPart ajc$tjp_636;
    private static final JoinPoint.StaticPart ajc$tjp_637;
    private static final JoinPoint.StaticPart ajc$tjp_638;
    private static final JoinPoint.StaticPart ajc$tjp_639;
    private static final JoinPoint.StaticPart ajc$tjp_640;
    private static final JoinPoint.StaticPart ajc$tjp_641;
    private static final JoinPoint.StaticPart ajc$tjp_642;
    private static final JoinPoint.StaticPart ajc$tjp_643;
    private static final JoinPoint.StaticPart ajc$tjp_644;
    private static final JoinPoint.StaticPart ajc$tjp_645;
    private static final JoinPoint.StaticPart ajc$tjp_646;
    private static final JoinPoint.StaticPart ajc$tjp_647;
    private static final JoinPoint.StaticPart ajc$tjp_648;
    private static final JoinPoint.StaticPart ajc$tjp_649;
    private static final JoinPoint.StaticPart ajc$tjp_650;
    private static final JoinPoint.StaticPart ajc$tjp_651;
    private static final JoinPoint.StaticPart ajc$tjp_652;
    private static final JoinPoint.StaticPart ajc$tjp_653;
    private static final JoinPoint.StaticPart ajc$tjp_654;
    private static final JoinPoint.StaticPart ajc$tjp_655;
    private static final JoinPoint.StaticPart ajc$tjp_656;
    private static final JoinPoint.StaticPart ajc$tjp_657;
    private static final JoinPoint.StaticPart ajc$tjp_658;
    private static final JoinPoint.StaticPart ajc$tjp_659;
    private static final JoinPoint.StaticPart ajc$tjp_660;
    private static final JoinPoint.StaticPart ajc$tjp_661;
    private static final JoinPoint.StaticPart ajc$tjp_662;
    private static final JoinPoint.StaticPart ajc$tjp_663;
    private static final JoinPoint.StaticPart ajc$tjp_664;
    private static final JoinPoint.StaticPart ajc$tjp_665;
    private static final JoinPoint.StaticPart ajc$tjp_666;
    private static final JoinPoint.StaticPart ajc$tjp_667;
    private static final JoinPoint.StaticPart ajc$tjp_668;
    private static final JoinPoint.StaticPart ajc$tjp_669;
    private static final JoinPoint.StaticPart ajc$tjp_670;
    private static final JoinPoint.StaticPart ajc$tjp_671;
    private static final JoinPoint.StaticPart ajc$tjp_672;
    private static final JoinPoint.StaticPart ajc$tjp_673;
    private static final JoinPoint.StaticPart ajc$tjp_674;
    private static final JoinPoint.StaticPart ajc$tjp_675;
    private static final JoinPoint.StaticPart ajc$tjp_676;
    private static final JoinPoint.StaticPart ajc$tjp_677;
    private static final JoinPoint.StaticPart ajc$tjp_678;
    private static final JoinPoint.StaticPart ajc$tjp_679;
    private static final JoinPoint.StaticPart ajc$tjp_680;
    private static final JoinPoint.StaticPart ajc$tjp_681;
    private static final JoinPoint.StaticPart ajc$tjp_682;
    private static final JoinPoint.StaticPart ajc$tjp_683;
    private static final JoinPoint.StaticPart ajc$tjp_684;
    private static final JoinPoint.StaticPart ajc$tjp_685;
    private static final JoinPoint.StaticPart ajc$tjp_686;
    private static final JoinPoint.StaticPart ajc$tjp_687;
    private static final JoinPoint.StaticPart ajc$tjp_688;
    private static final JoinPoint.StaticPart ajc$tjp_689;
    private static final JoinPoint.StaticPart ajc$tjp_690;
    private static final JoinPoint.StaticPart ajc$tjp_691;
    private static final JoinPoint.StaticPart ajc$tjp_692;
    private static final JoinPoint.StaticPart ajc$tjp_693;
    private static final JoinPoint.StaticPart ajc$tjp_694;
    private static final JoinPoint.StaticPart ajc$tjp_695;
    private static final JoinPoint.StaticPart ajc$tjp_696;
    private static final JoinPoint.StaticPart ajc$tjp_697;
    private static final JoinPoint.StaticPart ajc$tjp_698;
    private static final JoinPoint.StaticPart ajc$tjp_699;
    private static final JoinPoint.StaticPart ajc$tjp_700;
    private static final JoinPoint.StaticPart ajc$tjp_701;
    private static final JoinPoint.StaticPart ajc$tjp_702;
    private static final JoinPoint.StaticPart ajc$tjp_703;
    private static final JoinPoint.StaticPart ajc$tjp_704;
    private static final JoinPoint.StaticPart ajc$tjp_705;
    private static final JoinPoint.StaticPart ajc$tjp_706;
    private static final JoinPoint.StaticPart ajc$tjp_707;
    private static final JoinPoint.StaticPart ajc$tjp_708;
    private static final JoinPoint.StaticPart ajc$tjp_709;
    private static final JoinPoint.StaticPart ajc$tjp_710;
    private static final JoinPoint.StaticPart ajc$tjp_711;
    private static final JoinPoint.StaticPart ajc$tjp_712;
    private static final JoinPoint.StaticPart ajc$tjp_713;
    private static final JoinPoint.StaticPart ajc$tjp_714;
    private static final JoinPoint.StaticPart ajc$tjp_715;
    private static final JoinPoint.StaticPart ajc$tjp_716;
    private static final JoinPoint.StaticPart ajc$tjp_717;
    private static final JoinPoint.StaticPart ajc$tjp_718;
    private static final JoinPoint.StaticPart ajc$tjp_719;
    private static final JoinPoint.StaticPart ajc$tjp_720;
    /**
     * Every instance field initializer that indexes this array runs when a frame is constructed,
     * so it must be filled before the first MainFrame is created. Otherwise those initializers
     * throw a NullPointerException. Its place at the end of the class does not matter, since
     * static state is set up before any instance initializer runs.
     */
    private static String[] strings;

	static {
		try {
			Factory classClassFactory = new Factory("", MainFrame.class);
			ajc$tjp_0 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDefaultCloseOperation-awb-int:-arg0:--void-"),
							2689);
			ajc$tjp_1 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.Box-int:-arg0:--"),
							1497);
			ajc$tjp_2 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.Box-java.awt.Component:-arg0:--java.awt.Component-"),
							2852);
			ajc$tjp_3 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.Box-java.awt.Component:-arg0:--java.awt.Component-"),
							1859);
			ajc$tjp_4 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.Box-java.awt.Component:-arg0:--java.awt.Component-"),
							3007);
			ajc$tjp_5 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.Box-boolean:-arg0:--void-"),
							2455);
			ajc$tjp_6 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-gtb-java.awt.event.ActionListener:-arg0:--void-"),
							4118);
			ajc$tjp_7 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-gtb-java.awt.event.ActionListener:-arg0:--void-"),
							1682);
			ajc$tjp_8 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-gtb-java.awt.event.ActionListener:-arg0:--void-"),
							3164);
			ajc$tjp_9 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getContentPane-awb----java.awt.Container-"),
							1807);
			ajc$tjp_10 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLayout-javax.swing.JComponent-java.awt.LayoutManager:-arg0:--void-"),
							1470);
			ajc$tjp_11 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"),
							4059);
			ajc$tjp_12 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.BorderLayout----"),
							711);
			ajc$tjp_13 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLayout-javax.swing.JPanel-java.awt.LayoutManager:-arg0:--void-"),
							711);
			ajc$tjp_14 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JComponent-java.awt.Component:-arg0:--java.awt.Component-"),
							3173);
			ajc$tjp_15 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JSplitPane-int:-arg0:--"),
							2749);
			ajc$tjp_16 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setResizeWeight-javax.swing.JSplitPane-double:-arg0:--void-"),
							3284);
			ajc$tjp_17 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setOneTouchExpandable-javax.swing.JSplitPane-boolean:-arg0:--void-"),
							2515);
			ajc$tjp_18 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:-arg0:--java.awt.Component-"),
							3562);
			ajc$tjp_19 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDesktopManager-javax.swing.JDesktopPane-javax.swing.DesktopManager:-arg0:--void-"),
							2054);
			ajc$tjp_20 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("11-putClientProperty-javax.swing.JDesktopPane-java.lang.Object:java.lang.Object:-arg0:arg1:--void-"),
							3573);
			ajc$tjp_21 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("11-putClientProperty-javax.swing.JDesktopPane-java.lang.Object:java.lang.Object:-arg0:arg1:--void-"),
							4075);
			ajc$tjp_22 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getToolkit-awb----java.awt.Toolkit-"),
							4210);
			ajc$tjp_23 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("401-getScreenSize-java.awt.Toolkit---java.awt.HeadlessException:-java.awt.Dimension-"),
							4210);
			ajc$tjp_24 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JSplitPane-int:-arg0:--"),
							2295);
			ajc$tjp_25 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setOneTouchExpandable-javax.swing.JSplitPane-boolean:-arg0:--void-"),
							2192);
			ajc$tjp_26 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"),
							862);
			ajc$tjp_27 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setMinimumSize-javax.swing.JTabbedPane-java.awt.Dimension:-arg0:--void-"),
							862);
			ajc$tjp_28 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLeftComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							1472);
			ajc$tjp_29 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setRightComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							756);
			ajc$tjp_30 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTopComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							274);
			ajc$tjp_31 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							818);
			ajc$tjp_32 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							995);
			ajc$tjp_33 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							1213);
			ajc$tjp_34 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							1532);
			ajc$tjp_35 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addChangeListener-javax.swing.JTabbedPane-javax.swing.event.ChangeListener:-arg0:--void-"),
							213);
			ajc$tjp_36 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"),
							3130);
			ajc$tjp_37 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setMinimumSize-javax.swing.JTabbedPane-java.awt.Dimension:-arg0:--void-"),
							3130);
			ajc$tjp_38 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-htb-java.lang.String:-arg0:--void-"),
							930);
			ajc$tjp_39 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setActionCommand-htb-java.lang.String:-arg0:--void-"),
							3766);
			ajc$tjp_40 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-htb-java.awt.event.ActionListener:-arg0:--void-"),
							3962);
			ajc$tjp_41 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-htb-boolean:-arg0:--void-"),
							958);
			ajc$tjp_42 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							634);
			ajc$tjp_43 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-s0b-java.lang.String:-arg0:--void-"),
							2976);
			ajc$tjp_44 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setActionCommand-s0b-java.lang.String:-arg0:--void-"),
							914);
			ajc$tjp_45 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-s0b-java.awt.event.ActionListener:-arg0:--void-"),
							899);
			ajc$tjp_46 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							1299);
			ajc$tjp_47 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-s0b-java.lang.String:-arg0:--void-"),
							1416);
			ajc$tjp_48 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setActionCommand-s0b-java.lang.String:-arg0:--void-"),
							3156);
			ajc$tjp_49 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-s0b-java.awt.event.ActionListener:-arg0:--void-"),
							547);
			ajc$tjp_50 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							2397);
			ajc$tjp_51 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-s0b-java.lang.String:-arg0:--void-"),
							323);
			ajc$tjp_52 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setActionCommand-s0b-java.lang.String:-arg0:--void-"),
							1357);
			ajc$tjp_53 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-s0b-boolean:-arg0:--void-"),
							18);
			ajc$tjp_54 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-s0b-java.awt.event.ActionListener:-arg0:--void-"),
							3622);
			ajc$tjp_55 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							4169);
			ajc$tjp_56 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							3249);
			ajc$tjp_57 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JPanel-boolean:-arg0:--"),
							1592);
			ajc$tjp_58 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.BorderLayout----"),
							3744);
			ajc$tjp_59 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLayout-javax.swing.JPanel-java.awt.LayoutManager:-arg0:--void-"),
							3744);
			ajc$tjp_60 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-flgl.gui_util.GBLPanel-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							3855);
			ajc$tjp_61 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							3459);
			ajc$tjp_62 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setBottomComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							279);
			ajc$tjp_63 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"),
							2061);
			ajc$tjp_64 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-awb-java.awt.Dimension:-arg0:--void-"),
							2061);
			ajc$tjp_65 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							3308);
			ajc$tjp_66 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-validate-awb----void-"),
							3383);
			ajc$tjp_67 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("21-addWindowListener-awb-java.awt.event.WindowListener:-arg0:--void-"),
							205);
			ajc$tjp_68 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig(
											"1--java.awt.dnd.DropTarget-java.awt.Component:java.awt.dnd.DropTargetListener:-arg0:arg1:-java.awt.HeadlessException:-"),
							863);
			ajc$tjp_69 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig(
											"1--java.awt.dnd.DropTarget-java.awt.Component:java.awt.dnd.DropTargetListener:-arg0:arg1:-java.awt.HeadlessException:-"),
							3048);
			ajc$tjp_70 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.JFrame-boolean:-arg0:--void-"),
							3112);
			ajc$tjp_71 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-dispose-javax.swing.JFrame----void-"),
							813);
			ajc$tjp_72 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JComponent-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							2651);
			ajc$tjp_73 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1556);
			ajc$tjp_74 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-awb-boolean:-arg0:--void-"),
							4186);
			ajc$tjp_75 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItemCount-javax.swing.JMenu----int-"),
							578);
			ajc$tjp_76 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItem-javax.swing.JMenu-int:-arg0:--javax.swing.JMenuItem-"),
							319);
			ajc$tjp_77 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-insert-javax.swing.JMenu-javax.swing.JMenuItem:int:-arg0:arg1:--javax.swing.JMenuItem-"),
							2849);
			ajc$tjp_78 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-exb-java.awt.event.ActionListener:-arg0:--void-"),
							2158);
			ajc$tjp_79 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItemCount-javax.swing.JMenu----int-"),
							1254);
			ajc$tjp_80 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JMenu-int:-arg0:--void-"),
							2205);
			ajc$tjp_81 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItemCount-javax.swing.JMenu----int-"),
							3394);
			ajc$tjp_82 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItem-javax.swing.JMenu-int:-arg0:--javax.swing.JMenuItem-"),
							1105);
			ajc$tjp_83 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JMenu-int:-arg0:--void-"),
							3701);
			ajc$tjp_84 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeActionListener-exb-java.awt.event.ActionListener:-arg0:--void-"),
							1446);
			ajc$tjp_85 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItemCount-javax.swing.JMenu----int-"),
							2824);
			ajc$tjp_86 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItem-javax.swing.JMenu-int:-arg0:--javax.swing.JMenuItem-"),
							3523);
			ajc$tjp_87 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JMenu-int:-arg0:--void-"),
							2184);
			ajc$tjp_88 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenu-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							2224);
			ajc$tjp_89 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JTree----void-"),
							132);
			ajc$tjp_90 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSize-javax.swing.JDesktopPane----java.awt.Dimension-"),
							501);
			ajc$tjp_91 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDefaultCloseOperation-cwb-int:-arg0:--void-"),
							2144);
			ajc$tjp_92 = classClassFactory
					.makeSJP("method-call",
							classClassFactory.makeMethodSig("1-getX-awb----int-"),
							905);
			ajc$tjp_93 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getY-awb----int-"),
					905);
			ajc$tjp_94 = classClassFactory.makeSJP(
					"method-call",
					classClassFactory
							.makeMethodSig("1-setLocation-cwb-int:int:-arg0:arg1:--void-"),
					905);
			ajc$tjp_95 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTitle-cwb-java.lang.String:-arg0:--void-"),
							3413);
			ajc$tjp_96 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("21-setState-cwb-int:-arg0:--void-"),
							1073);
			ajc$tjp_97 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-cwb-boolean:-arg0:--void-"),
							25);
			ajc$tjp_98 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getInsets-javax.swing.JSplitPane----java.awt.Insets-"),
							2047);
			ajc$tjp_99 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastDividerLocation-javax.swing.JSplitPane----int-"),
							1955);
			ajc$tjp_100 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUI-javax.swing.JSplitPane----javax.swing.plaf.SplitPaneUI-"),
							3931);
			ajc$tjp_101 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("401-getDividerLocation-javax.swing.plaf.SplitPaneUI-javax.swing.JSplitPane:-arg0:--int-"),
							3931);
			ajc$tjp_102 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getHeight-javax.swing.JSplitPane----int-"),
							1976);
			ajc$tjp_103 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getDividerSize-javax.swing.JSplitPane----int-"),
							1976);
			ajc$tjp_104 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							4026);
			ajc$tjp_105 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLastDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							1607);
			ajc$tjp_106 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUI-javax.swing.JSplitPane----javax.swing.plaf.SplitPaneUI-"),
							1825);
			ajc$tjp_107 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("9-getInstalledLookAndFeels-javax.swing.UIManager----[Ljavax.swing.UIManager$LookAndFeelInfo;-"),
							2606);
			ajc$tjp_108 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							4194);
			ajc$tjp_109 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							2424);
			ajc$tjp_110 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							1055);
			ajc$tjp_111 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("9-getInstalledLookAndFeels-javax.swing.UIManager----[Ljavax.swing.UIManager$LookAndFeelInfo;-"),
							90);
			ajc$tjp_112 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							3743);
			ajc$tjp_113 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("29-getDefaultToolkit-java.awt.Toolkit----java.awt.Toolkit-"),
							760);
			ajc$tjp_114 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("31-getDesktopProperty-java.awt.Toolkit-java.lang.String:-arg0:--java.lang.Object-"),
							760);
			ajc$tjp_115 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-dragOver-bmb-java.awt.dnd.DropTargetDragEvent:-arg0:--void-"),
							1525);
			ajc$tjp_116 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-drop-bmb-java.awt.dnd.DropTargetDropEvent:-arg0:--void-"),
							1820);
			ajc$tjp_117 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getExtendedState-awb----int-"),
							2806);
			ajc$tjp_118 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getWidth-awb----int-"),
					964);
			ajc$tjp_119 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-awb-int:int:-arg0:arg1:--void-"),
							3553);
			ajc$tjp_120 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 4021);
			ajc$tjp_121 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.JFrame-boolean:-arg0:--void-"),
							3301);
			ajc$tjp_122 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:java.lang.Object:-arg0:arg1:--"),
							1406);
			ajc$tjp_123 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("21-addKeyListener-javax.swing.JTree-java.awt.event.KeyListener:-arg0:--void-"),
							809);
			ajc$tjp_124 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setRowHeight-javax.swing.JTree-int:-arg0:--void-"),
							1977);
			ajc$tjp_125 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setRootVisible-javax.swing.JTree-boolean:-arg0:--void-"),
							3745);
			ajc$tjp_126 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setShowsRootHandles-javax.swing.JTree-boolean:-arg0:--void-"),
							3510);
			ajc$tjp_127 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCellRenderer-javax.swing.JTree-javax.swing.tree.TreeCellRenderer:-arg0:--void-"),
							474);
			ajc$tjp_128 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("21-addMouseListener-javax.swing.JTree-java.awt.event.MouseListener:-arg0:--void-"),
							1281);
			ajc$tjp_129 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("21-addKeyListener-javax.swing.JTree-java.awt.event.KeyListener:-arg0:--void-"),
							703);
			ajc$tjp_130 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig(
											"1--java.awt.dnd.DropTarget-java.awt.Component:java.awt.dnd.DropTargetListener:-arg0:arg1:-java.awt.HeadlessException:-"),
							3393);
			ajc$tjp_131 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTreeSelectionListener-javax.swing.JTree-javax.swing.event.TreeSelectionListener:-arg0:--void-"),
							1981);
			ajc$tjp_132 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JScrollPane-java.awt.Component:-arg0:--"),
							665);
			ajc$tjp_133 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"),
							282);
			ajc$tjp_134 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setPreferredSize-javax.swing.JScrollPane-java.awt.Dimension:-arg0:--void-"),
							282);
			ajc$tjp_135 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JSplitPane-int:-arg0:--"),
							2738);
			ajc$tjp_136 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setResizeWeight-javax.swing.JSplitPane-double:-arg0:--void-"),
							2812);
			ajc$tjp_137 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setOneTouchExpandable-javax.swing.JSplitPane-boolean:-arg0:--void-"),
							1794);
			ajc$tjp_138 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTopComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							3789);
			ajc$tjp_139 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JPanel----"),
							147);
			ajc$tjp_140 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.BorderLayout----"),
							3637);
			ajc$tjp_141 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLayout-javax.swing.JPanel-java.awt.LayoutManager:-arg0:--void-"),
							3637);
			ajc$tjp_142 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							2958);
			ajc$tjp_143 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							277);
			ajc$tjp_144 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							994);
			ajc$tjp_145 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							359);
			ajc$tjp_146 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							4189);
			ajc$tjp_147 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							710);
			ajc$tjp_148 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							3451);
			ajc$tjp_149 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							2204);
			ajc$tjp_150 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							243);
			ajc$tjp_151 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.BorderLayout----"),
							2871);
			ajc$tjp_152 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLayout-javax.swing.JPanel-java.awt.LayoutManager:-arg0:--void-"),
							2871);
			ajc$tjp_153 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JLabel-java.lang.String:-arg0:--"),
							59);
			ajc$tjp_154 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setHorizontalAlignment-javax.swing.JLabel-int:-arg0:--void-"),
							285);
			ajc$tjp_155 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							1699);
			ajc$tjp_156 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							3664);
			ajc$tjp_157 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setBottomComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							797);
			ajc$tjp_158 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							3390);
			ajc$tjp_159 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							4137);
			ajc$tjp_160 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							3340);
			ajc$tjp_161 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							320);
			ajc$tjp_162 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JScrollPane-java.awt.Component:-arg0:--"),
							3078);
			ajc$tjp_163 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"),
							2734);
			ajc$tjp_164 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setPreferredSize-javax.swing.JScrollPane-java.awt.Dimension:-arg0:--void-"),
							2734);
			ajc$tjp_165 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setHorizontalScrollBarPolicy-javax.swing.JScrollPane-int:-arg0:--void-"),
							2392);
			ajc$tjp_166 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							1805);
			ajc$tjp_167 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-reload-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
							1805);
			ajc$tjp_168 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-repaint-pxb----void-"),
					1396);
			ajc$tjp_169 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							1124);
			ajc$tjp_170 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getRoot-javax.swing.tree.DefaultTreeModel----java.lang.Object-"),
							459);
			ajc$tjp_171 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setUserObject-javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:-arg0:--void-"),
							610);
			ajc$tjp_172 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-nodeChanged-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
							1463);
			ajc$tjp_173 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getChildCount-javax.swing.JTree$DynamicUtilTreeNode----int-"),
							2278);
			ajc$tjp_174 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getChildAt-javax.swing.JTree$DynamicUtilTreeNode-int:-arg0:--javax.swing.tree.TreeNode-"),
							4019);
			ajc$tjp_175 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3712);
			ajc$tjp_176 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:java.lang.Object:-arg0:arg1:--"),
							177);
			ajc$tjp_177 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-insertNodeInto-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:javax.swing.tree.MutableTreeNode:int:-arg0:arg1:arg2:--void-"),
							177);
			ajc$tjp_178 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeNodeFromParent-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							1617);
			ajc$tjp_179 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:java.lang.Object:-arg0:arg1:--"),
							1678);
			ajc$tjp_180 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-insertNodeInto-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:javax.swing.tree.MutableTreeNode:int:-arg0:arg1:arg2:--void-"),
							3733);
			ajc$tjp_181 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.tree.TreePath-[Ljava.lang.Object;:-arg0:--"),
							645);
			ajc$tjp_182 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-expandPath-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--void-"),
							645);
			ajc$tjp_183 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getChildCount-javax.swing.JTree$DynamicUtilTreeNode----int-"),
							2763);
			ajc$tjp_184 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:java.lang.Object:-arg0:arg1:--"),
							3881);
			ajc$tjp_185 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JTree$DynamicUtilTreeNode-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							3881);
			ajc$tjp_186 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JTree$DynamicUtilTreeNode-int:-arg0:--void-"),
							1069);
			ajc$tjp_187 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-reload-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
							1666);
			ajc$tjp_188 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeNodeFromParent-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							652);
			ajc$tjp_189 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:java.lang.Object:-arg0:arg1:--"),
							1855);
			ajc$tjp_190 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-insertNodeInto-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:javax.swing.tree.MutableTreeNode:int:-arg0:arg1:arg2:--void-"),
							2004);
			ajc$tjp_191 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.tree.TreePath-[Ljava.lang.Object;:-arg0:--"),
							757);
			ajc$tjp_192 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-expandPath-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--void-"),
							757);
			ajc$tjp_193 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getChildCount-javax.swing.JTree$DynamicUtilTreeNode----int-"),
							3632);
			ajc$tjp_194 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:java.lang.Object:-arg0:arg1:--"),
							3335);
			ajc$tjp_195 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JTree$DynamicUtilTreeNode-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							3335);
			ajc$tjp_196 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JTree$DynamicUtilTreeNode-int:-arg0:--void-"),
							880);
			ajc$tjp_197 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-reload-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
							877);
			ajc$tjp_198 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeNodeFromParent-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							2442);
			ajc$tjp_199 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-repaint-pxb----void-"),
					2260);
			ajc$tjp_200 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-setTitle-awb-java.lang.String:-arg0:--void-"),
					1598);
			ajc$tjp_201 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-setTitle-awb-java.lang.String:-arg0:--void-"),
					1008);
			ajc$tjp_202 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-setTitle-awb-java.lang.String:-arg0:--void-"),
					2404);
			ajc$tjp_203 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItemCount-javax.swing.JMenu----int-"),
							985);
			ajc$tjp_204 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItem-javax.swing.JMenu-int:-arg0:--javax.swing.JMenuItem-"),
							2261);
			ajc$tjp_205 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setText-dxb-java.lang.String:-arg0:--void-"),
							3382);
			ajc$tjp_206 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-dxb-boolean:-arg0:--void-"),
							3628);
			ajc$tjp_207 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JMenu-int:-arg0:--void-"),
							146);
			ajc$tjp_208 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getMenuComponentCount-javax.swing.JMenu----int-"),
							413);
			ajc$tjp_209 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getMenuComponent-javax.swing.JMenu-int:-arg0:--java.awt.Component-"),
							1718);
			ajc$tjp_210 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-javax.swing.JMenuItem-java.awt.event.ActionListener:-arg0:--void-"),
							2696);
			ajc$tjp_211 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenu-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							3303);
			ajc$tjp_212 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-java.awt.Component-boolean:-arg0:--void-"),
							3402);
			ajc$tjp_213 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-removeAll-xwb----void-"), 1465);
			ajc$tjp_214 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-removeAll-xwb----void-"), 3169);
			ajc$tjp_215 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-java.awt.Component-boolean:-arg0:--void-"),
							3475);
			ajc$tjp_216 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-java.awt.Component-boolean:-arg0:--void-"),
							281);
			ajc$tjp_217 = classClassFactory
					.makeSJP("method-call",
							classClassFactory.makeMethodSig("1-getText-bxb----java.lang.String-"),
							3497);
			ajc$tjp_218 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setText-bxb-java.lang.String:-arg0:--void-"),
							1301);
			ajc$tjp_219 = classClassFactory
					.makeSJP("method-call",
							classClassFactory.makeMethodSig("1-getText-bxb----java.lang.String-"),
							1791);
			ajc$tjp_220 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setText-bxb-java.lang.String:-arg0:--void-"),
							747);
			ajc$tjp_221 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							3746);
			ajc$tjp_222 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isLeaf-javax.swing.JTree$DynamicUtilTreeNode----boolean-"),
							3050);
			ajc$tjp_223 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							1819);
			ajc$tjp_224 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							4028);
			ajc$tjp_225 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathCount-javax.swing.tree.TreePath----int-"),
							1931);
			ajc$tjp_226 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							1944);
			ajc$tjp_227 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							344);
			ajc$tjp_228 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathForLocation-javax.swing.JTree-int:int:-arg0:arg1:--javax.swing.tree.TreePath-"),
							3742);
			ajc$tjp_229 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							2112);
			ajc$tjp_230 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isPathSelected-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--boolean-"),
							1914);
			ajc$tjp_231 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							3972);
			ajc$tjp_232 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSelectionPaths-javax.swing.JTree----[Ljavax.swing.tree.TreePath;-"),
							906);
			ajc$tjp_233 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							1628);
			ajc$tjp_234 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3259);
			ajc$tjp_235 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							3734);
			ajc$tjp_236 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3734);
			ajc$tjp_237 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3518);
			ajc$tjp_238 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3385);
			ajc$tjp_239 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							1645);
			ajc$tjp_240 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-bxb-boolean:-arg0:--void-"),
							1095);
			ajc$tjp_241 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-bxb-boolean:-arg0:--void-"),
							1386);
			ajc$tjp_242 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							1798);
			ajc$tjp_243 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							2044);
			ajc$tjp_244 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							1664);
			ajc$tjp_245 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							3283);
			ajc$tjp_246 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-awb-boolean:-arg0:--void-"),
							71);
			ajc$tjp_247 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-dispose-javax.swing.JDialog----void-"),
							776);
			ajc$tjp_248 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-dispose-javax.swing.JDialog----void-"),
							3270);
			ajc$tjp_249 = classClassFactory
					.makeSJP("constructor-call", classClassFactory
							.makeConstructorSig("1--javax.swing.JMenuBar----"),
							523);
			ajc$tjp_250 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLayout-javax.swing.JMenuBar-java.awt.LayoutManager:-arg0:--void-"),
							3588);
			ajc$tjp_251 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setJMenuBar-awb-javax.swing.JMenuBar:-arg0:--void-"),
							3040);
			ajc$tjp_252 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-cxb-java.awt.event.ActionListener:-arg0:--void-"),
							3906);
			ajc$tjp_253 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-javax.swing.JMenu-boolean:-arg0:--void-"),
							425);
			ajc$tjp_254 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-addSeparator-wwb----void-"),
							3155);
			ajc$tjp_255 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-getLookAndFeel-javax.swing.UIManager----javax.swing.LookAndFeel-"),
							3828);
			ajc$tjp_256 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("9-getInstalledLookAndFeels-javax.swing.UIManager----[Ljavax.swing.UIManager$LookAndFeelInfo;-"),
							1877);
			ajc$tjp_257 = classClassFactory
					.makeSJP("constructor-call", classClassFactory
							.makeConstructorSig("1--javax.swing.ButtonGroup----"),
							1986);
			ajc$tjp_258 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							1013);
			ajc$tjp_259 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							636);
			ajc$tjp_260 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setName-javax.swing.JMenuItem-java.lang.String:-arg0:--void-"),
							1491);
			ajc$tjp_261 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.ButtonGroup-javax.swing.AbstractButton:-arg0:--void-"),
							2715);
			ajc$tjp_262 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setName-javax.swing.JMenuItem-java.lang.String:-arg0:--void-"),
							522);
			ajc$tjp_263 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.ButtonGroup-javax.swing.AbstractButton:-arg0:--void-"),
							3095);
			ajc$tjp_264 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSelection-javax.swing.ButtonGroup----javax.swing.ButtonModel-"),
							3609);
			ajc$tjp_265 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-wwb-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							2118);
			ajc$tjp_266 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-wwb-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							2119);
			ajc$tjp_267 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-wwb-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							540);
			ajc$tjp_268 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getMenuComponentCount-wwb----int-"),
							3429);
			ajc$tjp_269 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getMenuComponentCount-wwb----int-"),
							526);
			ajc$tjp_270 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-rtb-boolean:-arg0:--void-"),
							2781);
			ajc$tjp_271 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getPopupMenu-wwb----javax.swing.JPopupMenu-"),
							4071);
			ajc$tjp_272 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getPopupMenu-wwb----javax.swing.JPopupMenu-"),
							1297);
			ajc$tjp_273 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getParent-cxb----java.awt.Container-"),
							1862);
			ajc$tjp_274 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-wwb-javax.swing.JMenuItem:-arg0:--void-"),
							1167);
			ajc$tjp_275 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getParent-cxb----java.awt.Container-"),
							1012);
			ajc$tjp_276 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-wwb-javax.swing.JMenuItem:-arg0:--void-"),
							3541);
			ajc$tjp_277 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getItemCount-wwb----int-"), 3784);
			ajc$tjp_278 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-wwb-boolean:-arg0:--void-"),
							3784);
			ajc$tjp_279 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSelection-javax.swing.ButtonGroup----javax.swing.ButtonModel-"),
							3093);
			ajc$tjp_280 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-javax.swing.ButtonGroup-javax.swing.ButtonModel:boolean:-arg0:arg1:--void-"),
							3961);
			ajc$tjp_281 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getActionCommand-java.awt.event.ActionEvent----java.lang.String-"),
							3822);
			ajc$tjp_282 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSource-java.awt.event.ActionEvent----java.lang.Object-"),
							1484);
			ajc$tjp_283 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isSelected-javax.swing.AbstractButton----boolean-"),
							2329);
			ajc$tjp_284 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-cwb-boolean:-arg0:--void-"),
							355);
			ajc$tjp_285 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSelectionPaths-javax.swing.JTree----[Ljavax.swing.tree.TreePath;-"),
							1629);
			ajc$tjp_286 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-rtb-boolean:-arg0:--void-"),
							2743);
			ajc$tjp_287 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JTree----void-"),
							3996);
			ajc$tjp_288 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-qvb-boolean:-arg0:--void-"),
							1117);
			ajc$tjp_289 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							2469);
			ajc$tjp_290 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getSelectedComponent-javax.swing.JTabbedPane----java.awt.Component-"),
							1018);
			ajc$tjp_291 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addChoosableFileFilter-tvb-javax.swing.filechooser.FileFilter:-arg0:--void-"),
							3614);
			ajc$tjp_292 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-tvb-java.io.File:-arg0:--void-"),
							3281);
			ajc$tjp_293 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setFileFilter-tvb-javax.swing.filechooser.FileFilter:-arg0:--void-"),
							1560);
			ajc$tjp_294 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-tvb-java.awt.event.ActionListener:-arg0:--void-"),
							3005);
			ajc$tjp_295 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDialogTitle-tvb-java.lang.String:-arg0:--void-"),
							2367);
			ajc$tjp_296 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getRootPane-awb----javax.swing.JRootPane-"),
							2151);
			ajc$tjp_297 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-revalidate-javax.swing.JRootPane----void-"),
							2151);
			ajc$tjp_298 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-rtb-boolean:-arg0:--void-"),
							722);
			ajc$tjp_299 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-s0b-boolean:-arg0:--void-"),
							3689);
			ajc$tjp_300 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
							1934);
			ajc$tjp_301 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JFrame---java.awt.HeadlessException:-"),
							1203);
			ajc$tjp_302 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDefaultCloseOperation-javax.swing.JFrame-int:-arg0:--void-"),
							4184);
			ajc$tjp_303 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getToolkit-awb----java.awt.Toolkit-"),
							2498);
			ajc$tjp_304 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("401-getScreenSize-java.awt.Toolkit---java.awt.HeadlessException:-java.awt.Dimension-"),
							2498);
			ajc$tjp_305 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-isShowing-javax.swing.JTabbedPane----boolean-"),
							4066);
			ajc$tjp_306 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getHeight-javax.swing.JSplitPane----int-"),
							3456);
			ajc$tjp_307 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getLocation-awb----java.awt.Point-"),
							1450);
			ajc$tjp_308 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getDividerLocation-javax.swing.JSplitPane----int-"),
							1294);
			ajc$tjp_309 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLeftComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							2959);
			ajc$tjp_310 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getContentPane-javax.swing.JFrame----java.awt.Container-"),
							3621);
			ajc$tjp_311 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-add-java.awt.Container-java.awt.Component:-arg0:--java.awt.Component-"),
							3621);
			ajc$tjp_312 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTopComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							2079);
			ajc$tjp_313 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setBottomComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							556);
			ajc$tjp_314 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JPanel-java.awt.Component:-arg0:--void-"),
							454);
			ajc$tjp_315 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:-arg0:--java.awt.Component-"),
							955);
			ajc$tjp_316 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getWidth-awb----int-"),
					340);
			ajc$tjp_317 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getHeight-awb----int-"),
					340);
			ajc$tjp_318 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-awb-int:int:-arg0:arg1:--void-"),
							340);
			ajc$tjp_319 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--java.awt.Dimension-int:int:-arg0:arg1:--"),
							1211);
			ajc$tjp_320 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-awb-java.awt.Dimension:-arg0:--void-"),
							1211);
			ajc$tjp_321 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 3686);
			ajc$tjp_322 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-pack-javax.swing.JFrame----void-"),
							3804);
			ajc$tjp_323 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getWidth-javax.swing.JTabbedPane----int-"),
							3538);
			ajc$tjp_324 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-javax.swing.JFrame-int:int:-arg0:arg1:--void-"),
							3882);
			ajc$tjp_325 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getHeight-awb----int-"),
					2279);
			ajc$tjp_326 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLocation-javax.swing.JFrame-java.awt.Point:-arg0:--void-"),
							136);
			ajc$tjp_327 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.JFrame-boolean:-arg0:--void-"),
							141);
			ajc$tjp_328 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JPanel-java.awt.Component:-arg0:--void-"),
							2333);
			ajc$tjp_329 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:-arg0:--java.awt.Component-"),
							1152);
			ajc$tjp_330 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addTab-javax.swing.JTabbedPane-java.lang.String:java.awt.Component:-arg0:arg1:--void-"),
							1558);
			ajc$tjp_331 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getContentPane-javax.swing.JFrame----java.awt.Container-"),
							222);
			ajc$tjp_332 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-remove-java.awt.Container-java.awt.Component:-arg0:--void-"),
							222);
			ajc$tjp_333 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getWidth-javax.swing.JFrame----int-"),
							975);
			ajc$tjp_334 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getHeight-javax.swing.JFrame----int-"),
							1257);
			ajc$tjp_335 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLeftComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							1620);
			ajc$tjp_336 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTopComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							2241);
			ajc$tjp_337 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setBottomComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							608);
			ajc$tjp_338 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getWidth-awb----int-"),
					4162);
			ajc$tjp_339 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getHeight-awb----int-"),
					4162);
			ajc$tjp_340 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-awb-int:int:-arg0:arg1:--void-"),
							4162);
			ajc$tjp_341 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 2453);
			ajc$tjp_342 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							3197);
			ajc$tjp_343 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.JFrame-boolean:-arg0:--void-"),
							1375);
			ajc$tjp_344 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							903);
			ajc$tjp_345 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 3442);
			ajc$tjp_346 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getHeight-javax.swing.JSplitPane----int-"),
							3224);
			ajc$tjp_347 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							3224);
			ajc$tjp_348 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 1951);
			ajc$tjp_349 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-getLookAndFeel-javax.swing.UIManager----javax.swing.LookAndFeel-"),
							3860);
			ajc$tjp_350 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("9-setLookAndFeel-javax.swing.UIManager-java.lang.String:-arg0:-java.lang.ClassNotFoundException:java.lang.InstantiationException:java.lang.IllegalAccessException:javax.swing.UnsupportedLookAndFeelException:-void-"),
							3061);
			ajc$tjp_351 = classClassFactory
					.makeSJP("constructor-call", classClassFactory
							.makeConstructorSig("1--javax.swing.JFileChooser----"),
							3656);
			ajc$tjp_352 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("401-getName-javax.swing.LookAndFeel----java.lang.String-"),
							2208);
			ajc$tjp_353 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							2868);
			ajc$tjp_354 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							2868);
			ajc$tjp_355 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							2671);
			ajc$tjp_356 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							2671);
			ajc$tjp_357 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-tvb-java.io.File:-arg0:--void-"),
							733);
			ajc$tjp_358 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-tvb-java.awt.event.ActionListener:-arg0:--void-"),
							1460);
			ajc$tjp_359 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-zvb-java.io.File:-arg0:--void-"),
							3178);
			ajc$tjp_360 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-zvb-java.io.File:-arg0:--void-"),
							3552);
			ajc$tjp_361 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-zvb-java.awt.event.ActionListener:-arg0:--void-"),
							366);
			ajc$tjp_362 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							1774);
			ajc$tjp_363 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("601-getRoot-javax.swing.tree.TreeModel----java.lang.Object-"),
							1774);
			ajc$tjp_364 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.JTree$DynamicUtilTreeNode-java.lang.Object:java.lang.Object:-arg0:arg1:--"),
							3439);
			ajc$tjp_365 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JTree$DynamicUtilTreeNode-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							3719);
			ajc$tjp_366 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.tree.TreePath-[Ljava.lang.Object;:-arg0:--"),
							1589);
			ajc$tjp_367 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-expandPath-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--void-"),
							1589);
			ajc$tjp_368 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.tree.TreePath-[Ljava.lang.Object;:-arg0:--"),
							2716);
			ajc$tjp_369 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-collapsePath-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--void-"),
							2716);
			ajc$tjp_370 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							2347);
			ajc$tjp_371 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isLeaf-javax.swing.JTree$DynamicUtilTreeNode----boolean-"),
							2618);
			ajc$tjp_372 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathCount-javax.swing.tree.TreePath----int-"),
							2618);
			ajc$tjp_373 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3918);
			ajc$tjp_374 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							655);
			ajc$tjp_375 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							4156);
			ajc$tjp_376 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							1261);
			ajc$tjp_377 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							1261);
			ajc$tjp_378 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							4081);
			ajc$tjp_379 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							434);
			ajc$tjp_380 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isLeaf-javax.swing.JTree$DynamicUtilTreeNode----boolean-"),
							1570);
			ajc$tjp_381 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathCount-javax.swing.tree.TreePath----int-"),
							1570);
			ajc$tjp_382 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3662);
			ajc$tjp_383 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							1913);
			ajc$tjp_384 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							642);
			ajc$tjp_385 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							298);
			ajc$tjp_386 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							2648);
			ajc$tjp_387 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isLeaf-javax.swing.JTree$DynamicUtilTreeNode----boolean-"),
							1419);
			ajc$tjp_388 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathCount-javax.swing.tree.TreePath----int-"),
							1419);
			ajc$tjp_389 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							2621);
			ajc$tjp_390 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							31);
			ajc$tjp_391 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3496);
			ajc$tjp_392 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							3258);
			ajc$tjp_393 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3258);
			ajc$tjp_394 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3886);
			ajc$tjp_395 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							3279);
			ajc$tjp_396 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isLeaf-javax.swing.JTree$DynamicUtilTreeNode----boolean-"),
							1790);
			ajc$tjp_397 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathCount-javax.swing.tree.TreePath----int-"),
							1790);
			ajc$tjp_398 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							2038);
			ajc$tjp_399 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							3008);
			ajc$tjp_400 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3797);
			ajc$tjp_401 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							2041);
			ajc$tjp_402 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							52);
			ajc$tjp_403 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-nodeChanged-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
							52);
			ajc$tjp_404 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JTree----void-"),
							3234);
			ajc$tjp_405 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							898);
			ajc$tjp_406 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeNodeFromParent-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							898);
			ajc$tjp_407 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							4146);
			ajc$tjp_408 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeNodeFromParent-javax.swing.tree.DefaultTreeModel-javax.swing.tree.MutableTreeNode:-arg0:--void-"),
							4146);
			ajc$tjp_409 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-pack-bvb----void-"),
					1452);
			ajc$tjp_410 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-isVisible-bvb----boolean-"),
					2525);
			ajc$tjp_411 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-pack-bvb----void-"),
					1011);
			ajc$tjp_412 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLocationRelativeTo-bvb-java.awt.Component:-arg0:--void-"),
							1845);
			ajc$tjp_413 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-bvb-boolean:-arg0:--void-"),
							3646);
			ajc$tjp_414 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setMultiSelectionEnabled-wvb-boolean:-arg0:--void-"),
							3020);
			ajc$tjp_415 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-wvb-java.io.File:-arg0:--void-"),
							881);
			ajc$tjp_416 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-wvb-java.awt.event.ActionListener:-arg0:--void-"),
							1040);
			ajc$tjp_417 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("401-accept-javax.swing.filechooser.FileFilter-java.io.File:-arg0:--boolean-"),
							1);
			ajc$tjp_418 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setFileSelectionMode-tvb-int:-arg0:--void-"),
							1421);
			ajc$tjp_419 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setMultiSelectionEnabled-tvb-boolean:-arg0:--void-"),
							2739);
			ajc$tjp_420 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-tvb-java.io.File:-arg0:--void-"),
							3016);
			ajc$tjp_421 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-tvb-java.awt.event.ActionListener:-arg0:--void-"),
							1876);
			ajc$tjp_422 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSelectedFiles-tvb----[Ljava.io.File;-"),
							4052);
			ajc$tjp_423 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getFileFilter-tvb----javax.swing.filechooser.FileFilter-"),
							3411);
			ajc$tjp_424 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-vvb-java.io.File:-arg0:--void-"),
							2304);
			ajc$tjp_425 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-vvb-java.awt.event.ActionListener:-arg0:--void-"),
							3515);
			ajc$tjp_426 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSelectedFiles-vvb----[Ljava.io.File;-"),
							1098);
			ajc$tjp_427 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setModal-javax.swing.JDialog-boolean:-arg0:--void-"),
							2058);
			ajc$tjp_428 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("11-setAlwaysOnTop-javax.swing.JDialog-boolean:-arg0:-java.lang.SecurityException:-void-"),
							988);
			ajc$tjp_429 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-tvb-java.io.File:-arg0:--void-"),
							2280);
			ajc$tjp_430 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setFileFilter-tvb-javax.swing.filechooser.FileFilter:-arg0:--void-"),
							3722);
			ajc$tjp_431 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-tvb-java.awt.event.ActionListener:-arg0:--void-"),
							2905);
			ajc$tjp_432 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.JDialog-boolean:-arg0:--void-"),
							307);
			ajc$tjp_433 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-dispose-javax.swing.JDialog----void-"),
							2481);
			ajc$tjp_434 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setModal-javax.swing.JDialog-boolean:-arg0:--void-"),
							1710);
			ajc$tjp_435 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("11-setAlwaysOnTop-javax.swing.JDialog-boolean:-arg0:-java.lang.SecurityException:-void-"),
							4061);
			ajc$tjp_436 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-tvb-java.io.File:-arg0:--void-"),
							2071);
			ajc$tjp_437 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-tvb-java.awt.event.ActionListener:-arg0:--void-"),
							1550);
			ajc$tjp_438 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.JDialog-boolean:-arg0:--void-"),
							2779);
			ajc$tjp_439 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-dispose-javax.swing.JDialog----void-"),
							2109);
			ajc$tjp_440 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getFileFilter-vvb----javax.swing.filechooser.FileFilter-"),
							3471);
			ajc$tjp_441 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-wwb-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							4083);
			ajc$tjp_442 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-javax.swing.JMenuItem-java.awt.event.ActionListener:-arg0:--void-"),
							3039);
			ajc$tjp_443 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeActionListener-exb-java.awt.event.ActionListener:-arg0:--void-"),
							2269);
			ajc$tjp_444 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isShowing-javax.swing.JTree----boolean-"),
							3183);
			ajc$tjp_445 = classClassFactory
					.makeSJP("method-call",
							classClassFactory.makeMethodSig("1-getRowCount-javax.swing.JTree----int-"),
							2630);
			ajc$tjp_446 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathForRow-javax.swing.JTree-int:-arg0:--javax.swing.tree.TreePath-"),
							4151);
			ajc$tjp_447 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							2030);
			ajc$tjp_448 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.tree.DefaultMutableTreeNode----java.lang.Object-"),
							1950);
			ajc$tjp_449 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getRowBounds-javax.swing.JTree-int:-arg0:--java.awt.Rectangle-"),
							2252);
			ajc$tjp_450 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JTree-java.awt.Rectangle:-arg0:--void-"),
							2252);
			ajc$tjp_451 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							3080);
			ajc$tjp_452 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							708);
			ajc$tjp_453 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							4202);
			ajc$tjp_454 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							1363);
			ajc$tjp_455 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-show-wyb-java.awt.Component:int:int:-arg0:arg1:arg2:--void-"),
							1271);
			ajc$tjp_456 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							723);
			ajc$tjp_457 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							1230);
			ajc$tjp_458 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathCount-javax.swing.tree.TreePath----int-"),
							1799);
			ajc$tjp_459 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							2543);
			ajc$tjp_460 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							2929);
			ajc$tjp_461 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-pvb-boolean:-arg0:--void-"),
							1231);
			ajc$tjp_462 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isVisible-myb----boolean-"),
							2800);
			ajc$tjp_463 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-requestFocus-myb----void-"), 947);
			ajc$tjp_464 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-getLookAndFeel-javax.swing.UIManager----javax.swing.LookAndFeel-"),
							801);
			ajc$tjp_465 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							586);
			ajc$tjp_466 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							653);
			ajc$tjp_467 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							653);
			ajc$tjp_468 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							1110);
			ajc$tjp_469 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getExtendedState-awb----int-"),
							1283);
			ajc$tjp_470 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getWidth-awb----int-"),
					1179);
			ajc$tjp_471 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getHeight-awb----int-"),
					3863);
			ajc$tjp_472 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getDividerLocation-javax.swing.JSplitPane----int-"),
							2617);
			ajc$tjp_473 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getDividerLocation-javax.swing.JSplitPane----int-"),
							2935);
			ajc$tjp_474 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getWidth-javax.swing.JFrame----int-"),
							725);
			ajc$tjp_475 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getHeight-javax.swing.JFrame----int-"),
							725);
			ajc$tjp_476 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							1367);
			ajc$tjp_477 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							2410);
			ajc$tjp_478 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							4171);
			ajc$tjp_479 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-rtb-boolean:-arg0:--void-"),
							2316);
			ajc$tjp_480 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							1884);
			ajc$tjp_481 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							3028);
			ajc$tjp_482 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							2506);
			ajc$tjp_483 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							2125);
			ajc$tjp_484 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-getLookAndFeel-javax.swing.UIManager----javax.swing.LookAndFeel-"),
							2637);
			ajc$tjp_485 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("29-getDefaultToolkit-java.awt.Toolkit----java.awt.Toolkit-"),
							1631);
			ajc$tjp_486 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("401-getScreenSize-java.awt.Toolkit---java.awt.HeadlessException:-java.awt.Dimension-"),
							1631);
			ajc$tjp_487 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-awb-int:int:-arg0:arg1:--void-"),
							928);
			ajc$tjp_488 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 1588);
			ajc$tjp_489 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getX-awb----int-"),
					3190);
			ajc$tjp_490 = classClassFactory.makeSJP("method-call",
					classClassFactory.makeMethodSig("1-getY-awb----int-"),
					2016);
			ajc$tjp_491 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLocation-javax.swing.JFrame-int:int:-arg0:arg1:--void-"),
							4072);
			ajc$tjp_492 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 1061);
			ajc$tjp_493 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							2612);
			ajc$tjp_494 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							3489);
			ajc$tjp_495 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSize-javax.swing.JFrame-int:int:-arg0:arg1:--void-"),
							3213);
			ajc$tjp_496 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setExtendedState-awb-int:-arg0:--void-"),
							1225);
			ajc$tjp_497 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-isVisible-awb----boolean-"),
							202);
			ajc$tjp_498 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-isVisible-awb----boolean-"),
							212);
			ajc$tjp_499 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-isVisible-awb----boolean-"),
							742);
			ajc$tjp_500 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-isVisible-awb----boolean-"),
							194);
			ajc$tjp_501 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-isVisible-awb----boolean-"),
							3225);
			ajc$tjp_502 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							2589);
			ajc$tjp_503 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-s0b-boolean:-arg0:--void-"),
							1175);
			ajc$tjp_504 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-toFront-awb----void-"), 2604);
			ajc$tjp_505 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getSelectedComponent-javax.swing.JTabbedPane----java.awt.Component-"),
							1333);
			ajc$tjp_506 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-requestFocus-myb----void-"), 3469);
			ajc$tjp_507 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-requestFocus-lyb----void-"), 4009);
			ajc$tjp_508 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelectedComponent-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
							1423);
			ajc$tjp_509 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelectedComponent-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
							561);
			ajc$tjp_510 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getContentPane-awb----java.awt.Container-"),
							979);
			ajc$tjp_511 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-java.awt.Container-boolean:-arg0:--void-"),
							979);
			ajc$tjp_512 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getContentPane-awb----java.awt.Container-"),
							1958);
			ajc$tjp_513 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-java.awt.Container-boolean:-arg0:--void-"),
							1958);
			ajc$tjp_514 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItemCount-javax.swing.JMenu----int-"),
							2704);
			ajc$tjp_515 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItem-javax.swing.JMenu-int:-arg0:--javax.swing.JMenuItem-"),
							354);
			ajc$tjp_516 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenu-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							2199);
			ajc$tjp_517 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-javax.swing.JMenuItem-java.awt.event.ActionListener:-arg0:--void-"),
							46);
			ajc$tjp_518 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							4201);
			ajc$tjp_519 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							709);
			ajc$tjp_520 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1024);
			ajc$tjp_521 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1424);
			ajc$tjp_522 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							91);
			ajc$tjp_523 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							3542);
			ajc$tjp_524 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							2473);
			ajc$tjp_525 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1315);
			ajc$tjp_526 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1078);
			ajc$tjp_527 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							3175);
			ajc$tjp_528 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							3549);
			ajc$tjp_529 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							3603);
			ajc$tjp_530 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							3399);
			ajc$tjp_531 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							2305);
			ajc$tjp_532 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							2155);
			ajc$tjp_533 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1041);
			ajc$tjp_534 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							2491);
			ajc$tjp_535 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1369);
			ajc$tjp_536 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							1159);
			ajc$tjp_537 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("9-updateComponentTreeUI-javax.swing.SwingUtilities-java.awt.Component:-arg0:--void-"),
							2802);
			ajc$tjp_538 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-isVisible-yub----boolean-"),
							1512);
			ajc$tjp_539 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-yub-boolean:-arg0:--void-"),
							1170);
			ajc$tjp_540 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("29-getDefaultToolkit-java.awt.Toolkit----java.awt.Toolkit-"),
							2709);
			ajc$tjp_541 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("401-getScreenResolution-java.awt.Toolkit---java.awt.HeadlessException:-int-"),
							2709);
			ajc$tjp_542 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-setVisible-pvb-boolean:-arg0:--void-"),
							3773);
			ajc$tjp_543 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getMenuComponentCount-wwb----int-"),
							2510);
			ajc$tjp_544 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-wwb-int:-arg0:--void-"),
							1672);
			ajc$tjp_545 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-javax.swing.JMenuItem-java.awt.event.ActionListener:-arg0:--void-"),
							2955);
			ajc$tjp_546 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-insert-wwb-javax.swing.JMenuItem:int:-arg0:arg1:--javax.swing.JMenuItem-"),
							2586);
			ajc$tjp_547 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getSelectedIndex-javax.swing.JTabbedPane----int-"),
							337);
			ajc$tjp_548 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-indexOfComponent-javax.swing.JTabbedPane-java.awt.Component:-arg0:--int-"),
							1966);
			ajc$tjp_549 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getSelectedIndex-javax.swing.JTabbedPane----int-"),
							2554);
			ajc$tjp_550 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelectedIndex-javax.swing.JTabbedPane-int:-arg0:--void-"),
							626);
			ajc$tjp_551 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JTabbedPane-java.awt.Component:-arg0:--void-"),
							1789);
			ajc$tjp_552 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelectedIndex-javax.swing.JTabbedPane-int:-arg0:--void-"),
							144);
			ajc$tjp_553 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getSelectedIndex-javax.swing.JTabbedPane----int-"),
							1208);
			ajc$tjp_554 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-insertTab-javax.swing.JTabbedPane-java.lang.String:javax.swing.Icon:java.awt.Component:java.lang.String:int:-arg0:arg1:arg2:arg3:arg4:--void-"),
							1989);
			ajc$tjp_555 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelectedIndex-javax.swing.JTabbedPane-int:-arg0:--void-"),
							421);
			ajc$tjp_556 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							1307);
			ajc$tjp_557 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-s0b-boolean:-arg0:--void-"),
							2001);
			ajc$tjp_558 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getDividerLocation-javax.swing.JSplitPane----int-"),
							4145);
			ajc$tjp_559 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getDividerLocation-javax.swing.JSplitPane----int-"),
							3487);
			ajc$tjp_560 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTopComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							2762);
			ajc$tjp_561 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setRightComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							731);
			ajc$tjp_562 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JPanel-java.awt.Component:-arg0:--void-"),
							3568);
			ajc$tjp_563 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTopComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							3041);
			ajc$tjp_564 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setRightComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							706);
			ajc$tjp_565 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:-arg0:--java.awt.Component-"),
							1373);
			ajc$tjp_566 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JPanel-java.awt.Component:-arg0:--void-"),
							3944);
			ajc$tjp_567 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setTopComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							2432);
			ajc$tjp_568 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setRightComponent-javax.swing.JSplitPane-java.awt.Component:-arg0:--void-"),
							865);
			ajc$tjp_569 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:-arg0:--java.awt.Component-"),
							2477);
			ajc$tjp_570 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-validate-awb----void-"), 1526);
			ajc$tjp_571 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							1084);
			ajc$tjp_572 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDividerLocation-javax.swing.JSplitPane-int:-arg0:--void-"),
							1003);
			ajc$tjp_573 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"),
							2247);
			ajc$tjp_574 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setSelected-s0b-boolean:-arg0:--void-"),
							3547);
			ajc$tjp_575 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							3525);
			ajc$tjp_576 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getRoot-javax.swing.tree.DefaultTreeModel----java.lang.Object-"),
							3132);
			ajc$tjp_577 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getChildCount-javax.swing.tree.DefaultTreeModel-java.lang.Object:-arg0:--int-"),
							3930);
			ajc$tjp_578 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getChild-javax.swing.tree.DefaultTreeModel-java.lang.Object:int:-arg0:arg1:--java.lang.Object-"),
							4143);
			ajc$tjp_579 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							164);
			ajc$tjp_580 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							1696);
			ajc$tjp_581 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("601-getRoot-javax.swing.tree.TreeModel----java.lang.Object-"),
							950);
			ajc$tjp_582 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.tree.TreePath-java.lang.Object:-arg0:--"),
							390);
			ajc$tjp_583 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getExpandedDescendants-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--java.util.Enumeration-"),
							390);
			ajc$tjp_584 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-reload-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
							984);
			ajc$tjp_585 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-expandPath-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--void-"),
							3498);
			ajc$tjp_586 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							1088);
			ajc$tjp_587 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getPathToRoot-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--[Ljavax.swing.tree.TreeNode;-"),
							1088);
			ajc$tjp_588 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getBounds-javax.swing.JTree----java.awt.Rectangle-"),
							3994);
			ajc$tjp_589 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-scrollRectToVisible-javax.swing.JTree-java.awt.Rectangle:-arg0:--void-"),
							3360);
			ajc$tjp_590 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							4127);
			ajc$tjp_591 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getChildCount-javax.swing.tree.DefaultTreeModel-java.lang.Object:-arg0:--int-"),
							2283);
			ajc$tjp_592 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getChild-javax.swing.tree.DefaultTreeModel-java.lang.Object:int:-arg0:arg1:--java.lang.Object-"),
							3888);
			ajc$tjp_593 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.tree.TreePath-[Ljava.lang.Object;:-arg0:--"),
							3581);
			ajc$tjp_594 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathBounds-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--java.awt.Rectangle-"),
							4141);
			ajc$tjp_595 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-pathByAddingChild-javax.swing.tree.TreePath-java.lang.Object:-arg0:--javax.swing.tree.TreePath-"),
							1731);
			ajc$tjp_596 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathBounds-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--java.awt.Rectangle-"),
							3956);
			ajc$tjp_597 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-union-java.awt.Rectangle-java.awt.Rectangle:-arg0:--java.awt.Rectangle-"),
							2451);
			ajc$tjp_598 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getVisibleRect-javax.swing.JTree----java.awt.Rectangle-"),
							2505);
			ajc$tjp_599 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-intersects-java.awt.Rectangle-java.awt.Rectangle:-arg0:--boolean-"),
							1475);
			ajc$tjp_600 = classClassFactory
					.makeSJP("constructor-call",
							classClassFactory
									.makeConstructorSig("1--javax.swing.tree.TreePath-[Ljava.lang.Object;:-arg0:--"),
							2319);
			ajc$tjp_601 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-scrollPathToVisible-javax.swing.JTree-javax.swing.tree.TreePath:-arg0:--void-"),
							1443);
			ajc$tjp_602 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							927);
			ajc$tjp_603 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("601-getRoot-javax.swing.tree.TreeModel----java.lang.Object-"),
							3290);
			ajc$tjp_604 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("601-getChildCount-javax.swing.tree.TreeModel-java.lang.Object:-arg0:--int-"),
							491);
			ajc$tjp_605 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setText-javax.swing.JLabel-java.lang.String:-arg0:--void-"),
							1764);
			ajc$tjp_606 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setText-javax.swing.JLabel-java.lang.String:-arg0:--void-"),
							1316);
			ajc$tjp_607 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSource-java.awt.event.ActionEvent----java.lang.Object-"),
							3106);
			ajc$tjp_608 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getInvoker-javax.swing.JPopupMenu----java.awt.Component-"),
							832);
			ajc$tjp_609 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getParent-java.awt.Component----java.awt.Container-"),
							3245);
			ajc$tjp_610 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSource-java.awt.event.ActionEvent----java.lang.Object-"),
							185);
			ajc$tjp_611 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getInvoker-javax.swing.JPopupMenu----java.awt.Component-"),
							1028);
			ajc$tjp_612 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getParent-java.awt.Component----java.awt.Container-"),
							3260);
			ajc$tjp_613 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-removeAll-javax.swing.JMenu----void-"),
							2766);
			ajc$tjp_614 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItemCount-javax.swing.JMenu----int-"),
							2787);
			ajc$tjp_615 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getItem-javax.swing.JMenu-int:-arg0:--javax.swing.JMenuItem-"),
							2292);
			ajc$tjp_616 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-removeActionListener-exb-java.awt.event.ActionListener:-arg0:--void-"),
							1444);
			ajc$tjp_617 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JMenu-int:-arg0:--void-"),
							1595);
			ajc$tjp_618 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-setVisible-javax.swing.JMenu-boolean:-arg0:--void-"),
							1338);
			ajc$tjp_619 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-exb-java.awt.event.ActionListener:-arg0:--void-"),
							2277);
			ajc$tjp_620 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenu-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							1049);
			ajc$tjp_621 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenu-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							3895);
			ajc$tjp_622 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-exb-boolean:-arg0:--void-"),
							982);
			ajc$tjp_623 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-exb-java.awt.event.ActionListener:-arg0:--void-"),
							2591);
			ajc$tjp_624 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setEnabled-exb-boolean:-arg0:--void-"),
							2065);
			ajc$tjp_625 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenu-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							2254);
			ajc$tjp_626 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getRowCount-javax.swing.JTree----int-"),
							2577);
			ajc$tjp_627 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathForRow-javax.swing.JTree-int:-arg0:--javax.swing.tree.TreePath-"),
							264);
			ajc$tjp_628 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getLastPathComponent-javax.swing.tree.TreePath----java.lang.Object-"),
							264);
			ajc$tjp_629 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.tree.DefaultMutableTreeNode----java.lang.Object-"),
							2962);
			ajc$tjp_630 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-scrollRowToVisible-javax.swing.JTree-int:-arg0:--void-"),
							915);
			ajc$tjp_631 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("21-setState-rtb-boolean:-arg0:--void-"),
							2222);
			ajc$tjp_632 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("21-setState-rtb-boolean:-arg0:--void-"),
							2803);
			ajc$tjp_633 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("21-setState-rtb-boolean:-arg0:--void-"),
							794);
			ajc$tjp_634 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-xvb-java.io.File:-arg0:--void-"),
							1695);
			ajc$tjp_635 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setLocationRelativeTo-tub-java.awt.Component:-arg0:--void-"),
							1469);
			ajc$tjp_636 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-tub-boolean:-arg0:--void-"),
							382);
			ajc$tjp_637 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JPanel-java.awt.Component:-arg0:--void-"),
							3767);
			ajc$tjp_638 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JPanel-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							3433);
			ajc$tjp_639 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-revalidate-javax.swing.JPanel----void-"),
							248);
			ajc$tjp_640 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JPanel----void-"),
							585);
			ajc$tjp_641 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.JToolBar-boolean:-arg0:--void-"),
							3667);
			ajc$tjp_642 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-updateUI-javax.swing.JToolBar----void-"),
							247);
			ajc$tjp_643 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-javax.swing.JComponent-java.awt.Component:-arg0:--void-"),
							51);
			ajc$tjp_644 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-updateUI-javax.swing.JToolBar----void-"),
							3244);
			ajc$tjp_645 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-setOrientation-javax.swing.JToolBar-int:-arg0:--void-"),
							3813);
			ajc$tjp_646 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JComponent-java.awt.Component:java.lang.Object:-arg0:arg1:--void-"),
							887);
			ajc$tjp_647 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-revalidate-javax.swing.JComponent----void-"),
							3405);
			ajc$tjp_648 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JComponent----void-"),
							1253);
			ajc$tjp_649 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.Box-boolean:-arg0:--void-"),
							2461);
			ajc$tjp_650 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-javax.swing.Box-boolean:-arg0:--void-"),
							1656);
			ajc$tjp_651 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getJMenuBar-awb----javax.swing.JMenuBar-"),
							1575);
			ajc$tjp_652 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-revalidate-javax.swing.JMenuBar----void-"),
							3336);
			ajc$tjp_653 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getJMenuBar-awb----javax.swing.JMenuBar-"),
							2713);
			ajc$tjp_654 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-removeAll-javax.swing.JMenuBar----void-"),
							3937);
			ajc$tjp_655 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getText-javax.swing.JMenu----java.lang.String-"),
							3831);
			ajc$tjp_656 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenuBar-javax.swing.JMenu:-arg0:--javax.swing.JMenu-"),
							3798);
			ajc$tjp_657 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getJMenuBar-awb----javax.swing.JMenuBar-"),
							660);
			ajc$tjp_658 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenuBar-java.awt.Component:-arg0:--java.awt.Component-"),
							660);
			ajc$tjp_659 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-revalidate-javax.swing.JMenuBar----void-"),
							1711);
			ajc$tjp_660 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JMenuBar----void-"),
							2335);
			ajc$tjp_661 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getMenuComponentCount-javax.swing.JMenu----int-"),
							181);
			ajc$tjp_662 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getMenuComponent-javax.swing.JMenu-int:-arg0:--java.awt.Component-"),
							3928);
			ajc$tjp_663 = classClassFactory
					.makeSJP("method-call",
							classClassFactory.makeMethodSig("1-getText-ywb----java.lang.String-"),
							810);
			ajc$tjp_664 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-getMnemonic-ywb----int-"), 3691);
			ajc$tjp_665 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setMnemonic-javax.swing.JMenu-int:-arg0:--void-"),
							3691);
			ajc$tjp_666 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-javax.swing.JMenu-java.awt.Component:int:-arg0:arg1:--java.awt.Component-"),
							1286);
			ajc$tjp_667 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JTree----void-"),
							3255);
			ajc$tjp_668 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JTree----void-"),
							1580);
			ajc$tjp_669 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getSelectionPath-javax.swing.JTree----javax.swing.tree.TreePath-"),
							1202);
			ajc$tjp_670 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getPathComponent-javax.swing.tree.TreePath-int:-arg0:--java.lang.Object-"),
							3389);
			ajc$tjp_671 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getUserObject-javax.swing.JTree$DynamicUtilTreeNode----java.lang.Object-"),
							3389);
			ajc$tjp_672 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-repaint-javax.swing.JTree----void-"),
							92);
			ajc$tjp_673 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-htb-boolean:-arg0:--void-"),
							16);
			ajc$tjp_674 = classClassFactory.makeSJP("method-call",
					classClassFactory
							.makeMethodSig("1-revalidate-b1b----void-"), 47);
			ajc$tjp_675 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-b1b-boolean:-arg0:--void-"),
							3074);
			ajc$tjp_676 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-flgl.gui_util.GBLPanel-boolean:-arg0:--void-"),
							2677);
			ajc$tjp_677 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-htb-boolean:-arg0:--void-"),
							3455);
			ajc$tjp_678 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getMenuComponentCount-wwb----int-"),
							278);
			ajc$tjp_679 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-wwb-int:-arg0:--void-"),
							4054);
			ajc$tjp_680 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-wwb-javax.swing.JMenuItem:-arg0:--javax.swing.JMenuItem-"),
							3647);
			ajc$tjp_681 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-b1b-java.awt.Component:-arg0:--void-"),
							1278);
			ajc$tjp_682 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							150);
			ajc$tjp_683 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							356);
			ajc$tjp_684 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-remove-b1b-java.awt.Component:-arg0:--void-"),
							587);
			ajc$tjp_685 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-add-b1b-java.awt.Component:-arg0:--java.awt.Component-"),
							2998);
			ajc$tjp_686 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							2542);
			ajc$tjp_687 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-itb-java.awt.event.ActionListener:-arg0:--void-"),
							3417);
			ajc$tjp_688 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-itb-java.awt.event.ActionListener:-arg0:--void-"),
							3226);
			ajc$tjp_689 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-itb-java.awt.event.ActionListener:-arg0:--void-"),
							2413);
			ajc$tjp_690 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-itb-java.awt.event.ActionListener:-arg0:--void-"),
							3387);
			ajc$tjp_691 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-itb-java.awt.event.ActionListener:-arg0:--void-"),
							240);
			ajc$tjp_692 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-itb-java.awt.event.ActionListener:-arg0:--void-"),
							1131);
			ajc$tjp_693 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							4005);
			ajc$tjp_694 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							1927);
			ajc$tjp_695 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							270);
			ajc$tjp_696 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							766);
			ajc$tjp_697 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							414);
			ajc$tjp_698 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-itb-boolean:-arg0:--void-"),
							557);
			ajc$tjp_699 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-itb-java.lang.String:-arg0:--void-"),
							2169);
			ajc$tjp_700 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-itb-java.lang.String:-arg0:--void-"),
							124);
			ajc$tjp_701 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-itb-java.lang.String:-arg0:--void-"),
							3546);
			ajc$tjp_702 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-itb-java.lang.String:-arg0:--void-"),
							2136);
			ajc$tjp_703 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-itb-java.lang.String:-arg0:--void-"),
							226);
			ajc$tjp_704 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setToolTipText-itb-java.lang.String:-arg0:--void-"),
							3354);
			ajc$tjp_705 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getModel-javax.swing.JTree----javax.swing.tree.TreeModel-"),
							614);
			ajc$tjp_706 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-isLeaf-javax.swing.tree.DefaultTreeModel-java.lang.Object:-arg0:--boolean-"),
							69);
			ajc$tjp_707 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-nodeChanged-javax.swing.tree.DefaultTreeModel-javax.swing.tree.TreeNode:-arg0:--void-"),
							1776);
			ajc$tjp_708 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getChildCount-javax.swing.tree.DefaultTreeModel-java.lang.Object:-arg0:--int-"),
							2322);
			ajc$tjp_709 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getChild-javax.swing.tree.DefaultTreeModel-java.lang.Object:int:-arg0:arg1:--java.lang.Object-"),
							346);
			ajc$tjp_710 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getContentPane-awb----java.awt.Container-"),
							677);
			ajc$tjp_711 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-java.awt.Container-boolean:-arg0:--void-"),
							677);
			ajc$tjp_712 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("1-getContentPane-awb----java.awt.Container-"),
							2425);
			ajc$tjp_713 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setVisible-java.awt.Container-boolean:-arg0:--void-"),
							2425);
			ajc$tjp_714 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setModal-javax.swing.JDialog-boolean:-arg0:--void-"),
							1534);
			ajc$tjp_715 = classClassFactory
					.makeSJP("method-call", classClassFactory
							.makeMethodSig("11-setAlwaysOnTop-javax.swing.JDialog-boolean:-arg0:-java.lang.SecurityException:-void-"),
							2687);
			ajc$tjp_716 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setCurrentDirectory-svb-java.io.File:-arg0:--void-"),
							3215);
			ajc$tjp_717 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setDialogTitle-svb-java.lang.String:-arg0:--void-"),
							3263);
			ajc$tjp_718 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-setFileSelectionMode-svb-int:-arg0:--void-"),
							49);
			ajc$tjp_719 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-addActionListener-svb-java.awt.event.ActionListener:-arg0:--void-"),
							848);
			ajc$tjp_720 = classClassFactory
					.makeSJP("method-call",
							classClassFactory
									.makeMethodSig("1-getClassName-javax.swing.UIManager$LookAndFeelInfo----java.lang.String-"),
							3650);
			strings = new String[]{decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")),
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
					// entries 465 to 467, which the menus and the workspace reader index
					decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars(""))};
			JavaVersion preferences = JavaVersion.getCurrent();
			int smallest = 3;
			int largest = 8;
			int preferred = 7;
			if (preferences.getMajor() == 1) {
				int level = preferences.getMinor();
				if (level > smallest) {
					preferred = level;
				}
				if (preferred > largest) {
					preferred = largest;
				}
			}
			// entries run from the largest value down to the smallest
			lookAndFeelNames = new String[largest - smallest + 1];
			int value = largest;
			int index = 0;
			while (value >= smallest) {
				lookAndFeelNames[index] = decodeString(encodeChars("")) + value + decodeString(encodeChars(""));
				if (value == preferred) {
					defaultLookAndFeel = lookAndFeelNames[index];
				}
				value--;
				index++;
			}
			currentLookAndFeel = decodeString(encodeChars(""));
			cachedStrings = new String[]{decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars(""))};
			charsetCodes = new int[]{0, 1, 2};
			fileFilter = new ExtensionFileFilter(decodeString(encodeChars("")), decodeString(encodeChars("")));
			numberFormat = NumberFormat.getNumberInstance();
			numberFormat.setGroupingUsed(true);
			buildDate = new Date();
			baseUri = UriResolver.resolve(AppDirectories.getRootUri(), decodeString(encodeChars("")));
			cachedConfig = decodeString(encodeChars("")) + (Platform.isMac() ? strings[392] : strings[393]) + decodeString(encodeChars(""))
					+ (Platform.isMac() ? strings[393] : strings[392]) + decodeString(encodeChars("")) + 1 + decodeString(encodeChars(""));
			UIManager.LookAndFeelInfo info = findPreferredLookAndFeel();
			if (info != null) {
				StringBuilder builder = new StringBuilder().append(cachedConfig).append("");
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_720);
				cachedConfig = builder.append(info.getClassName()).append("\n").toString();
			}
			cachedConfig = cachedConfig + decodeString(encodeChars(""));
			settingsStore = PathAliasRegistry.getInstance();
			if (new File(SystemProperties.get(decodeString(encodeChars(""))), decodeString(encodeChars(""))).exists()) {
				busy2 = true;
			}
			lineFilter = new RegexLineFilter(null);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

    public MainFrame(DeferredShow appStarter, boolean startViewer, boolean launchDisabled, javax.swing.JFrame splashFrame) {
        // Launching is turned off before anything else is built, so nothing created later in this
        // constructor can still launch.
        if (launchDisabled) {
            ProcessLauncher.disableLaunch();
        }

        MessageDialog.setDefaultOwner(this);
        loadMenuGroups();
        // activeFrame points at the splash frame while startup runs and is cleared once the splash
        // has been disposed.
        activeFrame = splashFrame;
        FileOperationHandler opHandler = new FileOperationHandler(this);
        chooser = new RecentFilesList(opHandler, Environment.getDataDir());
        
        File dataDir = AppDirectories.getDataDir();
        // Portable mode is decided by a marker file in the data directory; a null data directory
        // leaves it off.
        if (dataDir != null && new File(dataDir, strings[401]).exists()) {
            portableMode = true;
        }

        ColorUtils.setScale(Settings.getUserInstance().getInt(63));
        IconLoader.setFrameIcons(this, strings[390]);
        setInstance(this);
        dropHandler = new Settings(4);
        dropHandler.setParent(Settings.getUserInstance());
        dropHandler.setTitleAndRefresh(strings[412]);
        // A value of 0 is DO_NOTHING_ON_CLOSE, so closing the window does nothing by itself and is
        // left to the window listener added further down.
        setDefaultCloseOperation(0);
        commandBus = new FileChooserPanel2(new FileFilterDescriptor());
        commandBus.addFileChooserListener(fileDropListener);
        FocusTracker.register(commandBus);
        desktopView = new ExpandablePanel();
        desktopView.addListener(new ToggleListener(this));
        toolBox = new javax.swing.Box(javax.swing.BoxLayout.X_AXIS);
        javax.swing.JMenuBar menuBar = createMenuBar();
        IconButton minimizeButton = new IconButton(TreeNodeIcon.forKind(IconKind.MINIMIZE, 10, 0), fileMenu, strings[237], strings[400]);
        IconButton restoreButton = new IconButton(TreeNodeIcon.forKind(IconKind.RESTORE, 10, 0), fileMenu, strings[265], strings[420]);
        IconButton closeButton = new IconButton(TreeNodeIcon.forKind(IconKind.CLOSE, 10, 0), fileMenu, strings[305], strings[408]);
        javax.swing.Box toolBox = this.toolBox;
        toolBox.add(minimizeButton);
        javax.swing.Box toolBox1 = this.toolBox;
        toolBox1.add(restoreButton);
        javax.swing.Box toolBox2 = this.toolBox;
        toolBox2.add(closeButton);
        javax.swing.Box toolBox3 = this.toolBox;
        // The minimize, restore and close buttons start hidden and share the menu listener, which
        // tells them apart by action command.
        toolBox3.setVisible(false);
        ActionListener actionListener = menuListener;
        minimizeButton.addActionListener(actionListener);
        ActionListener actionListener1 = menuListener;
        restoreButton.addActionListener(actionListener1);
        ActionListener actionListener2 = menuListener;
        closeButton.addActionListener(actionListener2);
        updateTitle();
        contentPane2 = (javax.swing.JComponent) getContentPane();
        javax.swing.JComponent frameContent = this.contentPane2;
        ToolBarLayout layout = new ToolBarLayout(this, null);
        frameContent.setLayout(layout);
        consoleBar = DialogButtons.createDefaultPair();
        javax.swing.AbstractButton[] actionButtons = new javax.swing.AbstractButton[]{
                new FlatToolButton(strings[44], strings[416], DialogButtons.createToolbarIcon(strings[406]), 0), null};
        consoleBar.addButtons(actionButtons, menuListener);
        activeToolBar = consoleBar;
        centerPanel = new javax.swing.JPanel(false);
        javax.swing.JPanel centerPanel = this.centerPanel;
        BorderLayout borderLayout = new BorderLayout();
        centerPanel.setLayout(borderLayout);
        javax.swing.JComponent contentPane1 = this.contentPane2;
        javax.swing.JPanel centerPanel1 = this.centerPanel;
        contentPane1.add(centerPanel1);
        mainSplit = new javax.swing.JSplitPane(javax.swing.JSplitPane.VERTICAL_SPLIT);
        javax.swing.JSplitPane mainSplit = this.mainSplit;
        // A resize weight of 1.0 gives all extra height to the top half, so the bottom tabs keep
        // their size when the frame grows.
        mainSplit.setResizeWeight(1.0D);
        javax.swing.JSplitPane mainSplit1 = this.mainSplit;
        mainSplit1.setOneTouchExpandable(true);
        javax.swing.JPanel centerPanel2 = this.centerPanel;
        javax.swing.JSplitPane mainSplit2 = this.mainSplit;
        centerPanel2.add(mainSplit2);
        javax.swing.JDesktopPane pane = new HiddenComponentPane(this);
        FrameDragDesktopManager desktopManager = new FrameDragDesktopManager(this);
        pane.setDesktopManager(desktopManager);
        if (Platform.isSpecialOsFlag()) {
            String key = strings[424];
            String value = strings[423];
            pane.putClientProperty(key, value);
            String key2 = strings[432];
            String value2 = strings[423];
            pane.putClientProperty(key2, value2);
        }

        Toolkit toolkit = getToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        DocumentFrame.setDesktopFrame(pane, this);
        desktopPane = pane;
        topSplit = new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT);
        javax.swing.JSplitPane topSplit = this.topSplit;
        topSplit.setOneTouchExpandable(true);
        leftTabs = createTabbedPane();
        javax.swing.JTabbedPane leftTabs = this.leftTabs;
        // A zero minimum size lets the divider collapse the left tabs completely, which one-touch
        // expansion needs.
        Dimension dimension = new Dimension(0, 0);
        leftTabs.setMinimumSize(dimension);
        javax.swing.JSplitPane topSplit1 = this.topSplit;
        javax.swing.JTabbedPane leftTabs1 = this.leftTabs;
        topSplit1.setLeftComponent(leftTabs1);
        contentPane = new DockLayoutPane(desktopPane, desktopView);
        javax.swing.JSplitPane topSplit2 = this.topSplit;
        javax.swing.JComponent rightComponent = this.contentPane;
        topSplit2.setRightComponent(rightComponent);
        javax.swing.JSplitPane mainSplit3 = this.mainSplit;
        javax.swing.JSplitPane topSplit3 = this.topSplit;
        mainSplit3.setTopComponent(topSplit3);
        fileEditor = new ConsolePanel(strings[426]);
        logTab = new ConsolePanel(1000, 100, strings[417]);
        logTab.loadFile(null, currentLookAndFeel, null, null, null);
        console = new ControlPanel(strings[405]);
        console.getController().addListener(new ProjectEventHandler(this));
        bottomTabs = new WeightedTabbedPane(1, 0.75D, 0.25D);
        javax.swing.JTabbedPane bottomTabs = this.bottomTabs;
        String title = strings[413];
        ConsolePanel fileEditor = this.fileEditor;
        bottomTabs.addTab(title, fileEditor);
        javax.swing.JTabbedPane bottomTabs1 = this.bottomTabs;
        String title1 = strings[395];
        ConsolePanel logTab = this.logTab;
        bottomTabs1.addTab(title1, logTab);
        javax.swing.JTabbedPane bottomTabs2 = this.bottomTabs;
        String title2 = strings[407];
        ControlPanel console = this.console;
        bottomTabs2.addTab(title2, console);
        statusPanel = new ToolbarPanel(strings[425], new ButtonListener(this));
        statusPanel.getController().setLineHandler(new ToolbarListener(this));
        statusPanel.getController().addListener(new ProjectListener3(this));
        javax.swing.JTabbedPane bottomTabs3 = this.bottomTabs;
        String title3 = strings[396];
        ToolbarPanel statusPanel = this.statusPanel;
        bottomTabs3.addTab(title3, statusPanel);
        javax.swing.JTabbedPane bottomTabs4 = this.bottomTabs;
        TabChangeListener tabListener = new TabChangeListener(this);
        bottomTabs4.addChangeListener(tabListener);
        javax.swing.JTabbedPane bottomTabs5 = this.bottomTabs;
        // As with the left tabs, a zero minimum size lets the bottom tabs be collapsed fully.
        Dimension dimension1 = new Dimension(0, 0);
        bottomTabs5.setMinimumSize(dimension1);
        statusLabel = new BlendedColorLabel(" ", Color.blue, Color.green);
        buttonPanel = new LabelHeightPanel(this);
        escapeButton = new IconButton2(TreeNodeIcon.forKind(IconKind.ESCAPE, 10, 0), statusLabel);
        IconButton2 escapeButton = this.escapeButton;
        String escapeTip = strings[427];
        escapeButton.setToolTipText(escapeTip);
        IconButton2 escapeButton1 = this.escapeButton;
        String escapeCommand = strings[256];
        escapeButton1.setActionCommand(escapeCommand);
        IconButton2 escapeButton2 = this.escapeButton;
        ActionListener escapeListener = menuListener;
        escapeButton2.addActionListener(escapeListener);
        IconButton2 escapeButton3 = this.escapeButton;
        escapeButton3.setVisible(false);
        GBLPanel buttonPanel = this.buttonPanel;
        IconButton2 escapeButton4 = this.escapeButton;
        buttonPanel.add(escapeButton4, 1432);
        normalTabButton = new ToggleToolTip(this,
                TreeNodeIcon.forKind(IconKind.TAB_PANE_NORMAL, 10, 0),
                TreeNodeIcon.forKind(IconKind.TAB_PANE_FULL_HEIGHT, 10, 0), statusLabel);
        ToggleButton normalTabButton = this.normalTabButton;
        normalTabButton.setToolTipText("a");
        ToggleButton normalTabButton1 = this.normalTabButton;
        String normalCommand = strings[210];
        normalTabButton1.setActionCommand(normalCommand);
        ToggleButton normalTabButton2 = this.normalTabButton;
        ActionListener normalListener = menuListener;
        normalTabButton2.addActionListener(normalListener);
        GBLPanel buttonPanel1 = this.buttonPanel;
        ToggleButton normalTabButton3 = this.normalTabButton;
        buttonPanel1.add(normalTabButton3, 1432);
        shortMessagesButton = new SelectedToolTip(this,
                TreeNodeIcon.forKind(IconKind.SHORT_MESSAGES, 10, 0),
                TreeNodeIcon.forKind(IconKind.VERBOSE_MESSAGES, 10, 0), statusLabel);
        ToggleButton shortMessagesButton = this.shortMessagesButton;
        shortMessagesButton.setToolTipText("a");
        ToggleButton shortMessagesButton1 = this.shortMessagesButton;
        String shortCommand = strings[285];
        shortMessagesButton1.setActionCommand(shortCommand);
        ToggleButton shortMessagesButton2 = this.shortMessagesButton;
        ActionListener shortListener = menuListener;
        shortMessagesButton2.addActionListener(shortListener);
        GBLPanel buttonPanel2 = this.buttonPanel;
        ToggleButton shortMessagesButton3 = this.shortMessagesButton;
        buttonPanel2.add(shortMessagesButton3, 1432);
        maximizeButton = new TooltipToggle(this,
                TreeNodeIcon.forKind(IconKind.DONT_OPEN_MAX, 10, 0),
                TreeNodeIcon.forKind(IconKind.OPEN_MAX, 10, 0), statusLabel);
        ToggleButton maximizeButton = this.maximizeButton;
        maximizeButton.setToolTipText("a");
        ToggleButton maximizeButton1 = this.maximizeButton;
        String maximizeCommand = strings[239];
        maximizeButton1.setActionCommand(maximizeCommand);
        ToggleButton maximizeButton2 = this.maximizeButton;
        boolean maximized = BasePanel.isOptionEnabled();
        maximizeButton2.setSelected(maximized);
        ToggleButton maximizeButton2b = this.maximizeButton;
        ActionListener maximizeListener = menuListener;
        maximizeButton2b.addActionListener(maximizeListener);
        GBLPanel buttonPanel2b = this.buttonPanel;
        ToggleButton maximizeButton3 = this.maximizeButton;
        buttonPanel2b.add(maximizeButton3, 1432);
        GBLPanel buttonPanel3 = this.buttonPanel;
        javax.swing.JLabel statusLabel = this.statusLabel;
        buttonPanel3.add(statusLabel, 1286);
        contentPanel = new javax.swing.JPanel(false);
        javax.swing.JPanel contentPanel = this.contentPanel;
        BorderLayout contentLayout = new BorderLayout();
        contentPanel.setLayout(contentLayout);
        GBLPanel buttonPanel4 = this.buttonPanel;
        javax.swing.JPanel contentPanel2 = this.contentPanel;
        buttonPanel4.add(contentPanel2, 17761);
        // Called once, after every component has been added to the button panel.
        this.buttonPanel.finish();
        javax.swing.JPanel centerPanel3 = this.centerPanel;
        GBLPanel buttonPanel5 = this.buttonPanel;
        String constraint = strings[398];
        centerPanel3.add(buttonPanel5, constraint.length() == 0 ? null : constraint);
        javax.swing.JSplitPane mainSplit4 = this.mainSplit;
        javax.swing.JTabbedPane bottomTabs6 = this.bottomTabs;
        mainSplit4.setBottomComponent(bottomTabs6);
        // The frame is four fifths of the screen each way; the multiplication comes before the
        // integer division. A 1920x1080 screen gives a 1536x864 frame.
        int width = 4 * screenSize.height / 5;
        int height = 4 * screenSize.width / 5;
        Dimension screen = new Dimension(height, width);
        setSize(screen);
        javax.swing.JSplitPane mainSplit5 = this.mainSplit;
        // The divider is placed two thirds of the way down the frame, in pixels: 864 * 2 / 3 = 576
        // for the frame above.
        int dividerLocation = width * 2 / 3;
        mainSplit5.setDividerLocation(dividerLocation);
        validate();
        MainWindowAdapter windowAdapter = new MainWindowAdapter(this);
        addWindowListener(windowAdapter);
        // The starter is told only after the layout has been validated, and before drop targets,
        // startup commands and documents are set up.
        if (appStarter != null) {
            appStarter.setComponent(this);
        }

        fileDropTarget = new FileDropHandler(new PanelDropListener(this));
        FileDropHandler fileDropTarget = this.fileDropTarget;
        HiddenComponentPane hiddenPane = (HiddenComponentPane) pane;
        // The desktop pane and the menu bar both accept dropped files through the same handler.
        new java.awt.dnd.DropTarget(hiddenPane, fileDropTarget);
        FileDropHandler fileDropTarget1 = this.fileDropTarget;
        javax.swing.JMenuBar menuBar1 = menuBar;
        new java.awt.dnd.DropTarget(menuBar1, fileDropTarget1);
        // The reader thread runs only when a viewer is requested; otherwise sessionHandle stays
        // null.
        if (startViewer) {
            sessionHandle = new ConsoleReader(updateListener);
            new Thread(sessionHandle).start();
        }

        FileBytes fileBytes = ResourceIndexCache.openDataFile(strings[95]);
        // A read error means no startup commands are applied; only non-empty content is passed on,
        // decoded with the platform default charset up to the reported length.
        if (fileBytes.getError() != null) {
            if (fileBytes.isTruncated()) {
            }
        } else if (fileBytes.getLength() > 0) {
            applyStartupCommands(new String(fileBytes.getBytes(), 0, fileBytes.getLength()));
        }

        rebuildToolItems();
        // If the current file is set and exists but fails to open, an empty document is opened
        // instead, so a document is always opened here.
        if (currentFile2 != null && currentFile2.exists()) {
            if (!openDocument(currentFile2, true, false, null)) {
                openDocument(null, true, false, null);
            }
        } else {
            openDocument(null, true, false, null);
        }

        // Set only after the first document has been opened.
        documentLoaded = true;
        String firstProperty = SystemProperties.get(strings[122]);
        String secondProperty = SystemProperties.get(strings[115]);
        JavaVersion javaVersion = JavaVersion.getCurrent();
        String version = javaVersion.getVersion();
        // The key joins the two system properties and the Java version with colons, and is
        // compared with lastPath to decide whether to ask again.
        environmentKey = firstProperty + ":" + secondProperty + ":" + version;
        // Only environments outside the known combinations ask for confirmation
        boolean supportedEnvironment = true;
        // Since && binds tighter than ||, the environment counts as unsupported if the first
        // property matches none of its four prefixes, or the second matches none of its four, or
        // the Java version is above 1.7. 1.7 passes, while 1.8 and any major version above 1 do
        // not.
        if (!firstProperty.startsWith(strings[410]) && !firstProperty.startsWith(strings[409])
                && !firstProperty.startsWith(strings[404]) && !firstProperty.startsWith(strings[428])
                || !secondProperty.startsWith(strings[358]) && !secondProperty.startsWith(strings[334])
                && !secondProperty.startsWith(strings[410]) && !secondProperty.startsWith(strings[419])
                || javaVersion.getMajor() > 1 || javaVersion.getMinor() > 7) {
            supportedEnvironment = false;
        }

        // No dialog appears when this key equals lastPath. When the dialog returns false, the key
        // is stored so the same environment is not asked about again. A supported environment or a
        // true answer clears lastPath.
        if (!environmentKey.equals(lastPath)) {
            if (!supportedEnvironment &&
                    !MessageDialog.confirmWithOption(splashFrame,
                            strings[403] + secondProperty +
                                    strings[422] + firstProperty +
                                    strings[421] + version +
                                    strings[336] +
                                    strings[431] +
                                    strings[402] +
                                    strings[411] +
                                    strings[414] +
                                    strings[359] +
                                    strings[349],
                            strings[181], strings[354], strings[357], false)) {
                lastPath = environmentKey;
            } else {
                lastPath = null;
            }
        }

        checkSmallFontSetting(secondProperty, splashFrame);
        themeName = Settings.getUserInstance().getString(91);

        SettingsRefresher refresher = new SettingsRefresher(this);
        Settings.getUserInstance().addListener(refresher);
        setInfoShown(busy);
        File startupFile = Project.showSaveDialog(splashFrame);
        // The chosen startup file is opened only while no project is open yet.
        if (startupFile != null && Project.count() == 0) {
            openFile(startupFile, splashFrame, true, true, true, true, true);
        }

        // The splash is hidden and disposed only after every startup dialog that may use it as
        // owner has been shown.
        if (splashFrame != null) {
            splashFrame.setVisible(false);
            splashFrame.dispose();
        }

        activeFrame = null;
        updateRecentFiles(chooser.getEntries());
        refreshMenus();
        updateToolbarState();
        // The console toolbar is added after initialization is marked, and the whole content tree
        // is then refreshed so the late addition picks up the current look and feel.
        initialized = true;
        javax.swing.JComponent contentPane3 = this.contentPane2;
        IconToolBar consoleBar = this.consoleBar;
        String layoutKey = strings[175];
        contentPane3.add(consoleBar, layoutKey);
        javax.swing.JComponent contentPane4 = this.contentPane2;
        javax.swing.SwingUtilities.updateComponentTreeUI(contentPane4);
        FileEventDispatcher.addListener(layoutListener);
        // The frame shows itself only when asked to or when there is no starter.
        if (visibleOnLoad || appStarter == null) {
            setVisible(true);
        }
    }

   public static MainFrame getInstance() {
      return instance;
   }

   public static String getVersion() {
      return currentLookAndFeel;
   }

   private static void collectGarbage() {
      System.gc();
   }

   private static void loadMenuGroups() {
      StringCodeResolver reader = new StringCodeResolver();
      URI helpUri = UriResolver.resolve(AppDirectories.getDataUri(), strings[386]);
      URL helpUrl;

      try {
         helpUrl = helpUri.toURL();
      } catch (MalformedURLException e) {
         helpUrl = null;
      }

      if (helpUrl != null) {
         MenuGroup.loadFromUrl(helpUrl, reader);
      }

      File homeDir = Environment.getHomeDir();
      if (homeDir != null) {
         File userHelpDir = new File(homeDir, strings[388]);
         if (!userHelpDir.exists()) {
            if (!userHelpDir.mkdir()) {
               System.err.println(strings[387] + userHelpDir.getAbsolutePath() + strings[389]);
            }
         } else {
            MenuGroup.loadFromDirectory(userHelpDir, reader);
         }
      }

   }

   public static void openDefaultSession() {
      FindPanel panel = DocumentFrame.getDefaultInfo();
      ComponentRevealer.reveal(panel);
      panel.prepareSearchField();
   }

   // Inserts the item before the first entry that is not indexed or has a higher index.
   private static void insertSorted(JMenu menu, IndexedName item) {
      int insertPos = 0;
      int items = menu.getItemCount();

      for(int idx = 0; idx < items; ++idx) {
         JMenuItem menuItem = menu.getItem(idx);
         if (!(menuItem instanceof IndexedName) || ((IndexedName)menuItem).index > item.index) {
            break;
         }

         insertPos = idx + 1;
      }

      menu.insert(item, insertPos);
   }

   public static void refreshWorkspace() {
      if (instance != null && instance.commandBus != null) {
         instance.commandBus.reload();
      }

   }

   public static void printToConsole(String text) {
      printToConsole(text, (Charset)null, 0, false);
   }

   public static void printToConsole(String text, Charset charset, int attrs, boolean updateStatus) {
      if (instance != null && instance.bottomTabs != null) {
         if (updateStatus) {
            ComponentRevealer.reveal(instance.logTab, false);
         }

         instance.logTab.appendText(text, charset, attrs);
      } else {
         System.err.print(text);
      }

   }

   public static boolean isShuttingDown() {
      return instance == null ? true : instance.shuttingDown;
   }

   private static void addRecentFile(JMenu menu, File source, ActionListener listener, int maxItems) {
      ObjectMenuItem item = new ObjectMenuItem(source.getName(), '\u0000', (String)null, source.getAbsolutePath());
      replaceItem(menu, item);
      item.addActionListener(listener);
      int numItems = menu.getItemCount();

      for(int idx = numItems; idx > maxItems; --idx) {
         menu.remove(0);
      }

   }

   public static boolean isFilterActive() {
      return lineFilter.matched;
   }

   public static void setDefaultTitle(String title) {
      baseTitle = title;
   }

   public static void updateMainDisplay() {
      instance.refreshAll();
   }

   public static void printChars(char[] text, int offset, int length, Charset charset, int attrs) {
      instance.fileEditor.appendChars(text, offset, length, charset, attrs);
   }

   public static void showStatus(String text) {
      printToEditorFlush(text, (Charset)null, 0, false);
   }

   public static void printToEditor(String text, Charset charset, int attrs) {
      printToEditorFlush(text, charset, attrs, false);
   }

   public static void printToEditorFlush(String text, Charset charset, int attrs, boolean updateStatus) {
      if (instance != null && instance.bottomTabs != null) {
         if (updateStatus) {
            ComponentRevealer.reveal(instance.fileEditor, false);
         }

         instance.fileEditor.appendText(text, charset, attrs);
      } else {
         System.err.print(text);
      }

   }

   public static void clearOutput() {
      instance.fileEditor.onFirst();
   }

   public static void printToConsoleFlush(String text, Charset charset, int attrs) {
      printToConsole(text, charset, attrs, true);
   }

   static void removeItems(JMenu menu, String value, ActionListener listener) {
      int numItems = menu.getItemCount();

      for(int idx = 0; idx < numItems; ++idx) {
         ObjectMenuItem menuItem = (ObjectMenuItem)menu.getItem(idx);
         if (menuItem.getValue().equals(value)) {
            menu.remove(idx);
            menuItem.removeActionListener(listener);
            menuItem.setValue((Object)null);
            --numItems;
            --idx;
         }
      }

   }

   // Removes entries with the same value and appends the item at the end.
   private static void replaceItem(JMenu menu, ObjectMenuItem item) {
      Object value = item.getValue();
      int numItems = menu.getItemCount();

      for(int idx = 0; idx < numItems; ++idx) {
         ObjectMenuItem menuItem = (ObjectMenuItem)menu.getItem(idx);
         if (menuItem.getValue().equals(value)) {
            menu.remove(idx);
            --numItems;
            --idx;
         }
      }

      menu.add(item);
   }

   public static void showInEditor(String text) {
      instance.fileEditor.highlightMatches(text);
   }

   public static void showInConsole(String text) {
      instance.console.highlightMatches(text);
   }

   public static void reloadEditor() {
      instance.fileEditor.jumpToNext();
   }

   public static void reloadConsole() {
      instance.console.focusFirst();
   }

   public static boolean outputHasMatches() {
      return instance.fileEditor.hasMatches();
   }

   public static void nextMessageMatch() {
      instance.logTab.jumpToNext();
   }

   public static boolean messagesHaveMatches() {
      return instance.logTab.hasMatches();
   }

   public static void clearMessageMatches() {
      instance.logTab.clearMatches();
   }

   public static void redirectOutput(OutputStream stream) {
      instance.console.setOutput(stream);
   }

   public static void logMessage(String text, int style) {
      if ((style & 128) == 0 && instance.statusPanel.isReady()) {
         instance.statusPanel.insertText(text, style | 32);
      }

      instance.console.insertText(text, style);
   }

   public static void logChars(char[] text, int attrs, int colorIndex) {
      if ((colorIndex & 128) == 0 && instance.statusPanel.isReady()) {
         instance.statusPanel.insertChars(text, attrs, colorIndex | 32);
      }

      instance.console.insertChars(text, attrs, colorIndex);
   }

   public static void onFileChanged(File file) {
      ResourceIndexCache.invalidateDirectory(file);
      instance.commandBus.onFileModified(file);
      boolean needRepaint = false;
      List projects = Project.getProjectsCopy();

      for(int idx = 0; idx < projects.size(); ++idx) {
         Project project = (Project)projects.get(idx);
         if (project.hasSourceFile(file)) {
            needRepaint = true;
         }
      }

      if (needRepaint) {
         instance.fileTree.repaint();
      }

   }

   private static boolean objectsEqual(Object first, Object second) {
      if (first == second) {
         return true;
      } else {
         return first != null && second != null ? first.equals(second) : false;
      }
   }

   public static Dimension getDesktopSize() {
      return instance.desktopPane.getSize();
   }

   public static boolean isAutoSave() {
      return instance.autoSave;
   }

   public static void markInitialized() {
      dirty2 = true;
   }

   public static void resetMode() {
      instance.setMode(ActivePanel.NONE, (Project)null);
      instance.clearPendingActions();
      instance.setListening(false);
   }

   public static void stopDebugging() {
      Project project = instance.modeTarget;
      ActivePanel state = instance.mode;
      instance.setMode(ActivePanel.NONE, (Project)null);
      if (instance.project != null) {
         instance.project.removeCallback(instance.projectEvents);
         instance.project.removeTracker(instance.projectEvents2);
      }

      instance.project = null;
      instance.readOnly = false;
      instance.modified = false;
      DocumentFrame2.refreshAll((DebuggerViewCallbacks)null);
      DocumentFrame.updateAll2();

      for (DocumentFrame edt : (Set<DocumentFrame>)DocumentFrame.getOpenDocuments()) {
         edt.setSelection((Set)null, -1);
      }

      ExecutionController.getRemote().printStatus(state, project);
      instance.statusPanel.setReady(false);
      instance.statusPanel.setActive(false);
      // a line still waiting for the ended session's answer gets none: input goes on, as for a cleared pending line
      PanelController pane = instance.statusPanel.getController();
      pane.endRequest(pane.getLineCount() - 1, false);
   }

   public static void reportLine(DocumentFrame view, int line, boolean isBookmark) {
      if (instance.project != null) {
         String fileKey = view.getFileName();
         if (fileKey != null) {
            instance.project.updateRow(fileKey, line, isBookmark);
         }

      }
   }

   public static void reportFile(DocumentFrame view) {
      if (instance.project != null) {
         String fileKey = view.getFileName();
         if (fileKey != null) {
            instance.project.updateRow(fileKey, -1, false);
         }

      }
   }

   public static void checkForUpdates(Component parent) {
      UpdateManager.checkForUpdates(parent);
   }

   public static void showHelp(String topic, Component parent) {
      String path = topic;
      int flags = 0;
      int pos = 0;

      // Leading digits of the topic are option flags.
      int len;
      for(len = path.length(); pos < len; ++pos) {
         char ch = path.charAt(pos);
         if (ch < '0' || ch > '9') {
            break;
         }
      }

      if (pos > 0) {
         flags = Integer.parseInt(path.substring(0, pos));
         path = path.substring(pos);
      }

      if ((flags & 1) != 0) {
         try {
            BrowserLauncher.openUrl(path);
         } catch (IOException e) {
            MessageDialog.showWarning(parent, strings[101] + e.getMessage());
         }

      } else {
         URI uri = UriResolver.resolve(baseUri, path);

         URL url;
         try {
            url = uri.toURL();
            if (helpFrame != null) {
               if (strings[98].equals(path)) {
                  helpFrame.showResultsTab();
               } else {
                  helpFrame.loadPage(url);
               }
            }
         } catch (MalformedURLException e) {
            MessageDialog.showWarning(parent, strings[100] + e.getMessage());
            return;
         }

         if (helpFrame == null) {
            try {
               helpFrame = new HelpFrame(baseUri, url, strings[104], strings[102]);
               IconLoader.setFrameIcons(helpFrame, strings[99]);
               helpFrame.setDefaultCloseOperation(1);
               helpFrame.setLocation(instance.getX(), instance.getY());
               helpFrame.setTitle(strings[97]);
            } catch (MalformedURLException e) {
               MessageDialog.showWarning(parent, strings[103] + e.getMessage());
               return;
            }
         }

         helpFrame.setState(0);
         helpFrame.setSidebarExpanded((flags & 2) == 0);
         helpFrame.setVisible(true);
      }
   }

   static void resetDivider(JSplitPane split) {
      Insets inset = split.getInsets();
      int orig = split.getLastDividerLocation();
      int current = split.getUI().getDividerLocation(split);
      int targetDivider = current != inset.top ? split.getHeight() - split.getDividerSize() - inset.top : orig;
      if (current != targetDivider) {
         split.setDividerLocation(targetDivider);
         split.setLastDividerLocation(current);
      }

      SplitPaneUI splitPaneUi = split.getUI();
      if (splitPaneUi instanceof BasicSplitPaneUI) {
         // Non-public UI method, called reflectively; failures are ignored.
         try {
            Method dividerMethod = BasicSplitPaneUI.class.getDeclaredMethod(strings[207], Boolean.TYPE);
            dividerMethod.setAccessible(true);
            dividerMethod.invoke(splitPaneUi, Boolean.TRUE);
         } catch (NoSuchMethodException e) {
         } catch (IllegalAccessException e) {
         } catch (InvocationTargetException e) {
         }
      }

   }

   public static void updateAllDocuments() {
      DocumentFrame.updateAll();
   }

   public static String findResourceUrl(Project p, boolean rel, String logicalPath, String anchor) {
      String classRelativePath = logicalPath.replace('.', File.separatorChar) + strings[54];
      List searchPaths = getSearchPaths(p, rel);

      for(int idx = 0; idx < searchPaths.size(); ++idx) {
         String basePath = (String)searchPaths.get(idx);
         File resourceFile = new File(basePath, classRelativePath);
         if (resourceFile.exists()) {
            URL resultUrl;
            try {
               resultUrl = resourceFile.toURI().toURL();
            } catch (MalformedURLException e) {
               return null;
            } catch (IllegalArgumentException e) {
               return null;
            }

            return anchor == null ? resultUrl.toString() : resultUrl.toString() + "#" + anchor;
         }
      }

      return null;
   }

   private static List getSearchPaths(Project p, boolean rel) {
      List paths;
      if (p != null) {
         paths = p.getOptions().getList(90, true);
      } else {
         paths = Settings.getUserInstance().getList(90, true);
      }

      if (!rel) {
         return paths;
      } else {
         File workDir = DocumentFrame.getWorkDir(false);
         if (workDir != null) {
            paths.add(0, workDir.getAbsolutePath());
         }

         if (p != null) {
            File lastFile = p.getOutputDirectory();
            if (lastFile != null) {
               paths.add(0, lastFile.getAbsolutePath());
            }
         }

         return paths;
      }
   }

   private static UIManager.LookAndFeelInfo getPreferredLookAndFeel() {
      if (lookAndFeelInfo == null) {
         lookAndFeelInfo = findPreferredLookAndFeel();
      }

      return lookAndFeelInfo;
   }

   // Prefers an exact name match, then a partial name match, then a class name match.
   private static UIManager.LookAndFeelInfo findPreferredLookAndFeel() {
      UIManager.LookAndFeelInfo[] availableLafs = UIManager.getInstalledLookAndFeels();
      UIManager.LookAndFeelInfo metalLaf = null;
      UIManager.LookAndFeelInfo primaryLaf = null;

      for(int idx = 0; idx < availableLafs.length; ++idx) {
         UIManager.LookAndFeelInfo info = availableLafs[idx];
         String infoName = info.getClassName();
         if (info.getName().equals(strings[40])) {
            return info;
         }

         if (metalLaf == null && info.getName().indexOf(strings[40]) >= 0) {
            metalLaf = info;
         }

         if (primaryLaf == null && infoName.indexOf(strings[40]) >= 0) {
            primaryLaf = info;
         }
      }

      if (metalLaf != null) {
         return metalLaf;
      } else {
         return primaryLaf != null ? primaryLaf : null;
      }
   }

   private static UIManager.LookAndFeelInfo findOtherLookAndFeel() {
      UIManager.LookAndFeelInfo[] availableLafs = UIManager.getInstalledLookAndFeels();

      for(int idx = 0; idx < availableLafs.length; ++idx) {
         UIManager.LookAndFeelInfo info = availableLafs[idx];
         String infoName = info.getName();
         if (infoName.indexOf(strings[334]) < 0) {
            return info;
         }
      }

      return null;
   }

   private static void setInstance(MainFrame frame) {
      instance = frame;
      GraphicsFactory.setComponent(instance);
      SwingWindowUtils.setDefaultFrame(instance);
      UpdateManager.setParentComponent(frame);
   }

   public static boolean isFileModified(File file) {
      DocumentFrame docView = DocumentFrame.getFileInfo(file);
      if (docView == null) {
         return false;
      } else {
         return docView.isModified();
      }
   }

   public void startProcess(File targetFile, String fileType, OutputListener listener, Project project, String label, File workingDir, boolean filtered) {
      if (filtered) {
         String typeCode = null;
         if (fileType != null) {
            String aliasName = OptionAliases.resolve(fileType);
            int separator = aliasName.indexOf(45);
            if (separator >= 0) {
               typeCode = aliasName.substring(separator + 1);
            }
         }

         lineFilter.matched = false;
         lineFilter.pattern = typeCode;
         lineFilter.listener = listener;
         this.fileEditor.loadFile(targetFile, fileType, project, workingDir, lineFilter);
      } else {
         this.console.startRun(targetFile, fileType, project, workingDir, listener);
         this.statusPanel.startRun(targetFile, fileType, project, workingDir, null);
         this.currentFile = targetFile;
         this.currentContext = project;
         this.currentFragment = label;
      }

   }

   public File getCurrentFile() {
      return this.currentFile;
   }

   public Project getCurrentContext() {
      return this.currentContext;
   }

   public String getCurrentFragment() {
      return this.currentFragment;
   }

   public void setEchoMode(EchoMode visibility) {
      this.console.setInputEnabled(visibility == EchoMode.ECHO_ON);
   }

   public DebugPanel getStatusModel() {
      return this.actionLog;
   }

 /**
  * Asks at most once per environmentKey. When confirmWithOption returns false, the key is stored
  * in lastDirectory, so the next call with the same key returns early. Values above 200 skip the
  * prompt.
  */
 private void checkSmallFontSetting(String s, Frame parentFrame) {
  if (!s.startsWith(strings[358])) {
   return;
  }
  Toolkit toolkit = Toolkit.getDefaultToolkit();
  String s1 = strings[348];
  Object obj = (Object) toolkit.getDesktopProperty(s1);
  if (!(obj instanceof Integer)) {
   return;
  }
  int i = ((Integer) obj).intValue();
  if (i > 200) {
   return;
  }
  if (environmentKey.equals(lastDirectory)) {
   return;
  }
  String message = strings[361] + i + strings[350] + strings[352] + strings[356] + strings[360] + strings[362] + strings[353] + strings[355] + strings[351] + strings[359] + strings[349];
  if (!MessageDialog.confirmWithOption(parentFrame, message, strings[181], strings[354], strings[357], false)) {
   lastDirectory = environmentKey;
  } else {
   lastDirectory = null;
  }
 }

 // Continued chunks are buffered until the final one arrives
 Node2 updateStatusPanel(String s, boolean flag, int i) {
  String s1 = (pendingText != null) ? pendingText + s : s;
  if (flag) {
   pendingText = s1;
   return Node2.CONTINUED;
  }
  pendingText = null;
  if (project == null) {
   addPendingAction(new PendingUpdate(this, s1, flag, i));
   // This local project shadows the field for the rest of the block. With no project, the user
   // settings are used and the source list stays empty.
   Project project = getProject();
   Settings settings = (project != null) ? project.getOptions() : Settings.getUserInstance();
   settings.selectIndex(3);
   List list = new ArrayList();
   if (project != null) {
    list = SourcePaths.collectSources(project.getSourceFiles(), null);
   }
   if (activePanel instanceof DocumentFrame) {
    String s2 = ((DocumentFrame) activePanel).describeFile();
    if (s2 != null) {
     // Removing the path before inserting it at index 0 keeps the active file first without
     // listing it twice.
     list.remove(s2);
     list.add(0, s2);
    }
   }
   if (DocumentFrame.launchBuild(statusPanel, list, 32, settings, null, project, true)) {
    return Node2.LATER;
   }
   return Node2.DONE;
  }
  forwardToRunner(s1, flag, i);
  return Node2.LATER;
 }

 private void forwardToRunner(String s, boolean flag, int i) {
  String s1 = s;
  project.evaluate(s1, statusPanel.isToggleClear(), flag, new LineListener(this, i));
 }

 void handleDebugEvent(DebugEvent event, int i) {
  EnumSet flags = event.getFlags();
  // Void and continued events end the request without printing. Only a continued event passes
  // true.
  if (flags.contains(OutputFlag.IS_VOID) || flags.contains(OutputFlag.CONTINUED)) {
   boolean flag = flags.contains(OutputFlag.CONTINUED);
   statusPanel.getController().endRequest(i, flag);
   return;
  }
  String s = event.getText();
  if (!s.endsWith("\n")) {
   s += "\n";
  }
  // Style bits: 3|16 = 19 for errors and 3|8 = 11 otherwise.
  int i1 = 3;
  int j = 0;
  if (flags.contains(OutputFlag.IS_ERROR)) {
   j = 16;
  } else {
   j = 8;
  }
  i1 |= j;
  statusPanel.insertText(s, i1);
  statusPanel.getController().endRequest(i, false);
 }

 public void handleDragOver(DropTargetDragEvent dropTargetDragEvent) {
  fileDropTarget.dragOver(dropTargetDragEvent);
 }

 public void handleDrop(DropTargetDropEvent dropTargetDropEvent) {
  fileDropTarget.drop(dropTargetDropEvent);
 }

 /**
  * When flag is set, the initial layout is applied before any file opens. Files open in list order
  * by absolute path.
  */
 public void reload(List files, boolean flag) {
  if (flag) {
   applyInitialLayout();
  }
  for (int i = 0; i < files.size(); i++) {
   File file = (File) files.get(i);
   String path = file.getAbsolutePath();
   DocumentFrame.openFile(path, -1, 6, this, 0L);
  }
 }

 public void openFileWithList(String s, List filesToOpen) {
  applyInitialLayout();
  String s1 = s;
  DocumentFrame localBasePanel = DocumentFrame.openFile(s1, -1, 6, this, 0L);
  if (localBasePanel != null) {
   localBasePanel.setFiles(filesToOpen);
  }
 }

 public void openFilesWithFlag(String s, List files, boolean flag) {
  applyInitialLayout();
  String s1 = s;
  DocumentFrame localBasePanel = DocumentFrame.openFile(s1, -1, 6, this, 0L);
  // A null list opens the file without adding others.
  if (localBasePanel != null && files != null) {
   localBasePanel.addFiles(files, flag);
  }
 }

 public void openAt(String s, int i) {
  applyInitialLayout();
  DocumentFrame.openFileAt(s, -1, 6, this, i, 0L);
 }

 /**
  * Showing is deferred until initialized is set, but visibleOnLoad is recorded first so the
  * request is not lost. layoutDone starts true and is cleared after the first super.setVisible, so
  * the size, divider, zoom and update-check steps run only on the first real show.
  */
 @Override
 public void setVisible(boolean flag) {
  if (flag) {
   visibleOnLoad = true;
  }
  if (flag && !initialized) {
   return;
  }
  synchronized (monitorLock) {
   boolean flag1 = false;
   if (flag && layoutDone) {
    flag1 = true;
   }
   if (flag && layoutDone && windowWidth >= 0) {
    // The saved size is applied only in the normal (non-maximized) state and only when the width
    // differs. windowWidth is then reset to -1, meaning no saved size is pending.
    if (getExtendedState() == 0 && getWidth() != windowWidth) {
     setSize(windowWidth, windowHeight);
     validate();
    }
    windowWidth = -1;
   }
   if (flag && layoutDone && lastIndex >= 0) {
    // Posted with invokeLater so the divider is set after the pending layout pass, not before it.
    SwingUtilities.invokeLater(new DividerUpdateTask(this, lastIndex, savedHeight));
    lastIndex = -1;
   }
   if (flag && layoutDone) {
    ready = true;
    applyZoomLevel(false, true);
    if (!portableMode) {
     UpdateManager.scheduleCheck();
    }
    UsageTracker.checkActivation(this);
    scheduleRefresh(null, true, true);
   }
   super.setVisible(flag);
   layoutDone = false;
   if (flag && !detached) {
    auxFrame.setVisible(true);
   }
   if (flag && pendingActions2 != null || itemList != null) {
    BusyCursor.showWaitCursor();
    // initialized2 stays false while the queued runnables replay. Each list is run once and then
    // nulled, so a later call does not run it again.
    initialized2 = false;
    if (pendingActions2 != null) {
     for (int i = 0; i < pendingActions2.size(); i++) {
      ((Runnable) pendingActions2.get(i)).run();
     }
     pendingActions2 = null;
    }
    if (itemList != null) {
     for (int i = 0; i < itemList.size(); i++) {
      ((Runnable) itemList.get(i)).run();
     }
     itemList = null;
    }
    initialized2 = true;
    BasePanel.selectTopmost();
    BasePanel currentDoc = activePanel;
    // activePanel is cleared first so setDocument(currentDoc) receives a panel different from the
    // one already held.
    activePanel = null;
    setDocument(currentDoc);
    BusyCursor.hideWaitCursor();
   } else {
    initialized2 = true;
   }
   if (flag1) {
    // Scheduled only on the first show, when flag1 was set.
    new ActionTimer(500, new WidthNudgeListener(this), true).schedule();
   }
   dirty = true;
   if (sessionHandle != null) {
    sessionHandle.setListening(true);
   }
  }
 }

 private JTabbedPane createTabbedPane() {
  JTabbedPane jtabbedpane = new WeightedTabbedPane(3, 0.33D, 0.25D);
  JTree.DynamicUtilTreeNode root = new JTree.DynamicUtilTreeNode(null, new Object[0]);
  fileTree = new NodeTextRenderer(this, root);
  FocusTracker.register(fileTree);
  fileTree.addKeyListener(new TreeDeleteKeyAdapter(this));
  // A row height of 0 lets the renderer size each row.
  fileTree.setRowHeight(0);
  fileTree.setRootVisible(false);
  fileTree.setShowsRootHandles(true);
  fileTree.setCellRenderer(new ProjectTreeCellRenderer(new FileFilterAdapter(this)));
  fileTree.addMouseListener(new TreeClickListener(this, fileTree));
  TreeEnterKeyListener treeenterkeylistener = new TreeEnterKeyListener(this);
  fileTree.addKeyListener(treeenterkeylistener);
  FileDropHandler filedroptarget = new FileDropHandler(new TreeClickHandler(this));
  new DropTarget(fileTree, filedroptarget);
  TreeFileSelection layoutListener = new TreeFileSelection(this);
  new PassThroughLayout(fileTree, layoutListener);
  fileTree.addTreeSelectionListener(new TreeSelectionHandler2(this));
  treeScroll = new JScrollPane(fileTree);
  // A zero preferred size keeps the tree from dictating the split pane's size.
  treeScroll.setPreferredSize(new Dimension(0, 0));
  // 0 is VERTICAL_SPLIT, stacking the top and bottom components.
  rightSplitPane = new JSplitPane(0);
  rightSplitPane.setResizeWeight(0.5D);
  rightSplitPane.setOneTouchExpandable(true);
  rightSplitPane.setTopComponent(commandBus);
  JPanel panel = new JPanel();
  BorderLayout borderlayout = new BorderLayout();
  panel.setLayout(borderlayout);
  secondaryToolBar = DialogButtons.createDefaultPair();
  NarrowButton narrowbutton = new NarrowButton(this, "", null, DialogButtons.createToolbarIcon(strings[173]));
  secondaryToolBar.add(narrowbutton);
  // Buttons are created lazily, and only once, before they are added to the toolbar.
  if (j2meLauncher == null) {
   initButtons();
  }
  secondaryToolBar.add(defaultLauncher);
  secondaryToolBar.add(j2meLauncher);
  secondaryToolBar.add(closeButton);
  secondaryToolBar.add(buildButton);
  secondaryToolBar.add(runButton);
  secondaryToolBar.add(propertiesButton);
  panel.add(secondaryToolBar, (strings[175].length() == 0 ? null : strings[175]));
  panel.add(treeScroll, (strings[171].length() == 0 ? null : strings[171]));
  JPanel treeContainer = new TreeScrollViewport(this);
  BorderLayout cardlayout = new BorderLayout();
  treeContainer.setLayout(cardlayout);
  JLabel jlabel = new JLabel(strings[174]);
  jlabel.setHorizontalAlignment(0);
  treeContainer.add(jlabel, (strings[175].length() == 0 ? null : strings[175]));
  treeContainer.add(panel, (strings[171].length() == 0 ? null : strings[171]));
  rightSplitPane.setBottomComponent(treeContainer);
  jtabbedpane.addTab(strings[172], rightSplitPane);
  jtabbedpane.addTab(strings[11], findScrollPane());
  jtabbedpane.addTab(strings[79], actionLog);
  jtabbedpane.addTab(strings[176], actionLog.getToolPanel());
  return jtabbedpane;
 }

 /**
  * The pane is built once and reused on later calls. Policy 31 is HORIZONTAL_SCROLLBAR_NEVER.
  */
 private JScrollPane findScrollPane() {
  if (findScroll != null) {
   return findScroll;
  }
  FindPanel findpanel = DocumentFrame.getDefaultInfo();
  findScroll = new JScrollPane(findpanel);
  findScroll.setPreferredSize(new Dimension(0, 0));
  findScroll.setHorizontalScrollBarPolicy(31);
  return findScroll;
 }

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
        removeItems(recentMenu2, source.getAbsolutePath(), actionHandler);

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
            refreshAll();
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
        boolean hasModule = project.hasClassesOption();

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
        refreshAll();

        // The editor is ensured last, after the tree and document model reflect the new file
        // lists.
        if (refreshFiles) {
            project.updateEditor(false, false, false, false);
        }
	}

    private void updateTitle() {
        updateTitleIfChanged(true);
    }

    private void updateTitleIfChanged(boolean flag) {
        refreshTitle(flag, flag);
    }

    void refreshTitle(boolean flag, boolean flag2) {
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
            newTitle += strings[71] + activePanel.getTitle();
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
            new TitleBlinkTask(this).start();
        }

        setTitle(newTitle);
        currentTitle = newTitle;
    }

    public void refreshMenus() {
        List projects = Project.getProjectsCopy();

        for (int n = 0; n < listB.size(); n++) {
            refreshProjectMenu((MenuItemBase)listB.get(n));
        }

        Project selected = currentProject;

        // Number of projects other than the selected one. This assumes the selected project is in
        // the copied list.
        int count = projects.size() - (selected != null ? 1 : 0);

        for (int menuIndex = 0; menuIndex < listE.size(); menuIndex++) {
            JMenu recentMenu = (JMenu)listE.get(menuIndex);

            // Walk backwards so that removing an item does not shift the indices still to be
            // visited. Read-only items are kept and retargeted to the selected project.
            for (int m = recentMenu.getItemCount() - 1; m >= 0; m--) {
                JMenuItem mi2 = recentMenu.getItem(m);
                if (mi2 instanceof NamedItem) {
                    NamedItem item = (NamedItem)mi2;
                    if (item.readOnly) {
                        item.project = selected;
                        item.setText(withProjectName(strings[177]));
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
            if (((Project)projects.get(n)).hasClassesOption()) {
                ++javaProjectCount;
            }
        }

        // True only when there is exactly one project and it is a Java build.
        boolean singleJavaProject = javaProjectCount == 1
            && projects.size() == 1;

        for (int n = 0; n < listC.size(); n++) {
            SwingWindowUtils.setEnabledAndVisible((Component)listC.get(n), singleJavaProject);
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
                    if (project.hasClassesOption()) {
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
                menuItem.addItem(new NamedItem(p.getShortName(), menuItem.label, p), menuItem.listener, false);
            }
        }
    }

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
    void openNode(TreePath selPath) {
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
            } else if (obj instanceof ModuleNode) {
                if (selPath.getPathCount() > 1) {
                    JTree.DynamicUtilTreeNode dutn2 = (JTree.DynamicUtilTreeNode) selPath.getPathComponent(1);
                    Object obj2 = dutn2.getUserObject();
                    if (obj2 instanceof Project) {
                        ((Project) obj2).updateEditor(true, true, true, false);
                    }
                }
            }
        }
    }

    /**
     * Builds each popup lazily on first use and reuses it afterwards. setTarget is called on every
     * show, so the menu always acts on the current paths.
     */
    void showTreePopup(int xPos, int yPos) {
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
                // File nodes are expected at depth three or more, with path component 2 holding a
                // FileGroup.TEST_FILES marks the file as a test file, and anything else counts
                // as main.
                JTree.DynamicUtilTreeNode dutn2 = (JTree.DynamicUtilTreeNode) treePath.getPathComponent(2);
                if ((FileGroup) dutn2.getUserObject() == FileGroup.TEST_FILES) {
                    test = true;
                } else {
                    main = true;
                }
                continue;
            } else {
                if (userObject instanceof Project) {
                    kDu = true;
                } else {
                    if (dutn.getUserObject() instanceof ModuleNode) {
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
                JMenuItem mi = propertiesItem; boolean portable = bb[count].hasClassesOption();
                SwingWindowUtils.setEnabledAndVisible(mi, portable); portable = bb[count].hasMarkedSourceFile();
                SwingWindowUtils.setEnabledAndVisible(hideItem, portable); SwingWindowUtils.setEnabledAndVisible(lockItem, portable);
                SwingWindowUtils.setEnabledAndVisible(copyItem, portable); SwingWindowUtils.setEnabledAndVisible(moveItem, portable);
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
        if (!DocumentFrame.hasChanges()) {
            return true;
        }
        if (confirmEdits)
            if (!ExecutionController.confirmSwitch( 0, owner, strings[433] + title + strings[436],  title, false)) {
                return false;
            }
        SaveChoice answer = DialogUtil.askSaveDiscard( owner, strings[435], strings[434]);
        if (answer == SaveChoice.SAVE) {
            if (!DocumentFrame.canCloseAll(true)) {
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
        shuttingDown = true;
        if (sessionHandle != null) {
            sessionHandle.stop();
        }
        ExecutionController.stopAll();
        saveSession();
        setVisible(false);
        DocumentFrame.closeAll(false);
        for (java.awt.Window window : java.awt.Window.getWindows()) window.dispose();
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
        if (DocumentFrame2.allSaved()) {
            return true;
        }
        SaveChoice answer = DialogUtil.askSaveDiscard(owner, strings[149], strings[150]);
        if (answer == SaveChoice.SAVE) {
            if (!DocumentFrame2.canCloseAll(true, this)) {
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
        ResourceIndexCache.readDataText(strings[95], str);
        saveDocument(currentFile2, currentLabel,
        true, true); showLicense();
        Project.saveAllProjects();
    }

    /**
     * Builds and installs the whole menu bar. mainPanel and commandBus are dereferenced below, so
     * both must be assigned before this runs. portableMode must also be set beforehand, because it
     * decides whether the update menu is added.
     */
    private JMenuBar createMenuBar() {
        JMenuBar menuBar = new JMenuBar();
        RightAlignedBoxLayout layout = new RightAlignedBoxLayout(menuBar);
        menuBar.setLayout(layout);
        setJMenuBar(menuBar);
        defaultMenus = new ArrayList();
        // Every type starts at MAX_RECENT, which is not above the threshold. All items therefore
        // begin in the frequent menu, where populate places them.
        int typeCount = TokenTable.typeCount();
        usageCounts = new int[typeCount];
        for (int i = 0; i < typeCount; i++) {
            usageCounts[i] = MAX_RECENT;
        }
        recentItems = new IndexedName[typeCount];
        for (int i = 0; i < typeCount; i++) {
            recentItems[i] = new IndexedName(TokenTable.getTypeName(i), i);
            recentItems[i].addActionListener(menuListener);
        }
        frequentMenu = new AutoMnemonicMenu(strings[442]);
        AutoMnemonicMenu.populate(frequentMenu, recentItems, null, false);
        infrequentMenu = new AutoMnemonicMenu(strings[456]);
        frequentMenu.addItem(infrequentMenu, null, false);
        overflowMenu = new AutoMnemonicMenu(65535, strings[461], '\0', null, false, "", menuListener);
        debugMenu2 = new AutoMnemonicMenu(65535, strings[272], '\0', null, false, new Object[]{overflowMenu, strings[454]}, menuListener);
        debugMenu2.setEnabled(!Environment.isCleared());
        defaultMenus.add(new AutoMnemonicMenu(65535, strings[311], 'F', null, false, new Object[]{new HiddenMenu(strings[319]), strings[44], strings[278], strings[283], null, strings[275], null, new HiddenMenu(strings[322]), new HiddenMenu(strings[318]), null, new MaskedMenuItem(strings[279])}, menuListener));
        defaultMenus.add(new AutoMnemonicMenu(65535, strings[466], 'E', null, false, new Object[]{strings[143]}, menuListener));
        defaultMenus.add(new AutoMnemonicMenu(65535, strings[452], 'V', null, false, new Object[]{new HiddenMenu(strings[320]), new HiddenMenu(strings[323]), new HiddenMenu(strings[317]), new HiddenMenu(strings[321])}, menuListener));
        defaultMenus.add(new HiddenMenu(strings[156]));
        defaultMenus.add(new HiddenMenu(strings[152]));
        defaultMenus.add(new HiddenMenu(strings[153]));
        actionLog = new DebugPanel();
        projectMenu = actionLog.createMenu();
        // The arrays are sized exactly: idx reaches 8 after the eighth pair and idx2 reaches 1.
        // Any further pair needs a larger array.
        MaskedMenuItem[] maskedItems = new MaskedMenuItem[8];
        MenuItemBase[] baseItems = new MenuItemBase[8];
        MaskedMenuItem[] extraMaskedItems = new MaskedMenuItem[1];
        MenuItemBase[] extraBaseItems = new MenuItemBase[1];
        int idx = 0;
        maskedItems[idx] = new MaskedMenuItem(65535, strings[96], 'C', null, 0, 0, strings[235]);
        baseItems[idx] = new MenuItemBase(strings[96], 'C', strings[235], menuListener);
        idx++;
        MaskedMenuItem firstLinkedItem = new MaskedMenuItem(strings[283], strings[294]);
        maskedItems[idx] = new MaskedMenuItem(65535, strings[268], 'S', null, 0, 0, null);
        baseItems[idx] = new MenuItemBase(strings[268], 'S', menuListener);
        idx++;
        maskedItems[idx] = new MaskedMenuItem(65535, strings[293], 'R', null, 0, 0, null);
        baseItems[idx] = new MenuItemBase(strings[293], 'R', menuListener);
        idx++;
        maskedItems[idx] = new MaskedMenuItem(65535, strings[264], 'F', null, 0, 0, null);
        baseItems[idx] = new MenuItemBase(strings[264], 'F', menuListener);
        idx++;
        MaskedMenuItem secondLinkedItem = new MaskedMenuItem(strings[218]);
        maskedItems[idx] = new MaskedMenuItem(65535, strings[228], 'G', null, 0, 0, null);
        baseItems[idx] = new MenuItemBase(strings[228], 'G', menuListener);
        idx++;
        maskedItems[idx] = new MaskedMenuItem(65535, strings[301], 'D', null, 0, 0, null);
        baseItems[idx] = new MenuItemBase(strings[301], 'D', menuListener);
        idx++;
        maskedItems[idx] = new MaskedMenuItem(65535, strings[304], 'h', null, 0, 0, null);
        baseItems[idx] = new MenuItemBase(strings[304], 'h', menuListener);
        idx++;
        // This item keeps its own arrays and counter, so idx carries on unchanged for the eighth
        // main pair.
        int idx2 = 0;
        extraMaskedItems[idx2] = new MaskedMenuItem(65535, strings[231], 'M', null, 0, 0, null);
        extraBaseItems[idx2] = new MenuItemBase(strings[231], 'M', menuListener);
        idx2++;
        maskedItems[idx] = new MaskedMenuItem(65535, strings[232], 'J', null, 0, 0, null);
        baseItems[idx] = new MenuItemBase(strings[232], 'J', menuListener);
        idx++;
        // Each masked item is followed by its base item at the same index. The lists filled below
        // keep that order, so entry i of componentsToRefresh pairs with entry i of
        // listB.
        helpMenu = new AutoMnemonicMenu(65535, strings[177], 'P', null, false, new Object[]{new MaskedMenuItem(strings[442], strings[291]), new MaskedMenuItem(strings[44], strings[271]), maskedItems[0], baseItems[0], firstLinkedItem, null, maskedItems[1], baseItems[1], maskedItems[2], baseItems[2], null, recentMenu2, null, maskedItems[3], baseItems[3], secondLinkedItem, null, maskedItems[4], baseItems[4], maskedItems[5], baseItems[5], maskedItems[6], baseItems[6], null, extraMaskedItems[0], extraBaseItems[0], maskedItems[7], baseItems[7], strings[230]}, menuListener);
        enabledComponents.add(firstLinkedItem);
        enabledComponents.add(secondLinkedItem);
        for (int i = 0; i < maskedItems.length; i++) {
            componentsToRefresh.add(maskedItems[i]);
        }
        for (int i = 0; i < baseItems.length; i++) {
            listB.add(baseItems[i]);
        }
        for (int i = 0; i < extraMaskedItems.length; i++) {
            listC.add(extraMaskedItems[i]);
        }
        for (int i = 0; i < extraBaseItems.length; i++) {
            editorListeners.add(extraBaseItems[i]);
        }
        // idx is reused to fill the four option submenu slots, which it fills exactly.
        idx = 0;
        AutoMnemonicMenu[] optionSubmenus = new AutoMnemonicMenu[4];
        firstMenu = new MaskedMenuItem2(strings[280], true);
        secondMenu = new MaskedMenuItem2(strings[210], false);
        menuModel = new MaskedMenuItem2(strings[239], BasePanel.isOptionEnabled());
        printTarget = new MaskedMenuItem2(strings[248], desktopView.isExpanded());
        exportMenuItem = new MaskedMenuItem2(strings[219], commandBus.isShowHidden());
        openMenuA = new MaskedMenuItem2(strings[312], !FocusTracker.isListening());
        openMenuC = new MaskedMenuItem2(strings[277], DocumentFrame.isBatchMode());
        openMenuD = new MaskedMenuItem2(strings[225], DocumentFrame.isDebugMode());
        // enabled only while batch mode is on, as the batch mode item and the settings restore keep it
        openMenuD.setEnabled(DocumentFrame.isBatchMode());
        firstToggle = new MaskedMenuItem2(strings[245], DocumentFrame.isVerbose());
        openMenuE = new MaskedMenuItem2(strings[251], autoSave);
        closeMenuItem = new MaskedMenuItem2(strings[285], busy);
        MaskedMenuItem leadItem = new MaskedMenuItem(strings[311], strings[311]);
        itemDeploy = new MaskedMenuItem2(65535, strings[286], 'u', null, DocumentFrame.isLocked(), 0, 0, null);
        recentFilesItem = new MaskedMenuItem2(strings[297], DocumentProvider.isDropEnabled());
        itemSess = new MaskedMenuItem2(strings[247], DocumentProvider.isDragEnabled());
        optionSubmenus[idx++] = new AutoMnemonicMenu(65535, strings[443], '\0', null, false, new Object[]{strings[462], new NamedItem(strings[177], strings[177], null, true), leadItem, new TitledSeparator(strings[177]), null, itemDeploy, recentFilesItem, itemSess}, menuListener);
        MaskedMenuItem leadItem2 = new MaskedMenuItem(strings[311], strings[214]);
        optionSubmenus[idx++] = new AutoMnemonicMenu(65535, strings[439], '\0', null, false, new Object[]{strings[307], new NamedItem(strings[177], strings[216], null, true), leadItem2, new TitledSeparator(strings[216])}, menuListener);
        optionSubmenus[idx++] = new AutoMnemonicMenu(65535, strings[238], '\0', null, false, new Object[]{strings[292], new NamedItem(strings[177], strings[236], null, true), new TitledSeparator(strings[236])}, menuListener);
        MaskedMenuItem leadItem3 = new MaskedMenuItem(strings[311], strings[252]);
        optionSubmenus[idx++] = new AutoMnemonicMenu(65535, strings[464], '\0', null, false, new Object[]{strings[263], new NamedItem(strings[177], strings[213], null, true), leadItem3, new TitledSeparator(strings[213])}, menuListener);
        closeItem = new MaskedMenuItem(strings[298]);
        helpMenu2 = new AutoMnemonicMenu(65535, strings[444], 'S', null, false, new Object[]{new AutoMnemonicMenu(65535, strings[460], '\0', null, false, new Object[]{firstMenu, secondMenu, menuModel, printTarget, exportMenuItem, openMenuA}, menuListener), openMenuC, openMenuD, firstToggle, openMenuE, closeMenuItem, new MaskedMenuItem(strings[310]), null, strings[220], strings[295], null, optionSubmenus[0], optionSubmenus[1], optionSubmenus[2], strings[241], optionSubmenus[3], new MaskedMenuItem(strings[243]), strings[233], closeItem}, menuListener);
        // The item stays in the menu but starts hidden and disabled.
        SwingWindowUtils.setEnabledAndVisible(closeItem, false);
        for (int i = 0; i < optionSubmenus.length; i++) {
            listE.add(optionSubmenus[i]);
        }
        enabledComponents2.add(leadItem);
        enabledComponents2.add(leadItem2);
        enabledComponents2.add(leadItem3);
        if (Environment.isReady()) {
            helpMenu2.addItem(strings[458], menuListener);
        }
        helpMenu2.addSeparator();
        if (Platform.isWindows() || Platform.isMac()) {
            helpMenu2.addItem(new MaskedMenuItem(65535, strings[269], 'r', null, 0, 0, null), menuListener);
        }
        // With no current look and feel the class name stays null, so no radio item below starts
        // selected.
        LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
        String lookAndFeelClassName = null;
        if (lookAndFeel != null) {
            lookAndFeelClassName = lookAndFeel.getClass().getName();
        }
        UIManager.LookAndFeelInfo[] lookAndFeels = UIManager.getInstalledLookAndFeels();
        JMenuItem[] lookAndFeelItems = new JMenuItem[lookAndFeels.length];
        modeGroup = new ButtonGroup();
        boolean extraLookAndFeelFound = false;
        for (int i2 = 0; i2 < lookAndFeels.length; i2++) {
            UIManager.LookAndFeelInfo info = lookAndFeels[i2];
            String className = info.getClassName();
            if (!extraLookAndFeelFound && className.equals(strings[457])) {
                extraLookAndFeelFound = true;
            }
            lookAndFeelItems[i2] = new ShortcutRadioMenuItem(lookAndFeels[i2].getName(), className.equals(lookAndFeelClassName));
            // The item's name carries the look-and-feel class name, so the handler can tell which
            // class was picked.
            lookAndFeelItems[i2].setName(className);
            modeGroup.add(lookAndFeelItems[i2]);
        }
        // Offer the extra look and feel when it is loadable but not installed
        if (!extraLookAndFeelFound) {
            // Class.forName throws when the class cannot be loaded. Catching Throwable also covers
            // linkage errors, and in that case no item is added.
            try {
                Class.forName(strings[457]);
                JMenuItem[] tmp = lookAndFeelItems;
                // The array grows by one so the extra entry comes after all the installed ones.
                lookAndFeelItems = new JMenuItem[tmp.length + 1];
                System.arraycopy(tmp, 0, lookAndFeelItems, 0, tmp.length);
                lookAndFeelItems[tmp.length] = new ShortcutRadioMenuItem(strings[451], false);
                lookAndFeelItems[tmp.length].setName(strings[457]);
                modeGroup.add(lookAndFeelItems[tmp.length]);
            } catch (Throwable x) {
            }
        }
        // This is the selection at build time. It is null when no item matched the current look
        // and feel.
        selectedModel = modeGroup.getSelection();
        AutoMnemonicMenu lookAndFeelMenu = new AutoMnemonicMenu(65535, strings[455], '\0', null, false, lookAndFeelItems, new ButtonSelectionListener(this));
        helpMenu2.add(lookAndFeelMenu);
        if (!portableMode) {
            helpMenu2.add(createUpdateMenu());
        }
        helpMenu2.add(createUsageMenu());
        debugMenu = new AutoMnemonicMenu(65535, strings[440], 'T', null, false, new Object[]{strings[463], new MaskedMenuItem(strings[254], 'x'), strings[453], strings[450]}, menuListener);
        if (MainFrame.busy2) {
            debugMenu.addItem(strings[447], menuListener);
        }
        // Counted after the optional extra tool, so that tool is included in the fixed count.
        menuOffset = debugMenu.getMenuComponentCount();
        defaultMenus.add(new HiddenMenu(strings[154]));
        defaultMenus.add(new HiddenMenu(strings[155]));
        fileMenu = new AutoMnemonicMenu(65535, strings[104], 'H', null, false, new Object[]{new MaskedMenuItem(65535, strings[449], '\0', null, 112, 0, strings[98]), new MaskedMenuItem(strings[465], strings[441]), new MaskedMenuItem(strings[459], strings[446]), new MaskedMenuItem(strings[63], strings[448])}, menuHandler);
        fileMenu.addItem(strings[445], menuListener);
        // Counted before the strings[300] item, so that last item is excluded from the fixed
        // count.
        dynamicMenuStart = fileMenu.getMenuComponentCount();
        fileMenu.addItem(strings[300], menuListener);
        defaultMenus.add(new HiddenMenu(strings[151]));
        updateMenus();
        // Current entries are applied first. The listener is registered only afterwards, so later
        // changes go through treeListener.
        setMenuItems(fileActions.getEntries());
        fileActions.addListener(treeListener);
        return menuBar;
    }

    private AutoMnemonicMenu createUpdateMenu() {
        fitMenuItem = new MaskedMenuItem2(strings[147], UpdateManager.isEnabled());
        AutoMnemonicMenu menu = new AutoMnemonicMenu(65535, strings[148], 'k', null, false, new Object[]{fitMenuItem, strings[146]}, menuListener);
        // The listener is kept in a field. UpdateManager changes then reach the frame through it.
        watcher = new SelectionSync(this);
        UpdateManager.addListener(watcher);
        return menu;
    }

    private AutoMnemonicMenu createUsageMenu() {
        final MaskedMenuItem2 menuItem = new MaskedMenuItem2(strings[61], UsageTracker.isEnabled());
        // When tracking is locked the item still shows its state but cannot be toggled.
        if (UsageTracker.isLocked()) menuItem.setEnabled(false);
        AutoMnemonicMenu subMenu = new AutoMnemonicMenu(65535, strings[62], 'U', null, false, new Object[]{menuItem, strings[63]}, menuListener);
        UsageTracker.addListener(new SelectionSyncListener(this, menuItem));
        return subMenu;
    }

    /**
     * A forced call raises every count by one, stopping at 1000. A count of 25 becomes 26 and
     * moves that item from the frequent menu to the infrequent one.
     */
    public void updateRecentMenus(boolean force) {
        int currentCount = TokenTable.typeCount();
        if (force) {
            for (int i = 0; i < currentCount; i++) {
                if (usageCounts[i] < 1000) {
                    usageCounts[i]++;
                }
            }
        }
        DocumentFrame.resetCounters(usageCounts);
        JPopupMenu frequentPopup = frequentMenu.getPopupMenu();
        JPopupMenu infrequentPopup = infrequentMenu.getPopupMenu();
        for (int i = 0; i < currentCount; i++) {
            IndexedName item = recentItems[i];
            // The parent checks move an item only when it sits in the wrong menu. Items already in
            // the right place keep their position.
            if (usageCounts[i] > MAX_RECENT && item.getParent() == frequentPopup) {
                frequentMenu.remove(item);
                insertSorted(infrequentMenu, item);
            } else if (usageCounts[i] <= MAX_RECENT && item.getParent() == infrequentPopup) {
                infrequentMenu.remove(item);
                insertSorted(frequentMenu, item);
            }
        }
        // The infrequent submenu is disabled whenever it holds no items.
        infrequentMenu.setEnabled(infrequentMenu.getItemCount() > 0);
    }

    /**
     * Packs each type as 3 characters: its mnemonic, then its count in 2 characters. For 4 types
     * the result is 12 characters long. decodeUsageCounts reads this layout back.
     */
    private String encodeUsageCounts() {
        int count = TokenTable.typeCount();
        char[] buffer = new char[count * 3];
        for (int i = 0; i < count; i++) {
            int offset = i * 3;
            buffer[offset] = TokenTable.getMnemonic(i);
            PackedInt.writeIntBlock(usageCounts[i], buffer, offset + 1, 2);
        }
        return new String(buffer);
    }

    /**
     * Reads 3-character records: a type mnemonic followed by a 2-character packed count, the
     * layout written by encodeUsageCounts. Records are matched by mnemonic, not position, so their
     * order does not matter. Mnemonics that TokenTable no longer knows give a negative index and
     * are dropped. An empty string reads nothing but still refreshes the menus.
     */
    private void decodeUsageCounts(String encoded) {
        int count = TokenTable.typeCount();
        int length = encoded.length();
        // Stopping at length - 2 keeps i + 2 inside the string, so a trailing partial record is
        // ignored. For length 7, maxOffset is 5: records at 0 and 3 are read and the lone
        // character at 6 is skipped.
        int maxOffset = length - 2;
        for (int i = 0; i < maxOffset; i += 3) {
            char mnemonic = encoded.charAt(i);
            int index = TokenTable.indexOfMnemonic(mnemonic);
            if (index >= 0 && index <= count) {
                usageCounts[index] = PackedInt.decodeIntBlock(encoded, i + 1, 2);
            }
        }
        // Passing false redistributes the items by the decoded counts without raising any of them.
        updateRecentMenus(false);
    }

    /**
     * Applies a look and feel and keeps the button group in step with it. selectedModel always
     * holds the model of the last selection that was applied successfully.
     */
    void selectGroupItem(String groupName, String id)
    {
        String result = setLookAndFeel(groupName, id);

        // A non-null result is the name of the entry that was applied. Null means it was not
        // applied, so the previously selected button is restored.
        if (result != null)
        {
            SwingWindowUtils.selectButtonByName(modeGroup, result);
            selectedModel = modeGroup.getSelection();
        }
        else
        {
            modeGroup.setSelected(selectedModel, true);
        }
    }

    /**
     * Dispatches menu and toolbar commands by their action command string. The first matching
     * branch wins, and commands that match nothing are ignored.
     */
    public void handleAction(ActionEvent ae)
    {

        String tabName = ae.getActionCommand();

        int count = TokenTable.typeCount();

        // Editor type names are checked before every other command. Because this branch returns,
        // such a name never reaches the later comparisons.
        for (int i = 0; i < count; ++i)
        {

            if (tabName.equals(TokenTable.getTypeName(i)))
            {
                // Remembers the chosen editor type index as a preference before the new editor
                // opens.
                UsageTracker.countEvent(strings[44], i);

                DocumentFrame editor = new DocumentFrame(i);

                if (!BasePanel.isDesktopEnabled())
                {
                    editor.setDetached(true);
                }

                editor.open(true);

                return;
            }
        }

        // The event source must be a Component, or this cast throws ClassCastException.
        Component source = (Component)ae.getSource();

        // Stays false for sources that are not buttons, so toggle commands fired from elsewhere
        // act as "off".
        boolean selected = false;

        if (source instanceof AbstractButton)
        {
            selected = ((AbstractButton)source).isSelected();
        }

        // the active panel, if it is an editor
        DocumentFrame editor = null;

        if (activePanel instanceof DocumentFrame)
        {
            editor = (DocumentFrame)activePanel;
        }

        // the project the action refers to
        Project project = null;

        // A project menu item carries its own project. Otherwise a project is chosen only when
        // exactly one is open. With none or several open, project stays null and the
        // project-specific commands below do nothing.
        if (source instanceof NamedItem)
        {
            project = ((NamedItem)source).project;
        }
        else
        {
            List projectList = Project.getProjectsCopy();

            if (projectList.size() == 1)
            {
                project = (Project)projectList.get(0);
            }
        }

        if (tabName.equals(strings[279]))
        {
            closeIfAllowed();

        }
        else if (tabName.equals(strings[44]))
        {
            showOpenChooser();
        }
        else if (tabName.equals(strings[143]))
        {
            showMultiFileChooser();
        }
        else if (tabName.equals(strings[275]))
        {
            DocumentFrame.openNew(false, this);
        }
        else if (tabName.equals(strings[283]))
        {
            // The lock covers both the confirmation prompt and the closing of all documents.
            BusyCursor.showWaitCursor();

            if (confirmDiscard(strings[227], this))
            {
                DocumentFrame.closeAll(true);
            }

            BusyCursor.hideWaitCursor();

        }
        else if (tabName.equals(strings[299]))
        {
            BusyCursor.showWaitCursor();

            if (confirmDiscard(strings[308], this))
            {
                DocumentFrame.closeAll(false);

                if (helpFrame != null)
                {
                    helpFrame.setVisible(false);
                }

                TroubleShootingFrame.disposeAll();
            }

            BusyCursor.hideWaitCursor();

        }
        else if (tabName.equals(strings[278]))
        {
            DocumentFrame.saveAll();
        }
        else if (tabName.equals(strings[222]))
        {
            saveSession();
        }
        else if (tabName.equals(strings[261]))
        {
            chooser.showDialog(this);
        }
        else if (tabName.equals(strings[287]))
        {
            chooser.refreshDialog(this);
        }
        else if (tabName.equals(strings[291]))
        {
            showOptionsDialog2();
        }
        else if (tabName.equals(strings[271]))
        {
            showSaveChooser();
        }
        else if (tabName.equals(strings[235]))
        {

            if (project != null)
            {
                closeProject(project, true, true);
            }
        }
        else if (tabName.equals(strings[294]))
        {
            removeAllProjects();
        }
        else if (tabName.equals(strings[268]))
        {

            if (project != null)
            {
                project.save();
            }
        }
        else if (tabName.equals(strings[293]))
        {

            if (project != null)
            {
                project.showProperties(this);
            }
        }
        else if (tabName.equals(strings[264]))
        {

            if (project != null)
            {
                project.showFileChooser((Component)this);
            }
        }
        else if (tabName.equals(strings[231]))
        {

            if (project != null)
            {
                project.showOutputDialog();
            }
        }
        else if (tabName.equals(strings[274]))
        {
            showDirectoryChooser();
        }
        else if (tabName.equals(strings[266]))
        {
            AppSettings.exportSettings();
        }
        else if (tabName.equals(strings[217]))
        {
            AppSettings.importSettings();
        }
        else if (tabName.equals(strings[284]))
        {
            UpdateManager.checkForUpdates(this);
        }
        else if (tabName.equals(strings[262]))
        {
            repaintContents();
        }
        else if (tabName.equals(strings[289]))
        {
            showFolderChooser();
        }
        else if (tabName.equals(strings[211]))
        {
            // raises an Error on purpose
            throw new Error(strings[290]);
        }
        else if (tabName.equals(strings[282]))
        {
            // Blocks the calling thread for 10 seconds (10000 ms).
            ThreadUtil.sleep(10000);
        }
        else if (tabName.equals(strings[306]))
        {
            showSystemInfo();
        }
        else if (tabName.equals(strings[254]))
        {
            showChooser();
        }
        else if (tabName.equals(strings[218]))
        {
            // JTree.getSelectionPaths returns null when nothing is selected, so
            // removeSelectedItems receives null in that case.
            removeSelectedItems(fileTree.getSelectionPaths(), false);
        }
        else if (tabName.equals(strings[280]))
        {
            setDetached(selected, true);
        }
        else if (tabName.equals(strings[210]))
        {
            // The flag is stored before the layout is applied, so setSplitLayout and later reads
            // see the same value.
            autoFit = selected;
            setSplitLayout(autoFit);
        }
        else if (tabName.equals(strings[256]))
        {
            if (activePanel != null)
            {
                activePanel.restoreDisplay();
            }
        }
        else if (tabName.equals(strings[312]))
        {
            FocusTracker.setListening(!selected);
        }
        else if (tabName.equals(strings[239]))
        {
            setSyncEnabled(selected);

        }
        else if (tabName.equals(strings[248]))
        {
            desktopView.setEnabledState(selected);

        }
        else if (tabName.equals(strings[219]))
        {
            commandBus.setShowHidden(selected);

        }
        else if (tabName.equals(strings[247]))
        {
            DocumentFrame.setAutoIndent(selected);

        }
        else if (tabName.equals(strings[277]))
        {
            DocumentFrame.setBatchMode(selected);
            // The emergency menu is enabled only while batch mode is on.
            openMenuD.setEnabled(selected);

        }
        else if (tabName.equals(strings[225]))
        {
            DocumentFrame.setDebugMode(selected);

        }
        else if (tabName.equals(strings[245]))
        {
            DocumentFrame.setVerbose(selected);

        }
        else if (tabName.equals(strings[251]))
        {
            autoSave = selected;

        }
        else if (tabName.equals(strings[285]))
        {
            setInfoShown(selected);

        }
        else if (tabName.equals(strings[310]))
        {
            showOptionsDialog();
        }
        else if (tabName.equals(strings[297]))
        {
            DocumentFrame.setWordWrap(selected);
        }
        else if (tabName.equals(strings[286]))
        {
            DocumentFrame.setHighlightCurrentLine(selected);
        }
        else if (tabName.equals(strings[272]))
        {
            Settings.getDefaultInstance().openPage(this, getActiveKind(), ModelLanguage.CSD);
        }
        else if (tabName.equals(strings[177]))
        {
            if (project != null)
            {
                project.getOptions().openPage(this,
                        getActiveKind(), ModelLanguage.CSD);
            }
        }
        else if (tabName.equals(strings[311]))
        {
            if (editor != null)
            {
                editor.showOptions(ModelLanguage.CSD);
            }
        }
        else if (tabName.equals(strings[307]))
        {
            Settings.getDefaultInstance().openPage(this,
                    getActiveKind(), ModelLanguage.LANG);
        }
        else if (tabName.equals(strings[216]))
        {
            if (project != null)
            {
                project.getOptions().openPage(this, getActiveKind(), ModelLanguage.LANG);
            }
        }
        else if (tabName.equals(strings[214]))
        {
            if (editor != null)
            {
                editor.showOptions(ModelLanguage.LANG);
            }
        }
        else if (tabName.equals(strings[263]))
        {
            Settings.getDefaultInstance().openOptions(this, ModelLanguage.CSD);
        }
        else if (tabName.equals(strings[213]))
        {
            if (project != null)
            {
                project.getOptions().openOptions(this, ModelLanguage.CSD);
            }
        }
        else if (tabName.equals(strings[252]))
        {
            if (editor != null)
            {
                editor.showCharsetOptions();
            }
        }
        else if (tabName.equals(strings[220]))
        {
            Settings.getDefaultInstance().openPage(this, getActiveKind(), ModelLanguage.COLORS);
        }
        else if (tabName.equals(strings[295]))
        {
            Settings.getDefaultInstance().openPage(this, getActiveKind(), ModelLanguage.FONT);
        }
        else if (tabName.equals(strings[292]))
        {
            Settings.getDefaultInstance().openPage(this, getActiveKind(), ModelLanguage.PATH);
        }
        else if (tabName.equals(strings[241]))
        {
            Settings.getDefaultInstance().openPage(this, getActiveKind(), ModelLanguage.PLUGIN_PATH);

        }
        else if (tabName.equals(strings[236])
                || tabName.startsWith(strings[238]))
        {
            if (project != null)
            {
                project.getOptions().openPage(this,
                        getActiveKind(), ModelLanguage.PATH);
            }
        }
        else if (tabName.equals(strings[243]))
        {
            actionLog.refreshSession(this);

        }
        else if (tabName.equals(strings[233]))
        {
            PathSettings.showDialog();
        }
        else if (tabName.equals(strings[298]))
        {

            if (activePanel != null
                    && activePanel instanceof GraphLayoutPanel)
            {
                ((GraphLayoutPanel)activePanel).applyLayoutMode();
            }
        }
        else if (tabName.equals(strings[224]))
        {
            dropHandler.openOptions(this, ModelLanguage.CSD);

        }
        else if (tabName.equals(strings[302]))
        {
            Settings.getUserInstance().openPage(this,
                    getActiveKind(), ModelLanguage.CSD);

        }
        else if (tabName.equals(strings[257]))
        {

            Settings.getUserInstance().openPage(this,
                    getActiveKind(), ModelLanguage.LANG);

        }
        else if (tabName.equals(strings[246]))
        {
            Settings.getUserInstance().openOptions(this, ModelLanguage.NONE);

        }
        else if (tabName.equals(strings[269]))
        {
            // Stays null on platforms other than Windows and Mac, where this command does nothing.
            // In the catch block it is never null, because it is assigned before exec, the only
            // call here that throws IOException.
            File executable = null;

            try
            {

                if (Platform.isWindows())
                {
                    executable = new File(AppDirectories.getLogDir(), strings[309]);

                    // A non-null mode name counts as debug mode and adds one more argument to the
                    // launched process.
                    boolean debugMode = (CliOptions.getModeName() != null);

                    if (debugMode)
                    {
                        Runtime.getRuntime().exec(new String[]{executable.getAbsolutePath(), strings[255], strings[226]});
                    }
                    else
                    {
                        Runtime.getRuntime().exec(new String[]{executable.getAbsolutePath(), strings[255]});
                    }

                }
                else if (Platform.isMac())
                {
                    executable = new File(AppDirectories.getLogDir(), strings[242]);

                    Runtime.getRuntime().exec(new String[]{executable.getAbsolutePath(), strings[255]});

                }

            }
            catch (IOException ioEx)
            {
                MessageDialog.showWarning(this, strings[260]
                        + executable.getAbsolutePath() + strings[206]
                        + ioEx.getMessage());
            }
        }
        else if (tabName.equals(strings[215]))
        {
            collectGarbage();
        }
        else if (tabName.equals(strings[223]))
        {

            // Cached state is dropped before the tool items are rebuilt, so the rebuild starts
            // without the previous selection. Projects, the tree, listeners and the toolbar are
            // then refreshed in that order, before the open documents and graph panels.
            if (actionManager != null)
            {
                actionManager.setSourceList(null);
            }

            toolLoader = null;

            rebuildToolItems();

            Project.reloadAll();
            fileTree.repaint();

            notifyContextListeners();
            updateToolbarState();

            DocumentFrame.fcAll();
            GraphLayoutPanel.rebuildMenuAll();
        }
        else if (tabName.startsWith(strings[228]))
        {

            if (project != null)
            {
                project.updateEditor(true, true, true, false);
            }
        }
        else if (tabName.equals(strings[221]))
        {
            refreshAll();
            LookAndFeelUpdater.updateAll();
            BusyCursor.resetWaitCursor();
        }
        else if (tabName.equals(strings[229]))
        {
            BasePanel.setDesktopEnabled(false);
        }
        else if (tabName.equals(strings[212]))
        {
            BasePanel.setDesktopEnabled(true);
        }
        else if (tabName.equals(strings[208]))
        {
            RegexTestDialog regexDialog = new RegexTestDialog(this);
            regexDialog.setVisible(true);
        }
        else if (tabName.equals(strings[232]))
        {

            if (project != null)
            {
                project.showSourceDialog();
            }
        }
        else if (tabName.equals(strings[230]))
        {
            showFileDialog((File)null);
        }
        else if (tabName.equals(strings[301]))
        {

            if (project != null)
            {
                project.showHistoryDialog((Activatable)null);
            }
        }
        else if (tabName.equals(strings[304]))
        {

            if (project != null)
            {
                project.openBuildResult(this, null);
            }
        }
        else if (tabName.equals(strings[258]))
        {
            printPanel(getSelectedPanel(), FileSink.PRINT_PS_FILE);
        }
        else if (tabName.equals(strings[267]))
        {
            printPanel(getSelectedPanel(), FileSink.PRINT_POSTSCRIPT);
        }
        else if (tabName.equals(strings[259]))
        {
            printPanel(getSelectedPanel(), FileSink.PRINT_RTF);
        }
        else if (tabName.startsWith(strings[276])
                || tabName.equals(strings[288]))
        {
            printPanel(getSelectedPanel(), FileSink.PRINT_NATIVE);
        }
        else if (tabName.equals(strings[240]))
        {
            printPanel(getSelectedPanel(), FileSink.PRINT_JAVA);
        }
        else if (tabName.equals(strings[273]))
        {
            TroubleShootingFrame.open(strings[249], false, this, true);
        }
        else if (tabName.equals(strings[303]))
        {
            TroubleShootingFrame.open(strings[250], false, this, true);
        }
        else if (tabName.equals(strings[253]))
        {
            ErrorReporter.reportFor(this);
        }
        else if (tabName.equals(strings[147]))
        {
            if (!selected)
            {
                // ask before switching off; on refusal the menu item is selected again
                if (MessageDialog.showConfirm(this, strings[270],
                        strings[244], strings[209], strings[31]).getResult() == 0)
                {
                    // Reached only when the first dialog option (result 0) is chosen. selected is
                    // false here, so this switches updates off.
                    UpdateManager.setEnabled(selected);
                }
                else
                {
                    fitMenuItem.setSelected(true);
                }
            }
            else
            {
                UpdateManager.setEnabled(selected);
            }
        }
        else if (tabName.equals(strings[61]))
        {
            UsageTracker.setActive(selected);
        }
        else if (tabName.equals(strings[63]))
        {
            UsageTracker.showStatus(this);
        }
        else if (tabName.equals(strings[281])
                || tabName.equals(strings[146]))
        {
            UpdateManager.checkForUpdates(this);
        }
        else if (tabName.equals(strings[300]))
        {
            fileActions.showAt(this);

        }
        else if (tabName.equals(strings[296]))
        {
            showFileChooser();

        }
        else if (tabName.equals(strings[234]))
        {

            // The dialog is created on first use and the same instance is reused afterwards.
            if (aboutDialog == null)
            {
                aboutDialog = new FileChooserDialog(this);
            }
            aboutDialog.show();

        }
        else if (tabName.equals(strings[265]))
        {

            if (currentDocument != null)
            {
                currentDocument.restore();
            }
        }
        else if (tabName.equals(strings[237]))
        {

            if (currentDocument != null)
            {
                currentDocument.setIconState(true);
            }
        }
        else if (tabName.equals(strings[305]))
        {

            if (currentDocument != null)
            {
                currentDocument.onClose();
            }
        }
    }

    /**
     * Prints or exports the given panel in the chosen mode. panel must be non-null, because every
     * mode except PRINT_POSTSCRIPT and PRINT_NATIVE reads its document and title, and PRINT_NATIVE
     * does so on Windows.
     */
    public void printPanel(ViewActions panel, FileSink mode)
    {

        // This is a separate if rather than part of the chain below. Since the modes are distinct,
        // a PRINT_PS_FILE call matches none of the later branches.
        if (mode == FileSink.PRINT_PS_FILE)
        {

            // dialogA is built anew on each call, from the document and title of the panel passed
            // now, in the folder of the one before (which is let go).
            if (dialogA != null)
            {
                dialogA.getDialog().dispose();
            }
            dialogA = FileOperations.createSaveDialog(this, dialogA != null ? dialogA.getCurrentDirectory() : SelectedFileHolder.getFile(),
                    dropHandler, panel.getGroup(), "[" + panel.getTitle() + "]", FileSink.PRINT_PS_FILE);

            dialogA.setDialogVisible(true);
        }

        if (mode == FileSink.PRINT_POSTSCRIPT)
        {
            FileOperations.printDirect(this, dropHandler, panel.getGroup(),
                    strings[74]);
        }
        else if (mode == FileSink.PRINT_RTF)
        {

            // dialogB likewise takes the document and title of the panel passed now.
            if (dialogB != null)
            {
                dialogB.getDialog().dispose();
            }
            dialogB = FileOperations.createSaveDialog(this, dialogB != null ? dialogB.getCurrentDirectory() : SelectedFileHolder.getFile(),
                    dropHandler, panel.getGroup(), "[" + panel.getTitle() + "]", FileSink.PRINT_RTF);

            dialogB.setDialogVisible(true);

        }
        else if (mode == FileSink.PRINT_JAVA)
        {
            FileOperations.exportFile(FileSink.PRINT_JAVA, null, this, false, dropHandler, panel.getGroup(),
                    "[" + panel.getTitle() + "]");

        }
        else if (mode == FileSink.PRINT_NATIVE)
        {
            // native printing is only offered on Windows
            if (Platform.isWindows())
            {
                FileOperations.exportFile(FileSink.PRINT_WIN, null, this, false, dropHandler, panel.getGroup(),
                        "[" + panel.getTitle() + "]");
            }
        }
    }

    /**
     * Returns null when no bottom tab is selected. The selected tab must implement ViewActions, or
     * the cast throws ClassCastException.
     */
    final ViewActions getSelectedPanel()
    {
        return (ViewActions)bottomTabs.getSelectedComponent();
    }

    /**
     * Shows the save chooser, building it on first use. Its initial charset choice, filters,
     * starting directory and listener are fixed at creation. Only the title is refreshed on each
     * call.
     */
    public void showExportDialog()
    {

        if (saveChooser == null)
        {
            // Defaults to the first entry when no code in charsetCodes matches.
            int index = 0;
            int charsetId = DocumentProvider.getMaxTabCount();

            // Finds the position in charsetCodes whose code equals charsetId. The loop does not
            // stop early, so the last match wins: with codes {4, 8, 8} and charsetId 8, index
            // becomes 2. cachedStrings is read at this same index, so it must be at least as long
            // as charsetCodes.
            for (int i = 0; i < charsetCodes.length; ++i)
            {

                if (charsetCodes[i] == charsetId)
                {
                    index = i;
                }
            }

            saveChooser = new FileChooser(ChooserMode.SAVE, this,
                cachedStrings, cachedStrings[index], strings[16], EnumSet.of(ChooserOption.NO_LANGUAGE_FILTERS,
                ChooserOption.CHARSET_CHOICE), EnumSet.noneOf(ChooserFlag.class));

            saveChooser.addChoosableFileFilter(fileFilter);
            saveChooser.initialize();

            saveChooser.setCurrentDirectory(SelectedFileHolder.getFile());
            saveChooser.setFileFilter(fileFilter);
            saveChooser.addActionListener(new OpenFileActionListener(this));
        }

        // The title is rebuilt on every call so it names the panel selected now. If no bottom tab
        // is selected, getSelectedPanel returns null and this call throws NullPointerException.
        saveChooser.setDialogTitle(strings[14] +
            getSelectedPanel().getTitle() + strings[15]);

        saveChooser.setDialogVisible(true);
    }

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
                project.bringEditorToFront();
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
            removeItems(recentMenu2, DocumentFrame2.canonicalOf(file).getAbsolutePath(),
                    actionHandler);
        }
        refreshAll();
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
            project.updateEditor(false, false, false, false);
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
    void addSelectedItems(TreePath[] paths2, boolean testFiles) {
        if (paths2 == null || paths2.length == 0) {
            return;
        }
        FileGroup group = testFiles ? FileGroup.TEST_FILES : FileGroup.SOURCE_FILES;
        FileKind scope = testFiles ? FileKind.TEST : FileKind.SOURCE;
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
    void removeSelectedItems(TreePath[] paths2, boolean prompt) {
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
    void applyFileSelection(TreePath[] paths2, boolean absolute) {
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
        if (!confirmDiscard(modeTarget)) {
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
        refreshAll();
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
    boolean closeProject(Project project, boolean updateTitle, boolean updateTree) {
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
        refreshAll();
        refreshMenus();
        return true;
    }

    private void addRecentFile(File file) {
        if (file == null) {
            return;
        }
        // This uses the menu of the static instance, not this frame's field.
        addRecentFile(
                instance.recentMenu2, DocumentFrame2.canonicalOf(file), actionHandler, 10);
    }

    {
        openFiles = new HashMap();
    }

    {
        recentItemListener = new FrameRestoreListener(this);
    }

    {
        fileMenuListener = new ActionSourceListener(this);
    }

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
        multiFileChooser.show(true);
    }

    void searchFiles(List files, String text, int mode, boolean caseSensitive, boolean recurse, int context, FileFilter filter) {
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
        if (text == null || text.length() == 0) {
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
        clearOutput();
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

    void openDocumentFrame(ActionEvent event) {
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

    void processChosenFolders(ActionEvent event) {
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
            // a document saved or moved under another path is recorded under that path alone
            openFiles.values().remove(document);
            openFiles.put(path, document);
        }
        removeItems(fileMenu2, path, fileMenuListener);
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
        removeItems(fileMenu2, path, fileMenuListener);
        File file = new File(path);
        addRecentFile(fileMenu2, file, fileMenuListener, 10);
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
        BasePanel panel = BasePanel.getCurrentPanel();
        if (panel != null && panel instanceof DocumentFrame) {
            file = ((DocumentFrame) panel).getFile();
            currentFile3 = file;
        } else if (panel != null && panel instanceof DocumentFrame2) {
            file = ((DocumentFrame2) panel).getFile();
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
                        this.listB.add(projectItem);
                        this.refreshProjectMenu(projectItem);
                        this.componentsToRefresh.add(miscItem);
                        this.updateMenuItem(miscItem);
                    }
                    this.otherFilePopup.setTarget(files);
                    TargetPopupMenu popup = this.otherFilePopup;
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_452);
                    popup.show(invoker, x, y);
                } else {
                    if (this.knownFilePopup == null) {
                        this.runItem = new MaskedMenuItem(65535, strings[50], 'R', null, 0, 0, strings[47]);
                        MaskedMenuItem miscItem = new MaskedMenuItem(65535, strings[48], 'A', null, 0, 0, strings[48]);
                        this.openItem = new MaskedMenuItem(65535, strings[44], 'O', null, 0, 0, strings[44]);
                        this.editItem = new MaskedMenuItem(65535, strings[52], 'E', null, 0, 0, strings[44]);
                        MenuItemBase projectItem = new MenuItemBase(strings[48], 'A', this.actionHandler2);
                        this.knownFilePopup = new TargetPopupMenu(new Object[]{this.runItem, this.openItem, this.editItem, strings[51], miscItem, projectItem, strings[42]}, this.actionHandler2);
                        this.listB.add(projectItem);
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
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_451);
                    popup.show(invoker, x, y);
                }
            } else {
                // Several plain files and no directory.
                if (fileCount > 1 && dirCount == 0) {
                    if (this.multiFilePopup == null) {
                        MaskedMenuItem miscItem = new MaskedMenuItem(65535, strings[48], 'A', null, 0, 0, strings[48]);
                        MenuItemBase projectItem = new MenuItemBase(strings[48], 'A', this.actionHandler2);
                        this.multiFilePopup = new TargetPopupMenu(new Object[]{strings[51], miscItem, projectItem, strings[58]}, this.actionHandler2);
                        this.listB.add(projectItem);
                        this.refreshProjectMenu(projectItem);
                        this.componentsToRefresh.add(miscItem);
                        this.updateMenuItem(miscItem);
                    }
                    this.multiFilePopup.setTarget(files);
                    TargetPopupMenu popup = this.multiFilePopup;
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_453);
                    popup.show(invoker, x, y);
                } else {
                    // A single directory. A mix, or several directories, falls to the last popup.
                    if (fileCount == 0 && dirCount == 1) {
                        if (this.folderPopup == null) {
                            MaskedMenuItem miscItem = new MaskedMenuItem(65535, strings[48], 'A', null, 0, 0, strings[48]);
                            MenuItemBase projectItem = new MenuItemBase(strings[48], 'A', this.actionHandler2);
                            this.folderPopup = new TargetPopupMenu(new Object[]{new MaskedMenuItem(strings[44], strings[59]), miscItem, projectItem, strings[42]}, this.actionHandler2);
                            this.listB.add(projectItem);
                            this.refreshProjectMenu(projectItem);
                            this.componentsToRefresh.add(miscItem);
                            this.updateMenuItem(miscItem);
                        }
                        this.folderPopup.setTarget(files);
                        TargetPopupMenu popup = this.folderPopup;
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_454);
                        popup.show(invoker, x, y);
                    } else {
                        if (this.mixedPopup == null) {
                            MaskedMenuItem miscItem = new MaskedMenuItem(65535, strings[48], 'A', null, 0, 0, strings[48]);
                            MenuItemBase projectItem = new MenuItemBase(strings[48], 'A', this.actionHandler2);
                            this.mixedPopup = new TargetPopupMenu(new Object[]{miscItem, projectItem, strings[58]}, this.actionHandler2);
                            this.listB.add(projectItem);
                            this.refreshProjectMenu(projectItem);
                            this.componentsToRefresh.add(miscItem);
                            this.updateMenuItem(miscItem);
                        }
                        this.mixedPopup.setTarget(files);
                        TargetPopupMenu popup = this.mixedPopup;
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_455);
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
    void openFiles(boolean primary, boolean openAsDocuments, File[] files) {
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
    void openTreePaths(TreePath[] paths) {
        if (paths != null && paths.length != 0) {
            for (int index = 0; index < paths.length; ++index) {
                TreePath path = paths[index];
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_456);
                JTree.DynamicUtilTreeNode node = (JTree.DynamicUtilTreeNode) path.getLastPathComponent();
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_457);
                Object userObject = node.getUserObject();
                if (userObject instanceof File) {
                    File file = (File) userObject;
                    if (!file.isDirectory()) {
                        this.openFiles(false, false, new File[]{file});
                    }
                } else {
                    if (userObject instanceof ModuleNode) {
                        TreePath modulePath = paths[index];
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_458);
                        // The count must exceed one before component 1, the node just below the
                        // root, is read. Otherwise getPathComponent(1) would throw.
                        if (modulePath.getPathCount() > 1) {
                            TreePath projectPath = paths[index];
                            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_459);
                            JTree.DynamicUtilTreeNode projectNode = (JTree.DynamicUtilTreeNode) projectPath.getPathComponent(1);
                            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_460);
                            Object projectObject = projectNode.getUserObject();
                            if (projectObject instanceof Project) {
                                ((Project) projectObject).updateEditor(true, true, true, false);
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
    void openFilesIn(boolean flag, File[] files, Project project) {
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

    void handleFiles(File[] files) {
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
    void showFileProperties(File[] files) {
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
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_461);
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
            this.console.setWrapLines(true);
            this.statusPanel.setWrapLines(true);
            if (this.mode == ActivePanel.NONE) {
                ControlPanel controlPanel = this.console;
                ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_462);
                boolean wasVisible = controlPanel.isVisible();
                ComponentRevealer.reveal(this.console);
                if (requestFocus) {
                    // An already visible console can take focus now. A newly revealed one is
                    // focused later through invokeLater, after the current event finishes.
                    if (wasVisible) {
                        ControlPanel focusTarget = this.console;
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_463);
                        focusTarget.requestFocus();
                    } else {
                        SwingUtilities.invokeLater(new FocusRequestTask(this));
                    }
                }
            } else {
                // Outside NONE mode, showing the panel detaches the console's output stream.
                this.console.setOutput((OutputStream) null);
            }
        }

        // Panel 1 resets state whenever it is hidden, and also when shown while listening.
        if (panel == 1 && this.listening) {
            resetMode();
        } else if (!shown && panel == 1) {
            resetMode();
        }
    }

    /**
     * Returns false, after telling the user, when no document is loaded or the write reports an
     * error. A null file stores under the resource key instead of a file.
     */
    boolean saveDocument(File file, String label, boolean saveAll, boolean saveLayout) {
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
    boolean openDocument(File file, boolean noConfirm, boolean saveCurrent, Component parent) {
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
            this.updateRecentFiles(this.chooser.getEntries());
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

        // An explicit file read empty (emptied or deleted since) names its workspace with an
        // empty label, which its save writes in the header line.
        String label = file == null ? null : "";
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
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_464);
            LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
            if (lookAndFeel != null) {
                UIManager.LookAndFeelInfo info = getPreferredLookAndFeel();
                if (info != null) {
                    String name = lookAndFeel.getClass().getName();
                    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_465);
                    if (!name.equals(info.getClassName())) {
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_466);
                        String className = info.getClassName();
                        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_467);
                        this.selectGroupItem(className, info.getName());
                    }
                }
            }

            this.setSplitLayout(this.autoFit);
        }

        return true;
    }

   /**
    * Builds the saved-state text, one keyed line per setting.
    * Without a fresh snapshot the cached text is returned as is.
    */
   private String serializeState(boolean fresh, boolean full) {
      // When fresh is false the full flag has no effect; the cached text comes back whatever it
      // holds.
      if (!fresh) {
         return cachedConfig;
      }
      StringBuilder builder = new StringBuilder();
      builder.append("a" + (this.detached ? strings[393] : strings[392]));
      String pathText = this.commandBus.getPathText();
      if (pathText != null) {
         builder.append("c" + pathText + "\n");
      }

      // An explicitly chosen look-and-feel name wins; otherwise the installed one's class name is
      // used, and with neither no "d" line is written.
      if (this.lookAndFeelName != null) {
         builder.append("d" + this.lookAndFeelName + "\n");
      } else {
         UIManager.LookAndFeelInfo info = getPreferredLookAndFeel();
         if (info != null) {
            builder.append("d" + info.getClassName() + "\n");
         }
      }

      if (full) {
         this.desktopView.sortItems();
         String[] sortedPaths = DocumentFrame.getSortedPaths();
         if (sortedPaths != null) {
            builder.append("f" + StringListCodec.encode(sortedPaths) + "\n");
         }

         String[] savedPaths = BasePanel.getTitles();
         if (savedPaths != null) {
            builder.append("K" + StringListCodec.encode(savedPaths) + "\n");
         }
      }

      FileFilter filter = this.commandBus.getFileFilter();
      // -1 is stored when the chooser's filter is absent or not a FileTypeFilter.
      int filterMode = -1;
      if (filter != null && filter instanceof FileTypeFilter) {
         filterMode = ((FileTypeFilter)filter).getMode();
      }

      builder.append("g" + filterMode + "\n");
      int extendedState;
      // An attached frame always records state 0, so its size is never scaled below.
      if (this.detached) {
         extendedState = this.getExtendedState();
      } else {
         extendedState = 0;
      }

      // Only the bare ICONIFIED value 1 is cleared; iconified combined with maximize bits, such as
      // 7, keeps all its bits.
      int state = extendedState;
      // an iconified frame is stored as normal
      if (state == 1) {
         state = 0;
      }

      int width = this.getWidth();
      int height = this.getHeight();
      // Bits 2 and 4 are the AWT MAXIMIZED_HORIZ and MAXIMIZED_VERT flags; a maximized axis is
      // stored at 7/8 of its size, so a width of 1600 becomes 1400.
      if ((state & 2) != 0) {
         width = width * 7 / 8;
      }

      if ((state & 4) != 0) {
         height = height * 7 / 8;
      }

      builder.append("h" + PackedInt.encodeInt(width) + PackedInt.encodeInt(height) + "\n");
      if (this.detached) {
         // A pane for which isSplitPaneContinuous holds stores -1 instead of its divider location;
         // the top divider is written before the main one.
         int mainDivider = SwingWindowUtils.isSplitPaneContinuous(this.mainSplit) ? -1 : this.mainSplit.getDividerLocation();
         int topDivider = SwingWindowUtils.isSplitPaneContinuous(this.topSplit) ? -1 : this.topSplit.getDividerLocation();
         builder.append("i" + PackedInt.encodeInt(topDivider) + PackedInt.encodeInt(mainDivider) + "\n");
      } else {
         // When attached, the same "i" key carries the auxiliary frame's width and height instead
         // of divider locations, so its meaning depends on the "a" entry.
         builder.append("i" + PackedInt.encodeInt(this.auxFrame.getWidth()) + PackedInt.encodeInt(this.auxFrame.getHeight()) + "\n");
      }

      builder.append("j" + (FocusTracker.isListening() ? strings[392] : strings[393]));
      builder.append("k" + (DocumentFrame.isBatchMode() ? strings[393] : strings[392]));
      builder.append("1" + (DocumentFrame.isVerbose() ? strings[393] : strings[392]));
      builder.append("l" + (this.autoSave ? strings[393] : strings[392]));
      builder.append("m" + DocumentFrame.getViewState() + "\n");
      builder.append("t" + (this.busy ? strings[393] : strings[392]));
      builder.append("u" + StringListCodec.encode(this.dropHandler.serialize().toString()) + "\n");
      builder.append("v" + (BasePanel.isOptionEnabled() ? strings[393] : strings[392]));
      builder.append("z" + (this.autoFit ? strings[393] : strings[392]));
      builder.append("A" + (this.desktopView.isEnabledState() ? strings[393] : strings[392]));
      if (full) {
         String[] projectPaths = Project.getProjectPaths();
         // Each project path is replaced by its alias-compressed form before encoding.
         for (int index = 0; index < projectPaths.length; ++index) {
            projectPaths[index] = settingsStore.compressPath(projectPaths[index]);
         }

         builder.append("B" + StringListCodec.encode(projectPaths) + "\n");
      }

      builder.append(strings[394]);
      builder.append("H" + StringListCodec.encode(Settings.getUserInstance().serialize().toString()) + "\n");
      builder.append("I" + DocumentFrame.getFlags() + "\n");
      builder.append("L" + (this.desktopView.isExpanded() ? strings[393] : strings[392]));
      builder.append("3" + (this.keepOpen ? strings[393] : strings[392]));
      // "N" is written only when the name differs from the class-wide default it starts as.
      if (!this.defaultName.equals(defaultLookAndFeel)) {
         String compressedName = settingsStore.compressUrl(this.defaultName);
         builder.append("N" + StringListCodec.encode(compressedName) + "\n");
      }

      String[] labels = this.getLabels();
      // With no labels the "O" key is left out entirely rather than written empty.
      if (labels.length > 0) {
         for (int index = 0; index < labels.length; ++index) {
            labels[index] = settingsStore.compressUrl(labels[index]);
         }

         builder.append("O" + StringListCodec.encode(labels) + "\n");
      }

      builder.append("P" + DocumentFrame.getSelectedIndex() + "\n");
      String pathSettings = PathSettings.serialize();
      if (pathSettings != null) {
         builder.append("Q" + pathSettings + "\n");
      }

      builder.append("S" + BasePanel.getLeftState() + "\n");
      builder.append("T" + BasePanel.getBottomState() + "\n");
      builder.append("U" + BasePanel.getRightState() + "\n");
      if (this.lastExtension != null) {
         builder.append("V" + this.lastExtension + "\n");
      }

      builder.append("W" + this.actionLog.getMode() + "\n");
      builder.append("Y" + PackedInt.encodeInt(state) + "\n");
      builder.append("Z" + (this.commandBus.isShowHidden() ? strings[393] : strings[392]));
      builder.append("0" + BasePanel.getIconStyle().getLabel() + "\n");
      builder.append("2" + StringListCodec.encode(UsageTracker.describeState()) + "\n");
      builder.append("4" + (DocumentFrame.isAlwaysOnTop() ? strings[393] : strings[392]));
      builder.append("5" + FileOperations.saveSettings() + "\n");
      builder.append("6" + (DocumentFrame.isDebugMode() ? "1" : "0") + "\n");
      // Recent-file history is appended only while no current file is set.
      if (this.currentFile2 == null) {
         builder.append(this.serializeFileHistory());
      }

      return builder.toString();
   }

   /**
    * Builds the history part of the saved state. Menu, path, directory, bookmark and current-file
    * keys are skipped when empty or null, while "s", "x" and "y" are always written.
    */
   private String serializeFileHistory() {
      StringBuilder builder = new StringBuilder();
      String text;
      if ((text = serializeMenu(this.fileMenu2)).length() > 0) {
         builder.append("o" + text + "\n");
      }

      if ((text = serializeMenu(this.recentMenu2)).length() > 0) {
         builder.append("p" + text + "\n");
      }

      if (this.lastPath != null) {
         builder.append("q" + this.lastPath + "\n");
      }

      if (this.lastDirectory != null) {
         builder.append("G" + this.lastDirectory + "\n");
      }

      builder.append("s" + this.encodeUsageCounts() + "\n");
      builder.append("x" + StringListCodec.encode(UpdateManager.describe()) + "\n");
      if ((text = this.commandBus.getBookmarksText()).length() > 0) {
         builder.append("D" + StringListCodec.encode(text) + "\n");
      }

      String actions = this.fileActions.serialize();
      builder.append("y" + StringListCodec.encode(actions) + "\n");
      if (this.currentFile2 != null) {
         builder.append("F" + StringListCodec.encode(this.currentFile2.getAbsolutePath()) + "\n");
      }

      return builder.toString();
   }

    /**
     * Restores frame state from a saved text block. Entries are read in order, but the file lists
     * and startup file are only collected during the scan and applied afterwards, so their
     * position in the text does not matter. Parsing stops at an 'X' key, at an unterminated entry
     * or at a malformed numeric value; whatever was applied before that stays applied.
     */
    public void applySettings(String data) {
        int dataLen = data.length();
        String fileValue = null;
        int startupLevel = 0;
        int extendedState = 0;
        boolean restoreExtendedState = false;
        String[] recentFiles = null;
        String[] openEntries = null;
        String[] projectPaths = null;

        for (int pos = 0; pos < dataLen; pos++) {
            char entryCode = data.charAt(pos);
            // Keys whose value is a signed integer read by IntListParser; for on/off keys any
            // nonzero value counts as enabled.
            boolean valueEntry = entryCode == 'a'
                || entryCode == 'b'
                || entryCode == 'g'
                || entryCode == 'j'
                || entryCode == 'k'
                || entryCode == 'l'
                || entryCode == 'm'
                || entryCode == 'n'
                || entryCode == 't'
                || entryCode == 'v'
                || entryCode == 'w'
                || entryCode == 'z'
                || entryCode == 'A'
                || entryCode == 'G'
                || entryCode == 'I'
                || entryCode == 'L'
                || entryCode == 'M'
                || entryCode == 'P'
                || entryCode == 'S'
                || entryCode == 'T'
                || entryCode == 'U'
                || entryCode == 'W'
                || entryCode == 'Z'
                || entryCode == '1'
                || entryCode == '3'
                || entryCode == '4'
                || entryCode == '6';

            // Keys whose value is the raw text up to the next newline.
            boolean stringEntry = entryCode == 'c'
                || entryCode == 'd'
                || entryCode == 'e'
                || entryCode == 'u'
                || entryCode == 'H'
                || entryCode == 'N'
                || entryCode == 'Q'
                || entryCode == 'V'
                || entryCode == '0'
                || entryCode == '2'
                || entryCode == '5';

            if (valueEntry) {
                FrameInfo flags = IntListParser.parseSigned(data, pos + 1);
                // An unparseable number ends the whole restore, not just this entry.
                if (flags.isActive()) {
                    break;
                }

                // Continue from where the parser stopped; the newline search at the end of the
                // loop then moves to the end of the line.
                pos = flags.getDepth();

                boolean enabledFlag = flags.getCount() != 0;

                if (entryCode == 'a') {
                    this.setDetached(enabledFlag, false);
                    this.firstMenu.setSelected(enabledFlag);
                } else if (entryCode == 'z') {
                    this.autoFit = enabledFlag;
                    this.setSplitLayout(this.autoFit);
                } else if (entryCode == 'j') {
                    FocusTracker.setListening(!enabledFlag);
                    this.openMenuA.setSelected(enabledFlag);
                } else if (entryCode == 'v') {
                    this.setSyncEnabled(enabledFlag);
                } else if (entryCode == 'k') {
                    DocumentFrame.setBatchMode(enabledFlag);
                    this.openMenuC.setSelected(enabledFlag);
                    this.openMenuD.setEnabled(enabledFlag);
                } else if (entryCode == '1') {
                    DocumentFrame.setVerbose(enabledFlag);
                    this.firstToggle.setSelected(enabledFlag);
                } else if (entryCode == 'l') {
                    this.autoSave = enabledFlag;
                    this.openMenuE.setSelected(enabledFlag);
                } else if (entryCode == 't') {
                    this.setInfoShown(enabledFlag);
                } else if (entryCode == 'g') {
                    int filterCode = flags.getCount();
                    // Picks the first FileTypeFilter whose mode equals the saved code; if none
                    // matches, the current filter is kept.
                    for (FileFilter filter : (List<FileFilter>) this.commandBus.getFileFilters()) {
                        if (!(filter instanceof FileTypeFilter)
                                || ((FileTypeFilter) filter).getMode() != filterCode) {
                            continue;
                        }
                        this.commandBus.setFileFilter(filter);
                        break;
                    }
                } else if (entryCode == 'm') {
                    DocumentFrame.setViewState(flags.getCount());
                } else if (entryCode == 'A') {
                    this.desktopView.setEnabledState(enabledFlag);
                } else if (entryCode == 'L') {
                    this.desktopView.setExpanded(enabledFlag);
                } else if (entryCode == 'G') {
                    startupLevel = flags.getCount();
                } else if (entryCode == 'I') {
                    DocumentFrame.setLayoutIndex(flags.getCount());
                    this.itemSess.setSelected(DocumentProvider.isDragEnabled());
                } else if (entryCode == '3') {
                    this.keepOpen = enabledFlag;
                } else if (entryCode == 'P') {
                    DocumentFrame.setSelectedIndex(flags.getCount());
                } else if (entryCode == 'S') {
                    BasePanel.setLeftState(flags.getCount());
                } else if (entryCode == 'T') {
                    BasePanel.setBottomState(flags.getCount());
                } else if (entryCode == 'U') {
                    BasePanel.setRightState(flags.getCount());
                } else if (entryCode == 'W') {
                    this.actionLog.setMode(flags.getCount());
                } else if (entryCode == 'Z') {
                    this.commandBus.setShowHidden(enabledFlag);
                    this.exportMenuItem.setSelected(enabledFlag);
                } else if (entryCode == '4') {
                    DocumentFrame.setAlwaysOnTop(enabledFlag);
                } else if (entryCode == '6') {
                    DocumentFrame.setDebugMode(enabledFlag);
                    this.openMenuD.setSelected(enabledFlag);
                }
            } else if (stringEntry) {
                int lineEnd = data.indexOf(10, pos + 1);
                if (lineEnd < 0) {
                    break;
                }
                String valueStr = data.substring(pos + 1, lineEnd);

                if (entryCode == 'c') {
                    this.commandBus.navigateToPath(valueStr);
                } else if (entryCode == 'd') {
                    LookAndFeel lf = UIManager.getLookAndFeel();
                    // When the saved look and feel is already installed, only its name is
                    // recorded, so it is not applied a second time.
                    if (lf != null && lf.getClass().getName().equals(valueStr)) {
                        this.lookAndFeelName = valueStr;
                    } else {
                        this.selectGroupItem(valueStr, MainFrame.strings[467] + valueStr);
                    }
                } else if (entryCode == 'e') {
                    fileValue = valueStr;
                } else if (entryCode == 'u') {
                    this.dropHandler.loadFromString(StringListCodec.decode(valueStr, 0, valueStr.length()));
                } else if (entryCode == 'H') {
                    Settings.getUserInstance().loadFromString(StringListCodec.decode(valueStr, 0, valueStr.length()));
                } else if (entryCode == 'N') {
                    String decoded = StringListCodec.decode(valueStr, 0, valueStr.length());
                    String expanded = MainFrame.settingsStore.expandPath(decoded);
                    // A name that cannot be expanded leaves the previous default in place.
                    if (expanded != null) {
                        this.defaultName = expanded;
                    }
                } else if (entryCode == 'Q') {
                    PathSettings.restore(valueStr);
                } else if (entryCode == 'V') {
                    this.lastExtension = valueStr;
                } else if (entryCode == '0') {
                    BasePanel.setIconStyle(ActionContext2.forLabel(valueStr));
                } else if (entryCode == '2') {
                    UsageTracker.parseState(StringListCodec.decode(valueStr, 0, valueStr.length()));
                } else if (entryCode == '5') {
                    FileOperations.loadSettings(valueStr);
                }
            } else if (entryCode == 'f'
                    || entryCode == 'B'
                    || entryCode == 'K'
                    || entryCode == 'O') {
                // List keys: the text up to the newline is decoded into several strings.
                int lineEnd = data.indexOf(10, pos + 1);
                if (lineEnd < 0) {
                    break;
                }

                String[] entries = StringListCodec.decodeList(data, pos + 1, lineEnd);

                if (entryCode == 'f') {
                    recentFiles = entries;
                } else if (entryCode == 'B') {
                    projectPaths = entries;
                } else if (entryCode == 'K') {
                    openEntries = entries;
                } else if (entryCode == 'O') {
                    int missing = 0;
                    for (int idx = 0; idx < entries.length; idx++) {
                        entries[idx] = MainFrame.settingsStore.expandPath(entries[idx]);
                        if (entries[idx] == null) {
                            missing++;
                        }
                    }

                    // drop the entries that could not be expanded
                    if (missing > 0) {
                        String[] expanded = entries;
                        entries = new String[expanded.length - missing];
                        int next = 0;
                        for (String item : expanded) {
                            if (item != null) {
                                entries[next++] = item;
                            }
                        }
                    }

                    // If every entry was dropped, the previous labels are kept rather than
                    // replaced by an empty list.
                    if (entries.length > 0) {
                        this.emptyLabels = entries;
                    }
                }
            } else if (entryCode == 'h' || entryCode == 'i') {
                // Size entries hold exactly two 4-character packed ints, so the newline must sit 9
                // characters after the key; any other layout ends parsing.
                if (data.indexOf(10, pos + 1) != pos + 9) {
                    break;
                }

                int widthX = PackedInt.decodeInt(data, pos + 1);
                int heightY = PackedInt.decodeInt(data, pos + 5);

                if (entryCode == 'h') {
                    Toolkit toolkit = Toolkit.getDefaultToolkit();
                    Dimension screenSize = toolkit.getScreenSize();

                    // The saved size is clamped to between 20 pixels and the screen size, e.g.
                    // 5000x10 on a 1920x1080 screen becomes 1920x20.
                    if (widthX < 20) {
                        widthX = 20;
                    }

                    if (heightY < 20) {
                        heightY = 20;
                    }

                    if (widthX > screenSize.width) {
                        widthX = screenSize.width;
                    }

                    if (heightY > screenSize.height) {
                        heightY = screenSize.height;
                    }

                    this.windowWidth = widthX;
                    this.windowHeight = heightY;
                    this.setSize(widthX, heightY);
                    this.validate();

                    // An attached auxiliary frame goes directly below the main window; if that
                    // would start past half the screen height, it is placed a quarter of the way
                    // down instead. For example, y 100 plus height 600 gives 700, and on a 1080
                    // screen that is moved to 270.
                    if (!this.detached) {
                        int auxX = this.getX();
                        int auxY = this.getY() + heightY;
                        if (auxY > screenSize.height / 2) {
                            auxY = screenSize.height / 4;
                        }
                        this.auxFrame.setLocation(auxX, auxY);
                    }
                } else if (entryCode == 'i') {
                    if (this.detached) {
                        this.lastIndex = widthX;
                        this.savedHeight = heightY;
                        this.validate();

                        // Values of 16000000 or more leave that divider where it is.
                        if (widthX < 16000000) {
                            this.topSplit.setDividerLocation(widthX);
                        }

                        if (heightY < 16000000) {
                            this.mainSplit.setDividerLocation(heightY);
                        }

                        // Until layout is done, the divider positions are applied again later on
                        // the event thread.
                        if (!this.layoutDone) {
                            SwingUtilities.invokeLater(new DividerUpdateTask(this, widthX, heightY));
                        }
                    } else {
                        this.auxFrame.setSize(widthX, heightY);
                    }
                }
            } else if (entryCode == 'Y') {
                // One 4-character packed int followed by the newline.
                if (data.indexOf(10, pos + 1) != pos + 5) {
                    break;
                }
                extendedState = PackedInt.decodeInt(data, pos + 1);
                // never restore the iconified state
                if ((extendedState & 1) != 0) {
                    // The bit is known to be set here, so subtracting 1 clears exactly that bit.
                    extendedState--;
                }
                restoreExtendedState = true;
            } else if (entryCode == 'X') {
                break;
            }

            if (pos >= dataLen) {
                break;
            }
            // Skip to the newline ending this entry; the loop increment then lands on the next
            // key. Unrecognized keys are skipped this way too.
            pos = data.indexOf(10, pos);
            if (pos == -1) {
                break;
            }
        }

        if (restoreExtendedState) {
            this.setExtendedState(extendedState);
        }

        // The recent-file list is only used when no 'K' list was saved; neither list is restored
        // while dirty2 is set.
        if (recentFiles != null && openEntries == null && !MainFrame.dirty2) {
            for (int idx = 0; idx < recentFiles.length; idx++) {
                this.restoreFileEntry(recentFiles[idx]);
            }
        }

        boolean projectsOpened = false;
        // An empty project list still counts as opened and suppresses the startup file below.
        if (projectPaths != null) {
            projectsOpened = true;
            for (int idx2 = 0; idx2 < projectPaths.length; idx2++) {
                // Empty paths and paths that cannot be expanded are skipped.
                if (projectPaths[idx2].length() > 0) {
                    String expandedPath = MainFrame.settingsStore.expandPath(projectPaths[idx2]);
                    if (expandedPath != null) {
                        this.openFile(new File(expandedPath), this, true, false, false,
                                projectPaths.length == 1, false);
                    }
                }
            }
        }

        if (fileValue != null) {
            File startupFile = new File(fileValue);
            if (!projectsOpened && startupFile.exists()) {
                this.openFile(startupFile, this, true, false, false, true, false);
            }
        }

        if (openEntries != null && !MainFrame.dirty2) {
            for (int idx3 = 0; idx3 < openEntries.length; idx3++) {
                if (openEntries[idx3].startsWith("*")) {
                    this.openPreview(openEntries[idx3]);
                } else if (openEntries[idx3].startsWith("-")) {
                    this.openLink(openEntries[idx3]);
                } else {
                    this.restoreFileEntry(openEntries[idx3]);
                }
            }
        }

        // The refresh runs on the event thread when the frame is visible, otherwise it is queued
        // behind the pending restore tasks. A hidden frame with no pending list gets no refresh.
        if (this.isVisible() || this.pendingActions2 != null) {
            ContextRefreshTask refreshTask = new ContextRefreshTask(this);
            if (isVisible()) {
                SwingUtilities.invokeLater(refreshTask);
            } else {
                this.pendingActions2.add(refreshTask);
            }
        }

        // Startup commands only run when no 'G' level above zero was saved.
        if (startupLevel < 1) {
            this.applyStartupCommands(data);
        }

        if (this.catalog != null) {
            this.catalog.setOptions(this.keepOpen, this.defaultName);
        }

        this.scheduleRefresh(null, true, true);
    }

    /**
     * Restores one saved file entry. Layout: flag characters, a 16-character reference, for the
     * newest version a 4-character packed start index, a newline, then the path. The newline
     * position tells the version: 18, 19, 20 or 24 for versions 0 to 3. Entries matching none of
     * these, or with nothing after the newline, are ignored.
     */
    private void restoreFileEntry(String entry) {
        int fileType = 260;
        String projectRef = null;
        int startIndex = -1;
        int headerVersion;
        // the header length depends on the version the entry was saved with
        if (entry.length() > 19 && entry.charAt(18) == '\n') {
            headerVersion = 0;
        } else if (entry.length() > 20 && entry.charAt(19) == '\n') {
            headerVersion = 1;
        } else if (entry.length() > 21 && entry.charAt(20) == '\n') {
            headerVersion = 2;
        } else {
            if (entry.length() <= 25 || entry.charAt(24) != '\n') {
                return;
            }
            headerVersion = 3;
        }

        String path;
        if (headerVersion >= 0) {
            // The flag prefix is 2, 3 or 4 characters long; versions 2 and 3 share the 4-character
            // prefix. For version 1 the reference is chars 3 to 18, the newline is at 19 and the
            // path starts at 20. For version 3 the reference is chars 4 to 19, the start index is
            // chars 20 to 23 and the path starts at 25.
            int headerOfs = 2 + Math.min(headerVersion, 2);

            if (headerVersion >= 3) {
                startIndex = PackedInt.decodeIntBlock(entry, headerOfs + 16, 4);
            }
            path = entry.substring(headerOfs + 17 + (headerVersion >= 3 ? 4 : 0));

            if (entry.charAt(0) == '1') {
                fileType |= 8;
            }
            if (entry.charAt(0) == '2') {
                fileType |= 0x800;
            }
            if (entry.charAt(1) == '1') {
                fileType |= 0x10;
            }
            if (headerVersion >= 0 && entry.charAt(2) == '1') {
                fileType |= 0x20;
            }
            if (headerVersion >= 1 && entry.charAt(3) == '1') {
                // Clears the 0x4 bit, so the default 260 becomes 256.
                fileType &= 0xfffb;
            }

            projectRef = entry.substring(headerOfs, headerOfs + 16);
        } else {
            path = entry;
        }

        String expandedPath = MainFrame.settingsStore.expandPath(path);
        if (expandedPath == null) {
            return;
        }

        // Rendering is posted to the event thread when the frame is visible; otherwise it waits in
        // the pending list, which is created on first use.
        if (isVisible()) {
            SwingUtilities.invokeLater(new RenderTask(expandedPath, -1, -1, fileType, projectRef, 0L, startIndex, null));
        } else {
            if (pendingActions2 == null) {
                pendingActions2 = new ArrayList<>();
            }
            pendingActions2.add(new RenderTask(expandedPath, -1, -1, fileType, projectRef, 0L, startIndex, null));
        }
    }

    /**
     * Restores a '*' entry. Layout: marker, four flag characters, a 16-character reference at 5 to
     * 20, a 4-character packed id at 21 to 24, a newline at 25, then the path. Shorter or
     * differently laid out entries are ignored.
     */
    private void openPreview(String entry) {
        if (entry.length() > 26 && entry.charAt(25) == '\n') {
            int flags = 0;

            int entryId = PackedInt.decodeIntBlock(entry, 21, 4);

            String path = MainFrame.settingsStore.expandPath(entry.substring(26));
            // In the first flag character, '1' sets bit 1 and '2' sets bit 2; they cannot both be
            // set.
            if (entry.charAt(1) == '1') {
                flags |= 1;
            }
            if (entry.charAt(1) == '2') {
                flags |= 2;
            }
            if (entry.charAt(2) == '1') {
                flags |= 4;
            }
            if (entry.charAt(3) == '1') {
                flags |= 8;
            }
            if (entry.charAt(4) == '1') {
                flags |= 0x10;
            }

            String projectPath = entry.substring(5, 21);

            File refFile = null;
            if (path != null && !path.equals(MainFrame.strings[75])) {
                refFile = new File(path);
            }

            Project nfo = Project.findByFile(refFile);
            // Entries without a matching project are dropped.
            if (nfo == null) {
                return;
            }
            if (this.isVisible()) {
                SwingUtilities.invokeLater(new ProjectRestoreTask(nfo, flags, projectPath, entryId));
            } else {
                if (this.pendingActions2 == null) {
                    this.pendingActions2 = new ArrayList<>();
                }
                this.pendingActions2.add(new ProjectRestoreTask(nfo, flags, projectPath, entryId));
            }
        }
    }

    /**
     * Restores a '-' entry, using the same layout as openPreview; the packed value is a line
     * number. Entries whose path cannot be expanded are dropped.
     */
    private void openLink(String entry) {
        if (entry.length() > 26 && entry.charAt(25) == '\n') {
            int flags = 0;

            int lineNum = PackedInt.decodeIntBlock(entry, 21, 4);

            String path = MainFrame.settingsStore.expandPath(entry.substring(26));
            if (path == null) {
                return;
            }

            if (entry.charAt(1) == '1') {
                flags |= 1;
            }
            if (entry.charAt(1) == '2') {
                flags |= 2;
            }
            if (entry.charAt(2) == '1') {
                flags |= 4;
            }
            if (entry.charAt(3) == '1') {
                flags |= 8;
            }
            if (entry.charAt(4) == '1') {
                flags |= 0x10;
            }

            String filePath = entry.substring(5, 21);
            File directFile = new File(path);

            if (this.isVisible()) {
                SwingUtilities.invokeLater(new FileLoadTask2(this, directFile, flags, filePath, lineNum));
            } else {
                if (this.pendingActions2 == null) {
                    this.pendingActions2 = new ArrayList<>();
                }
                this.pendingActions2.add(new FileLoadTask2(this, directFile, flags, filePath, lineNum));
            }
        }
    }

    /**
     * Keeps the menu item and the toolbar button in step with the shared sync setting.
     */
    private void setSyncEnabled(boolean flag) {
        BasePanel.setSynced(flag);
        this.menuModel.setSelected(flag);
        this.maximizeButton.setSelected(flag);
    }

	public void applyInitialLayout() {
		// Only a detached frame is revealed here.
		if (! detached) {
			return;
		}
		
		ComponentRevealer.reveal(this);
	}

	/**
	 * Applies a previously stored serialized MainFrame state.
	 * Each entry is a command character followed by its value up to the next line feed.
	 */
	@SuppressWarnings("fallthrough")
	private void applyStartupCommands(String s) {		
		int length = s.length();
		String[] bookmarkList = null;
		boolean	colorsRead = false;
		
		parse:
		for (int ix = 0; ix < length; ix++) {
			char c = s.charAt(ix);
			switch (c) {
				case 'q' : 
					/* The last file opened or saved. */
					//FALLTHROUGH
				case 's' :	
				case 'x' :
				case 'y' : 
					/* A serialized map of all file action properties. */
					//FALLTHROUGH
				case 'D' : 
					/* The command bus bookmarks. */
					//FALLTHROUGH
				case 'F' :
				case 'G' :
				case 'H' :
					/* Read but ignored. */
					int ixLF = s.indexOf('\n', ix+1);
					// An entry with no closing line feed ends the whole parse, not only this
					// entry.
					if (ixLF < 0) {
						break parse;
					}
					
					// The value is everything between the command character and the line feed, and
					// may be empty.
					String fileName = s.substring(ix+1, ixLF);
					if (c == 'q') {
						lastPath = fileName;
					}
					else if (c == 'G') {
						lastDirectory = fileName;
					}
					else if (c == 's') {
						decodeUsageCounts(fileName);
					}
					else if (c == 'x') {
						UpdateManager.applySettings(StringListCodec.decodeSlice(fileName, 0, fileName.length()));
					}
					else if (c == 'y') {
						fileActions.deserialize(StringListCodec.decodeSlice(fileName, 0, fileName.length()));
					}
					else if (c == 'D') {
						colorsRead = true;//Signal bookmarks were last-known state
						commandBus.setBookmarksText(StringListCodec.decodeSlice(fileName, 0, fileName.length()));
					}
					else if (c == 'F') {
						currentFile2 = new File(StringListCodec.decodeSlice(fileName, 0, fileName.length()));
					}
					
					break;
					
				case 'o' : // File MenuItems
				case 'p' : // Recent files
				case 'E' :
					/** Parsed but ignored. */
					//FALLTHROUGH
				case 'r' :
					/** An array of all bookmarks */
					int ix1 = s.indexOf('\n', ix+1);
					if (ix1 < 0) {
						break parse;
					}
					
					String[] data = StringListCodec.parseList(s, ix+1, ix1);
					if (c == 'o') {
						populateMenu(fileMenu2, fileMenuListener, data);
					}
					else if (c == 'p') {
						populateMenu(recentMenu2, actionHandler, data);
					}
					else if (c == 'r') {
						//Retrieved for bookmarks below
						bookmarkList = data;
					}
					
					break;
					
				case 'X' :
					/** The end marker */
					break parse;
			}
			if (ix >= length) {
				break;
			}
			
			//Move to the end of the current line
			ix = s.indexOf('\n', ix);
			if (ix == -1) {
				break;
			}
		}
		
		// An 'r' list is applied only when no 'D' entry supplied bookmark text, whichever of the
		// two came first in the string.
		if (bookmarkList != null && colorsRead == false) {
			commandBus.setBookmarks(bookmarkList);
		}
	}	

	public DebuggerViewCallbacks getProject2() {
		return project;
	}

	public boolean isProjectLoaded() {
		return project != null && projectName != null && projectName.equals(strings[391]);
	}

	public void setListening(boolean listen) {
		listening = listen;
		
		if (listen) {			
			console.addHighlight(projectListener);		
			// Created once and then reused, so removeListener gets the same instance that was
			// added.
			if (listenerRegistration == null) {
				listenerRegistration = new MatchHandler(this);
			}
			console.addHighlight(listenerRegistration);
		}
		else {
			console.removeHighlight(projectListener);
			console.removeHighlight(listenerRegistration);
		}
	}

	public boolean isListening() {
		return listening;
	}

	String openProject(String localInfo, String remoteInfo) {
		if (project != null) {
			// Returns null, not a status message, when a project is already open.
			return null;
		}
		
		try {
			BreakpointManager newSession = new BreakpointManager(
					null, actionLog, mode == ActivePanel.NONE, parseCallback, pendingLoaderState);
			// Both are handed to the new session once and cleared before attach, so they are gone
			// even if attach fails.
			parseCallback = null;
			pendingLoaderState = null;
			
			newSession.attach(localInfo, remoteInfo);
			projectName = localInfo;
			setProject(newSession);
			actionLog.setSession(newSession);
			instance.statusPanel.setReady(true);
			statusPanel.setActive(true);
			// Listening is switched off whether the attach succeeds or fails.
			setListening(false);
			
			String status;
			if (mode == ActivePanel.WORKBENCH) {
				UsageTracker.countMapped(strings[161], 3);
				
				if (modeTarget != null) {
					status = strings[170] + modeTarget.getShortName() + ".";
				}
				else {
					status = strings[168];
				}
			}
			else if (mode == ActivePanel.INTERACTIONS) {
				UsageTracker.countMapped(strings[158], 3);
				
				if (modeTarget != null) {					
					status = strings[159] + modeTarget.getShortName() + ".";
				}
				else {
					status = strings[169];
				}
			}
			else {
				UsageTracker.countMapped(strings[79], 3);
				status = strings[162];
			}
			
			return status;
		}
		catch (NoClassDefFoundError e) {
			setListening(false);
			if (mode == ActivePanel.WORKBENCH) {
				return strings[164];
			}
			else if (mode == ActivePanel.INTERACTIONS) {
				return strings[165];
			}
			else {
				return strings[167];
			}
		}
		catch (LaunchException ie) {
			setListening(false);
			
			if (mode == ActivePanel.WORKBENCH) {
				// On Windows only, an extra line is appended to the error text.
				return strings[163] + ie.getMessage() + "\n" + 
					(Platform.isWindows() ? strings[166] : "");
			}
			else if (mode == ActivePanel.INTERACTIONS) {			
				return strings[157] + ie.getMessage() + "\n" + 
					(Platform.isWindows() ? strings[166] : "");
			}
			else {
				return strings[160] + ie.getMessage() + "\n" + 
					(Platform.isWindows() ? strings[166] : "");
			}
		}
	}

	public void addPendingAction(ViewerEventListener listener) {
		if (pendingActions == null) {
			pendingActions = new ArrayList(1);
		}
		
		pendingActions.add(listener);
	}

	public void clearPendingActions() {
		if (pendingActions != null && pendingActions.size() > 0) {
			for (int ix = 0; ix < pendingActions.size(); ix++) {
				((ViewerEventListener)pendingActions.get(ix)).onCleared();
			}
			pendingActions.clear();
		}
		
		parseCallback = null;
		pendingLoaderState = null;
	}

	/**
	 * Sets the project, unless one is already set.
	 * @param proj2
	 */
	public void setProject(DebuggerViewCallbacks proj2) {
		// Only the first project is kept, so the callbacks below are registered just once per
		// frame.
		if (project != null) {
			return;
		}
		
		this.project = proj2;
		DocumentFrame2.refreshAll(proj2);
		if (mode == ActivePanel.NONE) {
			ComponentRevealer.reveal(actionLog);
		}
		
		visitFiles(project);
		
		project.addCallback(projectEvents);
		project.addTracker(projectEvents2);
	}

	/**
	 * Applies the breakpoints of the given options to the open documents.
	 * @param newFilter
	 */
	void refreshView(ScanOptions newFilter) {		
		
		if (this.project == null) {
			return;
		}
		
		if (newFilter.isSameOnly()) {
			DocumentFrame.refreshAll4();
		}
		else {
			File	baseFile;
			// An empty baseTitle is treated like a null one, and currentFile is used instead.
			if (baseTitle != null && baseTitle.length() != 0) {
				baseFile = new File(baseTitle);
			}
			else {
				baseFile = currentFile;
			}
			String	markFile = null;
			int markLine = 0;
			
			//Map between file names and sets of breakpoint lines
			Map	file2Breaks = new HashMap();
			
			for (Iterator iter = newFilter.getExcludedFiles().iterator(); iter.hasNext(); ) {
				CacheKey	bp = (CacheKey)iter.next();
				
				String fileName = bp.getName();
				
				if (fileName == null) {
					//Try to lookup the file name.
					fileName = SourcePaths.toSourcePath(bp.getSignature(), bp.getPath());
				}				
		
				Set	breaks = (Set)file2Breaks.get(fileName);
				if (breaks == null) {
					breaks = new HashSet();
					file2Breaks.put(fileName, breaks);
				}
				// setSelection takes zero-based lines, so the line set and the mark line are both
				// shifted down by one.
				breaks.add(bp.getLine() - 1);
				
				// When several breakpoints are enabled, the last one iterated becomes the mark.
				if (bp.isEnabled()) {
					markFile = fileName;
					markLine = bp.getLine();
				}
			}
			
			String nextFileName;
			Set nextBreaks;
			
			DocumentFrame	currentDoc;
			
			Set	activeDocs = new HashSet();
			
			for (Iterator iter = file2Breaks.entrySet().iterator(); iter.hasNext(); ) {
				Map.Entry	nextEntry = (Map.Entry)iter.next();
				nextFileName = (String)nextEntry.getKey();
				nextBreaks = (Set)nextEntry.getValue();
				
				if (nextFileName.equals(markFile)) {
					// markLine is ORed with 0x10000000, so it must stay below that value to keep
					// that bit separate.
					currentDoc = FileLocator.locateFileWithFlags(
							markFile, baseFile, 0x10000000 | markLine, -1, -1, -1, false, false, 0L, null, null);
					
					if (currentDoc != null) {
						currentDoc.setSelection(nextBreaks, markLine - 1);
					}		
				}					
				else {
					currentDoc = FileLocator.locateFileInSearchPath(nextFileName, baseFile, null);
					
					if (currentDoc != null) {
						currentDoc.setSelection(nextBreaks, -1);
					}
				}
				
				if (currentDoc != null) {
					activeDocs.add(currentDoc);			
				}
			}
			
			//Now we clear out the breakpoints of all other open documents
			for (Iterator iter = DocumentFrame.getOpenDocuments().iterator(); iter.hasNext(); ) {				
				currentDoc = (DocumentFrame)iter.next();
				
				if (activeDocs.contains(currentDoc)) {
					continue;
				}				
				
				currentDoc.setSelection((Set)null, -1);
			}		
		}
	
		if (newFilter.isVerbose()) {
			ComponentRevealer.reveal(actionLog);
		}
	}

	void scheduleUpdate(ExpandableRow view) {
		SwingUtilities.invokeLater(new StateUpdateTask(this, view));
	}

	final void focusSelectedTab() {
		//Depending on the active tab, we may 
		//need to request focus on a particular sub component.
		toFront();
		Component c = bottomTabs.getSelectedComponent();
		if (c == console) {
			console.requestFocus();
		}
		else if (c == statusPanel) {
			statusPanel.requestFocus();
		}
		else if (mode == ActivePanel.INTERACTIONS) {
			bottomTabs.setSelectedComponent(statusPanel);
			// The tab is switched first, and focus is requested later so that it lands after the
			// selection change.
			SwingUtilities.invokeLater(new FocusRequest(this));
		}
		else {			
			bottomTabs.setSelectedComponent(console);
			SwingUtilities.invokeLater(new FocusRequester2(this));
		}
	}

	public void notifyPendingActions(DebuggerViewCallbacks prjt) {
		if (pendingActions != null && pendingActions.size() > 0) {
			for (int ix = 0; ix < pendingActions.size(); ix++) {
				((ViewerEventListener)pendingActions.get(ix)).onModelChanged(prjt);
			}
			pendingActions.clear();
		}
	}

	public void setMode(ActivePanel newMode, Project modeTarget) {
		// The target is compared by identity. A new target with the same mode skips the layout
		// changes below.
		if (mode == newMode && this.modeTarget == modeTarget) {
			return;
		}
		
		boolean layoutChange = mode != newMode;
		
		mode = newMode;
		this.modeTarget = modeTarget;
		
		if (layoutChange) {		
			DocumentFrame.updateAllWindows(mode != ActivePanel.NONE);
			GraphLayoutPanel.setMenuVisibleAll(mode == ActivePanel.WORKBENCH);		
			statusPanel.setLocked(mode == ActivePanel.INTERACTIONS);			
			MenuFactory.setCompactMode(mode == ActivePanel.WORKBENCH);
		}
		
		// Leaving every mode also drops any pending document session.
		if (mode == ActivePanel.NONE) {
			DocumentFrame.clearPendingSession();
		}
	}

	public ActivePanel getMode() {
		return mode;
	}

	public Project getModeTarget() {
		return modeTarget;
	}	

	private int getActiveKind() {
		BasePanel activePanel = BasePanel.getActivePanel();
		
		if (activePanel != null && activePanel instanceof DocumentFrame) {
			return ((DocumentFrame)activePanel).getLayoutMode();
		}
		else if (activePanel != null && activePanel instanceof GraphLayoutPanel) {
			// Graph panels report 3. Anything else, or no active panel, gives -1.
			return 3;
		}
		
		return -1;
	}

	/**
	 * Applies the current zoom level over the frame.
	 * @param forceRefresh 
	 * @param askQuestion
	 * @return whether the zoom level was applied
	 */
	public boolean applyZoomLevel(boolean forceRefresh, boolean askQuestion) {
		if (! ready) {
			// A forced refresh requested before the frame is ready is remembered, and the next
			// call forces one.
			if (forceRefresh) {
				//We run it when the GUI is ready.
				zoomPending = true;
			}
			return false;
		}
		
		if (zoomPending) {
			forceRefresh = true;
		}
		zoomPending = false;
		
		// The setting holds tenths, so 15 gives a zoom of 1.5.
		float newZoom = Settings.getUserInstance().getInt(82) / 10f;
		
		// Zooms above 1.7 or below 0.4 need confirmation when asked; declining stores 10 and uses
		// 1.0.
		if (askQuestion && 
			(newZoom > 1.7f || newZoom < 0.4) && 
			! MessageDialog.confirmWithOption(this, 
				strings[179] + newZoom + strings[183] + 
				 strings[180], 
				strings[181], 
					strings[182], 
					strings[178], false)) {
			Settings.getUserInstance().setInt(82, 10);
			newZoom = 1.0f;
		}		
		
		// The change is relative, so going from 1.0 to 1.0000005 counts as no change unless a
		// refresh is forced.
		if (Math.abs((newZoom - zoomScale) / zoomScale) < 0.000001 && ! forceRefresh) {
			//No change detected
			return false;
		}
		
		zoomScale = newZoom;
		
		// The content pane stays hidden while fonts and the look and feel are rebuilt, then is
		// shown again, and the component that had the focus (hiding takes it away) gets it back.
		Component focused = getMostRecentFocusOwner();
		Container c = getContentPane(); c.setVisible(false);
		
		UiFontScaler.applyFontScale(zoomScale);
		
		LookAndFeelUpdater.updateAll();						
		
		c = getContentPane(); c.setVisible(true);
		if (focused != null) focused.requestFocusInWindow();
		return true;		
	}

	public float getZoomScale() {
		// This is the combined factor, so a zoom of 1.5 with a scale factor of 2 gives 3.0.
		return zoomScale * UiFontScaler.getScaleFactor();
	}

	private String serializeMenu(JMenu menu) {
		int count = menu.getItemCount();
		String[] vals = new String[count];
		for (int ix = 0; ix < count; ix++) {
			// Every item must be an ObjectMenuItem holding a String, as populateMenu creates them.
			vals[ix] = (String)((ObjectMenuItem)menu.getItem(ix)).getValue();
		}
		
		return StringListCodec.joinList(vals);
	}

	private void populateMenu(JMenu menu, ActionListener listener, String[] items) {
		for (int ix = 0, lim = items.length; ix < lim; ix++) {
			String fileName = new File(items[ix]).getName();
			// The label shows only the file name, while the full path is kept as the value that
			// serializeMenu writes back. A path listed already (the session's list read again
			// from the default workspace) keeps one item.
			ObjectMenuItem item = new ObjectMenuItem(fileName, (char)0, null, items[ix]);
			replaceItem(menu, item);
			item.addActionListener(listener);
		}
	}

	/**
	 * Refreshes the look and feel of the frame's components.
	 */
	public void updateUI() {
		if (dockPanelA != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelA);
		}
		if (dockPanelD != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelD);
		}
		if (dockPanelB != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelB);
		}
		if (dockPanelC != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelC);
		}
		if (dockPanelE != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelE);
		}
		// the find tab, out of the window while a diagram is active
		if (findScroll != null) {
			SwingUtilities.updateComponentTreeUI(findScroll);
		}
		if (multiFilePopup != null) {
			SwingUtilities.updateComponentTreeUI(multiFilePopup);
		}
		if (otherFilePopup != null) {
			SwingUtilities.updateComponentTreeUI(otherFilePopup);
		}
		if (knownFilePopup != null) {
			SwingUtilities.updateComponentTreeUI(knownFilePopup);
		}
		if (folderPopup != null) {
			SwingUtilities.updateComponentTreeUI(folderPopup);
		}
		if (mixedPopup != null) {
			SwingUtilities.updateComponentTreeUI(mixedPopup);
		}
		
		// The split panes are refreshed only while the frame is attached.
		if (! detached) {
			SwingUtilities.updateComponentTreeUI(topSplit);
			SwingUtilities.updateComponentTreeUI(mainSplit);
		}
		
		if (defaultMenus != null) {
			for (int ix = 0; ix < defaultMenus.size(); ix++) {
				if (defaultMenus.get(ix) instanceof JComponent) {
					SwingUtilities.updateComponentTreeUI((Component)defaultMenus.get(ix));
				}
			}
		}
				
		SwingUtilities.updateComponentTreeUI(helpMenu2);
		SwingUtilities.updateComponentTreeUI(helpMenu);
		SwingUtilities.updateComponentTreeUI(debugMenu);
		SwingUtilities.updateComponentTreeUI(recentMenu);
		SwingUtilities.updateComponentTreeUI(fileMenu);
		SwingUtilities.updateComponentTreeUI(consoleBar);
		SwingUtilities.updateComponentTreeUI(toolBox);
		
		BasePanel.updateMenuUis();
	}

	public void setDebugConnect(boolean enabled) {		
		if (enabled) console.setInputEnabled(false);
	}

	public void focusInputPanel() {
		// asked for by the session's event pump: the pane is brought forward on the event thread
		SwingUtilities.invokeLater(() -> {
			if (fullScreen) {
				ComponentRevealer.reveal(statusPanel);
				statusPanel.requestFocus();
			}
			else {
				ComponentRevealer.reveal(console);
				console.requestFocus();
			}
		});
	}

	public boolean isLocked() {
		return busy;
	}

	public boolean isBusy() {
		return busy;
	}

	/** The user's settings were changed in the options dialog: they are saved. */
	public void settingsChanged() {
		showLicense();
	}

	/** The debug session ended: the editors drop the lines it marked. */
	public static void closeAllDocuments() {
		DocumentFrame.refreshAll4();
	}

	/** The output panes' close button: folds the bottom tabs away, or opens them again. */
	public void closing() {
		resetDivider(mainSplit);
	}

  void showProperties(final File file) {
    final Settings instance = Settings.getUserInstance();
    final String local_str133 = instance.getLocalizedString(89);
    final String local_str132 = instance.getLocalizedString(90);
    final File actual_parent = file.getParentFile();
    // A file without a parent passes an empty directory name.
    final String name = (actual_parent != null) ? actual_parent.getAbsolutePath() : "";
    ExecutionController.getRemote().startExecution(strings[345] + file.getAbsolutePath() + "\"", strings[50], strings[344],
        null, local_str133, local_str132, null, null, "", "", this,
        name, null, null, "", "", strings[347], "", "", strings[346], 1284, null, null, 23, null, null,
        Settings.getOutputCharset(), null, null);
  }

  private void showFileDialog(File file) {
    // If the dialog is already visible, a new file is ignored rather than replacing its content.
    if (file != null && this.fileDialog != null) {
      final ZipViewerDialog ed = this.fileDialog;
      final boolean visible = ed.isVisible();
      if (visible) {
        return;
      }
    }
    if (this.fileDialog == null) {
      this.fileDialog = new ZipViewerDialog(this);
    }
    // If the file fails to open, the dialog is not shown.
    if (file != null && !this.fileDialog.openZip(file, null)) {
      return;
    }
    final ZipViewerDialog ed2 = this.fileDialog;
    ed2.setVisible(true);
  }

  private void showSystemInfo() {
    // Entries alternate between a label and its value, so each pair must stay adjacent and in this
    // order.
    final List<String> answer = new ArrayList<String>();
    final Runtime runtime = Runtime.getRuntime();
    answer.add(strings[120]);
    answer.add(Labels.getText());
    answer.add(strings[123]);
    answer.add(numberFormat.format(runtime.freeMemory()));
    answer.add(strings[114]);
    answer.add(numberFormat.format(runtime.totalMemory()));
    answer.add(strings[112]);
    answer.add(numberFormat.format(runtime.maxMemory()));
    answer.add(strings[105]);
    answer.add(SystemProperties.get(strings[115]));
    answer.add(strings[116]);
    answer.add(SystemProperties.get(strings[124]));
    answer.add(strings[126]);
    answer.add(SystemProperties.get(strings[125]));
    answer.add(strings[106]);
    answer.add(SystemProperties.get(strings[109]));
    answer.add(strings[107]);
    answer.add(SystemProperties.get(strings[122]));
    answer.add(strings[111]);
    answer.add(SystemProperties.get(strings[108]));
    answer.add(strings[127]);
    answer.add(SystemProperties.get(strings[117]));
    answer.add(strings[118]);
    final StringBuilder sb = new StringBuilder();
    final Toolkit defaultToolkit = Toolkit.getDefaultToolkit();
    answer.add(sb.append(String.valueOf(defaultToolkit.getScreenResolution())).append(strings[113]).toString());
    answer.add(strings[121]);
    answer.add(AppDirectories.getRootDir().getAbsolutePath());
    answer.add(strings[119]);
    answer.add(Environment.getHomeDir().getAbsolutePath());
    final FileNameDialog fnd = new FileNameDialog(this, answer, strings[110]);
    fnd.setVisible(true);
  }

  /**
   * 为当前项目的每个文件添加一个条目。
   * @param callbacks 接收条目的对象
   */
  private void visitFiles(final DebuggerViewCallbacks callbacks) {
    if (this.currentProject == null) {
      return;
    }
    final Set<File> files = this.currentProject.getFiles(1);
    DocumentFrame.prepareFiles(files);
    for (final File file : files) {
      final ItemGroup l = DocumentFrame.getTokens(file, EnumSet.noneOf(FileFlag.class));
      // Files with no tokens get no entry.
      if (l == null) {
        continue;
      }
      callbacks.addEntry(file.getAbsolutePath(), null, l, null);
    }
  }

  /**
   * 在文件选择器中显示指定文件；若它不是目录，则转到其父目录。
   * @param f 要选择的文件或目录
   */
  public void selectFile(final File f) {
    if (f == null) {
      return;
    }
    File d = f;
    // A non-directory is replaced by its parent. A file with no parent ends the call at the next
    // check.
    if (!SafeFiles.isRealDirectory(d)) {
      d = d.getParentFile();
    }
    if (d == null || !SafeFiles.isRealDirectory(d)) {
      return;
    }
    commandBus.navigateTo(d);
    // The original f is revealed, not the directory that was navigated to.
    commandBus.revealFile(f);
    scrollToFile(f);
    ComponentRevealer.reveal(commandBus, false);
  }

  /**
   * 用给定的条目替换菜单中的动态菜单项。
   * @param files 新菜单项的名称和值
   */
  public void setMenuItems(final NamePair[] files) {
    // 移除旧的动态菜单项，最后一个菜单组件保留
    final int mc = this.fileMenu.getMenuComponentCount();
    // mc is read once, so this removes exactly mc - 1 - dynamicMenuStart items, always at the same
    // index as later items shift down. The last menu component stays. Example: with 10 components
    // and a start of 3, items 3 to 8 are removed. If mc - 1 <= dynamicMenuStart, nothing is
    // removed.
    for (int i = this.dynamicMenuStart; i < mc - 1; i++) {
      this.fileMenu.remove(this.dynamicMenuStart);
    }
    for (int i = 0; i < files.length; i++) {
      final JMenuItem mi = new MaskedMenuItem(files[i].getName(), files[i].getValue());
      mi.addActionListener(this.menuHandler);
      // Inserting at dynamicMenuStart + i keeps the array order, and the new items stay in front
      // of the kept last component.
      this.fileMenu.insert(mi, this.dynamicMenuStart + i);
    }
  }

  /**
   * 移除附加标签，并尽量保持原来的选中标签
   */
  public void closeCurrentTab() {
    final int i = this.leftTabs.getSelectedIndex();
    final JScrollPane c = findScrollPane();
    final int t = this.leftTabs.indexOfComponent(c);
    if (t < 0) {
      return;
    }
    // Select tab 0 first if the tab being removed is the selected one, so selection does not land
    // on an arbitrary neighbour.
    if (this.leftTabs.getSelectedIndex() == t) {
      this.leftTabs.setSelectedIndex(0);
    }
    this.leftTabs.remove(c);
    // Removing index t shifts later tabs down by one, so the earlier selection moves to i - 1.
    // Example: with t = 2 and i = 3, the same tab is reselected at 2. If the removed tab itself
    // was selected, the tab before it is chosen.
    if (i >= t && i > 0) {
      this.leftTabs.setSelectedIndex(i - 1);
    }
  }

  /**
   * 在第三个位置插入附加标签，并保持原来的选中标签
   */
  public void addTab() {
    if (!this.detached) {
      return;
    }
    final int i = this.leftTabs.getSelectedIndex();
    // JTabbedPane needs at least two existing tabs to insert at index 2.
    this.leftTabs.insertTab(strings[11], null, findScrollPane(), null, 2);
    // Tabs at index 2 and above shift up by one. Example: a selected index of 3 becomes 4, so the
    // same tab stays selected.
    if (i >= 2) {
      this.leftTabs.setSelectedIndex(i + 1);
    }
  }

  /**
   * @return 标签
   */
  public JTabbedPane getTabs() {
    return this.leftTabs;
  }

  /**
   * 在两种分割布局之间切换，并保持分隔位置。
   * @param b 是否使用分割布局
   */
  private void setSplitLayout(final boolean b) {
    // This does nothing when the layout is unchanged or when detached is false.
    if (b == this.pending || !this.detached) {
      return;
    }
    this.pending = b;
    this.secondMenu.setSelected(b);
    this.normalTabButton.setSelected(b);
    // Divider locations are read before the components are moved, so both can be restored
    // afterwards.
    final int dividerLocation = this.mainSplit.getDividerLocation();
    final int dividerLocation1 = this.topSplit.getDividerLocation();
    // Both slots are cleared first because a Swing component can have only one parent. topSplit
    // and contentPane move between the two split panes.
    this.mainSplit.setTopComponent(null);
    this.topSplit.setRightComponent(null);
    if (b) {
      this.centerPanel.remove(this.mainSplit);
      this.mainSplit.setTopComponent(this.contentPane);
      this.topSplit.setRightComponent(this.mainSplit);
      this.centerPanel.add(this.topSplit);
    } else {
      this.centerPanel.remove(this.topSplit);
      this.mainSplit.setTopComponent(this.topSplit);
      this.topSplit.setRightComponent(this.contentPane);
      this.centerPanel.add(this.mainSplit);
    }
    // The new hierarchy is validated before the dividers are set, so the restored positions apply
    // to the final layout sizes.
    validate();
    this.mainSplit.setDividerLocation(dividerLocation);
    this.topSplit.setDividerLocation(dividerLocation1);
  }

  /**
   * 显示或隐藏详细信息
   * @param b 是否显示
   */
  private void setInfoShown(final boolean b) {
    if (this.busy == b) {
      return;
    }
    this.busy = b;
    this.closeMenuItem.setSelected(b);
    this.shortMessagesButton.setSelected(b);
    // A non-null fileEditor is taken to mean that logTab and console also exist.
    if (this.fileEditor != null) {
      this.fileEditor.showDetails(b);
      this.logTab.showDetails(b);
      this.console.getController().setDetail(b);
    }
  }

  /**
   * 在树的根节点下查找给定项目的节点
   * @param p 项目，可为null
   * @return 相应节点，若没有则返回null
   */
  private JTree.DynamicUtilTreeNode findFileNode(final Project p) {
    if (p == null) {
      return null;
    }
    final DefaultTreeModel tm = (DefaultTreeModel) this.fileTree.getModel();
    final JTree.DynamicUtilTreeNode root = (JTree.DynamicUtilTreeNode) tm.getRoot();
    final int size = tm.getChildCount(root);
    for (int i = 0; i < size; i++) {
      final JTree.DynamicUtilTreeNode n = (JTree.DynamicUtilTreeNode) tm.getChild(root, i);
      // Nodes are matched by identity, and only the direct children of the root are searched.
      if (n.getUserObject() == p) {
        return n;
      }
    }
    return null;
  }

  /**
   * 重新加载树，并恢复原先展开的节点
   * @param scrollToRoot 是否随后刷新树的显示
   */
  private void reloadTree(final boolean scrollToRoot) {
    // 存储展开状态
    final TreeModel model = this.fileTree.getModel();
    final JTree.DynamicUtilTreeNode root = (JTree.DynamicUtilTreeNode) model.getRoot();
    final TreePath rootPath = new TreePath(root);
    // Expanded paths are collected before reload, because reloading collapses the nodes below
    // root.
    final Enumeration<TreePath> e = this.fileTree.getExpandedDescendants(rootPath);
    final List<TreePath> expandedPaths = new ArrayList<TreePath>();
    while (e.hasMoreElements()) {
      expandedPaths.add(e.nextElement());
    }
    // 重新加载
    ((DefaultTreeModel) model).reload(root);
    // 重新展开原来展开的节点
    for (int i = 0; i < expandedPaths.size(); i++) {
      this.fileTree.expandPath(expandedPaths.get(i));
    }
    if (scrollToRoot) {
      scheduleRefresh(null, true, true);
    }
  }

  /**
   * 在事件分派线程中稍后刷新树的显示。
   * @param p 可为null
   * @param expand 是否展开节点
   * @param scrollToTop 是否滚动到树顶
   */
  private void scheduleRefresh(final Project p, final boolean expand, final boolean scrollToTop) {
    // An empty tree gets no deferred refresh.
    if (checkTreeEmpty()) {
      return;
    }
    // This is deferred with invokeLater, so the scroll or expand runs after the current event has
    // finished updating the tree.
    SwingUtilities.invokeLater(new ScrollToProjectTask(this, p, scrollToTop, expand));
  }

  /**
   * 对当前项目刷新树的显示。
   * @param scrollToTop 是否滚动到树顶
   * @param expandSelected 是否展开选中的节点
   */
  final void refreshFiles(final boolean scrollToTop, final boolean expandSelected) {
    if (this.currentProject == null) {
      return;
    }
    scrollNodeIntoView(this.currentProject, scrollToTop, expandSelected);
  }

    /**
     * Does nothing before initialization or when the node is not in the tree model. The
     * fullSubtree check runs before the final scroll so that an already visible subtree is not
     * moved.
     */
    final void scrollNodeIntoView(Project node, boolean bottomOnly, boolean fullSubtree) {
        if (!initialized2) {
            return;
        }

        JTree.DynamicUtilTreeNode projectNode = findFileNode(node);
        DefaultTreeModel model = (DefaultTreeModel) fileTree.getModel();
        TreeNode[] path = model.getPathToRoot(projectNode);

        if (path == null) {
            return;
        }

        if (bottomOnly) {
            // Scrolls to the tree's bottom edge first, e.g. height 400 gives the rectangle y=399,
            // height=1. The later scroll then brings the node in from below.
            Rectangle bounds = fileTree.getBounds();
            bounds.y = bounds.height - 1;
            bounds.height = 1;
            fileTree.scrollRectToVisible(bounds);
        }

        if (fullSubtree) {
            DefaultTreeModel model2 = (DefaultTreeModel) fileTree.getModel();
            int childCount = model2.getChildCount(projectNode);
            if (childCount != 0) {
                Object lastChild = model2.getChild(projectNode, childCount - 1);
                TreePath parentPath = new TreePath(path);
                Rectangle parentBounds = fileTree.getPathBounds(parentPath);
                TreePath lastChildPath = parentPath.pathByAddingChild(lastChild);
                Rectangle childBounds = fileTree.getPathBounds(lastChildPath);
                // getPathBounds returns null when the last child's row is not shown, for example
                // when the node is collapsed. Only the node's own bounds count then.
                if (childBounds != null) {
                    parentBounds = parentBounds.union(childBounds);
                }
                // Nothing to scroll when the node and its last child are already in view
                Rectangle visibleBounds = fileTree.getVisibleRect();
                if (visibleBounds.intersects(parentBounds)) {
                    return;
                }
            }
        }

        // JTree.scrollPathToVisible also expands the ancestors, so a node inside a collapsed
        // branch still becomes visible.
        TreePath scrollPath = new TreePath(path);
        fileTree.scrollPathToVisible(scrollPath);
    }

    public JFrame getFrame() {
        if (activeFrame != null) {
            return activeFrame;
        }
        return this;
    }

    private boolean checkTreeEmpty() {
        TreeModel model = fileTree.getModel();
        Object rootNode = model.getRoot();

        // When the root has no children, an ExpandTask is queued on the event thread and the
        // method reports true.
        if (model.getChildCount(rootNode) == 0) {
            SwingUtilities.invokeLater(new ExpandTask(this));
            return true;
        }

        return false;
    }

    /**
     * Walks up from the event source to the enclosing TargetPopupMenu. A popup menu is not a child
     * of its invoker, so the walk jumps to the invoker instead of the parent. Returns null when no
     * TargetPopupMenu is found.
     */
    TargetPopupMenu findEventPanel(ActionEvent event) {
        Component source = (Component) event.getSource();

        while (source != null && !(source instanceof TargetPopupMenu)) {
            if (source instanceof JPopupMenu) {
                JPopupMenu popup = (JPopupMenu) source;
                source = popup.getInvoker();
            } else {
                source = source.getParent();
            }
        }

        return (TargetPopupMenu) source;
    }

    /**
     * Fields 0 and 2 both set the primary part, and 1 sets the secondary. Any other value only
     * rebuilds the text. With primary "A" and secondary "B" the text is "A" + strings[327] + "B".
     * An empty secondary is left out.
     */
    public void setTitlePart(String title, int field) {
        if (field == 0 || field == 2) {
            primaryTitle = title;
        } else if (field == 1) {
            secondaryTitle = title;
        }

        String combined = "";
        if (primaryTitle != null) {
            combined += primaryTitle;
        }

        if (secondaryTitle != null && !secondaryTitle.equals("")) {
            if (combined.length() == 0) {
                combined = secondaryTitle;
            } else {
                combined += strings[327] + secondaryTitle;
            }
        }

        statusText = combined;
        refreshStatus();
    }

    final void refreshStatus() {
        String status = statusText;

        // The modified marker takes precedence. The read-only marker shows only on unmodified
        // content.
        if (modified) {
            status += strings[325];
        } else if (readOnly) {
            status += strings[326];
        }

        if (status.equals("")) {
            // A single space rather than "" keeps the label at text height.
            statusLabel.setText(" ");
        } else {
            statusLabel.setText(strings[324] + status);
        }
    }

    TargetPopupMenu findEventPanelFromMenu(ActionEvent event) {
        Component source = (Component) event.getSource();

        while (source != null && !(source instanceof TargetPopupMenu)) {
            if (source instanceof JPopupMenu) {
                JPopupMenu popup = (JPopupMenu) source;
                source = popup.getInvoker();
            } else {
                source = source.getParent();
            }
        }

        return (TargetPopupMenu) source;
    }

    public EntryManager getPreferences() {
        return fileActions;
    }

    public void handleAction(String action, Project[] projects, Activatable activatable) {
        // This action is checked before the projects test, so it runs even with null or empty
        // projects. Every other action needs at least one project, and most use only projects[0].
        if (action.equals(strings[294])) {
            removeAllProjects();
        } else {
            if (projects == null || projects.length == 0) {
                return;
            }

            if (action.equals(strings[268])) {
                projects[0].save();
            } else if (action.equals(strings[293])) {
                projects[0].showProperties(this);
            } else if (action.equals(strings[96])) {
                for (int i = 0; i < projects.length; i++) {
                    // Each removal skips the tree reload. The tree is reloaded once after the
                    // loop.
                    closeProject(projects[i], true, false);
                }
                if (projects.length > 0) {
                    reloadTree(true);
                }
            } else if (action.equals(strings[228])) {
                projects[0].updateEditor(true, true, true, false);
            } else if (action.startsWith(strings[238])) {
                projects[0].getOptions().openPage(this, getActiveKind(), ModelLanguage.PATH);
            } else if (action.equals(strings[443])) {
                projects[0].getOptions().openPage(this, getActiveKind(), ModelLanguage.CSD);
            } else if (action.equals(strings[439])) {
                projects[0].getOptions().openPage(this, getActiveKind(), ModelLanguage.LANG);
            } else if (action.equals(strings[464])) {
                projects[0].getOptions().openOptions(this, ModelLanguage.NONE);
            } else if (action.equals(strings[264])) {
                projects[0].showFileChooser((Component) this);
            } else if (action.equals(strings[231])) {
                projects[0].showOutputDialog();
            } else if (action.equals(strings[301])) {
                projects[0].showHistoryDialog(activatable);
            } else if (action.equals(strings[304])) {
                projects[0].openBuildResult(this, activatable);
            } else if (action.equals(strings[232])) {
                projects[0].showSourceDialog();
            } else if (action.equals(strings[78])) {
                projects[0].startBuild(this, defaultLauncher, null);
            } else if (action.equals(strings[50])) {
                // The J2ME option is added only for Java builds. Each launch variant reports
                // through its own toolbar button.
                EnumSet<DebugOption> options = projects[0].hasClassesOption() ? EnumSet.of(DebugOption.J2ME) : EnumSet.noneOf(DebugOption.class);
                ApplicationLauncher.launch(projects[0], null, null, this, j2meLauncher, options, null, 544);
            } else if (action.equals(strings[79])) {
                EnumSet<DebugOption> options = EnumSet.of(DebugOption.DEBUG);
                if (projects[0].hasClassesOption()) {
                    options.add(DebugOption.J2ME);
                }
                ApplicationLauncher.launch(projects[0], null, null, this, closeButton, options, null, 544);
            } else if (action.equals(strings[93])) {
                EnumSet<DebugOption> options = EnumSet.of(DebugOption.DEBUG, DebugOption.CANVAS);
                if (projects[0].hasClassesOption()) {
                    options.add(DebugOption.J2ME);
                }
                ApplicationLauncher.launch(projects[0], null, null, this, buildButton, options, null, 544);
            }
        }
    }

    /**
     * Expects recentFiles to be non-null. The first ten entries go to the top of debugMenu2 and
     * the rest to overflowMenu, which is visible only with more than ten. Only the first entry
     * matching the current file is marked and disabled.
     */
    void updateRecentFiles(NamedFile[] recentFiles) {
        overflowMenu.removeAll();
        // The last four items of the menu are fixed entries and stay in place
        int debugMenuItems = debugMenu2.getItemCount();
        for (int i = 0; i < (debugMenuItems - 4); i++) {
            // Items are always taken from index 0. Each one is detached from the listener and its
            // value cleared, so the dropped items keep no reference to this frame or their file.
            ObjectMenuItem item = (ObjectMenuItem) debugMenu2.getItem(0);
            item.removeActionListener(menuHandler2);
            item.setValue(null);
            debugMenu2.remove(0);
        }
        boolean currentFound = false;
        overflowMenu.setVisible(recentFiles.length > 10);
        for (int i = 0; i < recentFiles.length; i++) {
            boolean isCurrent = currentFound == false && currentFile2 != null && (currentFile2.equals(recentFiles[i].getFile()));
            ObjectMenuItem item = new ObjectMenuItem(recentFiles[i].getName() + (isCurrent ? strings[76] : ""), (char) 0, null, recentFiles[i]);
            item.addActionListener(menuHandler2);
            if (i < 10) {
                debugMenu2.add(item, i);
            } else {
                overflowMenu.add(item);
            }
            if (isCurrent) {
                currentFound = true;
                item.setEnabled(false);
            }
        }
        // Goes in at index 0, above the recent files, and is enabled only while a current file
        // exists.
        ObjectMenuItem notRecentMenuItem = new ObjectMenuItem(strings[75] + (currentFile2 == null ? strings[76] : ""), (char) 0, null, null);
        notRecentMenuItem.addActionListener(menuHandler2);
        notRecentMenuItem.setEnabled(currentFile2 != null);
        debugMenu2.add(notRecentMenuItem, 0);
        // A current file that is missing from the list leads to openDocument with null.
        if (currentFile2 != null && currentFound == false) {
            openDocument(null, false, false, this);
        }
    }

    public void showLicense() {
        // Settings are loaded even when the method then returns because a current file is set.
        Settings.persistIfReady();
        if (currentFile2 != null) {
            return;
        }
        Settings settings = Settings.getUserInstance();
        String key = ResourceIndexCache.readDataText(strings[438], new String(settings.serialize()));
        if (key != null) {
            MessageDialog.showInformation(null, strings[437] + key);
        }
    }

    /** The workspace file open now (null: none). */
    File getWorkspaceFile() {
        return currentFile2;
    }

    public String getCurrentName() {
        if (currentLabel == null) {
            return strings[385];
        }
        return currentLabel;
    }

    public String getSelectedName() {
        return defaultName;
    }

    /**
     * Only rows currently shown are searched, so files under collapsed nodes are not found.
     * Scrolls to the first matching row.
     */
    private void scrollToFile(File target) {
        int rowCount = fileTree.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            TreePath treePath = fileTree.getPathForRow(i);
            DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
            if (target.equals(treeNode.getUserObject())) {
                fileTree.scrollRowToVisible(i);
                return;
            }
        }
    }

    public void setFirstToggle(boolean state) {
        firstToggle.setState(state);
    }

    public void setSecondToggle(boolean state) {
        itemDeploy.setState(state);
    }

    public void setThirdToggle(boolean state) {
        recentFilesItem.setState(state);
    }

    private void showFileChooser() {
        if (m_directoryChooser == null) {
            m_directoryChooser = new DirectoryChooser(this);
            // The starting directory is applied only when the chooser is first created. Later
            // calls keep the directory the chooser was left in.
            m_directoryChooser.setCurrentDirectory(SelectedFileHolder.getFile());
        }
        m_directoryChooser.open(true);
    }

    public boolean getUseDefault() {
        return keepOpen;
    }

    public void setSelection(boolean useDefault, String label) {
        keepOpen = useDefault;
        defaultName = label;
    }

    private void openAllDocuments() {
        // Removing from a copy keeps the loop's list stable. The tree is reloaded once, and
        // afterwards every DocumentFrame is closed.
        List list = Project.getProjectsCopy();
        for (int i = 0; i < list.size(); i++) {
            closeProject((Project) list.get(i), false, false);
        }
        if (list.size() > 0) {
            reloadTree(true);
        }
        DocumentFrame.closeAll(false);
    }

    private void showOptionsDialog() {
        // The dialog is created once, but its options are refreshed from keepOpen and defaultName
        // on every call.
        if (catalog == null) {
            catalog = new UrlChooserDialog(this, lookAndFeelNames, defaultLookAndFeel, emptyLabels);
        }
        catalog.setOptions(keepOpen, defaultName);
        catalog.setLocationRelativeTo(this);
        catalog.setVisible(true);
    }

    private String[] getLabels() {
	// When there is no catalog, the shared empty array is returned rather than null.
	if(this.catalog != null)
            return catalog.getUsableScreenBounds();
	else
	    return emptyLabels;
	}

    public void projectChanged(Project project) {
	refreshSubMenus();
	refreshProject(project);
	}

    public void setContentComponent(JComponent component) {
        // Re-setting the same component is a no-op. Passing null just clears the panel.
        if (component == this.currentContent) {
            return;
        }

        if (this.currentContent != null) {
            this.contentPanel.remove(this.currentContent);
        }

        if (component != null) {
            this.contentPanel.add(component, (strings[60].length() == 0 ? null : strings[60]));
        }

        this.currentContent = component;
        this.contentPanel.revalidate();
        this.contentPanel.repaint();
    }

    private void setToolBar(JToolBar toolBar) {
        // A null tool bar falls back to consoleBar, so some bar is always installed.
        if (toolBar == null) {
            toolBar = this.consoleBar;
        }

        if (toolBar == this.activeToolBar) {
            return;
        }

        JComponent container = this.contentPane2;
        // In panel mode 4 the bar is installed without being made visible.
        if (BasePanel.getBottomState() != 4) {
            toolBar.setVisible(true);
        }

        if (this.activeToolBar != null) {
            // The outgoing bar's UI is refreshed before it is removed, and the new bar takes the
            // frame's current orientation and constraint.
            this.activeToolBar.updateUI();
            container.remove(this.activeToolBar);
        }

        this.activeToolBar = toolBar;
        toolBar.updateUI();
        toolBar.setOrientation(this.toolBarOrientation);
        container.add(toolBar, this.toolBarConstraint);
        container.revalidate();
        container.repaint();
    }

    public void setSidebarDocument(BasePanel panel, boolean visible) {
        // toolBox is shown only when there is a panel and it is open on the desktop (a window in a
        // frame of its own has its frame's buttons). Otherwise the current document is cleared.
        if (panel != null && visible && panel.internalFrame != null) {
            this.toolBox.setVisible(true);
            this.currentDocument = panel;
        } else {
            this.toolBox.setVisible(false);
            this.currentDocument = null;
        }
        JMenuBar menuBar = this.getJMenuBar();
        if (menuBar != null) {
            menuBar.revalidate();
        }
        this.updateTitleIfChanged(false);
    }

    public void setMenus(List menus) {
        // A null list means the frame's default menus. A placeholder whose text matches none of
        // the known names is added unchanged.
        if (menus == null) {
            menus = this.defaultMenus;
        }

        JMenuBar menuBar = this.getJMenuBar();
        // The bar is rebuilt from scratch each time, and toolBox is always appended after the
        // menus. This requires a menu bar to already be set on the frame.
        menuBar.removeAll();

        JMenu menu;
        for(int i = 0; i < menus.size(); ++i) {
            menu = (JMenu)menus.get(i);
            // Placeholder menus are swapped for the frame's own menus
            if (menu instanceof HiddenMenu) {
                String text = menu.getText();
                if (text.equals(strings[153])) {
                    menu = this.helpMenu2;
                } else if (text.equals(strings[156])) {
                    menu = this.projectMenu;
                } else if (text.equals(strings[152])) {
                    menu = this.helpMenu;
                } else if (text.equals(strings[154])) {
                    menu = this.debugMenu;
                } else if (text.equals(strings[155])) {
                    menu = this.recentMenu;
                } else if (text.equals(strings[151])) {
                    menu = this.fileMenu;
                }
            }

            this.refreshMenuItems(menu);
            AutoMnemonicMenu.applyMaskToMenu(menu, 1);
            menuBar.add(menu);
        }

        AutoMnemonicMenu.applyMaskToBar(menuBar, 1);
        this.getJMenuBar().add(this.toolBox);
        menuBar.revalidate();
        menuBar.repaint();
    }

    private void refreshMenuItems(JMenu menu) {
        // Walks backwards so that inserting a replacement at i + 1 never shifts a component that
        // has not been visited yet. The placeholder itself stays in the menu.
        for(int i = menu.getMenuComponentCount() - 1; i >= 0; --i) {
            Component component = menu.getMenuComponent(i);
            if (component instanceof HiddenMenu) {
                HiddenMenu hiddenMenu = (HiddenMenu)component;
                String text = hiddenMenu.getText();
                JMenu replacement = null;
                if (text.equals(strings[319])) {
                    replacement = this.frequentMenu;
                } else if (text.equals(strings[322])) {
                    replacement = this.fileMenu2;
                } else if (text.equals(strings[318])) {
                    replacement = this.debugMenu2;
                } else if (text.equals(strings[320])) {
                    replacement = BasePanel.leftMenu();
                } else if (text.equals(strings[323])) {
                    replacement = BasePanel.rightMenu();
                } else if (text.equals(strings[317])) {
                    replacement = BasePanel.modeMenu();
                } else if (text.equals(strings[321])) {
                    replacement = BasePanel.bottomMenu();
                }

                // Inserted after the placeholder, taking over its mnemonic
                if (replacement != null) {
                    int mnemonic = hiddenMenu.getMnemonic();
                    replacement.setMnemonic(mnemonic);
                    menu.add(replacement, i + 1);
                }
            }
        }

    }

    public void setProject(Project project) {
        // Compared before currentProject is overwritten. The tree selection update and the file
        // refresh below only run on a real change.
        boolean changed = this.currentProject != project;
        if (changed) {
            this.updateProject(project, false);
        }

        this.currentProject = project;
        this.updateMenus();
        this.notifyContextListeners();
        this.updateToolBar();
        this.updateSideComponent();
        boolean sidebarVisible = this.activePanel == null ? false : this.activePanel.modified;
        this.setSidebarDocument(this.activePanel, sidebarVisible);
        if (changed) {
            this.refreshFiles(false, true);
            this.fileTree.repaint();
        }

    }

    void updateProject(Project project, boolean force) {
        if (project != null) {
            if (this.selectedProject != project) {
                this.selectedProject = project;
                this.updateToolbarState();
                this.fileTree.repaint();
            }

        } else {
            // A null project keeps the current selection while it is still open. Otherwise, with
            // force or no selection, it picks none for zero projects, the only one for a single
            // project, or else the tree's choice.
            List projects = Project.getProjectsCopy();
            Project previous = this.selectedProject;
            if (!projects.contains(this.selectedProject)) {
                this.selectedProject = null;
            }

            if (force || this.selectedProject == null) {
                if (projects.size() == 0) {
                    this.selectedProject = null;
                } else if (projects.size() == 1) {
                    this.selectedProject = (Project)projects.get(0);
                } else {
                    // Several projects open: take the one selected in the tree
                    TreePath selectionPath = this.fileTree.getSelectionPath();
                    if (selectionPath == null) {
                        // With several projects and nothing selected in the tree, the first open
                        // project is used.
                        this.selectedProject = (Project)projects.get(0);
                    } else {
                        // The node one level below the tree root is taken to hold the Project as
                        // its user object.
                        JTree.DynamicUtilTreeNode node = (JTree.DynamicUtilTreeNode)selectionPath.getPathComponent(1);
                        this.selectedProject = (Project)node.getUserObject();
                    }
                }

                if (previous != this.selectedProject) {
                    this.updateToolbarState();
                    this.fileTree.repaint();
                }

            }
        }
    }

    public void setDocument(BasePanel panel) {
        if (this.activePanel == panel) {
            return;
        }

        this.activePanel = panel;
        // Until initialized2 is set, only the panel is recorded and no widgets are touched. A
        // same-panel call returns earlier, so the project is not reset for no reason.
        if (!this.initialized2) {
            return;
        }

        this.escapeButton.setVisible(this.activePanel != null);
        if (panel != null) {
            this.setProject(panel.getProject());
            // The close item is shown only for a GraphLayoutPanel.
            SwingWindowUtils.setEnabledAndVisible(this.closeItem, panel instanceof GraphLayoutPanel);
        } else {
            this.setProject((Project)null);
            SwingWindowUtils.setEnabledAndVisible(this.closeItem, false);
        }

    }

    private void updateMenuEnablement() {
        // The extra items are enabled only in sidebar mode 1 with a DocumentFrame active.
        boolean enabled = BasePanel.getRightState() == 1 && this.activePanel != null && this.activePanel instanceof DocumentFrame;

        for(int i = 0; i < this.enabledComponents2.size(); ++i) {
            SwingWindowUtils.setEnabledAndVisible((Component)this.enabledComponents2.get(i), enabled);
        }

    }

    public Project getProject() {
        return this.currentProject;
    }

    public void addToolBarComponent(ActionContext2 context) {
        this.consoleBar.setDisplayMode(context);
        this.consoleBar.revalidate();
    }

    public void updateToolBar() {
        if (this.activePanel != null) {
            if (BasePanel.getBottomState() == 1 && this.activePanel.internalFrame != null) {
                this.setToolBar(this.activePanel.getToolBar());
            } else {
                this.setToolBar((JToolBar)null);
            }
        } else {
            this.setToolBar((JToolBar)null);
        }

        // consoleBar is shown only in panel mode 1, whichever bar is installed.
        this.consoleBar.setVisible(BasePanel.getBottomState() == 1);
    }

    public void updateSideComponent() {
        int toolMode = BasePanel.getLeftState();
        if (this.activePanel != null) {
            if (toolMode == 1) {
                this.setContentComponent(this.activePanel.getSideComponent());
            } else {
                this.setContentComponent((JComponent)null);
            }
        } else {
            this.setContentComponent((JComponent)null);
        }

        // The button panel is hidden only in tool mode 4. The escape button needs both tool mode 1
        // and an active panel.
        this.buttonPanel.setVisible(BasePanel.getLeftState() != 4);
        this.escapeButton.setVisible(toolMode == 1 && this.activePanel != null);
    }

    public void updateMenus() {
        if (this.activePanel != null) {
            // a window in a frame of its own keeps its menus in its own bar (BasePanel.setMenus)
            if (BasePanel.getRightState() == 1 && this.activePanel.internalFrame != null) {
                this.setMenus(this.activePanel.menus);
            } else {
                this.setMenus((List)null);
            }
        } else {
            this.setMenus((List)null);
        }

        this.updateMenuEnablement();
        this.refreshMenus();
    }

    public ClassIndex getActionManager() {
        // Created lazily once. Option 91 is read only at creation, so later changes to it do not
        // reach an existing instance.
        if (this.actionManager != null) {
            return this.actionManager;
        } else {
            StringsForwarder stringsForwarder = new StringsForwarder(this);
            Settings settings = Settings.getUserInstance();
            this.actionManager = new ClassIndex(stringsForwarder, true);
            return this.actionManager;
        }
    }

    /** Prints the lines the class index and the tool loader report (errors of plug-ins). */
    void openNewEditWindow2(String[] lines) {
        // For three lines the flags are 1, 0, 2. A single line gets 3, being both first and last.
        // An empty array prints nothing.
        for(int i = 0; i < lines.length; ++i) {
            // 1 marks the first line, 2 the last one
            int flags = 0;
            if (i == 0) {
                ++flags;
            }

            if (i == lines.length - 1) {
                flags += 2;
            }

            this.printToConsoleFlush(lines[i] + "\n", (Charset)null, flags);
        }
    }

    public ToolLoader getToolRegistry() {
        // Lazy like getActionManager. The same tool registry feeds both tool lists in
        // rebuildToolItems.
        if (this.toolLoader != null) {
            return this.toolLoader;
        } else {
            StringArrayDispatcher dispatcher = new StringArrayDispatcher(this);
            Settings settings = Settings.getUserInstance();
            this.toolLoader = new ToolLoader(dispatcher, true);
            return this.toolLoader;
        }
    }

    // Rebuilds the tool menus and swaps the hidden tool buttons on both tool bars
    private void rebuildToolItems() {
        // The old list is kept so its tool bar buttons can be taken off consoleBar once the new
        // menus are in place. It is null on the first call, so nothing is removed then.
        List previousMenus = this.contextListeners;
        this.contextListeners = new ArrayList();
        Iterator iterator = this.getToolRegistry().getTools().iterator();

        while(iterator.hasNext()) {
            Tool tool = (Tool)iterator.next();
            ToolMenu toolMenu = new ToolMenu(tool, this.listenerAdapter);
            this.contextListeners.add(toolMenu);
        }

        int count = this.debugMenu.getMenuComponentCount();

        // Always removes at menuOffset because each removal shifts later items down, so the first
        // menuOffset items stay and everything after them goes. With count at or below menuOffset
        // nothing is removed.
        for(int i = this.menuOffset; i < count; ++i) {
            this.debugMenu.remove(this.menuOffset);
        }

        for(iterator = this.contextListeners.iterator(); iterator.hasNext(); ) {
            this.debugMenu.add(((ToolMenu)iterator.next()).getMenu());
        }

        // The old buttons must come off before the new ones go on, or each rebuild would leave a
        // second set of buttons on the bar.
        if (previousMenus != null) {
            for(iterator = previousMenus.iterator(); iterator.hasNext(); ) {
                ToolMenu toolMenu = (ToolMenu)iterator.next();
                Iterator buttons = toolMenu.getToolbarButtons().iterator();

                while(buttons.hasNext()) {
                    FlatToolButton button = (FlatToolButton)buttons.next();
                    this.consoleBar.remove(button);
                }
            }
        }

        iterator = this.contextListeners.iterator();

        while(iterator.hasNext()) {
            ToolMenu toolMenu = (ToolMenu)iterator.next();
            Iterator buttons = toolMenu.getToolbarButtons().iterator();

            while(buttons.hasNext()) {
                FlatToolButton button = (FlatToolButton)buttons.next();
                this.consoleBar.add(button);
                // Buttons are added hidden; showing them is left to other code.
                button.setVisible(false);
            }
        }

        // A second, separate set of ToolMenu objects is built from the same tools for the project
        // buttons on secondaryToolBar. It follows the same remove-old, add-new-hidden order.
        previousMenus = this.conditionListeners;
        this.conditionListeners = new ArrayList();
        iterator = this.getToolRegistry().getTools().iterator();

        while(iterator.hasNext()) {
            Tool tool = (Tool)iterator.next();
            ToolMenu toolMenu = new ToolMenu(tool, this.listenerAdapter);
            this.conditionListeners.add(toolMenu);
        }

        if (previousMenus != null) {
            for(iterator = previousMenus.iterator(); iterator.hasNext(); ) {
                ToolMenu toolMenu = (ToolMenu)iterator.next();
                Iterator buttons = toolMenu.getProjectButtons().iterator();

                while(buttons.hasNext()) {
                    FlatToolButton button = (FlatToolButton)buttons.next();
                    this.secondaryToolBar.remove(button);
                }
            }
        }

        iterator = this.conditionListeners.iterator();

        while(iterator.hasNext()) {
            ToolMenu toolMenu = (ToolMenu)iterator.next();
            Iterator buttons = toolMenu.getProjectButtons().iterator();

            while(buttons.hasNext()) {
                FlatToolButton button = (FlatToolButton)buttons.next();
                this.secondaryToolBar.add(button);
                button.setVisible(false);
            }
        }

    }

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
        	
        	menu.updateVisibility(context);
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
        if ((project != null) && (project.hasClassesOption())) {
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
        GraphLayoutPanel.refreshToolsAll();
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
        node.updateToolIcons();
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
            project.removeTool(tool);
            refreshNode(project);
        }
    }

    /**
     * The content pane is hidden during the look-and-feel refresh. It is then read again instead
     * of reusing the first reference, so the pane shown is whatever the frame holds after the
     * update. The component that had the focus (hiding takes it away) gets it back.
     */
    private void repaintContents() {
        Component focused = getMostRecentFocusOwner();
        Container contentPane = getContentPane();
        contentPane.setVisible(false);
        SwingWindowUtils.patchUiDefaults();
        ColorUtils.setScale(0.0);
        DocumentProvider.markInitialized();
        LookAndFeelUpdater.updateAll();
        contentPane = getContentPane();
        contentPane.setVisible(true);
        if (focused != null) focused.requestFocusInWindow();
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

    boolean process(File parentDir, Component comp) {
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
        project.startBuild(this, defaultLauncher, acceptor);
    }

    /**
     * First step of decoding the string table.
     */
    private static char[] encodeChars(String value) {
        // Only a one-character value gets the extra XOR; longer values come back unchanged.
        char[] result = value.toCharArray();
        if (result.length == 1) {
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

    /** Set once exitApplication starts, so isShuttingDown reports a closing frame. */
    private boolean shuttingDown;

    /**
     * Installs the look and feel with the given class name and brings every open window up to
     * date. Returns the class name once it is applied, or null when it could not be installed;
     * label names the look and feel in the warning.
     */
    private String setLookAndFeel(String className, String label) {
        try {
            UIManager.setLookAndFeel(className);
        } catch (Exception e) {
            MessageDialog.showWarning(this, label + "\n" + e);
            return null;
        }
        lookAndFeelName = className;
        UiFontScaler.applyFontScale(zoomScale);
        applyZoomLevel(true, false);
        return className;
    }

    /**
     * Moves the split panes between this frame and the separate auxiliary frame. With value true
     * they sit in this frame; with false they go to auxFrame, which is shown at once when show is
     * set and otherwise when this frame is shown.
     */
    private void setDetached(boolean value, boolean show) {
        firstMenu.setSelected(value);
        if (value == detached) {
            return;
        }
        detached = value;
        JSplitPane outer = pending ? topSplit : mainSplit;
        if (value) {
            auxFrame.getContentPane().remove(outer);
            auxFrame.setVisible(false);
            centerPanel.add(outer);
        } else {
            centerPanel.remove(outer);
            if (auxFrame == null) {
                auxFrame = new JFrame(getTitle());
                auxFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                auxFrame.setSize(getWidth(), getHeight() / 2);
            }
            auxFrame.getContentPane().add(outer);
            if (show) {
                auxFrame.setVisible(true);
            }
        }
        centerPanel.revalidate();
        centerPanel.repaint();
    }

    /** Shows the chooser that opens files in the editor, built on first use. */
    private void showOpenChooser() {
        if (openChooser == null) {
            openChooser = new FileChooser(ChooserMode.OPEN, this, null, null, null, EnumSet.of(ChooserOption.CHARSET_CHOICE),
                    EnumSet.noneOf(ChooserFlag.class));
            openChooser.setupPanel();
            openChooser.setCurrentDirectory(SelectedFileHolder.getFile());
            openChooser.addActionListener(new FileChooserApproveListener2(this));
        }
        openChooser.setShown(true);
    }

    /** Shows the chooser whose approved file is opened through openFile, built on first use. */
    private void showSaveChooser() {
        if (saveChooser2 == null) {
            saveChooser2 = new OptionalFileChooser(ChooserMode.OPEN, this);
            saveChooser2.setCurrentDirectory(SelectedFileHolder.getFile());
            saveChooser2.addActionListener(new ApproveFileListener(this));
        }
        saveChooser2.setDialogVisible(true);
    }
}
