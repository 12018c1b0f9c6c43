package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class MainFrame extends javax.swing.JFrame implements ProjectListener2 {
    static MainFrame instance;
    private static javax.swing.UIManager.LookAndFeelInfo lookAndFeelInfo;
    private static String[] lookAndFeelNames;
    private static String defaultLookAndFeel;
    private static String currentLookAndFeel;
    static String[] cachedStrings;
    private static javax.swing.filechooser.FileFilter fileFilter;
    public static final int FLAG_SHOW = 1;
    public static final int DEFAULT_SPLIT = 2;
    public static final int DEFAULT_TAB = 2;
    private String currentFragment;
    private ActionListener menuListener = new ActionForwarder5(this);
    RecentFilesList chooser;
    private MaskedMenuItem2 menuModel;
    private ConsolePanel fileEditor;
    private ConsolePanel logTab;
    ControlPanel console;
    ToolbarPanel statusPanel;
    private AutoMnemonicMenu fileMenu;
    private AutoMnemonicMenu helpMenu;
    javax.swing.JTabbedPane leftTabs;
    javax.swing.JTabbedPane bottomTabs;
    javax.swing.JLabel statusLabel;
    private IconButton2 escapeButton;
    private ToggleButton normalTabButton;
    private ToggleButton shortMessagesButton;
    private ToggleButton maximizeButton;
    private GBLPanel buttonPanel;
    private javax.swing.JPanel contentPanel;
    javax.swing.JSplitPane topSplit;
    javax.swing.JSplitPane mainSplit;
    private javax.swing.JDesktopPane desktopPane;
    ExpandablePanel desktopView;
    private javax.swing.JComponent contentPane;
    private ConsoleReader sessionHandle;
    private String lastPath;
    private List enabledComponents = new ArrayList<>();
    private List pendingActions2;
    List itemList;
    private boolean busy;
    private transient TextSink updateListener = new FileEventHandler(this);
    private Settings dropHandler;
    private FileDropHandler fileDropTarget;
    public boolean portableMode;
    private javax.swing.JFrame activeFrame;
    private javax.swing.JPanel centerPanel;
    private javax.swing.JComponent contentPane2;
    private javax.swing.Box toolBox;
    private String environmentKey;
    String themeName;
    private boolean initialized;
    boolean visibleOnLoad;
    FileChooserPanel2 commandBus;
    private boolean documentLoaded;
    private File currentFile2;
    private IconToolBar consoleBar;
    javax.swing.JToolBar activeToolBar;
    private transient FileDropListener fileDropListener = new FileDropHandler2(this);
    private FileEventListener layoutListener = new FileTreeListener(this);
    private static String[] strings;

    public MainFrame(AppStarter appStarter, boolean startViewer, boolean launchDisabled, javax.swing.JFrame splashFrame) {
        // Launching is turned off before anything else is built, so nothing created later in this
        // constructor can still launch.
        if (launchDisabled) {
            MyProcessLauncher.disableLaunch();
        }

        MessageDialog.setDefaultOwner(this);
        loadHelpIndexes();
        // activeFrame points at the splash frame while startup runs and is cleared once the splash
        // has been disposed.
        activeFrame = splashFrame;
        FileOperationHandler opHandler = new FileOperationHandler(this);
        chooser = new RecentFilesList(opHandler, AppDirectories2.getDataDir());
        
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
        if (Platform.needsDesktopHints()) {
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
        leftTabs = createLeftTabs();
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
        console.getEvents().addListener(new ProjectEventHandler(this));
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
        statusPanel.addListener(new ToolbarListener(this));
        statusPanel.getEvents().addListener(new ProjectListener3(this));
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
        boolean maximized = BasePanel.isSelectedByDefault();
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
        centerPanel3.add(buttonPanel5, constraint);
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
            appStarter.frameCreated(this);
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
        String firstProperty = System.getProperty(strings[122]);
        String secondProperty = System.getProperty(strings[115]);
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

        showHelp(secondProperty, splashFrame);
        themeName = Settings.getUserInstance().getString(91);

        SettingsRefresher refresher = new SettingsRefresher(this);
        Settings.getUserInstance().addListener(refresher);
        setInfoShown(busy);
        File startupFile = Project.showFileChooser(splashFrame);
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
        setMenus(chooser.getEntries());
        refreshFrameState();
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
}
