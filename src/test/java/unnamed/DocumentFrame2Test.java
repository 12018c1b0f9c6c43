package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The secondary document window (the debugger's view window): open, refresh, close all. */
class DocumentFrame2Test {
	private static Thread answer;

	@BeforeAll
	static void start() throws Exception {
		StartSetup.mainFrame();
		answer = StartSetup.answerMessages();
	}

	@AfterAll
	static void stopAnswering() {
		answer.interrupt();
	}

	/** A debug session as the windows see it: idle, no values. */
	private static DebuggerViewCallbacks session() {
		return (DebuggerViewCallbacks) Proxy.newProxyInstance(DebuggerViewCallbacks.class.getClassLoader(),
				new Class[] { DebuggerViewCallbacks.class }, (proxy, method, args) -> method.getReturnType() == boolean.class
						? Boolean.FALSE : method.getReturnType() == int.class ? Integer.valueOf(0) : null);
	}

	private static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The active window switched onto the desktop also puts its menus in the main window's bar when its frame there is activated, as a docked window does (they stayed out). */
	@Test
	void switchingTheDesktopOnDocksTheWindowWithItsControlsAndItsOwnSize() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			boolean desktop = BasePanel.isDesktopEnabled();
			BasePanel.setDesktopEnabled(false);
			DocumentFrame2 window = new DocumentFrame2(null, null, null, null, null, null, null);
			window.registerWindow(true);
			try {
				BasePanel.setDesktopEnabled(true);
				javax.swing.AbstractButton docked = (javax.swing.AbstractButton) field(window, "subviewerToggle");
				assertNotNull(window.internalFrame);
				assertTrue(docked.isVisible() && docked.isSelected());
				assertFalse(((java.awt.Component) field(window, "alwaysOnTopToggle")).isVisible());
				// cascaded with new sizes, it takes half the desktop
				BasePanel.cascadeAll(true);
				assertEquals(Math.max(window.getDesktopSize(true).width / 2, window.getContainer().getMinimumSize().width),
						window.getContainer().getWidth());
				window.internalFrame.setSelected(true);
				assertTrue(SwingUtilities.isDescendingFrom((java.awt.Component) field(window, "recentMenu"),
						MainFrame.getInstance().getJMenuBar()), "the main window's bar lacks the active window's menus");
			} catch (java.beans.PropertyVetoException e) {
				throw new AssertionError(e);
			} finally {
				window.close(false);
				BasePanel.setDesktopEnabled(desktop);
			}
		});
	}

	/** The active window in a frame of its own keeps its tool bar there, as it keeps its menus (the main window took it); closed, the main frame lets go of it, as the desktop's deactivation does for a docked one (it stayed active). */
	@Test
	void theActiveWindowInAFrameOfItsOwnKeepsItsToolBarAndIsLetGoWhenClosed() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			boolean desktop = BasePanel.isDesktopEnabled();
			BasePanel.setDesktopEnabled(false);
			try {
				DocumentFrame2 window = new DocumentFrame2(null, null, null, null, null, null, null);
				window.registerWindow(true);
				assertTrue(SwingUtilities.isDescendingFrom(window.getToolBar(), window.frame),
						"the window's tool bar went into the main window");
				window.close(false);
				assertNull(BasePanel.getActivePanel(), "the main frame still acts on the closed window");
			} finally {
				BasePanel.setDesktopEnabled(desktop);
			}
		});
	}

	@Test
	void aDockedWindowShowsItsStatusBarWhenTheMainFrameLeavesTheStatusToTheWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			int left = BasePanel.getLeftState();
			BasePanel.bottomMenu(); // the main frame's menus hold the states' radio items
			// a window a workspace restores on the desktop
			DocumentFrame2 window = DocumentFrame2.openWithFlags(null, null, MainFrame.getInstance(), 0, null, 0);
			try {
				assertNotNull(window.internalFrame);
				// the main frame no longer shows the window's status beside its desktop
				BasePanel.setLeftState(BasePanel.SELECT_DOUBLE);
				assertTrue(((java.awt.Component) field(window, "statusToolBar")).isVisible(),
						"the docked window's status bar is shown");
			} finally {
				BasePanel.setLeftState(left);
				window.close(false);
			}
		});
	}

	@Test
	void aDockedWindowShowsItsToolBarWhenTheMainFrameLeavesTheToolBarsToTheWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			int bottom = BasePanel.getBottomState();
			BasePanel.leftMenu(); // the main frame's menus hold the states' radio items
			DocumentFrame2 window = DocumentFrame2.openWithFlags(null, null, MainFrame.getInstance(), 0, null, 0);
			try {
				assertNotNull(window.internalFrame);
				// the tool bars go to the windows, then are switched off
				BasePanel.setBottomState(BasePanel.SELECT_DOUBLE);
				assertTrue(SwingUtilities.isDescendingFrom(window.getToolBar(), window.getContent())
						&& window.getToolBar().isVisible(), "the open docked window shows its tool bar");
				BasePanel.setBottomState(BasePanel.SELECT_TRIPLE);
				assertFalse(window.getToolBar().isVisible(), "the open window's tool bar is switched off");
			} finally {
				BasePanel.setBottomState(bottom);
				window.close(false);
			}
		});
	}

	@Test
	void aNewWindowFollowsTheSessionAndUnsavedOnesStopClosingAll() throws Exception {
		DocumentFrame2[] window = new DocumentFrame2[1];
		DebuggerViewCallbacks session = session();
		SwingUtilities.invokeAndWait(() -> {
			// As the debug panel's new-window command opens it, in a frame of its own
			window[0] = new DocumentFrame2(null, null, null, null, null, null, null);
			window[0].registerWindow(true);
			assertTrue(window[0].getContainer().isShowing());
			// its menus stay in its own bar
			assertEquals(window[0].menus.size(), window[0].frame.getJMenuBar().getMenuCount());
			// A second window on the desktop is placed beside the first (where a frame of its own
			// stands is not read back: without a window manager the X server now and then puts it at 0,0)
			DocumentFrame2 first = DocumentFrame2.openWithFlags(null, null, MainFrame.getInstance(), 0, null, 0);
			DocumentFrame2 second = DocumentFrame2.openWithFlags(null, null, MainFrame.getInstance(), 0, null, 0);
			assertFalse(first.getContainer().getLocation().equals(second.getContainer().getLocation()));
			// the active one shows its status beside the main frame's desktop
			first.activate();
			MainFrame.getInstance().updateSideComponent();
			assertNotNull(field(MainFrame.getInstance(), "currentContent"));
			first.close(false);
			second.close(false);
			DocumentFrame2.refreshAll(session);
			assertSame(session, window[0].editorPanel.getViewerManager());
			DocumentFrame2.refreshAll(null);
			assertNull(window[0].editorPanel.getViewerManager());
			assertTrue(DocumentFrame2.allSaved());
			assertTrue(DocumentFrame2.canCloseAll(true, MainFrame.getInstance()));
			// A note written in its dialog: with the dialog's toggle on, the dialog stays for the next one
			TextEntryDialog notes = new TextEntryDialog(window[0].editorPanel, null);
			notes.addComponent(window[0].editorPanel);
			notes.accept("note", true);
			assertNotNull(field(notes, "dialog"));
			notes.hide();
			assertEquals(1, window[0].editorPanel.frames.size());
			// Editing the note is a change; an untitled window with changes cannot be saved: closing all
			// is refused (with a warning)
			window[0].setDirty(false);
			new TextEntryDialog(window[0].editorPanel, (TooltipPopup) window[0].editorPanel.frames.get(0))
					.accept("changed", false);
			assertFalse(DocumentFrame2.allSaved());
			assertFalse(DocumentFrame2.canCloseAll(true, MainFrame.getInstance()));
			window[0].close(false);
			assertTrue(DocumentFrame2.allSaved());
			// A viewer window's step-delay slider shows the debug panel's delay and keeps it
			DebugPanel panel = MainFrame.getInstance().getStatusModel();
			int delay = panel.sizeThreshold;
			panel.createSliderPanel();
			panel.setDirty(false); // an update of the panel's controls
			assertEquals(delay, panel.sizeThreshold);
			// A window a workspace restores as hidden stays hidden
			DocumentFrame2 hidden = DocumentFrame2.openWithFlags(null, null, MainFrame.getInstance(), 2, null, 0);
			assertFalse(hidden.getContainer().isShowing());
			hidden.close(false);
			// A window a workspace restores on the desktop offers its dock toggle, shown docked, and no
			// always-on-top button, as the desktop switch docks one
			DocumentFrame2 restored = DocumentFrame2.openWithFlags(null, null, MainFrame.getInstance(), 0, null, 0);
			assertTrue(((java.awt.Component) field(restored, "subviewerToggle")).isVisible());
			assertTrue(((javax.swing.AbstractButton) field(restored, "subviewerToggle")).isSelected(),
					"the dock toggle shows the window docked");
			assertFalse(((java.awt.Component) field(restored, "alwaysOnTopToggle")).isVisible(),
					"a docked window offers no always-on-top button");
			restored.close(false);
		});
	}

	@Test
	void theMainFrameShowsTheActiveWindowsStatusAgainWhenTheStatusComesBackBesideTheDesktop() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			int left = BasePanel.getLeftState();
			BasePanel.bottomMenu(); // the main frame's menus hold the states' radio items
			BasePanel.setLeftState(BasePanel.SELECT_SINGLE);
			DocumentFrame2 window = DocumentFrame2.openWithFlags(null, null, MainFrame.getInstance(), 0, null, 0);
			try {
				assertSame(window, BasePanel.getActivePanel());
				window.updateStatus("stopped", null, false);
				// the status left to the windows, then back beside the main frame's desktop
				BasePanel.setLeftState(BasePanel.SELECT_DOUBLE);
				BasePanel.setLeftState(BasePanel.SELECT_SINGLE);
				javax.swing.JLabel message = (javax.swing.JLabel) field(window, "pageStatusDetail");
				assertTrue(SwingUtilities.isDescendingFrom(message, (java.awt.Component) field(MainFrame.getInstance(), "currentContent")));
				assertEquals("stopped", message.getText(), "the main frame shows the window's message");
			} finally {
				BasePanel.setLeftState(left);
				window.close(false);
			}
		});
	}

	@Test
	void theMainFrameShowsTheStatusOfTheWindowThatBecomesActive() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			int left = BasePanel.getLeftState();
			BasePanel.bottomMenu(); // the main frame's menus hold the states' radio items
			BasePanel.setLeftState(BasePanel.SELECT_SINGLE);
			DocumentFrame2 first = DocumentFrame2.openWithFlags(null, null, MainFrame.getInstance(), 0, null, 0);
			DocumentFrame2 second = DocumentFrame2.openWithFlags(null, null, MainFrame.getInstance(), 0, null, 0);
			try {
				second.updateStatus("running", null, false);
				// the first window activated, as its frame's activation does
				first.register();
				assertSame(first, BasePanel.getActivePanel());
				assertFalse(((javax.swing.JLabel) field(first, "pageStatusDetail")).isVisible(),
						"the main frame still shows the other window's message");
			} finally {
				BasePanel.setLeftState(left);
				first.close(false);
				second.close(false);
			}
		});
	}

	@Test
	void aWindowOpenedAfterAStyleChangeShowsItsToolBarInThatStyle() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ActionContext2 style = BasePanel.getIconStyle();
			BasePanel.modeMenu(); // the main frame's menus hold the styles' radio items
			BasePanel.setIconStyle(ActionContext2.TEXT);
			DocumentFrame2 window = DocumentFrame2.openWithFlags(null, null, MainFrame.getInstance(), 0, null, 0);
			try {
				assertEquals(ActionContext2.TEXT, ((IconToolBar) window.getToolBar()).getDisplayMode(),
						"the new window's tool bar shows the chosen style");
			} finally {
				window.close(false);
				BasePanel.setIconStyle(style);
			}
		});
	}

	@Test
	void aClosedWindowsDebugMenuNoLongerFollowsTheDebugPanelsSwitches() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			DebugPanel panel = MainFrame.getInstance().getStatusModel();
			boolean filter = panel.filterSelected;
			DocumentFrame2 window = DocumentFrame2.openWithFlags(null, null, MainFrame.getInstance(), 0, null, 0);
			javax.swing.JMenu menu = (javax.swing.JMenu) field(window, "recentMenu");
			window.close(false);
			// the menu's first check item shows the panel's filter switch
			MaskedMenuItem2 check = null;
			for (java.awt.Component item : menu.getMenuComponents()) {
				if (check == null && item instanceof MaskedMenuItem2) {
					check = (MaskedMenuItem2) item;
				}
			}
			try {
				panel.setFilterSelected(!filter);
				assertEquals(filter, check.isSelected(), "the closed window's menu is no longer updated");
			} finally {
				panel.setFilterSelected(filter);
			}
		});
	}

	@Test
	void aClosedWindowsHelpMenuNoLongerFollowsTheSavedLinks() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			EntryManager links = MainFrame.getInstance().getPreferences();
			String saved = links.serialize();
			DocumentFrame2 window = DocumentFrame2.openWithFlags(null, null, MainFrame.getInstance(), 0, null, 0);
			javax.swing.JMenu menu = (javax.swing.JMenu) field(window, "viewMenu");
			window.close(false);
			int count = menu.getMenuComponentCount();
			try {
				links.entries.add(new NamePair("link", "target"));
				links.deserialize(links.serialize());
				assertEquals(count, menu.getMenuComponentCount(), "the closed window's menu is no longer updated");
			} finally {
				links.deserialize(saved);
			}
		});
	}

	@Test
	void aNoteDraggedToAnotherPlaceMarksTheWindowChangedAlsoWhenTheFocusCutsTheDragShort() throws Exception {
		withNote((window, popup) -> {
			ManagedFrame note = popup.frame;
			window.editorPanel.setAutoResize(false); // the grid's snap off: the note goes where the mouse takes it
			java.awt.Point from = note.getLocation();
			drag(window, note, 40, 30).mouseReleased(mouse(note, java.awt.event.MouseEvent.MOUSE_RELEASED,
					note.getWidth() / 2 + 40, note.getHeight() / 2 + 30));
			assertEquals(new java.awt.Point(from.x + 40, from.y + 30), note.getLocation());
			assertFalse(window.isSaved(), "the moved note is a change");
			// the window loses focus before the button is released: its focus listeners are told
			drag(window, note, 40, 30);
			java.awt.Window owner = SwingUtilities.getWindowAncestor(note);
			java.awt.event.WindowEvent lost = new java.awt.event.WindowEvent(owner, java.awt.event.WindowEvent.WINDOW_LOST_FOCUS);
			for (java.awt.event.WindowFocusListener l : owner.getWindowFocusListeners()) {
				l.windowLostFocus(lost);
			}
			assertFalse(window.isSaved(), "the note moved before the focus went is a change");
		});
	}

	/** With the grid's snap on, as a new window has it, a dragged note lands with its text's corner on the grid, as a new note does (it stayed where the mouse left it). */
	@Test
	void aNoteDraggedWithTheSnapOnLandsOnTheGrid() throws Exception {
		withNote((window, popup) -> {
			ManagedFrame note = popup.frame;
			drag(window, note, 43, -57).mouseReleased(mouse(note, java.awt.event.MouseEvent.MOUSE_RELEASED,
					note.getWidth() / 2 + 43, note.getHeight() / 2 - 57));
			java.awt.Point corner = SwingUtilities.convertPoint(popup.label, 0, 0, note.getParent());
			assertEquals(new java.awt.Point(0, 0), new java.awt.Point(corner.x % 10, corner.y % 10), "the note's corner " + corner + " is off the grid");
		});
	}

	/** A note's text changed in its dialog is laid out again, as a new note is, so none of it is cut off. */
	@Test
	void aNoteGivenALongerTextInItsDialogGrowsToShowIt() throws Exception {
		withNote((window, note) -> {
			new TextEntryDialog(window.editorPanel, note).accept("a note that got a much longer text", false);
			note.frame.validate();
			assertEquals(note.label.getPreferredSize().width, note.label.getWidth(), "the note shows its whole text");
		});
	}

	/** A note's dialog closed with Escape (or its close box) drops the text typed there, as its cancel button does: opened again, it showed that text, not the note's. */
	@Test
	void aNotesDialogClosedWithEscapeShowsTheNotesTextWhenOpenedAgain() throws Exception {
		withNote((window, note) -> {
			note.addComponent(window.editorPanel);
			javax.swing.JDialog dialog = (javax.swing.JDialog) field(note.handler, "dialog");
			javax.swing.JTextField text = noteField(dialog);
			text.setText("typed, then cancelled");
			// Escape closes the dialog as its close box does (SolsaVoDialog's CloseDialogListener)
			dialog.dispatchEvent(new java.awt.event.WindowEvent(dialog, java.awt.event.WindowEvent.WINDOW_CLOSING));
			note.addComponent(window.editorPanel);
			dialog = (javax.swing.JDialog) field(note.handler, "dialog");
			text = noteField(dialog);
			assertEquals("note", text.getText());
			note.handler.hide();
		});
	}

	private static javax.swing.JTextField noteField(java.awt.Container container) {
		for (java.awt.Component c : container.getComponents()) {
			javax.swing.JTextField found = c instanceof javax.swing.JTextField ? (javax.swing.JTextField) c
					: c instanceof java.awt.Container ? noteField((java.awt.Container) c) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** New notes cascade with the grid's snap on and a spacing wider than twice the cascade's step (the snap moved the cascade's own point back, so each new note landed on the last). */
	@Test
	void newNotesCascadeWithTheSnapOnAWideGrid() throws Exception {
		withNote((window, note) -> {
			MainPanel canvas = window.editorPanel;
			// the blank layout constraints leave the canvas no size of its own
			canvas.getParent().setSize(600, 400);
			canvas.setSize(600, 400);
			int step = canvas.getGraphics().getFontMetrics().getHeight();
			canvas.setAutoResize(true);
			canvas.setType(new GridSpec(0, 3 * step, 0, 3 * step));
			TextEntryDialog notes = new TextEntryDialog(canvas, null);
			for (int i = 0; i < 3; i++) {
				notes.accept("n" + i, true);
			}
			assertFalse(((TooltipPopup) canvas.frames.get(1)).frame.getLocation().equals(((TooltipPopup) canvas.frames.get(3)).frame.getLocation()));
		});
	}

	/** Runs a check, on the event thread, on a new view window holding one note, and closes the window after. */
	private static void withNote(java.util.function.BiConsumer<DocumentFrame2, TooltipPopup> check) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame2 window = new DocumentFrame2(null, null, null, null, null, null, null);
			window.registerWindow(true);
			try {
				check.accept(window, window.editorPanel.createNote(new java.awt.Point(10, 10), "note", true, true));
			} finally {
				window.close(false);
			}
		});
	}

	/**
	 * A file that is no view (the open chooser's approve opens it, SelectFileListener): the load is
	 * refused with a warning and the window made for it does not stay, as the editor's new window
	 * does not after a failed read.
	 */
	@Test
	void aFileThatCannotBeReadAsAViewLeavesNoWindowBehind() throws Exception {
		java.io.File file = java.nio.file.Files.writeString(java.nio.file.Files.createTempFile("view", ".xml"), "no view").toFile();
		file.deleteOnExit();
		java.lang.reflect.Field open = DocumentFrame2.class.getDeclaredField("openFrames");
		open.setAccessible(true);
		SwingUtilities.invokeAndWait(() -> {
			try {
				java.util.Set before = new java.util.HashSet((java.util.Set) open.get(null));
				assertNull(DocumentFrame2.open(null, file, false, MainFrame.getInstance(), null));
				java.util.Set left = new java.util.HashSet((java.util.Set) open.get(null));
				left.removeAll(before);
				assertTrue(left.isEmpty(), "the failed open left its window open");
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
	}

	/** Saves the window, then presses the note's middle and drags it by dx, dy, as the frame's mouse listener moves it. */
	private static javax.swing.event.MouseInputAdapter drag(DocumentFrame2 window, ManagedFrame note, int dx, int dy) {
		window.setDirty(false);
		javax.swing.event.MouseInputAdapter drag = ((CustomInternalFrameUI) note.getUI()).borderListener;
		int x = note.getWidth() / 2;
		int y = note.getHeight() / 2;
		drag.mousePressed(mouse(note, java.awt.event.MouseEvent.MOUSE_PRESSED, x, y));
		drag.mouseDragged(mouse(note, java.awt.event.MouseEvent.MOUSE_DRAGGED, x + dx, y + dy));
		return drag;
	}

	private static java.awt.event.MouseEvent mouse(java.awt.Component source, int id, int x, int y) {
		return new java.awt.event.MouseEvent(source, id, 0, java.awt.event.InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
				java.awt.event.MouseEvent.BUTTON1);
	}
}
