package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import solsavo.Viewer;
import solsavo.viewer.gui.SubViewer;
import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;
import solsavo.viewer.presentation.GenericLinkedView;

/**
 * The viewer canvas on a value of a stopped program, from the program's start: the viewer classes
 * registered for the value's type are found in the plug-in folders and built, shown in a frame of
 * the canvas, updated when the program stops again and destroyed when the frame is closed. The
 * debugger is played by a host that hands the canvas a context and the values of this VM (the
 * program's own attach cannot run while its hidden strings are blank); the viewers themselves are
 * found and built by the debugger's own findVariables.
 */
class ViewerCanvasTest {

	/** The size of the list as the viewer last read it. */
	private static volatile int sizeRead;
	private final ArrayList<String> list = new ArrayList<>(List.of("a", "b", "c"));
	private final List<StateListener2> steppers = new ArrayList<>();
	private BreakpointManager debugger;
	private DebugContext context;

	private DebuggerViewCallbacks host;
	/** The scope of the frame the program stopped in, as the debugger answers it. */
	private solsavo.viewer.jgrdi.Scope stoppedScope;
	private DocumentFrame2 window;
	private MainPanel canvas;
	private ValueWatch watch;
	private ComponentState state;

	/** Opens a canvas window on the list, as the debugger's "view in a window" does. */
	@BeforeEach
	void open() throws Exception {
		sizeRead = 0;
		StartSetup.run();
		StartSetup.mainFrame();
		// A user plug-in folder beside the program's own: one viewer that fails, one that opts out.
		File plugins = Files.createTempDirectory("viewers").toFile();
		compile(plugins, "java__util__ArrayList_Broken",
				"{ throw new IllegalStateException(\"broken viewer\"); }");
		compile(plugins, "java__util__List_Shy", "{ throw new solsavo.PluginOptOut(); }");
		MainFrame.getInstance().getActionManager().setSourceList(
				List.of(AppDirectories.getRootDir().getAbsolutePath(), plugins.getPath()));
		debugger = new BreakpointManager(null, null, false, null, null);
		host = host();
		context = (DebugContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {DebugContext.class}, (p, m, a) -> null);
		SwingUtilities.invokeAndWait(() -> window = new DocumentFrame2(host, null, value(list), null, null, null, null));
		canvas = window.editorPanel;
		waitFor(() -> canvas.entries.size() == 1 && watch(canvas).getActiveView() != null, "no viewer shown");
		watch = watch(canvas);
		state = (ComponentState) canvas.entries.get(watch);
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> window.close(false));
	}

	@Test
	void opensTheViewersRegisteredForTheValuesTypesInAFrameOfTheCanvas() throws Exception {
		List<?> views = watch.getViews();
		assertEquals(3, views.size(), "the example viewer, the broken one's text, the generic one; not the shy one");
		Viewer example = viewer(views, "example.java__util__ArrayList_TableView");
		StringGraphics text = (StringGraphics) viewer(views, StringGraphics.class.getName());
		assertEquals("plugin.java__util__ArrayList_Broken", text.getViewName());
		assertTrue(text.getDisplayText(null, null).contains("broken viewer"));

		show(example);
		assertTrue(SwingUtilities.isDescendingFrom(watch.getActiveView().getData().getMainPanel(), state.frame),
				"the viewer is not shown in the frame");
	}

	/** A viewer that cannot be built shows why in the frame, in a text view (its text area was refused by the panel's layout). */
	@Test
	void aBrokenViewersTextIsShownInTheFrame() throws Exception {
		Viewer text = viewer(watch.getViews(), StringGraphics.class.getName());
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < state.frame.viewerMenu.getItemCount(); i++) {
				ObjectMenuItem item = (ObjectMenuItem) state.frame.viewerMenu.getItem(i);
				if (((Item) item.getValue()).viewerContext.viewer == text) item.doClick();
			}
		});
		waitFor(() -> CompileRunTest.first(state.frame, c -> c instanceof javax.swing.JTextArea
				&& ((javax.swing.JTextArea) c).getText().contains("broken viewer")) != null, "the broken viewer's text is not shown");
	}

	/** A viewer whose name can't be read is left out and the others' first choice is shown: the choice was counted among all viewers and taken from the others, so the next one was shown, or none past the last (IndexOutOfBoundsException). */
	@Test
	void aViewerWithoutANameIsLeftOutAndTheOthersFirstChoiceIsShown() throws Exception {
		File plugins = Files.createTempDirectory("viewers").toFile();
		String type = "unnamed__ViewerCanvasTest_SListing_";
		compile(plugins, type + "Aaa extends example.java__util__ArrayList_TableView", "{ super(d); }"
				+ " public String getViewName() { throw new IllegalStateException(); }");
		compile(plugins, type + "Top extends example.java__util__ArrayList_TableView", "{ super(d); }"
				+ " public int getPriority(solsavo.viewer.ViewerPriorityData p) { return 1000; }");
		MainFrame.getInstance().getActionManager().setSourceList(
				List.of(AppDirectories.getRootDir().getAbsolutePath(), plugins.getPath()));
		SwingUtilities.invokeAndWait(() -> window.editorPanel.loadDocument(host, null, value(new Listing()), null, null,
				null, null, new java.awt.Point(300, 10), null));
		waitFor(() -> canvas.entries.size() == 2, "no second frame");
		ValueWatch listing = (ValueWatch) canvas.entries.keySet().stream().filter(w -> w != watch).findFirst().get();
		waitFor(() -> listing.getActiveView() != null, "no viewer shown");
		assertEquals("plugin." + type + "Top", listing.getActiveView().viewerContext.viewer.getClass().getName());
	}

	static class Listing extends ArrayList<String> {
	}

	@Test
	void aValueOfAnotherTypeHandedToTheWatchNamesItsRuntimeTypeInTheFramesTitleBar() throws Exception {
		// what a sub-viewer's setValue hands its watch: a value of another type
		SwingUtilities.invokeAndWait(() -> watch.update(false, value(new java.util.LinkedList<>(list)), null, context));
		waitFor(() -> CompileRunTest.first(state.frame, c -> c instanceof javax.swing.JLabel
				&& "java.util.LinkedList".equals(((javax.swing.JLabel) c).getText())) != null,
				"the frame's title bar does not name the value's type");
	}

	/** The status line leaves out a description's quoted part, and keeps its strings as written. */
	@Test
	void aLabelLeavesOutItsQuotedPartAndKeepsAnEscapedCharacterOfAString() throws Exception {
		String[] label = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			canvas.setLabel("`p.C` m(\"a\\\"b\")", watch);
			label[0] = state.label;
		});
		assertEquals("m(\"a\\\"b\")", label[0]);
	}

	/** The split pane of the subviewers, out of the window while none shows, takes a new look and feel too (it kept the old one). */
	@Test
	void theSplitPaneOutOfTheWindowIsUpdatedWithTheLookAndFeel() throws Exception {
		Object[] ui = new Object[1];
		SwingUtilities.invokeAndWait(() -> {
			ui[0] = canvas.splitPane.getUI();
			LookAndFeelUpdater.updateAll();
		});
		assertFalse(canvas.splitPane.isShowing());
		assertNotSame(ui[0], canvas.splitPane.getUI());
	}

	/** A new canvas's frame panel, out of the window until its dialog first shows, takes a new look and feel too (it showed in the old one). */
	@Test
	void theFramePanelOutOfTheWindowIsUpdatedWithTheLookAndFeel() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame2 empty = new DocumentFrame2(null, null, null, null, null, null, null);
			empty.registerWindow(true);
			// a UI of its own, which a look-and-feel update replaces
			javax.swing.plaf.ButtonUI ui = new javax.swing.plaf.basic.BasicButtonUI();
			empty.editorPanel.actionButton.setUI(ui);
			LookAndFeelUpdater.updateAll();
			assertNull(SwingUtilities.getWindowAncestor(empty.editorPanel.actionButton));
			assertNotSame(ui, empty.editorPanel.actionButton.getUI());
			empty.close(false);
		});
	}

	@Test
	void theProgramsOwnGenericLinkedViewIsOfferedForEveryValue() {
		assertTrue(viewer(watch.getViews(), "solsavo.viewer.presentation._X_GenericLinkedView") instanceof GenericLinkedView);
	}

	@Test
	void steppingUpdatesTheOpenViewerAndClosingItsFrameDestroysIt() throws Exception {
		Viewer example = viewer(watch.getViews(), "example.java__util__ArrayList_TableView");
		java.lang.reflect.Field panels = ValueBroadcaster.class.getDeclaredField("listeners");
		panels.setAccessible(true);
		int listening = ((List<?>) panels.get(null)).size();
		show(example);
		// The program stops again with the list grown: the open viewer reads it again.
		list.add("d");
		for (StateListener2 l : new ArrayList<>(steppers)) {
			l.stateChanged(new AbstractDebugTask(host) {
				public DebugContext getDebugContext() {
					return context;
				}
			});
		}
		waitFor(() -> sizeRead == 4, "the viewer is not updated");

		// Closing the frame removes it from the canvas, destroys its viewers (their sub-viewers are
		// released) and lets the debugger go of the watch.
		assertNotNull(SubViewer.getSubViewers(example));
		SwingUtilities.invokeAndWait(() -> state.frame.doDefaultCloseAction());
		waitFor(() -> canvas.entries.isEmpty() && !state.frame.isShowing(), "the frame is not closed");
		assertTrue(steppers.isEmpty(), "the closed watch still follows the program");
		assertTrue(watch.disposed);
		assertNull(SubViewer.getSubViewers(example), "the viewer is not destroyed");
		// Its sub-viewer's watch, which follows the program through the debugger, is let go of too.
		java.lang.reflect.Field stopListeners = BreakpointManager.class.getDeclaredField("eventListeners");
		stopListeners.setAccessible(true);
		assertTrue(((ListenerRegistry) stopListeners.get(debugger)).getListeners().isEmpty(),
				"the closed sub-viewer's watch still follows the program");
		// So is its panel, which heard of the value broadcast (and held the debugger) ever after.
		assertEquals(listening, ((List<?>) panels.get(null)).size(), "the closed sub-viewer's panel is kept");
	}

	@Test
	void closingACanvasWindowOnTheDesktopClosesTheExpressionDialogOfItsFrame() throws Exception {
		List<java.awt.Window> dialogs = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			// a canvas window docked on the main frame's desktop, as a workspace restores one, with a value
			DocumentFrame2 docked = DocumentFrame2.openWithFlags(host, null, MainFrame.getInstance(), 0, null, 0);
			MainPanel open = docked.editorPanel;
			open.loadDocument(host, null, value(new ArrayList<>(List.of("x"))), null, null, null, null,
					new java.awt.Point(10, 10), null);
			List<java.awt.Window> before = List.of(java.awt.Window.getWindows());
			// the frame's menu item that edits its expression
			open.showDetailFor((ValueWatch) open.entries.keySet().iterator().next());
			for (java.awt.Window w : java.awt.Window.getWindows()) {
				if (!before.contains(w) && w.isShowing()) dialogs.add(w);
			}
			docked.close(false);
		});
		assertEquals(1, dialogs.size());
		SwingUtilities.invokeAndWait(() -> assertFalse(dialogs.get(0).isDisplayable(), "the closed window's dialog stays open"));
	}

	@Test
	void aValueDroppedOnTheCanvasWindowGetsAFrameSizedToItsViewer() throws Exception {
		inTheFrameOfADroppedValue((canvasWindow, frame) -> { });
	}

	/** Opens a canvas window, drops a list on it as a drop of a variable does, and hands the window and the list's frame, once sized, to a step on the event thread. */
	private void inTheFrameOfADroppedValue(java.util.function.BiConsumer<DocumentFrame2, ScopeFrame> step) throws Exception {
		DocumentFrame2[] canvasWindow = new DocumentFrame2[1];
		SwingUtilities.invokeAndWait(() -> canvasWindow[0] = new DocumentFrame2(host, null, null, null, null, null, null));
		MainPanel open = canvasWindow[0].editorPanel;
		try {
			SwingUtilities.invokeAndWait(() -> open.loadDocument(host, null, value(new ArrayList<>(List.of("x"))), null,
					null, null, null, new java.awt.Point(203, 147), null));
			waitFor(() -> open.entries.size() == 1 && ((ComponentState) open.entries.values().iterator().next()).frame
					.getWidth() > 0, "the frame has no size");
			SwingUtilities.invokeAndWait(() -> step.accept(canvasWindow[0], ((ComponentState) open.entries.values().iterator().next()).frame));
		} finally {
			SwingUtilities.invokeAndWait(() -> canvasWindow[0].close(false));
		}
	}

	/** A viewer frame dragged by its lower right corner takes the size the mouse gives it (it went back to its viewer's size at once). */
	@Test
	void aViewerFrameDraggedByItsCornerKeepsTheNewSize() throws Exception {
		inTheFrameOfADroppedValue((canvasWindow, frame) -> {
			java.awt.Dimension size = frame.getSize();
			javax.swing.event.MouseInputAdapter drag = ((CustomInternalFrameUI) frame.getUI()).borderListener;
			int x = size.width - 1;
			int y = size.height - 1;
			drag.mousePressed(mouse(frame, java.awt.event.MouseEvent.MOUSE_PRESSED, x, y));
			drag.mouseDragged(mouse(frame, java.awt.event.MouseEvent.MOUSE_DRAGGED, x + 25, y + 33));
			drag.mouseReleased(mouse(frame, java.awt.event.MouseEvent.MOUSE_RELEASED, x + 25, y + 33));
			frame.validate();
			assertEquals(new java.awt.Dimension(size.width + 25, size.height + 33), frame.getSize(), "the frame's size");
		});
	}

	/** A viewer frame dragged by its name label, which stands outside the frame, moves and keeps its size (the press was taken for the frame's border and the drag resized it). */
	@Test
	void aViewerFrameDraggedByItsNameLabelMoves() throws Exception {
		inTheFrameOfADroppedValue((canvasWindow, frame) -> {
			canvasWindow.editorPanel.setAutoResize(false); // the grid's snap off: the frame goes where the mouse takes it
			frame.validate();
			java.awt.Rectangle bounds = frame.getBounds();
			dragBy25And33(frame, frame.panel);
			frame.validate();
			bounds.translate(25, 33);
			assertEquals(bounds, frame.getBounds(), "the frame's bounds");
		});
	}

	/** A viewer frame still moves by its name label after a look and feel is chosen: the frame's UI, installed again by the switch, took its mouse listener off the label and put it back on the frame alone. */
	@Test
	void aViewerFrameMovesByItsNameLabelAfterALookAndFeelSwitch() throws Exception {
		inTheFrameOfADroppedValue((canvasWindow, frame) -> {
			canvasWindow.editorPanel.setAutoResize(false);
			frame.updateUI(); // as the switch's walk does
			frame.validate();
			java.awt.Rectangle bounds = frame.getBounds();
			int x = frame.panel.getWidth() / 2;
			int y = frame.panel.getHeight() / 2;
			frame.panel.dispatchEvent(mouse(frame.panel, java.awt.event.MouseEvent.MOUSE_PRESSED, x, y));
			frame.panel.dispatchEvent(mouse(frame.panel, java.awt.event.MouseEvent.MOUSE_DRAGGED, x + 25, y + 33));
			frame.panel.dispatchEvent(mouse(frame.panel, java.awt.event.MouseEvent.MOUSE_RELEASED, x + 25, y + 33));
			bounds.translate(25, 33);
			assertEquals(bounds, frame.getBounds(), "the frame's bounds");
		});
	}

	/** A viewer frame dragged by its title bar takes its name label along (the label stayed where the frame had been). */
	@Test
	void aViewerFrameDraggedByItsTitleBarTakesItsNameLabelAlong() throws Exception {
		inTheFrameOfADroppedValue((canvasWindow, frame) -> {
			canvasWindow.editorPanel.setAutoResize(false); // the grid's snap off: the frame goes where the mouse takes it
			frame.validate();
			java.awt.Rectangle label = frame.panel.getBounds();
			dragBy25And33(frame, ((CustomInternalFrameUI) frame.getUI()).getNorthPane());
			label.translate(25, 33);
			assertEquals(label, frame.panel.getBounds(), "the name label's bounds");
		});
	}

	/** Drags a viewer frame by one of its parts through the frame's border listener: pressed in the part's middle, dragged and released 25 right and 33 down. */
	private static void dragBy25And33(ScopeFrame frame, javax.swing.JComponent part) {
		javax.swing.event.MouseInputAdapter drag = ((CustomInternalFrameUI) frame.getUI()).borderListener;
		int x = part.getWidth() / 2;
		int y = part.getHeight() / 2;
		drag.mousePressed(mouse(part, java.awt.event.MouseEvent.MOUSE_PRESSED, x, y));
		drag.mouseDragged(mouse(part, java.awt.event.MouseEvent.MOUSE_DRAGGED, x + 25, y + 33));
		drag.mouseReleased(mouse(part, java.awt.event.MouseEvent.MOUSE_RELEASED, x + 25, y + 33));
	}

	private static java.awt.event.MouseEvent mouse(java.awt.Component source, int id, int x, int y) {
		return new java.awt.event.MouseEvent(source, id, 0, java.awt.event.InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
				java.awt.event.MouseEvent.BUTTON1);
	}

	@Test
	void pickingAnotherScopeTestInAFramesMenuMarksTheWindowChanged() throws Exception {
		inTheFrameOfADroppedValue((canvasWindow, frame) -> {
			canvasWindow.setDirty(false);
			// the frame's menu item of a scope test other than the chosen one, as the user picks it
			javax.swing.AbstractButton other = java.util.Collections.list(frame.scopeGroup.getElements()).stream()
					.filter(b -> !b.isSelected()).findFirst().get();
			other.doClick();
			assertFalse(canvasWindow.isSaved(), "the scope test the view saves changed unmarked");
		});
	}

	@Test
	void pickingAnotherTypeInTheTypeBoxMarksTheWindowChanged() throws Exception {
		// the value's types as the debugger offers them: its own, chosen at first, and another one
		List<TypedEntry> types = List.of(typedEntry("java.util.ArrayList", true), typedEntry("java.util.List", false));
		DebuggerViewCallbacks real = host;
		DebuggerViewCallbacks typed = (DebuggerViewCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {DebuggerViewCallbacks.class}, (proxy, m, a) -> "expandValue".equals(m.getName())
						? new ArrayList<>(types) : "equals".equals(m.getName()) ? proxy == a[0] : m.invoke(real, a));
		DocumentFrame2[] canvasWindow = new DocumentFrame2[1];
		SwingUtilities.invokeAndWait(() -> canvasWindow[0] = new DocumentFrame2(typed, null, null, null, null, null, null));
		MainPanel open = canvasWindow[0].editorPanel;
		// the canvas's type box, in its controls dialog
		java.lang.reflect.Field typeCombo = MainPanel.class.getDeclaredField("typeCombo");
		typeCombo.setAccessible(true);
		javax.swing.JComboBox<?> typeBox = (javax.swing.JComboBox<?>) typeCombo.get(open);
		try {
			SwingUtilities.invokeAndWait(() -> open.loadDocument(typed, null, value(new ArrayList<>(List.of("x"))), null,
					null, null, null, new java.awt.Point(10, 10), null));
			waitFor(() -> open.entries.size() == 1
					&& ((ComponentState) open.entries.values().iterator().next()).typedEntries != null, "no types");
			SwingUtilities.invokeAndWait(() -> {
				ValueWatch w = watch(open);
				// what the activation of the frame does
				open.updateSelection(w);
				canvasWindow[0].setDirty(false);
				// the other type picked in the canvas's type box, as the user picks it
				typeBox.setSelectedItem(types.get(1));
				assertEquals(types.get(1), w.getSelectedChoice(), "the type was not picked");
				assertFalse(canvasWindow[0].isSaved(), "the type the view saves changed unmarked");
			});
		} finally {
			SwingUtilities.invokeAndWait(() -> canvasWindow[0].close(false));
		}
	}

	@Test
	void theCurrentScopeButtonOfTheNewExpressionDialogFillsInTheStoppedFramesScope() throws Exception {
		List<String> description = new ArrayList<>();
		for (int i = 0; i < canvas.idGenerator.getNames().size(); i++) description.add("part" + i);
		stoppedScope = (solsavo.viewer.jgrdi.Scope) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {solsavo.viewer.jgrdi.Scope.class},
				(p, m, a) -> "getTextDescription".equals(m.getName()) ? description : empty(m.getReturnType()));
		ScopeEditDialog dialog = new ScopeEditDialog(canvas, null);
		SwingUtilities.invokeAndWait(() -> dialog.show(canvas));
		try {
			// the button beside the scope fields, enabled while the program is stopped
			SwingUtilities.invokeAndWait(() -> dialog.okButton.doClick());
			waitFor(() -> dialog.getDialog() == null || dialog.getTextFields()[0].getText().length() > 0,
					"the fields are not filled in");
			assertNotNull(dialog.getDialog(), "the dialog was closed");
			for (int i = 0; i < description.size(); i++) {
				assertEquals(description.get(i), dialog.getTextFields()[i].getText());
			}
		} finally {
			SwingUtilities.invokeAndWait(dialog::close);
		}
	}

	@Test
	void theActionButtonFollowsTheSelectedFrameWhenAnotherFramesValueStopsBeingAnObject() throws Exception {
		// A canvas as its window builds it, kept out of a window so that no focus change selects a frame.
		MainPanel[] canvasPanel = new MainPanel[1];
		SwingUtilities.invokeAndWait(() -> {
			canvasPanel[0] = new MainPanel(host, false, false, null);
			canvasPanel[0].loadDocument(host, null, value(new ArrayList<>(List.of("x"))), null, null, null, null,
					new java.awt.Point(10, 10), null);
			canvasPanel[0].loadDocument(host, null, value(new ArrayList<>(List.of("y"))), null, null, null, null,
					new java.awt.Point(300, 10), null);
		});
		MainPanel open = canvasPanel[0];
		try {
			// what the frames' watches handed on while they were added has been done
			SwingUtilities.invokeAndWait(() -> { });
			List<ValueWatch> watches = new ArrayList<>();
			SwingUtilities.invokeAndWait(() -> {
				watches.addAll(open.entries.keySet());
				// what the activation of a frame does
				open.updateSelection(watches.get(0));
				assertTrue(open.actionButton.isEnabled(), "the selected frame's object is not offered");
			});
			// The program stops again with the other frame's variable null: its watch tells the canvas.
			watches.get(1).update(false, null, null, context);
			SwingUtilities.invokeAndWait(() -> { });
			SwingUtilities.invokeAndWait(() -> {
				assertEquals(watches.get(0), open.activeTarget, "the selection changed");
				assertTrue(open.actionButton.isEnabled(),
						"the other frame's null value disabled the button of the selected frame's object");
			});
		} finally {
			SwingUtilities.invokeAndWait(open::dispose);
		}
	}

	/** Picks the viewer in the frame's viewer menu, as a user does, and waits until it shows the list. */
	private void show(Viewer viewer) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// A viewer picked before for the type is shown from the start.
			if (watch.getActiveView().viewerContext.viewer == viewer) return;
			sizeRead = 0;
			for (int i = 0; i < state.frame.viewerMenu.getItemCount(); i++) {
				ObjectMenuItem item = (ObjectMenuItem) state.frame.viewerMenu.getItem(i);
				if (((Item) item.getValue()).viewerContext.viewer == viewer) item.doClick();
			}
		});
		waitFor(() -> watch.getActiveView().viewerContext.viewer == viewer && state.frame.isShowing()
				&& sizeRead == list.size(), "the viewer does not show the list");
	}

	private static TypedEntry typedEntry(String name, boolean declared) {
		return new TypedEntry() {
			public boolean isValid() {
				return declared;
			}

			public Type getType() {
				return type(ArrayList.class);
			}

			public String getName() {
				return name;
			}

			public String toString() {
				return name;
			}
		};
	}

	private static Viewer viewer(List<?> views, String className) {
		return views.stream().map(v -> ((Item) v).viewerContext.viewer)
				.filter(v -> v.getClass().getName().equals(className)).findFirst().get();
	}

	private static ValueWatch watch(MainPanel canvas) {
		return (ValueWatch) canvas.entries.keySet().iterator().next();
	}

	/** The debugger as the canvas uses it; the viewers are found and built by the real one. */
	private DebuggerViewCallbacks host() {
		return (DebuggerViewCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {DebuggerViewCallbacks.class}, (proxy, m, a) -> {
					switch (m.getName()) {
						case "setModel": ((ContextHandler) a[0]).handle(context); return null;
						case "runLater": ((Runnable) a[0]).run(); return null;
						case "addFilter": steppers.add((StateListener2) a[0]); return null;
						case "removeFilter": steppers.remove(a[0]); return null;
						case "formatAssignment": return "list";
						case "getScope": return stoppedScope;
						case "expandValue": return new ArrayList<>();
						case "findVariables": return debugger.findVariables(a[0], (String) a[1], (Boolean) a[2],
								(String) a[3], (Boolean) a[4], (ViewerOptions) a[5], (solsavo.viewer.jgrdi.Scope) a[6]);
						case "equals": return proxy == a[0];
						case "hashCode": return System.identityHashCode(proxy);
						default: return m.getReturnType() == boolean.class ? Boolean.FALSE
								: m.getReturnType() == int.class ? Integer.valueOf(0) : null;
					}
				});
	}

	/** A value of this VM seen through the viewer API, as far as the viewers read it. */
	private static Value value(Object object) {
		return (Value) Proxy.newProxyInstance(Value.class.getClassLoader(), new Class<?>[] {Value.class},
				(proxy, m, a) -> {
					switch (m.getName()) {
						case "getNativeValue": return object;
						case "getType": return type(object.getClass());
						case "getFieldValue":
							ArrayList<?> l = (ArrayList<?>) object;
							if ("size".equals(a[1])) sizeRead = l.size();
							return value("size".equals(a[1]) ? (Object) l.size() : l.toArray());
						case "getArrayElement": return value(java.lang.reflect.Array.get(object, (Integer) a[1]));
						case "toInt": return ((Number) object).intValue();
						case "toString": return String.valueOf(object);
						case "getDescription": return a[0];
						case "isNull": return false;
						case "isObject": return true;
						case "equals": return proxy == a[0];
						case "hashCode": return System.identityHashCode(proxy);
						default: return empty(m.getReturnType());
					}
				});
	}

	private static Type type(Class<?> c) {
		Object jdiType = jdiType(c);
		return (Type) Proxy.newProxyInstance(Type.class.getClassLoader(), new Class<?>[] {Type.class},
				(proxy, m, a) -> {
					switch (m.getName()) {
						case "getName": return c.getName();
						case "getNativeType": return jdiType;
						case "equals": return a[0] instanceof Type && ((Type) a[0]).getName(null).equals(c.getName());
						case "hashCode": return c.hashCode();
						default: return empty(m.getReturnType());
					}
				});
	}

	/** What a member of a value or type the test does not model answers: nothing. */
	private static Object empty(Class<?> type) {
		return type == boolean.class ? Boolean.FALSE : type == long.class ? Long.valueOf(0)
				: type == int.class ? Integer.valueOf(0) : type == List.class ? new ArrayList<>() : null;
	}

	/** The debugger's mirror of a class, as far as the viewer lookup reads it. */
	private static Object jdiType(Class<?> c) {
		Class<?> kind = c.isInterface() ? com.sun.jdi.InterfaceType.class : com.sun.jdi.ClassType.class;
		return Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[] {kind}, (proxy, m, a) -> {
			switch (m.getName()) {
				case "name": return c.getName();
				case "superclass": return c.getSuperclass() == null ? null : jdiType(c.getSuperclass());
				case "allInterfaces": case "superinterfaces": case "interfaces":
					List<Object> l = new ArrayList<>();
					for (Class<?> i : allInterfaces(c, new ArrayList<>())) l.add(jdiType(i));
					return l;
				case "equals": return proxy == a[0];
				case "hashCode": return c.hashCode();
				default: return null;
			}
		});
	}

	private static List<Class<?>> allInterfaces(Class<?> c, List<Class<?>> into) {
		for (Class<?> i : c.getInterfaces()) {
			if (!into.contains(i)) {
				into.add(i);
				allInterfaces(i, into);
			}
		}
		if (c.getSuperclass() != null) allInterfaces(c.getSuperclass(), into);
		return into;
	}

	/** A viewer class of a plug-in folder (its name, and what it extends after it) whose (ViewerCreateData) constructor has the given body, members after it. */
	private static void compile(File dir, String name, String body) throws Exception {
		File source = new File(dir, name.split(" ")[0] + ".java");
		Files.writeString(source.toPath(), "package plugin; public class " + name + " { public " + name.split(" ")[0]
				+ "(solsavo.viewer.ViewerCreateData d) " + body + " }");
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp",
				AppDirectories.getRootDir().getPath(), "-d", dir.getPath(), source.getPath()));
		source.delete();
	}

	private static void waitFor(BooleanSupplier condition, String message) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			boolean[] ok = new boolean[1];
			SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
			if (ok[0]) return;
			assertTrue(System.currentTimeMillis() < end, message);
			Thread.sleep(50);
		}
	}

	/** A viewer frame dragged by its upper left corner past its minimum size stops at that size, its lower right corner in place (it kept the size of the last step that fitted). */
	@Test
	void aViewerFrameDraggedByItsCornerPastItsMinimumStopsAtIt() throws Exception {
		inTheFrameOfADroppedValue((canvasWindow, frame) -> {
			java.awt.Rectangle bounds = frame.getBounds();
			javax.swing.event.MouseInputAdapter drag = ((CustomInternalFrameUI) frame.getUI()).borderListener;
			drag.mousePressed(mouse(frame, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0));
			drag.mouseDragged(mouse(frame, java.awt.event.MouseEvent.MOUSE_DRAGGED, 1000, 1000));
			drag.mouseReleased(mouse(frame, java.awt.event.MouseEvent.MOUSE_RELEASED, 1000, 1000));
			java.awt.Dimension min = frame.getMinimumSize();
			assertEquals(new java.awt.Rectangle(bounds.x + bounds.width - min.width, bounds.y + bounds.height - min.height,
					min.width, min.height), frame.getBounds(), "the frame's bounds");
		});
	}
}
