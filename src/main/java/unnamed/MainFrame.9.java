package unnamed;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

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
    public final static int FLAG_SHOW = 1;
    public final static int DEFAULT_SPLIT = 2;
    private static final int MAX_ENTRIES = 10;
    private static Date buildDate;
    public final static int MODE_NORMAL = 0;
    public final static int MODE_ACTIVE = 1;
    private static HelpFrame helpFrame;
    private static URI baseUri;
    private static PathAliasRegistry settingsStore;
    private String currentFragment;
    RecentFilesList chooser;
    private MaskedMenuItem2 openMenu, emergencyMenu;
    private MaskedMenuItem2 closeMenu;
    MaskedMenuItem2 printTarget;
    private MaskedMenuItem2 exportMenuItem;
    private ConsolePanel fileEditor;
    private ConsolePanel logTab;
    ControlPanel console;
    ToolbarPanel statusPanel;
    boolean fullScreen;
    private AutoMnemonicMenu fileMenu;
    private int dynamicMenuStart;
    JTabbedPane leftTabs;
    JTabbedPane bottomTabs;
    private ToggleButton normalTabButton;
    ExpandablePanel desktopView;
    private JComponent contentPane;
    private boolean dirty;
    private List enabledComponents = new ArrayList<>();
    private List pendingActions2;
    List itemList;
    DebugPanel actionLog;
    /**
     * This initializer reads the static strings table, so strings must be filled in before any
     * MainFrame is constructed. Otherwise construction fails with a NullPointerException.
     */
    private EntryManager fileActions = new EntryManager(new FileChooserDialog2(),
            MainFrame.strings[418], MainFrame.strings[104], MainFrame.strings[397], SourceType.URL);
    boolean autoSave = true;
    private boolean busy;
    private boolean keepOpen = true;
    private Settings dropHandler;
    private int lastIndex = -1;
    JTree fileTree;
    FileChooserPanel2 commandBus;
    ButtonModel selectedModel;
    ButtonGroup modeGroup;
    MaskedMenuItem2 fitMenuItem;
    private CustomFileChooser dialogA, dialogB;
    FileChooser saveChooser;
    private boolean autoFit = true;
    private BasePanel currentDocument;
    private BasePanel activePanel;
    ClassIndex actionManager;
    private ToolLoader selectedNode;
    private FileChooserDialog aboutDialog;
    private static String[] strings;

    /**
     * Applies a look and feel and keeps the button group in step with it. selectedModel always
     * holds the model of the last selection that was applied successfully.
     */
    private void selectGroupItem(String groupName, String id)
    {
        String result = setLookAndFeel(groupName, id);

        // A non-null result is the name of the entry that was applied. Null means it was not
        // applied, so the previously selected button is restored.
        if (result != null)
        {
            ButtonGroupUtil.selectButtonByName(modeGroup, result);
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

        int count = EditorTypes.getCount();

        // Editor type names are checked before every other command. Because this branch returns,
        // such a name never reaches the later comparisons.
        for (int i = 0; i < count; ++i)
        {

            if (tabName.equals(EditorTypes.getName(i)))
            {
                // Remembers the chosen editor type index as a preference before the new editor
                // opens.
                AppSettings.putInt(strings[44], i);

                DocumentFrame editor = new DocumentFrame(i);

                if (BasePanel.isDetachedMode())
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
        if (source instanceof ProjectMenuItem)
        {
            project = ((ProjectMenuItem)source).project;
        }
        else
        {
            List projectList = Project.getOpenProjects();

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
            UiLock.lock();

            if (confirmDiscard(strings[227], this))
            {
                DocumentFrame.closeAll(true);
            }

            UiLock.unlock();

        }
        else if (tabName.equals(strings[299]))
        {
            UiLock.lock();

            if (confirmDiscard(strings[308], this))
            {
                DocumentFrame.closeAll(false);

                if (helpFrame != null)
                {
                    helpFrame.setVisible(false);
                }

                TroubleShootingFrame.disposeAll();
            }

            UiLock.unlock();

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
            chooser.open(this);
        }
        else if (tabName.equals(strings[287]))
        {
            chooser.manage(this);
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
                removeProject(project, true, true);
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
                project.showOutput();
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
            UpdateManager.checkNow();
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
                activePanel.reload();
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
            DocumentFrame.setAutoComplete(selected);
            // The emergency menu is enabled only while auto-complete is on.
            emergencyMenu.setEnabled(selected);

        }
        else if (tabName.equals(strings[225]))
        {
            DocumentFrame.setShowWhitespace(selected);

        }
        else if (tabName.equals(strings[245]))
        {
            DocumentFrame.setShowLineNumbers(selected);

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
            Settings.getDefault().showEditor(this, getActiveKind(), ModelLanguage.CSD);
        }
        else if (tabName.equals(strings[177]))
        {
            if (project != null)
            {
                project.getOptions().showEditor(this,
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
            Settings.getDefault().showEditor(this,
                    getActiveKind(), ModelLanguage.LANG);
        }
        else if (tabName.equals(strings[216]))
        {
            if (project != null)
            {
                project.getOptions().showEditor(this, getActiveKind(), ModelLanguage.LANG);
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
            Settings.getDefault().showChooser(this, ModelLanguage.CSD);
        }
        else if (tabName.equals(strings[213]))
        {
            if (project != null)
            {
                project.getOptions().showChooser(this, ModelLanguage.CSD);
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
            Settings.getDefault().showEditor(this, getActiveKind(), ModelLanguage.COLORS);
        }
        else if (tabName.equals(strings[295]))
        {
            Settings.getDefault().showEditor(this, getActiveKind(), ModelLanguage.FONT);
        }
        else if (tabName.equals(strings[292]))
        {
            Settings.getDefault().showEditor(this, getActiveKind(), ModelLanguage.PATH);
        }
        else if (tabName.equals(strings[241]))
        {
            Settings.getDefault().showEditor(this, getActiveKind(), ModelLanguage.PLUGIN_PATH);

        }
        else if (tabName.equals(strings[236])
                || tabName.startsWith(strings[238]))
        {
            if (project != null)
            {
                project.getOptions().showEditor(this,
                        getActiveKind(), ModelLanguage.PATH);
            }
        }
        else if (tabName.equals(strings[243]))
        {
            actionLog.clear();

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
                ((GraphLayoutPanel)activePanel).relayout();
            }
        }
        else if (tabName.equals(strings[224]))
        {
            dropHandler.showChooser(this, ModelLanguage.CSD);

        }
        else if (tabName.equals(strings[302]))
        {
            Settings.getUser().showEditor(this,
                    getActiveKind(), ModelLanguage.CSD);

        }
        else if (tabName.equals(strings[257]))
        {

            Settings.getUser().showEditor(this,
                    getActiveKind(), ModelLanguage.LANG);

        }
        else if (tabName.equals(strings[246]))
        {
            Settings.getUser().showChooser(this, ModelLanguage.NONE);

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

            selectedNode = null;

            rebuildToolItems();

            Project.reloadAll();
            fileTree.repaint();

            notifyContextListeners();
            updateToolbarState();

            DocumentFrame.fcAll();
            GraphLayoutPanel.resetAll();
        }
        else if (tabName.startsWith(strings[228]))
        {

            if (project != null)
            {
                project.ensureEditor(true, true, true, false);
            }
        }
        else if (tabName.equals(strings[221]))
        {
            refreshAll();
            ButtonGroupUtil.updateAll();
            UiLock.reset();
        }
        else if (tabName.equals(strings[229]))
        {
            BasePanel.setLocked(false);
        }
        else if (tabName.equals(strings[212]))
        {
            BasePanel.setLocked(true);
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
                project.showHistoryDialog((HistoryEntry)null);
            }
        }
        else if (tabName.equals(strings[304]))
        {

            if (project != null)
            {
                project.loadIfChanged(this, null);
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
            AppSettings.setMaximized(selected);
        }
        else if (tabName.equals(strings[63]))
        {
            AppSettings.showDisplayDialog(this);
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
                currentDocument.resetZoom();
            }
        }
        else if (tabName.equals(strings[237]))
        {

            if (currentDocument != null)
            {
                currentDocument.setLinkPanelVisible(true);
            }
        }
        else if (tabName.equals(strings[305]))
        {

            if (currentDocument != null)
            {
                currentDocument.setFullView(true);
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

            // dialogA is built only once, from the document and title of the panel passed on the
            // first call. Later calls show that same dialog whatever panel they pass.
            if (dialogA == null)
            {
                dialogA = PrintExport.createSaveDialog(this, SelectedFileHolder.getFile(), dropHandler, panel.getDocument(),
                        "[" + panel.getTitle() + "]", FileSink.PRINT_PS_FILE);
            }

            dialogA.setDialogVisible(true);
        }

        if (mode == FileSink.PRINT_POSTSCRIPT)
        {
            PrintExport.printDirect(this, dropHandler, panel.getDocument(),
                    strings[74]);
        }
        else if (mode == FileSink.PRINT_RTF)
        {

            // dialogB likewise keeps the document and title of the panel it was first created
            // with.
            if (dialogB == null)
            {
                dialogB = PrintExport.createSaveDialog(this, SelectedFileHolder.getFile(), dropHandler, panel.getDocument(),
                        "[" + panel.getTitle() + "]", FileSink.PRINT_RTF);
            }

            dialogB.setDialogVisible(true);

        }
        else if (mode == FileSink.PRINT_JAVA)
        {
            PrintExport.exportFile(FileSink.PRINT_JAVA, null, this, false, dropHandler, panel.getDocument(),
                    "[" + panel.getTitle() + "]");

        }
        else if (mode == FileSink.PRINT_NATIVE)
        {
            // native printing is only offered on Windows
            if (Platform.isWindows())
            {
                PrintExport.exportFile(FileSink.PRINT_WIN, null, this, false, dropHandler, panel.getDocument(),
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
}
