package unnamed;

import app.layout.Layout;
import app.layout.LayoutDoubleClickObserver;
import app.layout.LayoutSelectionObserver;
import app.layout.ScaleControlPanel;
import app.layout.ScrolledLayoutCanvas;
import app.layout.ViewportScroller;
import flgl.graph.EdgeGlobalProperties;
import flgl.graph.GMLGraphFactory;
import flgl.graph.Node;
import flgl.graph.NodeGlobalProperties;
import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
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
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;

/**
 * This panel is its own listener for menu actions, drops, double-clicks, selection and popups on
 * the layout.
 */
public class GraphLayoutPanel extends BasePanel implements ActionListener, DropTargetListener, LayoutDoubleClickObserver, LayoutSelectionObserver, Layout.PopupObserver, ComponentActionListener
{
  /**
   * These are single-bit masks: 131072 is 1<<17, 134217728 is 1<<27, 268435456 is 1<<28 and
   * 536870912 is 1<<29.
   */
  private static final int FLAG_BIT_17 = 131072;
  private static final int FLAG_BIT_27 = 134217728;
  private static final int FLAG_BIT_28 = 268435456;
  private static final int FLAG_BIT_29 = 536870912;
  /**
   * This is 1<<31, the sign bit, so its value is negative; test it with a mask such as (x &
   * FLAG_BIT_31) != 0, never with x > 0.
   */
  private static final int FLAG_BIT_31 = -2147483648;

  Project project;
  private int viewFlags = 118423807;
  private boolean dirty = true;
  /**
   * 139 is odd, so bit 0 is set and the auxiliary node starts out shown; see the check after
   * addAuxilliaryNode.
   */
  int flags = 139;
  int gridSize = 0;
  File classRoot;
  /**
   * The field initializers, initializer blocks and the super call all index strings, so the static
   * array must be filled before the first instance is constructed.
   */
  private String secondaryKey = strings[335];
  private String defaultPath = strings[255];

  Layout layout = new Layout();
  private JLabel coordLabel, colorLabel;
  private ScrolledLayoutCanvas canvas;
  private ScaleControlPanel scalePanel;
  private MaskedMenuItem helpItem;
  private MaskedMenuItem2 hintItem, antialiasItem, platformItem, debugItem, toolbarItem, pasteAction, exportAction, snapItem, duplicateAction;
  private JToolBar toolBar;
  private JTextField searchField;
  private AutoMnemonicMenu helpMenu;
  private int helpMenuCount;
  private MaskedMenuItem2[] viewMenuItemsA, distributeActions, bottomToggles, primaryToggles, layoutActions;
  private JSplitPane canvasSplit;
  JSplitPane bottomSplit;
  private JPanel contentPanel;
  JList nodeList, nodeList2;
  JLabel detailLabel;
  private JTabbedPane tabs;
  private JPanel detailPanel;
  private JScrollPane edgeScroll;
  private IconToolBar controller;
  private JPanel statusPanel;
  private ToggleButton alwaysOnTopBox, alwaysOnTopRadio;
  private MaskedMenuItem2 alwaysOnTopCheck;
  Node selectedNode;
  private ActionListener menuListener = new CommandListener5(this);
  private ArrayCallback changeListener2 = new ForwardingListener5(this);
  private ProjectListener2 projectListener = new UiUpdater2(this);
  private DropTarget dropTarget;
  private ListSelectionListener selectionListener;
  private ActionListener doubleClickHandler;
  private ActionListener actionHandler;
  private MaskedMenuItem alignAction, autoSaveItem, edgeItem, closeItem, cutItem;

  NodeGlobalProperties nodeProperties = new NodeGlobalProperties();
  {
    // Instance initializer blocks run in textual order, after super() and before the constructor
    // body, so these defaults are already set when the constructor starts.
    nodeProperties.disallowActions(25);
  }
  EdgeGlobalProperties edgeDefaults = new EdgeGlobalProperties();
  {
    edgeDefaults.disallowActions(13);
  }
  private boolean autoLayoutEnabled = true;
  private int frameWidth = -1;
  private int frameHeight = -1;

  /**
   * Each ConfigEntry receives this during field initialization, before the constructor body runs.
   * Anything it reads from the panel at that moment sees the default field values.
   */
  private NodeReference hoverState = new NodeReference(new ConfigEntry(this, strings[294], false, false, true, null));
  private NodeReference dragState = new NodeReference(new ConfigEntry(this, strings[281], true, true, true, null));
  private NodeReference outgoingItem = new NodeReference(new ConfigEntry(this, strings[311], true, false, true, null));
  private NodeReference blankAction = new NodeReference(new ConfigEntry(this, " ", true, false, true, null));
  private NodeReference closeAction = new NodeReference(new ConfigEntry(this, strings[330], false, false, true, null));

  private boolean[] flagState = new boolean[1];
  private int[] counters = new int[1];

  @SuppressWarnings("unchecked")
  Map attributeMap = new HashMap();

  private GMLGraphFactory graphFactory = new GraphElementFactory(this);
  private String[] menuLabels = new String[] {strings[68], strings[20], strings[72], strings[71], strings[32], strings[49]};
  private MaskedMenuItem extraMenuItem;
  private MaskedMenuItem otherMenuItem;
  private AutoMnemonicMenu layoutMenu;
  private List listeners2;
  private ActionContextProvider contextProvider = new ContextProvider(this);
  private int menuBaseCount;
  private static String[] strings;

  /** Builds the panel's menus, toolbar, lists and canvas.
    *
    */

  public GraphLayoutPanel(File classRoot, Project project, int options, String path, int toolBarState)
  {
    super(options, DialogButtons.createToolbarIcon(strings[286]), strings[280], 1);
    loadTools();
    toolBarState().setMode(toolBarState);
    this.project = project;
    setProject(this.project);
    this.classRoot = classRoot;

    List menus = new ArrayList();  // Results stored here.

    AutoMnemonicMenu fileMenu = new AutoMnemonicMenu(65535, strings[273], 'F', null, false, new Object[] {new HiddenMenu(strings[278]), new MaskedMenuItem(1, strings[154]), new MaskedMenuItem(1, strings[271]),
                                                                      new MaskedMenuItem(65535, strings[48], 'l', null, 81, SwingWindowUtils.shortcutMask, null), new MaskedMenuItem(1, strings[328]), new MaskedSeparator(1),
                                                                      new MaskedMenuItem(1, strings[297]), new MaskedSeparator(1),
                                                                      new AutoMnemonicMenu(65535, strings[325], '\0', null, false, strings[306], this), strings[54], strings[76], new MaskedSeparator(1),
                                                                      new HiddenMenu(strings[302]), new HiddenMenu(strings[292]), null, standardItems[0], strings[283], new MaskedMenuItem(strings[90])}, this);
    JMenuItem frameItem = standardItems[0];
    // The file menu was built with this panel as listener for its items, including the shared
    // standardItems[0]. The removal has to come after that construction, so this panel stops
    // handling that one item.
    frameItem.removeActionListener(this);

    menus.add(fileMenu);
    menus.add(new AutoMnemonicMenu(65535, strings[296], 'E', null, false, new Object[] {new MaskedMenuItem(1, strings[276]), new MaskedSeparator(1),
                                                               new AutoMnemonicMenu(65535, strings[119], 'L', null, false, strings[118], this), strings[44],
                                                               new AutoMnemonicMenu(65535, strings[307], '\0', null, false, new Object[] {new MaskedMenuItem(65535, strings[9], '\0', null, 127, 0, null), strings[78]}, this),
                                                               new AutoMnemonicMenu(65535, strings[322], '\0', null, false, strings[332], this),
                                                               new AutoMnemonicMenu(65535, strings[254], '\0', null, false, strings[310], this)}, this));
    viewMenuItemsA = new MaskedMenuItem2[] {new MaskedMenuItem2(strings[19], false), new MaskedMenuItem2(strings[21], false), new MaskedMenuItem2(strings[75], false), new MaskedMenuItem2(strings[38], false),
                                            new MaskedMenuItem2(strings[81], false), new MaskedMenuItem2(strings[5], false), new MaskedMenuItem2(strings[6], false), new MaskedMenuItem2(strings[64], false)};
    distributeActions = new MaskedMenuItem2[] {new MaskedMenuItem2(strings[56], false), new MaskedMenuItem2(strings[88], false), new MaskedMenuItem2(strings[66], false), new MaskedMenuItem2(strings[59], false)};
    bottomToggles = new MaskedMenuItem2[] {new MaskedMenuItem2(strings[92], false), new MaskedMenuItem2(strings[45], false), new MaskedMenuItem2(strings[15], false), new MaskedMenuItem2(strings[329], false)};
    primaryToggles = new MaskedMenuItem2[] {new MaskedMenuItem2(strings[70], false), new MaskedMenuItem2(strings[23], false), new MaskedMenuItem2(strings[3], false), new MaskedMenuItem2(strings[36], false)};
    layoutActions = new MaskedMenuItem2[] {new MaskedMenuItem2(strings[60], false), new MaskedMenuItem2(strings[39], false), new MaskedMenuItem2(strings[69], false), new MaskedMenuItem2(strings[8], true)};
    // The check mirrors the parent frame's always-on-top state. It is disabled and hidden when
    // there is no parent frame.
    alwaysOnTopCheck = new MaskedMenuItem2(strings[257], 'w', parentFrame == null ? false : parentFrame.isAlwaysOnTop());
    SwingWindowUtils.setEnabledAndVisible(alwaysOnTopCheck, parentFrame != null);

    menus.add(new AutoMnemonicMenu(65535, strings[284], 'V', null, false, new Object[] {new AutoMnemonicMenu(65535, strings[321], '\0', null, false, viewMenuItemsA, this), new AutoMnemonicMenu(65535, strings[324], '\0', null, false, distributeActions, this),
                                                               new AutoMnemonicMenu(65535, strings[291], '\0', null, false, strings[282], this),
                                                               new AutoMnemonicMenu(65535, strings[231], '\0', null, false, bottomToggles, this), new AutoMnemonicMenu(65535, strings[327], '\0', null, false, primaryToggles, this),
                                                               new AutoMnemonicMenu(65535, strings[313], '\0', null, false, layoutActions, this), new MaskedSeparator(1),
                                                               new HiddenMenu(strings[260]), new HiddenMenu(strings[303]), new HiddenMenu(strings[334]), new HiddenMenu(strings[315]), alwaysOnTopCheck}, this));

    AutoMnemonicMenu viewMenu = new AutoMnemonicMenu(65535, strings[298], 'B', null, false, new Object[] {strings[74], strings[61]}, this);
    menus.add(viewMenu);

    viewMenu.addItem(helpItem = new MaskedMenuItem(strings[12]), this);
    viewMenu.addItem(exportAction = new MaskedMenuItem2(strings[27], true), this);
    // The checkbox is on only when the document view state is exactly 1.
    exportAction.setState(DocumentFrame.getViewState() == 1);
    viewMenu.addItem(snapItem = new MaskedMenuItem2(strings[35], true), this);
    snapItem.setState(DocumentFrame.isAlwaysOnTop());
    viewMenu.addSeparator();

    alignAction = new MaskedMenuItem(65535, strings[86], '\0', null, 82, SwingWindowUtils.shortcutMask, null);
    edgeItem = new MaskedMenuItem(strings[58]);
    autoSaveItem = new MaskedMenuItem(65535, strings[53], '\0', null, 68, SwingWindowUtils.shortcutMask, null);
    viewMenu.addItems(new Object[] {alignAction, edgeItem, autoSaveItem, new MaskedMenuItem(65535, strings[29], 'c', null, 82, SwingWindowUtils.shortcutMask | 1, strings[29])}, this);
    viewMenu.addItem(toolbarItem = new MaskedMenuItem2(strings[14], false), this);

    hintItem = new MaskedMenuItem2(strings[331], false);
    antialiasItem = new MaskedMenuItem2(strings[289], true);
    platformItem = new MaskedMenuItem2(strings[258], false);
    debugItem = new MaskedMenuItem2(strings[320], true);
    pasteAction = new MaskedMenuItem2(strings[253], true);

    // Windows gets the hint, antialias and debug items, and other platforms get platformItem only.
    // No listener is passed, so changing these items does not call this panel.
    if (Platform.isWindows())
    {
      viewMenu.addItem((Object) hintItem, (ActionListener) null);
      viewMenu.addItem((Object) antialiasItem, (ActionListener) null);
      viewMenu.addItem((Object) debugItem, (ActionListener) null);
    }
    else
      viewMenu.addItem((Object) platformItem, (ActionListener) null);

    viewMenu.addItem((Object) pasteAction, (ActionListener) null);

    cutItem = new MaskedMenuItem(strings[41]);
    AutoMnemonicMenu debugMenu = new AutoMnemonicMenu(65535, strings[299], 'W', null, false, new Object[] {strings[301], cutItem}, this);
    setMenuVisible(MainFrame.getInstance().getMode() != ActivePanel.NONE);

    viewMenu.addSeparator();
    viewMenu.add(debugMenu);

    // This uses the same label as debugItem but is a separate instance, because a Swing component
    // can have only one parent and debugItem may already be in viewMenu.
    duplicateAction = new MaskedMenuItem2(strings[320], true);
    if (Platform.isWindows())
    {
      debugMenu.addSeparator();
      debugMenu.add(duplicateAction);
    }

    actionHandler = new PopupActionListener(this);

    menus.add(new HiddenMenu(strings[293]));
    menus.add(new HiddenMenu(strings[267]));
    closeItem = new MaskedMenuItem(strings[157]);
    // Popup commands go to actionHandler, not to this panel, so actionHandler must be assigned
    // before this menu is built.
    menus.add(new AutoMnemonicMenu(6, strings[89], 'P', null, false, new Object[] {new MaskedMenuItem(strings[48], strings[295]), null, new MaskedMenuItem(strings[163]), new MaskedMenuItem(strings[333]), null,
                                                              new MaskedMenuItem(strings[309]), new MaskedMenuItem(strings[272]), new MaskedMenuItem(strings[250]), new MaskedMenuItem(strings[190]), null,
                                                              closeItem, new MaskedMenuItem(strings[266]), strings[252]}, actionHandler));
    menus.add(new HiddenMenu(strings[259]));

    AutoMnemonicMenu sortMenu = new AutoMnemonicMenu(6, strings[287], 'S', null, false, new Object[] {new AutoMnemonicMenu(65535, strings[326], '\0', null, false, new Object[] {strings[270], new MaskedMenuItem(strings[89], strings[89])}, this),
                                                               new AutoMnemonicMenu(65535, strings[323], '\0', null, false, new Object[] {strings[80], new MaskedMenuItem(strings[89], strings[62])}, this),
                                                               new AutoMnemonicMenu(65535, strings[279], '\0', null, false, new Object[] {strings[262], new MaskedMenuItem(strings[89], strings[285])}, this),
                                                               new AutoMnemonicMenu(65535, strings[308], '\0', null, false, new Object[] {strings[277], new MaskedMenuItem(strings[89], strings[319])}, this)}, this);
    layoutMenu = new AutoMnemonicMenu(6, strings[318], 'T', null, false, new Object[0], this);
    // The count is taken before any tool menu is appended, so it is the index where the first tool
    // menu lands.
    menuBaseCount = layoutMenu.getMenuComponentCount();
    // listeners2 must be non-null by this point or the loop throws NullPointerException, and every
    // element must be a ToolMenu or the cast throws ClassCastException.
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
    // The count is read between the two addItem calls, so the strings[63] item sits at index
    // helpMenuCount; if the count here is 5, that item is at index 5.
    helpMenuCount = helpMenu.getMenuComponentCount();
    helpMenu.addItem(strings[63], this);

    // Current preferences are applied before the listener is added, so the menus start in step
    // with them and later changes arrive as updates.
    applyPreferences(MainFrame.getInstance().getPreferences().getValue());
    MainFrame.getInstance().getPreferences().addListener(changeListener2);

    setViewFlags(viewFlags);
    applyFlags(flags);
    setMenus(menus);
    registerHandler(this);

    canvasSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    canvasSplit.setOneTouchExpandable(true);

    contentPanel = new JPanel(false);
    contentPanel.setLayout(new BorderLayout());

    JPanel splitHolder = new JPanel(false);
    splitHolder.setLayout(new BorderLayout());
    splitHolder.add(canvasSplit, strings[263]);

    toolBar = new OrientedToolBar();
    toolBar.setFloatable(false);
    toolBar.setMargin(new Insets(0, 0, 0, 0));
    toolBar.add(new JLabel(strings[268]));
    searchField = new UndoableTextField();
    toolBar.add(searchField);
    // Visibility follows toolbarItem as it stands now, after the preferences above were applied.
    toolBar.setVisible(toolbarItem.getState());
    splitHolder.add(toolBar, strings[112]);

    contentPanel.add(splitHolder, strings[263]);
    getContentContainer().add(contentPanel, strings[263]);
    controller = DialogButtons.createDefaultPair();
    controller.setDisplayMode(getContent());
    doubleClickHandler = new DoubleClickListener2(this);

    GBLPanel canvasScrollPanel = new GBLPanel();
    ViewportScroller scroller = new ViewportScroller(100, 0, false);
    scroller.setBackground(Color.white);
    scroller.setBorder(new BevelBorder(BevelBorder.LOWERED));

    canvasScrollPanel.add(scroller, 1422);
    // Values and labels are paired by index, so both arrays must keep the same length, five here.
    scalePanel = new ScaleControlPanel(new double[] {-2, -1.2, 1001, 1.2, 2}, new String[] {strings[304], strings[317], "1", strings[305], strings[274]});
    scalePanel.setBorder(BorderFactory.createLoweredBevelBorder());
    canvasScrollPanel.add(scalePanel, 1413);
    canvasScrollPanel.finish();

    JScrollPane canvasScroll = new JScrollPane(canvasScrollPanel);
    // The scale and scroll strip is one row high, so it never needs a vertical bar.
    canvasScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

    canvasSplit.setTopComponent(canvasScroll);
    // Putting the divider at the top component's preferred height shows the strip in full at
    // start.
    canvasSplit.setDividerLocation(canvasScroll.getPreferredSize().height);

    bottomSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    bottomSplit.setOneTouchExpandable(true);

    nodeList = new ElidedTooltipList(new DefaultListModel());
    // Only one node in the list can be selected at a time.
    nodeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    nodeList.addMouseListener(new NodeListMouseListener(this));
    nodeList.setCellRenderer(new ClassListCellRenderer(this, null));

    detailPanel = new IdentifiedPanel(this);
    detailPanel.setLayout(new BorderLayout());

    detailLabel = new SliderLabelPanel(" ");
    detailLabel.setHorizontalAlignment(SwingConstants.CENTER);
    detailPanel.add(detailLabel, strings[112]);

    detailPanel.add(new JScrollPane(nodeList));
    nodeList2 = new ElidedTooltipList(new DefaultListModel());
    nodeList2.addListSelectionListener(selectionListener = new NodeSelectionListener(this));
    tabs = new WeightedTabbedPane(SwingConstants.BOTTOM, 0.33, 0.33);
    tabs.addTab(strings[231], detailPanel);

    edgeScroll = new JScrollPane(nodeList2);
    // A zero preferred size on the edge list, plus the zero minimum size on tabs below, lets the
    // split divider collapse the tabs fully, since JSplitPane honours minimum sizes.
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
    refreshStatus();

    alwaysOnTopBox = DialogButtons.createEscapeEnterButton(coordLabel);
    alwaysOnTopBox.addActionListener(this);
    // The button starts selected only when there is no parent frame, and it is hidden and disabled
    // when the panel is not editable.
    alwaysOnTopBox.setSelected(parentFrame == null);
    if (!isEditable()) SwingWindowUtils.setEnabledAndVisible(alwaysOnTopBox, false);
    statusPanel.add(alwaysOnTopBox);
    alwaysOnTopRadio = DialogButtons.createAlwaysOnTopButton(coordLabel);
    // The radio is shown only when the panel sits in a parent frame.
    alwaysOnTopRadio.setVisible(parentFrame != null);
    alwaysOnTopRadio.addActionListener(this);
    statusPanel.add(alwaysOnTopRadio);
    statusPanel.add(coordLabel);
    statusPanel.add(colorLabel);
    getContentContainer().add(statusPanel, strings[269]);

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
    // Drops onto the canvas drawing area are delivered to this panel's DropTargetListener methods.
    dropTarget = new DropTarget(canvas.getDrawingComponent(), this);

    refreshPanels();
    refreshState();
    restoreLayout();
    // With no path, the panel sizes itself and creates default content. Otherwise it loads the
    // file and then restores the selection, which needs the loaded content.
    if (path == null)
    {
      resizeToFit();
      createDefaults();
    }
    else
    {
      loadFile(path);
      restoreSelection();
    }

    captureWindowSize();
    // Docking happens only after the size has been captured.
    if (parentFrame != null) setDocked(true);
    getRootContainer().validate();

    // The project listener is registered last, so project events cannot reach the panel while it
    // is still being built.
    EventDispatcher.addListener(projectListener);
  }
}
