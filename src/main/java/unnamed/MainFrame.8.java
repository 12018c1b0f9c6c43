package unnamed;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

public final class MainFrame extends JFrame implements ProjectListener2 {
    static MainFrame instance;

    private static UIManager.LookAndFeelInfo lookAndFeelInfo;
    private static String[] lookAndFeelNames;
    private static String defaultLookAndFeel;
    private static String currentLookAndFeel;

    /**
     * Upper bound of counts kept in the frequent menu, and the starting count for every type.
     */
    private static final int MAX_RECENT = 25;

    static String[] cachedStrings;
    static int[] charsetCodes;
    private static FileFilter fileFilter;

    public static final int FLAG_SHOW = 1;

    private static boolean extraToolsEnabled;

    private ActionListener menuListener = new ActionForwarder5(this);
    private MaskedMenuItem2 defaultOnToggle;
    private MaskedMenuItem2 defaultOffToggle;
    private MaskedMenuItem2 focusToggle;
    private MaskedMenuItem2 dragToggle;
    private MaskedMenuItem2 batchModeToggle;
    private MaskedMenuItem2 debugModeToggle;
    private MaskedMenuItem2 fitToWindowToggle;
    private MaskedMenuItem2 busyToggle;
    private MaskedMenuItem2 optionToggle;
    private MaskedMenuItem2 lockedToggle;
    private MaskedMenuItem2 dropToggle;
    private MaskedMenuItem2 verboseToggle;
    MaskedMenuItem2 panelToggle;
    private MaskedMenuItem2 commandBusToggle;
    private JMenuItem optionalItem;
    private AutoMnemonicMenu helpMenu;
    private int helpMenuFixedCount;
    private int toolsMenuFixedCount;
    private AutoMnemonicMenu toolsMenu;
    private JMenu projectSubmenu = new AutoMnemonicMenu(MainFrame.strings[430]);
    private AutoMnemonicMenu logMenu;
    private AutoMnemonicMenu projectMenu;
    private AutoMnemonicMenu settingsMenu;
    private JMenu containerMenu;
    private JMenu innerMenu;

    ExpandablePanel mainPanel;

    private List projectMaskedItems = new ArrayList();
    private List projectBaseItems = new ArrayList();
    private List projectExtraMaskedItems = new ArrayList();
    private List projectExtraBaseItems = new ArrayList();
    private List optionMenus = new ArrayList();
    private List projectLinkedItems = new ArrayList();
    private List optionLeadItems = new ArrayList();

    DebugPanel actionLog;

    private EntryManager fileActions = new EntryManager(new FileChooserDialog2(), MainFrame.strings[418], MainFrame.strings[104], MainFrame.strings[397], SourceType.URL);
    boolean fitToWindow = true;
    private boolean busy;
    public boolean portableMode;
    FileChooserPanel2 commandBus;
    ButtonModel selectedModel;
    ButtonGroup modeGroup;
    MaskedMenuItem2 updateCheckItem;

    private IndexedName[] recentItems;
    private AutoMnemonicMenu frequentMenu;
    private AutoMnemonicMenu infrequentMenu;
    private NodeEventListener watcher;
    private ActionListener menuHandler = new FrameCommandListener(this);
    private List defaultMenus;
    private int[] usageCounts;

    private ArrayCallback treeListener = new ForwardingListener4(this);

    private static String[] strings;

    /**
     * Builds and installs the whole menu bar. mainPanel and commandBus are dereferenced below, so
     * both must be assigned before this runs. portableMode must also be set beforehand, because it
     * decides whether the update menu is added.
     */
    private JMenuBar createMenuBar() {
        JMenuBar menuBar = new JMenuBar();
        RightAlignedBoxLayout layout = new RightAlignedBoxLayout(menuBar);
        menuBar.setLayout(layout);
        setJMenuBar(menuBar);
        defaultMenus = new ArrayList();
        // Every type starts at MAX_RECENT, which is not above the threshold. All items therefore
        // begin in the frequent menu, where populate places them.
        int typeCount = TokenTable.typeCount();
        usageCounts = new int[typeCount];
        for (int i = 0; i < typeCount; i++) {
            usageCounts[i] = MAX_RECENT;
        }
        recentItems = new IndexedName[typeCount];
        for (int i = 0; i < typeCount; i++) {
            recentItems[i] = new IndexedName(TokenTable.getTypeName(i), i);
            recentItems[i].addActionListener(menuListener);
        }
        frequentMenu = new AutoMnemonicMenu(strings[442]);
        AutoMnemonicMenu.populate(frequentMenu, recentItems, null, false);
        infrequentMenu = new AutoMnemonicMenu(strings[456]);
        frequentMenu.addItem(infrequentMenu, null, false);
        innerMenu = new AutoMnemonicMenu(65535, strings[461], '\0', null, false, "", menuListener);
        containerMenu = new AutoMnemonicMenu(65535, strings[272], '\0', null, false, new Object[]{innerMenu, strings[454]}, menuListener);
        containerMenu.setEnabled(!AppDirectories2.isCleared());
        defaultMenus.add(new AutoMnemonicMenu(65535, strings[311], 'F', null, false, new Object[]{new HiddenMenu(strings[319]), strings[44], strings[278], strings[283], null, strings[275], null, new HiddenMenu(strings[322]), new HiddenMenu(strings[318]), null, new MaskedMenuItem(strings[279])}, menuListener));
        defaultMenus.add(new AutoMnemonicMenu(65535, strings[466], 'E', null, false, new Object[]{strings[143]}, menuListener));
        defaultMenus.add(new AutoMnemonicMenu(65535, strings[452], 'V', null, false, new Object[]{new HiddenMenu(strings[320]), new HiddenMenu(strings[323]), new HiddenMenu(strings[317]), new HiddenMenu(strings[321])}, menuListener));
        defaultMenus.add(new HiddenMenu(strings[156]));
        defaultMenus.add(new HiddenMenu(strings[152]));
        defaultMenus.add(new HiddenMenu(strings[153]));
        actionLog = new DebugPanel();
        logMenu = actionLog.createMenu();
        // The arrays are sized exactly: idx reaches 8 after the eighth pair and idx2 reaches 1.
        // Any further pair needs a larger array.
        MaskedMenuItem[] maskedItems = new MaskedMenuItem[8];
        MenuItemBase[] baseItems = new MenuItemBase[8];
        MaskedMenuItem[] extraMaskedItems = new MaskedMenuItem[1];
        MenuItemBase[] extraBaseItems = new MenuItemBase[1];
        int idx = 0;
        maskedItems[idx] = new MaskedMenuItem(65535, strings[96], 'C', null, 0, 0, strings[235]);
        baseItems[idx] = new MenuItemBase(strings[96], 'C', strings[235], menuListener);
        idx++;
        MaskedMenuItem firstLinkedItem = new MaskedMenuItem(strings[283], strings[294]);
        maskedItems[idx] = new MaskedMenuItem(65535, strings[268], 'S', null, 0, 0, null);
        baseItems[idx] = new MenuItemBase(strings[268], 'S', menuListener);
        idx++;
        maskedItems[idx] = new MaskedMenuItem(65535, strings[293], 'R', null, 0, 0, null);
        baseItems[idx] = new MenuItemBase(strings[293], 'R', menuListener);
        idx++;
        maskedItems[idx] = new MaskedMenuItem(65535, strings[264], 'F', null, 0, 0, null);
        baseItems[idx] = new MenuItemBase(strings[264], 'F', menuListener);
        idx++;
        MaskedMenuItem secondLinkedItem = new MaskedMenuItem(strings[218]);
        maskedItems[idx] = new MaskedMenuItem(65535, strings[228], 'G', null, 0, 0, null);
        baseItems[idx] = new MenuItemBase(strings[228], 'G', menuListener);
        idx++;
        maskedItems[idx] = new MaskedMenuItem(65535, strings[301], 'D', null, 0, 0, null);
        baseItems[idx] = new MenuItemBase(strings[301], 'D', menuListener);
        idx++;
        maskedItems[idx] = new MaskedMenuItem(65535, strings[304], 'h', null, 0, 0, null);
        baseItems[idx] = new MenuItemBase(strings[304], 'h', menuListener);
        idx++;
        // This item keeps its own arrays and counter, so idx carries on unchanged for the eighth
        // main pair.
        int idx2 = 0;
        extraMaskedItems[idx2] = new MaskedMenuItem(65535, strings[231], 'M', null, 0, 0, null);
        extraBaseItems[idx2] = new MenuItemBase(strings[231], 'M', menuListener);
        idx2++;
        maskedItems[idx] = new MaskedMenuItem(65535, strings[232], 'J', null, 0, 0, null);
        baseItems[idx] = new MenuItemBase(strings[232], 'J', menuListener);
        idx++;
        // Each masked item is followed by its base item at the same index. The lists filled below
        // keep that order, so entry i of projectMaskedItems pairs with entry i of
        // projectBaseItems.
        projectMenu = new AutoMnemonicMenu(65535, strings[177], 'P', null, false, new Object[]{new MaskedMenuItem(strings[442], strings[291]), new MaskedMenuItem(strings[44], strings[271]), maskedItems[0], baseItems[0], firstLinkedItem, null, maskedItems[1], baseItems[1], maskedItems[2], baseItems[2], null, projectSubmenu, null, maskedItems[3], baseItems[3], secondLinkedItem, null, maskedItems[4], baseItems[4], maskedItems[5], baseItems[5], maskedItems[6], baseItems[6], null, extraMaskedItems[0], extraBaseItems[0], maskedItems[7], baseItems[7], strings[230]}, menuListener);
        projectLinkedItems.add(firstLinkedItem);
        projectLinkedItems.add(secondLinkedItem);
        for (int i = 0; i < maskedItems.length; i++) {
            projectMaskedItems.add(maskedItems[i]);
        }
        for (int i = 0; i < baseItems.length; i++) {
            projectBaseItems.add(baseItems[i]);
        }
        for (int i = 0; i < extraMaskedItems.length; i++) {
            projectExtraMaskedItems.add(extraMaskedItems[i]);
        }
        for (int i = 0; i < extraBaseItems.length; i++) {
            projectExtraBaseItems.add(extraBaseItems[i]);
        }
        // idx is reused to fill the four option submenu slots, which it fills exactly.
        idx = 0;
        AutoMnemonicMenu[] optionSubmenus = new AutoMnemonicMenu[4];
        defaultOnToggle = new MaskedMenuItem2(strings[280], true);
        defaultOffToggle = new MaskedMenuItem2(strings[210], false);
        optionToggle = new MaskedMenuItem2(strings[239], BasePanel.isOptionEnabled());
        panelToggle = new MaskedMenuItem2(strings[248], mainPanel.isExpanded());
        commandBusToggle = new MaskedMenuItem2(strings[219], commandBus.isActive());
        focusToggle = new MaskedMenuItem2(strings[312], !FocusTracker.isListening());
        batchModeToggle = new MaskedMenuItem2(strings[277], DocumentFrame.isBatchMode());
        debugModeToggle = new MaskedMenuItem2(strings[225], DocumentFrame.isDebugMode());
        verboseToggle = new MaskedMenuItem2(strings[245], DocumentFrame.isVerbose());
        fitToWindowToggle = new MaskedMenuItem2(strings[251], fitToWindow);
        busyToggle = new MaskedMenuItem2(strings[285], busy);
        MaskedMenuItem leadItem = new MaskedMenuItem(strings[311], strings[311]);
        lockedToggle = new MaskedMenuItem2(65535, strings[286], 'u', null, DocumentFrame.isLocked(), 0, 0, null);
        dropToggle = new MaskedMenuItem2(strings[297], DocumentProvider.isDropEnabled());
        dragToggle = new MaskedMenuItem2(strings[247], DocumentProvider.isDragEnabled());
        optionSubmenus[idx++] = new AutoMnemonicMenu(65535, strings[443], '\0', null, false, new Object[]{strings[462], new NamedItem(strings[177], strings[177], null, true), leadItem, new TitledSeparator(strings[177]), null, lockedToggle, dropToggle, dragToggle}, menuListener);
        MaskedMenuItem leadItem2 = new MaskedMenuItem(strings[311], strings[214]);
        optionSubmenus[idx++] = new AutoMnemonicMenu(65535, strings[439], '\0', null, false, new Object[]{strings[307], new NamedItem(strings[177], strings[216], null, true), leadItem2, new TitledSeparator(strings[216])}, menuListener);
        optionSubmenus[idx++] = new AutoMnemonicMenu(65535, strings[238], '\0', null, false, new Object[]{strings[292], new NamedItem(strings[177], strings[236], null, true), new TitledSeparator(strings[236])}, menuListener);
        MaskedMenuItem leadItem3 = new MaskedMenuItem(strings[311], strings[252]);
        optionSubmenus[idx++] = new AutoMnemonicMenu(65535, strings[464], '\0', null, false, new Object[]{strings[263], new NamedItem(strings[177], strings[213], null, true), leadItem3, new TitledSeparator(strings[213])}, menuListener);
        optionalItem = new MaskedMenuItem(strings[298]);
        settingsMenu = new AutoMnemonicMenu(65535, strings[444], 'S', null, false, new Object[]{new AutoMnemonicMenu(65535, strings[460], '\0', null, false, new Object[]{defaultOnToggle, defaultOffToggle, optionToggle, panelToggle, commandBusToggle, focusToggle}, menuListener), batchModeToggle, debugModeToggle, verboseToggle, fitToWindowToggle, busyToggle, new MaskedMenuItem(strings[310]), null, strings[220], strings[295], null, optionSubmenus[0], optionSubmenus[1], optionSubmenus[2], strings[241], optionSubmenus[3], new MaskedMenuItem(strings[243]), strings[233], optionalItem}, menuListener);
        // The item stays in the menu but starts hidden and disabled.
        MenuItemSupport.setEnabledAndVisible(optionalItem, false);
        for (int i = 0; i < optionSubmenus.length; i++) {
            optionMenus.add(optionSubmenus[i]);
        }
        optionLeadItems.add(leadItem);
        optionLeadItems.add(leadItem2);
        optionLeadItems.add(leadItem3);
        if (AppDirectories2.isReady()) {
            settingsMenu.addItem(strings[458], menuListener);
        }
        settingsMenu.addSeparator();
        if (Platform.isWindows() || Platform.isMac()) {
            settingsMenu.addItem(new MaskedMenuItem(65535, strings[269], 'r', null, 0, 0, null), menuListener);
        }
        // With no current look and feel the class name stays null, so no radio item below starts
        // selected.
        LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
        String lookAndFeelClassName = null;
        if (lookAndFeel != null) {
            lookAndFeelClassName = lookAndFeel.getClass().getName();
        }
        UIManager.LookAndFeelInfo[] lookAndFeels = UIManager.getInstalledLookAndFeels();
        JMenuItem[] lookAndFeelItems = new JMenuItem[lookAndFeels.length];
        modeGroup = new ButtonGroup();
        boolean extraLookAndFeelFound = false;
        for (int i2 = 0; i2 < lookAndFeels.length; i2++) {
            UIManager.LookAndFeelInfo info = lookAndFeels[i2];
            String className = info.getClassName();
            if (!extraLookAndFeelFound && className.equals(strings[457])) {
                extraLookAndFeelFound = true;
            }
            lookAndFeelItems[i2] = new ShortcutRadioMenuItem(lookAndFeels[i2].getName(), className.equals(lookAndFeelClassName));
            // The item's name carries the look-and-feel class name, so the handler can tell which
            // class was picked.
            lookAndFeelItems[i2].setName(className);
            modeGroup.add(lookAndFeelItems[i2]);
        }
        // Offer the extra look and feel when it is loadable but not installed
        if (!extraLookAndFeelFound) {
            // Class.forName throws when the class cannot be loaded. Catching Throwable also covers
            // linkage errors, and in that case no item is added.
            try {
                Class.forName(strings[457]);
                JMenuItem[] tmp = lookAndFeelItems;
                // The array grows by one so the extra entry comes after all the installed ones.
                lookAndFeelItems = new JMenuItem[tmp.length + 1];
                System.arraycopy(tmp, 0, lookAndFeelItems, 0, tmp.length);
                lookAndFeelItems[tmp.length] = new ShortcutRadioMenuItem(strings[451], false);
                lookAndFeelItems[tmp.length].setName(strings[457]);
                modeGroup.add(lookAndFeelItems[tmp.length]);
            } catch (Throwable x) {
            }
        }
        // This is the selection at build time. It is null when no item matched the current look
        // and feel.
        selectedModel = modeGroup.getSelection();
        AutoMnemonicMenu lookAndFeelMenu = new AutoMnemonicMenu(65535, strings[455], '\0', null, false, lookAndFeelItems, new ButtonSelectionListener(this));
        settingsMenu.add(lookAndFeelMenu);
        if (!portableMode) {
            settingsMenu.add(createUpdateMenu());
        }
        settingsMenu.add(createUsageMenu());
        toolsMenu = new AutoMnemonicMenu(65535, strings[440], 'T', null, false, new Object[]{strings[463], new MaskedMenuItem(strings[254], 'x'), strings[453], strings[450]}, menuListener);
        if (MainFrame.extraToolsEnabled) {
            toolsMenu.addItem(strings[447], menuListener);
        }
        // Counted after the optional extra tool, so that tool is included in the fixed count.
        toolsMenuFixedCount = toolsMenu.getMenuComponentCount();
        defaultMenus.add(new HiddenMenu(strings[154]));
        defaultMenus.add(new HiddenMenu(strings[155]));
        helpMenu = new AutoMnemonicMenu(65535, strings[104], 'H', null, false, new Object[]{new MaskedMenuItem(65535, strings[449], '\0', null, 112, 0, strings[98]), new MaskedMenuItem(strings[465], strings[441]), new MaskedMenuItem(strings[459], strings[446]), new MaskedMenuItem(strings[63], strings[448])}, menuHandler);
        helpMenu.addItem(strings[445], menuListener);
        // Counted before the strings[300] item, so that last item is excluded from the fixed
        // count.
        helpMenuFixedCount = helpMenu.getMenuComponentCount();
        helpMenu.addItem(strings[300], menuListener);
        defaultMenus.add(new HiddenMenu(strings[151]));
        updateMenus();
        // Current entries are applied first. The listener is registered only afterwards, so later
        // changes go through treeListener.
        setMenus(fileActions.getEntries());
        fileActions.addListener(treeListener);
        return menuBar;
    }

    private AutoMnemonicMenu createUpdateMenu() {
        updateCheckItem = new MaskedMenuItem2(strings[147], UpdateManager.isEnabled());
        AutoMnemonicMenu menu = new AutoMnemonicMenu(65535, strings[148], 'k', null, false, new Object[]{updateCheckItem, strings[146]}, menuListener);
        // The listener is kept in a field. UpdateManager changes then reach the frame through it.
        watcher = new SelectionSync(this);
        UpdateManager.addListener(watcher);
        return menu;
    }

    private AutoMnemonicMenu createUsageMenu() {
        final MaskedMenuItem2 menuItem = new MaskedMenuItem2(strings[61], UsageTracker.isEnabled());
        // When tracking is locked the item still shows its state but cannot be toggled.
        if (UsageTracker.isLocked()) menuItem.setEnabled(false);
        AutoMnemonicMenu subMenu = new AutoMnemonicMenu(65535, strings[62], 'U', null, false, new Object[]{menuItem, strings[63]}, menuListener);
        UsageTracker.addListener(new SelectionSyncListener(this, menuItem));
        return subMenu;
    }

    /**
     * A forced call raises every count by one, stopping at 1000. A count of 25 becomes 26 and
     * moves that item from the frequent menu to the infrequent one.
     */
    public void updateRecentMenus(boolean force) {
        int currentCount = TokenTable.typeCount();
        if (force) {
            for (int i = 0; i < currentCount; i++) {
                if (usageCounts[i] < 1000) {
                    usageCounts[i]++;
                }
            }
        }
        DocumentFrame.resetCounters(usageCounts);
        JPopupMenu frequentPopup = frequentMenu.getPopupMenu();
        JPopupMenu infrequentPopup = infrequentMenu.getPopupMenu();
        for (int i = 0; i < currentCount; i++) {
            IndexedName item = recentItems[i];
            // The parent checks move an item only when it sits in the wrong menu. Items already in
            // the right place keep their position.
            if (usageCounts[i] > MAX_RECENT && item.getParent() == frequentPopup) {
                frequentMenu.remove(item);
                insertMenuItemSorted(infrequentMenu, item);
            } else if (usageCounts[i] <= MAX_RECENT && item.getParent() == infrequentPopup) {
                infrequentMenu.remove(item);
                insertMenuItemSorted(frequentMenu, item);
            }
        }
        // The infrequent submenu is disabled whenever it holds no items.
        infrequentMenu.setEnabled(infrequentMenu.getItemCount() > 0);
    }

    /**
     * Packs each type as 3 characters: its mnemonic, then its count in 2 characters. For 4 types
     * the result is 12 characters long. decodeUsageCounts reads this layout back.
     */
    private String encodeUsageCounts() {
        int count = TokenTable.typeCount();
        char[] buffer = new char[count * 3];
        for (int i = 0; i < count; i++) {
            int offset = i * 3;
            buffer[offset] = TokenTable.getMnemonic(i);
            PackedInt.writeIntBlock(usageCounts[i], buffer, offset + 1, 2);
        }
        return new String(buffer);
    }

    /**
     * Reads 3-character records: a type mnemonic followed by a 2-character packed count, the
     * layout written by encodeUsageCounts. Records are matched by mnemonic, not position, so their
     * order does not matter. Mnemonics that TokenTable no longer knows give a negative index and
     * are dropped. An empty string reads nothing but still refreshes the menus.
     */
    private void decodeUsageCounts(String encoded) {
        int count = TokenTable.typeCount();
        int length = encoded.length();
        // Stopping at length - 2 keeps i + 2 inside the string, so a trailing partial record is
        // ignored. For length 7, maxOffset is 5: records at 0 and 3 are read and the lone
        // character at 6 is skipped.
        int maxOffset = length - 2;
        for (int i = 0; i < maxOffset; i += 3) {
            char mnemonic = encoded.charAt(i);
            int index = TokenTable.indexOfMnemonic(mnemonic);
            if (index >= 0 && index <= count) {
                usageCounts[index] = PackedInt.decodeIntBlock(encoded, i + 1, 2);
            }
        }
        // Passing false redistributes the items by the decoded counts without raising any of them.
        updateRecentMenus(false);
    }
}
