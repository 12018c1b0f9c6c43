package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.jdi.IntegerValue;
import com.sun.jdi.request.BreakpointRequest;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The debugger's jobs on the started program: a session on the main frame's debug panel, built as
 * MainFrame.openProject builds it, on a program started under a JDWP agent (DebuggeeVm), with its
 * source open in an editor window. The attach itself is left out: PatternProvider's pattern and the
 * attach's address key are hidden (blank) strings. The panel's step, resume and run-to-cursor
 * commands are hidden strings too, so the jobs are driven by the calls that the editor's gutter
 * and the panel make (gutterClickPrimary, DocumentFrame.getLocationInfo with setLabel).
 */
class DebuggerJobsTest {
	private static MainFrame frame;
	private static Thread answer;
	private DebuggeeVm debuggee;
	private BreakpointManager session;
	private DocumentFrame window;

	@BeforeAll
	static void start() throws Exception {
		frame = StartSetup.mainFrame();
		// Messages the start and the file views show about hidden (blank) file names are answered.
		answer = StartSetup.answerMessages();
	}

	@AfterAll
	static void stopAnswering() {
		answer.interrupt();
	}

	@AfterEach
	void end() throws Exception {
		debuggee.close();
		waitFor(() -> frame.getProject2() == null, "the session is not closed");
		SwingUtilities.invokeAndWait(() -> window.closeDocument(false));
	}

	/** Opens a session on the program, its source in an editor with breakpoints clicked on the lines (from 0). */
	private void open(int... lines) throws Exception {
		debuggee = new DebuggeeVm();
		session = new BreakpointManager(debuggee.vm, frame.getStatusModel(), frame.getMode() == ActivePanel.NONE,
				null, null);
		SwingUtilities.invokeAndWait(() -> {
			frame.setProject(session);
			// Opening the file hands the window to the session (MainFrame.addRecentFile).
			window = DocumentFrame.openFile(debuggee.source.getPath(), -1, 6, null, 0L);
			for (int line : lines) {
				window.getEditor().gutterClickPrimary(line);
			}
			frame.getStatusModel().setSession(session);
		});
	}

	@Test
	void theProgramRunsUnderTheDebuggerToItsEndAndTheSessionCloses() throws Exception {
		open();
		assertTrue(debuggee.process.waitFor(20, TimeUnit.SECONDS));
		assertEquals("42", new String(debuggee.process.getInputStream().readAllBytes()).trim());
		waitFor(() -> frame.getProject2() == null && frame.getStatusModel().session == null,
				"the session is not closed when the program ends");
	}

	@Test
	void aBreakpointClickedInTheGutterStopsTheProgramAndIsClearedByAnotherClick() throws Exception {
		open(8);
		stopsAt(9);
		assertEquals(List.of(9), breakpointLines());
		SwingUtilities.invokeAndWait(() -> window.getEditor().gutterClickPrimary(8));
		waitFor(() -> !breakpointLines().contains(9), "the breakpoint on line 9 stays");
	}

	@Test
	void runToTheCaretLineStopsThereWithTheNewValues() throws Exception {
		open(6);
		stopsAt(7);
		runToCaretLine(8);
		stopsAt(9);
		expandVariables();
		assertEquals(42, ((IntegerValue) variable(LocalVariableItem.class, "local").value).value());
	}

	@Test
	void theViewsShowTheStoppedThreadItsFrameAndItsValues() throws Exception {
		open(6);
		StackFrameInfo2 top = stopsAt(7);
		assertEquals("Target.java", top.getSourceFileName());
		ThreadNode main = (ThreadNode) onEdt(() -> {
			JTree tree = tree(ObjectTree.class);
			for (int r = 0; r < tree.getRowCount(); r++) {
				Object node = ((TreeNodeModel) tree.getPathForRow(r).getLastPathComponent()).getUserObject();
				if (node instanceof ThreadNode && ((ThreadNode) node).getThread().name().equals("main")) {
					return node;
				}
			}
			return null;
		});
		assertFalse(main.isActive());

		expandVariables();
		assertEquals(41, ((IntegerValue) variable(LocalVariableItem.class, "local").value).value());
		assertEquals(0, ((IntegerValue) variable(FieldVariable.class, "counter").value).value());
		List<Integer> values = new ArrayList<>();
		for (BaseValueNode e : variables(ArrayElement.class)) {
			values.add(((IntegerValue) e.value).value());
		}
		assertEquals(List.of(3, 1, 2), values);
	}

	/** Puts the caret on the line (from 0) and runs there, as the panel's run-to-cursor does. */
	private void runToCaretLine(int line) throws Exception {
		Location2 caret = onEdt(() -> {
			window.getEditor().setCaret(line, 0);
			window.activateDocument();
			return DocumentFrame.getLocationInfo(false);
		});
		session.setLabel(caret.getPath(), caret.getLine());
	}

	/** Waits until the stack view shows the program stopped on the line and returns the top frame. */
	private StackFrameInfo2 stopsAt(int line) throws Exception {
		AtomicReference<StackFrameInfo2> top = new AtomicReference<>();
		waitFor(() -> {
			top.set(onEdt(() -> {
				// The stack view's list shows the frames as text; its model holds the frames.
				for (JList list : all(frame.getStatusModel(), JList.class)) {
					if (list.getModel() instanceof ItemListModel && list.getModel().getSize() > 0) {
						return (StackFrameInfo2) ((ItemListModel) list.getModel()).getItems().get(0);
					}
				}
				return null;
			}));
			return top.get() != null && top.get().getLineNumber() == line && top.get().getThread().isSuspended();
		}, "the program does not stop on line " + line);
		return top.get();
	}

	private List<Integer> breakpointLines() {
		List<Integer> lines = new ArrayList<>();
		for (BreakpointRequest r : debuggee.vm.eventRequestManager().breakpointRequests()) {
			lines.add(r.location().lineNumber());
		}
		return lines;
	}

	/** Opens every node of the variables view, as a user does, until nothing new appears. */
	private void expandVariables() throws Exception {
		int rows = -1;
		for (int i = 0; i < 50; i++) {
			int now = onEdt(() -> {
				JTree tree = tree(TreeView.class);
				for (int r = tree.getRowCount() - 1; r >= 0; r--) {
					tree.expandRow(r);
				}
				return tree.getRowCount();
			});
			if (now == rows && variables(ArrayElement.class).size() > 0) {
				return;
			}
			rows = now;
			Thread.sleep(200);
		}
	}

	private BaseValueNode variable(Class<? extends BaseValueNode> kind, String name) throws Exception {
		for (BaseValueNode node : variables(kind)) {
			String expression = node.model.formatFor(null, null);
			if (expression != null && expression.endsWith(name)) {
				return node;
			}
		}
		throw new AssertionError("no " + name + " in the variables view");
	}

	private List<BaseValueNode> variables(Class<? extends BaseValueNode> kind) throws Exception {
		return onEdt(() -> {
			List<BaseValueNode> found = new ArrayList<>();
			JTree tree = tree(TreeView.class);
			for (int r = 0; r < tree.getRowCount(); r++) {
				Object node = ((TreeNodeModel) tree.getPathForRow(r).getLastPathComponent()).getUserObject();
				if (node instanceof DebugSymbol && kind.isInstance(((DebugSymbol) node).getOwner())) {
					found.add(((DebugSymbol) node).getOwner());
				}
			}
			return found;
		});
	}

	private static <T extends JTree> T tree(Class<T> kind) {
		return all(frame.getStatusModel(), kind).get(0);
	}

	private static <T> List<T> all(Component c, Class<T> kind) {
		List<T> found = new ArrayList<>();
		if (kind.isInstance(c)) {
			found.add(kind.cast(c));
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				found.addAll(all(child, kind));
			}
		}
		return found;
	}

	private static <T> T onEdt(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> failure = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	private static void waitFor(Callable<Boolean> condition, String message) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError(message);
			}
			Thread.sleep(100);
		}
	}
}
