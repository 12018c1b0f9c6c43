package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

public final class MainFrame extends JFrame implements ActionHandler {
 static MainFrame instance;
 private static UIManager.LookAndFeelInfo lookAndFeelInfo;
 private static String[] lookAndFeelNames;
 private static String defaultLookAndFeel;
 static String[] cachedStrings;
 static int[] charsetCodes;
 private static FileFilter fileFilter;
 public static final int DEFAULT_TAB = 2;
 private static String cachedConfig;
 private static final int MAX_DEPTH = 10;
 private String currentFragment;
 private ActionListener menuListener = new ActionForwarder5(this);
 ToolbarPanel statusPanel;
 private AutoMnemonicMenu recentMenu = new AutoMnemonicMenu(65535, strings[429], 'W', null, false, strings[399], menuListener);
 JSplitPane rightSplitPane;
 JScrollPane treeScroll;
 private ConsoleReader sessionHandle;
 private boolean dirty;
 private String lastDirectory;
 private String lastExtension;
 private List enabledComponents2 = new ArrayList();
 private List pendingActions2;
 List itemList;
 DebugPanel actionLog;
 private int windowWidth = -1;
 private int windowHeight;
 private int lastIndex = -1;
 private int savedHeight;
 private FileDropHandler fileDropTarget;
 public boolean portableMode;
 private String environmentKey;
 private String pendingText;
 private boolean initialized;
 boolean visibleOnLoad;
 Object stateLock = new Object();
 private boolean initialized2;
 private boolean ready;
 private boolean layoutDone = true;
 JTree fileTree;
 FileChooserPanel2 commandBus;
 private JScrollPane findScroll;
 private JFrame auxFrame;
 boolean detached = true;
 DebuggerViewCallbacks project;
 private IconToolBar secondaryToolBar;
 private BasePanel activePanel;
 FlatToolButton defaultLauncher;
 FlatToolButton j2meLauncher;
 FlatToolButton closeButton;
 FlatToolButton buildButton;
 FlatToolButton runButton;
 private FlatToolButton propertiesButton;
 private static String[] strings;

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
 private Node2 appendChunk(String s, boolean flag, int i) {
  String s1 = (pendingText != null) ? pendingText + s : s;
  if (flag) {
   pendingText = s1;
   return Node2.CONTINUED;
  }
  pendingText = null;
  if (project == null) {
   queuePendingUpdate(new PendingUpdate(this, s1, flag, i));
   // This local project shadows the field for the rest of the block. With no project, the user
   // settings are used and the source list stays empty.
   Project project = getProject();
   Settings settings = (project != null) ? project.getOptions() : Settings.getUserInstance();
   settings.setMode(3);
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

 private void printEvent(DebugEvent event, int i) {
  EnumSet flags = event.getFlags();
  // Void and continued events end the request without printing. Only a continued event passes
  // true.
  if (flags.contains(OutputFlag.IS_VOID) || flags.contains(OutputFlag.CONTINUED)) {
   boolean flag = flags.contains(OutputFlag.CONTINUED);
   statusPanel.endRequest(i, flag);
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
  statusPanel.appendOutput(s, i1);
  statusPanel.endRequest(i, false);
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
 public void openFileList(List files, boolean flag) {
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
  synchronized (stateLock) {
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
    BasePanel.refreshAll();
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
  panel.add(secondaryToolBar, strings[175]);
  panel.add(treeScroll, strings[171]);
  JPanel treeContainer = new TreeScrollViewport(this);
  BorderLayout cardlayout = new BorderLayout();
  treeContainer.setLayout(cardlayout);
  JLabel jlabel = new JLabel(strings[174]);
  jlabel.setHorizontalAlignment(0);
  treeContainer.add(jlabel, strings[175]);
  treeContainer.add(panel, strings[171]);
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

}
