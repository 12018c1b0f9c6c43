package unnamed;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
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
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import solsavo.tool.OutputListener;

public final class MainFrame extends JFrame implements ProjectListener2 {
   static MainFrame instance;
   private static UIManager.LookAndFeelInfo preferredLookAndFeel;
   private static String[] startupArgs;
   private static String startupFile;
   private static String versionText;
   private static final int RECENT_LIMIT = 25;
   static String[] itemNames;
   static int[] itemValues;
   private static FileFilter fileFilter;
   private static String defaultTitle;
   public static final int ORDER_FIRST = 1;
   public static final int ORDER_SECOND = 2;
   private static final int INSET_X = 10;
   private static final int INSET_Y = 10;
   private static NumberFormat numberFormat;
   private static Date buildDate;
   public static final int LEVEL_LOW = 0;
   public static final int LEVEL_MEDIUM = 1;
   public static final int LEVEL_HIGH = 2;
   private static boolean ready;
   private static HelpFrame helpFrame;
   private static URI helpBaseUri;
   private static String helpPage;
   private static final int SPACING = 10;
   private static PathAliasRegistry pathAliases;
   private static boolean initialized;
   private static RegexLineFilter lineFilter;
   private File currentFile;
   private Project currentProject;
   private String currentLabel;
   private ConsolePanel consolePanel;
   ControlPanel controlPanel;
   ToolbarPanel toolbarPanel;
   DebugPanel debugPanel;
   JTree projectTree;
   private static String[] strings;

   public static MainFrame getInstance() {
      return instance;
   }

   public static String getVersionText() {
      return versionText;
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

      File homeDir = AppDirectories2.getHomeDir();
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

   public static void updateBrowser() {
      if (instance != null && instance.fileBrowser != null) {
         instance.fileBrowser.refresh();
      }

   }

   public static void printToConsole(String text) {
      printToConsole(text, (Charset)null, 0, false);
   }

   public static void printToConsole(String text, Charset charset, int attrs, boolean updateStatus) {
      if (instance != null && instance.outputTabs != null) {
         if (updateStatus) {
            ComponentRevealer.reveal(instance.messagesPanel, false);
         }

         instance.messagesPanel.appendText(text, charset, attrs);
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
      return lineFilter.active;
   }

   public static void setDefaultTitle(String title) {
      defaultTitle = title;
   }

   public static void updateMainDisplay() {
      instance.updateDisplay();
   }

   public static void printCharsToEditor(char[] text, int offset, int length, Charset charset, int attrs) {
      instance.consolePanel.appendChars(text, offset, length, charset, attrs);
   }

   public static void printToEditorPlain(String text) {
      printToEditorFlush(text, (Charset)null, 0, false);
   }

   public static void printToEditor(String text, Charset charset, int attrs) {
      printToEditorFlush(text, charset, attrs, false);
   }

   public static void printToEditorFlush(String text, Charset charset, int attrs, boolean updateStatus) {
      if (instance != null && instance.outputTabs != null) {
         if (updateStatus) {
            ComponentRevealer.reveal(instance.consolePanel, false);
         }

         instance.consolePanel.appendText(text, charset, attrs);
      } else {
         System.err.print(text);
      }

   }

   public static void clearOutput() {
      instance.consolePanel.clear();
   }

   public static void printToConsoleAndShow(String text, Charset charset, int attrs) {
      printToConsole(text, charset, attrs, true);
   }

   private static void removeItems(JMenu menu, String value, ActionListener listener) {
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

   public static void highlightOutput(String text) {
      instance.consolePanel.highlightMatches(text);
   }

   public static void highlightControl(String text) {
      instance.controlPanel.highlightMatches(text);
   }

   public static void nextOutputMatch() {
      instance.consolePanel.jumpToNext();
   }

   public static void nextControlMatch() {
      instance.controlPanel.jumpToNext();
   }

   public static boolean outputHasMatches() {
      return instance.consolePanel.hasMatches();
   }

   public static void nextMessageMatch() {
      instance.messagesPanel.jumpToNext();
   }

   public static boolean messagesHaveMatches() {
      return instance.messagesPanel.hasMatches();
   }

   public static void clearMessageMatches() {
      instance.messagesPanel.clearMatches();
   }

   public static void redirectControlOutput(OutputStream stream) {
      instance.controlPanel.redirectOutput(stream);
   }

   public static void setStatus(String text, int style) {
      if ((style & 128) == 0 && instance.toolbarPanel.isReady()) {
         instance.toolbarPanel.logMessage(text, style | 32);
      }

      instance.controlPanel.printMessage(text, style);
   }

   public static void appendText(char[] text, int attrs, int colorIndex) {
      if ((colorIndex & 128) == 0 && instance.toolbarPanel.isReady()) {
         instance.toolbarPanel.logMessage(text, attrs, colorIndex | 32);
      }

      instance.controlPanel.printChars(text, attrs, colorIndex);
   }

   public static void onFileChanged(File file) {
      ResourceIndexCache.invalidateDirectory(file);
      instance.fileBrowser.refreshDirectory(file.getParentFile());
      boolean needRepaint = false;
      List projects = Project.getProjectsCopy();

      for(int idx = 0; idx < projects.size(); ++idx) {
         Project project = (Project)projects.get(idx);
         if (project.hasSource(file)) {
            needRepaint = true;
         }
      }

      if (needRepaint) {
         instance.projectTree.repaint();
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

   public static void markReady() {
      ready = true;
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
      if (instance.projectEvents != null) {
         instance.projectEvents.removeListener(instance.statusListener);
         instance.projectEvents.removeListener(instance.locationListener);
      }

      instance.projectEvents = null;
      instance.readOnly = false;
      instance.modified = false;
      DocumentWindow.setDebugCallbacks((DebuggerViewCallbacks)null);
      DocumentFrame.updateAll2();

      for (DocumentFrame edt : (Set<DocumentFrame>)DocumentFrame.getOpenDocuments()) {
         edt.setSelection((Set)null, -1);
      }

      ExecutionController.getRemote().printStatus(state, project);
      instance.toolbarPanel.setReady(false);
      instance.toolbarPanel.setActive(false);
   }

   public static void reportLine(DocumentFrame view, int line, boolean isBookmark) {
      if (instance.projectEvents != null) {
         String fileKey = view.getFileName();
         if (fileKey != null) {
            instance.projectEvents.showLocation(fileKey, line, isBookmark);
         }

      }
   }

   public static void reportFile(DocumentFrame view) {
      if (instance.projectEvents != null) {
         String fileKey = view.getFileName();
         if (fileKey != null) {
            instance.projectEvents.showLocation(fileKey, -1, false);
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
         URI uri = UriResolver.resolve(helpBaseUri, path);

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
               helpFrame = new HelpFrame(helpBaseUri, url, strings[104], strings[102]);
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

   private static void toggleDivider(JSplitPane split) {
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

   public static String findDocUrl(Project p, boolean rel, String logicalPath, String anchor) {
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
         paths = p.getOptions().getPathList(90, true);
      } else {
         paths = Settings.getUserInstance().getPathList(90, true);
      }

      if (!rel) {
         return paths;
      } else {
         File workDir = DocumentFrame.getWorkDir(false);
         if (workDir != null) {
            paths.add(0, workDir.getAbsolutePath());
         }

         if (p != null) {
            File lastFile = p.getLastFile();
            if (lastFile != null) {
               paths.add(0, lastFile.getAbsolutePath());
            }
         }

         return paths;
      }
   }

   private static UIManager.LookAndFeelInfo getPreferredLookAndFeel() {
      if (preferredLookAndFeel == null) {
         preferredLookAndFeel = findPreferredLookAndFeel();
      }

      return preferredLookAndFeel;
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

         lineFilter.active = false;
         lineFilter.pattern = typeCode;
         lineFilter.listener = listener;
         this.consolePanel.startRun(targetFile, fileType, project, workingDir, lineFilter);
      } else {
         this.controlPanel.startRun(targetFile, fileType, project, workingDir, listener);
         this.toolbarPanel.startRun(targetFile, fileType, project, workingDir, null);
         this.currentFile = targetFile;
         this.currentProject = project;
         this.currentLabel = label;
      }

   }

   public File getCurrentFile() {
      return this.currentFile;
   }

   public Project getCurrentContext() {
      return this.currentProject;
   }

   public String getCurrentFragment() {
      return this.currentLabel;
   }

   public void setEchoMode(EchoMode visibility) {
      this.controlPanel.setEcho(visibility == EchoMode.ECHO_ON);
   }

   public DebugPanel getStatusModel() {
      return this.debugPanel;
   }
}
