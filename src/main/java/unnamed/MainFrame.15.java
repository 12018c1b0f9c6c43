package unnamed;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

public final class MainFrame extends JFrame implements ProjectListener2 {
	
	static MainFrame instance;
	
	private static UIManager.LookAndFeelInfo	lookAndFeelInfo;
	
	private static String[] lookAndFeelNames;
	private static String	defaultLookAndFeel;
	private static String	currentLookAndFeel;
	
	static String[] cachedStrings;

	private static FileFilter fileFilter;
	
	private static String baseTitle;
	
	public final static int	DEFAULT_SPLIT = 2;
	public final static int	DEFAULT_TAB = 2;
	
	private static URI	baseUri;
	
	private File	currentFile;
	
	ControlPanel console;
	ToolbarPanel	statusPanel;
	
	boolean fullScreen;

	private AppMenu fileMenu;
	private AppMenu debugMenu;
	private AppMenu recentMenu = new AppMenu(65535, strings[429], 'W', null, false, strings[399], menuCommandListener);
	
	JMenu fileMenu2 = new AppMenu(strings[415]);
	private JMenu recentMenu2 = new AppMenu(strings[430]);
	private AppMenu	projectMenu;
	private AppMenu	helpMenu;
	private AppMenu	helpMenu2;
	private JMenu	debugMenu2;
	private JMenu	overflowMenu;
	
	JTabbedPane leftTabs;
	JTabbedPane bottomTabs;
	
	JLabel	statusLabel;
	
	private IconButton2	escapeButton;
	
	JSplitPane topSplit;
	JSplitPane	mainSplit;
	
	private String lastPath;
	private String lastDirectory;
	
	DebugPanel	actionLog;

	private EntryManager	fileActions = new EntryManager(new FileChooserDialog2(), 
			strings[418], strings[104], strings[397], SourceType.URL);
	
	private boolean busy;
	
	private Box	toolBox;
	
	private boolean	ready;

	FileChooserPanel2	commandBus;
	BasePopup dockPanelA;
	BasePopup dockPanelB;
	private BasePopup	dockPanelC;
	private BasePopup	dockPanelD;
	private BasePopup dockPanelE;
	private List	defaultMenus;
	
	boolean detached = true;

	ActionListener fileMenuListener = new ActionSourceListener(this);
	
	private ActionListener actionHandler = new FileOpenListener(this);
	private BasePopup dockPanelF;
	private BasePopup dockPanelG;
	private BasePopup dockPanelH;
	private BasePopup dockPanelI;
	private BasePopup dockPanelJ;
	
	DebuggerViewCallbacks	project;
	private String	projectName;
	
	private MatchFormatter listenerRegistration;
	private boolean listening;
	
	private List pendingActions;
	
	private Project	modeTarget;
	private ActivePanel mode = ActivePanel.NONE;
	private float	zoomScale = 1.0f;
	private boolean zoomPending;
	
	private File	currentFile2;
	
	private MatchFormatter projectListener = new PatternProvider(this);

	private IconToolBar consoleBar;
	private StructureDefinition	parseCallback;
	private CompileTask pendingLoaderState;
	
	private EventHandler2	projectEvents = new ProjectListenerAdapter(this);
	private PickListener	projectEvents2 = new MainFrameEventForwarder(this);
	
	private static String[] strings;
	
	public void applyInitialLayout() {
		// Only a detached frame is revealed here.
		if (! detached) {
			return;
		}
		
		ComponentRevealer.reveal(this);
	}
	
	/**
	 * Applies a previously stored serialized MainFrame state.
	 * Each entry is a command character followed by its value up to the next line feed.
	 */
	@SuppressWarnings("fallthrough")
	private void applyStartupCommands(String s) {		
		int length = s.length();
		String[] bookmarkList = null;
		boolean	colorsRead = false;
		
		parse:
		for (int ix = 0; ix < length; ix++) {
			char c = s.charAt(ix);
			switch (c) {
				case 'q' : 
					/* The last file opened or saved. */
					//FALLTHROUGH
				case 's' :	
				case 'x' :
				case 'y' : 
					/* A serialized map of all file action properties. */
					//FALLTHROUGH
				case 'D' : 
					/* The command bus bookmarks. */
					//FALLTHROUGH
				case 'F' :
				case 'G' :
				case 'H' :
					/* Read but ignored. */
					int ixLF = s.indexOf('\n', ix+1);
					// An entry with no closing line feed ends the whole parse, not only this
					// entry.
					if (ixLF < 0) {
						break parse;
					}
					
					// The value is everything between the command character and the line feed, and
					// may be empty.
					String fileName = s.substring(ix+1, ixLF);
					if (c == 'q') {
						lastPath = fileName;
					}
					else if (c == 'G') {
						lastDirectory = fileName;
					}
					else if (c == 's') {
						decodeUsageCounts(fileName);
					}
					else if (c == 'x') {
						UpdateManager.applySettings(StringListCodec.decodeSlice(fileName, 0, fileName.length()));
					}
					else if (c == 'y') {
						fileActions.deserialize(StringListCodec.decodeSlice(fileName, 0, fileName.length()));
					}
					else if (c == 'D') {
						colorsRead = true;//Signal bookmarks were last-known state
						commandBus.setBookmarksText(StringListCodec.decodeSlice(fileName, 0, fileName.length()));
					}
					else if (c == 'F') {
						currentFile2 = new File(fileName);
					}
					
					break;
					
				case 'o' : // File MenuItems
				case 'p' : // Recent files
				case 'E' :
					/** Parsed but ignored. */
					//FALLTHROUGH
				case 'r' :
					/** An array of all bookmarks */
					int ix1 = s.indexOf('\n', ix+1);
					if (ix1 < 0) {
						break parse;
					}
					
					String[] data = StringListCodec.parseList(s, ix+1, ix1);
					if (c == 'o') {
						populateMenu(fileMenu2, fileMenuListener, data);
					}
					else if (c == 'p') {
						populateMenu(recentMenu2, actionHandler, data);
					}
					else if (c == 'r') {
						//Retrieved for bookmarks below
						bookmarkList = data;
					}
					
					break;
					
				case 'X' :
					/** The end marker */
					break parse;
			}
			if (ix >= length) {
				break;
			}
			
			//Move to the end of the current line
			ix = s.indexOf('\n', ix);
			if (ix == -1) {
				break;
			}
		}
		
		// An 'r' list is applied only when no 'D' entry supplied bookmark text, whichever of the
		// two came first in the string.
		if (bookmarkList != null && colorsRead == false) {
			commandBus.setBookmarks(bookmarkList);
		}
	}	
	
	public DebuggerViewCallbacks getProject2() {
		return project;
	}
	
	public boolean isProjectLoaded() {
		return project != null && projectName != null && projectName.equals(strings[391]);
	}
	
	public void setListening(boolean listen) {
		listening = listen;
		
		if (listen) {			
			console.addListener(projectListener);		
			// Created once and then reused, so removeListener gets the same instance that was
			// added.
			if (listenerRegistration == null) {
				listenerRegistration = new MatchHandler(this);
			}
			console.addListener(listenerRegistration);
		}
		else {
			console.removeListener(projectListener);
			console.removeListener(listenerRegistration);
		}
	}
	
	public boolean isListening() {
		return listening;
	}
	
	private String openProject(String localInfo, String remoteInfo) {
		if (project != null) {
			// Returns null, not a status message, when a project is already open.
			return null;
		}
		
		try {
			BreakpointManager newSession = new BreakpointManager(
					null, actionLog, mode == ActivePanel.NONE, parseCallback, pendingLoaderState);
			// Both are handed to the new session once and cleared before attach, so they are gone
			// even if attach fails.
			parseCallback = null;
			pendingLoaderState = null;
			
			newSession.attach(localInfo, remoteInfo);
			projectName = localInfo;
			setProject(newSession);
			actionLog.setSession(newSession);
			instance.statusPanel.setReady(true);
			statusPanel.setActive(true);
			// Listening is switched off whether the attach succeeds or fails.
			setListening(false);
			
			String status;
			if (mode == ActivePanel.WORKBENCH) {
				UsageTracker.countMapped(strings[161], 3);
				
				if (modeTarget != null) {
					status = strings[170] + modeTarget.getShortName() + ".";
				}
				else {
					status = strings[168];
				}
			}
			else if (mode == ActivePanel.INTERACTIONS) {
				UsageTracker.countMapped(strings[158], 3);
				
				if (modeTarget != null) {					
					status = strings[159] + modeTarget.getShortName() + ".";
				}
				else {
					status = strings[169];
				}
			}
			else {
				UsageTracker.countMapped(strings[79], 3);
				status = strings[162];
			}
			
			return status;
		}
		catch (NoClassDefFoundError e) {
			setListening(false);
			if (mode == ActivePanel.WORKBENCH) {
				return strings[164];
			}
			else if (mode == ActivePanel.INTERACTIONS) {
				return strings[165];
			}
			else {
				return strings[167];
			}
		}
		catch (AttachException ie) {
			setListening(false);
			
			if (mode == ActivePanel.WORKBENCH) {
				// On Windows only, an extra line is appended to the error text.
				return strings[163] + ie.getMessage() + "\n" + 
					(Platform.isWindows() ? strings[166] : "");
			}
			else if (mode == ActivePanel.INTERACTIONS) {			
				return strings[157] + ie.getMessage() + "\n" + 
					(Platform.isWindows() ? strings[166] : "");
			}
			else {
				return strings[160] + ie.getMessage() + "\n" + 
					(Platform.isWindows() ? strings[166] : "");
			}
		}
	}
	
	public void addPendingAction(ViewerEventListener listener) {
		if (pendingActions == null) {
			pendingActions = new ArrayList(1);
		}
		
		pendingActions.add(listener);
	}
	
	public void clearPendingActions() {
		if (pendingActions != null && pendingActions.size() > 0) {
			for (int ix = 0; ix < pendingActions.size(); ix++) {
				((ViewerEventListener)pendingActions.get(ix)).onCleared();
			}
			pendingActions.clear();
		}
		
		parseCallback = null;
		pendingLoaderState = null;
	}
	
	/**
	 * Sets the project, unless one is already set.
	 * @param proj2
	 */
	public void setProject(DebuggerViewCallbacks proj2) {
		// Only the first project is kept, so the callbacks below are registered just once per
		// frame.
		if (project != null) {
			return;
		}
		
		this.project = proj2;
		DocumentFrame2.refreshAll(proj2);
		if (mode == ActivePanel.NONE) {
			ComponentRevealer.reveal(actionLog);
		}
		
		visitFiles(project);
		
		project.addCallback(projectEvents);
		project.addTracker(projectEvents2);
	}
	
	/**
	 * Applies the breakpoints of the given options to the open documents.
	 * @param newFilter
	 */
	private void applyBreakpoints(ScanOptions newFilter) {		
		
		if (this.project == null) {
			return;
		}
		
		if (newFilter.isSameOnly()) {
			DocumentFrame.refreshAll4();
		}
		else {
			File	baseFile;
			// An empty baseTitle is treated like a null one, and currentFile is used instead.
			if (baseTitle != null && baseTitle.length() != 0) {
				baseFile = new File(baseTitle);
			}
			else {
				baseFile = currentFile;
			}
			String	markFile = null;
			int markLine = 0;
			
			//Map between file names and sets of breakpoint lines
			Map	file2Breaks = new HashMap();
			
			for (Iterator iter = newFilter.getExcludedFiles().iterator(); iter.hasNext(); ) {
				CacheKey	bp = (CacheKey)iter.next();
				
				String fileName = bp.getName();
				
				if (fileName == null) {
					//Try to lookup the file name.
					fileName = SourcePaths.toSourcePath(bp.getSignature(), bp.getPath());
				}				
		
				Set	breaks = (Set)file2Breaks.get(fileName);
				if (breaks == null) {
					breaks = new HashSet();
					file2Breaks.put(fileName, breaks);
				}
				// setSelection takes zero-based lines, so the line set and the mark line are both
				// shifted down by one.
				breaks.add(bp.getLine() - 1);
				
				// When several breakpoints are enabled, the last one iterated becomes the mark.
				if (bp.isEnabled()) {
					markFile = fileName;
					markLine = bp.getLine();
				}
			}
			
			String nextFileName;
			Set nextBreaks;
			
			DocumentFrame	currentDoc;
			
			Set	activeDocs = new HashSet();
			
			for (Iterator iter = file2Breaks.entrySet().iterator(); iter.hasNext(); ) {
				Map.Entry	nextEntry = (Map.Entry)iter.next();
				nextFileName = (String)nextEntry.getKey();
				nextBreaks = (Set)nextEntry.getValue();
				
				if (nextFileName.equals(markFile)) {
					// markLine is ORed with 0x10000000, so it must stay below that value to keep
					// that bit separate.
					currentDoc = FileLocator.locateFileWithFlags(
							markFile, baseFile, 0x10000000 | markLine, -1, -1, -1, false, false, 0L, null, null);
					
					if (currentDoc != null) {
						currentDoc.setSelection(nextBreaks, markLine - 1);
					}		
				}					
				else {
					currentDoc = FileLocator.locateInSearchPath(nextFileName, baseFile, null);
					
					if (currentDoc != null) {
						currentDoc.setSelection(nextBreaks, -1);
					}
				}
				
				if (currentDoc != null) {
					activeDocs.add(currentDoc);			
				}
			}
			
			//Now we clear out the breakpoints of all other open documents
			for (Iterator iter = DocumentFrame.getOpenDocuments().iterator(); iter.hasNext(); ) {				
				currentDoc = (DocumentFrame)iter.next();
				
				if (activeDocs.contains(currentDoc)) {
					continue;
				}				
				
				currentDoc.setSelection((Set)null, -1);
			}		
		}
	
		if (newFilter.isVerbose()) {
			ComponentRevealer.reveal(actionLog);
		}
	}
	
	private void scheduleUpdate(ExpandableRow view) {
		SwingUtilities.invokeLater(new StateUpdateTask(this, view));
	}
	
	final void focusSelectedTab() {
		//Depending on the active tab, we may 
		//need to request focus on a particular sub component.
		toFront();
		Component c = bottomTabs.getSelectedComponent();
		if (c == console) {
			console.requestFocus();
		}
		else if (c == statusPanel) {
			statusPanel.requestFocus();
		}
		else if (mode == ActivePanel.INTERACTIONS) {
			bottomTabs.setSelectedComponent(statusPanel);
			// The tab is switched first, and focus is requested later so that it lands after the
			// selection change.
			SwingUtilities.invokeLater(new FocusRequest(this));
		}
		else {			
			bottomTabs.setSelectedComponent(console);
			SwingUtilities.invokeLater(new FocusRequester2(this));
		}
	}
	
	public void notifyPendingActions(DebuggerViewCallbacks prjt) {
		if (pendingActions != null && pendingActions.size() > 0) {
			for (int ix = 0; ix < pendingActions.size(); ix++) {
				((ViewerEventListener)pendingActions.get(ix)).onModelChanged(prjt);
			}
			pendingActions.clear();
		}
	}
	
	public void setMode(ActivePanel newMode, Project modeTarget) {
		// The target is compared by identity. A new target with the same mode skips the layout
		// changes below.
		if (mode == newMode && this.modeTarget == modeTarget) {
			return;
		}
		
		boolean layoutChange = mode != newMode;
		
		mode = newMode;
		this.modeTarget = modeTarget;
		
		if (layoutChange) {		
			DocumentFrame.updateAllWindows(mode != ActivePanel.NONE);
			GraphLayoutPanel.setWorkbenchLayout(mode == ActivePanel.WORKBENCH);		
			statusPanel.setLocked(mode == ActivePanel.INTERACTIONS);			
			DebugViewMenus.setCompactMode(mode == ActivePanel.WORKBENCH);
		}
		
		// Leaving every mode also drops any pending document session.
		if (mode == ActivePanel.NONE) {
			DocumentFrame.clearPendingSession();
		}
	}
	
	public ActivePanel getMode() {
		return mode;
	}
	
	public Project getModeTarget() {
		return modeTarget;
	}	
	
	private int getActiveKind() {
		BasePanel activePanel = BasePanel.getActivePanel();
		
		if (activePanel != null && activePanel instanceof DocumentFrame) {
			return ((DocumentFrame)activePanel).getLayoutMode();
		}
		else if (activePanel != null && activePanel instanceof GraphLayoutPanel) {
			// Graph panels report 3. Anything else, or no active panel, gives -1.
			return 3;
		}
		
		return -1;
	}
	
	/**
	 * Applies the current zoom level over the frame.
	 * @param forceRefresh 
	 * @param askQuestion
	 * @return whether the zoom level was applied
	 */
	public boolean applyZoomLevel(boolean forceRefresh, boolean askQuestion) {
		if (! ready) {
			// A forced refresh requested before the frame is ready is remembered, and the next
			// call forces one.
			if (forceRefresh) {
				//We run it when the GUI is ready.
				zoomPending = true;
			}
			return false;
		}
		
		if (zoomPending) {
			forceRefresh = true;
		}
		zoomPending = false;
		
		// The setting holds tenths, so 15 gives a zoom of 1.5.
		float newZoom = Settings.getUserInstance().getInt(82) / 10f;
		
		// Zooms above 1.7 or below 0.4 need confirmation when asked; declining stores 10 and uses
		// 1.0.
		if (askQuestion && 
			(newZoom > 1.7f || newZoom < 0.4) && 
			! MessageDialog.confirmWithOption(this, 
				strings[179] + newZoom + strings[183] + 
				 strings[180], 
				strings[181], 
					strings[182], 
					strings[178], false)) {
			Settings.getUserInstance().setInt(82, 10);
			newZoom = 1.0f;
		}		
		
		// The change is relative, so going from 1.0 to 1.0000005 counts as no change unless a
		// refresh is forced.
		if (Math.abs((newZoom - zoomScale) / zoomScale) < 0.000001 && ! forceRefresh) {
			//No change detected
			return false;
		}
		
		zoomScale = newZoom;
		
		// The content pane stays hidden while fonts and the look and feel are rebuilt, then is
		// shown again.
		Container c = getContentPane(); c.setVisible(false);
		
		UiFontScaler.applyFontScale(zoomScale);
		
		LookAndFeelUpdater.updateAll();						
		
		c = getContentPane(); c.setVisible(true);
		return true;		
	}

	public float getZoomScale() {
		// This is the combined factor, so a zoom of 1.5 with a scale factor of 2 gives 3.0.
		return zoomScale * UiFontScaler.getScaleFactor();
	}
	
	private String serializeMenu(JMenu menu) {
		int count = menu.getItemCount();
		String[] vals = new String[count];
		for (int ix = 0; ix < count; ix++) {
			// Every item must be an ObjectMenuItem holding a String, as populateMenu creates them.
			vals[ix] = (String)((ObjectMenuItem)menu.getItem(ix)).getValue();
		}
		
		return StringListCodec.joinList(vals);
	}
	
	private void populateMenu(JMenu menu, ActionListener listener, String[] items) {
		for (int ix = 0, lim = items.length; ix < lim; ix++) {
			String fileName = new File(items[ix]).getName();
			// The label shows only the file name, while the full path is kept as the value that
			// serializeMenu writes back.
			JMenuItem item = new ObjectMenuItem(fileName, (char)0, null, items[ix]);						
			menu.add(item);
			item.addActionListener(listener);
		}
	}
	
	/**
	 * Refreshes the look and feel of the frame's components.
	 */
	public void updateUI() {
		if (dockPanelA != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelA);
		}
		if (dockPanelD != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelD);
		}
		if (dockPanelB != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelB);
		}
		if (dockPanelC != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelC);
		}
		if (dockPanelE != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelE);
		}
		if (dockPanelF != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelF);
		}
		if (dockPanelG != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelG);
		}
		if (dockPanelH != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelH);
		}
		if (dockPanelI != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelI);
		}
		if (dockPanelJ != null) {
			SwingUtilities.updateComponentTreeUI(dockPanelJ);
		}
		
		// The split panes are refreshed only while the frame is attached.
		if (! detached) {
			SwingUtilities.updateComponentTreeUI(topSplit);
			SwingUtilities.updateComponentTreeUI(mainSplit);
		}
		
		if (defaultMenus != null) {
			for (int ix = 0; ix < defaultMenus.size(); ix++) {
				if (defaultMenus.get(ix) instanceof JComponent) {
					SwingUtilities.updateComponentTreeUI((Component)defaultMenus.get(ix));
				}
			}
		}
				
		SwingUtilities.updateComponentTreeUI(helpMenu2);
		SwingUtilities.updateComponentTreeUI(helpMenu);
		SwingUtilities.updateComponentTreeUI(debugMenu);
		SwingUtilities.updateComponentTreeUI(recentMenu);
		SwingUtilities.updateComponentTreeUI(fileMenu);
		SwingUtilities.updateComponentTreeUI(consoleBar);
		SwingUtilities.updateComponentTreeUI(toolBox);
		
		BasePanel.refreshPanels();
	}
	
	public void setWorkbenchEnabled(boolean enabled) {		
		console.setInputEnabled(enabled);
	}
	
	public void focusInputPanel() {
		if (fullScreen) {
			statusPanel.focus(true);
		}
		else {
			console.focus(true);
		}
	}
	
	public boolean isLocked() {
		return busy;
	}
}
