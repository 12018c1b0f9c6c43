package unnamed;

import flgl.gui_util.GBLPanel;
import java.awt.Component;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.TreePath;
import solsavo.Tool;

public final class MainFrame extends JFrame implements ActionHandler {
    private static UIManager.LookAndFeelInfo lookAndFeelInfo;
    private static String[] lookAndFeelNames;
    private static String defaultLookAndFeel;
    private static String currentLookAndFeel;
    private static FileFilter fileFilter;
    public static final int DEFAULT_TAB = 2;
    private MaskedMenuItem2 firstMenu;
    private MaskedMenuItem2 secondMenu;
    private JMenuItem closeItem;
    private AutoMnemonicMenu fileMenu;
    private int menuOffset;
    private AutoMnemonicMenu debugMenu;
    private AutoMnemonicMenu recentMenu = new AutoMnemonicMenu(65535, MainFrame.strings[429], 'W', null, false, MainFrame.strings[399], menuActionListener);
    JMenu fileMenu2 = new AutoMnemonicMenu(MainFrame.strings[415]);
    private AutoMnemonicMenu projectMenu;
    private AutoMnemonicMenu helpMenu;
    private AutoMnemonicMenu helpMenu2;
    private JMenu debugMenu2;
    private IconButton2 escapeButton;
    private GBLPanel buttonPanel;
    private JPanel contentPanel;
    private String lastPath;
    private String lastDirectory;
    private String lastExtension;
    private List componentsToRefresh = new ArrayList<>();
    private List listB = new ArrayList<>();
    private List listC = new ArrayList<>();
    private List editorListeners = new ArrayList<>();
    private List listE = new ArrayList<>();
    private List enabledComponents = new ArrayList<>();
    private List enabledComponents2 = new ArrayList<>();
    private List pendingActions2;
    List itemList;
    DebugPanel actionLog;
    private String[] emptyLabels = new String[0];
    private JComponent contentPane2;
    private Box toolBox;
    private boolean initialized2;
    JTree fileTree;
    private AutoMnemonicMenu frequentMenu;
    private List defaultMenus;
    private UrlChooserDialog catalog;
    public JComponent currentContent;
    private IconToolBar consoleBar;
    private IconToolBar secondaryToolBar;
    JToolBar activeToolBar;
    Object toolBarConstraint = MainFrame.strings[175];
    int toolBarOrientation = 0;
    private BasePanel currentDocument;
    Project currentProject;
    Project selectedProject;
    private BasePanel activePanel;
    ClassIndex actionManager;
    private ToolLoader toolLoader;
    private List contextListeners;
    private transient ActionContextProvider listenerAdapter = new FrameToolContext(this);
    private List conditionListeners;
    static MainFrame instance;
    private static String[] strings;

    private String[] getLabels() {
	// When there is no catalog, the shared empty array is returned rather than null.
	if(this.catalog != null)
            return catalog.getUsableScreenBounds();
	else
	    return emptyLabels;
	}

    public void onProjectChanged(Project project) {
	refreshSubMenus();
	refreshAll();
	}

    public void setContentComponent(JComponent component) {
        // Re-setting the same component is a no-op. Passing null just clears the panel.
        if (component == this.currentContent) {
            return;
        }

        if (this.currentContent != null) {
            this.contentPanel.remove(this.currentContent);
        }

        if (component != null) {
            this.contentPanel.add(component, strings[60]);
        }

        this.currentContent = component;
        this.contentPanel.revalidate();
        this.contentPanel.repaint();
    }

    private void setToolBar(JToolBar toolBar) {
        // A null tool bar falls back to consoleBar, so some bar is always installed.
        if (toolBar == null) {
            toolBar = this.consoleBar;
        }

        if (toolBar == this.activeToolBar) {
            return;
        }

        JComponent container = this.contentPane2;
        // In panel mode 4 the bar is installed without being made visible.
        if (BasePanel.getPanelMode() != 4) {
            toolBar.setVisible(true);
        }

        if (this.activeToolBar != null) {
            // The outgoing bar's UI is refreshed before it is removed, and the new bar takes the
            // frame's current orientation and constraint.
            this.activeToolBar.updateUI();
            container.remove(this.activeToolBar);
        }

        this.activeToolBar = toolBar;
        toolBar.updateUI();
        toolBar.setOrientation(this.toolBarOrientation);
        container.add(toolBar, this.toolBarConstraint);
        container.revalidate();
        container.repaint();
    }

    public void setSidebarDocument(BasePanel panel, boolean visible) {
        // toolBox is shown only when there is a panel and it is open. Otherwise the current
        // document is cleared.
        if (panel != null && visible) {
            this.toolBox.setVisible(true);
            this.currentDocument = panel;
        } else {
            this.toolBox.setVisible(false);
            this.currentDocument = null;
        }
        JMenuBar menuBar = this.getJMenuBar();
        if (menuBar != null) {
            menuBar.revalidate();
        }
        this.updateTitleIfChanged(false);
    }

    public void setMenus(List menus) {
        // A null list means the frame's default menus. A placeholder whose text matches none of
        // the known names is added unchanged.
        if (menus == null) {
            menus = this.defaultMenus;
        }

        JMenuBar menuBar = this.getJMenuBar();
        // The bar is rebuilt from scratch each time, and toolBox is always appended after the
        // menus. This requires a menu bar to already be set on the frame.
        menuBar.removeAll();

        JMenu menu;
        for(int i = 0; i < menus.size(); ++i) {
            menu = (JMenu)menus.get(i);
            // Placeholder menus are swapped for the frame's own menus
            if (menu instanceof HiddenMenu) {
                String text = menu.getText();
                if (text.equals(strings[153])) {
                    menu = this.helpMenu2;
                } else if (text.equals(strings[156])) {
                    menu = this.projectMenu;
                } else if (text.equals(strings[152])) {
                    menu = this.helpMenu;
                } else if (text.equals(strings[154])) {
                    menu = this.debugMenu;
                } else if (text.equals(strings[155])) {
                    menu = this.recentMenu;
                } else if (text.equals(strings[151])) {
                    menu = this.fileMenu;
                }
            }

            this.refreshMenuItems(menu);
            AutoMnemonicMenu.applyMaskToMenu(menu, 1);
            menuBar.add(menu);
        }

        AutoMnemonicMenu.applyMaskToBar(menuBar, 1);
        this.getJMenuBar().add(this.toolBox);
        menuBar.revalidate();
        menuBar.repaint();
    }

    private void refreshMenuItems(JMenu menu) {
        // Walks backwards so that inserting a replacement at i + 1 never shifts a component that
        // has not been visited yet. The placeholder itself stays in the menu.
        for(int i = menu.getMenuComponentCount() - 1; i >= 0; --i) {
            Component component = menu.getMenuComponent(i);
            if (component instanceof HiddenMenu) {
                HiddenMenu hiddenMenu = (HiddenMenu)component;
                String text = hiddenMenu.getText();
                JMenu replacement = null;
                if (text.equals(strings[319])) {
                    replacement = this.frequentMenu;
                } else if (text.equals(strings[322])) {
                    replacement = this.fileMenu2;
                } else if (text.equals(strings[318])) {
                    replacement = this.debugMenu2;
                } else if (text.equals(strings[320])) {
                    replacement = BasePanel.getWindowsMenu();
                } else if (text.equals(strings[323])) {
                    replacement = BasePanel.getHelpMenu();
                } else if (text.equals(strings[317])) {
                    replacement = BasePanel.getLookMenu();
                } else if (text.equals(strings[321])) {
                    replacement = BasePanel.getToolsMenu();
                }

                // Inserted after the placeholder, taking over its mnemonic
                if (replacement != null) {
                    int mnemonic = hiddenMenu.getMnemonic();
                    replacement.setMnemonic(mnemonic);
                    menu.add(replacement, i + 1);
                }
            }
        }

    }

    public void setProject(Project project) {
        // Compared before currentProject is overwritten. The tree selection update and the file
        // refresh below only run on a real change.
        boolean changed = this.currentProject != project;
        if (changed) {
            this.updateProject(project, false);
        }

        this.currentProject = project;
        this.updateMenus();
        this.notifyContextListeners();
        this.updateToolBar();
        this.updateSideComponent();
        boolean sidebarVisible = this.activePanel == null ? false : this.activePanel.isPanelOpen();
        this.setSidebarDocument(this.activePanel, sidebarVisible);
        if (changed) {
            this.refreshFiles(false, true);
            this.fileTree.repaint();
        }

    }

    private void updateProject(Project project, boolean force) {
        if (project != null) {
            if (this.selectedProject != project) {
                this.selectedProject = project;
                this.updateToolbarState();
                this.fileTree.repaint();
            }

        } else {
            // A null project keeps the current selection while it is still open. Otherwise, with
            // force or no selection, it picks none for zero projects, the only one for a single
            // project, or else the tree's choice.
            List projects = Project.getProjectsCopy();
            Project previous = this.selectedProject;
            if (!projects.contains(this.selectedProject)) {
                this.selectedProject = null;
            }

            if (force || this.selectedProject == null) {
                if (projects.size() == 0) {
                    this.selectedProject = null;
                } else if (projects.size() == 1) {
                    this.selectedProject = (Project)projects.get(0);
                } else {
                    // Several projects open: take the one selected in the tree
                    TreePath selectionPath = this.fileTree.getSelectionPath();
                    if (selectionPath == null) {
                        // With several projects and nothing selected in the tree, the first open
                        // project is used.
                        this.selectedProject = (Project)projects.get(0);
                    } else {
                        // The node one level below the tree root is taken to hold the Project as
                        // its user object.
                        JTree.DynamicUtilTreeNode node = (JTree.DynamicUtilTreeNode)selectionPath.getPathComponent(1);
                        this.selectedProject = (Project)node.getUserObject();
                    }
                }

                if (previous != this.selectedProject) {
                    this.updateToolbarState();
                    this.fileTree.repaint();
                }

            }
        }
    }

    public void setDocument(BasePanel panel) {
        if (this.activePanel == panel) {
            return;
        }

        this.activePanel = panel;
        // Until initialized2 is set, only the panel is recorded and no widgets are touched. A
        // same-panel call returns earlier, so the project is not reset for no reason.
        if (!this.initialized2) {
            return;
        }

        this.escapeButton.setVisible(this.activePanel != null);
        if (panel != null) {
            this.setProject(panel.getProject());
            // The close item is shown only for a GraphLayoutPanel.
            SwingWindowUtils.setEnabledAndVisible(this.closeItem, panel instanceof GraphLayoutPanel);
        } else {
            this.setProject((Project)null);
            SwingWindowUtils.setEnabledAndVisible(this.closeItem, false);
        }

    }

    private void updateMenuEnablement() {
        // The extra items are enabled only in sidebar mode 1 with a DocumentFrame active.
        boolean enabled = BasePanel.getSidebarMode() == 1 && this.activePanel != null && this.activePanel instanceof DocumentFrame;

        for(int i = 0; i < this.enabledComponents2.size(); ++i) {
            SwingWindowUtils.setEnabledAndVisible((Component)this.enabledComponents2.get(i), enabled);
        }

    }

    public Project getProject() {
        return this.currentProject;
    }

    public void addToolBarComponent(ActionContext2 context) {
        this.consoleBar.setDisplayMode(context);
        this.consoleBar.revalidate();
    }

    public void updateToolBar() {
        if (this.activePanel != null) {
            if (BasePanel.getPanelMode() == 1) {
                this.setToolBar(this.activePanel.getToolBar());
            } else {
                this.setToolBar((JToolBar)null);
            }
        } else {
            this.setToolBar((JToolBar)null);
        }

        // consoleBar is shown only in panel mode 1, whichever bar is installed.
        this.consoleBar.setVisible(BasePanel.getPanelMode() == 1);
    }

    public void updateSideComponent() {
        int toolMode = BasePanel.getToolMode();
        if (this.activePanel != null) {
            if (toolMode == 1) {
                this.setContentComponent(this.activePanel.getContentComponent());
            } else {
                this.setContentComponent((JComponent)null);
            }
        } else {
            this.setContentComponent((JComponent)null);
        }

        // The button panel is hidden only in tool mode 4. The escape button needs both tool mode 1
        // and an active panel.
        this.buttonPanel.setVisible(BasePanel.getToolMode() != 4);
        this.escapeButton.setVisible(toolMode == 1 && this.activePanel != null);
    }

    public void updateMenus() {
        if (this.activePanel != null) {
            if (BasePanel.getSidebarMode() == 1) {
                this.setMenus(this.activePanel.menus);
            } else {
                this.setMenus((List)null);
            }
        } else {
            this.setMenus((List)null);
        }

        this.updateMenuEnablement();
        this.refreshMenus();
    }

    public ClassIndex getActionManager() {
        // Created lazily once. Option 91 is read only at creation, so later changes to it do not
        // reach an existing instance.
        if (this.actionManager != null) {
            return this.actionManager;
        } else {
            StringsForwarder stringsForwarder = new StringsForwarder(this);
            Settings settings = Settings.getUserInstance();
            boolean optionEnabled = settings.getOption(91, false);
            this.actionManager = new ClassIndex(stringsForwarder, optionEnabled);
            return this.actionManager;
        }
    }

    private void appendLines(String[] lines) {
        // For three lines the flags are 1, 0, 2. A single line gets 3, being both first and last.
        // An empty array prints nothing.
        for(int i = 0; i < lines.length; ++i) {
            // 1 marks the first line, 2 the last one
            int flags = 0;
            if (i == 0) {
                ++flags;
            }

            if (i == lines.length - 1) {
                flags += 2;
            }

            this.printToConsoleFlush(lines[i] + "\n", (Charset)null, flags);
        }
    }

    public ToolLoader getToolRegistry() {
        // Lazy like getActionManager. The same tool registry feeds both tool lists in
        // rebuildToolItems.
        if (this.toolLoader != null) {
            return this.toolLoader;
        } else {
            StringArrayDispatcher dispatcher = new StringArrayDispatcher(this);
            Settings settings = Settings.getUserInstance();
            boolean optionEnabled = settings.getOption(91, false);
            this.toolLoader = new ToolLoader(dispatcher, optionEnabled);
            return this.toolLoader;
        }
    }

    // Rebuilds the tool menus and swaps the hidden tool buttons on both tool bars
    private void rebuildToolItems() {
        // The old list is kept so its tool bar buttons can be taken off consoleBar once the new
        // menus are in place. It is null on the first call, so nothing is removed then.
        List previousMenus = this.contextListeners;
        this.contextListeners = new ArrayList();
        Iterator iterator = this.getToolRegistry().getTools().iterator();

        while(iterator.hasNext()) {
            Tool tool = (Tool)iterator.next();
            ToolMenu toolMenu = new ToolMenu(tool, this.listenerAdapter);
            this.contextListeners.add(toolMenu);
        }

        int count = this.debugMenu.getMenuComponentCount();

        // Always removes at menuOffset because each removal shifts later items down, so the first
        // menuOffset items stay and everything after them goes. With count at or below menuOffset
        // nothing is removed.
        for(int i = this.menuOffset; i < count; ++i) {
            this.debugMenu.remove(this.menuOffset);
        }

        for(iterator = this.contextListeners.iterator(); iterator.hasNext(); ) {
            this.debugMenu.add(((ToolMenu)iterator.next()).getMenu());
        }

        // The old buttons must come off before the new ones go on, or each rebuild would leave a
        // second set of buttons on the bar.
        if (previousMenus != null) {
            for(iterator = previousMenus.iterator(); iterator.hasNext(); ) {
                ToolMenu toolMenu = (ToolMenu)iterator.next();
                Iterator buttons = toolMenu.getToolbarButtons().iterator();

                while(buttons.hasNext()) {
                    FlatToolButton button = (FlatToolButton)buttons.next();
                    this.consoleBar.remove(button);
                }
            }
        }

        iterator = this.contextListeners.iterator();

        while(iterator.hasNext()) {
            ToolMenu toolMenu = (ToolMenu)iterator.next();
            Iterator buttons = toolMenu.getToolbarButtons().iterator();

            while(buttons.hasNext()) {
                FlatToolButton button = (FlatToolButton)buttons.next();
                this.consoleBar.add(button);
                // Buttons are added hidden; showing them is left to other code.
                button.setVisible(false);
            }
        }

        // A second, separate set of ToolMenu objects is built from the same tools for the project
        // buttons on secondaryToolBar. It follows the same remove-old, add-new-hidden order.
        previousMenus = this.conditionListeners;
        this.conditionListeners = new ArrayList();
        iterator = this.getToolRegistry().getTools().iterator();

        while(iterator.hasNext()) {
            Tool tool = (Tool)iterator.next();
            ToolMenu toolMenu = new ToolMenu(tool, this.listenerAdapter);
            this.conditionListeners.add(toolMenu);
        }

        if (previousMenus != null) {
            for(iterator = previousMenus.iterator(); iterator.hasNext(); ) {
                ToolMenu toolMenu = (ToolMenu)iterator.next();
                Iterator buttons = toolMenu.getProjectButtons().iterator();

                while(buttons.hasNext()) {
                    FlatToolButton button = (FlatToolButton)buttons.next();
                    this.secondaryToolBar.remove(button);
                }
            }
        }

        iterator = this.conditionListeners.iterator();

        while(iterator.hasNext()) {
            ToolMenu toolMenu = (ToolMenu)iterator.next();
            Iterator buttons = toolMenu.getProjectButtons().iterator();

            while(buttons.hasNext()) {
                FlatToolButton button = (FlatToolButton)buttons.next();
                this.secondaryToolBar.add(button);
                button.setVisible(false);
            }
        }

    }

}
