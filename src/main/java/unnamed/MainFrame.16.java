package unnamed;

import flgl.gui_util.GBLPanel;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * 主框架类，基于Swing
 */
public final class MainFrame extends JFrame implements ProjectListener2 {

  static MainFrame instance;
  private static String[] lookAndFeelNames;
  private static String currentLookAndFeel;
  private static String storedValue;
  private static final int MAX_RECENT = 25;
  static String[] cachedStrings;
  static int[] charsetCodes;
  private static FileFilter fileFilter;
  private static NumberFormat numberFormat;
  private ActionListener menuListener = new ActionForwarder5(this);
  private CheckMenuItem secondMenu;
  private CheckMenuItem closeMenuItem;
  private ConsolePanel fileEditor;
  private ConsolePanel logTab;
  ControlPanel console;
  private AppMenu fileMenu;
  /**
   * 菜单中动态菜单项的起始位置
   */
  private int dynamicMenuStart;
  JTabbedPane leftTabs;
  private IconToggleButton normalTabButton;
  private IconToggleButton shortMessagesButton;
  private IconToggleButton maximizeButton;
  private GBLPanel buttonPanel;
  private JPanel contentPanel;
  JSplitPane topSplit;
  JSplitPane mainSplit;
  /**
   * 在两种分割布局之间移动的内容组件
   */
  private JComponent contentPane;
  private boolean busy;
  /**
   * 容纳当前布局所用拆分面板的面板
   */
  private JPanel centerPanel;
  JTree fileTree;
  FileChooserPanel2 fileChooser;
  /**
   * 动态菜单项的监听器
   */
  private ActionListener menuHandler = new MenuItemListener(this);
  boolean detached = true;
  private boolean panelVisible;
  private ZipViewerDialog fileDialog;
  /**
   * 是否使用分割布局
   */
  private boolean pending;
  /**
   * 当前项目
   */
  Project currentProject;
  private static String[] strings;

  private void showProperties(final File file) {
    final Settings instance = Settings.getUserInstance();
    final String local_str133 = instance.getLocalizedString(89);
    final String local_str132 = instance.getLocalizedString(90);
    final File actual_parent = file.getParentFile();
    // A file without a parent passes an empty directory name.
    final String name = (actual_parent != null) ? actual_parent.getAbsolutePath() : "";
    ExecutionController.getRemote().showDialog(strings[345] + file.getAbsolutePath() + "\"", strings[50], strings[344],
        null, local_str133, local_str132, null, null, "", "", this,
        name, null, null, "", "", strings[347], "", "", strings[346], 1284, null, null, 23, null, null,
        Settings.getDialogDefaults(), null, null);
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
    if (file != null && !this.fileDialog.openFile(file, null)) {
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
    answer.add(System.getProperty(strings[115]));
    answer.add(strings[116]);
    answer.add(System.getProperty(strings[124]));
    answer.add(strings[126]);
    answer.add(System.getProperty(strings[125]));
    answer.add(strings[106]);
    answer.add(System.getProperty(strings[109]));
    answer.add(strings[107]);
    answer.add(System.getProperty(strings[122]));
    answer.add(strings[111]);
    answer.add(System.getProperty(strings[108]));
    answer.add(strings[127]);
    answer.add(System.getProperty(strings[117]));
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
    final Set<File> files = this.currentProject.getFilesByFlags(1);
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
    fileChooser.navigateTo(d);
    // The original f is revealed, not the directory that was navigated to.
    fileChooser.revealFile(f);
    scrollToFile(f);
    ComponentRevealer.reveal(fileChooser, false);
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
    final JScrollPane c = getOptionalTabPane();
    final int t = this.leftTabs.indexOfComponent(c);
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
    this.leftTabs.insertTab(strings[11], null, getOptionalTabPane(), null, 2);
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
      this.console.showDetails(b);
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
}
