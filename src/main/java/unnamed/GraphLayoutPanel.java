/*
 * Shows a project's classes as a graph. Class files, whether loose, in folders or in archives, are
 * parsed using the JVM class file format into FlowNodeData per class name (attributeMap) and
 * ParsedEntry relations. update drives the work: refreshNodes reads every source in two passes and
 * sets build states, bits pass from supertypes to subtypes, buildGraph creates or reuses nodes and
 * styled edges, and a layout algorithm places them. viewFlags bits choose which relations create
 * nodes and which nodes and edge styles show; flags bits set display options. Selections fill the
 * member list, and file and line requests go to the ModelUpdater handlers.
 */
package unnamed;

import app.layout.Layout;
import app.layout.LayoutDoubleClickObserver;
import app.layout.LayoutSelectionObserver;
import app.layout.ScaleControlPanel;
import app.layout.ScrolledLayoutCanvas;
import app.layout.ViewportScroller;
import flgl.graph.Edge;
import flgl.graph.EdgeGlobalProperties;
import flgl.graph.GMLGraphFactory;
import flgl.graph.GMLobject;
import flgl.graph.Graph;
import flgl.graph.Node;
import flgl.graph.NodeGlobalProperties;
import flgl.graph.ParseError;
import flgl.gui_util.GBLPanel;
import flgl.spring.Spring;
import flgl.util.DPoint;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipFile;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionListener;
import solsavo.Tool;
import solsavo.viewer.flgl.TreeAlgorithm;

/**
 * Graph layout panel that implements the action, drop-target, double-click, selection, popup and
 * component-action listener interfaces, so it can be registered as the handler for all of these
 * event sources.
 * <p>
 * Panel showing a class graph layout. The bits of viewFlags select which classes become nodes and
 * which nodes and edge styles are shown. The panel also accepts file lists dropped onto it.
 */
public class GraphLayoutPanel extends BasePanel implements ActionListener, DropTargetListener, LayoutDoubleClickObserver, LayoutSelectionObserver, Layout.PopupObserver, ComponentActionListener {
    private static final int flagBit01 = 0x01;
    private static final int flagBit02 = 0x02;
    private static final int DEFAULT_GAP = 0x04;
    private static final int flagBit08 = 0x08;
    private static final int flagBit10 = 0x10;
    private static final int flagBit20 = 0x20;
    private static final int flagBit40 = 0x40;
    private static final int flagBit80 = 0x80;
    /**
     * Combines the seven single-bit constants above, 0x80 down to 0x01 without 0x04, into 0xFB.
     */
    private static final int BYTE_MASK = flagBit80 | flagBit40 | flagBit20 | flagBit10 | flagBit08 | flagBit02 | flagBit01;
    private static final int FLAG_WINDOW_SHORT = 0x10000;
    private static final int FLAG_BIT_17 = 0x20000;
    private static final int FLAG_LAYOUT_WIDE = 0x40000;
    private static final int FLAG_LAYOUT_TALL = 0x80000;
    /**
     * 0x10000 through 0x80000 together give 0xF0000. In viewFlags these same four bits turn the
     * four edge styles on in updateVisibility.
     */
    private static final int flagMaskHigh = FLAG_LAYOUT_TALL | FLAG_LAYOUT_WIDE | FLAG_BIT_17 | FLAG_WINDOW_SHORT;
    private static final int flagBit1000000 = 0x1000000;
    private static final int flagBit2000000 = 0x2000000;
    private static final int flagBit4000000 = 0x4000000;
    private static final int FLAG_BIT_27 = 0x8000000;
  /**
   * Holds 0x10000000, the same value as DEFAULT_FLAG_MASK below. In viewFlags this is bit 1 << 28,
   * which isIncluded tests.
   */
  private static final int FLAG_BIT_28 = 268435456;
    private static final int DEFAULT_FLAG_MASK = 0x10000000;
    private static final int FLAG_BIT_29 = 0x20000000;
    private static final int FLAG_TOOL_COMPACT = 0x80;
    private static final int flagBit40000000 = 0x40000000;
    private static final int FLAG_BIT_31 = 0x80000000;
    private static final int flagBit100000 = 0x100000;
    private static final int modeNone = 0x1;
    private static final int modeSingle = 0x2;
    private static final int modeQuad = 0x4;
    private static final int modeOctal = 0x8;
    private static final int modeHex10 = 0x10;
    private static final int modeHex20 = 0x20;
    private static final int modeHex40 = 0x40;
    private static final int modeHex80 = 0x80;
    private static final int stateIdle = 0;
    private static final int stateActive = 1;
    private static final int stateDone = 2;
    private static final int dragOne = 0x1;
    private static final int dragTwo = 0x2;
    private static final int dragFour = 0x4;
    private static final int dragEight = 0x8;
    private static final int dragSixteen = 0x10;
    private static final int dragThirtyTwo = 0x20;
    private static final int dragSixtyFour = 0x40;
    private static final int dragOneTwentyEight = 0x80;
    private static final int dragTwoFiftySix = 0x100;
    private static final int dragFiveTwelve = 0x200;
    private static final int zoomNone = 0;
    private static final int zoomIn = 1;
    private static final int zoomOut = 2;
    private static final int snapOne = 1;
    private static final int snapTwo = 2;
    private static final int snapFour = 4;
    /**
     * Registry obtained once in the static block; buildState uses it to shorten the project path
     * it writes.
     */
    private static PathAliasRegistry catalog;
    static int instanceCount;
    private static final int noneIndex = -1;
    private static final int invalidIndexA = -2;
    private static final int invalidIndexB = -3;
    private static final int hitOne = 1;
    private static final int keyOne = 1;
    private static final int keyTwo = 2;
    private static final int keyFour = 4;
    private static final int keyEight = 8;
    private static final int keySixteen = 16;
    private static final int keyThirtyTwo = 32;
    private static final int keySixtyFour = 64;
    private static final int keyOneTwentyEight = 128;
    private static final int keyOneTwentyEightAlt = 128;
    private static final int keyTwoFiftySix = 256;
    private static final int keyFiveTwelve = 512;
    private static final int keyOneK = 1024;
    private static final int keyTwoK = 2048;
    private static final int keyFourK = 4096;
    private static final int FLAG_EXPORT_TYPES = 8192;
    private static final int keySixteenK = 16384;
    private static final long longFlagA = 0x40000L;
    private static final long longFlagB = 0x80000L;
    private static final long longFlagC = 0x100000L;
    private static final long longFlagD = 0x200000L;
    private static final long longFlagE = 0x10000L;
    private static final long longFlagF = 0x20000L;
    private static final int typeZero = 0;
    private static final int typeOne = 1;
    private static final int typeTwo = 2;
    /**
     * Twelve entries, filled in the static block the same way as strings.
     */
    static String[] labels;
    static int[] codes;
    /**
     * Tiled 8 by 8 patterns made by texture() in the static block. The integer arrays passed there
     * give the line ends of each tile.
     */
    static TexturePaint crossPaint;
    static TexturePaint hatchPaintB;
    static TexturePaint gridPaint;
    static TexturePaint hatchPaintD;
    private static final int pieceZero = 0;
    private static final int pieceOne = 1;
    private static final int pieceTwo = 2;
    private static final int pieceThree = 3;
    private static final int pieceFour = 4;
    private static final int pieceFive = 5;
    /**
     * Six named fill colours. computeVisibility sets bit j of visibleMask when a visible node's
     * background equals entry j, and showCompareDialog lists only nodes filled with entry 0.
     */
    static NamedColor[] itemRenderers;
    private static final int slotZero = 0;
    private static final int slotOne = 1;
    private static final int slotTwo = 2;
    private static final int slotThree = 3;
    /**
     * Four legend entries indexed by edge style. computeVisibility sets bit 8 + style for each
     * style seen on a visible edge and ignores styles outside this array.
     */
    static LegendEntry[] edgeStyles;
    private static final int edgeSixteen = 16;
    private static final int edgeThirtyTwo = 32;
    private static final int edgeSixtyFour = 64;
    private static final int edgeOneTwentyEight = 128;
	// edge style indices
	private static final int EDGE_JAVA_CALL = 0;
	/**
	 * The style indices select a viewFlags bit in updateVisibility: 0 uses 0x10000, 1 uses
	 * 0x40000, 2 uses 0x20000 and 3 uses 0x80000. buildGraph gives kind 0 and kind 1 relations
	 * styles 0 and 1, and kind 2 relations style 2 or 3.
	 */
	private static final int EDGE_OTHER_CALL = 1;
	private static final int EDGE_MAIN_CALL = 2;
	private static final int EDGE_STATIC_USE = 3;
    /**
     * Geometry objects made once in the static block and shared by every panel, since they are
     * static.
     */
    static Rectangle2D.Double clipBounds;
    static Line2D.Double scratchLine;
    private static final int hitOneB = 1;
    private static final int hitTwo = 2;
    private static final int hitOneAlt = 1;
    /**
     * Empty border with 1 pixel above and below and 2 pixels at the sides, built in the static
     * block.
     */
    static Border defaultBorder;
    /**
     * Popup for member rows that have children. It is built on the first such right-click in
     * onRightClick and then shared by all panels, because it is static.
     */
    static TargetPopupMenu actionRegistry;
    private static final int hitOneB2 = 1;
    /**
     * Card panel that holds the detail panels of docked diagrams inside the main window's tabs.
     * getViewModel creates it on first use, and every instance shares it.
     */
    static ComboCardPanel viewModel;
    /**
     * Each export constant is a distinct single bit, so choices can be combined with |.
     */
    public static final int exportNone = 0x1;
    public static final int exportPng = 0x2;
    public static final int exportSvg = 0x4;
    public static final int exportPdf = 0x8;
    public static final int exportPrint = 0x10;
    /**
     * Header returned by getSideComponent. initHeader builds it once and all panels share it, so
     * updateHeaders copies the active panel's count texts into it.
     */
    private static JPanel contentPanel2;
    private static JLabel headerLabel;
    private static JLabel footerLabel;
    /**
     * Default order of the expanded member rows in refreshDetails; edgeComparator takes its place
     * when viewFlags bit 0x80000000 is set.
     */
    static Comparator defaultComparator;
    private static Comparator edgeComparator;
   /**
    * Comparator for sorting the node list.
    */
   private static Comparator nodeComparator;
    /**
     * The project this panel shows. The constructor sets it, and releaseView clears it.
     */
    Project document;
  /**
   * The default 118423807 is 0x070F00FF. It sets all eight node filter bits 0x01 to 0x80, the four
   * edge-style bits 0x10000 to 0x80000, and the relation bits 0x1000000, 0x2000000 and 0x4000000.
   * It leaves 0x8000000, 0x10000000, 0x20000000, 0x40000000, 0x80000000 and 0x100000 clear.
   */
  private int viewFlags = 118423807;
  /**
   * Toggled by the strings[37] command and written by toGmlString. When true, refreshNodes does
   * not reread sources whose sourceRoot ends in strings[97] in its second pass, and it drops
   * unclosed nodes that have hasInput set.
   */
  private boolean dirty = true;
  /** The archive read reports written in this update: the second pass reads the archives again. */
  private final Set reported = new HashSet();
  /**
   * 139 = 128 + 8 + 2 + 1. The auxiliary node is shown (bit 1), toggles 2 and 8 are on, and node
   * text is antialiased (bit 128, applied by applyFlags).
   */
  int flags = 139;
  /**
   * Chooses the automatic layout in applyLayoutMode: 0 gives the downward tree, 1 the rightward
   * tree, and any other value the spring layout. toGmlString writes it.
   */
  int gridSize = 0;
    /**
     * Base for the relative class and source files. setProjectFile replaces it and refreshes the
     * files of every node against it.
     */
    File classRoot;
  /**
   * getTitle returns secondaryKey and getKey returns defaultPath; setTitles replaces both.
   */
  private String secondaryKey = strings[335];
  private String defaultPath = strings[255];
  /**
   * Holds the graph, its views, the selection and the algorithms. releaseView sets it to null, and
   * after that no method that touches the graph may run.
   */
  Layout layout = new Layout();
    private JLabel coordLabel;
    private JLabel colorLabel;
    private ScrolledLayoutCanvas canvas;
    private ScaleControlPanel scalePanel;
    private MaskedMenuItem helpItem;
    private MaskedMenuItem2 alignAction;
    private MaskedMenuItem2 snapItem;
    private MaskedMenuItem2 autoSaveItem;
    private MaskedMenuItem2 edgeItem;
    private MaskedMenuItem2 toolbarItem;
    private MaskedMenuItem2 hintItem;
    private MaskedMenuItem2 antialiasItem;
    private MaskedMenuItem2 exportAction;
    private MaskedMenuItem2 debugItem;
    private JToolBar toolBar;
    private JTextField searchField;
    private AutoMnemonicMenu helpMenu;
    private int helpMenuCount;
    private MaskedMenuItem2[] alignActions;
    private MaskedMenuItem2[] distributeActions;
    private MaskedMenuItem2[] bottomToggles;
    private MaskedMenuItem2[] primaryToggles;
    private MaskedMenuItem2[] layoutActions;
    private JCheckBox[] optionBoxes;
    private JCheckBox extraBox;
    private JSplitPane canvasSplit;
    JSplitPane bottomSplit;
    private JPanel contentPanel;
    /**
     * nodeList shows the member rows of the selected node or edge, filled by refreshDetails.
     * nodeList2 lists the classes, filled by buildGraph.
     */
    JList nodeList;
    JList nodeList2;
    JLabel detailLabel;
    private JTabbedPane tabs;
    private JPanel detailPanel;
    private JScrollPane edgeScroll;
    private IconToolBar controller;
    private JPanel statusPanel;
    private ToggleButton alwaysOnTopBox;
    private ToggleButton alwaysOnTopRadio;
    private MaskedMenuItem2 alwaysOnTopCheck;
    /**
     * Auxiliary node added to the layout in the constructor. It is temporarily hidden while bit 1
     * of flags is clear. update places it above the nodes, and toGmlString writes its position
     * only when it is visible.
     */
    Node selectedNode;
  private ActionListener menuListener = new CommandListener5(this);
  private ArrayCallback changeListener = new ForwardingListener5(this);
  private ProjectListener2 clipboard = new UiUpdater2(this);
    FlatToolButton cursorTool;
    FlatToolButton exportTarget;
    private FlatToolButton printTarget;
    private FlatToolButton editTool;
    FlatToolButton connectTool;
    private FlatToolButton debugTarget;
    private FlatToolButton canvasTarget;
    private DropTarget dropTarget;
    private ListSelectionListener selectionListener;
    private ActionListener actionHandler;
    private ActionListener doubleClickHandler;
    private MaskedMenuItem copyItem;
    private MaskedMenuItem menuItemB;
    private MaskedMenuItem cutItem;
    private MaskedMenuItem hideAction;
    private MaskedMenuItem exitItem;
  /**
   * Node text antialiasing follows bit 128 of flags; see applyFlags and the strings[8] command.
   */
  NodeGlobalProperties nodeProperties = new NodeGlobalProperties();

  {
    nodeProperties.disallowActions(25);
  }
  EdgeGlobalProperties edgeDefaults = new EdgeGlobalProperties();

  {
    edgeDefaults.disallowActions(13);
  }
  /**
   * One-shot flag: the first activation sets the bottom split divider to a quarter and clears it.
   */
  private boolean autoLayoutEnabled = true;
  /**
   * Window size written by toGmlString. It is -1 until captureWindowSize runs, which the
   * constructor does once the window has its size.
   */
  private int frameWidth = -1;
  private int frameHeight = -1;
    /**
     * Set only while drop runs. While it is not null, buildGraph places new nodes around this
     * point instead of the view's center.
     */
    private DPoint anchorPoint;
  /**
   * Fixed rows of the member list. hoverState heads it, dragState comes before the first method
   * row, and outgoingItem comes before the first method that is not a class entry. blankAction is
   * a spacer, and closeAction is the only row shown for an outside class.
   */
  private NodeReference hoverState = new NodeReference(new ConfigEntry(this, strings[294], false, false, true));
  private NodeReference dragState = new NodeReference(new ConfigEntry(this, strings[281], true, true, true));
  private NodeReference outgoingItem = new NodeReference(new ConfigEntry(this, strings[311], true, false, true));
  private NodeReference blankAction = new NodeReference(new ConfigEntry(this, " ", true, false, true));
  private NodeReference closeAction = new NodeReference(new ConfigEntry(this, strings[330], false, false, true));
  /**
   * One-element out-parameters for readMemberAttribute. They are reused for every member, so two
   * class reads must not interleave on one panel.
   */
  private boolean[] flagState = new boolean[1];
  private int[] counters = new int[1];
    /**
     * Bits 0 to 5 mark the fill colours, and bits 8 to 11 the edge styles, seen on visible
     * elements. computeVisibility recomputes it.
     */
    int visibleMask;
  @SuppressWarnings("unchecked")
  Map attributeMap = new HashMap();
    /**
     * The node or edge whose rows nodeList shows. refreshDetails compares the layout's selection
     * with it, so an unchanged selection does not rebuild the list.
     */
    private Object lastSelection;
  /**
   * Creates nodes and edges when loadState reads a graph, and writes them back in toGmlString.
   */
  private GMLGraphFactory graphFactory = new GraphElementFactory(this);
    /**
     * ModelUpdater handlers added by setActionHandler. The list is null until the first one is
     * added, so every loop over it checks for null.
     */
    List listeners;
    private JDialog dialog;
  private String[] menuLabels = new String[] {strings[68], strings[20], strings[72], strings[71], strings[32], strings[49]};
    JComboBox layoutChooser;
  /**
   * Popups for edges, the background and nodes. Each is built on first use and then reused with a
   * new target.
   */
  EdgeActionHandler edgeMenu;
  TargetPopupMenu backgroundMenu;
  GraphFileDialogRequest keyBindings;
  private MaskedMenuItem cutAction;
  private MaskedMenuItem copyAction;
  private MaskedMenuItem pasteAction;
  private MaskedMenuItem duplicateAction;
  private MaskedMenuItem fifthItem;
    /**
     * True only while setBottomVisible(false) runs super.createWindow. While it is set, unregister
     * leaves the class list where it is.
     */
    private boolean autoLayout;
    private AutoMnemonicMenu layoutMenu;
    /**
     * One ToolMenu per registered tool, rebuilt by loadTools. The constructor iterates it to fill
     * the layout menu, so loadTools must run first.
     */
    private List listeners2;
  private ActionContextProvider lastSelection2 = new ContextProvider(this);
    /**
     * Number of layoutMenu items that come before the tool menus; rebuildMenu removes every item
     * from this index on.
     */
    private int menuBaseCount;
    /**
     * Text table filled in the static block before any instance exists. Instance fields and the
     * constructor read it by index for labels, command names and the file-name suffixes passed to
     * endsWith.
     */
    private static String[] strings;

  /** Builds the panel's menus, toolbar, lists and canvas.
    *
    */

  public GraphLayoutPanel(File classRoot, Project project, int options, String path, int toolBarState)
  {
    // The superclass receives the options, a toolbar icon, a title and the value 1 before any
    // member of this class is built.
    super(options, DialogButtons.createToolbarIcon(strings[286]), strings[280], 1);
    // Fills listeners2, which the layout menu loop below iterates. Calling it later would make
    // that loop fail on a null list.
    loadTools();
    // The saved toolbar state becomes the page source count, which toGmlString and buildState
    // write back.
    getPageSource().setCount(toolBarState);
    this.document = project;
    setProject(this.document);
    this.classRoot = classRoot;

    List menus = new ArrayList();  // Results stored here.

    // This panel is passed as the listener of the file menu's items, so their commands reach
    // actionPerformed.
    AutoMnemonicMenu fileMenu = new AutoMnemonicMenu(65535, strings[273], 'F', null, false, new Object[] {new HiddenMenu(strings[278]), new MaskedMenuItem(1, strings[154]), new MaskedMenuItem(1, strings[271]),
                                                                      new MaskedMenuItem(65535, strings[48], 'l', null, 81, SwingWindowUtils.menuShortcutKeyMask, null), new MaskedMenuItem(1, strings[328]), new MaskedSeparator(1),
                                                                      new MaskedMenuItem(1, strings[297]), new MaskedSeparator(1),
                                                                      new AutoMnemonicMenu(65535, strings[325], '\0', null, false, strings[306], this), strings[54], strings[76], new MaskedSeparator(1),
                                                                      new HiddenMenu(strings[302]), new HiddenMenu(strings[292]), null, menuItems[0], strings[283], new MaskedMenuItem(strings[90])}, this);
    JMenuItem frameItem = menuItems[0];
    // The file menu was built with this panel as listener for its items, including the shared
    // menuItems[0]. The removal has to come after that construction, so this panel stops
    // handling that one item.
    frameItem.removeActionListener(this);

    menus.add(fileMenu);
    menus.add(new AutoMnemonicMenu(65535, strings[296], 'E', null, false, new Object[] {new MaskedMenuItem(1, strings[276]), new MaskedSeparator(1),
                                                               new AutoMnemonicMenu(65535, strings[119], 'L', null, false, strings[118], this), strings[44],
                                                               new AutoMnemonicMenu(65535, strings[307], '\0', null, false, new Object[] {new MaskedMenuItem(65535, strings[9], '\0', null, 127, 0, null), strings[78]}, this),
                                                               new AutoMnemonicMenu(65535, strings[322], '\0', null, false, strings[332], this),
                                                               new AutoMnemonicMenu(65535, strings[254], '\0', null, false, strings[310], this)}, this));
    // Check items for the node filter bits. Indices 0 to 7 match viewFlags bits 0x10, 0x20, 0x4,
    // 0x8, 0x1, 0x2, 0x40 and 0x80 in setViewFlags and in actionPerformed's handling of
    // strings[19], [21], [75], [38], [81], [5], [6] and [64].
    alignActions = new MaskedMenuItem2[] {new MaskedMenuItem2(strings[19], false), new MaskedMenuItem2(strings[21], false), new MaskedMenuItem2(strings[75], false), new MaskedMenuItem2(strings[38], false),
                                            new MaskedMenuItem2(strings[81], false), new MaskedMenuItem2(strings[5], false), new MaskedMenuItem2(strings[6], false), new MaskedMenuItem2(strings[64], false)};
    // Check items for the edge-style bits. strings[56] is 0x10000, strings[88] is 0x40000,
    // strings[66] is 0x20000 and strings[59] is 0x80000, in the same order setViewFlags reads
    // them.
    distributeActions = new MaskedMenuItem2[] {new MaskedMenuItem2(strings[56], false), new MaskedMenuItem2(strings[88], false), new MaskedMenuItem2(strings[66], false), new MaskedMenuItem2(strings[59], false)};
    // Member-list options shown from viewFlags bits 0x80, 0x40000000, 0x80000000 and 0x100000;
    // each change rebuilds the detail rows through refreshDetails(3).
    bottomToggles = new MaskedMenuItem2[] {new MaskedMenuItem2(strings[92], false), new MaskedMenuItem2(strings[45], false), new MaskedMenuItem2(strings[15], false), new MaskedMenuItem2(strings[329], false)};
    // primaryToggles show bits 1, 2, 4 and 8 of flags, and layoutActions show bits 16, 32, 64 and
    // 128, as applyFlags sets them.
    primaryToggles = new MaskedMenuItem2[] {new MaskedMenuItem2(strings[70], false), new MaskedMenuItem2(strings[23], false), new MaskedMenuItem2(strings[3], false), new MaskedMenuItem2(strings[36], false)};
    layoutActions = new MaskedMenuItem2[] {new MaskedMenuItem2(strings[60], false), new MaskedMenuItem2(strings[39], false), new MaskedMenuItem2(strings[69], false), new MaskedMenuItem2(strings[8], true)};
    // Mirrors the own frame's always-on-top state. Without a frame it is created unchecked and
    // hidden.
    alwaysOnTopCheck = new MaskedMenuItem2(strings[257], 'w', frame == null ? false : frame.isAlwaysOnTop());
    SwingWindowUtils.setEnabledAndVisible(alwaysOnTopCheck, frame != null);

    menus.add(new AutoMnemonicMenu(65535, strings[284], 'V', null, false, new Object[] {new AutoMnemonicMenu(65535, strings[321], '\0', null, false, alignActions, this), new AutoMnemonicMenu(65535, strings[324], '\0', null, false, distributeActions, this),
                                                               new AutoMnemonicMenu(65535, strings[291], '\0', null, false, strings[282], this),
                                                               new AutoMnemonicMenu(65535, strings[231], '\0', null, false, bottomToggles, this), new AutoMnemonicMenu(65535, strings[327], '\0', null, false, primaryToggles, this),
                                                               new AutoMnemonicMenu(65535, strings[313], '\0', null, false, layoutActions, this), new MaskedSeparator(1),
                                                               new HiddenMenu(strings[260]), new HiddenMenu(strings[303]), new HiddenMenu(strings[334]), new HiddenMenu(strings[315]), alwaysOnTopCheck}, this));

    AutoMnemonicMenu viewMenu = new AutoMnemonicMenu(65535, strings[298], 'B', null, false, new Object[] {strings[74], strings[61]}, this);
    menus.add(viewMenu);

    // helpItem, copyItem, menuItemB, hideAction and cutItem are shown or hidden by refreshState,
    // according to document.hasClassesOption().
    viewMenu.addItem(helpItem = new MaskedMenuItem(strings[12]), this);
    viewMenu.addItem(antialiasItem = new MaskedMenuItem2(strings[27], true), this);
    // The antialias and export items mirror shared DocumentFrame settings; setRulerMode and
    // setPinned keep them in step later.
    antialiasItem.setState(DocumentFrame.getViewState() == 1);
    viewMenu.addItem(exportAction = new MaskedMenuItem2(strings[35], true), this);
    exportAction.setState(DocumentFrame.isAlwaysOnTop());
    viewMenu.addSeparator();

    copyItem = new MaskedMenuItem(65535, strings[86], '\0', null, 82, SwingWindowUtils.menuShortcutKeyMask, null);
    hideAction = new MaskedMenuItem(strings[58]);
    menuItemB = new MaskedMenuItem(65535, strings[53], '\0', null, 68, SwingWindowUtils.menuShortcutKeyMask, null);
    viewMenu.addItems(new Object[] {copyItem, hideAction, menuItemB, new MaskedMenuItem(65535, strings[29], 'c', null, 82, SwingWindowUtils.menuShortcutKeyMask | 1, strings[29])}, this);
    viewMenu.addItem(toolbarItem = new MaskedMenuItem2(strings[14], false), this);

    // These five check items are only read. The launch commands and openWorkingFolder pack them as
    // bits: alignAction as 8, an unchecked snapItem as 4096, autoSaveItem as 8192, edgeItem as 32
    // and hintItem as 512. An item left out of the menu keeps the state set here.
    alignAction = new MaskedMenuItem2(strings[331], false);
    snapItem = new MaskedMenuItem2(strings[289], true);
    autoSaveItem = new MaskedMenuItem2(strings[258], false);
    edgeItem = new MaskedMenuItem2(strings[320], true);
    hintItem = new MaskedMenuItem2(strings[253], true);

    // Windows gets the hint, antialias and debug items, and other platforms get autoSaveItem only.
    // No listener is passed, so changing these items does not call this panel.
    if (Platform.isWindows())
    {
      viewMenu.addItem((Object) alignAction, (ActionListener) null);
      viewMenu.addItem((Object) snapItem, (ActionListener) null);
      viewMenu.addItem((Object) edgeItem, (ActionListener) null);
    }
    else
      viewMenu.addItem((Object) autoSaveItem, (ActionListener) null);

    viewMenu.addItem((Object) hintItem, (ActionListener) null);

    // exitItem must exist before setMenuVisible, which shows it only when the main frame's mode is
    // not NONE.
    exitItem = new MaskedMenuItem(strings[41]);
    AutoMnemonicMenu debugMenu = new AutoMnemonicMenu(65535, strings[299], 'W', null, false, new Object[] {strings[301], exitItem}, this);
    setMenuVisible(MainFrame.getInstance().getMode() != ActivePanel.NONE);

    viewMenu.addSeparator();
    viewMenu.add(debugMenu);

    // This uses the same label as edgeItem but is a separate instance, because a Swing component
    // can have only one parent and edgeItem may already be in viewMenu.
    debugItem = new MaskedMenuItem2(strings[320], true);
    if (Platform.isWindows())
    {
      debugMenu.addSeparator();
      debugMenu.add(debugItem);
    }

    // Created before the 'P' menu and the toolbar buttons, which both send their commands to it.
    actionHandler = new ToolbarActionListener2(this);

    menus.add(new HiddenMenu(strings[293]));
    menus.add(new HiddenMenu(strings[267]));
    cutItem = new MaskedMenuItem(strings[157]);
    menus.add(new AutoMnemonicMenu(6, strings[89], 'P', null, false, new Object[] {new MaskedMenuItem(strings[48], strings[295]), null, new MaskedMenuItem(strings[163]), new MaskedMenuItem(strings[333]), null,
                                                              new MaskedMenuItem(strings[309]), new MaskedMenuItem(strings[272]), new MaskedMenuItem(strings[250]), new MaskedMenuItem(strings[190]), null,
                                                              cutItem, new MaskedMenuItem(strings[266]), strings[252]}, actionHandler));
    menus.add(new HiddenMenu(strings[259]));

    AutoMnemonicMenu sortMenu = new AutoMnemonicMenu(6, strings[287], 'S', null, false, new Object[] {new AutoMnemonicMenu(65535, strings[326], '\0', null, false, new Object[] {strings[270], new MaskedMenuItem(strings[89], strings[89])}, this),
                                                               new AutoMnemonicMenu(65535, strings[323], '\0', null, false, new Object[] {strings[80], new MaskedMenuItem(strings[89], strings[62])}, this),
                                                               new AutoMnemonicMenu(65535, strings[279], '\0', null, false, new Object[] {strings[262], new MaskedMenuItem(strings[89], strings[285])}, this),
                                                               new AutoMnemonicMenu(65535, strings[308], '\0', null, false, new Object[] {strings[277], new MaskedMenuItem(strings[89], strings[319])}, this)}, this);
    // menuBaseCount is read while layoutMenu holds only its own items, before the tool menus are
    // added, so rebuildMenu removes exactly those menus.
    layoutMenu = new AutoMnemonicMenu(6, strings[318], 'T', null, false, new Object[0], this);
    menuBaseCount = layoutMenu.getMenuComponentCount();
    for (Iterator p = listeners2.iterator(); p.hasNext();)
    {
      ToolMenu menu = (ToolMenu) p.next();
      layoutMenu.add(menu.getMenu());
    }

    menus.add(sortMenu);
    menus.add(layoutMenu);
    menus.add(new HiddenMenu(strings[261]));
    menus.add(new HiddenMenu(strings[290]));

    helpMenu = new AutoMnemonicMenu(65535, strings[251], 'H', null, false, new JMenuItem[] {new MaskedMenuItem(65535, strings[314], '\0', null, 112, 0, strings[288]),
                                                                   new MaskedMenuItem(strings[256], strings[316]),
                                                                   new MaskedMenuItem(strings[300], strings[265]),
                                                                   new MaskedMenuItem(strings[264], strings[312])}, menuListener);
    menus.add(helpMenu);
    helpMenu.addItem(strings[275], this);
    // helpMenuCount counts the four fixed items and the strings[275] item. The strings[63] item
    // added next stays last, and setMenuItems inserts the preference entries between them.
    helpMenuCount = helpMenu.getMenuComponentCount();
    helpMenu.addItem(strings[63], this);

    // changeListener keeps the help entries in step with the preferences; releaseView removes it.
    setMenuItems(MainFrame.getInstance().getPreferences().getEntries());
    MainFrame.getInstance().getPreferences().addListener(changeListener);

    // Both calls sync the check items with the field defaults, so they must come after the item
    // arrays exist. applyFlags still sees selectedNode as null here, which is why the auxiliary
    // node's hidden state is set again after it is added.
    setViewFlags(viewFlags);
    applyFlags(flags);
    setMenus(menus);
    registerAccelerators(this);

    // The top of this split holds the scroller and scale controls. The bottom holds the canvas, or
    // the list-and-canvas split once setBottomVisible places it there.
    canvasSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    canvasSplit.setOneTouchExpandable(true);

    contentPanel = new JPanel(false);
    contentPanel.setLayout(new BorderLayout());

    JPanel splitHolder = new JPanel(false);
    splitHolder.setLayout(new BorderLayout());
    splitHolder.add(canvasSplit, strings[263].length() == 0 ? null : strings[263]);

    toolBar = new OrientedToolBar();
    toolBar.setFloatable(false);
    toolBar.setMargin(new Insets(0, 0, 0, 0));
    toolBar.add(new JLabel(strings[268]));
    searchField = new UndoableTextField();
    toolBar.add(searchField);
    // toolbarItem starts unchecked, so the search bar starts hidden; the strings[14] command
    // toggles it.
    toolBar.setVisible(toolbarItem.getState());
    splitHolder.add(toolBar, strings[112].length() == 0 ? null : strings[112]);

    contentPanel.add(splitHolder, strings[263].length() == 0 ? null : strings[263]);
    getContentContainer().add(contentPanel, strings[263].length() == 0 ? null : strings[263]);
    controller = DialogButtons.createDefaultPair();
    controller.setDisplayMode(getIconStyle());
    doubleClickHandler = new ActionCommandListener(this);

    GBLPanel canvasScrollPanel = new GBLPanel();
    ViewportScroller scroller = new ViewportScroller(100, 0, false);
    scroller.setBackground(Color.white);
    scroller.setBorder(new BevelBorder(BevelBorder.LOWERED));

    canvasScrollPanel.add(scroller, 1422);
    scalePanel = new ScaleControlPanel(new double[] {-2, -1.2, 1001, 1.2, 2}, new String[] {strings[304], strings[317], "1", strings[305], strings[274]});
    scalePanel.setBorder(BorderFactory.createLoweredBevelBorder());
    canvasScrollPanel.add(scalePanel, 1413);
    canvasScrollPanel.finish();

    JScrollPane canvasScroll = new JScrollPane(canvasScrollPanel);
    // The control strip scrolls only sideways. The divider below is set to the strip's preferred
    // height, so the canvas area gets the rest.
    canvasScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

    canvasSplit.setTopComponent(canvasScroll);
    canvasSplit.setDividerLocation(canvasScroll.getPreferredSize().height);

    bottomSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    bottomSplit.setOneTouchExpandable(true);

    // Single selection, so onRightClick and runSelectedAction work with one row; double-clicks go
    // to DoubleClickListener2.
    nodeList = new CustomList(new DefaultListModel());
    nodeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    nodeList.addMouseListener(new DoubleClickListener2(this));
    nodeList.setCellRenderer(new ClassListCellRenderer(this, null));

    detailPanel = new IdentifiedPanel(this);
    detailPanel.setLayout(new BorderLayout());

    detailLabel = new SliderLabelPanel(" ");
    detailLabel.setHorizontalAlignment(SwingConstants.CENTER);
    detailPanel.add(detailLabel, strings[112].length() == 0 ? null : strings[112]);

    detailPanel.add(new JScrollPane(nodeList));
    nodeList2 = new CustomList(new DefaultListModel());
    // The listener is kept in a field so releaseView can remove it.
    nodeList2.addListSelectionListener(selectionListener = new NodeSelectionListener(this));
    tabs = new WeightedTabbedPane(SwingConstants.BOTTOM, 0.33, 0.33);
    tabs.addTab(strings[231], detailPanel);

    edgeScroll = new JScrollPane(nodeList2);
    // A zero preferred size keeps the class list from widening the tabs; the split divider sets
    // the width instead.
    edgeScroll.setPreferredSize(new Dimension(0, 0));
    tabs.addTab(strings[113], edgeScroll);
    tabs.setMinimumSize(new Dimension(0, 0));

    bottomSplit.setLeftComponent(tabs);

    canvas = new ScrolledLayoutCanvas(0, 0, false);
    canvas.setBackground(Color.white);

    coordLabel = new JLabel(" ");
    colorLabel = new BlendedColorLabel(" ", Color.red, Color.blue);

    statusPanel = new JPanel(false);
    statusPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
    // Needs statusPanel, which is created just above.
    updateToolBarVisibility();

    alwaysOnTopBox = DialogButtons.createEscapeEnterButton(coordLabel);
    alwaysOnTopBox.addActionListener(this);
    // Selected when the panel has no own frame. createInternal selects it, and
    // setBottomVisible(false) clears it once a frame exists.
    alwaysOnTopBox.setSelected(frame == null);
    if (!isEnabled()) SwingWindowUtils.setEnabledAndVisible(alwaysOnTopBox, false);
    statusPanel.add(alwaysOnTopBox);
    alwaysOnTopRadio = DialogButtons.createAlwaysOnTopButton(coordLabel);
    alwaysOnTopRadio.setVisible(frame != null);
    alwaysOnTopRadio.addActionListener(this);
    statusPanel.add(alwaysOnTopRadio);
    statusPanel.add(coordLabel);
    statusPanel.add(colorLabel);
    getContentContainer().add(statusPanel, strings[269].length() == 0 ? null : strings[269]);

    canvasSplit.setBottomComponent(canvas);
    layout.addView(canvas);
    layout.setButtonActions(new int[] {120, 0, 0, 4, 0, 1920, 1920, 0, 0});
    layout.setShowAxes(null, false);
    layout.addScrollControl(scroller, canvas);

    layout.addScaleControl(scalePanel, canvas);
    layout.addDoubleClickObserver(this);
    layout.addSelectionObserver(this);
    layout.addAuxilliaryNode(selectedNode = new LegendNode(this));
    // The auxiliary node stays hidden unless bit 0 of the flags is set.
    selectedNode.setTemporarilyHidden((flags & 1) == 0);
    layout.setPopupObserver(this);
    // Drags and drops on the drawing area come to dragEnter, dragOver and drop; releaseView
    // removes this listener again.
    dropTarget = new DropTarget(canvas.getDrawingComponent(), this);

    // refreshPanels places the toolbar first. refreshState then rebuilds its buttons for the
    // project kind and refreshes the tool menus.
    refreshPanels();
    refreshState();
    pack();
    // Without saved bounds the window gets the default size and a cascaded place. Otherwise the
    // saved bounds are applied and the window is moved onto the screen.
    if (path == null)
    {
      defaultSize();
      cascade();
    }
    else
    {
      setBounds(path);
      fitOnScreen();
    }

    // Records the initial size, so toGmlString has real values even before the window is shown.
    captureWindowSize();
    // A panel with its own frame starts always on top, and both the radio and the check item are
    // set to match.
    if (frame != null) {
      frame.setAlwaysOnTop(true);
      alwaysOnTopRadio.setSelected(frame.isAlwaysOnTop());
      alwaysOnTopCheck.setSelected(frame.isAlwaysOnTop());
    }
    getContainer().validate();

    // releaseView removes this again.
    LookAndFeelUpdater.addUpdatable(clipboard);
  }


  /**
   * DataInputStream.skipBytes may skip fewer bytes than asked. After five more tries the rest is
   * read byte by byte, and readByte throws EOFException at the end of the stream. A count of zero
   * or less returns at once, because skipBytes then reports 0 and 0 >= nBytes holds.
   */
  private static void skipBytesFully ( DataInputStream inz, int nBytes ) throws IOException {
    // fully skip nBytes from input stream
    int result = inz.skipBytes(nBytes);
    if (result >= nBytes) return;
    // retry skipping up to 5 times, then read the rest byte by byte
    nBytes -= result;
    for (int ix2 = 0; ix2 < 5 && nBytes > 0; ix2++) {
      nBytes -= inz.skipBytes(nBytes);
    } //for
    // Example: asked for 10, skipBytes returns 4 and then 0 five times, so the last 6 bytes are
    // read one at a time.
    for (; nBytes > 0; nBytes--) {
      inz.readByte();
    } // for
  } // skipBytesFully(DataInputStream,int)

  /**
   * Turns the given files into ClassSource entries, one per class file to read. A source file of
   * the strings[98] kind is matched to the class files in its output folder, plain class files and
   * archives are taken as they are, and a folder gives its direct class files. Files are sorted
   * first, so the entries of one output folder follow each other and myRoot and currentFiles can
   * cache that folder's listing.
   */
  private static List collectClassFiles(Collection files,
          File classRoot, Project gluer)
  {
    ItemGroup info2 = null;
    ArrayList result = new ArrayList();
    Charset outCharset = null;
    ArrayList sortedFileList = new ArrayList(files);
    File myRoot = null;
    File[] currentFiles = null;

    Collections.sort(sortedFileList);
    for (Iterator iterator = sortedFileList.iterator(); iterator.hasNext();) {
      File next = (File) iterator.next();
      RelativeFile entry;
      // Every file becomes a RelativeFile against classRoot; one that already is a RelativeFile
      // goes through copy().
      if (!(next instanceof RelativeFile)) {
        entry = new RelativeFile(next.getAbsoluteFile(), classRoot);
      } else {
        entry = ((RelativeFile) next).copy();
      } // if
      long pkgTime = entry.lastModified();
      String name = entry.getName();
      File exceptionInfo;
      if (!SafeFiles.isRealDirectory(entry)) {
        // A strings[98] file is matched to its class files below. Other plain files are taken as
        // they are when they end in strings[96] or strings[97].
        if (name.endsWith(strings[98])) {
          info2 = DocumentFrame.readItemGroup(entry, EnumSet.noneOf(FileFlag.class));
          List labels = (info2 == null) ? null : info2.getAllItems();
          // A file whose item group yields no classes still gets one source. Its class file path
          // has strings[100] appended. When that file is missing, loadClassFile makes a node named
          // in angle brackets, which isIncluded always accepts.
          if (labels == null || labels.size() == 0) {
            exceptionInfo = new File(entry.getAbsolutePath() + strings[100]);
            if (entry.isRelative()) {
              exceptionInfo = new RelativeFile(exceptionInfo, classRoot);
            } else {
              exceptionInfo = new RelativeFile(exceptionInfo, null);
            }
            result.add(new ClassSource(exceptionInfo, null, entry, "<" + entry.getName() + ">", false));
          }  else {
            // The item group's label is a dotted package. It becomes a subfolder of the output
            // path, with dots turned into separators.
            String areas = (info2 == null) ? null : info2.getLabel();
            outCharset = DocumentFrame.getCharset(entry);
            File file = new File(DocumentFrame.getOutputPath(entry, gluer, outCharset));
            if (areas != null) {
              file = new File( file, areas.replace('.', File.separatorChar));
            }

            // The listing is read again only when the folder changes. It is sorted so that
            // Arrays.binarySearch, which uses the same File ordering, works on it.
            if (!file.equals(myRoot)) {
              myRoot = file;
              currentFiles = myRoot.listFiles();
              if (currentFiles != null) {
                Arrays.sort(currentFiles);
              }
            }
            if (currentFiles == null) continue; // this class file folder does not exist
            for (Iterator labeler = labels.iterator(); labeler.hasNext();) {
              ClassInfo labelPrefix = (ClassInfo) labeler.next();
              String comp = labelPrefix.getName();
              int idCount = comp.length();
              final File ex = new File(file, comp + strings[96]);
              int m;
              // When the class's own file is missing, it is added under the name comp, so pass 0
              // of loadClassFile can make a placeholder node for it. When it exists, the scan
              // below picks it up, because its name is the class name plus the suffix. inLibrary
              // is set for classes in the group's extra items.
              boolean dropped = (m = Arrays.binarySearch(currentFiles, ex)) >= 0;
              if (!dropped) {
                if (entry.isRelative()) {
                  exceptionInfo = new RelativeFile(ex, classRoot);
                } else {
                  exceptionInfo = new RelativeFile(ex, null);
                }
                result.add(new ClassSource(exceptionInfo, null, entry, comp, info2.getExtraItems().contains(labelPrefix)));
              } // if
              // no warnings when the matching file exists and is older than the archive
              boolean warnOlder = !(dropped && currentFiles[m].lastModified() < pkgTime);
              // The scan starts where the class name itself would sort, since names that begin
              // with it follow it in the sorted listing. A negative search result, -(insertion
              // point) - 1, is turned back into the insertion point; for example -4 becomes 3.
              int firstIx = Arrays.binarySearch(currentFiles, new File(file, comp));
              if (firstIx < 0) firstIx = -firstIx - 1;

              for (int ix1 = firstIx; ix1 < currentFiles.length; ix1++) {
                if (SafeFiles.isRealDirectory(currentFiles[ix1])) continue;
                String candidate = currentFiles[ix1].getName();
                int candLength = candidate.length();
                // The first name that no longer starts with the class name (ignoring case) ends
                // the scan. A name that does start with it is taken when it is exactly six
                // characters longer, or when the next character is '$'. For class Foo, Foo$1
                // ending in the suffix is taken, while FooBar is passed over and the scan goes on.
                if (candLength < idCount || !candidate.substring(0, idCount).equalsIgnoreCase(comp)) break;
                if (candLength < idCount + 6
                    || !candidate.endsWith(strings[96])) continue;
                if (candLength == (idCount + 6) || candidate.charAt(idCount) == '$') {
                  boolean dollared = (candidate.charAt(idCount) == '$');
                  boolean skip = false;
                  // A nested-class file older than the source file is reported on the console
                  // unless warnOlder is false. warnOlder is false when the class's own file exists
                  // and is itself older than the source.
                  if (currentFiles[ix1].lastModified() < pkgTime && dollared && warnOlder) {
                    String reason = currentFiles[ix1].getAbsolutePath();
                    MainFrame.printToConsoleFlush(strings[104] + entry.getAbsolutePath()
                    + strings[101] + strings[93] + reason + strings[102]
                    + "\"" + candidate + strings[95] + strings[94] + strings[99] + strings[103]
                     + entry.getAbsolutePath() + strings[102], null, 3);
                  } // if
                  if (!skip) {
                    if (entry.isRelative()) {
                      exceptionInfo = new RelativeFile(currentFiles[ix1], classRoot);
                    } else {
                      exceptionInfo = new RelativeFile(currentFiles[ix1], null);
                    }
                    result.add(new ClassSource(exceptionInfo, null, entry, null, false));
                  } // if
                } // if
              } // for ix1
            } // for labels
          } // else not zero labels
        } // if
        else if (name.endsWith(strings[96]) || name.endsWith(strings[97]))
          result.add(new ClassSource(entry, null, entry, null, false));
      }
      else { // directory
        // Only the folder's direct children are taken; subfolders are not entered, and a folder
        // that cannot be listed adds nothing.
        File[] children = entry.listFiles();
        if (children == null) {
          continue;
        } // if children
        for (int idx = 0; idx < children.length; idx++) {
          String comp = children[idx].getName();
          if (!SafeFiles.isRealDirectory(children[idx]) &&
              comp.endsWith(strings[96])) {
            File cObj;
            if (entry.isRelative()) {
              cObj = new RelativeFile(children[idx], classRoot);
            } else {
              cObj = new RelativeFile(children[idx], null);
            }
            result.add(new ClassSource(cObj, null, entry, null, false));
          } // if
        } // for idx
      } // if directory
    } // for entry
    return result;
  } // collectClassFiles(Collection,File,Project)

    /**
     * Parses one JVM type descriptor starting at ix, adds every class it names to refClasses with
     * slashes turned into dots, and returns the index just past the type. For a method descriptor
     * the parameters and return type are parsed, and nChars is always returned. Example:
     * "(Ljava/lang/String;[I)V" adds java.lang.String, passes "[I" as an array of a primitive,
     * reads V and returns 23.
     */
    private static int skipType ( String text, int ix, int nChars, Set refClasses )
    {
      if (ix < nChars && text.charAt(ix) == '(') {
        // Method descriptor
        ix++;
        while (ix < nChars && text.charAt(ix) != ')') {
          ix = skipType(text,ix,nChars,refClasses);
        } // while
        ix++;
        // A descriptor that ends right after ')' has no return type left to read.
        if (ix >= nChars) return ix;
        skipType(text,ix,nChars,refClasses);
        return nChars;
      } // if
      while (ix < nChars && text.charAt(ix) == '[') {
        // array, remove brackets, so we are left with the type in recursion
        ix++;
      } // while
      if (ix >= nChars) return ix;
      if (text.charAt(ix) == 'L') {
        // class reference
        int ix2 = text.indexOf(';', ix);
        // An 'L' without its closing ';' ends the parse at nChars.
        if (ix2 < 0) return nChars;
        refClasses.add(text.substring(ix+1,ix2).replace('/','.'));
        // ix now points at the ';', so the return of ix + 1 steps past it; for a primitive letter
        // the same return steps past that one character.
        ix = ix2; // use ix+1 below
      } // if
      return ix+1;
    } // skipType(String, int, int, Set)

  /**
   * Reads one attribute of a field, method or class: a name index, a four-byte length, then the
   * body. Which results are filled depends on which out-parameters are not null and on the name.
   * flagResult[0] is set for strings[197], and indexResult[0] gets a two-byte index for
   * strings[199]. accessorIndex[0] gets the member a short method's code ends on, flags collects
   * code lines, and valueResult[0] gets the text strings[198] points at.
   */
  private static void readMemberAttribute(DataInputStream inz,
                                  ValueHolder3[] pool, boolean[] flagResult,
                                  int[] accessorIndex, int[] indexResult,
                                  DataHeader flags, String[] valueResult)
                                  throws IOException, ReaderException {
    String s = ClassFileParser.getUtf8(pool, inz.readUnsignedShort());
    // This only marks the flag. The body is still consumed by whichever branch below matches, most
    // often the final skip.
    if (flagResult != null && !flagResult[0] && s.equals(strings[197])) {
      flagResult[0] = true;
    }
    int length = inz.readInt();
    if (indexResult != null && s.equals(strings[199])) {
      int index = inz.readUnsignedShort();
      indexResult[0] = index;
    } else if (accessorIndex != null && s.equals(strings[196])) {
      inz.readUnsignedShort();
      inz.readUnsignedShort();
      int codeLength = inz.readInt();
      // An accessor ends with a three-byte reference instruction followed by a one-byte return, so
      // only the last four bytes matter. Example: aload_0, getfield #12, areturn is 2A B4 00 0C
      // B0, and its last four bytes give opcode 180, index 12 and return opcode 176.
      if (codeLength >= 4) {
        // only the last four code bytes are inspected
        skipBytesFully(inz, codeLength - 4);
        // In the test below, 172 to 177 are the JVM return instructions, 178 to 181 are getstatic,
        // putstatic, getfield and putfield, and 183 is invokespecial.
        int accessOpcode = inz.readUnsignedByte();
        int index = inz.readUnsignedShort();
        int returnOpcode = inz.readUnsignedByte();
        // length - 8 - codeLength is what follows the code within the attribute; the two two-byte
        // sizes and code_length take the first 8 bytes.
        skipBytesFully(inz, length - 8 - codeLength);
        // a field access or invokespecial followed by a return instruction
        if (index > 0 && index < pool.length && returnOpcode >= 172 && returnOpcode <= 177
            && (accessOpcode >= 178 && accessOpcode <= 181 || accessOpcode == 183)
            && ClassFileParser.isMemberRef(pool, index)) {
          accessorIndex[0] = index;
        }
      } else {
        // With fewer than four code bytes there is nothing to test, so the rest of the body after
        // its first 8 bytes is skipped.
        skipBytesFully(inz, length - 8);
      }
    } else if (flags != null && s.equals(strings[196])
                && (flags.primaryIndex >= 0 || flags.secondaryIndex >= 0
                    || flags.definitionLine == -2)) {
      // Reached for reference searches only: a constant pool index to look for is known, or the
      // definition line (-2) is wanted.
      int maxStack = inz.readUnsignedShort();
      int maxLocals = inz.readUnsignedShort();
      int codeLength = inz.readInt();
      // code bytes are only kept when a reference search needs them
      byte[] code = (flags.primaryIndex < 0 && flags.secondaryIndex < 0) ? null
                    : new byte[codeLength];
      if (code == null) {
        skipBytesFully(inz, codeLength);
      } else {
        for (int ix2 = 0; ix2 < codeLength; ix2++) {
          code[ix2] = (byte) inz.readUnsignedByte();
        } // for
      }
      int exceptionLength = inz.readUnsignedShort();
      skipBytesFully(inz, exceptionLength * 8); // exception table length * entry length
      int subAttributes = inz.readUnsignedShort();
      Map<Integer,Integer> offsets = new HashMap<Integer,Integer>();
      // Sub-attributes of the code. The one named strings[200] holds pairs of start offset and
      // line number, which are kept in offsets; all others are skipped.
      for (int ix5 = 0; ix5 < subAttributes; ix5++) {
        String type = ClassFileParser.getUtf8(pool, inz.readUnsignedShort());
        int subLen = inz.readInt();
        if (type.equals(strings[200])) {
          int tableLength = inz.readUnsignedShort();
          for (int ix6 = 0; ix6 < tableLength; ix6++) {
            int startPc = inz.readUnsignedShort();
            int lineNumber = inz.readUnsignedShort();
            offsets.put(startPc, lineNumber);
          } // for ix6
        } else {
          skipBytesFully(inz, subLen);
        } // if
      } //for
      // Bit 1 of flags.flags records that line information was present; buildVersionMenu chooses
      // its message by it.
      if (offsets.size() > 0) {
        flags.flags |= 1;
        ArrayList<Integer> indices = new ArrayList<Integer>(offsets.keySet());
        Collections.sort(indices);
        // A definition line of -2 takes the line of the lowest code offset, which is the method's
        // first line.
        if (flags.definitionLine == -2) {
          flags.definitionLine = offsets.get(indices.get(0));
        } //
        // Without kept code there is no reference to look for.
        if (code == null) return;
        if (flags.primaryIndex >= 0) {
          // findReferences gives the code offsets that use the pool index, and mapLines turns them
          // into source lines in place.
          int[] lineNumbers = Disassembler.findReferences(code, codeLength, flags.primaryIndex);
          mapLines(lineNumbers, indices, offsets);
          for (int ix6 = 0; ix6 < lineNumbers.length; ix6++) {
            flags.referenceLines.add(lineNumbers[ix6]);
          } // for
        } // if indexA
        if (flags.secondaryIndex >= 0) {
          int[] lineNumbers = Disassembler.findReferences(code, codeLength, flags.secondaryIndex);
          mapLines(lineNumbers, indices, offsets);
          for (int ix6 = 0; ix6 < lineNumbers.length; ix6++) {
            flags.secondaryLines.add(lineNumbers[ix6]);
          } // for
        } // if indexB
      } // if
    } else if (valueResult != null && s.equals(strings[198])) {
      String value = ClassFileParser.getUtf8(pool, inz.readUnsignedShort());
      valueResult[0] = value;
    } else {
      skipBytesFully(inz, length);
    } // if
  } // readMemberAttribute(DataInputStream, ValueHolder3[],boolean[],int[],int[],DataHeader, String[])

  /** Replaces each code offset by the value mapped to the last table offset not above it. */
  private static void mapLines(int[] indices, List<Integer> lineIndices, Map<Integer,Integer> lineMap)
  {
    // The offsets must be ascending and lineIndices sorted, so one forward walk serves them all.
    // Example: the table {0→10, 5→12, 9→15} with offsets [3, 7, 9] gives [10, 12, 15]. An offset
    // before the first table entry gets 0.
    int currentLine = 0;
    int ix=0;
    int lineCount = lineIndices.size();
    int nextIx;
    if (ix < lineCount) {
      nextIx = lineIndices.get(ix++);
    } else {
      nextIx = Integer.MAX_VALUE;
    } // if
    int minLine = -1;
    for (int ix2 = 0; ix2 < indices.length; ix2++) {
      while (indices[ix2] >= nextIx) {
        currentLine = lineMap.get(nextIx);
        if (currentLine < minLine) {
          currentLine = minLine;
        } // if
        if (ix < lineCount) {
          nextIx = lineIndices.get(ix++);
        } else {
          nextIx = Integer.MAX_VALUE;
        } // if
      } // while
      indices[ix2] = currentLine;
    } // for
  } // mapLines(int[],List<Integer>,Map<Integer,Integer>)

  /**
   * Removes the package folders of className from the end of a class folder path. Example with
   * '/': "/out/com/x" and "com.x.Y" give "/out", while a path that does not end in those folders
   * comes back unchanged. For a class without a package, only a trailing separator is removed.
   */
  private static String stripPackageSuffix(String classFile, String className) {
    int ix = className.lastIndexOf('.');
    String packageName;
    if (ix > 0) packageName = className.substring(0, ix);
    else packageName = "";
    String dquote = File.separatorChar + packageName.replace('.', File.separatorChar);
    if (classFile.endsWith(dquote)) {
      return classFile.substring(0, classFile.length() - dquote.length());
    } // if
    return classFile;
  } // stripPackageSuffix(String, String)

  /**
   * Creates the shared card panel on the first call and registers one ComponentUiUpdater with
   * LookAndFeelUpdater; later calls return the same panel.
   */
  private static ComboCardPanel getViewModel() {
    if (viewModel != null) {
      return viewModel;
    }
    viewModel = new ComboCardPanel();
    LookAndFeelUpdater.addUpdatable(new ComponentUiUpdater());

    return viewModel;
  } // getViewModel()

  /**
   * Applies setMenuVisible to every open GraphLayoutPanel and skips other panel kinds.
   */
  public static void setMenuVisibleAll(boolean setAdd) {
    for (Iterator iterator = getPanels().iterator(); iterator.hasNext();) {
      BasePanel sFrame = (BasePanel) iterator.next();
      if (!(sFrame instanceof GraphLayoutPanel)) continue;
      ((GraphLayoutPanel) sFrame).setMenuVisible(setAdd);
    } // for sFrame
  } // setMenuVisibleAll(boolean)

    /**
     * Builds the shared header once. FlowLayout alignment 3 is FlowLayout.LEADING, the same
     * alignment statusPanel uses.
     */
    private static void initHeader() {
      if (contentPanel2 != null) return;
      contentPanel2 = new JPanel(false);
      LookAndFeelUpdater.addComponent(contentPanel2);
      FlowLayout layout = new FlowLayout(3, 0, 0);
      contentPanel2.setLayout(layout);
      headerLabel = new JLabel(" ");
      footerLabel = new BlendedColorLabel(" ", Color.red, Color.blue);

      contentPanel2.add(headerLabel);
      contentPanel2.add(footerLabel);
    } // initHeader()

    /** Returns the dropped file list, or null if it cannot be read. */
    private static List readFileList(DropTargetDropEvent dtde) {
      List transferData = null;
      try {
        Transferable tr = dtde.getTransferable();
        // Data of javaFileListFlavor is a java.util.List of File objects, the only flavor drop
        // accepts.
        Object obj = tr.getTransferData(DataFlavor.javaFileListFlavor);
        transferData = (List) obj;
      } catch (IOException e) {

        return transferData;

      } catch (UnsupportedFlavorException e) {

        return transferData;
      }
      return transferData;
    } // readFileList(DropTargetDropEvent)

    /**
     * Rebuilds the tool menus of every open GraphLayoutPanel; refreshToolsAll below updates their
     * visibility the same way.
     */
    public static void rebuildMenuAll() {
      for (Iterator iterator = getPanels().iterator(); iterator.hasNext();) {
        BasePanel wFrame = (BasePanel) iterator.next();
        if (!(wFrame instanceof GraphLayoutPanel)) continue;
        ((GraphLayoutPanel) wFrame).rebuildMenu();
      } // for
    } // rebuildMenuAll()

    public static void refreshToolsAll() {
      for (Iterator iterator = getPanels().iterator(); iterator.hasNext();) {
        BasePanel wFrame = (BasePanel) iterator.next();
        if (!(wFrame instanceof GraphLayoutPanel)) continue;
        ((GraphLayoutPanel) wFrame).refreshTools();
      } // for
    } // refreshToolsAll()

    /**
     * Returns at once when the root is unchanged, meaning both are null or they are equal.
     * Otherwise the source and output files of every node are refreshed against the new root.
     */
    public void setProjectFile(File classRoot) {
      if ((this.classRoot == null && classRoot == null) ||
          this.classRoot != null && this.classRoot.equals(classRoot)) return;
      this.classRoot = classRoot;
      Iterator iterator = attributeMap.values().iterator();
      while (iterator.hasNext()) {
        FlowNodeData info = (FlowNodeData) iterator.next();
        if (info.inputEdge != null) info.inputEdge.refresh(classRoot);
        if (info.outputEdge != null) info.outputEdge.refresh(classRoot);
      } // while iterator
    } // setProjectFile(File)

   /**
    * Sets or clears mask in flags. For int values, 0xffffffff - mask equals ~mask: for mask 16 it
    * is 0xffffffef, and for mask 0x80000000 (-2147483648) it is -1 + 2147483648 = 0x7fffffff,
    * which clears only the top bit.
    */
   private int setFlag ( int flags, int mask, boolean enabledValue ) {
      if (enabledValue) {
         return flags | mask;
      }
      return flags & (0xffffffff - mask);
   }


    /**
     * Dispatches menu, toolbar and status-bar commands by their action command. For check items,
     * flag is the new selection state; for sources that are not buttons it stays false. Commands
     * not listed here go to MainFrame.handleAction.
     */
    public void actionPerformed(ActionEvent event) {
        String action = event.getActionCommand();
        boolean flag = false;
        if (event.getSource() instanceof AbstractButton) {
            AbstractButton abstractbutton = (AbstractButton)event.getSource();
            flag = abstractbutton.isSelected();
        }
        if (action.equals(strings[55])) {
            fireStateChanged(false);
        } else if (action.equals(strings[48])) {
            releaseModel(false);
        } else if (action.equals(strings[19])) {
            // The node filter bits 0x01 to 0x80 change only what is shown, so visibility is
            // recomputed at once and the counts refreshed.
            viewFlags = setFlag(viewFlags, 16, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[21])) {
            viewFlags = setFlag(viewFlags, 32, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[6])) {
            viewFlags = setFlag(viewFlags, 64, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[64])) {
            viewFlags = setFlag(viewFlags, 128, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[5])) {
            viewFlags = setFlag(viewFlags, 2, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[81])) {
            viewFlags = setFlag(viewFlags, 1, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[75])) {
            viewFlags = setFlag(viewFlags, 4, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[38])) {
            viewFlags = setFlag(viewFlags, 8, flag);
            updateVisibility(true);
            updateCountLabels();
        } else if (action.equals(strings[56])) {
            // The edge-style bits affect edges only, so the node counts stay as they are.
            viewFlags = setFlag(viewFlags, 65536, flag);
            updateVisibility(true);
        } else if (action.equals(strings[66])) {
            viewFlags = setFlag(viewFlags, 131072, flag);
            updateVisibility(true);
        } else if (action.equals(strings[88])) {
            viewFlags = setFlag(viewFlags, 262144, flag);
            updateVisibility(true);
        } else if (action.equals(strings[59])) {
            viewFlags = setFlag(viewFlags, 524288, flag);
            updateVisibility(true);
        } else if (action.equals(strings[68])) {
            // These relation and inclusion bits are set when the item is unchecked, so a checked
            // item means the bit is clear, as updateCheckBoxes shows. addEntry, isIncluded and
            // shouldKeep read them, so they take effect at the next update, and nothing is redrawn
            // here.
            viewFlags = setFlag(viewFlags, 16777216, !flag);
        } else if (action.equals(strings[20])) {
            viewFlags = setFlag(viewFlags, 33554432, !flag);
        } else if (action.equals(strings[37])) {
            // dirty follows the item's state directly.
            dirty = flag;
        } else if (action.equals(strings[71])) {
            viewFlags = setFlag(viewFlags, 134217728, !flag);
        } else if (action.equals(strings[32])) {
            viewFlags = setFlag(viewFlags, 268435456, !flag);
        } else if (action.equals(strings[49])) {
            viewFlags = setFlag(viewFlags, 536870912, !flag);
        } else if (action.equals(strings[72])) {
            viewFlags = setFlag(viewFlags, 67108864, !flag);
        } else if (action.equals(strings[9])) {
            // strings[9] hands the selected classes' files to the handlers to be taken out of the
            // project; strings[78] hands them over to be opened.
            notifySelectedNodes(true);
        } else if (action.equals(strings[78])) {
            notifySelectedNodes(false);
        } else if (action.equals(strings[24])) {
            // checkSourceFiles(true) opens the sources of all classes; false opens those of the
            // selected nodes.
            checkSourceFiles(true, null);
        } else if (action.equals(strings[67])) {
            checkSourceFiles(false, null);
        } else if (action.equals(strings[44])) {
            layout.removeBends(true);
        } else if (action.equals(strings[47])) {
            // selectAttached receives 1, 2 or 3. The strings[79], [83] and [34] variants pass a
            // second argument of true.
            layout.selectAttached(1);
        } else if (action.equals(strings[50])) {
            layout.selectAttached(2);
        } else if (action.equals(strings[87])) {
            layout.selectAttached(3);
        } else if (action.equals(strings[79])) {
            layout.selectAttached(1, true);
        } else if (action.equals(strings[83])) {
            layout.selectAttached(2, true);
        } else if (action.equals(strings[34])) {
            layout.selectAttached(3, true);
        } else if (action.equals(strings[85])) {
            layout.selectAll();
        } else if (action.equals(strings[2])) {
            // Hiding and showing nodes changes the totals in the status bar, so the counts are
            // refreshed.
            layout.hideNodes(true);
            updateCountLabels();
        } else if (action.equals(strings[26])) {
            layout.hideNodes(false);
            updateCountLabels();
        } else if (action.equals(strings[18])) {
            layout.showAllNodes();
            updateCountLabels();

        } else if (action.equals(strings[22])) {
            // A menu request passes false, so applyTreeLayout may ask how to treat a selected
            // node.
            applyRightTreeLayout(false);
        } else if (action.equals(strings[17])) {
            applyDownTreeLayout(false);
        } else if (action.equals(strings[65])) {
            applySpringLayout();

        } else if (action.equals(strings[4])) {
            // The dialog field must already hold a dialog for this command.
            dialog.setVisible(false);
            fireStateChanged(false);
        } else if (action.equals(strings[70])) {
            // Bit 1 of flags shows the auxiliary node. When the bit is turned on, the node moves
            // to the view's center and a row for it is added to the class list.
            flags = setFlag(flags, 1, flag);
            selectedNode.setTemporarilyHidden((flags & 1) == 0);
            if ((flags & 1) != 0) {
                DPoint dpoint = layout.fromFractionalPosition(0.5D, 0.5D, null);
                selectedNode.setPosition(dpoint);
            }
            updateStatusEntry((flags & 1) != 0);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[23])) {
            flags = setFlag(flags, 2, flag);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[3])) {
            flags = setFlag(flags, 4, flag);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[36])) {
            flags = setFlag(flags, 8, flag);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[60])) {
            flags = setFlag(flags, 16, flag);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[39])) {
            flags = setFlag(flags, 32, flag);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[69])) {
            flags = setFlag(flags, 64, flag);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[8])) {
            // Bit 128 also controls antialiased node text.
            flags = setFlag(flags, 128, flag);
            nodeProperties.setAntialiasedText((flags & 128) != 0);
            layout.paintLayout(null, null);
        } else if (action.equals(strings[92])) {
            // strings[92] sets the same bit 0x80 as strings[64]. These member-list bits rebuild
            // the detail rows with options 3, which rebuilds a node already shown and does not
            // bring the detail panel forward.
            viewFlags = setFlag(viewFlags, 128, flag);
            refreshDetails(3);
        } else if (action.equals(strings[45])) {
            viewFlags = setFlag(viewFlags, 1073741824, flag);
            refreshDetails(3);
        } else if (action.equals(strings[15])) {
            viewFlags = setFlag(viewFlags, -2147483648, flag);
            refreshDetails(3);
        } else if (action.startsWith(strings[18])) {
            viewFlags = setFlag(viewFlags, 1048576, flag);
            refreshDetails(3);
        } else if (action.equals(strings[76])) {
            // printGraph(true) shows a preview; false prints.
            printGraph(false);
        } else if (action.equals(strings[54])) {
            printGraph(true);
        } else if (action.equals(strings[16])) {
            runSelectedAction();
        } else if (action.equals(strings[51])) {
            Settings.getUserInstance().openOptions(MainFrame.getInstance(), ModelLanguage.UML);
        } else if (action.equals(strings[89])) {
            document.getOptions().openOptions(MainFrame.getInstance(), ModelLanguage.UML);
        } else if (action.equals(strings[42])) {
            showCompareDialog(strings[43], strings[82]);
        } else if (action.equals(strings[7])) {
            showCompareDialog(strings[25], strings[73]);
        } else if (action.equals(strings[33])) {
            showCompareDialog(strings[40], strings[77]);
        } else if (action.equals(strings[41])) {
            MainFrame.getInstance().getStatusModel().showSettingsDialog();
        } else if (action.equals(strings[91])) {
            UrlWindowOpener.openAddressWithBrowserOption(strings[30], false, getContainer(), true);
        } else if (action.equals(strings[13])) {
            UrlWindowOpener.openAddressWithBrowserOption(strings[52], false, getContainer(), true);
        } else if (action.equals(strings[57])) {

            // The bottom area is hidden only when internalFrame is set, and the split layout below
            // is shown only when it is null.
            if (internalFrame != null) {
                createWindow();
            }
        } else if (action.equals(strings[1])) {

            if (internalFrame == null) {
                createInternal();
            }
        } else if (action.equals(strings[10])) {
            ErrorReporter.reportFor(getContainer());
        } else if (action.equals(strings[46])) {
            UpdateManager.checkForUpdates(getContainer());
        } else if (action.equals(strings[63])) {
            MainFrame.getInstance().getPreferences().showAt(getContainer());
        } else if (action.equals(strings[90])) {
            MainFrame.getInstance().close();
        } else if (action.equals(strings[74])) {
            document.startBuild(ownerFrame, exportTarget, null);
        } else if (action.equals(strings[61])) {
            int i = document.cleanFiles();
            MainFrame.printToConsoleFlush(strings[31] + i + strings[11] + (i != 1 ? strings[28] : ""), null, 0);
        } else if (action.equals(strings[12])) {
            exportToFile(getContainer(), printTarget);
        } else if (action.equals(strings[80])) {
            Settings.getUserInstance().openPage(MainFrame.getInstance(), 3, ModelLanguage.LANG);
        } else if (action.equals(strings[62])) {
            document.getOptions().openPage(MainFrame.getInstance(), 3, ModelLanguage.LANG);
        } else if (action.equals(strings[27])) {
            DocumentFrame.setViewState(flag ? 1 : 0);
        } else if (action.equals(strings[35])) {
            DocumentFrame.setAlwaysOnTop(flag);
        } else if (action.equals(strings[14])) {
            toolBar.setVisible(flag);
            getContainer().validate();
        } else if (action.equals(strings[86])) {
            Object obj = null;
            if (toolBar.isVisible()) {
                obj = searchField.getText();
            }
            // Example: with the initial item states (alignAction off, snapItem on, autoSaveItem
            // off, edgeItem on, hintItem on), j is 32 | 512 = 544. The search text is passed only
            // when the search bar is visible; otherwise null is passed.
            int j = (alignAction.getState() ? 8 : 0) | (!snapItem.getState() ? 4096 : 0) | (autoSaveItem.getState() ? 8192 : 0) | (edgeItem.getState() ? 32 : 0) | (hintItem.getState() ? 512 : 0);

            ApplicationLauncher.launch(document, null, null, ownerFrame, editTool, document.hasClassesOption() ? EnumSet.of(DebugOption.J2ME) : EnumSet.noneOf(DebugOption.class), ((String) (obj)), j);
        } else if (action.equals(strings[58])) {
            openWorkingFolder();
        } else if (action.equals(strings[53])) {
            Object obj1 = null;
            if (toolBar.isVisible()) {
                obj1 = searchField.getText();
            }
            int k = (alignAction.getState() ? 8 : 0) | (!snapItem.getState() ? 4096 : 0) | (autoSaveItem.getState() ? 8192 : 0) | (edgeItem.getState() ? 32 : 0) | (hintItem.getState() ? 512 : 0);
            // The strings[53] launch adds the DEBUG option and the strings[29] launch adds DEBUG
            // and CANVAS; J2ME is added when the project has the classes option.
            EnumSet enumset = EnumSet.of(DebugOption.DEBUG);
            if (document.hasClassesOption()) {
                enumset.add(DebugOption.J2ME);
            }
            ApplicationLauncher.launch(document, null, null, ownerFrame, debugTarget, enumset, ((String) (obj1)), k);
        } else if (action.equals(strings[29])) {
            Object obj2 = null;
            if (toolBar.isVisible()) {
                obj2 = searchField.getText();
            }
            int l = (alignAction.getState() ? 8 : 0) | (!snapItem.getState() ? 4096 : 0) | (autoSaveItem.getState() ? 8192 : 0) | (edgeItem.getState() ? 32 : 0) | (hintItem.getState() ? 512 : 0);
            EnumSet enumset1 = EnumSet.of(DebugOption.DEBUG, DebugOption.CANVAS);
            if (document.hasClassesOption()) {
                enumset1.add(DebugOption.J2ME);
            }
            ApplicationLauncher.launch(document, null, null, ownerFrame, canvasTarget, enumset1, ((String) (obj2)), l);
        } else if (action.equalsIgnoreCase(strings[84])) {
            // With no frame there is nothing to keep in step, so the command is dropped.
            if (frame == null)
                return;

            // The frame and both controls are changed only when their state differs from the
            // requested one.
            if (frame.isAlwaysOnTop() != flag) {
                frame.setAlwaysOnTop(flag);
                if (alwaysOnTopRadio.isSelected() != flag)
                    alwaysOnTopRadio.setSelected(flag);
                if (alwaysOnTopCheck.isSelected() != flag)
                    alwaysOnTopCheck.setSelected(flag);
            }
        } else {
            MainFrame.getInstance().handleAction(event);
        }
    }

    /**
     * Passes the argument on: true asks before closing, false closes at once.
     */
    public void applyState2(boolean state) {
        releaseModel(state);
    }

    /**
     * Adds or removes the strings[0] row that stands for the auxiliary node in the class list;
     * removeElement drops only the first such row.
     */
    private void updateStatusEntry(boolean visible) {
        DefaultListModel defaultlistmodel = (DefaultListModel)nodeList2.getModel();
        if (!visible) {
            defaultlistmodel.removeElement(strings[0]);
        } else {
            defaultlistmodel.addElement(strings[0]);
        }
    }

    @Override
    protected void onClose() {
        // The superclass handles closing first; the editor is then told only if the close is
        // confirmed.
        super.onClose();
        if (MainFrame.getInstance().getStatusModel().confirmClose(getContainer(), document)) {
            document.editorClosing();
        }
    }


	/**
	 * With false the editor is told it is closing without asking; with true, only after
	 * confirmClose agrees.
	 */
	private void releaseModel(boolean paramBoolean)
	{
		if (!paramBoolean || MainFrame.getInstance().getStatusModel().confirmClose(ownerFrame, document))
		{
			document.editorClosing();
		}
	}

	/**
	 Destroys view.
	*/
	public void releaseView()
	{
		// Focus leaves and the superclass is released first. Then every listener this panel added
		// is removed before the fields those listeners use are set to null. Afterwards layout,
		// attributeMap and document are null, so the panel must not be used again.
		getContainer().transferFocus();
		super.release();
		LookAndFeelUpdater.removeUpdatable(clipboard);
		MainFrame.getInstance().removeMenuItem(this, getPageSource());
		SwingWindowUtils.removeComponentListeners(statusPanel, this);
		statusPanel.removeAll();
		SwingWindowUtils.removeActionListeners(menus, doubleClickHandler);
		SwingWindowUtils.removeMenuListeners(menus, this);
		SwingWindowUtils.removeComponentListeners(controller, actionHandler);
		controller.removeAll();
		if (alwaysOnTopRadio != null)
		{
			alwaysOnTopRadio.removeActionListener(this);
		}
		alwaysOnTopRadio = null;
		selectedNode = null;
		dropTarget.removeDropTargetListener(this);
		dropTarget = null;
		super.clearListeners();
		MainFrame.getInstance().getPreferences().removeListener(changeListener);
		layout.removeView(canvas);
		layout.clean();
		layout = null;
		attributeMap = null;
		DefaultListModel dlm2 = (DefaultListModel)nodeList2.getModel();
		dlm2.removeAllElements();
		nodeList2.removeListSelectionListener(selectionListener);
		selectionListener = null;
		document = null;
		canvas = null;
		scalePanel = null;
	}

	/**
	 Rebuilds the shown graph from the given collection.
	 @param leaveNodes if false, the current selection is restored afterwards
	*/
	public boolean update(Collection list2, boolean resetTimestamp, boolean leaveNodes)
	{
		// Steps: remember the selection, read all sources (refreshNodes), pass flags along
		// supertype entries, evaluate the classes still without a result, rebuild the graph, lay
		// it out, restore the selection and place the auxiliary node. Returns whether any class
		// source was found.
		BusyCursor.showWaitCursor();

		int nodesAdded;
		List nodeList = new ArrayList();

		Node[] selNodes = null;
		Object selObject = null;
		if (!leaveNodes)
		{
			selNodes = layout.getSelectedNodes();
			selObject = layout.getSelectedNode();
			if (selObject == null)
			{
				selObject = layout.getSelectedEdge();
			}
		}

		// Everything is unselected so that buildGraph's selection of the nodes it adds starts
		// clean.
		layout.unselectAll();

		boolean b1 = refreshNodes(list2, attributeMap, nodeList, resetTimestamp);
		// pass flags on from source to target until nothing changes
		do
		{
			// Kind 0 entries run from a supertype (label) to the type that extends it (value), so
			// each of the four bits spreads down the hierarchy. Bits are only ever added, so the
			// loop ends. Example: with A extends B extends C and the bit on C, B gets it in the
			// first pass and A in the same pass or the next; then a pass with no change stops the
			// loop.
			nodesAdded = 0;
			for (int i = 0; i < nodeList.size(); i++)
			{
				ParsedEntry dep = (ParsedEntry)nodeList.get(i);
				if (dep.index == 0)
				{
					FlowNodeData src = (FlowNodeData)attributeMap.get(dep.label);
					FlowNodeData tgt = (FlowNodeData)attributeMap.get(dep.value);
					if (src != null && tgt != null)
					{
						if ((src.timestamp & 0x80000L) != 0L && (tgt.timestamp & 0x80000L) == 0L)
						{
							nodesAdded++;
							tgt.timestamp |= 0x80000L;
						}
						if ((src.timestamp & 0x200000L) != 0L && (tgt.timestamp & 0x200000L) == 0L)
						{
							nodesAdded++;
							tgt.timestamp |= 0x200000L;
						}
						if ((src.timestamp & 0x10000L) != 0L && (tgt.timestamp & 0x10000L) == 0L)
						{
							nodesAdded++;
							tgt.timestamp |= 0x10000L;
						}
						if ((src.timestamp & 0x20000L) != 0L && (tgt.timestamp & 0x20000L) == 0L)
						{
							nodesAdded++;
							tgt.timestamp |= 0x20000L;
						}
					}
				}
			}
		}
		while (nodesAdded > 0);

		// nodes without any of the 0x380200 flags get 0x80000 or 0x200000 from the evaluation
		List allNodes = new ArrayList(attributeMap.values());
		List notFound = new ArrayList();
		List sources = new ArrayList();
		for (int i = 0; i < allNodes.size(); i++)
		{
			FlowNodeData data = (FlowNodeData)allNodes.get(i);
			// 0x380200 is 0x200000 | 0x100000 | 0x80000 | 0x200. A class with none of these bits
			// has no result yet, is not an outside class and lacks 0x200, so it is sent to
			// evaluateFlags.
			if ((data.timestamp & 0x380200L) == 0L)
			{
				notFound.add(data);
				sources.add(data.label);
			}
		}
		if (sources.size() > 0)
		{
			Set files = document.getSourceFileSet();
			boolean[] evaluations = ProcessBooleanChecker.evaluateFlags(ownerFrame, SourcePaths.collectSources(files, null), document.getOptions(), document, sources, false);
			// evaluations lines up with sources and notFound by index: true adds 0x80000, and
			// false adds 0x200000.
			for (int i = 0; i < evaluations.length; i++)
			{
				FlowNodeData data = (FlowNodeData)notFound.get(i);
				data.timestamp |= (evaluations[i] ? 524288L : 2097152L);
			}
		}

		nodesAdded = buildGraph(attributeMap, nodeList);

		// True when every node in the model was just added. Only then is the auxiliary node placed
		// above the nodes at the end.
		boolean bSetLocation = (attributeMap.size() == nodesAdded && nodesAdded > 0);
		if (attributeMap.isEmpty())
		{
			// no nodes: put selectedNode in the center
			DPoint point = layout.fromFractionalPosition(0.5, 0.5, null);
			selectedNode.setPosition(point);
		}

		// rearrange nodes
		if (nodesAdded > 1)
		{
			// A full layout runs only when more than one node is new. Otherwise the existing
			// positions stay, and only visibility and the drawing are refreshed.
			applyLayoutMode();
		}
		else
		{
			updateVisibility(true);
		}

		// Nodes and edges that are no longer in the graph are skipped. Earlier selections are
		// added on top of the nodes buildGraph selected.
		if (!leaveNodes)
		{
			// make the nodes selected which have been selected before
			if (selNodes != null)
			{
				for (int i = 0; i < selNodes.length; i++)
				{
					if (layout.getGraph().hasNode(selNodes[i]))
					{
						layout.setNodeSelected(selNodes[i], true);
					}
				}
			}
			if (selObject != null)
			{
				if (selObject instanceof Node && layout.getGraph().hasNode((Node)selObject))
				{
					layout.setNodeSelected((Node)selObject, true);
				}
				else if (selObject instanceof Edge && layout.getGraph().hasEdge((Edge)selObject))
				{
					layout.setEdgeSelected((Edge)selObject, true);
				}
			}
		}

		// Passing false means options 2: the detail rows follow a changed selection without
		// bringing the detail panel forward.
		selectionsChanged(false);
		updateCountLabels();

		BusyCursor.hideWaitCursor();

		if (bSetLocation)
		{
			// place selectedNode centered above all nodes
			double minTop = Double.MAX_VALUE;
			// Example: nodes centered at x 100 and 300, with the highest top edge at 50 and an
			// auxiliary node 40 high, put the auxiliary node at x 200 and y 50 - 30 = 20.
			double minX = Double.MAX_VALUE;
			double maxX = -Double.MAX_VALUE;
			List newNodes = new ArrayList(attributeMap.values());
			boolean hasFoundOne = false;
			for (int i = 0; i < newNodes.size(); i++)
			{
				FlowNodeData data = (FlowNodeData)newNodes.get(i);
				Node n = data.node;
				if (n != null)
				{
					hasFoundOne = true;
					double top = n.getY() - n.getHeight() / 2.0;
					if (top < minTop)
					{
						minTop = top;
					}
					double x = n.getX();
					if (x < minX)
					{
						minX = x;
					}
					if (x > maxX)
					{
						maxX = x;
					}
				}
			}

			if (!hasFoundOne)
			{
				minTop = 0.0;
				minX = 0.0;
				maxX = 0.0;
			}

			selectedNode.setX((minX + maxX) / 2.0);
			selectedNode.setY(minTop - selectedNode.getHeight() * 0.75);
		}

		return b1;
	}

	/**
	 * Counts the class nodes that viewFlags does not filter out, and among them those the user
	 * hid. Example: 10 counted with 3 hidden gives strings[107] + 10 + strings[105] + 7, and
	 * colorLabel shows strings[106] + 3. With none hidden, colorLabel is blank.
	 */
	private void updateCountLabels()
	{
		// go through nodes and update count in coordLabel
		int total = 0;
		int showing = 0;
		int posHuge = 0;
		int negHuge = 0;
		int hidden = 0;
		for (Node n = layout.getGraph().firstNode(); n != null; n = layout.getGraph().nextNode(n))
		{
			if (!(n instanceof GmlShapeNode))
			{
				continue;
			}

			if (n.isTemporarilyHidden())
			{
				continue;
			}

			total++;
			if (n.isHidden())
			{
				hidden++;
			}
			else
			{
				FlowNodeData data = GmlShapeNode.getNodeData((GmlShapeNode)n);
				if ((data.timestamp & 0x100000L) != 0L)
				{
					posHuge++;
				}
				else if ((data.timestamp & 0x200L) != 0L)
				{
					negHuge++;
				}
				else
				{
					showing++;
				}
			}
		}

		String str = strings[107] + total;
		if (hidden > 0)
		{
			str += strings[105] + (total - hidden);
		}
		coordLabel.setText(str);
		if (hidden == 0)
		{
			colorLabel.setText(" ");
		}
		else
		{
			colorLabel.setText(strings[106] + hidden);
		}

		// The shared header shows only the active panel's counts.
		if (getActivePanel() == this)
		{
			updateHeaders();
		}
	}

	/**
	 * Automatic layout after an update. Passing true makes the tree layout run without asking.
	 */
	void applyLayoutMode()
	{
		if (gridSize == 0)
		{
			applyDownTreeLayout(true);
		}
		else if (gridSize == 1)
		{
			applyRightTreeLayout(true);
		}
		else
		{
			applySpringLayout();
		}
	}

	/**
	 *  Sets the viewFlags attribute of the GraphLayoutPanel object
	 *
	 * @param flags  The new viewFlags value
	 */
	public void setViewFlags(int flags)
	{
		viewFlags = flags;
		// Each check item shows one bit, and alignActions[7] and bottomToggles[0] both show bit
		// 0x80. Only the items' selection is set; nothing is redrawn here.
		alignActions[0].setSelected((viewFlags & 0x10) != 0);
		alignActions[1].setSelected((viewFlags & 0x20) != 0);
		alignActions[2].setSelected((viewFlags & 0x4) != 0);
		alignActions[3].setSelected((viewFlags & 0x8) != 0);
		alignActions[4].setSelected((viewFlags & 0x1) != 0);
		alignActions[5].setSelected((viewFlags & 0x2) != 0);
		alignActions[6].setSelected((viewFlags & 0x40) != 0);
		alignActions[7].setSelected((viewFlags & 0x80) != 0);

		distributeActions[0].setSelected((viewFlags & 0x10000) != 0);
		distributeActions[1].setSelected((viewFlags & 0x40000) != 0);
		distributeActions[2].setSelected((viewFlags & 0x20000) != 0);
		distributeActions[3].setSelected((viewFlags & 0x80000) != 0);

		bottomToggles[0].setSelected((viewFlags & 0x80) != 0);
		bottomToggles[1].setSelected((viewFlags & 0x40000000) != 0);
		bottomToggles[2].setSelected((viewFlags & 0x80000000) != 0);
		bottomToggles[3].setSelected((viewFlags & 0x100000) != 0);

		updateCheckBoxes();
	}

	/**
	 *  Enables or disables the object.
	 *
	 * @param b  The new active value
	 */
	public void setActive(boolean b)
	{
		// Deactivation saves the window size, moves the detail panel and class list back into this
		// panel's own tabs and unregisters. Activation of a panel with its own frame makes the
		// same tab move under other names. An activated panel is then shown, registered and given
		// its menu entry.
		if (!b)
		{
			captureWindowSize();
		}
		// Runs on the first activation only.
		if (autoLayoutEnabled && b)
		{
			autoLayoutEnabled = false;
			bottomSplit.setDividerLocation(0.25);
		}

		if (!b)
		{
			showDockedTab(detailPanel, getViewModel(),
						  strings[231], null);
			showTab(edgeScroll, strings[113], strings[231]);
		}
		else if (frame != null)
		{
			showDockedTab(detailPanel, getViewModel(), strings[342], strings[53]);
			showTab(edgeScroll, strings[113], strings[114]);
		}
		if (b)
		{
			setVisible(true);
			register();
		}
		else if (activePanel == this)
			unregister();
		if (b)
		{
			// The menu entry is added only after the superclass has activated the panel. setTitles
			// does the same for a panel that is already active.
			MainFrame.getInstance().addMenuItem(defaultPath, this, getPageSource());
		}
	}

	/**
	 * Takes the new key and title. An active panel re-adds its menu entry at once; an inactive one
	 * gets it in setActive.
	 */
	public void setTitles(String key1, String key2)
	{
		defaultPath = key1;
		secondaryKey = key2;
		if (getActivePanel() == this)
		{
			MainFrame.getInstance().addMenuItem(defaultPath, this, getPageSource());
		}
	}

	/**
	 * A check box is checked when its bit is clear, matching the inverted commands in
	 * actionPerformed. The order 0x1000000, 0x2000000, 0x4000000, 0x8000000, 0x10000000,
	 * 0x20000000 is the same as the commands listed in menuLabels.
	 */
	private void updateCheckBoxes()
	{
		if (optionBoxes == null)
		{
			return;
		}
		optionBoxes[0].setSelected((viewFlags & 0x1000000) == 0);
		optionBoxes[1].setSelected((viewFlags & 0x2000000) == 0);
		optionBoxes[2].setSelected((viewFlags & 0x4000000) == 0);
		optionBoxes[3].setSelected((viewFlags & 0x8000000) == 0);
		optionBoxes[4].setSelected((viewFlags & 0x10000000) == 0);
		optionBoxes[5].setSelected((viewFlags & FLAG_BIT_29) == 0);
	}


   /**
    * Stores the given flags and sets the GUI menu items to indicate them.
    *
    * @param updateFlags the flags to indicate.
    */
   private void applyFlags(int updateFlags) {
      // The node text setting does not depend on the menu items, so it is applied before the early
      // return taken when the items do not exist.
      this.flags = updateFlags;
      nodeProperties.setAntialiasedText((flags & 0x80) != 0);

      if (primaryToggles == null) {
         return;
      }

      primaryToggles[0].setSelected((flags & 1) != 0);
      primaryToggles[1].setSelected((flags & 2) != 0);
      primaryToggles[2].setSelected((flags & 4) != 0);
      primaryToggles[3].setSelected((flags & 8) != 0);

      // selectedNode is null while the constructor runs; the constructor sets the auxiliary node's
      // hidden state itself after creating it.
      if (selectedNode != null) {
         selectedNode.setTemporarilyHidden((flags & 1) == 0);
      }

      layoutActions[0].setSelected((flags & 0x10) != 0);
      layoutActions[1].setSelected((flags & 0x20) != 0);
      layoutActions[2].setSelected((flags & 0x40) != 0);
      layoutActions[3].setSelected((flags & 0x80) != 0);
   }

   /**
    * Repopulates the data model from the given class roots.
    *
    * @param classRoots the class roots to read.
    * @param attributes Map of FlowNodeData keyed by class name.
    * @param edges      list that receives the edge entries.
    * @param allNodes   if true, keep every node; otherwise drop the nodes that were not found.
    * @return true if any class source was found.
    */
   private boolean refreshNodes(Collection classRoots, Map attributes, List edges,
                                boolean allNodes) {
      // reset all visited and closed flags
      resetNodeFlags();
      // Each update starts with an empty report set, so a console message is printed once per
      // update even though archives are opened in both passes.
      reported.clear();

      // The source list is built once and used by both passes, so pass 1 sees the same ClassSource
      // and RelativeFile objects as pass 0. readClassFile relies on this when it compares output
      // files by identity.
      List roots = collectClassFiles(classRoots, classRoot, document);
      boolean foundAny = roots.size() > 0;

      // first iteration: load every class source.
      for (int i = 0; i < roots.size(); i++) {
         ClassSource cfinfo = (ClassSource) roots.get(i);

         // Pass 0 reads only class headers: it creates or refreshes one node per class and marks
         // it visited.
         this.loadClassFile(cfinfo, attributes, edges, null, null, 0);
      }
      if (!allNodes) {
         Iterator iter = attributes.entrySet().iterator();

         while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String name = (String) entry.getKey();
            FlowNodeData nodeEdit = (FlowNodeData) entry.getValue();

            // After the first pass a node not visited by any class source is marked with bit
            // 0x100000. The assignment clears every other timestamp bit, and the later build-state
            // pass skips nodes carrying this bit. Like any outside class it has no source file, so
            // it gets no build state from the file it was read from.
            if (nodeEdit.visited == false && (nodeEdit.timestamp & 0x100000L) == 0L) {
               nodeEdit.timestamp = 0x100000L;
               nodeEdit.inputEdge = null;
            }
         }
      }

      // second iteration: load the class sources again.
      for (int i = 0; i < roots.size(); i++) {
         ClassSource cfinfo = (ClassSource) roots.get(i);

         // Pass 1 reads members and relations and adds ParsedEntry items to edges. With dirty set,
         // sources whose sourceRoot ends in strings[97] are not read again.
         if (dirty && cfinfo.sourceRoot.getName().endsWith(strings[97])) {
            // skipped in the second pass.
         } else {
            loadClassFile(cfinfo, attributes, edges, null, null, 1);
         }
      }
      if (!allNodes) {
         List attributesList = new ArrayList(attributes.keySet());

         for (int i = 0; i < attributesList.size(); i++) {
            String name = (String) attributesList.get(i);
            FlowNodeData nodeEdit = (FlowNodeData) attributes.get(name);

            // A node is kept when a source read it or a relation needs it, shouldKeep accepts it,
            // and, with dirty set, it is not an unclosed node with hasInput. A removed node leaves
            // both the graph and the model.
            if ((nodeEdit.closed || nodeEdit.visited)
               && shouldKeep(nodeEdit) && !(dirty && !nodeEdit.closed && nodeEdit.hasInput)) {
               // keep the node.
            } else {
               if (nodeEdit.node != null) {
                  layout.removeNode(nodeEdit.node);
               }
               attributes.remove(name);
            }
         }
      }

      // third iteration: resolve the entries of each edge against its source node.
      for (int i = 0; i < edges.size(); i++) {
         ParsedEntry edge = (ParsedEntry) edges.get(i);
         // Each tag of a relation names a member used through the label class. When that class's
         // attributes map has an entry under the same name and descriptor, the tag's delegate
         // points at it.
         FlowNodeData attachNode = (FlowNodeData) attributes.get(edge.label);

         if (attachNode == null) {
            continue;
         }
         Iterator iter = edge.tags.iterator();

         while (iter.hasNext()) {
            ConfigEntry plan = (ConfigEntry) iter.next();
            ConfigEntry found = (ConfigEntry) attachNode.attributes.get(plan.name + " " + plan.descriptor);

            if (found != null) {
               plan.delegate = found;
            }
         }
      }

      // fourth iteration: determine the build state of each node.

      Map openFiles = DocumentFrame.getOpenFiles();

      Iterator iter = attributes.entrySet().iterator();

      while (iter.hasNext()) {
         Map.Entry entry = (Map.Entry) iter.next();
         String name = (String) entry.getKey();
         FlowNodeData nodeEdit = (FlowNodeData) entry.getValue();

         // depth codes used below: 0 means up to date, 1 means the source is open or changed after
         // the reference time, and 2 means a used class changed. 3 means the class was built
         // against a changed file, and 4 means a used class was. Only nodes with a strings[98]
         // input that are not outside classes can get 1 or 3.
         nodeEdit.depth = 0;
         File hasJava = nodeEdit.inputEdge;
         if ((hasJava != null
            && (nodeEdit.timestamp & 0x100000L) == 0L
            && hasJava.getName().endsWith(strings[98])
         )) {
            if (openFiles.containsKey(hasJava)) {
               // a file is open.

               nodeEdit.depth = 1;
               continue;
            }
            // The reference time is lastWeight when lastEdge is set; otherwise it is weight, the
            // time taken from the output file.
            long lastUnbuiltAgainst = nodeEdit.lastEdge != null
               ? nodeEdit.lastWeight : nodeEdit.weight;
            if (hasJava.lastModified() > lastUnbuiltAgainst) {
               // a file has been newly modified.

               nodeEdit.depth = 1;
            } else if (nodeEdit.lastEdge != null && nodeEdit.lastWeight > nodeEdit.weight) {
               // built against a modified file.

               nodeEdit.depth = 3;
            } else {
               nodeEdit.depth = 0;
            }
         } else {
            nodeEdit.depth = 0;
         }
      }

      // set all of the latest time stamps.
      iter = attributes.entrySet().iterator();

      while (iter.hasNext()) {
         Map.Entry entry = (Map.Entry) iter.next();
         String name = (String) entry.getKey();
         FlowNodeData nodeEdit = (FlowNodeData) entry.getValue();

         // cost is the newest relevant time: Long.MAX_VALUE for depth 1, so it beats every
         // reference time; otherwise the input file's time, or 0 without one. selected starts true
         // only for depth 3.
         if (nodeEdit.depth == 1) {
            // a file has been newly modified.

            nodeEdit.cost = Long.MAX_VALUE;
         } else {
            File hasJava = nodeEdit.inputEdge;

            if (hasJava != null) {
               nodeEdit.cost = hasJava.lastModified();
            } else {
               nodeEdit.cost = 0L;
            }
         }
         nodeEdit.selected = (nodeEdit.depth == 3);
      }

      // propagate the latest time stamps.

      // keep propagating the rebuild status until there is no change.
      boolean changed;

      // Relations run from the used class (label) to the class using it (value), so a newer time
      // or a set selected flag spreads to every class that depends on it, directly or not. Values
      // only grow, so the loop ends. Example: B at depth 1 has cost Long.MAX_VALUE; A uses B, so
      // A's cost rises above its reference time and A gets depth 2 below.
      do {
         changed = false;
         for (int i = 0; i < edges.size(); i++) {
            ParsedEntry edge = (ParsedEntry) edges.get(i);
            FlowNodeData from = (FlowNodeData) attributes.get(edge.label);
            FlowNodeData to = (FlowNodeData) attributes.get(edge.value);

            if (from == null || to == null) {
               continue;
            }
            if (from.cost > to.cost) {
               to.cost = from.cost;
               changed = true;
            }
            if (from.selected && !to.selected) {
               to.selected = true;
               changed = true;
            }
         }
      }
      while (changed);

      iter = attributes.entrySet().iterator();

      while (iter.hasNext()) {
         Map.Entry entry = (Map.Entry) iter.next();
         String name = (String) entry.getKey();
         FlowNodeData nodeEdit = (FlowNodeData) entry.getValue();

         // Only nodes still at 0 can take 2 or 4, and 2 is tested first.
         if (nodeEdit.depth != 0) {
            continue;
         }
         long lastBuiltAgainst = nodeEdit.lastEdge != null
            ? nodeEdit.lastWeight : nodeEdit.weight;
         if (nodeEdit.cost > lastBuiltAgainst) {
            // a dependency was modified.

            nodeEdit.depth = 2;
            continue;
         }
         if (nodeEdit.selected) {
            // a dependency was built against a modified file.

            nodeEdit.depth = 4;
            continue;
         }
      }
      return foundAny;
   }

   /**
    * Resets the visited and closed flags of all the nodes.
    */
   private void resetNodeFlags() {
      // Clears the marks of this.attributeMap, which update also passes to refreshNodes as
      // attributes.
      Iterator loaded = this.attributeMap.values().iterator();

      while (loaded.hasNext()) {
         FlowNodeData edge = (FlowNodeData) loaded.next();

         edge.visited = false;
         edge.closed = false;
      }
   }

   /**
    * Adds nodes and edges to reflect the provided data model.
    *
    * @param attributes Map of attributes created by refreshNodes()
    * @param edges      list of edge entries created by refreshNodes()
    * @return count of nodes added.
    */
   private int buildGraph(Map attributes, List edges) {
      // mark each edge selected when its head node was visited or is now outside the project.
      Iterator edgeIterator = layout.getGraph().getEdges();

      // Edges whose head node was visited, or whose head is an outside class (whose class file is
      // not read, as for a class gone from the project but still used), are marked here. addEdge
      // unmarks the ones it keeps, and the edges still marked at the end are removed. Edges into
      // other unvisited nodes are never marked, so they stay.
      while (edgeIterator.hasNext()) {
         StyledGraphEdge gmlEdge = (StyledGraphEdge) edgeIterator.next();
         FlowNodeData nodeEdit = GmlShapeNode.getNodeData((GmlShapeNode) gmlEdge.getHead());

         gmlEdge.setSelected(nodeEdit.visited || (nodeEdit.timestamp & 0x100000L) != 0L);
      }
      DPoint center;

      // drop sets anchorPoint, so dropped classes appear where they were dropped.
      if (this.anchorPoint != null) {
         center = this.anchorPoint;
      } else {
         center = this.layout.fromFractionalPosition(0.5, 0.5, null);
      }
      int added = 0;

      // layout whatever doesn't have a position already and add it.
      Set fileNames = attributes.keySet();
      List sortedNames = new ArrayList(fileNames);

      // Names are sorted so new nodes get a stable order along the diagonal.
      Collections.sort(sortedNames);

      int count = sortedNames.size();
      FlowNodeData[] nodes = new FlowNodeData[count];

      for (int i = 0; i < count; i++) {
         String name = (String) sortedNames.get(i);
         FlowNodeData nodeEdit = (FlowNodeData) attributes.get(name);

         nodes[i] = nodeEdit;

         // Each node's member list is sorted once here, for the detail rows.
         if (nodeEdit.parents != null) {
            Collections.sort(nodeEdit.parents);
         }

         GmlShapeNode node;

         if (nodeEdit.node != null) {
            node = (GmlShapeNode) nodeEdit.node;
         } else {
            node = new GmlShapeNode(this);
            added++;
         }
         boolean hidden = node.isTemporarilyHidden();

         node.applyStyle(nodeEdit);
         if (nodeEdit.node != null) {
            // A reused node that was filtered out and is now shown is moved onto the diagonal and
            // selected, like a new one.
            if (hidden && !isHiddenNode(node)) {
               node.setPosition(center.x + i - (double) count / 2, center.y
                  + i - (double) count / 2);
               layout.setNodeSelected(node, true);
            }
         } else {
            // New nodes sit on a diagonal around the center. With count 4, index i gets offset i -
            // 2, so -2, -1, 0 and 1 on both axes; each is added to the graph, selected and linked
            // to its data.
            node.setPosition(center.x + i - (double) count / 2, center.y + i
               - (double) count / 2);
            this.layout.addNode(node);
            layout.setNodeSelected(node, true);
            nodeEdit.node = node;
            GmlShapeNode.setNodeData(node, nodeEdit);
         }
      }

      // add the nodes in order to the node list control.
      DefaultListModel model = (DefaultListModel) nodeList2.getModel();

      // The class list is rebuilt in nodeComparator order; setSize first makes room so set can
      // fill each index.
      model.clear();
      Arrays.sort(nodes, nodeComparator);
      model.setSize(nodes.length);
      for (int i = 0; i < count; i++) {
         FlowNodeData nodeEdit = nodes[i];

         model.set(i, nodeEdit);
      }
      // The auxiliary node's row goes last when that node is shown.
      if (selectedNode != null && selectedNode.isVisible()) {
         model.addElement(strings[0]);
      }

      // create the edges.
      Map nodesWithEdge = new HashMap();
      Iterator iter;

      // first create the edges of kind 2, which carry their entries.
      iter = edges.iterator();
      while (iter.hasNext()) {
         ParsedEntry edge = (ParsedEntry) iter.next();

         if (edge.index == 2) {
            FlowNodeData from = (FlowNodeData) attributes.get(edge.label);
            FlowNodeData to = (FlowNodeData) attributes.get(edge.value);

            if (from != null && to != null) {
               Node fromNode = from.node;
               Node toNode = to.node;

               // Style 3 by default, and style 2 when one class is nested in the other: "a.B$C"
               // and "a.B" give style 2 in either direction.
               int style = 3;
               String fromLabel = from.label;
               String toLabel = to.label;
               int dot1 = fromLabel.lastIndexOf('$');

               if (dot1 >= 0 && toLabel.equals(fromLabel.substring(0, dot1))) {
                  style = 2;
               } else {
                  int dot2 = toLabel.lastIndexOf('$');

                  if (dot2 >= 0
                     && fromLabel.equals(toLabel.substring(0, dot2))) {
                     style = 2;
                  }
               }

               StyledGraphEdge outerPlan = new StyledGraphEdge(this, fromNode, toNode, style, edge.tags);
               Object key = ((long) fromNode.getIndex() << 32) + toNode.getIndex();

               nodesWithEdge.put(key, outerPlan);
            }
         }
      }

      // then the edges of kind 0, keeping the entries of any edge they replace.
      iter = edges.iterator();

      while (iter.hasNext()) {
         ParsedEntry edge = (ParsedEntry) iter.next();

         if (edge.index == 0) {
            FlowNodeData from = (FlowNodeData) attributes.get(edge.label);
            FlowNodeData to = (FlowNodeData) attributes.get(edge.value);

            if (from != null && to != null) {
               Node fromNode = from.node;
               Node toNode = to.node;

               StyledGraphEdge outerPlan = new StyledGraphEdge(this, fromNode, toNode, 0, null);
               Object key = ((long) fromNode.getIndex() << 32) + toNode.getIndex();
               StyledGraphEdge existingEdge = (StyledGraphEdge) nodesWithEdge.get(key);

               if (existingEdge != null) {
                  StyledGraphEdge.setTags(outerPlan, StyledGraphEdge.getTags(existingEdge));
               }
               nodesWithEdge.put(key, outerPlan);
            }
         }
      }

      // then the edges of kind 1, keeping the entries of any edge they replace.
      iter = edges.iterator();
      while (iter.hasNext()) {
         ParsedEntry edge = (ParsedEntry) iter.next();

         if (edge.index == 1) {
            FlowNodeData from = (FlowNodeData) attributes.get(edge.label);
            FlowNodeData to = (FlowNodeData) attributes.get(edge.value);

            if (from != null && to != null) {
               Node fromNode = from.node;
               Node toNode = to.node;

               StyledGraphEdge outerPlan = new StyledGraphEdge(this, fromNode, toNode, 1, null);
               Object key = ((long) fromNode.getIndex() << 32) + toNode.getIndex();
               StyledGraphEdge existingEdge = (StyledGraphEdge) nodesWithEdge.get(key);

               if (existingEdge != null) {
                  StyledGraphEdge.setTags(outerPlan, StyledGraphEdge.getTags(existingEdge));
               }
               nodesWithEdge.put(key, outerPlan);
            }
         }
      }

      // finally add the edges.
      iter = nodesWithEdge.values().iterator();

      while (iter.hasNext()) {
         StyledGraphEdge outerPlan = (StyledGraphEdge) iter.next();

         // Tags are sorted before addEdge hands them over.
         if (StyledGraphEdge.getTags(outerPlan) != null) {
            Collections.sort(StyledGraphEdge.getTags(outerPlan));
         }

         addEdge(outerPlan);
      }

      // remove the edges still marked, which were not replaced.
      edgeIterator = layout.getGraph().getEdges();

      List oldEdge = new ArrayList();

      while (edgeIterator.hasNext()) {
         StyledGraphEdge gmlEdge = (StyledGraphEdge) edgeIterator.next();

         if (gmlEdge.isSelected()) {
            oldEdge.add(gmlEdge);
         }
      }
      for (int i = 0; i < oldEdge.size(); i++) {
         this.layout.removeEdge((Edge) oldEdge.get(i));
      }
      return added;
   }

   /**
    * Keeps an existing edge of the same style, giving it the new edge's entries;
    * otherwise adds the new edge.
    *
    * @param outerPlan the edge to add.
    */
   private void addEdge(StyledGraphEdge outerPlan) {
      int from = outerPlan.getTail().getIndex();
      int to = outerPlan.getHead().getIndex();
      // An existing edge of the same style between the same nodes is kept and unmarked, so
      // buildGraph's removal loop leaves it; only its tags change.
      Edge[] edges = layout.getGraph().getEdges(from, to);

      for (int i = 0; i < edges.length; i++) {
         if (edges[i] instanceof StyledGraphEdge) {
            StyledGraphEdge gmlEdge = (StyledGraphEdge) edges[i];

            if (gmlEdge.getStyleIndex() == outerPlan.getStyleIndex()) {
               gmlEdge.setSelected(false); // keep this edge.
               StyledGraphEdge.setTags(gmlEdge, StyledGraphEdge.getTags(outerPlan));  // transfer the entries
               return;
            }
         }
      }

      // not a duplicate, so simply add.
      this.layout.replaceEdge(outerPlan);
   }

   /**
    * Applies the spring layout to the nodes and edges.
    */
   private void applySpringLayout() {
      layout.setHSpacing(20.0);
      layout.setVSpacing(20.0);
      layout.applyAlgorithm(new Spring());
   }

   /**
    * Applies the tree layout in direction 'r' to the nodes and edges.
    *
    * @param singleTree passed on to the tree layout as its mode.
    */
   private void applyRightTreeLayout(boolean singleTree) {
      layout.setHSpacing(30.0);
      layout.setVSpacing(30.0);
      applyTreeLayout('r', singleTree);
   }

   /**
    * Applies the tree layout in direction 'd' to the nodes and edges.
    *
    * @param singleTree passed on to the tree layout as its mode.
    */
   private void applyDownTreeLayout(boolean singleTree) {
      layout.setHSpacing(30.0);
      layout.setVSpacing(30.0);
      applyTreeLayout('d', singleTree);
   }

   /**
    * Applies the tree layout to the nodes and edges.
    *
    * @param side       'r' if horizontal, or 'd' if vertical.
    * @param singleTree if false and a node is selected, the user is asked how to lay out.
    */
   private void applyTreeLayout(char side, boolean singleTree) {
      // mode 1 lays out a single tree. For a menu request with a selected node, the dialog
      // decides: any answer but 2 gives mode 1, and answer 1 first extends the selection with
      // selectAttached(2, true).
      int mode = singleTree ? 1 : 0;

      if (!singleTree && layout.getSelectedNode() != null) {
         int choice = MessageDialog.showConfirm(
            ownerFrame, strings[139], strings[141], strings[140],
            strings[142]).getChoice();

         if (choice != 2) {
            mode = 1;
         }

         if (choice == 1) {
            layout.selectAttached(2, true);
         }
      }
      // viewFlags is saved, then cut down to its low byte and bit 0x10000 while the tree is built.
      // Node filters still apply, only style 0 edges stay visible, and the drawing is refreshed
      // only after the flags are restored.
      int backup = viewFlags;

      // mask the view flags while the tree layout is applied.
      viewFlags &= 0x100ff;
      updateVisibility(false);

      TreeAlgorithm algorithm = new TreeAlgorithm(side);

      algorithm.setMode(mode);
      layout.applyAlgorithm(algorithm);

      // restore the view flags.
      viewFlags = backup;
      updateVisibility(true);
   }

   /**
    * Reads all relevant information from a class file or a Java archive.
    *
    * @param sources       the class source to read.
    * @param infoMap       stores details of each class loaded.
    * @param parsedEntries stores details of each class relation.
    * @param nestedIn      the class to read from an archive, or null to read all of its classes.
    * @param documentPane  if null, errors are also printed to the console.
    * @param recurseCount  the pass, 0 or 1.
    * @return the error message, or null if none.
    */
   private String loadClassFile(ClassSource sources, Map infoMap,
                                List parsedEntries, String nestedIn, DataHeader documentPane, int recurseCount) {
      // Archives (names ending in strings[97]) have every class entry read, or only nestedIn's
      // entry when it is given. Plain class files are opened directly. Errors are printed to the
      // console only when documentPane is null.
      RelativeFile jarFile = sources.classFile;
      RelativeFile outContainer = sources.baseFile;
      RelativeFile sourceContainer = sources.sourceRoot;

      // open the jar file (Java archive) if this is one.
      if (jarFile.getName().endsWith(strings[97])) {
         String jarEntryHere = null;
         if (nestedIn != null) {
            String entryName = nestedIn.replace('.', '/');

            jarEntryHere = entryName + strings[96];
         }
         JarFile jar;

         try {
            // a multi-release archive is read as this Java loads it, each class from one copy
            jar = new JarFile(jarFile, true, ZipFile.OPEN_READ, JarFile.runtimeVersion());
         } catch (IOException e) {
            String errorText = strings[202] + jarFile.getPath()
                  + strings[204] + e.getMessage();

            // reported.add returns false for a message already printed during this update, so the
            // error is not repeated when pass 1 opens the archive again.
            if (documentPane == null && reported.add(errorText)) {
               MainFrame.printToConsoleFlush(errorText + "\n", null, 3);
            }
            return errorText;
         }
         boolean found = false;
         boolean nested = false;
         // versionedStream lists each entry name once, using the version-specific copy where one
         // exists.
         Iterator entries = jar.versionedStream().iterator();

         while (entries.hasNext()) {
            JarEntry entry = (JarEntry) entries.next();
            String entryName = entry.getName();

            // With no class requested, every entry ending in strings[96] is read. An entry whose
            // stream cannot be opened (as none of a signed archive whose signature no longer holds) is
            // skipped and does not count as found.
            if (entryName.endsWith(strings[96]) && (jarEntryHere == null || entryName.equals(jarEntryHere))) {
               DataInputStream stream = null;

               try {
                  stream = new DataInputStream(jar.getInputStream(entry));
               } catch (IOException | SecurityException e) {
                  continue;
               }
               // nested records that a requested entry was opened; found records that one was read
               // without error.
               nested = true;

               String errorText = readClassFile(stream, infoMap, parsedEntries, recurseCount, sourceContainer, jarFile, outContainer, documentPane);

               if (errorText != null) {
                  // note the entry and JAR names.
                  errorText = strings[214] + entryName + strings[210]
                        + jarFile.getPath() + strings[206] + errorText;
               }
               if (errorText != null && documentPane == null && reported.add(errorText)) {
                  MainFrame.printToConsoleFlush(errorText + "\n", null, 3);
               }
               found |= errorText == null;
               FileUtils.closeQuietly(stream);
               if (jarEntryHere != null) {
                  break; // only the requested entry is read.
               }
            }
         }
         FileUtils.closeQuietly(jar);

         String errorText = null;

         // For a member search (documentPane set), a missing requested entry is reported.
         // Otherwise an archive with no class read without error counts as an error.
         if (documentPane != null && nested == false) {
            errorText = strings[213] + nestedIn + strings[212]
                  + strings[205] + jarFile.getPath() + strings[203];
            MainFrame.printToConsoleFlush(errorText + "\n", null, 3);
         } else if (!found) {
            errorText = strings[209] + jarFile.getPath() + strings[203];
            if (documentPane == null && reported.add(errorText)) {
               MainFrame.printToConsoleFlush(errorText + "\n", null, 3);
            }
         }
         return errorText;
      }

      // open the class file.
      DataInputStream stream = null;

      try {
         stream = new DataInputStream(new FileInputStream(jarFile));
      } catch (FileNotFoundException e) {
         // A missing class file in pass 0 with a known name still gets a node. It has timestamp
         // 512 (0x200) when inLibrary is set and 0 otherwise, zero file times, and visited set, so
         // pruning keeps it.
         if (recurseCount == 0 && sources.qualifiedName != null) {
            FlowNodeData nodeEdit = (FlowNodeData) infoMap.get(sources.qualifiedName);

            if (nodeEdit == null) {
               nodeEdit = new FlowNodeData();
            }
            nodeEdit.timestamp = sources.inLibrary ? 512L : 0L;

            nodeEdit.label = sources.qualifiedName;
            nodeEdit.inputEdge = sourceContainer;
            nodeEdit.hasInput = sourceContainer != null
                  && sourceContainer.getName().endsWith(strings[208]);
            nodeEdit.outputEdge = jarFile;
            nodeEdit.weight = 0L;
            nodeEdit.lastEdge = outContainer;
            nodeEdit.lastWeight = 0L;
            nodeEdit.visited = true;
            nodeEdit.attributes.clear();
            infoMap.put(sources.qualifiedName, nodeEdit);
            return null;
         }
         // A missing file without a name is an error. With a name (pass 1) it is passed over
         // without a message.
         if (sources.qualifiedName == null) {
            String errorText = strings[128] + jarFile.getPath()
                  + strings[211];

            if (documentPane == null) {
               MainFrame.printToConsoleFlush(errorText + "\n", null, 3);
            }
            return errorText;
         }
         return null;
      }
      String errorText = readClassFile(stream, infoMap, parsedEntries, recurseCount, sourceContainer, jarFile, outContainer, documentPane);

      if (errorText != null) {
         errorText = strings[207] + jarFile.getPath() + strings[206]
               + errorText;
      }
      if (errorText != null && documentPane == null) {
         MainFrame.printToConsoleFlush(errorText + "\n", null, 3);
      }
      FileUtils.closeQuietly(stream);
      return errorText;
   }


	// Reads one class file from the stream; returns an error message, or null.
	private String readClassFile(DataInputStream in, Map stringHash,
			List keyList, int depth, RelativeFile flowEdge,
			RelativeFile flowWeight, RelativeFile sourceFile, DataHeader header) {
		// Follows the class file layout: magic, minor and major version, constant pool, access
		// flags, this_class, super_class, interfaces, fields, methods and attributes. depth 0
		// reads the header only, depth 1 (pass 1) builds members and relations, and depth 2
		// searches member references for buildVersionMenu.
		try {
			int magic = in.readInt();
			if (magic != 0xcafebabe) {
				return strings[0x8a];
			}
			in.readUnsignedShort();
			in.readUnsignedShort();
			// constant_pool_count is one more than the number of entries, and index 0 is never
			// used, so the pool loops below start at 1.
			int count = in.readUnsignedShort();
			ValueHolder3[] constants = new ValueHolder3[count];
			ClassFileParser.readConstantPool(in, constants);

			// The class's access flags become the start of the node's timestamp. In them 0x1 is
			// public and 0x200 is interface, and the code adds its own higher bits.
			long timestamp = in.readUnsignedShort();
			int thisClass = in.readUnsignedShort();
			int superClass = in.readUnsignedShort();
			boolean isParent = false;

			// thisClassName holds the name found at superClass, or an empty string when there is
			// no superclass. At depth 2, isParent tells whether the class extends the searched
			// target class.
			String thisClassName = superClass == 0 ? "" : ClassFileParser.getClassName(constants,
					superClass);
			if (depth == 2 && header.targetClass.equals(
					thisClassName)) {
				isParent = true;
			}

			String className = ClassFileParser.getUtf8(constants,
					ClassFileParser.getRefIndex(constants, thisClass)).replace(
					'/', '.');

			FlowNodeData currentNode = null;
			// Pass 0 refreshes or creates the node, stores its files and times and clears its
			// members.
			if (depth == 0) {
				currentNode = (FlowNodeData) stringHash.get(className);
				if (currentNode == null) {
					currentNode = new FlowNodeData();
				}

				currentNode.timestamp = timestamp;
				currentNode.label = className;
				currentNode.inputEdge = flowEdge;
				currentNode.hasInput = (flowEdge != null)
						&& flowEdge.getName().endsWith(strings[0x61]);
				currentNode.outputEdge = flowWeight;
				currentNode.weight = flowWeight.lastModified();
				currentNode.lastEdge = sourceFile;
				currentNode.lastWeight = (sourceFile == null) ? 0L
						: sourceFile.lastModified();
				currentNode.visited = true;
				currentNode.attributes.clear();

				// For a class without 0x200, three zero counts in a row mean no interfaces, no
				// fields and no methods, and such a class is marked 0x1000. shouldKeep hides these
				// classes unless viewFlags bit 1 << 29 is set.
				if ((currentNode.timestamp & 0x200L) == 0L) {
					if ((in.readUnsignedShort() == 0)
							&& (in.readUnsignedShort() == 0)
							&& (in.readUnsignedShort() == 0)) {
						currentNode.timestamp |= 0x1000L;
					}
				}

				// Depending on the superclass name, two bits are set: 0x80000 or 0x200000, and
				// 0x10000 or 0x20000. update then passes them on to subtypes.
				if (thisClassName.startsWith(strings[0x89])
						|| thisClassName.startsWith(strings[0x7d])) {
					if (thisClassName.equals(strings[0x81])
							|| thisClassName.equals(strings[0x85])) {
						currentNode.timestamp |= 0x80000L;
					} else {
						currentNode.timestamp |= 0x200000L;
					}

					if (thisClassName.equals(strings[0x83])) {
						currentNode.timestamp |= 0x10000L;
					} else {
						currentNode.timestamp |= 0x20000L;
					}
				}

				stringHash.put(className, currentNode);

				// Pass 0 ends after the header, and the rest of the stream is not read.
				return null;
			} else if (depth == 1) {
				// Comparing the output file by identity works because both passes use the same
				// RelativeFile objects from one collectClassFiles call.
				currentNode = (FlowNodeData) stringHash.get(className);
				if (currentNode == null) {
					return strings[0x7e] + className + strings[0x86];
				} else if (!shouldKeep(currentNode) || currentNode.outputEdge != flowWeight) {
					// a copy of the class in another source than the one the first pass kept
					return null;
				} else if (superClass > 0) {
					String superClassName = ClassFileParser.getClassName(
							constants, superClass);
					// The superclass relation is a kind 0 entry, allowed by viewFlags bit 1 << 24.
					addEntry(superClassName, className,
							(1 << 24), 0, stringHash,
							keyList);
				}
			}

			// The count read here is interfaces_count, the number of two-byte interface indices
			// that follow.
			int methodCount = in.readUnsignedShort();

			Map memberPool = null;
			Set methodRefList = null;
			Map crossLinks = null;

			if (depth != 1) {
				// Only depth 2 gets here, since depth 0 has returned. A search with a known class
				// file time warns that the file changed since the diagram was built. The check is
				// against the source when its name ends in strings[0x62], otherwise against the
				// output file.
				if (header.weight > 0L) {
					if ((flowEdge != null)
							&& flowEdge.getName().endsWith(strings[0x62])
							&& (header.weight < flowEdge
									.lastModified())) {
						MainFrame.printToConsoleFlush(strings[0x80]
								+ flowEdge.getPath() + strings[0x84]
								+ strings[0x7c], null, 3);
					} else if (header.weight != flowWeight
							.lastModified()) {
						MainFrame.printToConsoleFlush(strings[0x80]
								+ flowWeight.getPath() + strings[0x84]
								+ strings[0x7c], null, 3);
					}
				}

				header.primaryIndex = -1;
				header.secondaryIndex = -1;

				// Searches the pool for a member reference with the wanted name and descriptor. A
				// reference through the target class gives primaryIndex, and one through this
				// class (when it extends the target) gives secondaryIndex. The loop stops once
				// every index it can need is found.
				for (int j = 1; j < count; j++) {
					if (ClassFileParser.isMemberRef(constants, j)) {
						SizedPosition refInfo = (SizedPosition) constants[j];
						int classRef = refInfo.getWidth();
						boolean isOurClass = false;
						if (isParent && (classRef == thisClass)) {
							isOurClass = true;
						} else if (!ClassFileParser.getClassName(constants,
								classRef).equals(
								header.targetClass)) {
							continue;
						}

						IntPair nameInfo = ClassFileParser.getNameAndType(
								constants, refInfo.getHeight());
						String name = ClassFileParser.getUtf8(constants,
								nameInfo.getFirst());
						String descriptor = ClassFileParser.getUtf8(constants,
								nameInfo.getSecond());

						if (name.equals(header.memberName)
								&& descriptor.equals(header.memberDescriptor)) {
							if (isOurClass) {
								header.secondaryIndex = j;
							} else {
								header.primaryIndex = j;
							}

							if (((!isParent) && (header.primaryIndex >= 0))
									|| (isParent
											&& (header.primaryIndex >= 0) && (header.secondaryIndex >= 0))) {
								break;
							}
						}
					}
				}

				// When memberIndex is not -1 and no matching reference was found, the rest of the
				// class is not read.
				if (header.memberIndex != -1) {
					if ((!isParent) && (header.primaryIndex < 0)) {
						return null;
					} else if (isParent
							&& (header.primaryIndex < 0)
							&& (header.secondaryIndex < 0)) {
						return null;
					}
				}

				// A search does not need the interface indices, so they are skipped.
				skipBytesFully(in, methodCount * 2);
			} else {
				// Interface relations (viewFlags bit 1 << 25) are kind 1 for a class without 0x200
				// and kind 0 for one with it.
				int defaultFlags = ((currentNode.timestamp & 0x200L) != 0L) ? 0
						: 1;
				for (int j = 0; j < methodCount; j++) {
					String methodOwner = ClassFileParser.getClassName(
							constants, in.readUnsignedShort());
					addEntry(methodOwner, className,
							(1 << 25), (defaultFlags), stringHash, keyList);
				}

				memberPool = new HashMap();
				methodRefList = new HashSet();
				// Each CONSTANT_Class entry (tag 7) other than this class becomes one kind 2
				// relation, allowed by bit 1 << 26. memberPool keeps one entry per referenced
				// class, so member tags can be added to it.
				for (int j = 1; j < count; j++) {
					if ((j != thisClass) && (constants[j] != null)
							&& (constants[j].getValue() == 7)) {
						// an array type stands for its element class ("[[La.B;" for a.B)
						String refClassName = ClassFileParser.getClassName(
								constants, j).replaceFirst("^\\[+L(.*);$", "$1");

						if (!refClassName.equals(className)
								&& ((ParsedEntry) memberPool
										.get(refClassName)) == null) {
							ParsedEntry tempEntry = addEntry(refClassName,
									className, (1 << 26), 2,
									stringHash, keyList);
							if (tempEntry != null) {
								memberPool.put(refClassName, tempEntry);
								methodRefList.add(refClassName);
							}
						}
					}
				}

				crossLinks = new HashMap();
				// Every field or method reference becomes a tag of the relation to the class it
				// names; references made through this class go to crossLinks instead.
				for (int j = 1; j < count; j++) {
					if (ClassFileParser.isMemberRef(constants, j)) {
						SizedPosition refInfo = (SizedPosition) constants[j];
						int classRef = refInfo.getWidth();

						// References made through this class (by any class constant of its name) are
						// credited to the superclass. They are keyed by member name and descriptor, so
						// repeated references to the same member collapse into one.
						boolean isOurClass = (classRef == thisClass || ClassFileParser.getClassName(constants,
								classRef).equals(className)) && superClass > 0;
						if (isOurClass) {
							classRef = superClass;
						}
						String refClassName = ClassFileParser.getClassName(
								constants, classRef);

						IntPair nameInfo = ClassFileParser.getNameAndType(
								constants, refInfo.getHeight());
						String name = ClassFileParser.getUtf8(constants,
								nameInfo.getFirst());
						String descriptor = ClassFileParser.getUtf8(constants,
								nameInfo.getSecond());

						ConfigEntry tempMember = new ConfigEntry(this,
								name, descriptor, refClassName);
						if (isOurClass) {
							crossLinks.put(name + " " + descriptor, tempMember);
						} else {
							ParsedEntry mainEntry = (ParsedEntry) memberPool
									.get(refClassName);
							if (mainEntry != null) {
								mainEntry.tags.add(tempMember);
							}
						}
					}
				}

				// parents collects this class's own fields and methods.
				currentNode.parents = new ArrayList();
			}

			int fieldCount = in.readUnsignedShort();
			List fieldList = null;
			if (currentNode != null) {
				fieldList = currentNode.parents;
			}

			// Fields: with fieldList set, their entries are added. At depth 2 the list is null,
			// and their attributes are skipped.
			loadEdges(in, fieldCount, constants, className, fieldList,
					crossLinks, header);

			methodCount = in.readUnsignedShort();
			Map tagGroups = null;
			if (currentNode != null) {
				tagGroups = currentNode.attributes;
			}

			// Methods: entries are added, members the class declares are removed from crossLinks,
			// and accessor targets go into the node's attributes map. At depth 2 the header
			// collects line numbers instead.
			loadEdgesWithLinks(in, methodCount, constants, className, fieldList,
					crossLinks, tagGroups, header);

			if (depth != 1) {
				return null;
			}

			// Types named in member descriptors add kind 2 relations for classes not already
			// reached through the pool. A public static member (0x9) named strings[0x87] with
			// descriptor strings[0x82] sets 0x40000.
			HashSet classNames = new HashSet();
			for (int j = 0; j < fieldList.size(); j++) {
				ConfigEntry member = (ConfigEntry) fieldList.get(j);

				String memberName = member.name;
				skipType(member.descriptor, 0, member.descriptor.length(),
						classNames);

				if (((member.isMethod()) && member
						.descriptor.equals(strings[0x82]))
						&& memberName.equals(strings[0x87])
						&& ((member.modifiers & 0x9) == 9)) {
					currentNode.timestamp |= 0x40000L;
				}
			}

			List classNameList = new ArrayList(classNames);
			for (int j = 0; j < classNameList.size(); j++) {
				String refClassName = (String) classNameList.get(j);

				if (!refClassName.equals(className)
						&& !methodRefList.contains(refClassName)
						&& ((ParsedEntry) memberPool.get(className)) == null) {
					addEntry(refClassName, className,
							(1 << 26), 2, stringHash,
							keyList);
				}
			}

			// Members reached through this class but not declared in it are attached to the
			// relation with the superclass, which is made here if the pool gave none; contains
			// keeps each tag once.
			if (crossLinks.size() > 0) {
				ParsedEntry mainEntry = (ParsedEntry) memberPool
						.get(thisClassName);
				if (mainEntry == null) {
					String superClassName = ClassFileParser.getClassName(
							constants, superClass);
					mainEntry = addEntry(superClassName, className,
							(1 << 26), 2, stringHash,
							keyList);
				}

				if (mainEntry != null) {
					Iterator value_names_itr = crossLinks.values().iterator();
					for (; value_names_itr.hasNext();) {
						ConfigEntry tempMember = (ConfigEntry) value_names_itr
								.next();
						if (!mainEntry.tags.contains(tempMember)) {
							mainEntry.tags.add(tempMember);
						}
					}

				}
			}

			// Class attributes are read until one yields a value through valueResult; the rest of
			// the stream is left unread.
			int attrCount = in.readUnsignedShort();
			String[] signatureList = new String[1];

			for (int j = 0; j < attrCount; j++) {
				readMemberAttribute(in, constants, null, null, null, null,
						signatureList);
				if (signatureList[0] != null) {
					break;
				}
			}

			if (signatureList[0] != null) {
				currentNode.description = signatureList[0];
			}

			// A class signature starting with '<' declares type parameters. For T and U the
			// tooltip becomes "<" + T + strings[0x7f] + U + ">", and children keeps the parsed
			// parameters.
			if (signatureList[0] != null && signatureList[0].startsWith("<")) {
				ClassSignature classSignature = ClassSignature
						.parse(signatureList[0]);
				List typeParams = null;
				if (classSignature != null) {
					typeParams = classSignature.getTypeParameters();
				}

				if (typeParams != null) {
					StringBuilder typeParamList = new StringBuilder("<");
					for (int j = 0; j < typeParams.size(); j++) {
						if (j > 0) {
							typeParamList.append(strings[0x7f]);
						}
						typeParamList
								.append(((TypeParameter) typeParams.get(j))
										.getName());
					}

					typeParamList.append(">");
					currentNode.tooltip = typeParamList.toString();
					currentNode.children = typeParams;

					return null;
				}
			}

			return null;
		} catch (ArrayIndexOutOfBoundsException e) {
			// Each failure kind maps to its own message, and the caller adds the file or entry
			// name.
			return strings[0x7a];
		} catch (IOException | SecurityException e) {
			// a signed archive's entry changed since the signing fails its digest as its end is read
			return strings[0x7b] + e.getMessage() + "]";
		} catch (ClassCastException e) {
			return strings[0x88];
		} catch (ReaderException e) {
			return strings[0x88];
		}
	}

	/**
	 * Records one relation of the given kind, from label (the class used) to tooltip (the class
	 * using it). A class not yet in the model gets an outside-class node (timestamp 0x100000,
	 * closed) when the relation's viewFlag bit is set and isIncluded accepts it. Returns null,
	 * adding nothing, when there is no node, when shouldKeep rejects it, or when it is an outside
	 * class and this relation's bit is clear.
	 */
	private ParsedEntry addEntry(String label, String tooltip, int viewFlag,
			int type, Map inputMap, List outputList) {
		FlowNodeData tempData = (FlowNodeData) inputMap.get(label);
		if ((tempData == null) && ((viewFlags & viewFlag) != 0)
				&& isIncluded(label)) {
			tempData = new FlowNodeData();
			tempData.timestamp = 1048576L;
			tempData.closed = true;
			tempData.label = label;
			inputMap.put(label, tempData);
		}

		if ((tempData == null) || !shouldKeep(tempData)) {
			return null;
		} else if (((tempData.timestamp & 0x100000L) != 0) && (viewFlags & viewFlag) == 0) {
			return null;
		}

		tempData.closed = true;

		ParsedEntry tempEntry = new ParsedEntry();
		tempEntry.index = type;
		tempEntry.label = label;
		tempEntry.value = tooltip;
		tempEntry.tags = new ArrayList();

		outputList.add(tempEntry);
		return tempEntry;
	}

	/**
	 * Rejects excluded names and, unless viewFlags bit 1 << 29 is set, classes marked 0x1000 for
	 * having no interfaces, fields or methods.
	 */
	private boolean shouldKeep(FlowNodeData candidate) {
		if (!isIncluded(candidate.label)) {
			return false;
		} else if (((viewFlags & (1 << 29)) == 0)
				&& ((candidate.timestamp & 0x1000L) != 0)) {
			return false;
		}

		return true;
	}

	/**
	 * Names starting with '<' always pass, and array names starting with '[' never do. With bit
	 * 0x8000000 clear, names JdiTypeUtil reserves are dropped; with it set, strings[0x20] is
	 * dropped unless bit 1 << 28 is set.
	 */
	private boolean isIncluded(String label) {
		if (label.startsWith("<")) {
			return true;
		} else if ((viewFlags & 0x8000000) == 0) {
			if (JdiTypeUtil.isReservedName(label)) {
				return false;
			}
		} else if (((viewFlags & (1 << 28)) == 0) && label.equals(strings[0x20])) {
			return false;
		}

		if (label.startsWith("[")) {
			return false;
		}

		return true;
	}

	/**
	 * Sets every node's and edge's filtered state from viewFlags, then recomputes visibleMask.
	 * With needsUpdate false, refreshing the drawing is left to the caller.
	 */
	private void updateVisibility(boolean needsUpdate) {
		Graph currentGraph = layout.getGraph();

		for (Node curNode = currentGraph.firstNode(); curNode != null; curNode = currentGraph
				.nextNode(curNode)) {
			curNode.setTemporarilyHidden(isHiddenNode(curNode));
		}

		Iterator edge_itr = currentGraph.getEdges();
		for (; edge_itr.hasNext();) {
			StyledGraphEdge tempEdge = (StyledGraphEdge) edge_itr.next();
			int edgeStyle = tempEdge.getStyleIndex();

			if (edgeStyle == EDGE_JAVA_CALL) {
				tempEdge.setTemporarilyHidden((viewFlags & (1 << 16)) == 0);
			} else if (edgeStyle == EDGE_STATIC_USE) {
				tempEdge.setTemporarilyHidden((viewFlags & (1 << 19)) == 0);
			} else if (edgeStyle == EDGE_OTHER_CALL) {
				tempEdge.setTemporarilyHidden((viewFlags & (1 << 18)) == 0);
			} else if (edgeStyle == EDGE_MAIN_CALL) {
				tempEdge.setTemporarilyHidden((viewFlags & (1 << 17)) == 0);
			}
		}

		computeVisibility();
		if (needsUpdate) {
			layout.paintLayout(null, null);
		}
	}

	/**
	 * Tests run in order, and the first match decides; only the label's first line, up to '\n',
	 * counts. Bit 0x2 clear hides names with '$'; otherwise bit 0x1 clear hides those where '$' is
	 * followed by 1 to 9, so a.B$1 is hidden but a.B$Inner is not. hasInput with bit 0x80 clear
	 * hides, and an outside class shows only with 0x40. The rest are hidden when public with 0x4
	 * clear, not public with 0x8 clear, 0x200 with 0x20 clear, or without 0x200 and 0x10 clear.
	 */
	private boolean isHiddenNode(Node currentNode) {
		String fullLabel = currentNode.getLabel();
		String itemLabel = fullLabel;

		int colonCount = fullLabel.indexOf(10);
		if (colonCount >= 0) {
			itemLabel = fullLabel.substring(0, colonCount);
		}

		if (((viewFlags & (1 << 1)) == 0) && (itemLabel.indexOf('$') >= 0)) {
			return true;
		} else if ((viewFlags & (1 << 0)) == 0) {
			int dashCount = itemLabel.indexOf('$');
			if ((dashCount >= 0) && (dashCount < itemLabel.length() - 1)) {
				char nextChar = itemLabel.charAt(dashCount + 1);
				if (('1' <= nextChar) && (nextChar <= '9')) {
					return true;
				}
			}
		}

		FlowNodeData tempData = GmlShapeNode.getNodeData((GmlShapeNode) currentNode);
		if (tempData.hasInput && ((viewFlags & (1 << 7)) == 0)) {
			return true;
		} else if (((tempData.timestamp & 0x100000L) != 0)) {
			if ((viewFlags & (1 << 6)) == 0) {
				return true;
			} else {
				return false;
			}
		} else if (((viewFlags & (1 << 2)) == 0)
				&& ((tempData.timestamp & 1) != 0)) {
			return true;
		} else if (((viewFlags & (1 << 3)) == 0)
				&& ((tempData.timestamp & 1) == 0)) {
			return true;
		} else if (((viewFlags & (1 << 5)) == 0)
				&& ((tempData.timestamp & 0x200L) != 0)) {
			return true;
		} else if (((viewFlags & (1 << 4)) == 0)
				&& ((tempData.timestamp & 0x200L) == 0)) {
			return true;
		}

		return false;
	}

	/**
	 * Example: a visible node filled with itemRenderers[0] and a visible style 2 edge give 1 | 1
	 * << 10 = 0x401. Only the first matching colour counts for a node.
	 */
	public void computeVisibility() {
		visibleMask = 0;
		Graph currentGraph = layout.getGraph();

		for (Node curNode = currentGraph.firstNode(); curNode != null; curNode = currentGraph
				.nextNode(curNode)) {
			if (!curNode.isVisible()) {
				continue;
			}
			Color nodeColor = curNode.getBackground();

			int styleNum = -1;
			for (int j = 0; j <= 5; j++) {
				
				Color standardColor = itemRenderers[j].color;
				
				if (nodeColor.equals(standardColor)) {
					styleNum = j;
					break;
				}
			}
			if (styleNum >= 0) {
				visibleMask |= (1 << styleNum);
			}
		}

		Iterator edge_itr = currentGraph.getEdges();
		for (; edge_itr.hasNext();) {
			StyledGraphEdge tempEdge = (StyledGraphEdge) edge_itr.next();
			if (!tempEdge.isVisible()) {
				continue;
			}

			int edgeStyle = tempEdge.getStyleIndex();
			if ((edgeStyle < 0) || (edgeStyle >= edgeStyles.length)) {
				continue;
			}
			visibleMask |= (1 << (edgeStyle + 8));
		}

	}

	/**
	 * Accepts a drag only for a file list offered for copying; anything else is rejected.
	 */
	private void acceptDragIfFiles(DropTargetDragEvent evt) {
		DataFlavor[] testFlavors = new DataFlavor[] { DataFlavor.javaFileListFlavor };

		if (evt.isDataFlavorSupported(testFlavors[0])) {
			if ((evt.getSourceActions() & DnDConstants.ACTION_COPY) != 0) {
				evt.acceptDrag(DnDConstants.ACTION_COPY);
				return;
			}
		}

		evt.rejectDrag();
	}

	public void dragEnter(DropTargetDragEvent evt) {
		acceptDragIfFiles(evt);
	}

	public void dragOver(DropTargetDragEvent evt) {
		acceptDragIfFiles(evt);
	}

	public void dropActionChanged(DropTargetDragEvent evt) {
		acceptDragIfFiles(evt);
	}

	public void dragExit(DropTargetEvent evt) {
		// ignore
	}

	public void drop(DropTargetDropEvent evt) {
		DataFlavor[] testFlavors = new DataFlavor[] { DataFlavor.javaFileListFlavor };

		if (evt.isDataFlavorSupported(testFlavors[0])) {

			if ((evt.getSourceActions() & DnDConstants.ACTION_COPY) != 0) {

				// acceptDrop comes before the data is read, as the drag-and-drop protocol
				// requires; dropComplete then reports whether the list could be read.
				evt.acceptDrop(DnDConstants.ACTION_COPY);
				List result = readFileList(evt);

				if (result == null) {

					evt.dropComplete(false);

					return;
				} else {

					evt.dropComplete(true);
				}

				Point tempPoint = evt.getLocation();
				// anchorPoint is set only around the handler calls, so any graph rebuilt during
				// them places new nodes at the drop point; later updates use the view center
				// again.
				anchorPoint = layout.fromScreenPosition(tempPoint.x,
						tempPoint.y, null);

				fireNodesAdded(result);
				fireStateChanged(true);

				anchorPoint = null;

				return;
			}
		}

		evt.rejectDrop();
	}

	/** Tells each action handler to reload the diagram from the project's files. */
	void fireStateChanged(boolean overwrite) {
		for (int i = 0; listeners != null && i < listeners.size(); i++) {
			((ModelUpdater) listeners.get(i)).setBusy(overwrite);
		}
	}

	/** Hands dropped files to each action handler to be added to the project. */
	private void fireNodesAdded(List files) {
		for (int i = 0; listeners != null && i < listeners.size(); i++) {
			((ModelUpdater) listeners.get(i)).showList(files);
		}
	}

	/** Hands the source files of the chosen classes to each action handler to be opened. */
	void fireNodesRemoved(List files) {
		for (int i = 0; listeners != null && i < listeners.size(); i++) {
			((ModelUpdater) listeners.get(i)).hideList(files);
		}
	}

	/**
	 * Hands the files of the selected class nodes to each action handler: to be taken out of the
	 * project when remove is set, to be opened otherwise.
	 */
	private void notifySelectedNodes(boolean remove) {
		// Only class nodes with a source file contribute, and nothing happens when none do.
		// Removal is followed by a reload through fireStateChanged(false).
		List files = new ArrayList();
		Node[] nodes = layout.getSelectedNodes();
		for (int i = 0; nodes != null && i < nodes.length; i++) {
			if (nodes[i] instanceof GmlShapeNode && ((GmlShapeNode) nodes[i]).shapeData.inputEdge != null) {
				files.add(((GmlShapeNode) nodes[i]).shapeData.inputEdge);
			}
		}
		if (files.isEmpty()) {
			return;
		}
		if (!remove) {
			fireNodesRemoved(files);
			return;
		}
		for (int i = 0; listeners != null && i < listeners.size(); i++) {
			((ModelUpdater) listeners.get(i)).showItems(files, ownerFrame);
		}
		fireStateChanged(false);
	}

	/**
	 * Opens the existing source files of the class named label, or without a label of the selected
	 * classes (of all classes when all is set); a class without one is reported.
	 */
	void checkSourceFiles(boolean all, String label) {
		// One class without an existing source file stops the whole request with a single message,
		// so no file is opened. A label not in the model counts as such a class.
		List datas = new ArrayList();
		if (label != null) {
			datas.add(attributeMap.get(label));
		} else if (all) {
			datas.addAll(attributeMap.values());
		} else {
			Node[] nodes = layout.getSelectedNodes();
			for (int i = 0; nodes != null && i < nodes.length; i++) {
				if (nodes[i] instanceof GmlShapeNode) {
					datas.add(((GmlShapeNode) nodes[i]).shapeData);
				}
			}
		}
		List files = new ArrayList();
		for (int i = 0; i < datas.size(); i++) {
			FlowNodeData data = (FlowNodeData) datas.get(i);
			if (data == null || data.inputEdge == null || !data.inputEdge.exists()) {
				showMessage(strings[248]);
				return;
			}
			files.add(data.inputEdge);
		}
		if (!files.isEmpty()) {
			fireNodesRemoved(files);
		}
	}

	/** Acts on the selected node as a double-click on it does. */
	private void runSelectedAction() {
		Node node = layout.getSelectedNode();
		if (node != null) {
			nodeDoubleClicked(node);
		}
	}

	/** Adds a handler for the files and lines the diagram's commands act on. */
	public void setActionHandler(ModelUpdater handler) {
		// Handlers are kept in the order added and called in that order; a handler added twice is
		// called twice.
		if (listeners == null) {
			listeners = new ArrayList();
		}
		listeners.add(handler);
	}

	/**
	 * Options 2: a new selection is shown without bringing the detail panel forward.
	 */
	public void selectionsChanged(boolean updateBfms) {
		refreshDetails(2);
	}


    /**
     * Fills nodeList with the rows of the selected edge or node. options bit 1 rebuilds a node
     * that is already shown, and bit 2 keeps the detail panel from being brought forward.
     * Otherwise an unchanged selection leaves the list alone.
     */
    public void refreshDetails(int options) {
        DefaultListModel model;

        Object selectedObject = layout.getSelectedObject();
        if (selectedObject == lastSelection && (!(selectedObject instanceof GmlShapeNode) || (options & 1) == 0)) {
            if ((selectedObject instanceof GmlShapeNode || selectedObject instanceof StyledGraphEdge)
                    && (options & 2) == 0) {
                ComponentRevealer.reveal(detailPanel);
            }
            return;
        }

        model = (DefaultListModel) nodeList.getModel();

        // With nothing selected, the list is cleared once and lastSelection reset.
        if (selectedObject == null) {
            if (lastSelection != null) {
                model.clear();
                detailLabel.setText(" ");
            }
            lastSelection = null;
            return;
        }

        // Other selected objects, such as the auxiliary node, leave the list as it is.
        if (!(selectedObject instanceof StyledGraphEdge) && !(selectedObject instanceof GmlShapeNode)) {
            return;
        }

        if ((options & 2) == 0) {
            ComponentRevealer.reveal(detailPanel);
        }

        lastSelection = selectedObject;
        List selectionDetails = null;
        List elementList;
        boolean emptySelection = false;
        Object[] codeElements;
        Set elementSet;
        Set expandedSet;
        List pendingNodes;
        int groupIndex;
        Object rootNode;
        String packageName;
        Object currentNode;
        List outgoingNodes;

        // An edge shows its member tags under a label of head, strings[343], tail.
        if (lastSelection instanceof StyledGraphEdge) {
            StyledGraphEdge styledEdge = (StyledGraphEdge)lastSelection;
            elementList = StyledGraphEdge.getTags(styledEdge);
            GmlShapeNode head = (GmlShapeNode)styledEdge.getHead();
            GmlShapeNode tail = (GmlShapeNode)styledEdge.getTail();
            String label = (new StringBuilder()).append(head.shapeData.label).append(strings[343]).append(tail.shapeData.label).toString();
            detailLabel.setText(label);
        } else {
            GmlShapeNode gmlNode = (GmlShapeNode)lastSelection;
            elementList = gmlNode.shapeData.parents;
            // The '*' prefix marks 0x1000, a class without interfaces, fields or methods.
            // emptySelection is then reassigned to mark an outside class (0x100000), whose list
            // shows only closeAction.
            emptySelection = (gmlNode.shapeData.timestamp & 4096L) != 0;
            String msgPrefix = emptySelection ? "*" : "";
            String label = msgPrefix + gmlNode.shapeData.label + (gmlNode.shapeData.tooltip == null ? "" : gmlNode.shapeData.tooltip);
            detailLabel.setText(label);
            emptySelection = (gmlNode.shapeData.timestamp & 1048576L) != 0;

            // With bit 0x40000000, members of related classes are added by following edges of
            // style 0 or 1 from each head to its tails.
            if (elementList != null && (viewFlags & 0x40000000) != 0) {
                elementSet = new HashSet(elementList.size());
                expandedSet = new HashSet(elementList.size());
                for (int j = 0; j < elementList.size(); j++) {
                    elementSet.add(elementList.get(j));
                    expandedSet.add(new NodeReference((ConfigEntry)elementList.get(j), 0, null, 0));
                }

                // Outgoing neighbours of each node, taken from edges of kind 0 or 1
                Iterator n = layout.getGraph().getEdges();
                pendingNodes = new ArrayList();
                Map edgeMap = new HashMap();
                while (n.hasNext()) {
                    StyledGraphEdge e2 = (StyledGraphEdge)n.next();
                    if (e2.getStyleIndex() != 0 && e2.getStyleIndex() != 1) {
                        continue;
                    }

                    outgoingNodes = (List)edgeMap.get(e2.getHead());
                    if (outgoingNodes == null) {
                        outgoingNodes = new ArrayList();
                        edgeMap.put(e2.getHead(), outgoingNodes);
                    }
                    outgoingNodes.add(e2.getTail());
                }

                // Breadth-first pass: counts the levels below the selected node and
                // drops edges that lead back to nodes already reached
                pendingNodes.add(gmlNode);
                Set visitedNodes = new HashSet();
                visitedNodes.add(gmlNode);
                // groupSize ends as the number of levels reached. Edges to nodes already reached
                // are removed from edgeMap, so the walk below follows a tree and never goes deeper
                // than groupSize - 1, which sizes its arrays.
                int groupSize = 1;
                for (;;) {
                    List newList = new ArrayList();
                    Iterator ni = pendingNodes.iterator();
                    while (ni.hasNext()) {
                        currentNode = ni.next();
                        outgoingNodes = (List)edgeMap.get(currentNode);
                        if (outgoingNodes != null) {
                            List skip = new ArrayList();
                            Iterator nj = outgoingNodes.iterator();
                            while (nj.hasNext()) {
                                Object node2 = nj.next();
                                if (visitedNodes.contains(node2)) {
                                    skip.add(node2);
                                } else {
                                    visitedNodes.add(node2);
                                    newList.add(node2);
                                }
                            }
                            outgoingNodes.removeAll(skip);
                        }
                    }
                    if (newList.size() == 0) {
                        break;
                    }

                    pendingNodes = newList;
                    ++groupSize;
                }

                // Depth-first walk over every path from the selected node, collecting the
                // members of each node on the path
                int[] codeCount = new int[groupSize];
                GmlShapeNode[] codePoints = new GmlShapeNode[groupSize];
                codeElements = new Object[groupSize];
                codePoints[0] = gmlNode;
                for (groupIndex = 0; groupIndex < groupSize; groupIndex++) {
                    codeElements[groupIndex] = null;
                }

                codeElements[0] = elementSet;
                groupIndex = 0;
                rootNode = gmlNode;
                // 512 is the 0x200 bit. When the selected class lacks it and a child has it, the
                // child's method entries are left out; class entries are always left out.
                boolean rootUnused = (gmlNode.shapeData.timestamp & 512L) != 0;
                String name1 = gmlNode.shapeData.label;
                int lastDot = name1.lastIndexOf('.');
                packageName = "";
                if (lastDot >= 0) {
                    packageName = name1.substring(0, lastDot);
                }

                // codeCount[level] is the next child to visit, codePoints[level] the node, and
                // codeElements[level] its members on the current path. Going down fills the next
                // level, and going up clears it. Example: for S with children A and B, and A with
                // child C, the walk goes S, A, C, back to A, back to S, then B, and level -1 ends
                // it.
                for (;;) {
                    List candidate = (List)edgeMap.get(rootNode);
                    int nextChild = codeCount[groupIndex];
                    if (candidate != null && nextChild < candidate.size()) {
                        ++codeCount[groupIndex];
                        ++groupIndex;
                        rootNode = (GmlShapeNode)candidate.get(nextChild);
                        codePoints[groupIndex] = (GmlShapeNode)rootNode;
                        codeElements[groupIndex] = new HashSet();
                        boolean childUnused = (((GmlShapeNode)rootNode).shapeData.timestamp & 512L) != 0;
                        List g2 = ((GmlShapeNode)rootNode).shapeData.parents;
                        for (int k = 0; g2 != null && k < g2.size(); k++) {
                            ConfigEntry entry = (ConfigEntry)g2.get(k);
                            if ((!rootUnused && childUnused && (entry.methodFlag))
                                    || entry.isClass()) {
                                continue;
                            }

                            boolean backRef = false;
                            boolean interPackageLibCall = false;
                            // backRef means the member already appears at a shallower level of
                            // this path.
                            for (int n2 = groupIndex - 1; n2 >= 0; n2--) {
                                if (((Set)codeElements[n2]).contains(entry)) {
                                    backRef = true;
                                    break;
                                }
                            }
                            // Private members (0x2), and package members (neither public 0x1 nor
                            // protected 0x4) of a class in another package, are flagged. Example:
                            // selected a.b.C and node x.y.D have their last dot at the same place,
                            // but x.y.D does not start with a.b, so the member is flagged.
                            int eflags = entry.modifiers;
                            if ((eflags & 2) != 0) {
                                interPackageLibCall = true;
                            }
                            name1 = ((GmlShapeNode)rootNode).shapeData.label;
                            if ((eflags & 5) == 0) {
                                if (lastDot != name1.lastIndexOf('.')) {
                                    interPackageLibCall = true;
                                } else if (!name1.startsWith(packageName)) {
                                    interPackageLibCall = true;
                                }
                            }
                            ((Set)codeElements[groupIndex]).add(entry);
                            // Flagged rows are listed only with bit 0x100000. The row type is 1,
                            // plus 4 for backRef and 2 for the package flag.
                            if (backRef || interPackageLibCall) {
                                if ((viewFlags & 1048576) == 0) {
                                    continue;
                                }
                            }
                            expandedSet.add(new NodeReference(entry, 1 + (backRef ? 4 : 0)
                                    + (interPackageLibCall ? 2 : 0), name1, groupIndex));
                        }
                    } else {
                        codeElements[groupIndex] = null;
                        codeCount[groupIndex] = 0;
                        // Once the walk is back above the root, the rows are sorted by
                        // edgeComparator with bit 0x80000000 set, or by defaultComparator
                        // otherwise.
                        if (--groupIndex < 0) {
                            selectionDetails = new ArrayList(expandedSet);
                            if ((viewFlags & -2147483648) != 0) {
                                Collections.sort(selectionDetails, edgeComparator);
                            } else {
                                Collections.sort(selectionDetails, defaultComparator);
                            }
                            break;
                        }
                        rootNode = codePoints[groupIndex];
                    }
                }
            }
        }

        model.clear();
        if (emptySelection) {
            model.addElement(closeAction);
        } else {
            // Without expansion, every member becomes a plain row.
            if (selectionDetails == null) {
                selectionDetails = new ArrayList(elementList == null ? 0 : elementList.size());
                if (elementList != null) {
                    for (groupIndex = 0; groupIndex < elementList.size(); groupIndex++) {
                        selectionDetails.add(new NodeReference((ConfigEntry)elementList.get(groupIndex)));
                    }
                }
            }

            // Example: rows f (a field), m1 and m2 (methods that are not class entries) give
            // hoverState, f, dragState, blankAction, outgoingItem, m1, m2. groupIndex counts the
            // rows since the last marker and decides whether a blankAction spacer goes in.
            List displayList = new ArrayList();
            displayList.add(hoverState);
            boolean dragLabelAdded = false;
            boolean imagePickerAdded = false;
            groupIndex = 0;
            boolean notInstanceMethodNode = (viewFlags & 128) == 0 && lastSelection instanceof GmlShapeNode;
            Iterator iter = selectionDetails.iterator();
            while (iter.hasNext()) {
                currentNode = iter.next();
                ConfigEntry configEntry = ((NodeReference)currentNode).entry;
                // With bit 0x80 clear, a selected node hides members carrying 4096.
                if (notInstanceMethodNode && (configEntry.modifiers & 4096) != 0) {
                    continue;
                }

                if (!dragLabelAdded && configEntry.isMethod()) {
                    if (groupIndex == 0) {
                        displayList.add(blankAction);
                    }
                    displayList.add(dragState);
                    groupIndex = 0;
                    dragLabelAdded = true;
                }
                if (!imagePickerAdded && configEntry.isMethod() && !configEntry.isClass()) {
                    if (groupIndex == 0) {
                        displayList.add(blankAction);
                    }
                    displayList.add(outgoingItem);
                    imagePickerAdded = true;
                }
                displayList.add(currentNode);
                ++groupIndex;
            }

            // Without any method row, the two markers still close the list.
            if (!dragLabelAdded) {
                if (groupIndex == 0) {
                    displayList.add(blankAction);
                }
                displayList.add(dragState);
            }
            if (!imagePickerAdded) {
                if (!dragLabelAdded) {
                    displayList.add(blankAction);
                }
                displayList.add(outgoingItem);
            }

            int newSize = displayList.size();
            model.setSize(newSize);

            for (int j = 0; j < displayList.size(); j++) {
                Object item = displayList.get(j);
                model.set(j, item);
            }
        }
    }

    @Override
    public void nodeDoubleClicked(Node node) {
        // Opens the class's source file through the handlers. A class without a source file, or
        // whose file is missing, gets a warning instead.
        if (!(node instanceof GmlShapeNode)) {
            return;
        }

        GmlShapeNode gmlNode = (GmlShapeNode)node;
        File f = gmlNode.shapeData.inputEdge;
        List list;

        if (f == null) {
            showMessage(strings[248]);
            return;
        }

        if (!f.exists()) {
            showMessage(strings[104] + f.getAbsolutePath() + strings[249]);
            return;
        }

        list = new ArrayList();
        list.add(f);
        fireNodesRemoved(list);
    }

    @Override
    public void edgeDoubleClicked(Edge edge) {
    }

    public void showMessage(String msg) {
        MessageDialog.showWarning(ownerFrame, msg);
    }

    /**
     * Reads field entries: access flags, name, descriptor and attributes. At depth 2, memberIndex
     * is only cleared when a field has the searched name and descriptor. Otherwise each field
     * becomes a ConfigEntry in nodes, gets 4096 when the strings[197] attribute is present, and is
     * removed from the inherited members in uniqueNodeMap.
     */
    private String loadEdges(DataInputStream stream, int index, ValueHolder3[] slots, String className,
                             List nodes, Map uniqueNodeMap, DataHeader typeMap)
            throws IOException, ReaderException {
        for (int u = 0; u < index; u++) {
            int accessFlags = stream.readUnsignedShort();
            int nameSlot = stream.readUnsignedShort();
            int traits = stream.readUnsignedShort();

            if (typeMap != null && typeMap.memberIndex >= 0
                    && typeMap.memberName.equals(ClassFileParser.getUtf8(slots, nameSlot))
                    && typeMap.memberDescriptor.equals(ClassFileParser.getUtf8(slots, traits))) {
                typeMap.memberIndex = -1;
            }

            int z = stream.readUnsignedShort();
            // flagState is reset for every field, because the array is shared.
            flagState[0] = false;
            String[] nodeName = new String[1];
            for (int a = 0; a < z; a++) {
                if (nodes != null) {
                    readMemberAttribute(stream, slots, flagState, null, null, null, nodeName);
                } else {
                    // attribute name index, not needed when skipping
                    stream.readUnsignedShort();
                    int length = stream.readInt();
                    skipBytesFully(stream, length);
                }
            }

            if (flagState[0]) {
                accessFlags |= 4096;
            }

            if (nodes != null) {
                ConfigEntry node = new ConfigEntry(this, ClassFileParser.getUtf8(slots, nameSlot),
                                      ClassFileParser.getUtf8(slots, traits), className, accessFlags, nodeName[0]);
                nodes.add(node);
                // A member the class declares itself is not one it inherits.
                uniqueNodeMap.remove(ClassFileParser.getUtf8(slots, nameSlot) + " "
                        + ClassFileParser.getUtf8(slots, traits));
            }
        }

        return null;
    }

    /**
     * Reads method entries like loadEdges. At depth 1 each method gets its strings[197] flag and
     * accessor index. A flagged method whose code ends in one member access is mapped in linkMap
     * (the node's attributes) from its name and descriptor to that member, and refreshNodes uses
     * this to set delegates. At depth 2 the header collects reference and definition lines.
     */
    private String loadEdgesWithLinks(DataInputStream stream, int index, ValueHolder3[] slots,
                                      String className, List nodes, Map uniqueNodeMap, Map linkMap,
                                      DataHeader typeMap) throws IOException, ReaderException {
        for (int u = 0; u < index; u++) {
            int accessFlags = stream.readUnsignedShort();
            int nameSlot = stream.readUnsignedShort();
            int traits = stream.readUnsignedShort();
            if (typeMap != null && typeMap.memberIndex >= 0
                    && typeMap.memberName.equals(ClassFileParser.getUtf8(slots, nameSlot))
                    && typeMap.memberDescriptor.equals(ClassFileParser.getUtf8(slots, traits))) {
                typeMap.memberIndex = -1;
            }
            int z = stream.readUnsignedShort();

            if (typeMap == null) {
                flagState[0] = false;
                counters[0] = -1;
            }

            // The searched method's own code records its first line: -1 becomes -2, which
            // readMemberAttribute then fills in.
            if (typeMap != null && typeMap.definitionLine == -1
                    && typeMap.memberName.equals(ClassFileParser.getUtf8(slots, nameSlot))
                    && typeMap.memberDescriptor.equals(ClassFileParser.getUtf8(slots, traits))) {
                typeMap.definitionLine = -2;
            }

            String[] nodeName = new String[1];
            for (int a = 0; a < z; a++) {
                if (typeMap == null) {
                    readMemberAttribute(stream, slots, flagState, counters, null, null, nodeName);
                } else {
                    readMemberAttribute(stream, slots, null, null, null, typeMap, nodeName);
                }
            }
            if (nodes != null) {
                if (flagState[0]) {
                    accessFlags |= 4096;
                }
                ConfigEntry tabbify = new ConfigEntry(this, ClassFileParser.getUtf8(slots, nameSlot),
                                                      ClassFileParser.getUtf8(slots, traits), className, accessFlags, nodeName[0]);
                if ((accessFlags & 4096) != 0 && counters[0] >= 0) {
                    ValueHolder3 href = slots[counters[0]];
                    if (href == null || !(href instanceof SizedPosition)) {
                        // The recorded index must be a member reference; anything else ends the
                        // read with a ReaderException.
                        throw new ReaderException();
                    }
                    SizedPosition ref = (SizedPosition)href;
                    String cn = ClassFileParser.getClassName(slots, ref.getWidth());
                    IntPair btp = ClassFileParser.getNameAndType(slots, ref.getHeight());
                    String mn2 = ClassFileParser.getUtf8(slots, btp.getFirst());
                    String sig2 = ClassFileParser.getUtf8(slots, btp.getSecond());
                    ConfigEntry entry2 = new ConfigEntry(this, mn2, sig2, cn);
                    linkMap.put(tabbify.name + " " + tabbify.descriptor, entry2);
                }

                nodes.add(tabbify);
                uniqueNodeMap.remove(ClassFileParser.getUtf8(slots, nameSlot) + " "
                        + ClassFileParser.getUtf8(slots, traits));
            }
        }

        return null;
    }

    /**
     * Writes the graph through graphFactory and the panel state into one GML object. The state
     * covers view flags, dirty, flags, search text, scale, view center, grid size, toolbar state,
     * window size, window bits and the auxiliary node's position when it is visible.
     */
    public String toGmlString() {
        int flags;

        GMLobject graphObj = new GMLobject(strings[224], 3);
        layout.getGraph().setGMLvalues(graphObj, graphFactory);
        graphObj.setValue(strings[219], 0, viewFlags);
        graphObj.setValue(strings[228], 0, dirty ? 1 : 0);
        graphObj.setValue(strings[218], 0, this.flags);
        graphObj.setValue(strings[225], 2, StringListCodec.encode(searchField.getText()));
        graphObj.setValue(strings[220], 1, scalePanel.getValue());
        DPoint midPt = layout.fromFractionalPosition(0.5D, 0.5D, null);
        graphObj.setValue(strings[227], 1, midPt.x);
        graphObj.setValue(strings[216], 1, midPt.y);
        graphObj.setValue(strings[222], 0, gridSize);
        graphObj.setValue(strings[232], 0, getPageSource().getCount());
        // The size is captured again only while the panel is visible, so a hidden panel keeps its
        // last known size.
        if (getContainer().isVisible()) {
            captureWindowSize();
        }

        graphObj.setValue(strings[233], 0, frameWidth);
        graphObj.setValue(strings[234], 0, frameHeight);
        // Bits: 1 detached, 2 maximized (or connected when internalFrame is null), 4 docked, 8 debug
        // off, 16 edges off, 32 align on, 64 toolbar on, 128 hints off, 256 snap off, 512
        // auto-save on. Example: detached and docked with every item checked, not connected, and
        // internalFrame null gives 1+4+32+64+512 = 613.
        flags = (frame != null ? 1 : 0) + (internalFrame != null && internalFrame.isMaximum()
                ? 2 : (internalFrame != null || !maximized ? 0 : 2)) + (frame != null && frame.isAlwaysOnTop() ? 4 : 0)
                + (debugItem.getState() ? 0 : 8) + (edgeItem.getState() ? 0 : 16)
                + (hintItem.getState() ? 0 : 128) + (alignAction.getState() ? 32 : 0)
                + (snapItem.getState() ? 0 : 256) + (autoSaveItem.getState() ? 512 : 0)
                + (toolbarItem.getState() ? 64 : 0);
        graphObj.setValue(strings[221], 0, flags);
        graphObj.setValue(strings[217], 0, 1);
        if (selectedNode.isVisible()) {
            graphObj.setValue(strings[223], 1, selectedNode.getX());
            graphObj.setValue(strings[226], 1, selectedNode.getY());
        }

        return graphObj.valueString(1);
    }

    /**
     * Reads back the nodes and edges of a diagram written by toGmlString; null empties the
     * diagram. Returns an error message, or null.
     */
    public String loadState(String text) {
        // Only the graph is taken from the text here; the panel values written by toGmlString are
        // not read in this method. The model is rebuilt from the nodes' data with one entry per
        // label, so a repeated label keeps its last node.
        GMLobject graphObj = null;
        Graph graph;
        try {
            if (text != null) {
                graphObj = GMLobject.parse(text).getGMLSubObject(strings[224], 3, false);
            }
            // A ParseError returns its message before anything is changed, so the current graph
            // stays.
            graph = graphObj == null ? new Graph() : new Graph(graphObj, graphFactory);
        } catch (ParseError e) {
            return e.getMessage();
        }
        layout.unselectAll();
        layout.setGraph(graph);
        attributeMap.clear();
        for (Node n = layout.getGraph().firstNode(); n != null; n = layout.getGraph().nextNode(n)) {
            FlowNodeData data = GmlShapeNode.getNodeData((GmlShapeNode) n);
            attributeMap.put(data.label, data);
        }
        updateVisibility(true);
        updateCountLabels();
        return null;
    }

    public boolean isGraphEmpty() {
        return layout.getGraph().numberOfNodes() == 0;
    }


  /**
   * Builds print settings from the project options; a returned error text is shown as a warning.
   */
  private void printGraph(boolean isPreview) {

    Settings o = document.getOptions();

    Layout.PrintData data = new Layout.PrintData(
        null,
        o.getDouble(23),
        o.getDouble(24),
        o.getDouble(21),
        o.getDouble(22),
        o.getDouble(32),
        o.getDouble(33),
        o.getDouble(34),
        o.getDouble(35),
        o.getBoolean(20),
        o.getInt(83),
        o.getInt(84));

    String error;
    if (isPreview) {
      error = layout.printPreview(data);
    }
    else {
      error = layout.print(data);
    }

    if (error != null) {
      MessageDialog.showWarning(ownerFrame, error);
    }
  }

  /**
   * Scrolls so the node's position sits at the middle (0.5, 0.5) of the view.
   */
  public void centerOnNode(Node node) {
    layout.setFractionalViewOffsets(node.getX(), node.getY(), 0.5, 0.5, null);
  }

  /**
   * Refresh mode: the member's lines are worked out again and sent to the handlers without a menu.
   * A node or edge must be the one shown in the list.
   */
  void showVersionMenu(ConfigEntry entry) {

    if (lastSelection == null ||
        !(lastSelection instanceof GmlShapeNode) &&
        !(lastSelection instanceof StyledGraphEdge)) {
      return;
    }

    buildVersionMenu(entry, 0, 0, true);
  }

  /**
   * The row under the mouse is used at once, and a row not yet selected is selected later on the
   * event queue. Rows with children get the shared popup, hidden entries get nothing, and all
   * others get the member menu.
   */
  void onRightClick(int eventX, int eventY) {

    if (lastSelection == null || 
        !((lastSelection instanceof GmlShapeNode) ||
         (lastSelection instanceof StyledGraphEdge))) {
      return;
    }

    int rowIndex = nodeList.locationToIndex(new Point(eventX, eventY));

    if (rowIndex < 0) {
      return;
    }

    Object item;

    if (nodeList.isSelectedIndex(rowIndex)) {
      item = nodeList.getSelectedValue();
    }
    else {
      item = nodeList.getModel().getElementAt(rowIndex);
      SwingUtilities.invokeLater(new SelectIndexTask2(this, rowIndex));
    }

    if (item == null) {
      return;
    }

    NodeReference nodeRef = (NodeReference)item;

    if (nodeRef.childCount > 0) {

      if (actionRegistry == null) {
 
        JMenuItem[] menuItems = {
          new MaskedMenuItem(strings[230]),
        };

        actionRegistry = new TargetPopupMenu(menuItems, null);
      }

      actionRegistry.show(nodeList, eventX, eventY);
      return;
    }

    ConfigEntry entry = nodeRef.entry;

    if (entry.hidden) {
      return;
    }

    buildVersionMenu(entry, eventX, eventY, false);
  }

  /**
   * Searches a class file for uses of entry's member and offers them. For a node, the class's own
   * file is searched and the member's definition line is requested (-1). For an edge, the head's
   * file is searched for references into the tail class.
   */
  private void buildVersionMenu(ConfigEntry entry, int x, int y, 
      boolean isRefresh) {

    DataHeader data = new DataHeader();

    FlowNodeData flowNode;
    FlowNodeData lastNodeData;

    if (lastSelection instanceof GmlShapeNode) {

      data.definitionLine = -1;

      flowNode = ((GmlShapeNode)lastSelection).shapeData;
      lastNodeData = flowNode;
    }
    else {

      flowNode = ((GmlShapeNode)((StyledGraphEdge)lastSelection).getHead()).shapeData;
      lastNodeData = ((GmlShapeNode)((StyledGraphEdge)lastSelection).getTail()).shapeData;
    }

    RelativeFile scriptFile = flowNode.outputEdge;

    if (scriptFile == null) {
      MessageDialog.showWarning(nodeList, strings[243]);
      return;
    }

    String nominalSignature = flowNode.label;

    data.memberName = entry.name;
    data.memberDescriptor = entry.descriptor;
    data.targetClass = lastNodeData.label;

    // A member named like the target class is searched for as strings[236].
    if (data.targetClass.equals(data.memberName)) {

      data.memberName = strings[236];
    }

    // The stored class file time lets readClassFile warn when the file changed after the diagram
    // was built.
    data.weight = flowNode.weight;

    ClassSource source = new ClassSource(
        scriptFile, flowNode.lastEdge, 
        flowNode.inputEdge, null, false);

    // Depth 2 with nestedIn set reads only that class, even from an archive.
    String error = loadClassFile(source, null, null,
        nominalSignature, data, 2);

    if (error != null) {

      MessageDialog.showWarning(nodeList, strings[238] + error);
      return;
    }

    List list = new ArrayList(data.referenceLines);

    if (data.secondaryIndex >= 0) {
      list.addAll(data.secondaryLines);
    }

    // In refresh mode the definition line is added when the list does not hold it yet.
    if (isRefresh && data.definitionLine >= 0 &&
        !list.contains(data.definitionLine)) {

      list.add(data.definitionLine);
    }

    Collections.sort(list);

    String absolutePath = flowNode.inputEdge.getPath();
    boolean isAspect = absolutePath.endsWith(strings[98]);

    // Refresh mode ends here; only sources ending in strings[98] are sent, with false, to each
    // handler.
    if (isRefresh) {

      if (isAspect && listeners != null) {
      
        for (int i = 0; i < listeners.size(); i++) {

          ModelUpdater bb = (ModelUpdater)listeners.get(i);
          bb.putListOptional(absolutePath, list, false);
        }
      }

      return;
    }

    String resourceUrl = entry.getResourceUrl();

    // isEmpty means there is neither a definition line nor a reference line.
    boolean isEmpty = (data.definitionLine < 0) && (list.size() <= 0);

    if (isEmpty && (resourceUrl == null)) {

      String message = strings[242];

      if (data.primaryIndex < 0 && data.secondaryIndex < 0) {
        message = strings[237];
      }

      // When flags bit 0 is clear, the message depends only on entry.methodFlag and replaces both
      // earlier choices.
      if ((data.flags & 1) == 0) {

        if (entry.methodFlag) {
          message = strings[241];
        }
        else {
          message = strings[240];
        }
      }
   
      MessageDialog.showWarning(nodeList, message);
      return;
    }

    List menuItems = new ArrayList();
    List subItems = new ArrayList();

    menuItems.add(new MaskedMenuItem(""));

    if (resourceUrl != null) {

      menuItems.add(new MaskedMenuItem(strings[190]));

      if (!isEmpty) {
        menuItems.add(null);
      }
    }

    if (!isEmpty) {

      if (!isAspect) {
        menuItems.add(new MaskedMenuItem(strings[193]));
      }
      else {

        if (data.definitionLine >= 0) {
          menuItems.add(new MaskedMenuItem(strings[191]));
        }

        if (list.size() > 0) {

          menuItems.add(new MaskedMenuItem(strings[185]));
          menuItems.add(new MaskedMenuItem(strings[187]));
          menuItems.add(null);
          menuItems.add(new MaskedMenuItem(strings[193]));
          menuItems.add(new MaskedMenuItem(strings[195]));
          menuItems.add(new MaskedMenuItem(strings[186]));
          menuItems.add(null);
  
          // Example: 15 lines give ten line items and one entry reading 5 followed by
          // strings[235]; exactly 11 lines give eleven line items.
          for (int i = 0; i < list.size() && i < 10; i++) {
 
            // Each line item's command is its line number, which onMenuAction parses.
            subItems.add(new MaskedMenuItem(strings[239] +
                list.get(i), ((Integer)list.get(i)).toString()));
          }

          // More than eleven lines: the rest is collapsed into a single entry
          if (list.size() == 11) {

            subItems.add(new MaskedMenuItem(strings[239] +
                list.get(10), ((Integer)list.get(10)).toString()));
          }
          else if (list.size() > 10) {

            subItems.add(new MaskedMenuItem("" + (list.size() - 10) +
                strings[235], strings[183]));
          }
        }
      }
    }

    // The values stored next are read back by onMenuAction. components holds the lines, counter
    // the definition line, counterNegative the source path, counterPositive the target class,
    // counterReset the searched class and counterZero the resource address.
    OptionSelector menu = new OptionSelector(menuItems.toArray(), subItems.toArray(), 
        new VersionMenuListener(this));

    OptionSelector.setComponents(menu, list);
    OptionSelector.setCounter(menu, data.definitionLine);
    OptionSelector.setCounterNegative(menu, absolutePath);
    OptionSelector.setCounterPositive(menu, lastNodeData.label);
    OptionSelector.setCounterReset(menu, nominalSignature);
    OptionSelector.setCounterZero(menu, resourceUrl);
    OptionSelector.setConfig(menu, entry);

    menu.show(nodeList, x, y);
  }

  /**
   * Handles the member menu. The item's parent is the OptionSelector holding the values
   * buildVersionMenu stored. The collapsed entry does nothing, and a command that is neither a
   * known one nor a number is ignored.
   */
  void onMenuAction(ActionEvent event) {

    String arg = event.getActionCommand();
    JComponent source = (JComponent)event.getSource();
    OptionSelector menu = (OptionSelector)source.getParent();

    if (arg.equals(strings[183])) {
      return;
    }

    if (arg.equals(strings[193])) {

      List list = OptionSelector.getComponents(menu);
      int latestPostDate = OptionSelector.getCounter(menu);

      String path = OptionSelector.getCounterNegative(menu);

      // A source path not ending in strings[98] is replaced by strings[194] in the printed lines.
      if (!path.endsWith(strings[98])) {
        path = strings[194];
      }

      MainFrame frame = MainFrame.getInstance();
      frame.applyInitialLayout();

      MainFrame.printToConsoleFlush(strings[184] + OptionSelector.getCounterPositive(menu)
          + "." + OptionSelector.getConfig(menu) + strings[192] +
          OptionSelector.getCounterReset(menu) + strings[102], null, 1);

      // The definition line is printed first; the last printed line uses level 2, and the others
      // use 0.
      if (latestPostDate >= 0) {

        MainFrame.printToConsoleFlush(path + ":" + latestPostDate +
            strings[188], null, (list.size() > 0) ? 0 : 2);
      }

      for (int i = 0; i < list.size(); i++) {

        MainFrame.printToConsoleFlush(path + ":" + list.get(i) 
            + strings[189], null, (i < (list.size() - 1)) ? 0 : 2);
      }
    }
    else if (arg.equals(strings[195])) {

      if (listeners != null) {

        for (int i = 0; i < listeners.size(); i++) {
          ((ModelUpdater)listeners.get(i)).putList(OptionSelector.getCounterNegative(menu), OptionSelector.getComponents(menu));
        }
      }
    }
    else if (arg.equals(strings[185]) ||
        arg.equals(strings[187])) {

      if (listeners != null) {

        boolean isEnabled = arg.equals(strings[187]);

        for (int i = 0; i < listeners.size(); i++) {
          ((ModelUpdater)listeners.get(i)).putListOptional(OptionSelector.getCounterNegative(menu), OptionSelector.getComponents(menu), isEnabled);
        }
      }
    }
    else if (arg.equals(strings[191])) {

      if (listeners != null) {

        for (int i = 0; i < listeners.size(); i++) {
          ((ModelUpdater)listeners.get(i)).putInt(OptionSelector.getCounterNegative(menu), OptionSelector.getCounter(menu));
        }
      }
    }
    else if (arg.equals(strings[186])) {

      if (listeners != null) {

        for (int i = 0; i < listeners.size(); i++) {
          ((ModelUpdater)listeners.get(i)).putList(OptionSelector.getCounterNegative(menu), null);
        }
      }
    }
    else if (arg.equals(strings[190])) {

      if (OptionSelector.getCounterZero(menu) != null) {
        UrlWindowOpener.openAddress(OptionSelector.getCounterZero(menu), true, ownerFrame);
      }
    }
    else {

      int version;

      // Numeric commands come from line items, and the line goes to each handler through putInt.
      try {
        version = Integer.parseInt(arg);
      }
      catch (NumberFormatException e) {
        return;
      }

      if (listeners != null) {

        for (int i = 0; i < listeners.size(); i++) {
          ((ModelUpdater)listeners.get(i)).putInt(OptionSelector.getCounterNegative(menu), version);
        }
      }
    }
  }

  /**
   * The node popup is built once per panel and reused; node, label, component, path, file and
   * resource address are refreshed on each call. Nodes that are not GmlShapeNode get the
   * background popup.
   */
  public void flglNodePopup(Node node, Component target, int eventX, int eventY) {

    if (!(node instanceof GmlShapeNode)) {
      flglBackgroundPopup(target, eventX, eventY);
      return;
    }

    FlowNodeData flowData = ((GmlShapeNode)node).shapeData;
    String nominalSignature = flowData.label;

    if (this.keyBindings == null) {

      this.cutAction = new MaskedMenuItem(strings[296]);
      this.copyAction = new MaskedMenuItem(strings[336]);
      this.pasteAction = new MaskedMenuItem(strings[322]);
      this.duplicateAction = new MaskedMenuItem(strings[307]);
      this.fifthItem = new MaskedMenuItem(strings[337]);

      Object items[] = { 
        strings[339],
        strings[338],
        this.cutAction,
        this.copyAction,
        strings[74],
        this.pasteAction,
        this.duplicateAction,
        this.fifthItem,
        new AutoMnemonicMenu(0xFFFF, strings[119], (char)0, null, false, strings[118], this),
      };

      this.keyBindings = new GraphFileDialogRequest(items, new MenuActionListener2(this));
    }

    this.keyBindings.node = node;
    this.keyBindings.label = nominalSignature;
    this.keyBindings.component = target;

    boolean isAspectSource = false;

    if (flowData.inputEdge != null) {

      if (!flowData.inputEdge.getAbsolutePath().endsWith(
          strings[98])) {

        isAspectSource = false;
      }
    }

    this.keyBindings.path =
        (flowData.inputEdge == null) ? null : flowData.inputEdge.getAbsolutePath();

    // cutAction and copyAction need a source path, and pasteAction needs an outside class
    // (0x100000). duplicateAction needs a file and a class that is not outside. fifthItem needs a
    // file, a label with one of the two prefixes, or a resource address found for the label.
    this.cutAction.setEnabled(this.keyBindings.path != null);
    this.copyAction.setEnabled(this.keyBindings.path != null);

    this.keyBindings.file = flowData.inputEdge;

    this.pasteAction.setEnabled((flowData.timestamp &
        0x100000L) != 0L);

    this.duplicateAction.setEnabled(this.keyBindings.file != null &&
        (flowData.timestamp & 0x100000L) == 0L);

    this.keyBindings.editable =
        (flowData.timestamp & 0x100000L) == 0L;

    boolean useClipboard = nominalSignature != null && (nominalSignature.startsWith(
        strings[137]) || nominalSignature.startsWith(
        strings[125]));

    this.keyBindings.resourceUrl = null;

    // The resource lookup runs only for a class without a file whose label lacks both prefixes.
    if (this.keyBindings.file == null && !useClipboard && nominalSignature != null) {

      this.keyBindings.resourceUrl =
          MainFrame.findResourceUrl(document, false, nominalSignature, null);
    }

    this.fifthItem.setEnabled(this.keyBindings.file != null ||
        useClipboard || this.keyBindings.resourceUrl != null);

    // The fifth item reads strings[337] when there is a file and strings[190] otherwise.
    this.fifthItem.setText((this.keyBindings.file != null) ?
        strings[337] : strings[190]);

    this.keyBindings.show(target, eventX, eventY);
  }

  public void flglEdgePopup(Edge edge, Component target, int eventX, int eventY) {

    if (!(edge instanceof StyledGraphEdge)) {
      flglBackgroundPopup(target, eventX, eventY);
      return;
    }

    if (edgeMenu == null) {

      Object items[] = { 
        strings[229],
        strings[117],
        new AutoMnemonicMenu(0xFFFF, strings[119], (char)0, null, false, strings[118], this),
      };

      edgeMenu = new EdgeActionHandler(items, new ToolbarActionListener3(this));
    }

    edgeMenu.edge = edge;
    edgeMenu.show(target, eventX, eventY);
  }

  public void flglBackgroundPopup(Component target, int eventX, int eventY) {

    if (backgroundMenu == null) {

      Object[] items = { 
        strings[117], 
        new AutoMnemonicMenu(0xFFFF, strings[119], (char)0, null, false, strings[118], this),
      };

      backgroundMenu = new TargetPopupMenu(items, new ActionCommandListener4(this));
    }

    backgroundMenu.show(target, eventX, eventY);
  }

  final void showCompareDialog(String path1, String path2) {

    Graph graph = layout.getGraph();
    int numNodes = 2;
    int graphEntryCount = 0;

    for (Node node = graph.firstNode(); node != null; node = graph.nextNode(node)) {

      FlowNodeData flowData = ((GmlShapeNode)node).shapeData;

      if (flowData.label != null && node.getBackground().equals(
          GraphLayoutPanel.itemRenderers[0].color)) {

        graphEntryCount++;
      }
    }

    // The array holds the two fixed entries plus every labelled node in itemRenderers[0]. The fill
    // loop below must use the same test as the counting loop, or the array overflows or keeps null
    // slots that Arrays.sort cannot compare.
    String[] graphEntryList = new String[numNodes + graphEntryCount];

    String selectedEntry = "";

    graphEntryCount = 0;

    graphEntryList[graphEntryCount++] = strings[116];
    graphEntryList[graphEntryCount++] = strings[115];

    Node selectedNode = layout.getSelectedNode();

    for (Node node = graph.firstNode(); node != null; node = graph.nextNode(node)) {

      FlowNodeData flowData = ((GmlShapeNode)node).shapeData;

      if (flowData.label != null && node.getBackground().equals(
          GraphLayoutPanel.itemRenderers[0].color)) {

        graphEntryList[graphEntryCount++] = flowData.label;

        if (node == selectedNode) {
          selectedEntry = flowData.label;
        }
      }
    }

    Arrays.sort(graphEntryList);

    new HistoryComboDialog(ownerFrame, path1, path2, this, 
        graphEntryList, selectedEntry, 0);
  }

  public void onAction(String command, String target, Component origin, int flags) {
    performActionInternal(command, target, origin, flags);
  }

  final void performActionInternal(String command, String target, Component origin, int flags) {

    Settings o = document.getOptions();

    o.selectIndex(3);

    DocumentFrame.openFileInContext(command, target, document, o, 
        null, debugItem.getState(), origin, (flags & 1) != 0);
  }


    public void setMenuItems(final NamePair[] strips) {
        final AutoMnemonicMenu menu = helpMenu;

        final int n = menu.getMenuComponentCount();

        // replace the entries from helpMenuCount on, keeping the last one
        for (int i = helpMenuCount; i < n - 1; ++i)
            helpMenu.remove(helpMenuCount);

        for (int i = 0; i < strips.length; ++i) {
            final JMenuItem item = new MaskedMenuItem(strips[i].getName(), strips[i].getValue());
            item
                    .addActionListener(menuListener);
            helpMenu.insert(item, helpMenuCount + i);
        }
    }

    @Override
    protected void register() {
        super.register();
        MainFrame.getInstance().closeCurrentTab();
        // a diagram in a frame of its own keeps its tabs there
        if (internalFrame != null) {
            attachTab(detailPanel, getViewModel(), strings[342], strings[53]);
            placeTab(edgeScroll, strings[113], strings[114]);
            getViewModel().showCard(detailPanel);
        }
        updateHeaders();
    }

    private void attachTab(final JComponent comp,
                           final ComboCardPanel panel, final String name, final String other) {
        if (tabs.indexOfComponent(comp) >= 0) {
            tabs.remove(comp);

            final JTabbedPane opts = MainFrame.getInstance().getTabs();

            if (opts.indexOfComponent(panel) < 0) {
                final Component host = opts
                        .getSelectedComponent();

                final int index = other == null ? 0 : opts.indexOfTab(other) + 1;

                opts.insertTab(name, null, panel, null, index);

                if (host != null)
                    opts.setSelectedComponent(host);
            }

            panel.addCard(comp);
        }
    }

    private void placeTab(final JComponent comp, final String name, final String other) {
        if (tabs.indexOfComponent(comp) >= 0) {
            tabs.remove(comp);
            final JTabbedPane opts = MainFrame.getInstance().getTabs();
            final Component host = opts
                    .getSelectedComponent();

            final int index = other == null ? 0 : opts.indexOfTab(other) + 1;

            opts.insertTab(name, null, comp, null, index);

            if (host != null)
                opts.setSelectedComponent(host);
        }
    }

    @Override
    protected void unregister() {
        super.unregister();
        MainFrame.getInstance().addTab();

        if (!autoLayout)
            showTab(edgeScroll, strings[113], strings[231]);
    }

    private void showTab(final Component comp, final String name, final String other) {
        if (tabs.indexOfComponent(comp) < 0) {
            final JTabbedPane opts = MainFrame.getInstance().getTabs();

            final Component host = opts
                    .getSelectedComponent();

            if (host == comp)
                opts.setSelectedIndex(0);

            opts.remove(comp);

            final int index = other == null ? 0 : tabs.indexOfTab(other) + 1;

            tabs.insertTab(name, null, comp, null, index);

            if (host == comp)
                tabs.setSelectedComponent(host);
            else if (host != null)
                opts.setSelectedComponent(host);
        }
    }

    private void showDockedTab(final Component comp,
                               final ComboCardPanel panel, final String name, final String other) {
        if (tabs.indexOfComponent(comp) < 0) {
            panel.removeCard(comp);

            final JTabbedPane opts = MainFrame.getInstance().getTabs();

            final Component host = opts
                    .getSelectedComponent();

            if (panel.isEmpty()) {
                if (host == panel)
                    opts.setSelectedIndex(0);

                opts.remove(panel);
            }

            final int index = other == null ? 0 : tabs.indexOfTab(other) + 1;

            tabs.insertTab(name, null, comp, null, index);

            if (host == panel)
                tabs.setSelectedComponent(comp);
            else if (host != null)
                opts.setSelectedComponent(host);
        }
    }

    @Override
    public void setMenuItemsEnabled(final boolean state) {
        super.setMenuItemsEnabled(state);
        SwingWindowUtils.setEnabledAndVisible(alwaysOnTopBox, state);
    }

    @Override
    public void createInternal() {
        if (internalFrame != null)
            return;

        bottomSplit.setRightComponent(null);

        canvasSplit.setBottomComponent(canvas);

        if (alwaysOnTopRadio != null)
            alwaysOnTopRadio.setVisible(false);

        if (alwaysOnTopCheck != null)
            SwingWindowUtils.setEnabledAndVisible(alwaysOnTopCheck, false);

        if (alwaysOnTopBox != null)
            alwaysOnTopBox.setSelected(true);

        super.createInternal();
    }

    public void refreshPanels() {
        refreshToolbar();
        refreshTools();
    }

    @Override
    public void onBottomChanged() {
        refreshPanels();
    }

    private void refreshToolbar() {
        final int n = getBottomState();

        // The toolbar stays in contentPanel unless there is a canvas window and getBottomState() is
        // exactly 1.
        if (internalFrame == null || n != 1) {
            if (!contentPanel.isAncestorOf(controller)) {
                controller.updateUI();
                controller.setOrientation(SwingConstants.HORIZONTAL);
                contentPanel.add(controller, strings[112].length() == 0 ? null : strings[112]);
            }
        } else
            contentPanel.remove(controller);

        updateToolBarMode();
        controller.setVisible(canShowBottom());
    }

    @Override
    public void updateToolBarVisibility() {
        statusPanel.setVisible(canShowLeft());
    }

    @Override
    public void createWindow() {
        setBottomVisible(false);
    }

    public void setBottomVisible(final boolean full) {
        if (full || frame == null) {
            canvasSplit.setBottomComponent(bottomSplit);
            bottomSplit.setRightComponent(canvas);

            if (!full) {
                autoLayout = true;

                if (alwaysOnTopRadio != null)
                    alwaysOnTopRadio.setVisible(true);

                if (alwaysOnTopCheck != null)
                    SwingWindowUtils.setEnabledAndVisible(alwaysOnTopCheck, true);

                super.createWindow();

                if (alwaysOnTopRadio != null)
                    alwaysOnTopRadio.setSelected(frame.isAlwaysOnTop());

                if (alwaysOnTopCheck != null)
                    alwaysOnTopCheck
                            .setSelected(frame.isAlwaysOnTop());

                if (alwaysOnTopBox != null)
                    alwaysOnTopBox.setSelected(false);

                autoLayout = false;
            }

            final JTabbedPane opts = MainFrame.getInstance().getTabs();

            final Component host = opts
                    .getSelectedComponent();

            showDockedTab(detailPanel, getViewModel(), strings[231],
                    null);

            showTab(edgeScroll, strings[113], strings[231]);

            if (tabs.indexOfComponent(host) >= 0)
                tabs.setSelectedComponent(host);

            bottomSplit.setDividerLocation(0.25);
        }
    }

    public void setRulerMode(final int angle) {
        antialiasItem.setState(angle == 1);
    }

    public void setPinned(final boolean anchored) {
        exportAction.setState(anchored);
    }

    public Project getModel() {
        return document;
    }


    final void openWorkingFolder() {
        File dir = document.getProjectFile().getParentFile();
        if (dir == null) {
            return;
        }
        File targetFile = new File(dir, strings[341] + File.separator + strings[340]);
        String query = toolBar.isVisible() ? searchField.getText() : null;
        String absPath = targetFile.getAbsolutePath();
        int flags = (alignAction.getState() ? 8 : 0)
                | (snapItem.getState() ? 0 : 4096)
                | (autoSaveItem.getState() ? FLAG_EXPORT_TYPES : 0)
                | (edgeItem.getState() ? 32 : 0)
                | (hintItem.getState() ? 512 : 0);
        DocumentFrame.createAppletPage(absPath, "", 3, flags, null, document, null, query, ownerFrame, null, EnumSet.noneOf(FeatureFlag.class));
    }

    private List getEntriesWithFlag(long flag) {
        List result = new ArrayList();
        Iterator it = attributeMap.values().iterator();
        while (it.hasNext()) {
            FlowNodeData data = (FlowNodeData) it.next();
            if (data.outputEdge != null && (data.timestamp & flag) != 0L) {
                result.add(data);
            }
        }
        Collections.sort(result, nodeComparator);
        return result;
    }

    @Override
    protected StringBuilder buildState() {
        // The first line is '*', then the open state (2 detached, 1 open, 0 closed), the own-frame,
        // maximized and shown flags, the state code and the packed view flags. The second line
        // holds the project path.
        StringBuilder sb = new StringBuilder();
        sb.append("*");
        if (isRestorable()) {
            sb.append("2");
        } else {
            sb.append(isIconified() ? "1" : "0");
        }
        sb.append(frame == null ? '0' : '1');
        char maximizedState = '0';
        if (internalFrame != null && internalFrame.isMaximum()) {
            maximizedState = '1';
        } else if (internalFrame != null || !maximized) {
            maximizedState = '0';
        } else {
            maximizedState = '1';
        }
        sb.append(maximizedState);
        sb.append(isContainerVisible() ? "1" : "0");
        sb.append(getBounds());
        sb.append(PackedInt.encodeInt(getPageSource().getCount()));
        sb.append('\n');
        File projectFile = document.getProjectFile();
        String pathStr;
        if (projectFile != null) {
            pathStr = catalog.compressPath(projectFile.getAbsolutePath());
        } else {
            pathStr = strings[201];
        }
        sb.append(pathStr);
        return sb;
    }

    private void captureWindowSize() {
        if (internalFrame != null && internalFrame.isMaximum()) {
            Rectangle bounds = internalFrame.getNormalBounds();
            frameWidth = bounds.width;
            frameHeight = bounds.height;
        } else {
            frameWidth = getContainer().getWidth();
            frameHeight = getContainer().getHeight();
        }
    }

    @Override
    protected void defaultSize() {
        Dimension fullSize = getDesktopSize(true);
        int targetW = (fullSize.width * 1 / 2);
        int targetH = (fullSize.height * 9 / 10);
        Dimension minSize = getContainer().getMinimumSize();
        if (targetW < minSize.width) {
            targetW = minSize.width;
        }
        if (targetH < minSize.height) {
            targetH = minSize.height;
        }
        getContainer().setSize(targetW, targetH);
    }

    private void exportToFile(Component parent, Activatable callback) {
        if (!ExecutionController.confirmSwitch(0, parent, null, strings[12], true)) {
            return;
        }
        Set fileSet = document.getSourceFileSet();
        if (fileSet.size() == 0) {
            MessageDialog.showWarning(parent, strings[120]);
            return;
        }
        File target = null;
        Iterator it = fileSet.iterator();
        while (it.hasNext()) {
            File candidate = (File) it.next();
            String name = candidate.getName();
            if (name.endsWith(strings[98])) {
                target = candidate;
                break;
            }
        }
        if (target == null) {
            MessageDialog.showWarning(parent, strings[121]);
            return;
        }
        DocumentFrame.processSourceWith(target.getAbsolutePath(), strings[12], 15, parent,
                new DelegatingCompletionListener(this, null), callback, null, document, true);
    }

    public void refreshState() {
        boolean isJava = document.hasClassesOption();
        SwingWindowUtils.setEnabledAndVisible(helpItem, isJava);
        SwingWindowUtils.setEnabledAndVisible(copyItem, !isJava);
        SwingWindowUtils.setEnabledAndVisible(menuItemB, !isJava);
        SwingWindowUtils.setEnabledAndVisible(hideAction, isJava);
        SwingWindowUtils.setEnabledAndVisible(cutItem, isJava);
        rebuildToolbar(isJava);
        refreshTools();
    }

    private void rebuildToolbar(boolean isJava) {
        SwingWindowUtils.removeComponentListeners(controller, this);
        controller.removeAll();
        cursorTool = new FlatToolButton(strings[154], strings[143], strings[181], DialogButtons.createToolbarIcon(strings[171]), 0, 4);
        exportTarget = new FlatToolButton(strings[74], strings[164], DialogButtons.createToolbarIcon(strings[166]), 0);
        connectTool = new FlatToolButton(strings[150], strings[167], DialogButtons.createToolbarIcon(strings[182]), 0);
        controller.addButtons(new AbstractButton[] {
                cursorTool,
                new FlatToolButton(strings[163], strings[144], DialogButtons.createToolbarIcon(strings[161]), 0),
                new FlatToolButton(strings[114], strings[162], DialogButtons.createToolbarIcon(strings[177]), 0),
                new FlatToolButton(strings[54], strings[158], DialogButtons.createToolbarIcon(strings[173]), 0),
                new FlatToolButton(strings[172], strings[170], DialogButtons.createToolbarIcon(strings[169]), 0),
                new FlatToolButton(strings[55], strings[156], DialogButtons.createToolbarIcon(strings[165]), 0),
                connectTool, null, exportTarget,
        }, actionHandler);
        if (isJava) {
            printTarget = new FlatToolButton(strings[12], strings[145], DialogButtons.createToolbarIcon(strings[149]), 0);
            controller.addButtons(new AbstractButton[] { printTarget }, actionHandler);
        }
        if (!isJava) {
            editTool = new FlatToolButton(strings[86], strings[146] + (isJava ? strings[178] : strings[153]), DialogButtons.createToolbarIcon(strings[168]), 0);
            controller.addButtons(new AbstractButton[] { editTool }, actionHandler);
        }
        if (!isJava) {
            debugTarget = new FlatToolButton(strings[53], strings[180] + (isJava ? strings[178] : strings[153]), DialogButtons.createToolbarIcon(strings[152]), 0);
            controller.addButtons(new AbstractButton[] { debugTarget }, actionHandler);
        }
        if (!isJava) {
            canvasTarget = new FlatToolButton(strings[29], strings[146] + (isJava ? strings[178] : strings[153]) + strings[160], DialogButtons.createToolbarIcon(strings[179]), 0);
            controller.addButtons(new AbstractButton[] { canvasTarget }, actionHandler);
        }
        if (isJava) {
            controller.addButtons(new AbstractButton[] { new FlatToolButton(strings[157], strings[176], DialogButtons.createToolbarIcon(strings[175]), 0) }, actionHandler);
            controller.addButtons(new AbstractButton[] { new FlatToolButton(strings[58], strings[159], DialogButtons.createToolbarIcon(strings[148]), 0) }, actionHandler);
        }
        controller.addButtons(new AbstractButton[] {
                new FlatToolButton(strings[43], strings[147], DialogButtons.createToolbarIcon(strings[151]), 0),
                new FlatToolButton(strings[73], strings[174], DialogButtons.createToolbarIcon(strings[155]), 0),
        }, actionHandler);
        controller.addSpacer();
        Iterator it = listeners2.iterator();
        while (it.hasNext()) {
            ToolMenu menu = (ToolMenu) it.next();
            Iterator btnIt = menu.getProjectButtons().iterator();
            while (btnIt.hasNext()) {
                controller.add((FlatToolButton) btnIt.next());
            }
        }
        updateToolBarMode();
        controller.revalidate();
        controller.repaint();
    }

    @Override
    protected JComponent getSideComponent() {
        initHeader();
        return contentPanel2;
    }

    public void onActivation(boolean active) {
        // register updates the headers after it has placed the window's tabs
    }

    private void updateHeaders() {
        initHeader();
        headerLabel.setText(coordLabel.getText());
        footerLabel.setText(colorLabel.getText());
    }

    @Override
    protected JToolBar getToolBar() {
        return controller;
    }

    private void setMenuVisible(boolean visible) {
        SwingWindowUtils.setEnabledAndVisible(exitItem, visible);
    }

    @Override
    public String getKey() {
        return defaultPath;
    }

    @Override
    public String getTitle() {
        return secondaryKey;
    }

    private void loadTools() {
        listeners2 = new ArrayList();
        Iterator it = MainFrame.getInstance().getToolRegistry().getTools().iterator();
        while (it.hasNext()) {
            Tool toolInstance = (Tool) it.next();
            ToolMenu wrapper = new ToolMenu(toolInstance, lastSelection2);
            listeners2.add(wrapper);
        }
    }

    private void rebuildMenu() {
        loadTools();
        int existingCount = layoutMenu.getMenuComponentCount();
        for (int idx = menuBaseCount; idx < existingCount; idx++) {
            layoutMenu.remove(menuBaseCount);
        }
        Iterator it = listeners2.iterator();
        while (it.hasNext()) {
            ToolMenu menu = (ToolMenu) it.next();
            layoutMenu.add(menu.getMenu());
        }
        rebuildToolbar(document.hasClassesOption());
        refreshTools();
    }

    private void refreshTools() {
        if (listeners2 == null) {
            return;
        }
        ProjectActionContext ctx = getToolContext();
        Iterator it = listeners2.iterator();
        while (it.hasNext()) {
            ToolMenu menu = (ToolMenu) it.next();
            menu.updateVisibility(ctx);
        }
    }

    final ProjectActionContext getToolContext() {
        return MainFrame.getInstance().createContext(null, document, ownerFrame);
    }

    static {
        strings = new String[344];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = decodeString(decodeChars(""));
        }
        catalog = PathAliasRegistry.getInstance();
        labels = new String[12];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = decodeString(decodeChars(""));
        }
        codes = new int[] {Font.ITALIC};
        crossPaint = texture(new int[] {0, 0, 4, 4, 0, 4, 4, 0});
        hatchPaintB = texture(new int[] {0, 7, 7, 0});
        gridPaint = texture(new int[] {0, 0, 7, 0, 0, 0, 0, 7});
        hatchPaintD = texture(new int[] {0, 0, 7, 7});
        itemRenderers = new NamedColor[] {
            new NamedColor(decodeString(decodeChars("")), new Color(255, 255, 204)),
            new NamedColor(decodeString(decodeChars("")), new Color(204, 255, 204)),
            new NamedColor(decodeString(decodeChars("")), new Color(224, 224, 224)),
            new NamedColor(decodeString(decodeChars("")), new Color(255, 224, 192)),
            new NamedColor(decodeString(decodeChars("")), new Color(204, 229, 255)),
            new NamedColor(decodeString(decodeChars("")), new Color(229, 204, 255))};
        edgeStyles = new LegendEntry[] {
            new LegendEntry(decodeString(decodeChars("")), Color.black, false, false),
            new LegendEntry(decodeString(decodeChars("")), Color.black, true, false),
            new LegendEntry(decodeString(decodeChars("")), Color.blue, false, true),
            new LegendEntry(decodeString(decodeChars("")), Color.gray, true, true)};
        clipBounds = new Rectangle2D.Double();
        scratchLine = new Line2D.Double();
        defaultBorder = BorderFactory.createEmptyBorder(1, 2, 1, 2);
        defaultComparator = new NodeComparator();
        edgeComparator = new EntryComparator();
        nodeComparator = new NameComparator();
    }

    /** An 8 by 8 tile of black lines on a clear ground; each four values are one line's ends. */
    private static TexturePaint texture(int[] lines) {
        BufferedImage tile = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = tile.createGraphics();
        g.setColor(Color.black);
        for (int i = 0; i < lines.length; i += 4) {
            g.drawLine(lines[i], lines[i + 1], lines[i + 2], lines[i + 3]);
        }
        g.dispose();
        return new TexturePaint(tile, new Rectangle(0, 0, 8, 8));
    }

    // Single-character entries of the string table carry an extra XOR
    private static char[] decodeChars(String encoded) {
        char[] result = encoded.toCharArray();
        if (result.length == 1) {
            result[0] = (char) (result[0] ^ 21);
        }
        return result;
    }

    // Undoes the five-byte cyclic XOR applied to the string table
    private static String decodeString(char[] input) {
        char[] result = input;
        int len = result.length;
        int i = 0;
        while (i < len) {
            int key;
            switch (i % 5) {
            case 0:
                key = 67;
                break;
            case 1:
                key = 58;
                break;
            case 2:
                key = 73;
                break;
            case 3:
                key = 36;
                break;
            default:
                key = 21;
                break;
            }
            result[i] ^= key;
            i++;
        }
        return new String(result).intern();
    }
}
