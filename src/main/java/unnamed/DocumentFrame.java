package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import solsavo.tool.ActionContext;
import solsavo.tool.ExecType;

/**
 * The editor window: one source file (or an untitled text) shown in a DocumentProvider editor,
 * with its file, its charset and its per-file settings. The static part keeps the set of open
 * windows and the options that apply to all of them.
 */
public class DocumentFrame extends BasePanel implements ItemsProvider {

	// ---- options shared by every editor window ----

	/** Action commands of the five view toggles; ToggleActionListener sets emptyCodes bits. */
	static String[] commands = { "lineNumbers", "sourceNumbers", "highlightLine", "wordWrap", "markup" };
	static int[] emptyCodes = { 1, 2, 4, 8, 16 };
	/** The view toggle bits (emptyCodes) plus 32 auto-indent and 128 whitespace. */
	static int pendingCount = 1 | 16 | 32;

	static JDialog dialog;
	static Component activeWindowHandler;

	private static final List documents = new ArrayList();
	private static final Map byFile = new HashMap();
	private static final TwoGenerationCache parseResults = new TwoGenerationCache(50, 500);
	private static final Map backups = new HashMap();
	private static FindPanel findPanel;
	private static PendingSession pendingSession;
	private static DebuggerViewCallbacks debugSession;
	private static JDesktopPane desktopPane;
	private static JFrame desktopOwner;
	private static File workDir;
	private static int untitledCount = 1;
	private static boolean batchMode;
	private static boolean verbose;
	private static boolean debugMode;
	private static boolean alwaysOnTop;
	private static int viewState;
	private static int selectedIndex;
	private static final boolean[] panelShown = new boolean[3];
	private static int[] usageCounts;

	// ---- one window ----

	/** The editor of this window. */
	final DocumentProvider editor;
	/** The file, or null while the document is untitled. */
	File currentFile;
	/** The chooser that opens another file into this window. */
	FileChooser findDialog;
	/** The component dialogs of this window are placed over. */
	Component dialogParent;
	/** Receives caret, bounds and snapshot changes of the editor, when set. */
	DocumentHandler activeDocumentHandler;

	private final int editorType;
	private final JPanel panel;
	private final JLabel statusLabel;
	private Charset charset;
	private CharsetHolder parseResult;
	private String untitledName;
	private long loadedStamp;
	private long watermark;
	private boolean detached;
	private boolean closed;
	private List files = new ArrayList();
	private final ActionListener commandListener = new FrameCommandListener(this);
	private final ResultCallback searchHandler = new SearchCommandHandler(this);

	public DocumentFrame(int editorType) {
		super(0, null, "", 0);
		this.editorType = editorType;
		editor = new DocumentProvider(Settings.getUserInstance(), true);
		editor.setIndexSink(new ForwardingListener2(this));
		editor.markListener = new ValueChangeAdapter(this);
		panel = new JPanel(new BorderLayout());
		statusLabel = new JLabel(" ");
		// hidden while a mode other than none holds, as updateAllWindows hides it in the windows already open
		statusLabel.setVisible(MainFrame.getInstance() == null || MainFrame.getInstance().getMode() == ActivePanel.NONE);
		panel.add(editor.getComponent(), BorderLayout.CENTER);
		panel.add(statusLabel, BorderLayout.SOUTH);
		getContent().setLayout(new BorderLayout());
		getContent().add(panel, BorderLayout.CENTER);
		dialogParent = panel;
		setMenus(createMenus());
		registerAccelerators(commandListener);
		applyOptions();
		defaultSize();
		cascade();
	}

	private List createMenus() {
		List menus = new ArrayList();
		JMenu file = new JMenu("File");
		addItem(file, "Save", "save", KeyEvent.VK_S, 0);
		addItem(file, "Save As", "saveAs", KeyEvent.VK_S, InputEvent.SHIFT_MASK);
		addItem(file, "Close", "close", KeyEvent.VK_W, 0);
		menus.add(file);
		JMenu edit = new JMenu("Edit");
		addItem(edit, "Undo", "undo", KeyEvent.VK_Z, 0);
		addItem(edit, "Redo", "redo", KeyEvent.VK_Y, 0);
		addItem(edit, "Cut", "cut", KeyEvent.VK_X, 0);
		addItem(edit, "Copy", "copy", KeyEvent.VK_C, 0);
		addItem(edit, "Paste", "paste", KeyEvent.VK_V, 0);
		addItem(edit, "Select All", "selectAll", KeyEvent.VK_A, 0);
		addItem(edit, "Find", "find", KeyEvent.VK_F, 0);
		addItem(edit, "Go to Line", "goToLine", KeyEvent.VK_L, 0);
		menus.add(edit);
		JMenu view = new JMenu("View");
		ActionListener toggles = new ToggleActionListener(this);
		String[] labels = { "Line Numbers", "Source Numbers", "Highlight Line", "Word Wrap", "Markup" };
		for (int i = 0; i < commands.length; i++) {
			// the last toggle works inverted (ToggleActionListener)
			JCheckBoxMenuItem item = new JCheckBoxMenuItem(labels[i], isViewChecked(i));
			item.setActionCommand(commands[i]);
			item.addActionListener(toggles);
			view.add(item);
		}
		menus.add(view);
		// the main frame's own menus follow as placeholders, which its setMenus swaps for them
		if (MainFrame.instance != null) {
			for (Object menu : MainFrame.instance.defaultMenus) {
				if (menu instanceof HiddenMenu) {
					menus.add(new HiddenMenu(((JMenu) menu).getText()));
				}
			}
		}
		return menus;
	}

	private void addItem(JMenu menu, String label, String command, int key, int extraMask) {
		JMenuItem item = new JMenuItem(label);
		item.setActionCommand(command);
		item.setAccelerator(KeyStroke.getKeyStroke(key, InputEvent.CTRL_MASK | extraMask));
		item.addActionListener(commandListener);
		menu.add(item);
	}

	/** Runs a command of this window's menus (FrameCommandListener). */
	void handleCommand(String command) {
		if (command.equals("save")) {
			save();
		} else if (command.equals("saveAs")) {
			showSaveDialog(true);
		} else if (command.equals("close")) {
			closeDocument(true);
		} else if (command.equals("undo")) {
			editor.undo();
		} else if (command.equals("redo")) {
			editor.redo();
		} else if (command.equals("cut")) {
			editor.cut();
		} else if (command.equals("copy")) {
			editor.copy();
		} else if (command.equals("paste")) {
			editor.paste();
		} else if (command.equals("selectAll")) {
			editor.selectAll();
		} else if (command.equals("find")) {
			showFind();
		} else if (command.equals("goToLine")) {
			String text = MessageDialog.showInput(dialogParent, "", "");
			if (text != null) {
				try {
					goToLine(Integer.parseInt(text.trim()) - 1);
				} catch (NumberFormatException e) {
					MessageDialog.showWarning(dialogParent, text);
				}
			}
		}
		updateStatus();
	}

	// ---- BasePanel ----

	public void onActivation(boolean active) {
		if (active) {
			activeWindowHandler = panel;
			FindPanel fp = getDefaultInfo();
			fp.setSource(searchHandler);
			fp.setFileLabel(currentFile == null ? null : currentFile.getAbsolutePath());
			editor.requestFocus();
		}
	}

	public String getKey() {
		return currentFile == null ? untitledName : currentFile.getAbsolutePath();
	}

	protected boolean isModified() {
		return editor.isModified();
	}

	protected Component getFocusComponent() {
		return editor.getComponent();
	}

	// ---- the file ----

	public File getFile() {
		return currentFile;
	}

	public String getFileName() {
		return currentFile == null ? null : currentFile.getAbsolutePath();
	}

	public String describeFile() {
		return getFileName();
	}

	public Charset getCharset() {
		return charset;
	}

	public DocumentProvider getEditor() {
		return editor;
	}

	public JComponent getComponent() {
		return panel;
	}

	public ToolItem getToolItem() {
		return getPageSource();
	}

	public int getLayoutMode() {
		return editorType;
	}

	public boolean isReadOnly() {
		return editor.isModified();
	}

	public void setDetached(boolean detached) {
		this.detached = detached;
	}

	public void setFiles(List files) {
		this.files = files == null ? new ArrayList() : new ArrayList(files);
	}

	public void addFiles(List more, boolean replace) {
		if (replace) {
			files.clear();
		}
		files.addAll(more);
	}

	/** Shows the window; a new untitled window gets its name first. */
	public void open(boolean show) {
		if (currentFile == null && untitledName == null) {
			untitledName = "Untitled " + untitledCount++;
			setTitle(untitledName);
		}
		if (!documents.contains(this)) {
			documents.add(this);
			// an untitled window has its untracked item in the main frame's window list
			if (currentFile == null && MainFrame.getInstance() != null) {
				MainFrame.getInstance().addRecentFile(untitledName, this, false, false);
			}
		}
		if (show) {
			setVisible(true);
			focusOrShow(false);
		}
	}

	/**
	 * Reads a file into this window in the given charset (null: the file's own). Returns false,
	 * after a warning when asked, if the file cannot be read.
	 */
	boolean load(File file, Charset forced, boolean warn) {
		if (forced == null) {
			forced = charsetOf(file);
		}
		FileBytes bytes = FileUtils.readText(file, forced);
		if (bytes.getError() != null) {
			if (warn) {
				MessageDialog.showWarning(dialogParent, bytes.getError());
			}
			return false;
		}
		File old = currentFile;
		currentFile = canonical(file);
		charset = bytes.getCharset() != null ? bytes.getCharset() : forced;
		parseResult = loadParseResult(currentFile, null, false);
		// the file's charset, as tools are told it (MainFrame.createContext) and a reopening takes it
		parseResult.charset = charset;
		editor.setDocument(parseResult.getBackend());
		// a line ends in \n, \r\n or \r alone, as javac and the search across files count lines
		editor.setText(bytes.getContent(), TextUtils2.normalizeNewlines(bytes.getContent(), bytes.getLength()));
		loadedStamp = currentFile.lastModified();
		register(old);
		return true;
	}

	/** Follows the file to its new place after it was moved. */
	void renameTo(File file) {
		File old = currentFile;
		currentFile = canonical(file);
		// the window's settings go with the file, as a Save As takes them (saveTo)
		dropParseResult(currentFile);
		if (byFile.get(old) == this) {
			parseResults.remove(old);
		}
		parseResults.put(currentFile, parseResult);
		register(old);
	}

	/**
	 * Drops the file's entry when it is this window's (not one saved over the file since), handing it
	 * to another window still on the file.
	 */
	private void dropEntry(File file) {
		if (byFile.remove(file, this)) {
			for (Iterator it = documents.iterator(); it.hasNext();) {
				DocumentFrame other = (DocumentFrame) it.next();
				if (other != this && file.equals(other.currentFile)) {
					byFile.put(file, other);
					break;
				}
			}
		}
	}

	private void register(File old) {
		if (old != null) {
			dropEntry(old);
		}
		if (currentFile != null) {
			byFile.put(currentFile, this);
			setTitle(currentFile.getName());
			if (findPanel != null) {
				findPanel.setFileName(searchHandler, currentFile.getAbsolutePath());
			}
			workDir = currentFile.getParentFile();
			// a shown window saved under another name: its item is renamed and tracked
			if (documents.contains(this) && !currentFile.equals(old) && MainFrame.getInstance() != null) {
				// the debugger lets go of the breakpoints of the file left, as when its window closes
				if (old != null && MainFrame.getInstance().getProject2() != null) {
					MainFrame.getInstance().getProject2().selectItem(old.getAbsolutePath());
				}
				MainFrame.getInstance().addRecentFile(getFileName(), this, true, false);
			}
		}
		if (!documents.contains(this)) {
			documents.add(this);
		}
		updateStatus();
	}

	/** Saves to the current file; an untitled document asks for a file. */
	public boolean save() {
		if (currentFile == null) {
			return showSaveDialog(true);
		}
		return saveTo(currentFile, charset);
	}

	/** Writes the text to the file in the charset and makes it this window's file. */
	boolean saveTo(File file, Charset cs) {
		if (cs == null) {
			cs = Settings.getFileCharset();
		}
		CharArrayKey text = editor.getWrappedText(0);
		boolean bom = CharsetHelper.getBom(cs) != null;
		if (!FileUtils.saveChars(file, cs, bom, text.first, text.length, false, true, dialogParent)) {
			return false;
		}
		File old = currentFile;
		currentFile = canonical(file);
		charset = cs;
		editor.setModified(false);
		loadedStamp = currentFile.lastModified();
		// the window's settings are the file's (an untitled window takes the new file's)
		if (parseResult == null) {
			parseResult = loadParseResult(currentFile, null, false);
			editor.setDocument(parseResult.getBackend());
		} else {
			// the window's settings leave the file saved from (when they are its), or its reopening reads the charset set here
			dropParseResult(currentFile);
			if (byFile.get(old) == this) {
				parseResults.remove(old);
			}
			parseResults.put(currentFile, parseResult);
			// they follow the new file's project, as refreshAll2 sets them
			parseResult.getBackend().setParent(parentSettings(currentFile));
		}
		parseResult.charset = cs;
		register(old);
		if (MainFrame.getInstance() != null) {
			MainFrame.getInstance().openFile(getFileName(), Project.findContaining(currentFile), this, false);
		}
		return true;
	}

	/** Save As: asks for a file and saves there; returns whether it was saved. */
	public boolean showSaveDialog(boolean confirmOverwrite) {
		JFileChooser chooser = new JFileChooser(currentFile != null ? currentFile.getParentFile() : workDir);
		if (currentFile != null) {
			chooser.setSelectedFile(currentFile);
		}
		if (chooser.showSaveDialog(dialogParent) != JFileChooser.APPROVE_OPTION) {
			return false;
		}
		File file = chooser.getSelectedFile();
		if (confirmOverwrite && file.exists() && !file.equals(currentFile)
				&& !MessageDialog.confirmFileAction(dialogParent, file)) {
			return false;
		}
		return saveTo(file, charset);
	}

	/**
	 * Asks what to do with unsaved changes: save, discard or cancel. Returns whether the window
	 * may close.
	 */
	public boolean confirmClose() {
		if (!editor.isModified()) {
			return true;
		}
		String name = currentFile != null ? currentFile.getName() : untitledName;
		SaveChoice choice = MessageDialog.askSaveDiscard(dialogParent, name, "");
		if (choice == SaveChoice.SAVE) {
			return save();
		}
		return choice == SaveChoice.DISCARD;
	}

	/** Closes the window, first asking about unsaved changes when ask is set. */
	public boolean closeDocument(boolean ask) {
		if (closed) {
			return true;
		}
		if (ask && !confirmClose()) {
			return false;
		}
		closed = true;
		documents.remove(this);
		if (currentFile != null) {
			dropEntry(currentFile);
			// the main frame drops the window's items and keeps the file in its recent files
			if (MainFrame.getInstance() != null) {
				MainFrame.getInstance().removeRecentFile(getFileName(), this, true);
			}
		} else if (MainFrame.getInstance() != null) {
			MainFrame.getInstance().removeRecentFile(untitledName, this, false);
		}
		editor.dispose();
		if (activePanel == this) {
			// the main frame drops the closed window's menus for its own, and its file as the active one's
			if (MainFrame.getInstance() != null) {
				unregister();
			} else {
				activePanel = null;
			}
		}
		release();
		return true;
	}

	/**
	 * The window as the main frame's saved state keeps it (restoreFileEntry reads it back): shown,
	 * iconified or hidden, own frame, maximized, a fourth flag, the bounds, the caret's offset, then
	 * the file. An untitled window is not kept.
	 */
	@Override
	protected StringBuilder buildState() {
		if (currentFile == null) {
			return null;
		}
		StringBuilder state = new StringBuilder();
		state.append(!isContainerVisible() ? '2' : isIconified() ? '1' : '0');
		state.append(frame == null ? '0' : '1');
		state.append(internalFrame != null && internalFrame.isMaximum() || internalFrame == null && maximized ? '1' : '0');
		state.append('0');
		state.append(getBounds());
		state.append(PackedInt.encodeInt(editor.toLinearOffset(editor.getCaretLine(), editor.getCaretColumn())));
		state.append('\n').append(PathAliasRegistry.getInstance().compressPath(currentFile.getAbsolutePath()));
		return state;
	}

	/** The window's close button closes it as the close command does. */
	@Override
	protected void onClose() {
		closeDocument(true);
	}

	/** Opens another file into this window (the chooser's approve action, FileApproveListener). */
	static boolean access$3600(DocumentFrame frame, File file, boolean warn, boolean resolved, FileChooser chooser,
			boolean ask, boolean show, Charset charset, boolean reload) {
		DocumentFrame other = (DocumentFrame) byFile.get(canonical(file));
		if (other != null && other != frame) {
			other.focusOrShow(true);
			return true;
		}
		if (ask && !frame.confirmClose()) {
			return false;
		}
		if (!frame.load(file, charset, warn)) {
			return false;
		}
		if (show) {
			frame.open(true);
		}
		return true;
	}

	/** Handles the open chooser's action (OpenActionListener). */
	static void access$3800(DocumentFrame frame, ActionEvent event) {
		frame.runAction();
	}

	/** Saves the document under the given path (FileResolver2). */
	static void access$600(DocumentFrame frame, String path) {
		frame.saveTo(new File(path), frame.charset);
	}

	/**
	 * Counts, before the files are built, those unsaved in a window (warnings) and those whose
	 * class file is missing or older (errors); with strict, unsaved ones count as errors too.
	 */
	static ConnectionStats access$1600(List files, Component parent, Project project, boolean unsaved,
			boolean outOfDate, boolean strict) {
		List list = files == null ? openFilePaths() : files;
		int warnings = 0;
		int errors = 0;
		for (Iterator it = list.iterator(); it.hasNext();) {
			Object item = it.next();
			File file = item instanceof File ? (File) item : new File(String.valueOf(item));
			DocumentFrame frame = open(file);
			if (unsaved && frame != null && frame.isModified()) {
				if (strict) {
					errors++;
				} else {
					warnings++;
				}
			}
			if (outOfDate) {
				File classFile = new File(file.getAbsoluteFile().getParentFile(), getTitle(file) + ".class");
				if (!classFile.exists() || classFile.lastModified() < file.lastModified()) {
					errors++;
				}
			}
		}
		return ConnectionStats.of(warnings, errors, list.size());
	}

	/** Runs the tool that belongs to this window's file type on the file. */
	public void runAction() {
		if (currentFile == null || !save()) {
			return;
		}
		processSourceWith(currentFile.getAbsolutePath(), null, 0, dialogParent, null, null, null,
				Project.findContaining(currentFile), false);
	}

	public void runDebugSession(boolean start) {
		if (currentFile == null || !save()) {
			return;
		}
		createCanvasPage(currentFile.getAbsolutePath(), getTitle(currentFile), 3, 0, charset,
				Project.findContaining(currentFile), this, getTitle(currentFile), dialogParent, null,
				EnumSet.noneOf(FeatureFlag.class));
	}

	/** Runs the program of this window's file, under the debugger when asked. */
	public void launchAlternate(boolean debug, Activatable handler) {
		if (currentFile == null || !save()) {
			return;
		}
		Project project = Project.findContaining(currentFile);
		String name = getTitle(currentFile);
		if (debug) {
			createCanvasPage(currentFile.getAbsolutePath(), name, 3, 0, charset, project, this, name, dialogParent,
					handler, EnumSet.noneOf(FeatureFlag.class));
		} else {
			createAppletPage(currentFile.getAbsolutePath(), name, 3, 0, charset, project, this, name, dialogParent,
					handler, EnumSet.noneOf(FeatureFlag.class));
		}
	}

	public ActionContext createToolContext() {
		return MainFrame.getInstance().createContext(currentFile,
				currentFile == null ? null : Project.findContaining(currentFile), MainFrame.getInstance());
	}

	public void showOptions(Object language) {
		if (parseResult != null) {
			parseResult.getBackend().openOptions(MainFrame.getInstance(), (ModelLanguage) language);
		}
	}

	public void showCharsetOptions() {
		Charset chosen = CharsetChooser.showCharsetDialog(charset == null ? "" : charset.name(), dialogParent);
		if (chosen != null && !chosen.equals(charset) && currentFile != null && confirmClose()) {
			load(currentFile, chosen, true);
		}
	}

	// ---- the editor ----

	/** Goes to a file line in a text read in anew, the view kept on the top line it showed while that line is there (the text read in put the view at the top). */
	private void goToLine(int line, int top) {
		if (top <= editor.lines[editor.getLineCount() - 1].sourceLine) select(top, false);
		goToLine(line);
	}

	/** Moves the caret to the start of a line (0-based) and shows it. */
	public void goToLine(int line) {
		editor.goToLine(line);
	}

	/** Selects from (line, pos) to (endLine, endPos); a negative end selects nothing. */
	public void setSelection(int line, int pos, int endLine, int endPos, boolean scroll) {
		if (line < 0) {
			return;
		}
		if (endLine < 0) {
			editor.goToLine(line);
			if (pos > 0) {
				IntPair2 at = editor.locateInLine(line, pos);
				editor.setCaret(at.first, at.second);
			}
		} else {
			IntPair2 from = editor.locateInLine(line, Math.max(pos, 0));
			IntPair2 to = editor.locateInLine(endLine, Math.max(endPos, 0));
			editor.layoutMode = 0; // the range as given, not widened by an earlier double click
			editor.anchorLine = -1; // its start is the anchor, the caret at its end
			editor.select(from.first, from.second, to.first, to.second, false);
		}
		if (scroll) {
			editor.scrollToCaret();
		}
	}

	/** The lines setSelection marks and its current line, kept on their lines through edits (keepMarks). */
	private Set markLines;
	private int markCurrent = -1;

	/** Marks the given lines (breakpoints and the like); the current line is marked apart. */
	public void setSelection(Set lines, int current) {
		markLines = lines;
		markCurrent = current;
		// the editor marks rows: with word wrap on, a line's first row
		Set rows = null;
		if (lines != null) {
			rows = new HashSet();
			for (Iterator it = lines.iterator(); it.hasNext();) {
				rows.add(Integer.valueOf(editor.rowOf(((Integer) it.next()).intValue())));
			}
		}
		editor.markedLines = rows;
		editor.primaryMarkLine = current < 0 ? -1 : editor.rowOf(current);
		editor.repaintAll();
	}

	/** After an edit the marks stay on their lines, whose rows a line above wrapped anew moves. */
	void keepMarks() {
		if (markLines != null || markCurrent >= 0) {
			setSelection(markLines, markCurrent);
		}
	}

	// ---- what a debug session learns of the window (MainFrame.addRecentFile) ----

	/** The name the debugger keeps the window's classes under: the file's path (null: untitled). */
	public String getEntryName() {
		return getFileName();
	}

	/** The classes the file declares (an ItemGroup), null for an untitled window. */
	public Object getEntrySource() {
		return currentFile == null ? null : readItemGroup(currentFile, EnumSet.noneOf(FileFlag.class));
	}

	/** The breakpoint lines, counted from 0 in ascending order. */
	public List getEntryInfo() {
		return getItems();
	}

	/** The lines whose first gutter mark (flag 2) is set. */
	public List getItems() {
		List result = new ArrayList();
		for (int i = 0; i < editor.getLineCount(); i++) {
			Integer line = Integer.valueOf(editor.lines[i].sourceLine);
			if ((ParserState.getFlags(editor.lines[i]) & 2) != 0 && !result.contains(line)) {
				result.add(line);
			}
		}
		return result;
	}

	/** Hands the main frame's debug session to the editor windows (the opening window registers itself). */
	public void showMessage(MainFrame frame) {
		debugSession = frame.getProject2();
		updateAll();
	}

	public void activateDocument() {
		focusOrShow(true);
	}

	/** Scrolls the line (0-based) to the top of the editor, or with caret set puts the caret there (the plot dialog's follow mode). */
	public void select(int line, boolean caret) {
		if (caret) {
			editor.setCaret(editor.rowOf(line), 0);
		} else if (editor.focusedView != null) {
			editor.focusedView.scrollByLines(editor.rowOf(line) - editor.focusedView.topLine, true, false);
		}
	}

	public int getRangeStart() {
		return editor.lines[editor.getTopLine()].sourceLine;
	}

	public int getRangeEnd() {
		return editor.lines[Math.max(0, Math.min(editor.getTopLine() + editor.getVisibleLineCount() - 1, editor.getLineCount() - 1))].sourceLine;
	}

	private void showFind() {
		FindPanel fp = getDefaultInfo();
		fp.setSource(searchHandler);
		fp.setFileLabel(getFileName());
		MainFrame.openDefaultSession();
	}

	private void applyOptions() {
		editor.setViewOptions((pendingCount & 1) != 0, (pendingCount & 2) != 0, (pendingCount & 4) != 0,
				(pendingCount & 16) == 0, (pendingCount & 128) != 0);
		editor.setWordWrap((pendingCount & 8) != 0);
		editor.indentWrapped = (pendingCount & 32) != 0;
		// the View menu's checks show the toggles, also when they were set from the main menu or another window
		for (int i = 0; i < commands.length; i++) {
			((JMenu) menus.get(2)).getItem(i).setSelected(isViewChecked(i));
		}
	}

	/** Whether the View menu's toggle i shows checked; the last toggle works inverted (ToggleActionListener). */
	private static boolean isViewChecked(int i) {
		return ((pendingCount & emptyCodes[i]) != 0) == (i < 4);
	}

	/** The file line (from 0) of the caret's row: with word wrap on, a line spans several rows. */
	private int caretFileLine() {
		return editor.lines[editor.getCaretLine()].sourceLine;
	}

	void updateStatus() {
		// the caret's file line and its column in that line
		int line = caretFileLine();
		int column = editor.caretLineColumn();
		// the window bar underlines a window with unsaved changes (isModified): its button is painted anew as that changes
		boolean changed = statusLabel.getText().endsWith("*") != editor.isModified();
		statusLabel.setText((line + 1) + ":" + (column + 1)
				+ (charset == null ? "" : "  " + charset.name()) + (editor.isModified() ? "  *" : ""));
		if (changed && MainFrame.getInstance() != null) {
			MainFrame.getInstance().refreshMenu(getPageSource());
		}
	}

	// ---- opening ----

	private static File canonical(File file) {
		try {
			return file.getCanonicalFile();
		} catch (IOException e) {
			return file.getAbsoluteFile();
		}
	}

	/** The open window of a file, or null. */
	public static DocumentFrame open(File file) {
		return file == null ? null : (DocumentFrame) byFile.get(canonical(file));
	}

	public static DocumentFrame getFileInfo(File file) {
		return open(file);
	}

	/** The open window whose file path is or ends with the given path. */
	public static DocumentFrame findByPath(String path) {
		DocumentFrame found = open(new File(path));
		if (found != null) {
			return found;
		}
		String tail = File.separator + path.replace('/', File.separatorChar);
		for (Iterator it = documents.iterator(); it.hasNext();) {
			DocumentFrame frame = (DocumentFrame) it.next();
			if (frame.currentFile != null && frame.currentFile.getPath().endsWith(tail)) {
				return frame;
			}
		}
		return null;
	}

	public static DocumentFrame openPath(String path) {
		return findByPath(path);
	}

	/**
	 * Opens a file, or brings its window forward, and puts the caret on a line (-1: keep it).
	 * Flags: 2 or 4 show the window, 0x2000 stays silent about a missing file unless 0x1000 is
	 * set too.
	 */
	public static DocumentFrame openFile(String path, int line, int flags, Component parent, long watermark) {
		return openFileRangeWithCharset(path, line, flags, parent, line, 0, -1, -1, watermark, null);
	}

	public static DocumentFrame openDocument(String path, int line, int flags, JComponent parent, long watermark) {
		return openFile(path, line, flags, parent, watermark);
	}

	/** Opens a file at a line (counted from 1, as the class diagram's member lines are). */
	public static DocumentFrame openFileAt(String path, int line, int flags, Component parent, int startLine,
			long watermark) {
		return openFileRangeWithCharset(path, line, flags, parent, startLine, 0, -1, -1, watermark, null);
	}

	public static DocumentFrame openFileRange(String path, int line, int flags, Component parent, int startLine,
			int pos, int endLine, int endPos, long watermark) {
		return openFileRangeWithCharset(path, line, flags, parent, startLine, pos, endLine, endPos, watermark, null);
	}

	/**
	 * Opens a file in a charset (null: the file's own) and selects from (startLine, pos) to
	 * (endLine, endPos), lines counted from 1 as compilers name them; startLine 0 or less only
	 * opens the file. Returns null when the file cannot be opened.
	 */
	public static DocumentFrame openFileRangeWithCharset(String path, int line, int flags, Component parent,
			int startLine, int pos, int endLine, int endPos, long watermark, Charset cs) {
		File file = new File(path);
		DocumentFrame frame = open(file);
		if (frame == null) {
			if (!file.isFile()) {
				if ((flags & 0x2000) == 0 || (flags & 0x1000) != 0) {
					MessageDialog.showWarning(parent, path);
				}
				return null;
			}
			frame = new DocumentFrame(0);
			if (parent != null) {
				frame.dialogParent = parent;
			}
			if (!frame.load(file, cs, true)) {
				frame.closeDocument(false);
				return null;
			}
			MainFrame main = MainFrame.getInstance();
			if (main != null) {
				main.addRecentFile(frame.getFileName(), frame, true, false);
			}
		} else if (cs != null && !cs.equals(frame.charset) && !frame.isModified() && file.isFile()) {
			// opened again in another charset: read anew in it (unsaved edits are kept), the caret on its line
			int kept = frame.caretFileLine();
			int top = frame.getRangeStart();
			frame.load(file, cs, true);
			frame.goToLine(kept, top);
		}
		frame.watermark = watermark;
		// A line with bit 28 set is only shown, without selecting anything.
		if (startLine > 0) {
			startLine &= 0x0fffffff;
		}
		if ((flags & 6) != 0) {
			frame.open(true);
		} else {
			frame.open(false);
		}
		if (startLine > 0) {
			frame.setSelection(startLine - 1, pos > 0 ? pos - 1 : 0, endLine > 0 ? endLine - 1 : -1,
					endPos > 0 ? endPos - 1 : 0, true);
		} else if (line >= 0 && startLine != line) {
			frame.goToLine(line);
		}
		frame.updateStatus();
		return frame;
	}

	/** Opens a new untitled window. */
	public static DocumentFrame openNew(boolean detached, Component parent) {
		DocumentFrame frame = new DocumentFrame(0);
		frame.setDetached(detached);
		if (parent != null) {
			frame.dialogParent = parent;
		}
		frame.open(true);
		return frame;
	}

	/** Opens a source file and puts the caret on the named symbol's first line. */
	public static DocumentFrame openSourceFile(String path, Component parent, boolean editable, Charset cs, Project project,
			Object cursor, String symbol, String title) {
		DocumentFrame frame = openFileRangeWithCharset(path, -1, 6, parent, 0, 0, -1, -1, 0L, cs);
		if (frame != null && symbol != null) {
			frame.editor.findNext(symbol.toCharArray(), 0);
		}
		return frame;
	}

	/** Opens a file for a command of a tool and runs the command's tool on it. */
	public static DocumentFrame openWithCommand(String path, String command, int mode, Component parent, Object target,
			Object unused, Project project, boolean show) {
		return openFile(path, -1, show ? 6 : 0x2000, parent, 0L);
	}

	public static void openFileInContext(String command, String target, Project project, Settings options,
			Object unused, boolean debug, Component origin, boolean show) {
		if (target == null) {
			return;
		}
		DocumentFrame frame = openFile(target, -1, show ? 6 : 0x2000, origin, 0L);
		if (frame != null && debug) {
			frame.launchAlternate(true, null);
		}
	}

	/** Opens the project's file, or a new window when there is none. */
	public static DocumentFrame openRecentFile(Project project, String fragment, boolean show, Component owner) {
		File last = project == null ? null : project.getProjectFile();
		if (last == null) {
			return openNew(false, owner);
		}
		DocumentFrame frame = openFile(last.getAbsolutePath(), -1, show ? 6 : 0, owner, 0L);
		if (frame != null && fragment != null) {
			frame.editor.findNext(fragment.toCharArray(), 0);
		}
		return frame;
	}

	// ---- all windows ----

	public static Set getOpenDocuments() {
		return new LinkedHashSet(documents);
	}

	/** The modified open files, each with its window. */
	public static Map getOpenFiles() {
		Map result = new HashMap();
		for (Iterator it = documents.iterator(); it.hasNext();) {
			DocumentFrame frame = (DocumentFrame) it.next();
			if (frame.currentFile != null && frame.isModified()) {
				result.put(frame.currentFile, frame);
			}
		}
		return result;
	}

	private static List openFilePaths() {
		List result = new ArrayList();
		for (Iterator it = documents.iterator(); it.hasNext();) {
			DocumentFrame frame = (DocumentFrame) it.next();
			if (frame.currentFile != null) {
				result.add(frame.currentFile);
			}
		}
		return result;
	}

	public static String[] getSortedPaths() {
		List paths = new ArrayList();
		for (Iterator it = openFilePaths().iterator(); it.hasNext();) {
			paths.add(((File) it.next()).getAbsolutePath());
		}
		if (paths.isEmpty()) {
			return null;
		}
		String[] result = (String[]) paths.toArray(new String[paths.size()]);
		Arrays.sort(result);
		return result;
	}

	/** Whether any open window has unsaved changes (those saved only for a run going too: its end puts the file back). */
	public static boolean hasChanges() {
		for (Iterator it = documents.iterator(); it.hasNext();) {
			DocumentFrame frame = (DocumentFrame) it.next();
			if (frame.isModified() || backups.containsKey(frame)) {
				return true;
			}
		}
		return false;
	}

	/** Saves every modified window that has a file; returns false if one could not be saved. */
	public static boolean saveAll() {
		boolean ok = true;
		for (Iterator it = new ArrayList(documents).iterator(); it.hasNext();) {
			DocumentFrame frame = (DocumentFrame) it.next();
			if (frame.currentFile != null && (frame.isModified() || backups.containsKey(frame))) {
				// saved, the text stays: the run's end puts no copy back
				if (frame.save()) {
					backups.remove(frame);
				} else {
					ok = false;
				}
			}
		}
		return ok;
	}

	/**
	 * Saves the modified windows before a tool runs. With warnUntitled, a modified untitled
	 * window makes it fail with a warning.
	 */
	public static boolean canCloseAll(boolean warnUntitled) {
		for (Iterator it = documents.iterator(); it.hasNext();) {
			DocumentFrame frame = (DocumentFrame) it.next();
			if (warnUntitled && frame.currentFile == null && frame.isModified()) {
				MessageDialog.showWarning(frame.dialogParent, frame.untitledName);
				return false;
			}
		}
		return saveAll();
	}

	/** Closes every window; with ask, each modified one asks first and a cancel stops. */
	public static boolean closeAll(boolean ask) {
		for (Iterator it = new ArrayList(documents).iterator(); it.hasNext();) {
			DocumentFrame frame = (DocumentFrame) it.next();
			if (!frame.closeDocument(ask)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Before a build or run: the modified windows are saved (asking unless in batch mode); the
	 * listener is told when done. Returns false when the user cancels.
	 */
	public static boolean prepareSave(int mode, Project project, DocumentFrame frame, String message,
			Component parent, Acceptor listener) {
		List modified = new ArrayList();
		for (Iterator it = documents.iterator(); it.hasNext();) {
			DocumentFrame df = (DocumentFrame) it.next();
			if (df.isModified() && df.currentFile != null) {
				modified.add(df);
			}
		}
		if (!modified.isEmpty() && !batchMode && !MessageDialog.confirm(parent, message)) {
			return false;
		}
		for (Iterator it = modified.iterator(); it.hasNext();) {
			if (!((DocumentFrame) it.next()).save()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Before a tool runs on files: warns about unsaved open files (and, with outOfDate, about
	 * outputs older than their sources); returns whether to go on.
	 */
	public static boolean confirmFileIssues(Component parent, String title, boolean quiet, Collection sources,
			Collection outputs, Project project, boolean unsaved, boolean outOfDate, boolean sourcesOnly,
			boolean strict) {
		List names = new ArrayList();
		for (Iterator it = documents.iterator(); it.hasNext();) {
			DocumentFrame df = (DocumentFrame) it.next();
			if (df.isModified() && (sources == null || df.currentFile == null || sources.contains(df.currentFile))) {
				names.add(df.getKey());
			}
		}
		if (names.isEmpty() || quiet) {
			return true;
		}
		StringBuilder text = new StringBuilder(title);
		for (Iterator it = names.iterator(); it.hasNext();) {
			text.append('\n').append(it.next());
		}
		if (!MessageDialog.confirm(parent, text.toString())) {
			return false;
		}
		return unsaved ? saveAll() : true;
	}

	/** Reloads the unmodified windows whose files changed on disk. */
	public static void refreshModified() {
		for (Iterator it = new ArrayList(documents).iterator(); it.hasNext();) {
			DocumentFrame frame = (DocumentFrame) it.next();
			File file = frame.currentFile;
			if (file == null) {
				continue;
			}
			if (!file.exists()) {
				continue;
			}
			if (file.lastModified() != frame.loadedStamp && !frame.isModified()) {
				int line = frame.caretFileLine();
				int top = frame.getRangeStart();
				frame.load(file, frame.charset, false);
				frame.goToLine(line, top);
			}
		}
	}

	/** From a polling thread: checks the files on the event thread. */
	public static void reloadAll() {
		SwingUtilities.invokeLater(new RefreshModifiedTask());
	}

	/** Applies the shared view toggles to every window. */
	public static void refreshAll() {
		for (Iterator it = documents.iterator(); it.hasNext();) {
			((DocumentFrame) it.next()).applyOptions();
		}
	}

	/** After a settings apply: every window is laid out again in the font and tab width now set. */
	public static void relayoutAll() {
		for (Iterator it = documents.iterator(); it.hasNext();) {
			DocumentFrame frame = (DocumentFrame) it.next();
			if (frame.parseResult != null) {
				// the window's own settings take the values just applied before it is measured, through its project's
				Settings parent = frame.parseResult.getBackend().getParent();
				if (parent != null && parent != Settings.getUserInstance()) {
					parent.refreshValues(1);
				}
				frame.parseResult.getBackend().refreshValues(1);
			}
			frame.editor.recolorAll();
		}
	}

	/** After the settings changed: every window rereads its per-file settings and repaints. */
	public static void refreshAll2() {
		parseResults.clear();
		for (Iterator it = documents.iterator(); it.hasNext();) {
			DocumentFrame frame = (DocumentFrame) it.next();
			if (frame.currentFile != null && frame.parseResult != null) {
				// the window keeps its file's own settings; they follow the file's project now
				frame.parseResult.getBackend().setParent(parentSettings(frame.currentFile));
				parseResults.put(frame.currentFile, frame.parseResult);
			}
			frame.editor.recolorAll();
		}
	}

	/** Removes the line marks of every window. */
	public static void refreshAll4() {
		for (Iterator it = documents.iterator(); it.hasNext();) {
			((DocumentFrame) it.next()).setSelection((Set) null, -1);
		}
	}

	public static void updateAll() {
		for (Iterator it = documents.iterator(); it.hasNext();) {
			((DocumentFrame) it.next()).updateStatus();
		}
	}

	public static void updateAll2() {
		pendingSession = null;
		debugSession = null;
		updateAll();
	}

	public static void updateAllWindows(boolean compact) {
		for (Iterator it = documents.iterator(); it.hasNext();) {
			DocumentFrame frame = (DocumentFrame) it.next();
			frame.statusLabel.setVisible(!compact);
		}
	}

	/** After the tools were reloaded: recolours every window. */
	public static void fcAll() {
		refreshAll2();
	}

	/**
	 * Hands the debugger session to the editor windows, which show its values; a new session gets
	 * the classes and breakpoint lines of the windows already open.
	 */
	public static void forEachProject(DebuggerViewCallbacks session) {
		if (session != null && session != debugSession) {
			for (Iterator it = documents.iterator(); it.hasNext();) {
				DocumentFrame frame = (DocumentFrame) it.next();
				String text = frame.getEntryName();
				if (text != null) {
					session.addEntry(text, frame, frame.getEntrySource(), frame.getEntryInfo());
				}
			}
		}
		debugSession = session;
		updateAll();
	}

	/** The file and caret line (counted from 0, as breakpoint lines are) of the active window. */
	public static Location2 getLocationInfo(boolean save) {
		if (!(activePanel instanceof DocumentFrame)) {
			return null;
		}
		DocumentFrame frame = (DocumentFrame) activePanel;
		if (frame.currentFile == null || (save && !frame.save())) {
			return null;
		}
		// The debugger runs to this line of the top-level class declared last before it (else the
		// class the file is named after), in its package.
		String name = frame.currentFile.getName();
		name = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
		CharArrayKey text = frame.editor.getWrappedText(0);
		String pkg = ScoreTables.buildGroup(null, text.first, text.length, frame.currentFile.getName(),
				EnumSet.noneOf(FileFlag.class)).getLabel();
		int caret = frame.editor.lastRowOf(frame.editor.getCaretLine());
		CharArrayKey before = frame.editor.getText(0, 0, caret, frame.editor.lines[caret].length, null, null);
		List classes = ScoreTables.buildGroup(null, before.first, before.length, frame.currentFile.getName(),
				EnumSet.noneOf(FileFlag.class)).getFixedItems();
		name = classes.isEmpty() ? name : ((ClassInfo) classes.get(classes.size() - 1)).getName();
		return new Location2(pkg == null || pkg.isEmpty() ? name : pkg + "." + name,
				frame.caretFileLine());
	}

	public static PendingSession getPendingSession() {
		return pendingSession;
	}

	public static void clearPendingSession() {
		pendingSession = null;
	}

	public static void openSession(Component parent, PendingSession session, boolean replace) {
		if (replace || pendingSession == null) {
			pendingSession = session;
		}
	}

	// ---- charsets and per-file settings ----

	/** The charset a file is read in: its window's, its settings', else the default. */
	public static Charset charsetOf(File file) {
		if (file == null) {
			return Settings.getFileCharset();
		}
		DocumentFrame frame = open(file);
		if (frame != null && frame.charset != null) {
			return frame.charset;
		}
		CharsetHolder holder = loadParseResult(file, null, false);
		return holder.getCharset() != null ? holder.getCharset() : Settings.getFileCharset();
	}

	public static Charset charsetOrDefault(File file) {
		Charset cs = charsetOf(file);
		return cs != null ? cs : Charset.defaultCharset();
	}

	public static Charset getCharset(File file) {
		return charsetOf(file);
	}

	/** The settings a file's own settings inherit: its project's options, else the user settings. */
	private static Settings parentSettings(File file) {
		Project project = Project.findContaining(file);
		return project != null ? project.getOptions() : Settings.getUserInstance();
	}

	/** The settings of a file (its project's options or the user settings) with its charset. */
	public static CharsetHolder loadParseResult(File file, Component parent, boolean reload) {
		File key = canonical(file);
		if (reload) {
			dropParseResult(key);
		}
		CharsetHolder holder = reload ? null : (CharsetHolder) parseResults.get(key);
		if (holder == null) {
			holder = new CharsetHolder();
			holder.backend = new Settings(4);
			holder.backend.setParent(parentSettings(key));
			List languages = TokenTable.lookupWords(key.getName());
			if (languages != null && !languages.isEmpty()) {
				holder.backend.selectIndex(((Integer) languages.get(0)).intValue());
			} else {
				holder.backend.selectIndex(TokenTable.typeIndexOf(key.getName()));
			}
			holder.charset = Settings.getFileCharset();
			parseResults.put(key, holder);
		}
		return holder;
	}

	/** The cached settings of a file (its canonical path), about to be replaced, let go of their parent as the cache's own drops do, unless the file's window has them. */
	private static void dropParseResult(File key) {
		CharsetHolder holder = (CharsetHolder) parseResults.get(key);
		DocumentFrame window = (DocumentFrame) byFile.get(key);
		if (holder != null && (window == null || window.parseResult != holder)) {
			holder.dispose();
		}
	}

	public static CharsetHolder getParseResultFor(String path, Component parent, boolean reload) {
		return loadParseResult(new File(path), parent, reload);
	}

	/** The text of a file: its window's, else the file read in its charset. */
	public static String readText(File file) {
		DocumentFrame frame = open(file);
		if (frame != null) {
			CharArrayKey text = frame.editor.getWrappedText(0);
			return new String(text.first, 0, text.length);
		}
		if (!file.isFile()) {
			return null;
		}
		FileBytes bytes = FileUtils.readText(file, charsetOf(file));
		return bytes.getError() != null ? null : new String(bytes.getContent(), 0, bytes.getLength());
	}

	/** Sets the text of a file below packageRoot: in its window when open, else on disk. */
	public static void setEnvironment(File file, String packageRoot, String contents) {
		File target = file.isAbsolute() || packageRoot == null ? file : new File(packageRoot, file.getPath());
		DocumentFrame frame = open(target);
		if (frame != null) {
			char[] chars = contents.toCharArray();
			int line = frame.caretFileLine();
			int top = frame.getRangeStart();
			// its line ends are read as a file's are
			frame.editor.setText(chars, TextUtils2.normalizeNewlines(chars, chars.length));
			// changed until the save below writes it (a failed save leaves it changed)
			frame.editor.setModified(true);
			frame.goToLine(line, top);
			frame.save();
			return;
		}
		FileSync.makeDirectories(target.getParentFile());
		FileUtils.saveText(target, charsetOf(target), false, contents, false, true, null);
	}

	/** The declarations of a source file (its package and types). */
	public static ItemGroup readItemGroup(File file, EnumSet flags) {
		String text = readText(file);
		if (text == null) {
			return null;
		}
		char[] chars = text.toCharArray();
		return SourcePaths.createParser(loadParseResult(file, null, false).getBackend(), chars, chars.length,
				file.getName(), flags);
	}

	public static ItemGroup getTokens(File file, EnumSet flags) {
		return readItemGroup(file, flags);
	}

	/** Reads the files' settings ahead, so the next calls find them cached. */
	public static void prepareFiles(Collection files) {
		for (Iterator it = files.iterator(); it.hasNext();) {
			loadParseResult((File) it.next(), null, false);
		}
	}

	/**
	 * The folder the class files of a source file go to (the compiler runs without an output
	 * folder): its package root, else its own folder.
	 */
	public static String getOutputPath(File file, Object unused, Charset cs) {
		String packageRoot = SourcePaths.readPackageName(file, cs);
		return packageRoot != null ? packageRoot : file.getAbsoluteFile().getParent();
	}

	/** A path relative to the project, made absolute. */
	public static String resolveInProject(String path, Project project, Charset cs) {
		File file = new File(path);
		if (file.isAbsolute() || project == null || project.getProjectFile() == null) {
			return file.getAbsolutePath();
		}
		return new File(project.getProjectFile().getParentFile(), path).getAbsolutePath();
	}

	/** The title of a run: the class name of the file. */
	public static String getTitle(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	/** The folder of the active window's file, else the last folder used. */
	public static File getWorkDir(boolean create) {
		if (activePanel instanceof DocumentFrame && ((DocumentFrame) activePanel).currentFile != null) {
			return ((DocumentFrame) activePanel).currentFile.getParentFile();
		}
		if (workDir == null && create) {
			workDir = new File(System.getProperty("user.dir"));
		}
		return workDir;
	}

	/**
	 * Compares a text with a formatted one, ignoring white space (but not line ends with
	 * keepLineBreaks, for languages whose line ends matter) and the formatted text's diagram
	 * characters (attribute 0x200).
	 */
	public static boolean matchIgnoringWhitespace(char[] text, int length, char[] chars, char[] attrs, int count,
			boolean keepLineBreaks) {
		int i = 0;
		int j = 0;
		while (true) {
			while (i < length && isIgnored(text[i], keepLineBreaks)) {
				i++;
			}
			while (j < count && ((attrs[j] & 0x200) != 0 || isIgnored(chars[j], keepLineBreaks))) {
				j++;
			}
			if (i >= length || j >= count) {
				return i >= length && j >= count;
			}
			if (text[i] != chars[j]) {
				return false;
			}
			i++;
			j++;
		}
	}

	private static boolean isIgnored(char c, boolean keepLineBreaks) {
		return Character.isWhitespace(c) && !(keepLineBreaks && (c == '\n' || c == '\r'));
	}

	// ---- backups of the files a run may change ----

	/** Copies the open modified files aside before an interactive run; returns an error or null. */
	public static String renameAllBackups(boolean prompt) {
		backups.clear();
		for (Iterator it = documents.iterator(); it.hasNext();) {
			DocumentFrame frame = (DocumentFrame) it.next();
			if (frame.currentFile != null && frame.isModified()) {
				try {
					// a file no longer on disk has none to keep: it is deleted again after the run
					backups.put(frame, frame.currentFile.exists() ? java.nio.file.Files.readAllBytes(frame.currentFile.toPath()) : null);
				} catch (IOException e) {
					return frame.getFileName();
				}
			}
		}
		// saved once all are copied: a file in two windows (one saved over the other's) keeps its saved bytes in both copies
		for (Iterator it = documents.iterator(); it.hasNext();) {
			DocumentFrame frame = (DocumentFrame) it.next();
			if (backups.containsKey(frame) && !frame.save()) {
				return frame.getFileName();
			}
		}
		return null;
	}

	/** Puts the files copied by renameAllBackups back on disk (one that was not there is deleted); their windows keep their texts as changed. */
	public static void restoreBackups() {
		for (Iterator it = backups.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			DocumentFrame frame = (DocumentFrame) entry.getKey();
			if (!frame.closed) {
				try {
					if (entry.getValue() == null) {
						java.nio.file.Files.deleteIfExists(frame.currentFile.toPath());
					} else {
						java.nio.file.Files.write(frame.currentFile.toPath(), (byte[]) entry.getValue());
					}
				} catch (IOException e) {
					MessageDialog.showWarning(frame.dialogParent, FileUtils.fileErrorMessage(e, frame.currentFile));
				}
				frame.loadedStamp = frame.currentFile.lastModified();
				frame.editor.setModified(true);
			}
		}
		backups.clear();
	}

	// ---- running tools on files ----

	/** The compiler reads a source in the charset it is edited in (the program's own charsets aside). */
	private static String encodingOption(Charset cs) {
		return cs != null && Charset.isSupported(cs.name()) ? " -encoding " + cs.name() : "";
	}

	/** Compiles the listed sources; returns whether the compiler started. */
	public static boolean launchBuild(Component status, List sources, int mode, Settings settings, Object unused,
			Project project, boolean saveFirst) {
		if (saveFirst && !prepareSave(mode, project, null, "", status, null)) {
			return false;
		}
		if (sources == null || sources.isEmpty()) {
			return false;
		}
		StringBuilder files = new StringBuilder();
		for (Iterator it = sources.iterator(); it.hasNext();) {
			files.append(' ').append(quote(String.valueOf(it.next())));
		}
		String first = String.valueOf(sources.get(0));
		Charset cs = charsetOf(new File(first));
		return ExecutionController.runExecution("javac" + encodingOption(cs) + files, ExecType.COMPILE, getTitle(new File(first)), null,
				first, first, null, null, cs, project, null, null, null, null, null, null);
	}

	/** Compiles a source file, then tells done. */
	public static boolean processSourceWith(String path, String tag, int mode, Component parent, Acceptor done,
			Object callback, Object unused, Project project, boolean save) {
		File file = new File(path);
		if (save && !prepareSave(mode, project, open(file), "", parent, done)) {
			return false;
		}
		Charset cs = charsetOf(file);
		return ExecutionController.runExecution("javac" + encodingOption(cs) + " " + quote(path), ExecType.COMPILE,
				tag != null ? tag : getTitle(file), null, path, path, null, null, cs, project, done,
				null, null, null, null, null);
	}

	/** Runs the program of a source file. */
	public static boolean createAppletPage(String path, String name, int mode, int flags, Charset cs, Project project,
			DocumentFrame frame, String title, Component parent, Activatable handler, EnumSet features) {
		return launch(path, name, ExecType.RUN, title, cs, project, handler);
	}

	/** Runs the program of a source file under the debugger. */
	public static boolean createCanvasPage(String path, String name, int mode, int flags, Charset cs, Project project,
			DocumentFrame frame, String title, Component parent, Activatable handler, EnumSet features) {
		return launch(path, name, ExecType.DEBUG, title, cs, project, handler);
	}

	private static boolean launch(String path, String name, ExecType type, String title, Charset cs, Project project,
			Activatable handler) {
		File file = new File(path);
		String mainClass = name != null && name.length() > 0 ? name : getTitle(file);
		String classPath = SourcePaths.readPackageName(file, cs != null ? cs : charsetOf(file));
		String command = "java -cp " + quote(classPath != null ? classPath : file.getAbsoluteFile().getParent())
				+ " " + mainClass;
		return ExecutionController.runExecution(command, type, title != null ? title : mainClass, null, path, path,
				null, handler, cs, project, null, null, null, null, null, null);
	}

	/** A quote in the path is escaped (with the backslashes before it doubled), as the command's split reads \" as a quote inside an argument; a path with a space or another character the split ends an argument at is put in quotes, the backslashes it ends in doubled before the closing quote. */
	private static String quote(String path) {
		path = path.replaceAll("(\\\\*)\"", "$1$1\\\\\"");
		return path.chars().anyMatch(c -> c <= ' ') ? '"' + path.replaceAll("(\\\\+)$", "$1$1") + '"' : path;
	}

	// ---- shared options ----

	public static FindPanel getDefaultInfo() {
		if (findPanel == null) {
			// the main frame shows this panel in its Find tab
			findPanel = new FindPanel(null, null, null);
		}
		return findPanel;
	}

	public static void setDesktopFrame(JDesktopPane pane, JFrame owner) {
		desktopPane = pane;
		desktopOwner = owner;
		setDesktop(pane, owner);
	}

	private static void setOption(int bit, boolean on) {
		if (on) {
			pendingCount |= bit;
		} else {
			pendingCount &= ~bit;
		}
		refreshAll();
	}

	public static void setHighlightCurrentLine(boolean on) {
		setOption(4, on);
	}

	/** The main menu's wrap option: the editors wrap, and match blocks only while it is on. */
	public static void setWordWrap(boolean on) {
		DocumentProvider.dropEnabled = on;
		setOption(8, on);
	}

	public static void setAutoIndent(boolean on) {
		setOption(32, on);
	}

	public static int getFlags() {
		return pendingCount;
	}

	public static void setLayoutIndex(int flags) {
		pendingCount = flags;
		DocumentProvider.dropEnabled = (flags & 8) != 0;
		refreshAll();
		// the main menu's highlight and wrap checks show the flags, as each window's View menu does
		if (MainFrame.getInstance() != null) {
			MainFrame.getInstance().setSecondToggle(isLocked());
			MainFrame.getInstance().setThirdToggle(DocumentProvider.isDropEnabled());
		}
	}

	public static void setFlag(int panelIndex, boolean shown) {
		if (panelIndex >= 0 && panelIndex < panelShown.length) {
			panelShown[panelIndex] = shown;
		}
	}

	public static boolean isBatchMode() {
		return batchMode;
	}

	public static void setBatchMode(boolean on) {
		batchMode = on;
	}

	public static boolean isVerbose() {
		return verbose;
	}

	public static void setVerbose(boolean on) {
		verbose = on;
	}

	public static boolean isDebugMode() {
		return debugMode;
	}

	public static void setDebugMode(boolean on) {
		debugMode = on;
	}

	public static boolean isAlwaysOnTop() {
		return alwaysOnTop;
	}

	public static void setAlwaysOnTop(boolean on) {
		alwaysOnTop = on;
	}

	public static boolean isLocked() {
		return (pendingCount & 4) != 0;
	}

	public static int getViewState() {
		return viewState;
	}

	public static void setViewState(int state) {
		viewState = state;
	}

	public static int getSelectedIndex() {
		return selectedIndex;
	}

	public static void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	public static int getExpansionMode() {
		return selectedIndex;
	}

	public static boolean isExpansionEnabled() {
		return selectedIndex != 0;
	}

	public static void resetCounters(int[] counts) {
		usageCounts = counts;
	}
}
