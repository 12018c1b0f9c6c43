package unnamed;

import app.layout.Layout;
import app.layout.LayoutDoubleClickObserver;
import app.layout.LayoutSelectionObserver;
import flgl.graph.Edge;
import flgl.graph.Graph;
import flgl.graph.Node;
import java.awt.Component;
import java.awt.Point;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

public class GraphLayoutPanel
    extends BasePanel implements ActionListener, DropTargetListener,
    LayoutDoubleClickObserver, LayoutSelectionObserver,
    Layout.PopupObserver, ComponentActionListener {

  private static final int DEFAULT_FLAG_MASK = 0x10000000;

  static NamedColor[] nodeColors;
  static TargetPopupMenu actionRegistry;

  Project document;
  Layout layout;

  private MaskedMenuItem2 debugItem;

  JList nodeList;
  private Object lastSelection;
  List listeners;
  EdgeActionHandler edgeMenu;
  TargetPopupMenu backgroundMenu;
  GraphFileDialogRequest keyBindings;

  private MaskedMenuItem cutAction;
  private MaskedMenuItem copyAction;
  private MaskedMenuItem pasteAction;
  private MaskedMenuItem duplicateAction;
  private MaskedMenuItem fifthItem;
  private AutoMnemonicMenu layoutMenu;
  private List listeners2;
  private ActionContextProvider lastSelection2;
  private int menuBaseCount;
  private static String[] strings;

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

    // A null result means printing or previewing went ahead; any text is shown as a warning.
    if (error != null) {
      MessageDialog.showWarning(getDialogParent(), error);
    }
  }

  public void centerOnNode(Node node) {
    // Offsets of 0.5 place the node's coordinates at the middle of the view.
    layout.setFractionalViewOffsets(node.getX(), node.getY(), 0.5, 0.5, null);
  }

  private void showVersionMenu(ConfigEntry entry) {

    // buildVersionMenu casts lastSelection to GmlShapeNode or StyledGraphEdge, so any other
    // selection must stop here.
    if (lastSelection == null ||
        !(lastSelection instanceof GmlShapeNode) &&
        !(lastSelection instanceof StyledGraphEdge)) {
      return;
    }

    buildVersionMenu(entry, 0, 0, true);
  }

  private void onRightClick(int eventX, int eventY) {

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
      // Selection of the clicked row is deferred until after this event, so item is read from the
      // model to get the clicked row immediately.
      SwingUtilities.invokeLater(new SelectIndexTask2(this, rowIndex));
    }

    if (item == null) {
      return;
    }

    NodeReference nodeRef = (NodeReference)item;

    // Rows with children share one static single-item menu, built on first use.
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

    // Excluded entries get no menu.
    if (entry.excluded) {
      return;
    }

    buildVersionMenu(entry, eventX, eventY, false);
  }

  private void buildVersionMenu(ConfigEntry entry, int x, int y, 
      boolean isRefresh) {

    DataHeader data = new DataHeader(null);

    FlowNodeData flowNode;
    FlowNodeData lastNodeData;

    if (lastSelection instanceof GmlShapeNode) {

      data.definitionLine = -1;

      flowNode = ((GmlShapeNode)lastSelection).data;
      lastNodeData = flowNode;
    }
    else {

      // For an edge, the head node supplies the analysed data and the tail node supplies the
      // target label. Both ends must be GmlShapeNode or the cast fails.
      flowNode = ((GmlShapeNode)((StyledGraphEdge)lastSelection).getHead()).data;
      lastNodeData = ((GmlShapeNode)((StyledGraphEdge)lastSelection).getTail()).data;
    }

    RelativeFile scriptFile = flowNode.outputEdge;

    // Without an output file there is nothing to analyse, so warn and stop.
    if (scriptFile == null) {
      MessageDialog.showWarning(nodeList, strings[243]);
      return;
    }

    String nominalSignature = flowNode.label;

    data.memberOwner = entry.ownerName;
    data.memberDescriptor = entry.descriptor;
    data.targetClass = lastNodeData.label;

    // When the target class is the member's owner, the owner is replaced by a fixed string before
    // analysis.
    if (data.targetClass.equals(data.memberOwner)) {

      data.memberOwner = strings[236];
    }

    data.weight = flowNode.weight;

    ClassSource source = new ClassSource(
        scriptFile, flowNode.lastEdge, 
        flowNode.inputEdge, null, false);

    String error = analyzeClass(source, null, null,
        nominalSignature, data, 2);

    if (error != null) {

      MessageDialog.showWarning(nodeList, strings[238] + error);
      return;
    }

    // Copy the list so that adding secondary and definition lines leaves data.referenceLines
    // unchanged.
    List list = new ArrayList(data.referenceLines);

    if (data.secondaryIndex >= 0) {
      list.addAll(data.secondaryLines);
    }

    // The definition line is added only when refreshing, and only once.
    if (isRefresh && data.definitionLine >= 0 &&
        !list.contains(data.definitionLine)) {

      list.add(data.definitionLine);
    }

    Collections.sort(list);

    String absolutePath = flowNode.inputEdge.getPath();
    boolean isAspect = absolutePath.endsWith(strings[98]);

    // A refresh re-marks lines in the listeners for aspect files and shows no menu, so x and y are
    // not used.
    if (isRefresh) {

      if (isAspect && listeners != null) {
      
        for (int i = 0; i < listeners.size(); i++) {

          ModelUpdater bb = (ModelUpdater)listeners.get(i);
          bb.markLines(absolutePath, list, false);
        }
      }

      return;
    }

    String resourceUrl = entry.getResourceUrl();

    // Empty means there is no definition line and no reference lines.
    boolean isEmpty = (data.definitionLine < 0) && (list.size() <= 0);

    if (isEmpty && (resourceUrl == null)) {

      String message = strings[242];

      if (data.primaryIndex < 0 && data.secondaryIndex < 0) {
        message = strings[237];
      }

      // When flags bit 0 is clear, the message depends only on entry.declared and replaces both
      // earlier choices.
      if ((data.flags & 1) == 0) {

        if (entry.declared) {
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
  
          for (int i = 0; i < list.size() && i < 10; i++) {
 
            // The action command is the bare line number; onMenuAction falls through to
            // Integer.parseInt for any command it does not recognise. The Integer cast relies on
            // every element of list being an Integer.
            subItems.add(new MaskedMenuItem(strings[239] +
                list.get(i), ((Integer)list.get(i)).toString()));
          }

          // More than eleven lines: the rest is collapsed into a single entry
          if (list.size() == 11) {

            subItems.add(new MaskedMenuItem(strings[239] +
                list.get(10), ((Integer)list.get(10)).toString()));
          }
          else if (list.size() > 10) {

            // This entry's command is strings[183], which onMenuAction checks first and ignores,
            // so clicking the overflow entry does nothing.
            subItems.add(new MaskedMenuItem("" + (list.size() - 10) +
                strings[235], strings[183]));
          }
        }
      }
    }

    OptionSelector menu = new OptionSelector(menuItems.toArray(), subItems.toArray(), 
        new VersionMenuListener(this));

    menu.lines = list;
    menu.definitionLine = data.definitionLine;
    menu.path = absolutePath;
    menu.targetClass = lastNodeData.label;
    menu.sourceClass = nominalSignature;
    menu.resourceUrl = resourceUrl;
    menu.entry = entry;

    menu.show(nodeList, x, y);
  }

  /**
   * The event source must sit inside the OptionSelector built by buildVersionMenu, because its
   * fields carry the lines, path and entry.
   */
  private void onMenuAction(ActionEvent event) {

    String arg = event.getActionCommand();
    JComponent source = (JComponent)event.getSource();
    OptionSelector menu = (OptionSelector)source.getParent();

    if (arg.equals(strings[183])) {
      return;
    }

    if (arg.equals(strings[193])) {

      List list = menu.lines;
      int latestPostDate = menu.definitionLine;

      String path = menu.path;

      // Paths of non-aspect files are replaced by a fixed string in the output.
      if (!path.endsWith(strings[98])) {
        path = strings[194];
      }

      MainFrame frame = MainFrame.getInstance();
      frame.applyInitialLayout();

      MainFrame.addMenuItem(strings[184] + menu.targetClass
          + "." + menu.entry + strings[192] +
          menu.sourceClass + strings[102], null, 1);

      // The last item added gets flag 2, earlier ones get 0, and the header gets 1. With a
      // definition line and three lines, the flags run 1, 0, 0, 0, 2.
      if (latestPostDate >= 0) {

        MainFrame.addMenuItem(path + ":" + latestPostDate +
            strings[188], null, (list.size() > 0) ? 0 : 2);
      }

      for (int i = 0; i < list.size(); i++) {

        MainFrame.addMenuItem(path + ":" + list.get(i) 
            + strings[189], null, (i < (list.size() - 1)) ? 0 : 2);
      }
    }
    else if (arg.equals(strings[195])) {

      if (listeners != null) {

        for (int i = 0; i < listeners.size(); i++) {
          ((ModelUpdater)listeners.get(i)).selectLines(menu.path, menu.lines);
        }
      }
    }
    else if (arg.equals(strings[185]) ||
        arg.equals(strings[187])) {

      if (listeners != null) {

        // strings[187] marks the lines and strings[185] unmarks them.
        boolean isEnabled = arg.equals(strings[187]);

        for (int i = 0; i < listeners.size(); i++) {
          ((ModelUpdater)listeners.get(i)).markLines(menu.path, menu.lines, isEnabled);
        }
      }
    }
    else if (arg.equals(strings[191])) {

      if (listeners != null) {

        for (int i = 0; i < listeners.size(); i++) {
          ((ModelUpdater)listeners.get(i)).selectLine(menu.path, menu.definitionLine);
        }
      }
    }
    else if (arg.equals(strings[186])) {

      if (listeners != null) {

        for (int i = 0; i < listeners.size(); i++) {
          ((ModelUpdater)listeners.get(i)).selectLines(menu.path, null);
        }
      }
    }
    else if (arg.equals(strings[190])) {

      if (menu.resourceUrl != null) {
        UrlWindowOpener.openAddress(menu.resourceUrl, true, getDialogParent());
      }
    }
    else {

      int version;

      try {
        version = Integer.parseInt(arg);
      }
      catch (NumberFormatException e) {
        // Commands that are not numbers are ignored.
        return;
      }

      if (listeners != null) {

        for (int i = 0; i < listeners.size(); i++) {
          ((ModelUpdater)listeners.get(i)).selectLine(menu.path, version);
        }
      }
    }
  }

  public void flglNodePopup(Node node, Component target, int eventX, int eventY) {

    // Nodes of any other type get the background menu.
    if (!(node instanceof GmlShapeNode)) {
      flglBackgroundPopup(target, eventX, eventY);
      return;
    }

    FlowNodeData flowData = ((GmlShapeNode)node).data;
    String nominalSignature = flowData.label;

    // The menu is built once; keyBindings being null means it has not been built yet. Per-node
    // fields are reset on every call below.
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

    // Cut and copy need a path, which exists only when inputEdge is set.
    this.cutAction.setEnabled(this.keyBindings.path != null);
    this.copyAction.setEnabled(this.keyBindings.path != null);

    this.keyBindings.file = flowData.inputEdge;

    // Bit 0x100000 of timestamp decides the state. When set, paste is enabled. When clear, the
    // node is editable and duplicate is enabled if there is a file.
    this.pasteAction.setEnabled((flowData.timestamp &
        0x100000L) != 0L);

    this.duplicateAction.setEnabled(this.keyBindings.file != null &&
        (flowData.timestamp & 0x100000L) == 0L);

    this.keyBindings.editable =
        (flowData.timestamp & 0x100000L) == 0L;

    boolean useClipboard = nominalSignature != null && (nominalSignature.startsWith(
        strings[137]) || nominalSignature.startsWith(
        strings[125]));

    // Cleared on each call so a URL found for an earlier node is not reused.
    this.keyBindings.resourceUrl = null;

    // The resource URL lookup runs only when there is no file and the signature does not start
    // with either prefix.
    if (this.keyBindings.file == null && !useClipboard && nominalSignature != null) {

      this.keyBindings.resourceUrl =
          MainFrame.findResourceUrl(document, false, nominalSignature, null);
    }

    // The fifth item is enabled when there is a file, a prefixed signature or a resource URL. Its
    // text depends only on whether a file exists.
    this.fifthItem.setEnabled(this.keyBindings.file != null ||
        useClipboard || this.keyBindings.resourceUrl != null);

    this.fifthItem.setText((this.keyBindings.file != null) ?
        strings[337] : strings[190]);

    this.keyBindings.show(target, eventX, eventY);
  }

  public void flglEdgePopup(Edge edge, Component target, int eventX, int eventY) {

    // Edges of any other type get the background menu.
    if (!(edge instanceof StyledGraphEdge)) {
      flglBackgroundPopup(target, eventX, eventY);
      return;
    }

    // Built once and reused; only the edge is updated per call.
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

    // Built once and reused.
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

      FlowNodeData flowData = ((GmlShapeNode)node).data;

      if (flowData.label != null && node.getBackground().equals(
          GraphLayoutPanel.nodeColors[0].color)) {

        graphEntryCount++;
      }
    }

    // The array holds the two fixed entries plus every labelled node in nodeColors[0]. The fill
    // loop below must use the same test as the counting loop, or the array overflows or keeps null
    // slots that Arrays.sort cannot compare.
    String[] graphEntryList = new String[numNodes + graphEntryCount];

    String selectedEntry = "";

    graphEntryCount = 0;

    graphEntryList[graphEntryCount++] = strings[116];
    graphEntryList[graphEntryCount++] = strings[115];

    Node selectedNode = layout.getSelectedNode();

    for (Node node = graph.firstNode(); node != null; node = graph.nextNode(node)) {

      FlowNodeData flowData = ((GmlShapeNode)node).data;

      if (flowData.label != null && node.getBackground().equals(
          GraphLayoutPanel.nodeColors[0].color)) {

        graphEntryList[graphEntryCount++] = flowData.label;

        if (node == selectedNode) {
          selectedEntry = flowData.label;
        }
      }
    }

    // Sorting also reorders the two fixed entries among the node labels.
    Arrays.sort(graphEntryList);

    new HistoryComboDialog(argTypes, path1, path2, this, 
        graphEntryList, selectedEntry, 0);
  }

  public void onAction(String command, String target, Component origin, int flags) {
    performActionInternal(command, target, origin, flags);
  }

  final void performActionInternal(String command, String target, Component origin, int flags) {

    Settings o = document.getOptions();

    // The mode is set on o before o is passed to openFileInContext.
    o.setMode(3);

    // Bit 0 of flags becomes the last argument.
    DocumentFrame.openFileInContext(command, target, document, o, 
        null, debugItem.getState(), origin, (flags & 1) != 0);
  }
}
