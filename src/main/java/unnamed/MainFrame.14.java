package unnamed;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JSplitPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

/**
 * Main application frame.
 *
 * Its state is restored by applySettings() from a saved text block in which
 * each entry starts with a one-character key and ends with a newline.
 */
public final class MainFrame extends JFrame implements ProjectListener2 {
    static MainFrame instance;

    private static UIManager.LookAndFeelInfo lookAndFeelInfo;
    private static String[] lookAndFeelNames;
    private static final int MAX_RECENT = 25;
    static String[] cachedStrings;
    static int[] charsetCodes;
    private static FileFilter fileFilter;
    private static String baseTitle;
    public static final int FLAG_SHOW = 1;
    public static final int DEFAULT_SPLIT = 2;
    private static boolean dirty2;
    private static PathAliasRegistry settingsStore;
    private static boolean busy2;
    private MaskedMenuItem2 firstMenu;
    private MaskedMenuItem2 openMenuA;
    private MaskedMenuItem2 openMenuC;
    private MaskedMenuItem2 openMenuD;
    private MaskedMenuItem2 openMenuE;
    private MaskedMenuItem2 menuModel;
    private MaskedMenuItem2 firstToggle;
    private MaskedMenuItem2 exportMenuItem;
    private ToggleButton maximizeButton;
    JSplitPane topSplit;
    JSplitPane mainSplit;
    ExpandablePanel desktopView;
    private String lookAndFeelName;
    private String lastExtension;
    private List pendingActions2;
    DebugPanel actionLog;

    boolean autoSave = true;
    private boolean keepOpen = true;
    private String defaultName = MainFrame.defaultLookAndFeel;
    private String[] emptyLabels = new String[0];
    private Settings dropHandler;
    private int windowWidth = -1;
    private int windowHeight;
    private int lastIndex = -1;
    private int savedHeight;
    private boolean layoutDone = true;
    FileChooserPanel2 commandBus;
    private JFrame auxFrame;
    boolean detached = true;
    private boolean autoFit = true;
    private UrlChooserDialog catalog;
    private static String[] strings;

    /**
     * Restores frame state from a saved text block. Entries are read in order, but the file lists
     * and startup file are only collected during the scan and applied afterwards, so their
     * position in the text does not matter. Parsing stops at an 'X' key, at an unterminated entry
     * or at a malformed numeric value; whatever was applied before that stays applied.
     */
    public void applySettings(String data) {
        int dataLen = data.length();
        String fileValue = null;
        int startupLevel = 0;
        int extendedState = 0;
        boolean restoreExtendedState = false;
        String[] recentFiles = null;
        String[] openEntries = null;
        String[] projectPaths = null;

        for (int pos = 0; pos < dataLen; pos++) {
            char entryCode = data.charAt(pos);
            // Keys whose value is a signed integer read by IntListParser; for on/off keys any
            // nonzero value counts as enabled.
            boolean valueEntry = entryCode == 'a'
                || entryCode == 'b'
                || entryCode == 'g'
                || entryCode == 'j'
                || entryCode == 'k'
                || entryCode == 'l'
                || entryCode == 'm'
                || entryCode == 'n'
                || entryCode == 't'
                || entryCode == 'v'
                || entryCode == 'w'
                || entryCode == 'z'
                || entryCode == 'A'
                || entryCode == 'G'
                || entryCode == 'I'
                || entryCode == 'L'
                || entryCode == 'M'
                || entryCode == 'P'
                || entryCode == 'S'
                || entryCode == 'T'
                || entryCode == 'U'
                || entryCode == 'W'
                || entryCode == 'Z'
                || entryCode == '1'
                || entryCode == '4'
                || entryCode == '6';

            // Keys whose value is the raw text up to the next newline.
            boolean stringEntry = entryCode == 'c'
                || entryCode == 'd'
                || entryCode == 'e'
                || entryCode == 'u'
                || entryCode == 'H'
                || entryCode == 'N'
                || entryCode == 'Q'
                || entryCode == 'V'
                || entryCode == '0'
                || entryCode == '2'
                || entryCode == '5';

            if (valueEntry) {
                FrameInfo flags = IntListParser.parseSigned(data, pos + 1);
                // An unparseable number ends the whole restore, not just this entry.
                if (flags.isActive()) {
                    break;
                }

                // Continue from where the parser stopped; the newline search at the end of the
                // loop then moves to the end of the line.
                pos = flags.getDepth();

                boolean enabledFlag = flags.getCount() != 0;

                if (entryCode == 'a') {
                    this.setDetached(enabledFlag, false);
                    this.firstMenu.setSelected(enabledFlag);
                } else if (entryCode == 'z') {
                    this.autoFit = enabledFlag;
                    this.setSplitLayout(this.autoFit);
                } else if (entryCode == 'j') {
                    FocusTracker.setListening(!enabledFlag);
                    this.openMenuA.setSelected(enabledFlag);
                } else if (entryCode == 'v') {
                    this.setSyncEnabled(enabledFlag);
                } else if (entryCode == 'k') {
                    DocumentFrame.setBatchMode(enabledFlag);
                    this.openMenuC.setSelected(enabledFlag);
                    this.openMenuD.setEnabled(enabledFlag);
                } else if (entryCode == '1') {
                    DocumentFrame.setVerbose(enabledFlag);
                    this.firstToggle.setSelected(enabledFlag);
                } else if (entryCode == 'l') {
                    this.autoSave = enabledFlag;
                    this.openMenuE.setSelected(enabledFlag);
                } else if (entryCode == 't') {
                    this.setInfoShown(enabledFlag);
                } else if (entryCode == 'g') {
                    int filterCode = flags.getCount();
                    // Picks the first FileTypeFilter whose mode equals the saved code; if none
                    // matches, the current filter is kept.
                    for (FileFilter filter : (List<FileFilter>) this.commandBus.getFileFilters()) {
                        if (!(filter instanceof FileTypeFilter)
                                || ((FileTypeFilter) filter).getMode() != filterCode) {
                            continue;
                        }
                        this.commandBus.setFileFilter(filter);
                        break;
                    }
                } else if (entryCode == 'm') {
                    DocumentFrame.setViewState(flags.getCount());
                } else if (entryCode == 'A') {
                    this.desktopView.setEnabledState(enabledFlag);
                } else if (entryCode == 'L') {
                    this.desktopView.setExpanded(enabledFlag);
                } else if (entryCode == 'G') {
                    startupLevel = flags.getCount();
                } else if (entryCode == 'I') {
                    DocumentFrame.setLayoutIndex(flags.getCount());
                } else if (entryCode == '3') {
                    this.keepOpen = enabledFlag;
                } else if (entryCode == 'P') {
                    DocumentFrame.setSelectedIndex(flags.getCount());
                } else if (entryCode == 'S') {
                    BasePanel.setStyleIndex(flags.getCount());
                } else if (entryCode == 'T') {
                    BasePanel.setThemeIndex(flags.getCount());
                } else if (entryCode == 'U') {
                    BasePanel.setUnitIndex(flags.getCount());
                } else if (entryCode == 'W') {
                    this.actionLog.setMode(flags.getCount());
                } else if (entryCode == 'Z') {
                    this.commandBus.setShowHidden(enabledFlag);
                    this.exportMenuItem.setSelected(enabledFlag);
                } else if (entryCode == '4') {
                    DocumentFrame.setAlwaysOnTop(enabledFlag);
                } else if (entryCode == '6') {
                    DocumentFrame.setDebugMode(enabledFlag);
                    this.openMenuD.setSelected(enabledFlag);
                }
            } else if (stringEntry) {
                int lineEnd = data.indexOf(10, pos + 1);
                if (lineEnd < 0) {
                    break;
                }
                String valueStr = data.substring(pos + 1, lineEnd);

                if (entryCode == 'c') {
                    this.commandBus.navigateToPath(valueStr);
                } else if (entryCode == 'd') {
                    LookAndFeel lf = UIManager.getLookAndFeel();
                    // When the saved look and feel is already installed, only its name is
                    // recorded, so it is not applied a second time.
                    if (lf != null && lf.getClass().getName().equals(valueStr)) {
                        this.lookAndFeelName = valueStr;
                    } else {
                        this.selectGroupItem(valueStr, MainFrame.strings[467] + valueStr);
                    }
                } else if (entryCode == 'e') {
                    fileValue = valueStr;
                } else if (entryCode == 'u') {
                    this.dropHandler.loadFromString(StringListCodec.decode(valueStr, 0, valueStr.length()));
                } else if (entryCode == 'H') {
                    Settings.getUserInstance().loadFromString(StringListCodec.decode(valueStr, 0, valueStr.length()));
                } else if (entryCode == 'N') {
                    String decoded = StringListCodec.decode(valueStr, 0, valueStr.length());
                    String expanded = MainFrame.settingsStore.fileSystemExpand(decoded);
                    // A name that cannot be expanded leaves the previous default in place.
                    if (expanded != null) {
                        this.defaultName = expanded;
                    }
                } else if (entryCode == 'Q') {
                    PathSettings.restore(valueStr);
                } else if (entryCode == 'V') {
                    this.lastExtension = valueStr;
                } else if (entryCode == '0') {
                    BasePanel.setContext(ActionContext2.forLabel(valueStr));
                } else if (entryCode == '2') {
                    UsageTracker.parseState(StringListCodec.decode(valueStr, 0, valueStr.length()));
                } else if (entryCode == '5') {
                    PrintExport.loadSettings(valueStr);
                }
            } else if (entryCode == 'f'
                    || entryCode == 'B'
                    || entryCode == 'K'
                    || entryCode == 'O') {
                // List keys: the text up to the newline is decoded into several strings.
                int lineEnd = data.indexOf(10, pos + 1);
                if (lineEnd < 0) {
                    break;
                }

                String[] entries = StringListCodec.decodeList(data, pos + 1, lineEnd);

                if (entryCode == 'f') {
                    recentFiles = entries;
                } else if (entryCode == 'B') {
                    projectPaths = entries;
                } else if (entryCode == 'K') {
                    openEntries = entries;
                } else if (entryCode == 'O') {
                    int missing = 0;
                    for (int idx = 0; idx < entries.length; idx++) {
                        entries[idx] = MainFrame.settingsStore.fileSystemExpand(entries[idx]);
                        if (entries[idx] == null) {
                            missing++;
                        }
                    }

                    // drop the entries that could not be expanded
                    if (missing > 0) {
                        String[] expanded = entries;
                        entries = new String[expanded.length - missing];
                        int next = 0;
                        for (String item : expanded) {
                            if (item != null) {
                                entries[next++] = item;
                            }
                        }
                    }

                    // If every entry was dropped, the previous labels are kept rather than
                    // replaced by an empty list.
                    if (entries.length > 0) {
                        this.emptyLabels = entries;
                    }
                }
            } else if (entryCode == 'h' || entryCode == 'i') {
                // Size entries hold exactly two 4-character packed ints, so the newline must sit 9
                // characters after the key; any other layout ends parsing.
                if (data.indexOf(10, pos + 1) != pos + 9) {
                    break;
                }

                int widthX = PackedInt.decodeInt(data, pos + 1);
                int heightY = PackedInt.decodeInt(data, pos + 5);

                if (entryCode == 'h') {
                    Toolkit toolkit = Toolkit.getDefaultToolkit();
                    Dimension screenSize = toolkit.getScreenSize();

                    // The saved size is clamped to between 20 pixels and the screen size, e.g.
                    // 5000x10 on a 1920x1080 screen becomes 1920x20.
                    if (widthX < 20) {
                        widthX = 20;
                    }

                    if (heightY < 20) {
                        heightY = 20;
                    }

                    if (widthX > screenSize.width) {
                        widthX = screenSize.width;
                    }

                    if (heightY > screenSize.height) {
                        heightY = screenSize.height;
                    }

                    this.windowWidth = widthX;
                    this.windowHeight = heightY;
                    this.setSize(widthX, heightY);
                    this.validate();

                    // An attached auxiliary frame goes directly below the main window; if that
                    // would start past half the screen height, it is placed a quarter of the way
                    // down instead. For example, y 100 plus height 600 gives 700, and on a 1080
                    // screen that is moved to 270.
                    if (!this.detached) {
                        int auxX = this.getX();
                        int auxY = this.getY() + heightY;
                        if (auxY > screenSize.height / 2) {
                            auxY = screenSize.height / 4;
                        }
                        this.auxFrame.setLocation(auxX, auxY);
                    }
                } else if (entryCode == 'i') {
                    if (this.detached) {
                        this.lastIndex = widthX;
                        this.savedHeight = heightY;
                        this.validate();

                        // Values of 16000000 or more leave that divider where it is.
                        if (widthX < 16000000) {
                            this.topSplit.setDividerLocation(widthX);
                        }

                        if (heightY < 16000000) {
                            this.mainSplit.setDividerLocation(heightY);
                        }

                        // Until layout is done, the divider positions are applied again later on
                        // the event thread.
                        if (!this.layoutDone) {
                            SwingUtilities.invokeLater(new DividerUpdateTask(this, widthX, heightY));
                        }
                    } else {
                        this.auxFrame.setSize(widthX, heightY);
                    }
                }
            } else if (entryCode == 'Y') {
                // One 4-character packed int followed by the newline.
                if (data.indexOf(10, pos + 1) != pos + 5) {
                    break;
                }
                extendedState = PackedInt.decodeInt(data, pos + 1);
                // never restore the iconified state
                if ((extendedState & 1) != 0) {
                    // The bit is known to be set here, so subtracting 1 clears exactly that bit.
                    extendedState--;
                }
                restoreExtendedState = true;
            } else if (entryCode == 'X') {
                break;
            }

            if (pos >= dataLen) {
                break;
            }
            // Skip to the newline ending this entry; the loop increment then lands on the next
            // key. Unrecognized keys are skipped this way too.
            pos = data.indexOf(10, pos);
            if (pos == -1) {
                break;
            }
        }

        if (restoreExtendedState) {
            this.setExtendedState(extendedState);
        }

        // The recent-file list is only used when no 'K' list was saved; neither list is restored
        // while dirty2 is set.
        if (recentFiles != null && openEntries == null && !MainFrame.dirty2) {
            for (int idx = 0; idx < recentFiles.length; idx++) {
                this.restoreFileEntry(recentFiles[idx]);
            }
        }

        boolean projectsOpened = false;
        // An empty project list still counts as opened and suppresses the startup file below.
        if (projectPaths != null) {
            projectsOpened = true;
            for (int idx2 = 0; idx2 < projectPaths.length; idx2++) {
                // Empty paths and paths that cannot be expanded are skipped.
                if (projectPaths[idx2].length() > 0) {
                    String expandedPath = MainFrame.settingsStore.expandPath(projectPaths[idx2]);
                    if (expandedPath != null) {
                        this.openFile(new File(expandedPath), this, true, false, false,
                                projectPaths.length == 1, false);
                    }
                }
            }
        }

        if (fileValue != null) {
            File startupFile = new File(fileValue);
            if (!projectsOpened && startupFile.exists()) {
                this.openFile(startupFile, this, true, false, false, true, false);
            }
        }

        if (openEntries != null && !MainFrame.dirty2) {
            for (int idx3 = 0; idx3 < openEntries.length; idx3++) {
                if (openEntries[idx3].startsWith("*")) {
                    this.openPreview(openEntries[idx3]);
                } else if (openEntries[idx3].startsWith("-")) {
                    this.openLink(openEntries[idx3]);
                } else {
                    this.restoreFileEntry(openEntries[idx3]);
                }
            }
        }

        // The refresh runs on the event thread when the frame is visible, otherwise it is queued
        // behind the pending restore tasks. A hidden frame with no pending list gets no refresh.
        if (this.isVisible() || this.pendingActions2 != null) {
            ContextRefreshTask refreshTask = new ContextRefreshTask(this);
            if (isVisible()) {
                SwingUtilities.invokeLater(refreshTask);
            } else {
                this.pendingActions2.add(refreshTask);
            }
        }

        // Startup commands only run when no 'G' level above zero was saved.
        if (startupLevel < 1) {
            this.applyStartupCommands(data);
        }

        if (this.catalog != null) {
            this.catalog.setOptions(this.keepOpen, this.defaultName);
        }

        this.scheduleRefresh(null, true, true);
    }

    /**
     * Restores one saved file entry. Layout: flag characters, a 16-character reference, for the
     * newest version a 4-character packed start index, a newline, then the path. The newline
     * position tells the version: 18, 19, 20 or 24 for versions 0 to 3. Entries matching none of
     * these, or with nothing after the newline, are ignored.
     */
    private void restoreFileEntry(String entry) {
        int fileType = 260;
        String projectRef = null;
        int startIndex = -1;
        int headerVersion;
        // the header length depends on the version the entry was saved with
        if (entry.length() > 19 && entry.charAt(18) == '\n') {
            headerVersion = 0;
        } else if (entry.length() > 20 && entry.charAt(19) == '\n') {
            headerVersion = 1;
        } else if (entry.length() > 21 && entry.charAt(20) == '\n') {
            headerVersion = 2;
        } else {
            if (entry.length() <= 25 || entry.charAt(24) != '\n') {
                return;
            }
            headerVersion = 3;
        }

        String path;
        if (headerVersion >= 0) {
            // The flag prefix is 2, 3 or 4 characters long; versions 2 and 3 share the 4-character
            // prefix. For version 1 the reference is chars 3 to 18, the newline is at 19 and the
            // path starts at 20. For version 3 the reference is chars 4 to 19, the start index is
            // chars 20 to 23 and the path starts at 25.
            int headerOfs = 2 + Math.min(headerVersion, 2);

            if (headerVersion >= 3) {
                startIndex = PackedInt.decodeIntBlock(entry, headerOfs + 16, 4);
            }
            path = entry.substring(headerOfs + 17 + (headerVersion >= 3 ? 4 : 0));

            if (entry.charAt(0) == '1') {
                fileType |= 8;
            }
            if (entry.charAt(0) == '2') {
                fileType |= 0x800;
            }
            if (entry.charAt(1) == '1') {
                fileType |= 0x10;
            }
            if (headerVersion >= 0 && entry.charAt(2) == '1') {
                fileType |= 0x20;
            }
            if (headerVersion >= 1 && entry.charAt(3) == '1') {
                // Clears the 0x4 bit, so the default 260 becomes 256.
                fileType &= 0xfffb;
            }

            projectRef = entry.substring(headerOfs, headerOfs + 16);
        } else {
            path = entry;
        }

        String expandedPath = MainFrame.settingsStore.expandPath(path);
        if (expandedPath == null) {
            return;
        }

        // Rendering is posted to the event thread when the frame is visible; otherwise it waits in
        // the pending list, which is created on first use.
        if (isVisible()) {
            SwingUtilities.invokeLater(new RenderTask(expandedPath, -1, -1, fileType, projectRef, 0L, startIndex, null));
        } else {
            if (pendingActions2 == null) {
                pendingActions2 = new ArrayList<>();
            }
            pendingActions2.add(new RenderTask(expandedPath, -1, -1, fileType, projectRef, 0L, startIndex, null));
        }
    }

    /**
     * Restores a '*' entry. Layout: marker, four flag characters, a 16-character reference at 5 to
     * 20, a 4-character packed id at 21 to 24, a newline at 25, then the path. Shorter or
     * differently laid out entries are ignored.
     */
    private void openPreview(String entry) {
        if (entry.length() > 26 && entry.charAt(25) == '\n') {
            int flags = 0;

            int entryId = PackedInt.decodeIntBlock(entry, 21, 4);

            String path = MainFrame.settingsStore.expandPath(entry.substring(26));
            // In the first flag character, '1' sets bit 1 and '2' sets bit 2; they cannot both be
            // set.
            if (entry.charAt(1) == '1') {
                flags |= 1;
            }
            if (entry.charAt(1) == '2') {
                flags |= 2;
            }
            if (entry.charAt(2) == '1') {
                flags |= 4;
            }
            if (entry.charAt(3) == '1') {
                flags |= 8;
            }
            if (entry.charAt(4) == '1') {
                flags |= 0x10;
            }

            String projectPath = entry.substring(5, 21);

            File refFile = null;
            if (path != null && !path.equals(MainFrame.strings[75])) {
                refFile = new File(path);
            }

            Project nfo = Project.findByFile(refFile);
            // Entries without a matching project are dropped.
            if (nfo == null) {
                return;
            }
            if (this.isVisible()) {
                SwingUtilities.invokeLater(new ProjectRestoreTask(nfo, flags, projectPath, entryId));
            } else {
                if (this.pendingActions2 == null) {
                    this.pendingActions2 = new ArrayList<>();
                }
                this.pendingActions2.add(new ProjectRestoreTask(nfo, flags, projectPath, entryId));
            }
        }
    }

    /**
     * Restores a '-' entry, using the same layout as openPreview; the packed value is a line
     * number. Entries whose path cannot be expanded are dropped.
     */
    private void openLink(String entry) {
        if (entry.length() > 26 && entry.charAt(25) == '\n') {
            int flags = 0;

            int lineNum = PackedInt.decodeIntBlock(entry, 21, 4);

            String path = MainFrame.settingsStore.expandPath(entry.substring(26));
            if (path == null) {
                return;
            }

            if (entry.charAt(1) == '1') {
                flags |= 1;
            }
            if (entry.charAt(1) == '2') {
                flags |= 2;
            }
            if (entry.charAt(2) == '1') {
                flags |= 4;
            }
            if (entry.charAt(3) == '1') {
                flags |= 8;
            }
            if (entry.charAt(4) == '1') {
                flags |= 0x10;
            }

            String filePath = entry.substring(5, 21);
            File directFile = new File(path);

            if (this.isVisible()) {
                SwingUtilities.invokeLater(new FileLoadTask2(this, directFile, flags, filePath, lineNum));
            } else {
                if (this.pendingActions2 == null) {
                    this.pendingActions2 = new ArrayList<>();
                }
                this.pendingActions2.add(new FileLoadTask2(this, directFile, flags, filePath, lineNum));
            }
        }
    }

    /**
     * Keeps the menu item and the toolbar button in step with the shared sync setting.
     */
    private void setSyncEnabled(boolean flag) {
        BasePanel.setSynced(flag);
        this.menuModel.setSelected(flag);
        this.maximizeButton.setSelected(flag);
    }
}
