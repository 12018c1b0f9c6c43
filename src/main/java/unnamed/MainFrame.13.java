package unnamed;
import java.io.File;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

public final class MainFrame extends JFrame implements ProjectListener2 {
   static MainFrame instance;
   private static String[] lookAndFeelNames;
   private static String defaultLookAndFeel;
   private static String cachedConfig;
   private static PathAliasRegistry pathAliases;
   private MaskedMenuItem2 maskedMenuItem;
   private AutoMnemonicMenu debugMenu;
   JMenu fileMenu2 = new AutoMnemonicMenu(MainFrame.strings[415]);
   private JMenu recentMenu2 = new AutoMnemonicMenu(MainFrame.strings[430]);
   JSplitPane topSplit;
   JSplitPane mainSplit;
   ExpandablePanel expandablePanel;
   private String lookAndFeelName;
   private String lastPath;
   private String lastDirectory;
   private String lastExtension;
   DebugPanel debugPanel;
   private EntryManager fileActions = new EntryManager(new EntryModel(), MainFrame.strings[418], MainFrame.strings[104], MainFrame.strings[397], EntryKind.URL);
   boolean autoSave = true;
   private boolean busy;
   private boolean keepOpen = true;
   private String defaultName = MainFrame.defaultLookAndFeel;
   private Settings dropHandler;
   FileChooserPanel2 commandBus;
   private JFrame auxFrame;
   boolean detached = true;
   private boolean autoFit = true;
   private File currentFile2;
   private static String[] strings;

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
         UIManager.LookAndFeelInfo info = getLookAndFeelInfo();
         if (info != null) {
            builder.append("d" + info.getClassName() + "\n");
         }
      }

      if (full) {
         this.expandablePanel.sortItems();
         String[] sortedPaths = DocumentFrame.getSortedPaths();
         if (sortedPaths != null) {
            builder.append("f" + StringListCodec.encode(sortedPaths) + "\n");
         }

         String[] savedPaths = BasePanel.getSavedPaths();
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
      builder.append("A" + (this.expandablePanel.isVisible() ? strings[393] : strings[392]));
      if (full) {
         String[] projectPaths = Project.getProjectPaths();
         // Each project path is replaced by its alias-compressed form before encoding.
         for (int index = 0; index < projectPaths.length; ++index) {
            projectPaths[index] = pathAliases.compressPath(projectPaths[index]);
         }

         builder.append("B" + StringListCodec.encode(projectPaths) + "\n");
      }

      builder.append(strings[394]);
      builder.append("H" + StringListCodec.encode(Settings.getUserInstance().serialize().toString()) + "\n");
      builder.append("I" + DocumentFrame.getFlags() + "\n");
      builder.append("L" + (this.expandablePanel.isEnabled() ? strings[393] : strings[392]));
      builder.append("3" + (this.keepOpen ? strings[393] : strings[392]));
      // "N" is written only when the name differs from the class-wide default it starts as.
      if (!this.defaultName.equals(defaultLookAndFeel)) {
         String compressedName = pathAliases.compressUrl(this.defaultName);
         builder.append("N" + StringListCodec.encode(compressedName) + "\n");
      }

      String[] labels = this.getLabels();
      // With no labels the "O" key is left out entirely rather than written empty.
      if (labels.length > 0) {
         for (int index = 0; index < labels.length; ++index) {
            labels[index] = pathAliases.compressUrl(labels[index]);
         }

         builder.append("O" + StringListCodec.encode(labels) + "\n");
      }

      builder.append("P" + DocumentFrame.getSelectedIndex() + "\n");
      String pathSettings = PathSettings.serialize();
      if (pathSettings != null) {
         builder.append("Q" + pathSettings + "\n");
      }

      builder.append("S" + BasePanel.getPrimarySetting() + "\n");
      builder.append("T" + BasePanel.getSecondarySetting() + "\n");
      builder.append("U" + BasePanel.getTertiarySetting() + "\n");
      if (this.lastExtension != null) {
         builder.append("V" + this.lastExtension + "\n");
      }

      builder.append("W" + this.debugPanel.getMode() + "\n");
      builder.append("Y" + PackedInt.encodeInt(state) + "\n");
      builder.append("Z" + (this.commandBus.isShowHidden() ? strings[393] : strings[392]));
      builder.append("0" + BasePanel.getSelectedChoice().getLabel() + "\n");
      builder.append("2" + StringListCodec.encode(UsageTracker.describeState()) + "\n");
      builder.append("4" + (DocumentFrame.isAlwaysOnTop() ? strings[393] : strings[392]));
      builder.append("5" + PrintExport.saveSettings() + "\n");
      builder.append("6" + (DocumentFrame.isDebugMode() ? "1" : "0"));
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

      builder.append("s" + this.getCurrentPath() + "\n");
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
}
