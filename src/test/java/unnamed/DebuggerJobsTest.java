package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.Field;
import com.sun.jdi.IntegerValue;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.request.BreakpointRequest;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JSlider;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import solsavo.viewer.jgrdi.DebugContext;

/**
 * The debugger's jobs on the started program: a session on the main frame's debug panel, built as
 * MainFrame.openProject builds it, on a program started under a JDWP agent (DebuggeeVm), with its
 * source open in an editor window. The attach itself is left out: PatternProvider's pattern and the
 * attach's address key are hidden (blank) strings. The panel's step, resume and run-to-cursor
 * commands are hidden strings too, so the jobs are driven by the calls that the editor's gutter
 * and the panel make (gutterClickPrimary, DocumentFrame.getLocationInfo with setLabel). So are the
 * variable menu's commands and the dialogs' button labels (no buttons are built): the dialogs are
 * opened as the menu items open them, and what their OK buttons do is done.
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
		// The views' refreshes still queued run before the program goes: one that finds it gone reads
		// a blank type name for an array, fails and ends the session's event pump, which then never
		// closes the session.
		CountDownLatch drained = new CountDownLatch(1);
		synchronized (session.pendingTasks) {
			session.pendingTasks.add((AddAttempt) () -> {
				drained.countDown();
				return true;
			});
		}
		for (long end = System.currentTimeMillis() + 60000; frame.getProject2() != null
				&& !drained.await(100, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end;) {
		}
		debuggee.close();
		waitFor(() -> frame.getProject2() == null, "the session is not closed");
		SwingUtilities.invokeAndWait(() -> window.closeDocument(false));
	}

	/** Opens a session on the program, its source in an editor with breakpoints clicked on the lines (from 0). */
	private void open(int... lines) throws Exception {
		open(false, lines);
	}

	/**
	 * With windowFirst, the window and its breakpoints come first and the session hands itself to
	 * the open windows (DebugPanel.setSession), as when debugging starts on an edited file.
	 */
	private void open(boolean windowFirst, int... lines) throws Exception {
		open(new DebuggeeVm(), windowFirst, lines);
	}

	private void open(DebuggeeVm program, boolean windowFirst, int... lines) throws Exception {
		open(program, program.source, windowFirst, lines);
	}

	/** As open, with the program's source read from the given file. */
	private void open(DebuggeeVm program, File source, boolean windowFirst, int... lines) throws Exception {
		debuggee = program;
		session = new BreakpointManager(debuggee.vm, frame.getStatusModel(), frame.getMode() == ActivePanel.NONE,
				null, null);
		SwingUtilities.invokeAndWait(() -> {
			if (!windowFirst) {
				frame.setProject(session);
			}
			// Opening the file hands the window to the session (MainFrame.addRecentFile).
			window = DocumentFrame.openFile(source.getPath(), -1, 6, null, 0L);
			for (int line : lines) {
				window.getEditor().gutterClickPrimary(line);
			}
			frame.setProject(session);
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

	/** The run's stop ends a program stopped at a breakpoint whose run has no process of its own left (its launcher ended, the program runs on): the views were cleared, the program left stopped and its session running. */
	@Test
	void theRunsStopEndsTheDebuggedProgramWhenTheRunHasNoProcessLeft() throws Exception {
		open(8);
		stopsAt(9);
		SwingUtilities.invokeAndWait(() -> ExecutionController.getRemote().stopAndGetOutput());
		assertTrue(debuggee.process.waitFor(20, TimeUnit.SECONDS), "the program is left stopped");
	}

	/** A program gone before its session starts (killed at the attach) ends the session: the session, not yet active, let its disconnect pass, so it stayed open and its event loop ran on. */
	@Test
	void aProgramGoneBeforeItsSessionStartsClosesTheSession() throws Exception {
		DebuggeeVm program = new DebuggeeVm();
		program.process.destroyForcibly().waitFor();
		open(program, false);
		waitFor(() -> frame.getProject2() == null && frame.getStatusModel().session == null, "the session is not closed");
	}

	/** An ended session is let go by the panel's trees: each session's value editor stayed among their selection listeners, holding the session. */
	@Test
	void anEndedSessionLeavesNoValueEditorOnThePanelsTrees() throws Exception {
		Callable<Integer> listeners = () -> all(frame.getStatusModel(), TreeView.class).stream()
				.mapToInt(t -> t.getTreeSelectionListeners().length).sum();
		int before = onEdt(listeners);
		open();
		assertTrue(debuggee.process.waitFor(20, TimeUnit.SECONDS));
		waitFor(() -> frame.getStatusModel().session == null, "the session is not closed when the program ends");
		assertEquals(before, onEdt(listeners));
	}

	@Test
	void aProgramRunOnFromAStopRunsToItsEndAndTheSessionCloses() throws Exception {
		// while it runs on, the views' periodic refresh finds the stopped frame gone
		open(new DebuggeeVm("Slow", String.join("\n", "public class Slow {",
				"    public static void main(String[] args) throws Exception {",
				"        int n = 1;",
				"        Thread.sleep(4000);",
				"        System.out.println(n);",
				"    }",
				"    static int unused() { return 0; }",
				"}", "")), false, 2);
		stopsAt(3);
		expandVariables();
		runToCaretLine(6);
		assertTrue(debuggee.process.waitFor(20, TimeUnit.SECONDS), "the program does not end");
		waitFor(() -> frame.getProject2() == null && frame.getStatusModel().session == null,
				"the session is not closed when the program ends");
	}

	/** A stop deep in a recursion (as one that ends in a StackOverflowError) shows its frames in the stack view at once: read one by one, each walked the stack down to it, minutes in all. */
	@Test
	void aStopDeepInARecursionShowsAllItsFramesInTheStackView() throws Exception {
		open(new DebuggeeVm("Deep", String.join("\n", "public class Deep {",
				"    static int down(int n) {",
				"        if (n == 0) {",
				"            return 0;",
				"        }",
				"        return down(n - 1) + 1;",
				"    }",
				"    public static void main(String[] args) throws Exception {",
				"        Thread deep = new Thread(null, () -> System.out.println(down(20000)), \"deep\", 1L << 28);",
				"        deep.start();",
				"        deep.join();",
				"    }",
				"}", "")), false, 3);
		StackFrameInfo2 top = stopsAt(4);
		assertEquals(top.getThread().frameCount(), (int) onEdt(() -> {
			for (JList list : all(frame.getStatusModel(), JList.class)) {
				if (list.getModel() instanceof ItemListModel) {
					return list.getModel().getSize();
				}
			}
			return 0;
		}));
	}

	/** A stopped thread run on to its end while the program goes on: the stack view shows none of its frames (they stayed, the thread gone from the thread view). */
	@Test
	void theStackViewLetsGoOfAThreadThatEnds() throws Exception {
		open(new DebuggeeVm("Worker", String.join("\n", "public class Worker {",
				"    public static void main(String[] args) throws Exception {",
				"        Thread w = new Thread(Worker::work, \"worker\");",
				"        w.start();",
				"        w.join();",
				"        Thread.sleep(60000);",
				"    }",
				"    static void work() {",
				"        System.out.println(1);",
				"    }",
				"}", "")), false, 8);
		com.sun.jdi.ThreadReference worker = stopsAt(9).getThread();
		// run to a line of main, which the worker never reaches: it runs on to its end
		runToCaretLine(5);
		waitFor(() -> !debuggee.vm.allThreads().contains(worker), "the worker does not end");
		waitFor(() -> onEdt(() -> {
			for (JList list : all(frame.getStatusModel(), JList.class)) {
				if (list.getModel() instanceof ItemListModel && list.getModel().getSize() > 0) {
					return false;
				}
			}
			return true;
		}), "the ended thread's frames stay in the stack view");
	}

	/** The stopped thread picked in the thread view after a running one shows its top frame's variables: the running thread's empty stack left no frame picked, and the stopped thread's frames were shown with none picked and no variables. */
	@Test
	void aStoppedThreadPickedAfterARunningOneShowsItsTopFramesVariables() throws Exception {
		open(new DebuggeeVm("Two", String.join("\n", "public class Two {",
				"    public static void main(String[] args) throws Exception {",
				"        Thread s = new Thread(() -> { try { Thread.sleep(60000); } catch (InterruptedException e) { } }, \"sleeper\");",
				"        s.setDaemon(true);",
				"        s.start();",
				"        int mine = 5;",
				"        System.out.println(mine);",
				"    }",
				"}", "")), false, 6);
		stopsAt(7);
		for (String name : new String[] {"sleeper", "main"}) {
			// picked again at each look, until the thread's row is there (the sleeper runs: its stack is not read)
			waitFor(() -> {
				JTree tree = tree(ObjectTree.class);
				for (int r = 0; r < tree.getRowCount(); r++) {
					Object node = ((TreeNodeModel) tree.getPathForRow(r).getLastPathComponent()).getUserObject();
					if (node instanceof ThreadNode && ((ThreadNode) node).getThread().name().equals(name)) {
						tree.setSelectionRow(r);
					}
				}
				return variables(LocalVariableItem.class).isEmpty() == name.equals("sleeper");
			}, "the variables view does not follow the thread picked: " + name);
		}
		assertEquals(5, ((IntegerValue) variable(LocalVariableItem.class, "mine").value).value());
	}

	/** A thread that starts as all threads are suspended runs on when all are resumed: its start not yet taken, it was suspended uncounted and never resumed, and the program hung. */
	@Test
	void aThreadStartingAsAllAreSuspendedRunsOnWhenAllAreResumed() throws Exception {
		open(new DebuggeeVm("Starts", String.join("\n", "public class Starts {",
				"    public static void main(String[] args) throws Exception {",
				"        Thread.sleep(2000);",
				"        Thread late = new Thread(\"late\");",
				"        late.start();",
				"        late.join();",
				"    }",
				"}", "")), false);
		waitFor(() -> debuggee.vm.allThreads().stream().anyMatch(t -> t.status() == ThreadReference.THREAD_STATUS_SLEEPING),
				"the program does not run");
		onPump(() -> {
			while (debuggee.vm.allThreads().stream().noneMatch(t -> t.name().equals("late"))) {
				Thread.sleep(1);
			}
			// the panel's suspend and resume with no thread picked
			call("updateStepRequests", null, true, true);
			return call("updateStepRequests", null, false, true);
		});
		assertTrue(debuggee.process.waitFor(20, TimeUnit.SECONDS), "the program hangs");
	}

	/** A program that runs for a few seconds without a stop. */
	private static final String SLEEPS = String.join("\n", "public class Slow {",
			"    public static void main(String[] args) throws Exception {",
			"        Thread.sleep(4000);",
			"    }",
			"}", "");

	/** A debug menu made while the program runs (a viewer window's) offers no step, as the panel's own menu does (every item was enabled until the next state change). */
	@Test
	void aDebugMenuMadeWhileTheProgramRunsOffersNoStepAsThePanelsMenuDoes() throws Exception {
		open(new DebuggeeVm("Slow", SLEEPS), false);
		// a viewer window opened now makes its debug menu (DocumentFrame2); no thread is stopped
		AutoMnemonicMenu menu = onEdt(() -> frame.getStatusModel().createMenu());
		try {
			assertFalse(menu.getItem(0).isEnabled(), "the new menu's step item is enabled while the program runs");
		} finally {
			SwingUtilities.invokeAndWait(() -> frame.getStatusModel().removeMenu(menu));
		}
	}

	@Test
	void aBreakpointClickedInTheGutterStopsTheProgramAndIsClearedByAnotherClick() throws Exception {
		open(true, 8);
		stopsAt(9);
		assertEquals(List.of(9), breakpointLines());
		// one clicked while stopped is set at once, in the class already loaded
		SwingUtilities.invokeAndWait(() -> window.getEditor().gutterClickPrimary(12));
		waitFor(() -> breakpointLines().equals(List.of(9, 13)), "the breakpoint on line 13 is not set");
		SwingUtilities.invokeAndWait(() -> window.getEditor().gutterClickPrimary(8));
		waitFor(() -> !breakpointLines().contains(9), "the breakpoint on line 9 stays");
		assertEquals(List.of(13), breakpointLines());
		// closing the window takes the file's breakpoints out of the program
		SwingUtilities.invokeAndWait(() -> window.closeDocument(false));
		waitFor(() -> breakpointLines().isEmpty(), "the breakpoints of a closed file stay");
	}

	/** A class after a text block is among the file's classes, a brace in the block left out: a breakpoint in it stops the program (the brace made it a nested class). */
	@Test
	void aBreakpointInAClassAfterATextBlockStopsTheProgram() throws Exception {
		open(new DebuggeeVm("Blocks", String.join("\n", "public class Blocks {",
				"    static String text = \"\"\"",
				"        hi {",
				"        \"\"\";",
				"    public static void main(String[] args) {",
				"        Helper.run();",
				"    }",
				"}",
				"class Helper {",
				"    static void run() {",
				"        System.out.println(Blocks.text);",
				"    }",
				"}", "")), true, 10);
		stopsAt(11);
	}

	@Test
	void aFileReloadedAfterAChangeOnDiskTakesItsBreakpointsOutOfTheProgram() throws Exception {
		open(true, 5, 7);
		stopsAt(6);
		// the reloaded text has no gutter marks, so the program keeps no breakpoints there
		assertTrue(debuggee.source.setLastModified(debuggee.source.lastModified() + 5000));
		SwingUtilities.invokeAndWait(DocumentFrame::refreshModified);
		waitFor(() -> breakpointLines().isEmpty(), "the breakpoints of a reloaded file stay");
		runToCaretLine(9);
		stopsAt(10);
	}

	/** A window saved in another folder, then closed, leaves none of its breakpoints in the program: the file it left kept them, and the saved file, not the class's own, set them again where nothing took them out. */
	@Test
	void aWindowSavedElsewhereAndClosedLeavesNoBreakpointInTheProgram() throws Exception {
		open(true, 6, 8);
		stopsAt(7);
		File other = new File(java.nio.file.Files.createTempDirectory("elsewhere").toFile(), "Target.java");
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(window.saveTo(other, java.nio.charset.StandardCharsets.UTF_8));
			window.closeDocument(false);
		});
		waitFor(() -> breakpointLines().isEmpty(), "the breakpoints of the window saved elsewhere stay");
	}

	/** A source kept apart from its class files, closed and opened again while debugged, takes the breakpoints clicked in it: its own first opening counted as another file declaring the class, and one off the class path gets none. */
	@Test
	void aSourceApartFromItsClassesOpenedAgainTakesItsBreakpoints() throws Exception {
		DebuggeeVm program = new DebuggeeVm();
		File source = new File(java.nio.file.Files.createTempDirectory("sources").toFile(), "Target.java");
		java.nio.file.Files.copy(program.source.toPath(), source.toPath());
		open(program, source, true, 6);
		stopsAt(7);
		SwingUtilities.invokeAndWait(() -> {
			window.closeDocument(false);
			window = DocumentFrame.openFile(source.getPath(), -1, 6, null, 0L);
			window.getEditor().gutterClickPrimary(8);
		});
		waitFor(() -> breakpointLines().equals(List.of(9)), "the breakpoint clicked in the reopened file is not set");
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

	/** Run to the caret on a line of the file's second top-level class stops there (the program ran on to its end). */
	@Test
	void runToTheCaretOnALineOfTheFilesSecondClassStopsThere() throws Exception {
		open(new DebuggeeVm("Blocks", String.join("\n", "public class Blocks {",
				"    public static void main(String[] args) {",
				"        Helper.run(1);",
				"    }",
				"}",
				"class Helper {",
				"    static void run(int k) {",
				"        System.out.println(k);",
				"    }",
				"}", "")), false, 2);
		stopsAt(3);
		runToCaretLine(7);
		stopsAt(8);
	}

	@Test
	void anExpressionTypedInTheInteractionsPaneIsAnsweredAndTheSessionGoesOn() throws Exception {
		open(6);
		stopsAt(7);
		int pumps = pumps();
		// typed in the pane and committed with Enter
		PanelController pane = frame.statusPanel.getController();
		// the pane is the main frame's and keeps the text of earlier sessions: only the new text counts
		int before = CompileRunTest.text(pane).length() - 1;
		commitLine(pane, "local - counter");
		waitFor(() -> onEdt(() -> CompileRunTest.text(pane).indexOf("\n41\n", before) >= 0), "the expression is not answered");
		assertEquals(pumps, pumps(), "the session runs another event loop");
		// nor does a line typed in the run pane, the program's input
		commitLine(frame.console.getController(), "input");
		assertEquals(pumps, pumps(), "a line of input starts another event loop");
		runToCaretLine(8);
		stopsAt(9);
	}

	/** An expression answered at a stop leaves the stopped line marked: the evaluation's flags cleared every window's marks, as for a running program. */
	@Test
	void anExpressionAnsweredAtAStopLeavesTheCurrentLineMarked() throws Exception {
		open(6);
		stopsAt(7);
		waitFor(() -> onEdt(() -> window.getEditor().primaryMarkLine == 6), "the stopped line is not marked");
		PanelController pane = frame.statusPanel.getController();
		int before = CompileRunTest.text(pane).length() - 1;
		commitLine(pane, "local - counter");
		waitFor(() -> onEdt(() -> CompileRunTest.text(pane).indexOf("\n41\n", before) >= 0), "the expression is not answered");
		// the session's next polls act on the evaluation's flags
		Thread.sleep(1000);
		assertEquals(6, (int) onEdt(() -> window.getEditor().primaryMarkLine), "the stopped line is no longer marked");
	}

	@Test
	void anExpressionTypedOnTwoLinesInTheInteractionsPaneIsAnsweredOnce() throws Exception {
		open(6);
		stopsAt(7);
		PanelController pane = frame.statusPanel.getController();
		int before = CompileRunTest.text(pane).length() - 1;
		// the first part is incomplete: the session answers CONTINUED and the second line completes it
		commitLine(pane, "local +");
		waitFor(() -> !pane.inputSuspended, "the first part is not answered");
		commitLine(pane, "counter");
		// the pane's text is read on the event thread, which writes the answer into it
		waitFor(() -> onEdt(() -> CompileRunTest.text(pane).indexOf("\n41\n", before) >= 0),
				"the joined expression is not answered");
	}

	@Test
	void anExpressionThatFailsInTheEvaluatorAnswersWithAnErrorAndThePaneTakesInputAgain() throws Exception {
		open(6);
		stopsAt(7);
		PanelController pane = frame.statusPanel.getController();
		// the number literal fails inside the evaluator with no report of its own (its radix
		// prefixes are blank hidden strings)
		commitLine(pane, "local * 2");
		waitFor(() -> onEdt(() -> !pane.inputSuspended), "the pane still waits for the answer");
	}

	/** A line typed in the interactions pane while the program runs waits for a stop; if the program ends instead, the pane takes input again. */
	@Test
	void aLineTypedWhileTheProgramRunsLeavesThePaneOpenWhenTheProgramEnds() throws Exception {
		open(new DebuggeeVm("Slow", SLEEPS), false);
		PanelController pane = frame.statusPanel.getController();
		commitLine(pane, "args");
		assertTrue(pane.inputSuspended);
		assertTrue(debuggee.process.waitFor(20, TimeUnit.SECONDS), "the program does not end");
		waitFor(() -> frame.getProject2() == null, "the session is not closed when the program ends");
		assertFalse(onEdt(() -> pane.inputSuspended), "the pane still waits for the answer");
	}

	/** Types a line at the end of a console pane and commits it with Enter. */
	private static void commitLine(PanelController pane, String line) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			int last = pane.getLineCount() - 1;
			char[] text = line.toCharArray();
			pane.insertText(text, null, text.length, last, pane.lines[last].length, 1, 0);
			pane.caretLine = last;
			((TextEditorKeyHandler) pane.createHandler()).insertNewline(false);
		});
	}

	/** The debugger event loops running. */
	private static int pumps() {
		int n = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement e : stack) {
				if (e.getClassName().equals(EventPump.class.getName()) && e.getMethodName().equals("run")) {
					n++;
					break;
				}
			}
		}
		return n;
	}

	@Test
	void theStackViewNamesEachFrameAndPickingTheCallersFrameShowsItsVariablesAndLine() throws Exception {
		open(new DebuggeeVm("Calls", String.join("\n", "public class Calls {",
				"    static int twice(int x) {",
				"        int doubled = 2 * x;",
				"        return doubled;",
				"    }",
				"    public static void main(String[] args) {",
				"        int[] values = {3, 1, 2};",
				"        int caller = 5;",
				"        System.out.println(twice(caller) + values[0]);",
				"    }",
				"}", "")), false, 3);
		stopsAt(4);
		JList stack = onEdt(() -> {
			for (JList list : all(frame.getStatusModel(), JList.class)) {
				if (list.getModel() instanceof ItemListModel) {
					return list;
				}
			}
			return null;
		});
		// each row names the frame's method, its file and its line
		String top = onEdt(() -> stack.getModel().getElementAt(0).toString());
		String caller = onEdt(() -> stack.getModel().getElementAt(1).toString());
		assertTrue(top.matches(".*Calls\\.twice.*Calls\\.java\\D*4\\).*"), top);
		assertTrue(caller.matches(".*Calls\\.main.*Calls\\.java\\D*9\\).*"), caller);
		// the caller's frame picked in the list: its variables are shown and its line is marked
		SwingUtilities.invokeAndWait(() -> stack.setSelectedIndex(1));
		waitFor(() -> {
			expandVariables();
			return variables(LocalVariableItem.class).stream().anyMatch(v -> v.model.formatFor(null, null).endsWith("caller"));
		}, "the caller's variables are not shown");
		assertEquals(5, ((IntegerValue) variable(LocalVariableItem.class, "caller").value).value());
		waitFor(() -> onEdt(() -> window.getEditor().primaryMarkLine == 8), "the caller's line is not marked");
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
		// and it is the one selected there
		waitFor(() -> onEdt(() -> {
			TreePath selected = tree(ObjectTree.class).getSelectionPath();
			return selected != null && ((TreeNodeModel) selected.getLastPathComponent()).getUserObject() == main;
		}), "the stopped thread is not selected in the thread view");

		expandVariables();
		assertEquals(41, ((IntegerValue) variable(LocalVariableItem.class, "local").value).value());
		assertEquals(0, ((IntegerValue) variable(FieldVariable.class, "counter").value).value());
		// each row shows the variable's name, its value and its type (a field's with its class)
		assertTrue(variable(LocalVariableItem.class, "local").model.toString().matches("local\\b.*\\b41\\b.*\\bint"),
				variable(LocalVariableItem.class, "local").model.toString());
		assertTrue(variable(FieldVariable.class, "counter").model.toString().matches("counter\\b.*\\b0\\b.*\\bint.*Target"),
				variable(FieldVariable.class, "counter").model.toString());
		List<Integer> values = new ArrayList<>();
		for (BaseValueNode e : variables(ArrayElement.class)) {
			values.add(((IntegerValue) e.value).value());
		}
		assertEquals(List.of(3, 1, 2), values);
		// a refresh that finds the array of another type keeps the element rows, with the new type
		BaseValueNode element = variables(ArrayElement.class).get(0);
		ReferenceType strings = debuggee.vm.classesByName("java.lang.String[]").get(0);
		assertEquals("java.lang.String", onEdt(() -> {
			JTree tree = tree(TreeView.class);
			for (int r = 0; r < tree.getRowCount(); r++) {
				TreePath path = tree.getPathForRow(r);
				if (((DebugSymbol) ((TreeNodeModel) path.getLastPathComponent()).getUserObject()).getOwner() == element) {
					TreeNodeModel array = (TreeNodeModel) path.getParentPath().getLastPathComponent();
					BaseValueNode owner = ((DebugSymbol) array.getUserObject()).getOwner();
					owner.setOverrideType(strings);
					owner.evaluateInto(array, false, false);
					assertSame(element, ((DebugSymbol) array.getChild(0).getUserObject()).getOwner());
					return element.declaredTypeOf().name();
				}
			}
			return null;
		}));
	}

	@Test
	void theFieldsOfAVariableOpenedInTheViewAreShownWithinReachOfTheFrame() throws Exception {
		open(6);
		stopsAt(7);
		expandVariables();
		// What opening t's row does (TreeView.handleWillExpand): the session evaluates a copy of its node.
		BaseValueNode t = variable(LocalVariableItem.class, "t");
		AtomicReference<TreeNodeModel> opened = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			JTree tree = tree(TreeView.class);
			for (int r = 0; r < tree.getRowCount(); r++) {
				TreeNodeModel node = (TreeNodeModel) tree.getPathForRow(r).getLastPathComponent();
				if (((DebugSymbol) node.getUserObject()).getOwner() == t) {
					session.copyNode(node, node.copy(), (old, copy) -> opened.set(copy), true, false);
				}
			}
		});
		waitFor(() -> opened.get() != null, "t is not opened");
		// Target's fields, read in Target's main, are not marked out of reach
		for (int i = 0; i < opened.get().getChildCount(); i++) {
			DebugSymbol field = (DebugSymbol) opened.get().getChild(i).getUserObject();
			assertFalse(field.getSupportedFlags().contains(WatchFlag.INACCESSIBLE), field.toString());
		}
	}

	@Test
	void aFieldOfATypeVariableShowsTheTypeArgumentOfTheVariableHoldingIt() throws Exception {
		open(new DebuggeeVm("Boxes", String.join("\n", "public class Boxes {",
				"    static class Box<T> { T item; Box(T i) { item = i; } }",
				"    public static void main(String[] args) {",
				"        Box<String> text = new Box<>(\"hi\");",
				"        Box<Integer> number = new Box<>(7);",
				"        System.out.println(text.item + number.item);",
				"    }",
				"}", "")), false, 5);
		stopsAt(6);
		expandVariables();
		StringBuilder types = new StringBuilder();
		for (BaseValueNode item : variables(FieldVariable.class)) {
			types.append(item.fields);
		}
		assertTrue(types.indexOf("T:java.lang.String") >= 0 && types.indexOf("T:java.lang.Integer") >= 0,
				"the item fields are not shown with their boxes' type arguments");
	}

	@Test
	void aFieldInheritedFromAGenericSuperclassShowsTheTypeArgumentPassedDownToIt() throws Exception {
		open(new DebuggeeVm("Crates", String.join("\n", "public class Crates {",
				"    static class Box<T> { T item; Box(T i) { item = i; } }",
				"    static class Crate<U> extends Box<U> { Crate(U u) { super(u); } }",
				"    public static void main(String[] args) {",
				"        Crate<String> text = new Crate<>(\"hi\");",
				"        System.out.println(text.item);",
				"    }",
				"}", "")), false, 5);
		stopsAt(6);
		waitFor(() -> {
			expandVariables();
			return !variables(FieldVariable.class).isEmpty();
		}, "the item field is not shown");
		// Crate's U is String, and Crate hands U on to Box as its T
		List<BaseValueNode> items = variables(FieldVariable.class);
		assertEquals("[T:java.lang.String]", items.isEmpty() ? null : String.valueOf(items.get(0).fields));
	}

	@Test
	void anExpressionWatchFollowsTheProgramAndWatchpointsStopWhereTheFieldIsWrittenAndRead() throws Exception {
		open(6);
		stopsAt(7);
		// An expression typed in the watch panel's row and entered, and the field's modification
		// watchpoint (its menu's check items have hidden labels, so the call they make is made here).
		SelectableTree watch = onEdt(() -> {
			DualColumnPanel panel = all(frame.getStatusModel(), DualColumnPanel.class).get(0);
			EntryRowTextField field = all(panel, EntryRowTextField.class).get(0);
			field.setText("local + local");
			field.postActionEvent();
			return all(panel, SelectableTree.class).get(0);
		});
		expandVariables();
		ExpressionOptions counter = variable(FieldVariable.class, "counter").model;
		session.applyFlags(counter, true, true, true);
		// the field's node shows the watch at once (its menu's check items read it)
		waitFor(() -> watchFlags("counter").equals(EnumSet.of(WatchFlag.MODIFICATION_WATCHED_ALL)),
				"the modification watch is not shown");
		runToCaretLine(10);
		stopsAt(8);
		waitFor(() -> watched(watch) == 84, "the watch does not show local + local");

		// The access watchpoint instead.
		session.applyFlags(counter, false, true, true);
		session.applyFlags(counter, true, true, false);
		waitFor(() -> watchFlags("counter").equals(EnumSet.of(WatchFlag.ACCESS_WATCHED_ALL)), "the access watch is not shown");
		// the field's modification request goes with its last watch
		assertEquals(List.of(), debuggee.vm.eventRequestManager().modificationWatchpointRequests());
		runToCaretLine(10);
		stopsAt(10);

		// Emptied and entered, a row that is not the last one is taken out.
		assertEquals(1, (int) onEdt(() -> {
			DualColumnPanel panel = all(frame.getStatusModel(), DualColumnPanel.class).get(0);
			EntryRowTextField field = all(panel, EntryRowTextField.class).get(0);
			field.setText("");
			field.postActionEvent();
			return all(panel, EntryRowTextField.class).size();
		}));
	}

	/**
	 * A watch entered while the event thread is busy (as when many rows are entered or taken over
	 * at once) and the views' periodic refresh passes: the refresh's copy of the row's old, empty
	 * root was put back over the watch's node, and the row stayed blank.
	 */
	@Test
	void aWatchEnteredWhileTheViewsRefreshPassesIsShown() throws Exception {
		open(6);
		stopsAt(7);
		CountDownLatch refreshes = new CountDownLatch(2);
		StateListener2 refresh = new StateListener2() {
			public void stateChanged(AbstractDebugTask task) {
				refreshes.countDown();
			}

			public boolean canProceed() {
				return false;
			}
		};
		SelectableTree watch = onEdt(() -> {
			DualColumnPanel panel = all(frame.getStatusModel(), DualColumnPanel.class).get(0);
			EntryRowTextField field = all(panel, EntryRowTextField.class).get(0);
			field.setText("local");
			field.postActionEvent();
			// the event thread stays busy until the refresh has passed the row after the watch's evaluation
			session.addFilter(refresh);
			refreshes.await(20, TimeUnit.SECONDS);
			return all(panel, SelectableTree.class).get(0);
		});
		session.removeFilter(refresh);
		waitFor(() -> watched(watch) == 41, "the watch stays blank");
	}

	@Test
	void aWatchRowEmptiedButNotEnteredIsTakenOutWhenTheNextSessionStartsAndTheOthersAreShown() throws Exception {
		open(6);
		stopsAt(7);
		// two watches entered, then the first one's text deleted without Enter
		onEdt(() -> {
			DualColumnPanel panel = all(frame.getStatusModel(), DualColumnPanel.class).get(0);
			for (String expression : new String[] {"local", "local + local"}) {
				EntryRowTextField field = all(panel, EntryRowTextField.class).get(panel.rows.size() - 1);
				field.setText(expression);
				field.postActionEvent();
			}
			all(panel, EntryRowTextField.class).get(0).setText("");
			return null;
		});
		end();
		// the next session takes the rows over: the emptied one goes, the other is evaluated there
		open(6);
		stopsAt(7);
		List<SelectableTree> rows = onEdt(() -> all(all(frame.getStatusModel(), DualColumnPanel.class).get(0),
				SelectableTree.class));
		assertEquals(2, rows.size());
		waitFor(() -> watched(rows.get(0)) == 82, "the watch left is not shown in the new session");
		onEdt(() -> {
			EntryRowTextField field = all(all(frame.getStatusModel(), DualColumnPanel.class).get(0),
					EntryRowTextField.class).get(0);
			field.setText("");
			field.postActionEvent();
			return null;
		});
	}

	/** A watch taken out while the session still reads it (behind a watch whose call takes a while): the read's answer found the row without a root and threw on the event thread. */
	@Test
	void aWatchTakenOutWhileTheSessionStillReadsItThrowsNothingWhenTheReadEnds() throws Exception {
		open(new DebuggeeVm("Nap", String.join("\n", "public class Nap {",
				"    static int nap() throws Exception { Thread.sleep(2000); return 1; }",
				"    public static void main(String[] args) {",
				"        int local = 41;",
				"        System.out.println(local);",
				"    }",
				"}", "")), false, 4);
		stopsAt(5);
		List<Throwable> thrown = new CopyOnWriteArrayList<>();
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
		try {
			DualColumnPanel panel = onEdt(() -> all(frame.getStatusModel(), DualColumnPanel.class).get(0));
			SelectableTree local = onEdt(() -> {
				for (String expression : new String[] {"nap()", "local"}) {
					EntryRowTextField field = all(panel, EntryRowTextField.class).get(panel.rows.size() - 1);
					field.setText(expression);
					field.postActionEvent();
				}
				return all(panel, SelectableTree.class).get(1);
			});
			// local's row is set and waits for its read, queued behind nap()'s; then it is taken out
			waitFor(() -> onEdt(() -> local.rootNode.getUserObject() != null), "local's row is not set");
			onEdt(() -> {
				EntryRowTextField field = all(panel, EntryRowTextField.class).get(1);
				field.setText("");
				field.postActionEvent();
				return null;
			});
			CountDownLatch read = new CountDownLatch(1);
			synchronized (session.pendingTasks) {
				session.pendingTasks.add((AddAttempt) () -> {
					read.countDown();
					return true;
				});
			}
			assertTrue(read.await(20, TimeUnit.SECONDS), "the reads do not end");
			SwingUtilities.invokeAndWait(() -> { });
			assertEquals(List.of(), thrown);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(handler);
			onEdt(() -> {
				EntryRowTextField field = all(frame.getStatusModel(), EntryRowTextField.class).get(0);
				field.setText("");
				field.postActionEvent();
				return null;
			});
		}
	}

	/** A watch entered and taken out at once, before its first answer, is read no more: its row's tree stayed among the session's listeners, took the answer as its root and had the call run again at every refresh of the views. */
	@Test
	void aWatchEnteredAndTakenOutAtOnceIsNotReadAtTheViewsRefreshes() throws Exception {
		open(new DebuggeeVm("Calls", String.join("\n", "public class Calls {",
				"    static int calls;",
				"    static int probe() { return ++calls; }",
				"    public static void main(String[] args) {",
				"        System.out.println(calls);",
				"    }",
				"}", "")), false, 4);
		stopsAt(5);
		SwingUtilities.invokeAndWait(() -> {
			DualColumnPanel panel = all(frame.getStatusModel(), DualColumnPanel.class).get(0);
			for (String expression : new String[] {"Calls.probe()", ""}) {
				EntryRowTextField field = all(panel, EntryRowTextField.class).get(0);
				field.setText(expression);
				field.postActionEvent();
			}
		});
		// the views' refresh passes three times while the program stays stopped
		CountDownLatch refreshes = new CountDownLatch(3);
		StateListener2 refresh = new StateListener2() {
			public void stateChanged(AbstractDebugTask task) {
				refreshes.countDown();
			}

			public boolean canProceed() {
				return false;
			}
		};
		session.addFilter(refresh);
		try {
			assertTrue(refreshes.await(60, TimeUnit.SECONDS), "the views are not refreshed");
		} finally {
			session.removeFilter(refresh);
		}
		ReferenceType calls = debuggee.vm.classesByName("Calls").get(0);
		assertEquals(0, ((IntegerValue) calls.getValue(calls.fieldByName("calls"))).value());
	}

	@Test
	void aWatchpointOnOneObjectStopsOnlyWhereThatObjectsFieldIsWrittenOrRead() throws Exception {
		open(new DebuggeeVm("Pair", String.join("\n", "public class Pair {",
				"    int n;",
				"    public static void main(String[] args) {",
				"        Pair[] pair = {new Pair(), new Pair()};",
				"        pair[1].n = 1;",
				"        pair[0].n = 2;",
				"        int seen = pair[0].n;",
				"        System.out.println(seen + pair[1].n);",
				"    }",
				"}", "")), false, 4);
		stopsAt(5);
		expandVariables();
		List<ExpressionOptions> n = new ArrayList<>();
		for (BaseValueNode element : variables(ArrayElement.class)) {
			for (BaseValueNode field : variables(FieldVariable.class)) {
				if (element.value.equals(((FieldVariable) field).objectRef)) {
					n.add(field.model);
				}
			}
		}
		// the menu's "this object" items (hidden labels): pair[0].n written, then pair[1].n read
		session.applyFlags(n.get(0), true, false, true);
		runToCaretLine(8);
		stopsAt(6);
		session.applyFlags(n.get(1), true, false, false);
		runToCaretLine(8);
		stopsAt(8);
	}

	@Test
	void runningToALoopLineStopsThereAgainOnTheNextPass() throws Exception {
		open(new DebuggeeVm("Loop", String.join("\n", "public class Loop {",
				"    public static void main(String[] args) {",
				"        int sum = 0;",
				"        for (int i = 1; i < 4; i++) {",
				"            sum += i;",
				"        }",
				"        System.out.println(sum);",
				"    }",
				"}", "")), false, 2);
		stopsAt(3);
		runToCaretLine(3);
		StackFrameInfo2 entry = stopsAt(4);
		// the line's other location, where each pass ends, is a stop of the line too
		runToCaretLine(3);
		waitFor(() -> !entry.equals(stopsAt(4)), "the program does not stop on the loop line after a pass");
	}

	/** A breakpoint taken out of the caret line while the program runs there leaves the run to the caret: it took the run's own breakpoint out too, and the program ran to its end. */
	@Test
	void aBreakpointTakenOutOfTheCaretLineWhileRunningThereLeavesTheRunToTheCaret() throws Exception {
		open(new DebuggeeVm("Slow", String.join("\n", "public class Slow {",
				"    public static void main(String[] args) throws Exception {",
				"        Thread.sleep(2000);",
				"        System.out.println(1);",
				"    }",
				"}", "")), false, 2, 3);
		stopsAt(3);
		runToCaretLine(3);
		SwingUtilities.invokeAndWait(() -> window.getEditor().gutterClickPrimary(3));
		stopsAt(4);
	}

	@Test
	void runningToALineOfANestedClassNotYetLoadedStopsThere() throws Exception {
		open(new DebuggeeVm("Outer", String.join("\n", "public class Outer {",
				"    public static void main(String[] args) {",
				"        int n = 1;",
				"        System.out.println(Inner.twice(n));",
				"    }",
				"    static class Inner {",
				"        static int twice(int x) {",
				"            return 2 * x;",
				"        }",
				"    }",
				"}", "")), false, 2);
		stopsAt(3);
		runToCaretLine(7);
		stopsAt(8);
	}

	@Test
	void aRunToTheCaretCutShortByAWatchpointLeavesNoBreakpointAfterTheNextRun() throws Exception {
		open(new DebuggeeVm("Walk", String.join("\n", "public class Walk {",
				"    static int seen;",
				"    public static void main(String[] args) {",
				"        int n = 1;",
				"        seen = n;",
				"        n++;",
				"        System.out.println(n);",
				"        System.out.println(seen);",
				"    }",
				"}", "")), false, 3);
		stopsAt(4);
		expandVariables();
		ExpressionOptions seen = variable(FieldVariable.class, "seen").model;
		session.applyFlags(seen, true, true, true);
		runToCaretLine(7);
		// the watchpoint stops the program before the caret line is reached
		stopsAt(5);
		session.applyFlags(seen, false, true, true);
		runToCaretLine(5);
		stopsAt(6);
		// the first run's target is not kept: only the clicked breakpoint is left in the program
		assertEquals(List.of(4), breakpointLines());
	}

	/** A step after a run to the caret cut short by a watchpoint stops at a breakpoint in the call it steps over: the run went on, and while it did the program passed over every breakpoint but its own. */
	@Test
	void aStepAfterARunToTheCaretCutShortByAWatchpointStopsAtABreakpointOnTheWay() throws Exception {
		open(new DebuggeeVm("Walk", String.join("\n", "public class Walk {",
				"    static int seen;",
				"    static void mark() {",
				"        System.out.println(seen);",
				"    }",
				"    public static void main(String[] args) {",
				"        int n = 1;",
				"        seen = n;",
				"        mark();",
				"        System.out.println(n);",
				"    }",
				"}", "")), false, 3, 6);
		ThreadReference main = stopsAt(7).getThread();
		expandVariables();
		ExpressionOptions seen = variable(FieldVariable.class, "seen").model;
		session.applyFlags(seen, true, true, true);
		runToCaretLine(9);
		stopsAt(8);
		session.applyFlags(seen, false, true, true);
		// the panel's step over (its command is a hidden string)
		onPump(() -> call("handleFlags", (int) call("requestStep", main, 2, -2, true, false)));
		stopsAt(9);
		onPump(() -> call("handleFlags", (int) call("requestStep", main, 2, -2, true, false)));
		stopsAt(4);
	}

	@Test
	void aValueTypedInTheAssignDialogIsSetInTheStoppedFrame() throws Exception {
		open(6);
		stopsAt(7);
		expandVariables();
		BaseValueNode local = variable(LocalVariableItem.class, "local");
		// The variable menu's change-value item opens the dialog (its command is a hidden string).
		Window dialog = valueDialog(local, "local");
		// The dialog's OK button has a hidden label and is not built; what its handler does is done.
		SwingUtilities.invokeAndWait(() -> {
			PasteComboBox value = all(dialog, PasteComboBox.class).get(0);
			value.setSelectedItem("Target.twice(local)");
			dialog.setEnabled(false);
			session.evaluate(local.model, value.getEditorText(), new MessageDialogHandler((JDialog) dialog));
		});
		waitFor(() -> !dialog.isShowing(), "the dialog stays open");
		waitFor(() -> ((IntegerValue) variable(LocalVariableItem.class, "local").value).value() == 82,
				"local is not assigned");
		// a static field and an array element are set where they live
		AtomicReference<String> field = new AtomicReference<>("pending");
		AtomicReference<String> element = new AtomicReference<>("pending");
		session.evaluate(variable(FieldVariable.class, "counter").model, "local", field::set);
		session.evaluate(variables(ArrayElement.class).get(1).model, "local", element::set);
		waitFor(() -> field.get() == null && element.get() == null, "the field or the element is not assigned");
		waitFor(() -> {
			expandVariables();
			return ((IntegerValue) variable(FieldVariable.class, "counter").value).value() == 82
					&& ((IntegerValue) variables(ArrayElement.class).get(1).value).value() == 82;
		}, "the new values are not shown");
		// the value assigned is offered again when the dialog is opened next
		List<Object> offered = offeredFor(variable(LocalVariableItem.class, "local"), "local");
		assertTrue(offered.contains("Target.twice(local)"), offered.toString());
	}

	/** The array slider in a variables-view row, moved again after the views' refresh, shows the elements from its new place (it set the record the row held when the edit began, which nothing showed any more). */
	@Test
	void theArraySliderMovedAgainShowsTheElementsFromItsNewPlace() throws Exception {
		open(new DebuggeeVm("Big", String.join("\n", "public class Big {",
				"    public static void main(String[] args) {",
				"        int[] a = new int[30];",
				"        for (int i = 0; i < 30; i++) a[i] = i;",
				"        System.out.println(a[0]);",
				"    }",
				"}", "")), false, 4);
		stopsAt(5);
		expandVariables();
		JTree tree = tree(TreeView.class);
		AtomicReference<ExpressionOptions> model = new AtomicReference<>(variable(LocalVariableItem.class, "a").model);
		// a click on the array's row opens its slider in the row, as on an editable row
		JSlider slider = onEdt(() -> {
			for (int r = 0; r < tree.getRowCount(); r++) {
				if (((TreeNodeModel) tree.getPathForRow(r).getLastPathComponent()).getUserObject() == model.get()) {
					tree.setSelectionRow(r);
					tree.startEditingAtPath(tree.getPathForRow(r));
				}
			}
			return all(tree, JSlider.class).get(0);
		});
		for (int offset : new int[] {15, 12}) {
			SwingUtilities.invokeAndWait(() -> slider.setValue(offset));
			// the views' refresh that follows puts a new record on the row
			waitFor(() -> {
				expandVariables();
				return ((IntegerValue) variables(ArrayElement.class).get(0).value).value() == offset
						&& variable(LocalVariableItem.class, "a").model != model.get();
			}, "the elements from " + offset + " are not shown");
			model.set(variable(LocalVariableItem.class, "a").model);
		}
	}

	@Test
	void anElementAssignedAfterItsArrayVariableWasGivenAnotherArrayIsSetInThatArray() throws Exception {
		open(new DebuggeeVm("Swap", String.join("\n", "public class Swap {",
				"    public static void main(String[] args) {",
				"        int nine = 9;",
				"        int[] a = {1, 2, 3};",
				"        a = new int[] {4, 5, 6};",
				"        System.out.println(a[0]);",
				"    }",
				"    static int unused() { return 0; }",
				"}", "")), false, 4);
		stopsAt(5);
		// the rows of the first array's elements are shown, then kept for the second array's
		expandVariables();
		runToCaretLine(5);
		stopsAt(6);
		waitFor(() -> {
			expandVariables();
			return ((IntegerValue) variables(ArrayElement.class).get(0).value).value() == 4;
		}, "the new array is not shown");
		// the element row shown, a[0] of the new array, is assigned
		AtomicReference<String> element = new AtomicReference<>("pending");
		session.evaluate(variables(ArrayElement.class).get(0).model, "nine", element::set);
		waitFor(() -> element.get() == null, "the element is not assigned");
		runToCaretLine(7);
		assertTrue(debuggee.process.waitFor(20, TimeUnit.SECONDS), "the program does not end");
		assertEquals("9", new String(debuggee.process.getInputStream().readAllBytes()).trim());
	}

	@Test
	void aFieldAssignedAfterItsObjectVariableWasGivenAnotherObjectIsSetInThatObject() throws Exception {
		open(new DebuggeeVm("Boxes", String.join("\n", "public class Boxes {",
				"    int n;",
				"    public static void main(String[] args) {",
				"        int nine = 9;",
				"        Boxes b = new Boxes();",
				"        b = new Boxes();",
				"        System.out.println(b.n);",
				"    }",
				"}", "")), false, 5);
		stopsAt(6);
		// the row of b's field is shown, then kept for the second object's field
		expandVariables();
		BaseValueNode first = variable(LocalVariableItem.class, "b");
		Object firstBox = first.value;
		runToCaretLine(6);
		stopsAt(7);
		waitFor(() -> {
			expandVariables();
			return !variable(LocalVariableItem.class, "b").value.equals(firstBox);
		}, "the new object is not shown");
		AtomicReference<String> field = new AtomicReference<>("pending");
		session.evaluate(variable(FieldVariable.class, "n").model, "nine", field::set);
		waitFor(() -> field.get() == null, "the field is not assigned");
		runToCaretLine(8);
		assertTrue(debuggee.process.waitFor(20, TimeUnit.SECONDS), "the program does not end");
		assertEquals("9", new String(debuggee.process.getInputStream().readAllBytes()).trim());
	}

	@Test
	void aStaticFieldAssignedUnderAVariableOfASupertypeIsSetInItsClass() throws Exception {
		open(new DebuggeeVm("Boxes", String.join("\n", "public class Boxes {",
				"    static class Box { static int count; }",
				"    public static void main(String[] args) {",
				"        int nine = 9;",
				"        Object o = new Box();",
				"        System.out.println(Box.count);",
				"    }",
				"}", "")), false, 5);
		stopsAt(6);
		// the row of Box's static field, shown under o, a variable of type Object
		expandVariables();
		AtomicReference<String> field = new AtomicReference<>("pending");
		session.evaluate(variable(FieldVariable.class, "count").model, "nine", field::set);
		waitFor(() -> !"pending".equals(field.get()), "the field is not assigned");
		assertEquals(null, field.get());
		runToCaretLine(7);
		assertTrue(debuggee.process.waitFor(20, TimeUnit.SECONDS), "the program does not end");
		assertEquals("9", new String(debuggee.process.getInputStream().readAllBytes()).trim());
	}

	@Test
	void theElementRowsKeptForAnArrayOfAnotherClassDoNotMaskTheFieldsOfTheNewElements() throws Exception {
		open(new DebuggeeVm("Holder", String.join("\n", "public class Holder {",
				"    public static void main(String[] args) {",
				"        Object o = new String[] {\"x\"};",
				"        o = new Integer[] {5};",
				"        System.out.println(o);",
				"    }",
				"}", "")), false, 3);
		stopsAt(4);
		// the row of o's element is shown with the String's fields, then kept for the Integer
		expandVariables();
		runToCaretLine(4);
		stopsAt(5);
		AtomicReference<BaseValueNode> value = new AtomicReference<>();
		waitFor(() -> {
			expandVariables();
			for (BaseValueNode field : variables(FieldVariable.class)) {
				Field javaField = ((FieldVariable) field).javaField;
				if (javaField.name().equals("value") && javaField.declaringType().name().equals("java.lang.Integer")) {
					value.set(field);
				}
			}
			return value.get() != null;
		}, "the Integer's fields are not shown");
		assertFalse(value.get().model.getSupportedFlags().contains(WatchFlag.MASKED), value.get().model.toString());
	}

	@Test
	void anObjectIsCreatedFromAClassNameAndAStaticMethodIsInvokedWithTheResultInAViewer() throws Exception {
		open(6);
		stopsAt(7);
		// The panel's create item asks for a class name; the dialog's OK button (hidden label, not
		// built) hands the name to the panel, which hands it to the session.
		DebugPanel panel = frame.getStatusModel();
		int kept = keptValues();
		Window names = opens(() -> panel.showDialog("", "", panel));
		InvocationPickerDialog create = picker(opens(() -> {
			names.dispose();
			panel.onAction("", "Target", names, 0);
		}));
		String name = onEdt(() -> all(create.dialog, UndoableTextField.class).get(0).getText());
		accept(create);
		waitFor(() -> session.getWatchedValue(name) != null, "no object is made");
		assertEquals("Target", ((ObjectReference) session.getWatchedValue(name).getValue())
				.referenceType().name());
		waitFor(() -> keptValues() == kept + 1, "the object is not shown among the values kept");

		// The variable menu's invoke item on t (hidden label): twice(local) is picked and run.
		expandVariables();
		MainPanel result = invoke(variable(LocalVariableItem.class, "t"), "twice", "local");
		ValueWatch shown = onEdt(() -> (ValueWatch) result.entries.keySet().iterator().next());
		waitFor(() -> shown.getValueAndType().getValue() != null, "the viewer shows no value");
		assertEquals(82, ((IntegerValue) shown.getValueAndType().getValue().getNativeValue()).value());
		close(result);

		// A new array, as the array dialog hands it on: its entries are offered again in the dialog.
		ArrayType strings = (ArrayType) debuggee.vm.classesByName("java.lang.String[]").get(0);
		AtomicReference<String> error = new AtomicReference<>("pending");
		session.show(strings, 2, "made", new String[] {"java.lang.String"}, error::set, null);
		waitFor(() -> !"pending".equals(error.get()), "the array is not made");
		assertEquals(null, error.get());
		// kept as a value under the name given, which the value dialog of a variable of its type offers
		assertEquals(2, ((ArrayReference) session.getWatchedValue("made").getValue()).length());
		assertTrue(session.listNames("java.lang.String[]", 0).contains("java.lang.String"));
		List<Object> offered = offeredFor(variable(LocalVariableItem.class, "args"), "args");
		assertTrue(offered.contains("made"), offered.toString());
	}

	/** A call run from the invoke dialog brings the interactions pane forward on the event thread (the session's event pump switched the tabs, their listeners with them). */
	@Test
	void aCallRunFromTheInvokeDialogSwitchesTheBottomTabsOnTheEventThread() throws Exception {
		open(6);
		stopsAt(7);
		expandVariables();
		List<Boolean> switchedOnEdt = new CopyOnWriteArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			frame.bottomTabs.setSelectedIndex(0);
			frame.bottomTabs.addChangeListener(e -> switchedOnEdt.add(SwingUtilities.isEventDispatchThread()));
		});
		close(invoke(variable(LocalVariableItem.class, "t"), "twice", "local"));
		assertTrue(!switchedOnEdt.isEmpty() && !switchedOnEdt.contains(false), switchedOnEdt.toString());
	}

	/** Stops in the program and opens a viewer window on its array field values, as the variable menu's view item (its command is a hidden string) does. */
	private MainPanel viewerOnValues() throws Exception {
		open(6);
		stopsAt(7);
		expandVariables();
		BaseValueNode values = variable(FieldVariable.class, "values");
		return viewerOf(() -> {
			SwingUtilities.invokeAndWait(
					() -> new DocumentFrame2(session, values.model, null, null, null, null, null).registerWindow(true));
			return null;
		});
	}

	@Test
	void aViewerWindowOnAnArrayGetsTheStoppedFramesContextAndShowsItsElements() throws Exception {
		MainPanel canvas = viewerOnValues();
		ValueWatch watch = onEdt(() -> (ValueWatch) canvas.entries.keySet().iterator().next());
		waitFor(() -> watch.getActiveView() != null, "no viewer is shown");
		DebugContext context = session.createDebugContext();
		solsavo.viewer.jgrdi.Value array = watch.getValueAndType().getValue();
		assertEquals(3, array.getArrayLength(context));
		assertEquals(1, array.getArrayElement(context, 1).toInt(context));
		assertEquals(41, context.evaluate("local", null, null).getValue().toInt(context));
		close(canvas);
	}

	/** A viewer window open when the program ends is closed with its viewer destroyed, as its close button destroys it (the destroy was left to the ended session, which ran it no more: its sub-viewers, and the session through them, were kept). */
	@Test
	void aViewerWindowClosedAtTheProgramsEndDestroysItsViewer() throws Exception {
		MainPanel canvas = viewerOnValues();
		ValueWatch watch = onEdt(() -> (ValueWatch) canvas.entries.keySet().iterator().next());
		waitFor(() -> onEdt(() -> watch.getActiveView() != null
				&& solsavo.viewer.gui.SubViewer.getSubViewers(watch.getActiveView().viewerContext.viewer) != null), "no viewer is shown");
		solsavo.Viewer viewer = onEdt(() -> watch.getActiveView().viewerContext.viewer);
		runToCaretLine(11); // a line never reached: the program runs to its end
		assertTrue(debuggee.process.waitFor(20, TimeUnit.SECONDS), "the program does not end");
		waitFor(() -> frame.getProject2() == null && onEdt(() -> canvas.entries.isEmpty()), "the window is not closed");
		waitFor(() -> onEdt(() -> solsavo.viewer.gui.SubViewer.getSubViewers(viewer) == null), "the viewer is not destroyed");
	}

	/** A viewer plug-in built on TreeViewer, picked for a viewer window: its value's row opens to the value's fields (nothing read them, so the row could not be opened). */
	@Test
	void aTreeViewerInAViewerWindowOpensItsValueToTheFieldsTheProgramHas() throws Exception {
		File plugins = DebuggeeVm.treeViewerPlugIn("Target_Tree", 1000);
		frame.getActionManager().setSourceList(List.of(AppDirectories.getRootDir().getAbsolutePath(), plugins.getPath()));
		open(6);
		stopsAt(7);
		expandVariables();
		BaseValueNode t = variable(LocalVariableItem.class, "t");
		MainPanel canvas = viewerOf(() -> {
			SwingUtilities.invokeAndWait(
					() -> new DocumentFrame2(session, t.model, null, null, null, null, null).registerWindow(true));
			return null;
		});
		waitFor(() -> onEdt(() -> !all(canvas, TreeView.class).isEmpty()), "the tree viewer is not shown");
		JTree tree = onEdt(() -> all(canvas, TreeView.class).get(0));
		// t's row opened as a user opens it
		waitFor(() -> onEdt(() -> {
			tree.expandRow(0);
			return tree.getRowCount() > 1;
		}), "t's row does not open");
		ObjectReference target = (ObjectReference) t.value;
		assertEquals(1 + target.referenceType().allFields().size(), (int) onEdt(tree::getRowCount));
		for (int r = 1; r < onEdt(tree::getRowCount); r++) {
			int row = r;
			BaseVariable field = (BaseVariable) ((DebugSymbol) onEdt(() -> ((TreeNodeModel) tree.getPathForRow(row)
					.getLastPathComponent()).getUserObject())).getOwner();
			assertEquals(target.getValue((Field) field.getField()), field.value, field.toString());
		}
		close(canvas);
	}

	/** A null local dropped on a viewer window gets a title bar with its null square (the bar was hidden while the value was null). */
	@Test
	void aNullLocalDroppedOnAViewerWindowShowsItsNullSquare() throws Exception {
		open(new DebuggeeVm("Flip", String.join("\n", "public class Flip {",
				"    public static void main(String[] args) {",
				"        Object none = null;",
				"        int count = 1;",
				"        count++;",
				"    }",
				"}", "")), false, 4);
		stopsAt(5);
		expandVariables();
		LaunchArrowPanel none = titleBarOfDropped(variable(LocalVariableItem.class, "none"));
		waitFor(() -> onEdt(() -> none.isVisible() && none.isNullSquare() && none.getPreferredSize().width > 0),
				"the null local's title bar shows no null square");
		close(none.frame.mainPanel);
	}

	/** Drops the variable's row of the variables view on a new empty viewer window, as a drag of it does; returns its frame's title bar. */
	private LaunchArrowPanel titleBarOfDropped(BaseValueNode variable) throws Exception {
		MainPanel canvas = viewerOf(() -> {
			SwingUtilities.invokeAndWait(() -> {
				DocumentFrame2 window = new DocumentFrame2(session, null, null, null, null, null, null);
				window.registerWindow(true);
				TreeView tree = tree(TreeView.class);
				for (int r = 0; r < tree.getRowCount(); r++) {
					Object node = ((TreeNodeModel) tree.getPathForRow(r).getLastPathComponent()).getUserObject();
					if (node instanceof DebugSymbol && ((DebugSymbol) node).getOwner() == variable) {
						java.awt.Rectangle row = tree.getRowBounds(r);
						BoundsInfo dragged = new TreeNodeLocator(tree).locateAt(new java.awt.Point(row.x + 5, row.y + 2));
						new SplitPaneTarget(window.editorPanel).showMenuAt(dragged, new java.awt.Point(20, 40));
					}
				}
			});
			return null;
		});
		return onEdt(() -> ((ComponentState) canvas.entries.values().iterator().next()).frame.titleBar);
	}

	/** A closed viewer window is let go by the session: its canvas stayed among the session's listeners until the session ended. */
	@Test
	void aClosedViewerWindowLeavesNoListenerOnTheSession() throws Exception {
		java.lang.reflect.Field watches = BreakpointManager.class.getDeclaredField("closeListeners");
		watches.setAccessible(true);
		MainPanel canvas = viewerOnValues();
		close(canvas);
		assertFalse(((ListenerRegistry) watches.get(session)).getListeners().stream()
				.anyMatch(l -> l instanceof LaterEventDispatcher && ((LaterEventDispatcher) l).owner == canvas));
	}

	@Test
	void aValueDraggedOutOfAViewerAndDroppedByValueOpensAViewerOnTheSameValue() throws Exception {
		MainPanel canvas = viewerOnValues();
		ValueWatch watch = onEdt(() -> (ValueWatch) canvas.entries.keySet().iterator().next());
		waitFor(() -> watch.getValueAndType().getValue() != null, "the viewer shows no value");
		// What the drag carries, dropped as a copy (expression cleared), opened as the drop opens it
		BoundsInfo dragged = onEdt(() -> watch.createSnapshot(null));
		dragged.clearTarget();
		MainPanel copy = viewerOf(() -> {
			SwingUtilities.invokeAndWait(new OpenViewRunnable(session, dragged, null));
			return null;
		});
		ValueWatch shown = onEdt(() -> (ValueWatch) copy.entries.keySet().iterator().next());
		waitFor(() -> shown.getValueAndType().getValue() != null, "the viewer of the dropped value shows no value");
		DebugContext context = session.createDebugContext();
		assertEquals(1, shown.getValueAndType().getValue().getArrayElement(context, 1).toInt(context));
		close(copy);
		close(canvas);
	}

	/** A frame with no value (its expression fails) dropped as a copy leaves the program stopping: storing the copy threw NullPointerException on the debugger's event thread and ended it. */
	@Test
	void aFrameWithNoValueDroppedAsACopyLeavesTheProgramStopping() throws Exception {
		MainPanel canvas = viewerOnValues();
		SwingUtilities.invokeAndWait(() -> canvas.loadDocument(session, null, null, "nosuch", null, null, null, new java.awt.Point(9, 9), null));
		BoundsInfo dragged = onEdt(() -> ((java.util.Set<ValueWatch>) canvas.entries.keySet()).stream()
				.filter(w -> "nosuch".equals(w.getName())).findFirst().get().createSnapshot(null));
		dragged.clearTarget();
		SwingUtilities.invokeAndWait(() -> new SplitPaneTarget(canvas).showMenuAt(dragged, new java.awt.Point(20, 40)));
		runToCaretLine(7);
		stopsAt(8);
		close(canvas);
	}

	@Test
	void theInvokeDialogOffersTheMembersAndTheArgumentsUsedBefore() throws Exception {
		open(6);
		stopsAt(7);
		expandVariables();
		BaseValueNode t = variable(LocalVariableItem.class, "t");
		InvocationPickerDialog open = picker(opens(() -> session.invokeWith(tree(TreeView.class), t.model, "t")));
		select(open, "twice");
		close(invoke(t, "twice", "local"));
		// a dialog left open is offered the argument too
		waitFor(() -> onEdt(() -> arguments(open).contains("local")), "the open dialog is not offered the argument");
		SwingUtilities.invokeAndWait(() -> open.dialog.dispose());

		InvocationPickerDialog again = picker(opens(() -> session.invokeWith(tree(TreeView.class), t.model, "t")));
		select(again, "twice");
		List<Object> offered = onEdt(() -> {
			List<Object> items = new ArrayList<>();
			for (int i = 0; i < again.memberList.getModel().getSize(); i++) {
				items.add(((MethodSignature) again.memberList.getModel().getElementAt(i)).getMethod().name());
			}
			items.addAll(arguments(again));
			// the members visible on the first access entry, java.lang.Object: none of Target's own
			for (JComboBox box : all(again.dialog, JComboBox.class)) {
				for (int i = 0; i < box.getItemCount(); i++) {
					if (box.getItemAt(i) instanceof FilterEntry && ((FilterEntry) box.getItemAt(i)).mode == FilterMode.SHOW_VISIBLE) {
						box.setSelectedIndex(i);
					}
				}
			}
			again.accessCombo.setSelectedIndex(0);
			again.refreshList(); // what the combos' listeners do (their command is a hidden string)
			for (int i = 0; i < again.memberList.getModel().getSize(); i++) {
				items.add("visible " + ((MethodSignature) again.memberList.getModel().getElementAt(i)).getMethod().name());
			}
			again.dialog.dispose();
			return items;
		});
		assertTrue(offered.containsAll(List.of("twice", "sum", "local", "visible hashCode")), offered.toString());
		assertFalse(offered.contains("visible main"), offered.toString());
	}

	@Test
	void theInvokeDialogListsAClassesMethodsInTheOrderTheClassDeclaresThem() throws Exception {
		open(6);
		stopsAt(7);
		expandVariables();
		BaseValueNode t = variable(LocalVariableItem.class, "t");
		InvocationPickerDialog dialog = picker(opens(() -> session.invokeWith(tree(TreeView.class), t.model, "t")));
		List<Object> listed = onEdt(() -> {
			List<Object> items = new ArrayList<>();
			for (int i = 0; i < dialog.memberList.getModel().getSize(); i++) {
				items.add(((MethodSignature) dialog.memberList.getModel().getElementAt(i)).getMethod().name());
			}
			dialog.dialog.dispose();
			return items;
		});
		// Target declares twice before sum (the session numbers the methods in that order)
		assertTrue(listed.indexOf("twice") >= 0 && listed.indexOf("twice") < listed.indexOf("sum"), listed.toString());
	}

	@Test
	void anInterfacesStaticMethodPickedInTheInvokeDialogIsCalled() throws Exception {
		open(new DebuggeeVm("Statics", String.join("\n", "public class Statics implements Twice {",
				"    public static void main(String[] args) {",
				"        Statics held = new Statics();",
				"        int four = 4;",
				"        System.out.println(held.hashCode() + four);",
				"    }",
				"}",
				"interface Twice { static int twice(int x) { return 2 * x; } }", "")), false, 4);
		stopsAt(5);
		expandVariables();
		// the dialog lists Twice.twice among the members; its call threw ClassCastException (a class
		// type was taken for its declaring type), which ended the session's event loop
		MainPanel result = invoke(variable(LocalVariableItem.class, "held"), "twice", "four");
		ValueWatch shown = onEdt(() -> (ValueWatch) result.entries.keySet().iterator().next());
		waitFor(() -> shown.getValueAndType().getValue() != null, "the viewer shows no value");
		assertEquals(8, ((IntegerValue) shown.getValueAndType().getValue().getNativeValue()).value());
		close(result);
	}

	@Test
	void theMembersVisibleOnAClassLeaveOutTheStaticAndPrivateMethodsOfItsInterface() throws Exception {
		open(new DebuggeeVm("Sized", String.join("\n", "public class Sized implements Size {",
				"    public int size() { return 1; }",
				"    public static void main(String[] args) {",
				"        Sized held = new Sized();",
				"        System.out.println(held.size());",
				"    }",
				"}",
				"interface Size { int size(); static int none() { return 0; } private int own() { return 2; } }", "")),
				false, 4);
		stopsAt(5);
		expandVariables();
		BaseValueNode held = variable(LocalVariableItem.class, "held");
		InvocationPickerDialog dialog = picker(opens(() -> session.invokeWith(tree(TreeView.class), held.model, "t")));
		List<Object> visible = onEdt(() -> {
			// the members visible on the access entry preselected, the variable's class
			for (JComboBox box : all(dialog.dialog, JComboBox.class)) {
				for (int i = 0; i < box.getItemCount(); i++) {
					if (box.getItemAt(i) instanceof FilterEntry && ((FilterEntry) box.getItemAt(i)).mode == FilterMode.SHOW_VISIBLE) {
						box.setSelectedIndex(i);
					}
				}
			}
			dialog.refreshList();
			List<Object> items = new ArrayList<>();
			for (int i = 0; i < dialog.memberList.getModel().getSize(); i++) {
				items.add(((MethodSignature) dialog.memberList.getModel().getElementAt(i)).getMethod().name());
			}
			dialog.dialog.dispose();
			return items;
		});
		// javac has held.size(), but neither held.none() nor held.own(): they are the interface's
		// alone (JDI lists them among the class's visible methods, and so did the dialog)
		assertTrue(visible.contains("size"), visible.toString());
		assertFalse(visible.contains("none") || visible.contains("own"), visible.toString());
	}

	@Test
	void theArgumentsUsedBeforeForAMethodComeBeforeThoseOfItsParameterName() throws Exception {
		open(new DebuggeeVm("Calls", String.join("\n", "public class Calls {",
				"    static int twice(int x) { return 2 * x; }",
				"    static int thrice(int x) { return 3 * x; }",
				"    public static void main(String[] args) {",
				"        Calls t = new Calls();",
				"        int a = 1, b = 2;",
				"        System.out.println(twice(a) + thrice(b));",
				"    }",
				"}", "")), false, 6);
		stopsAt(7);
		expandVariables();
		BaseValueNode t = variable(LocalVariableItem.class, "t");
		close(invoke(t, "twice", "a"));
		close(invoke(t, "thrice", "b"));
		InvocationPickerDialog again = picker(opens(() -> session.invokeWith(tree(TreeView.class), t.model, "t")));
		select(again, "twice");
		List<Object> offered = onEdt(() -> {
			List<Object> items = arguments(again);
			again.dialog.dispose();
			return items;
		});
		assertTrue(offered.indexOf("a") >= 0 && offered.indexOf("a") < offered.indexOf("b"), offered.toString());
	}

	/** The arguments an invoke dialog offers for its first parameter (read on the event thread). */
	private static List<Object> arguments(InvocationPickerDialog dialog) {
		return offered(dialog.dialog);
	}

	/** The entries the first value box of a dialog offers (read on the event thread). */
	/** Opens a variable's value dialog, as its menu's change-value item does. */
	private Window valueDialog(BaseValueNode variable, String name) throws Exception {
		return opens(() -> ComboDialogs.showComboDialog(session, variable.model, tree(TreeView.class), name,
				variable.model.getTitle(), variable.model.getDetails()));
	}

	/** The values a variable's value dialog offers; the dialog is closed again. */
	private List<Object> offeredFor(BaseValueNode variable, String name) throws Exception {
		Window dialog = valueDialog(variable, name);
		return onEdt(() -> {
			List<Object> items = offered(dialog);
			dialog.dispose();
			return items;
		});
	}

	private static List<Object> offered(Component dialog) {
		List<Object> items = new ArrayList<>();
		PasteComboBox argument = all(dialog, PasteComboBox.class).get(0);
		for (int i = 0; i < argument.getItemCount(); i++) {
			items.add(argument.getItemAt(i));
		}
		return items;
	}

	/** Runs the call on the session's event pump, as the panel's commands run, and waits for it. */
	private void onPump(Callable<?> call) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		AtomicReference<Exception> failure = new AtomicReference<>();
		synchronized (session.pendingTasks) {
			session.pendingTasks.add((AddAttempt) () -> {
				try {
					call.call();
				} catch (Exception e) {
					failure.set(e);
				}
				done.countDown();
				return true;
			});
		}
		assertTrue(done.await(60, TimeUnit.SECONDS), "the session's pump runs no task");
		if (failure.get() != null) {
			throw failure.get();
		}
	}

	/** Calls the session's method of that name, as the panel's commands do (their names are hidden strings). */
	private Object call(String name, Object... args) throws Exception {
		for (java.lang.reflect.Method m : BreakpointManager.class.getDeclaredMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				return m.invoke(session, args);
			}
		}
		throw new NoSuchMethodException(name);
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

	/** The invocation dialog shown in the window, as its member list knows it. */
	private static InvocationPickerDialog picker(Window window) throws Exception {
		return onEdt(() -> ((SelectionHandler3) all(window, CustomList.class).get(0).getListSelectionListeners()[0]).dialog);
	}

	private static void select(InvocationPickerDialog picker, String method) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < picker.memberList.getModel().getSize(); i++) {
				if (((MethodSignature) picker.memberList.getModel().getElementAt(i)).getMethod().name().equals(method)) {
					picker.memberList.setSelectedIndex(i);
				}
			}
		});
	}

	/** Picks the method in the invoke dialog of the node, enters the argument and runs it; returns the result's canvas. */
	private MainPanel invoke(BaseValueNode on, String method, String argument) throws Exception {
		InvocationPickerDialog picker = picker(opens(() -> session.invokeWith(tree(TreeView.class), on.model, "t")));
		select(picker, method);
		SwingUtilities.invokeAndWait(() -> all(picker.dialog, PasteComboBox.class).get(0).setSelectedItem(argument));
		return viewerOf(() -> {
			accept(picker);
			return null;
		});
	}

	/** What the dialog's OK button (hidden label, not built) does: the picked member is run. */
	private static void accept(InvocationPickerDialog picker) throws Exception {
		SwingUtilities.invokeAndWait(picker::accept);
		waitFor(() -> !picker.dialog.isShowing(), "the invocation dialog stays open");
	}

	/** Runs the call and returns the canvas of the viewer window it opens. */
	private static MainPanel viewerOf(Callable<?> call) throws Exception {
		List<MainPanel> before = onEdt(DebuggerJobsTest::canvases);
		call.call();
		AtomicReference<MainPanel> opened = new AtomicReference<>();
		waitFor(() -> {
			onEdt(() -> {
				for (MainPanel canvas : canvases()) {
					if (!before.contains(canvas) && !canvas.entries.isEmpty()) {
						opened.set(canvas);
					}
				}
				return null;
			});
			return opened.get() != null;
		}, "no viewer window opens");
		return opened.get();
	}

	private static List<MainPanel> canvases() {
		List<MainPanel> found = new ArrayList<>();
		for (Window w : Window.getWindows()) {
			found.addAll(all(w, MainPanel.class));
		}
		return found;
	}

	/** Closes the viewer window of the canvas as its close button does. */
	private static void close(MainPanel canvas) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Container c = canvas;
			while (!(c instanceof TraversalFrame) && !(c instanceof DesktopFrame)) {
				c = c.getParent();
			}
			((DocumentFrame2) (c instanceof TraversalFrame ? ((TraversalFrame) c).panel : ((DesktopFrame) c).panel))
					.close(false);
		});
	}

	/** The values kept under a name that the debug panel's list shows, one tree each. */
	private static int keptValues() throws Exception {
		return onEdt(() -> all(all(frame.getStatusModel().getToolPanel(), VerticalListPanel.class).get(0),
				SelectableTree.class).size());
	}

	/** The field's watches on all instances, as its node in the variables view (and so its menu) has them. */
	private EnumSet<WatchFlag> watchFlags(String field) throws Exception {
		expandVariables();
		EnumSet<WatchFlag> flags = variable(FieldVariable.class, field).model.getSupportedFlags();
		flags.retainAll(EnumSet.of(WatchFlag.MODIFICATION_WATCHED_ALL, WatchFlag.ACCESS_WATCHED_ALL));
		return flags;
	}

	private int watched(SelectableTree watch) throws Exception {
		return onEdt(() -> {
			Object node = ((TreeNodeModel) watch.getModel().getRoot()).getUserObject();
			Object value = node instanceof DebugSymbol ? ((DebugSymbol) node).getOwner().value : null;
			return value instanceof IntegerValue ? ((IntegerValue) value).value() : -1;
		});
	}

	/** Runs the call on the event thread and returns the window it opens. */
	private static Window opens(Runnable call) throws Exception {
		List<Window> before = List.of(Window.getWindows());
		SwingUtilities.invokeAndWait(call);
		AtomicReference<Window> opened = new AtomicReference<>();
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && !before.contains(w)) {
					opened.set(w);
				}
			}
			return opened.get() != null;
		}, "no window opens");
		return opened.get();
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
		long end = System.currentTimeMillis() + 60000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError(message);
			}
			Thread.sleep(100);
		}
	}
}
