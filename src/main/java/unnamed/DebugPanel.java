package unnamed;

import flgl.gui_util.GBLPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import solsavo.tool.SolsaVoDialog;
import solsavo.viewer.jgrdi.DebugContext;

public class DebugPanel extends JPanel implements ComponentActionListener
  {
  private static final int FLAG_1 = 1;
  private static final int FLAG_2 = 2;
  private static final int FLAG_4 = 4;
  private static final int FLAG_8 = 8;
  private static final int FLAG_16 = 16;
  private static final int FLAG_32 = 32;
  private static final int FLAG_64 = 64;
  private static final int FLAG_128 = 128;

  public static final int MODE_NONE = 0;
  public static final int MODE_FIRST = 1;
  public static final int MODE_SECOND = 2;
  private static final int MODE_MASK = MODE_FIRST | MODE_SECOND;

  private static final int DEFAULT_SIZE = 40;

  static String[] extraStrings;

  private JSplitPane mainSplit;
  private JSplitPane lowerSplit;
  private GBLPanel sliderPanel;
  JSlider sizeSlider;
  private TreeView outlineView;
  private VerticalListPanel listView;
  private DualColumnPanel treeView;
  private ObjectTree sideView;
  private ListPanel infoView;
  private JLabel statusLabel;
  DebuggerViewCallbacks session;

  private boolean dirty;
  private transient ProjectListener modelListener = new SwingEventRelay2(this);
  private transient MessageListener sessionListener = new EventForwarder(this);
  private transient BreakListener breakListener = new EdtEventListener(this);

  private JTabbedPane tabs;

  private JPanel toolPanel;

  private DirectoryComboBox textInput;
  JButton runButton;

  private SettingsDialog2 settingsDialog;

  int mode = MODE_NONE;
  List lineTokens;
  List otherTokens;
  String defaultLabel = DebugPanel.strings[68];

  private boolean firstShow;
  boolean hideSystem;
  boolean showAll;
  boolean filterSelected;
  boolean filterSearch;
  int sizeThreshold;
  private List tasks;

  private List updaters;
  private Map componentUpdaters;
  private Map menuUpdaters;
  private Map listUpdaters;

  int combinedFlags;
  
  private int state;
  private int selectionState;
  private int viewFlags;

  JDialog messageDialog;
  private JTextArea messageArea;
  private Set menus;

  private Map enableMasks;
  private ActionListener actionHandler;

  private static String[] strings;

  public DebugPanel()
    {
    super(false);
    tokenize(defaultLabel, false);
    tokenize(defaultLabel, true);
    firstShow = true;
    sizeThreshold = 50 * 10;
    updaters = new ArrayList();
    componentUpdaters = new HashMap();
    menuUpdaters = new HashMap();
    listUpdaters = new HashMap();
    menus = new HashSet();
    enableMasks = new HashMap();
    actionHandler = new ButtonListener2(this);

    BorderLayout borderLayout0 = new BorderLayout();
    setLayout(borderLayout0);
    
    this.viewFlags = FLAG_32;
    this.state = FLAG_1;
    this.selectionState = FLAG_2 | FLAG_4;
    this.updateEnabledState();

    IconToolBar iconToolBar1 = createToolbar(false);
    add(iconToolBar1, (strings[67].length() == 0 ? null : strings[67]));

    mainSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    mainSplit.setOneTouchExpandable(true);

    sideView = new ObjectTree();
    JScrollPane scrollPane2 = new JScrollPane(sideView);
    Dimension dimension2 = new Dimension(0, 0);
    scrollPane2.setPreferredSize(dimension2);
    Dimension dimension3 = new Dimension(0, 0);
    scrollPane2.setMinimumSize(dimension3);

    JPanel panel1 = new JPanel(false);
    BorderLayout borderLayout1 = new BorderLayout();
    panel1.setLayout(borderLayout1);
    JLabel jLabel0 = new JLabel(strings[70]);
    jLabel0.setHorizontalAlignment(SwingConstants.CENTER);
    panel1.add(jLabel0, (strings[67].length() == 0 ? null : strings[67]));
    panel1.add(scrollPane2, (strings[65].length() == 0 ? null : strings[65]));
    mainSplit.setTopComponent(panel1);

    lowerSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    lowerSplit.setOneTouchExpandable(true);
    mainSplit.setBottomComponent(lowerSplit);

    infoView = new ListPanel();

    JPanel panel2 = new JPanel(false);
    BorderLayout borderLayout2 = new BorderLayout();
    panel2.setLayout(borderLayout2);

    JLabel jLabel1 = new JLabel(strings[66]);
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);

    panel2.add(jLabel1, (strings[67].length() == 0 ? null : strings[67]));
    panel2.add(infoView.getView(), (strings[65].length() == 0 ? null : strings[65]));
    lowerSplit.setTopComponent(panel2);

    tabs = new JTabbedPane();

    outlineView = new TreeView(false, true, true);
    JScrollPane scrollPane3 = new JScrollPane(outlineView);
    Dimension dimension4 = new Dimension(0, 0);
    scrollPane3.setPreferredSize(dimension4);
    Dimension dimension5 = new Dimension(0, 0);
    scrollPane3.setMinimumSize(dimension5);

    JPanel panel3 = new JPanel(false);
    BorderLayout borderLayout3 = new BorderLayout();
    panel3.setLayout(borderLayout3);
    panel3.add(scrollPane3, (strings[65].length() == 0 ? null : strings[65]));

    statusLabel = new JLabel(" ");
    panel3.add(statusLabel, (strings[73].length() == 0 ? null : strings[73]));

    tabs.addTab(strings[72], panel3);

    treeView = new DualColumnPanel();
    tabs.addTab(strings[69], new JScrollPane(treeView));

    toolPanel = new JPanel(false);
    BorderLayout borderLayout4 = new BorderLayout();
    toolPanel.setLayout(borderLayout4);
    IconToolBar iconToolBar2 = createBottomToolbar();
    toolPanel.add(iconToolBar2, (strings[67].length() == 0 ? null : strings[67]));

    listView = new VerticalListPanel();
    JScrollPane scrollPane4 = new JScrollPane(listView);
    Dimension dimension6 = new Dimension(0, 0);
    scrollPane4.setPreferredSize(dimension6);
    Dimension dimension7 = new Dimension(0, 0);
    scrollPane4.setMinimumSize(dimension7);
    toolPanel.add(scrollPane4, (strings[65].length() == 0 ? null : strings[65]));

    GBLPanel gblPanel0 = new GBLPanel();
    SliderLabelPanel panel4 = new SliderLabelPanel(strings[71]);
    gblPanel0.add(panel4, 1539);
    textInput = new CanvasInput(this, true);
    gblPanel0.add(textInput, 10);

    runButton = new JButton(strings[25]);
    runButton.setDefaultCapable(false);
    runButton.addActionListener(actionHandler);
    runButton.setEnabled(false);
    gblPanel0.add(runButton, 129);
    toolPanel.add(gblPanel0, (strings[73].length() == 0 ? null : strings[73]));

    lowerSplit.setBottomComponent(tabs);

    JPanel panel5 = new JPanel(false);
    BorderLayout borderLayout5 = new BorderLayout();
    panel5.setLayout(borderLayout5);
    panel5.add(mainSplit, (strings[65].length() == 0 ? null : strings[65]));

    sliderPanel = new GBLPanel();
    sliderPanel.addLabel(strings[0], 1280);

    int value0 = sizeToIndex(sizeThreshold);

    sizeSlider = new JSlider(0, 40, value0);
    sliderPanel.add(sizeSlider, 1290);

    JLabel jLabel2 = new JLabel();
    sliderPanel.add(jLabel2, 1024);
    updateSizeLabel(jLabel2);

    sizeSlider.addChangeListener(new SliderValueListener(this));
    SliderLabelSync labelSync0 = new SliderLabelSync(this, jLabel2);
    updaters.add(labelSync0);

    sliderPanel.finish();
    sliderPanel.setVisible(false);
    panel5.add(sliderPanel, (strings[67].length() == 0 ? null : strings[67]));

    add(panel5, (strings[65].length() == 0 ? null : strings[65]));
    }

  static String joinTokens(List list)
    {
    StringBuilder buffer0 = new StringBuilder();

    buffer0.append(strings[33]);

    for(Iterator iterator0 = list.iterator(); iterator0.hasNext();)
      {
      String string0 = (String)iterator0.next();

      buffer0.append(" ");
      buffer0.append(string0);
      }

    return buffer0.toString();
    }

  static int indexToSize(int value)
    {
    if(value >= 29)
      return 6000 + (value - 29) * 2000;
    else if(value >= 19)
      return 1000 + (value - 19) * 500;
    else if(value >= 10)
      return 100 + (value - 10) * 100;
    else
      return value * 10;
    }

  static int sizeToIndex(int value)
    {
    if(value >= 6000)
      return (value - 6000) / 2000 + 29;
    else if(value >= 1000)
      return (value - 1000) / 500 + 19;
    else if(value >= 100)
      return (value - 100) / 100 + 10;
    else
      return value / 10;
    }

  public IconToolBar createBottomToolbar()
    {
    IconToolBar iconToolBar0 = DialogButtons.createDefaultPair();
    iconToolBar0.addButtons(new AbstractButton[]{new FlatToolButton(strings[20], strings[37], DialogButtons.createToolbarIcon(strings[34]), 0), null, new FlatToolButton(strings[23], strings[39], DialogButtons.createToolbarIcon(strings[36]), 0), new FlatToolButton(strings[31], strings[38], DialogButtons.createToolbarIcon(strings[35]), 0)}, actionHandler);

    return iconToolBar0;
    }

  private IconToolBar createToolbar(boolean flag)
    {
    IconToolBar iconToolBar0 = DialogButtons.createDefaultPair();

    List list0 = buildToolItems(flag);

    for(Iterator iterator0 = list0.iterator(); iterator0.hasNext();)
      {
      JComponent jComponent0 = (JComponent)iterator0.next();
      iconToolBar0.add(jComponent0);
      }

    return iconToolBar0;
    }

  public List buildToolItems(boolean flag)
    {
    List list0 = new ArrayList();

    if(!flag)
      {
      FlatToolButton flatToolButton0 = new TooltipButton(this, strings[29], strings[37], DialogButtons.createToolbarIcon(strings[34]), 0);
      list0.add(flatToolButton0);
      }

    FlatToolButton flatToolButton1 = new FlatToolButton(strings[5], strings[43], DialogButtons.createToolbarIcon(strings[55]), FLAG_8 | FLAG_2);
    list0.add(flatToolButton1);

    FlatToolButton flatToolButton2 = new FlatToolButton(strings[13], strings[44], DialogButtons.createToolbarIcon(strings[61]), FLAG_8 | FLAG_2);
    list0.add(flatToolButton2);

    FlatToolButton flatToolButton4 = new FlatToolButton(strings[4], strings[48], DialogButtons.createToolbarIcon(strings[56]), FLAG_8 | FLAG_2);
    list0.add(flatToolButton4);

    FlatToolButton flatToolButton5 = new FlatToolButton(strings[14], strings[40], DialogButtons.createToolbarIcon(strings[53]), FLAG_8 | FLAG_2);
    list0.add(flatToolButton5);

    list0.add(IconToolBar.createSeparator());

    FlatToolButton flatToolButton6 = new FlatToolButton(strings[12], strings[46], DialogButtons.createToolbarIcon(strings[50]), FLAG_8 | FLAG_4);
    list0.add(flatToolButton6);

    FlatToolButton flatToolButton7 = new FlatToolButton(strings[7], strings[47], DialogButtons.createToolbarIcon(strings[58]), FLAG_8 | FLAG_4);
    list0.add(flatToolButton7);

    list0.add(IconToolBar.createSeparator());

    ToolbarButton toolbarButton0 = new ToolbarButton(strings[10], strings[59], DialogButtons.createToolbarIcon(strings[51]), false);
    list0.add(toolbarButton0);

    ToolbarButton toolbarButton1 = new ToolbarButton(strings[9], strings[57], DialogButtons.createToolbarIcon(strings[42]), false);
    list0.add(toolbarButton1);

    list0.add(IconToolBar.createSeparator());

    ToolbarButton toolbarButton2 = new ToolbarButton(strings[6], strings[60], DialogButtons.createToolbarIcon(strings[54]), showAll);
    list0.add(toolbarButton2);

    ToolbarButton toolbarButton3 = new ToolbarButton(strings[3], strings[45], DialogButtons.createToolbarIcon(strings[49]), hideSystem);
    list0.add(toolbarButton3);

    if(!flag)
      {
      list0.add(IconToolBar.createSeparator());

      FlatToolButton flatToolButton8 = new FlatToolButton(strings[1], strings[41], DialogButtons.createToolbarIcon(strings[52]), FLAG_1);
      list0.add(flatToolButton8);
      }

    for(Iterator iterator0 = list0.iterator(); iterator0.hasNext();)
      {
      JComponent jComponent0 = (JComponent)iterator0.next();

      if(jComponent0 instanceof AbstractButton)
        {
        AbstractButton abstractButton0 = (AbstractButton)jComponent0;
        abstractButton0.addActionListener(actionHandler);
        }
      }

    toolbarButton0.setSelected(this.filterSelected);
    toolbarButton1.setSelected(this.filterSearch);
    toolbarButton2.setSelected(this.showAll);
    toolbarButton3.setSelected(this.hideSystem);

    FocusAwareButtonModel buttonModel0 = new FocusAwareButtonModel(this);
    flatToolButton6.setModel(buttonModel0);
    flatToolButton6.setActionCommand(strings[12]);

    Updater listener0 = new ToggleSyncTask(this, list0, toolbarButton0, toolbarButton1, toolbarButton2, toolbarButton3);

    listener0.update();
    updaters.add(listener0);
    listUpdaters.put(list0, listener0);

    return list0;
    }

  public void unregisterComponent(JComponent jComponent)
    {
    Updater listener0 = (Updater)componentUpdaters.get(jComponent);

    if(listener0 != null)
      updaters.remove(listener0);
    }

  public void unregisterList(List list)
    {
    Updater listener0 = (Updater)listUpdaters.get(list);

    if(listener0 != null)
      updaters.remove(listener0);
    }

  public List createPanelButtons(FileTab documentPanel)
    {
    FlatToolButton toolbarButton0 = new ToolbarButton2(this, strings[78], strings[79], DialogButtons.createToolbarIcon(strings[76]), FLAG_1);
    FlatToolButton tipItem0 = new ToolTipIconItem(this, strings[18], strings[82], DialogButtons.createToolbarIcon(strings[75]), FLAG_1 | FLAG_8 | FLAG_64 | FLAG_16 | FLAG_128);
    FlatToolButton flatToolButton0 = new FlatToolButton(strings[24], strings[80], DialogButtons.createToolbarIcon(strings[81]), FLAG_32 | FLAG_8);
    FlatToolButton flatToolButton1 = new FlatToolButton(strings[28], strings[77], DialogButtons.createToolbarIcon(strings[83]), FLAG_1);

    toolbarButton0.addActionListener(new ControllerActionListener(this, documentPanel));
    tipItem0.addActionListener(actionHandler);
    flatToolButton0.addActionListener(actionHandler);
    flatToolButton1.addActionListener(actionHandler);

    ArmingButtonModel armingModel0 = new ArmingButtonModel(this);
    flatToolButton0.setModel(armingModel0);
    flatToolButton0.setActionCommand(strings[24]);

    Updater listener0 = new ButtonStateUpdater(this, tipItem0, flatToolButton0, flatToolButton1, toolbarButton0);

    listener0.update();
    updaters.add(listener0);

    List list0 = new ArrayList();

    list0.add(toolbarButton0);
    list0.add(tipItem0);
    list0.add(flatToolButton0);
    list0.add(flatToolButton1);
    listUpdaters.put(list0, listener0);

    return list0;
    }

  public JPanel createSliderPanel()
    {
    GBLPanel gblPanel0 = new GBLPanel();
    gblPanel0.setOpaque(false);
    gblPanel0.addLabel(strings[0], 1280);

    int value0 = sizeToIndex(sizeThreshold);

    JSlider slider0 = new JSlider(0, 40, value0);
    slider0.setOpaque(false);

    gblPanel0.add(slider0, 1290);

    JLabel jLabel0 = new JLabel();
    gblPanel0.add(jLabel0, 1024);
    updateSizeLabel(jLabel0);

    slider0.addChangeListener(new SliderChangeListener(this, slider0));

    SliderSyncTask sliderSyncTask0 = new SliderSyncTask(this, slider0, jLabel0);

    updaters.add(sliderSyncTask0);
    componentUpdaters.put(gblPanel0, sliderSyncTask0);

    return gblPanel0;
    }

  public AutoMnemonicMenu createMenu()
    {
    MaskedMenuItem menuItem0 = new MaskedMenuItem(0xFFFF, strings[2], '\u0000', null, 40, 8, strings[5]);
    enableMasks.put(menuItem0, FLAG_2 | FLAG_8);

    MaskedMenuItem menuItem1 = new MaskedMenuItem(0xFFFF, strings[13], '\u0000', null, 39, 8, null);
    enableMasks.put(menuItem1, FLAG_2 | FLAG_8);

    MaskedMenuItem menuItem2 = new MaskedMenuItem(0xFFFF, strings[4], '\u0000', null, 37, 8, null);
    enableMasks.put(menuItem2, FLAG_2 | FLAG_8);

    MaskedMenuItem menuItem3 = new MaskedMenuItem(0xFFFF, strings[14], '\u0000', null, 37, 9, null);
    enableMasks.put(menuItem3, FLAG_2 | FLAG_8);

    MaskedMenuItem menuItem4 = new MaskedMenuItem(0xFFFF, strings[12], '\u0000', null, 38, 8, null);
    enableMasks.put(menuItem4, FLAG_4 | FLAG_8);

    MaskedMenuItem menuItem5 = new MaskedMenuItem(0xFFFF, strings[7], '\u0000', null, 40, 9, null);
    enableMasks.put(menuItem5, FLAG_4 | FLAG_8);

    MaskedMenuItem2 checkItem0 = new MaskedMenuItem2(strings[10], filterSelected);

    MaskedMenuItem2 checkItem1 = new MaskedMenuItem2(strings[9], filterSearch);

    MaskedMenuItem2 checkItem2 = new MaskedMenuItem2(strings[6], showAll);

    MaskedMenuItem2 checkItem3 = new MaskedMenuItem2(strings[8], hideSystem);
    checkItem3.setActionCommand(strings[3]);

    MaskedMenuItem menuItem6 = new MaskedMenuItem(strings[1]);
    enableMasks.put(menuItem6, FLAG_1);

    AutoMnemonicMenu menu0 = new AutoMnemonicMenu(0xFFFF, strings[15], 'D', null, false, new Object[]{menuItem0, menuItem1, menuItem2, menuItem3, null, menuItem4, menuItem5, null, checkItem0, checkItem1, null, checkItem2, checkItem3, null, strings[11], menuItem6}, actionHandler);

    if(session == null)
      menu0.setVisible(false);

    Updater listener0 = new CheckBoxStateUpdater(this, checkItem0, checkItem1, checkItem2, checkItem3);

    listener0.update();
    updaters.add(listener0);
    menuUpdaters.put(menu0, listener0);
    menus.add(menu0);
    updateEnabledState();

    return menu0;
    }

  public void removeMenu(AutoMnemonicMenu menu)
    {
    Updater listener0 = (Updater)menuUpdaters.remove(menu);

    if(listener0 != null)
      updaters.remove(listener0);

    int count0 = menu.getItemCount();

    for(int i = 0; i < count0; i++)
      enableMasks.remove(menu.getItem(i));

    menus.remove(menu);
    }

  public DebuggerViewCallbacks getSession()
    {
    return session;
    }

  public void handleFlag(boolean ignored)
    {
    }

  @Override
  public void updateUI()
    {
    super.updateUI();
    }

  void updateSizeLabel(JLabel label)
    {
    int value0 = sizeThreshold / 10;

    String string0 = String.valueOf(value0 / 100);
    string0 = string0 + "." + String.valueOf((value0 % 100) / 10);

    if(value0 < 1000)
      string0 = string0 + String.valueOf(value0 % 10);

    string0 = string0 + strings[62];

    label.setText(string0);
    }

  void setSizeThreshold(int value)
    {
    if(sizeThreshold == value)
      return;

    sizeThreshold = value;

    for(int i = 0; i < updaters.size(); i++)
      {
      Updater listener0 = (Updater)updaters.get(i);
      listener0.update();
      }

    if(session != null)
      session.selectRow(value);
    }

  public Component getToolPanel()
    {
    return toolPanel;
    }

  public boolean confirmClose(Component component, Project project)
    {
    if(MainFrame.getInstance().getMode() != ActivePanel.WORKBENCH)
      return true;

    Project project1 = MainFrame.getInstance().getModeTarget();

    if(project1 != null && project1 == project)
      {
      int result0 = MessageDialog.showConfirm(component, strings[84], strings[87], strings[85], strings[86]).getResult();

      if(result0 == 0)
        {
        clearTasks();
        refreshDebug();
        return true;
        }
      else if(result0 == 1)
        return true;

      return false;
      }

    return true;
    }

  public void showSettingsDialog()
    {
    if(settingsDialog == null)
      {
      settingsDialog = new SettingsDialog2(this, MainFrame.getInstance());
      settingsDialog.pack();
      }

    settingsDialog.setLocationRelativeTo(MainFrame.getInstance());
    settingsDialog.setVisible(true);
    }

  public int getMode()
    {
    return mode;
    }

  public String getModeLabel()
    {
    if(mode == MODE_SECOND)
      return strings[63];
    else if(mode == MODE_FIRST)
      return strings[64];

    return null;
    }

  public void setMode(int value)
    {
    if(value < MODE_NONE || value > MODE_MASK)
      mode = MODE_NONE;
    else
      mode = value;

    if(settingsDialog != null && settingsDialog.secondaryCombo != null)
      settingsDialog.secondaryCombo.setSelectedIndex(mode);
    }

  String tokenize(String string, boolean flag)
    {
    StringTokenizer stringTokenizer0 = new StringTokenizer(string, strings[74]);
    List list0 = new ArrayList();

    while(stringTokenizer0.hasMoreTokens())
      {
      String string0 = stringTokenizer0.nextToken();
      list0.add(string0);
      }

    if(flag)
      otherTokens = list0;
    else
      lineTokens = list0;

    return joinTokens(list0);
    }

  public List getLineTokens()
    {
    return lineTokens;
    }

  public List getOtherTokens()
    {
    return otherTokens;
    }

  @Override
  public void setVisible(boolean flag)
    {
    super.setVisible(flag);

    if(flag && firstShow)
      {
      firstShow = false;
      mainSplit.setDividerLocation(mainSplit.getMinimumDividerLocation());

      int i = lowerSplit.getMinimumDividerLocation();
      int i0 = lowerSplit.getMaximumDividerLocation();

      lowerSplit.setDividerLocation(i + (i0 - i) / 4);
      }
    }

  public void onSelectionChanged(ValueEntry2 itemEntry)
    {
    if(itemEntry.getOptions() != EventKind.SELECTION)
      return;

    SelectableItem item0 = itemEntry.getOwner();

    if(item0 == null)
      selectionState = FLAG_2 | FLAG_4;
    else if(item0 instanceof Checkable)
      selectionState = 0;
    else
      selectionState = FLAG_2;

    if(itemEntry.isEnabled())
      selectionState |= FLAG_128;

    updateEnabledState();
    }

  public void onHide()
    {
    setFilterSelected(false);

    if((selectionState & FLAG_128) == 0)
      return;

    ExecutionController.getRemote().stopAndGetOutput();
    }

  public void onViewChanged(ToggleItem item)
    {
    if(item.isEnabled())
      viewFlags = FLAG_16;
    else
      viewFlags = FLAG_32;

    updateEnabledState();
    }

  public void setSession(DebuggerViewCallbacks session0)
    {
    if(session != null)
      {
      session.removeWatch(modelListener);
      session.removeMonitor(sessionListener);
      session.removeHandler(breakListener);
      }

    this.session = session0;
    sideView.setSource(session0);
    infoView.setPresenter(session0);

    outlineView.setCallbacks(session0);
    listView.setModel(session0);
    treeView.setDataModel(session0);

    if(session0 != null)
      {
      ExpressionOptions expressionOptions0 = session0.getCurrentExpression();
      ObjectTreeNode stumpNode0 = new ObjectTreeNode(expressionOptions0, null, true, true);
      outlineView.setRootNode(stumpNode0);
      }
    else
      {
      ObjectTreeNode stumpNode1 = new ObjectTreeNode(null, null, true, true);
      outlineView.setRootNode(stumpNode1);

      viewFlags = FLAG_32;
      state = FLAG_1;
      selectionState = FLAG_2 | FLAG_4;
      updateEnabledState();

      for(Iterator iterator0 = menus.iterator(); iterator0.hasNext();)
        {
        AutoMnemonicMenu menu0 = (AutoMnemonicMenu)iterator0.next();
        menu0.setVisible(false);
        }

      clearTasks();
      runButton.setEnabled(false);

      MainFrame.stopDebugging();
      }

    if(session != null)
      {
      session.addWatch(modelListener);
      session.addMonitor(sessionListener);
      session.addHandler(breakListener);

      if(settingsDialog != null)
        settingsDialog.setPrimaryLocked(true);

      session.scrollToRow(showAll ? 1 : 0);
      session.setBusy(hideSystem);
      session.applyLayout(filterSelected, filterSearch, sizeThreshold);

      state = 0;
      viewFlags = FLAG_32;
      selectionState = FLAG_2 | FLAG_4;
      updateEnabledState();

      for(Iterator iterator0 = menus.iterator(); iterator0.hasNext();)
        {
        AutoMnemonicMenu menu0 = (AutoMnemonicMenu)iterator0.next();
        menu0.setVisible(true);
        }

      runButton.setEnabled(true);

      DocumentFrame.forEachProject(session);
      session.refresh();
      }
    else
      {
      setDirty(false);

      if(settingsDialog != null)
        settingsDialog.setPrimaryLocked(false);
      }

    for(int i = 0; i < updaters.size(); i++)
      {
      Updater listener0 = (Updater)updaters.get(i);
      listener0.update();
      }
    }

  public void clearTasks()
    {
    if(tasks != null)
      {
      for(int i = 0; i < tasks.size(); i++)
        {
        CloseActions closeActions0 = (CloseActions)tasks.get(i);
        closeActions0.cancel();
        }
      }

    tasks = null;
    }

  public boolean isActive()
    {
    return false;
    }

  public void onRefresh()
    {
    // do nothing
    }

  private void refreshDebug()
    {
    ExecutionController.getRemote().stopInternal(false, false);
    }

  public void refreshSession(Component parent)
    {
    session.clearAll();
    }

  public void handleAction(String command, boolean flag)
    {
    String string0 = command;

    if(string0.equals(strings[18]))
      {
      setFilterSelected(true);
      string0 = strings[13];
      }
    else if(string0.equals(strings[24]))
      {
      setFilterSelected(false);
      return;
      }
    else if(string0.equals(strings[28]))
      {
      setFilterSelected(false);
      ExecutionController.getRemote().stopAndGetOutput();
      return;
      }
    else if(string0.equals(strings[6]))
      {
      setShowAll(flag);
      return;
      }
    else if(string0.equals(strings[3]))
      {
      setHideSystem(flag);
      return;
      }
    else if(string0.equals(strings[14]))
      {
      Location2 location0 = DocumentFrame.getLocationInfo(true);

      if(location0 == null)
        return;

      session.setLabel(location0.getPath(), location0.getLine());
      }
    else if(string0.equals(strings[25]))
      {
      String string1 = textInput.getEditorText();
      textInput.saveEditorItem();
      session.addPanel(string1, toolPanel);
      return;
      }
    else if(string0.equals(strings[10]))
      {
      setFilterSelected(flag);
      return;
      }
    else if(string0.equals(strings[9]))
      {
      setFilterSearch(flag);
      return;
      }
    else if(string0.equals(strings[22]) || string0.equals(strings[23]))
      {
      showDialog(strings[23], strings[30], this);
      return;
      }
    else if(string0.equals(strings[21]) || string0.equals(strings[31]))
      {
      showDialog(strings[19], strings[31], this);
      return;
      }
    else if(string0.equals(strings[27]))
      {
      showDialog(strings[32], strings[26], this);
      return;
      }
    else if(string0.equals(strings[1]))
      {
      registerComponent(this);
      return;
      }
    else if(string0.equals(strings[20]))
      {
      DocumentFrame2 documentFrame2 = new DocumentFrame2(session, null, null, null, null, null, null);
      documentFrame2.registerWindow(true);
      }
    else if(string0.equals(strings[29]))
      {
      MainFrame.getInstance().showProperties(this);
      }

    if(session == null)
      return;

    session.showPopup(string0, null, this, 0, sizeThreshold, 0);
    }

  private void setShowAll(boolean flag)
    {
    if(showAll == flag)
      return;

    showAll = flag;

    for(int i = 0; i < updaters.size(); i++)
      {
      Updater listener0 = (Updater)updaters.get(i);
      listener0.update();
      }

    if(session != null)
      session.scrollToRow(showAll ? 1 : 0);
    }

  private void setHideSystem(boolean flag)
    {
    if(hideSystem == flag)
      return;

    hideSystem = flag;

    for(int i = 0; i < updaters.size(); i++)
      {
      Updater listener0 = (Updater)updaters.get(i);
      listener0.update();
      }

    if(session != null)
      session.setBusy(hideSystem);
    }

  public void setFilterSelected(boolean flag)
    {
    if(filterSelected == flag)
      return;

    filterSelected = flag;

    for(int i = 0; i < updaters.size(); i++)
      {
      Updater listener0 = (Updater)updaters.get(i);
      listener0.update();
      }

    sliderPanel.setVisible(filterSelected || filterSearch);

    if(session != null)
      session.applyLayout(filterSelected, filterSearch, sizeThreshold);
    }

  private void setFilterSearch(boolean flag)
    {
    if(filterSearch == flag)
      return;

    filterSearch = flag;

    for(int i = 0; i < updaters.size(); i++)
      {
      Updater listener0 = (Updater)updaters.get(i);
      listener0.update();
      }

    sliderPanel.setVisible(filterSelected || filterSearch);

    if(session != null)
      session.applyLayout(filterSelected, filterSearch, sizeThreshold);
    }

  public void maybeRefresh()
    {
    if(MainFrame.getInstance().getMode() != ActivePanel.WORKBENCH)
      return;

    if(MainFrame.getInstance().isListening())
      return;

    if(tasks != null && tasks.size() > 0)
      return;

    if(session != null)
      session.close();
    }

  public int getLevel()
    {
    return 0;
    }

  public void onDebugEvent(int event, DebugContext context)
    {
    // do nothing
    }

  public Object getOptionValue(String option)
    {
    return null;
    }

  public void onDetach()
    {
    // do nothing
    }

  public void addTask(CloseActions task)
    {
    if(tasks == null)
      tasks = new ArrayList();

    tasks.add(task);
    }

  public void removeTask(CloseActions task)
    {
    if(tasks == null)
      return;

    tasks.remove(task);

    if(tasks.size() == 0)
      maybeRefresh();
    }

  public void runTasks()
    {
    if(tasks == null)
      return;

    for(int i = 0; i < tasks.size(); i++)
      {
      CloseActions closeActions0 = (CloseActions)tasks.get(i);
      closeActions0.run();
      }
    }

  public void onMessage(String message)
    {
    // do nothing
    }

  final boolean isSessionReady()
    {
    if(session != null)
      return session.isReady2();

    return false;
    }

 public void showDialog(final String title, final String helpTopic, final Component parent){ new HistoryComboDialog(parent, title, helpTopic, this, null, null, 0);


  }

  public void onAction(final String command, String title, Component parent, int ignored)
    {
    // The class name typed in showDialog's dialog goes to the session (create, invoke static).
    if(session instanceof ComponentActionListener)
      ((ComponentActionListener)session).onAction(command, title, parent, ignored);
    }

  public void setDirty(boolean flag)
    {
    this.dirty = flag;
    updateEnabledState();
    }

  private void updateEnabledState()
    {
    this.combinedFlags = state | selectionState | viewFlags;

    if(dirty)
      combinedFlags |= FLAG_8;

    if((state & FLAG_1) == 0 && (selectionState & FLAG_4) != 0)
      combinedFlags |= FLAG_64;

    for(int i = 0; i < updaters.size(); i++)
      {
      Updater listener0 = (Updater)updaters.get(i);
      listener0.update();
      }

    Set set0 = enableMasks.entrySet();

    for(Iterator iterator0 = set0.iterator(); iterator0.hasNext();)
      {
      Map.Entry entry0 = (Map.Entry)iterator0.next();

      JComponent jComponent0 = (JComponent)entry0.getKey();
      Integer value0 = (Integer)entry0.getValue();

      jComponent0.setEnabled((combinedFlags & value0) == 0);
      }
    }

  public void registerComponent(JComponent component)
    {
    if(session == null)
      return;

    session.addBreakpoint(new TextConsumerAdapter(this, component));
    }

  void showMessageDialog(final String message, JComponent component0)
    {
    if(messageDialog == null)
      {
      messageDialog = new SolsaVoDialog(MainFrame.getInstance());
      messageDialog.setTitle(strings[17]);

      final GBLPanel gblPanel0 = new GBLPanel();
      messageDialog.getContentPane().add(gblPanel0);

      messageArea = new JTextArea();
      messageArea.setEditable(false);
      JScrollPane scrollPane0 = new JScrollPane(messageArea);
      gblPanel0.add(scrollPane0, 543);

      gblPanel0.addButtonPanel(strings[16], strings[16], 515, new HideDialogListener(this));

      gblPanel0.finish();
      }

    messageArea.setText(message);

    messageDialog.pack();
    messageDialog.setLocationRelativeTo(component0);
    messageDialog.setVisible(true);
    }
    
  public void openFile(File file, Component parent)
    {
    DocumentFrame2.open(session, file, false, parent, null);
    }

  public void openFileAt(File file, Component component0, int startLine, String command, int startPos)
    {
    DocumentFrame2.openWithFlags(session, file, component0, startLine, command, startPos);
    }

  void openProjectFile(final File file, final JComponent component0)
    {
    if(file == null)
      {
      MessageDialog.showWarning(component0, strings[100]);
      return;
      }

    if(!file.exists())
      {
      MessageDialog.showWarning(component0, strings[101]);
      return;
      }

    final File dir0 = file.getParentFile();

    if(dir0 == null)
      {
      MessageDialog.showWarning(component0, strings[95] + file.getAbsolutePath() + strings[99]);
      return;
      }

    List list0 = Project.getProjectsCopy();

    for(Iterator iterator0 = list0.iterator(); iterator0.hasNext();)
      {
      Project project0 = (Project)iterator0.next();

      if(dir0.equals(project0.getConfiguredDirectory(100)))
        {
        ApplicationLauncher.launch(project0, null, null, component0, null, EnumSet.of(DebugOption.DEBUG, DebugOption.CANVAS, DebugOption.CANVAS_OPEN), null, 32);
        return;
        }
      }

    String string0 = file.getName();

    if(!string0.endsWith(FileNames.getFileExtension()))
      {
      MessageDialog.showWarning(component0, strings[91] + file.getAbsolutePath() + strings[96] + FileNames.getFileExtension() + strings[92]);
      return;
      }

    string0 = string0.substring(0, string0.length() - FileNames.getFileExtension().length());
    int i = string0.lastIndexOf('.');

    if(i >= 0)
      string0 = string0.substring(0, i);

    File[] files = dir0.listFiles();

    if(files == null)
      {
      MessageDialog.showWarning(component0, strings[93] + dir0.getAbsolutePath() + strings[99]);
      return;
      }

    String string1 = string0 + strings[94];

    for(int j = 0; j < files.length; j++)
      {
      File file2 = files[j];

      if(file2.getName().equals(string1))
        {
        if(!MainFrame.getInstance().openFile(file2, component0, true, true, true, true, false))
          return;

        Project project1 = Project.findByFile(file2);

        if(project1 == null)
          return;

        ApplicationLauncher.launch(project1, null, null, component0, null, EnumSet.of(DebugOption.DEBUG, DebugOption.CANVAS, DebugOption.CANVAS_OPEN), null, 32);
        return;
        }
      }

    String string2 = string0 + strings[89];

    for(int k = 0; k < files.length; k++)
      {
      File file3 = files[k];

      if(file3.getName().equals(string2))
        {
        DocumentFrame documentFrame0 = DocumentFrame.openDocument(file3.getAbsolutePath(), 3, 516, component0, 0L);

        if(documentFrame0 == null)
          return;

        documentFrame0.runDebugSession(true);
        return;
        }
      }

    MessageDialog.showWarning(component0, strings[90] + file.getAbsolutePath() + strings[98] + strings[88] + strings[97] + dir0.getAbsolutePath() + strings[99]);
  }

  // Flips the first character of a one-character string before decoding.
  private static char[] toChars(String string)
    {
    char[] chars = string.toCharArray();

    if(chars.length == 1)
      chars[0] ^= 0x7e;

    return chars;
    }

  // XOR-decodes with a five-value repeating key.
  private static String decode(char[] chars)
    {
    int length = chars.length;

    for(int i = 0; length > i; i++)
      {
      char c = chars[i];
      int key;

      switch(i % 5)
        {
        case 0:
          key = 79;
          break;
        case 1:
          key = 50;
          break;
        case 2:
          key = 77;
          break;
        case 3:
          key = 64;
          break;
        default:
          key = 126;
          break;
        }

      chars[i] = (char)(c ^ key);
      }

    return new String(chars).intern();
    }

  static
    {
    strings = new String[]
    {
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))
    };
    extraStrings = new String[]{decode(toChars("")), decode(toChars("")), decode(toChars(""))};
    }
  }
