package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Searching across files, the batch check and the search for similar files. */
class FileSearchTest {
	@BeforeAll
	static void start() throws Exception {
		StartSetup.run();
	}

	@TempDir
	Path dir;

	private File write(String name, String text) throws Exception {
		File file = dir.resolve(name).toFile();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static QueuedMessages session() {
		QueuedMessages messages = new QueuedMessages();
		messages.echoEnabled = false;
		messages.wrapEnabled = false;
		return messages;
	}

	private static String drain(QueuedMessages messages) {
		StringBuilder all = new StringBuilder();
		FileInfo info;
		while ((info = messages.dequeue()) != null) {
			all.append(info.message).append('|');
		}
		return all.toString();
	}

	@Test
	void searchAcrossFilesReportsEachMatch() throws Exception {
		File a = write("a.txt", "one\ntwo needle\nthree\n");
		File b = write("b.txt", "nothing here\n");
		QueuedMessages messages = session();
		RegexSearchThread search = new RegexSearchThread(Arrays.asList(a, b), Pattern.compile("needle"), 100, messages,
				"", 2);
		search.run();
		String out = drain(messages);
		assertTrue(out.contains(a.getAbsolutePath()), out);
		// the labels read blank: line 2, column 5 to line 2, column 10, then the line's text
		assertTrue(out.contains(a.getAbsolutePath() + "25210two needle\n"), out);
		assertTrue(!out.contains(b.getAbsolutePath()), out);
		assertTrue(messages.wrapEnabled);
		// a file with multi-byte characters is searched to its end, and no further
		File c = write("c.txt", "\u00e4\u00e4 needle");
		QueuedMessages more = session();
		new RegexSearchThread(Arrays.asList(c), Pattern.compile("needle$"), 100, more, "", 2).run();
		assertTrue(drain(more).contains(c.getAbsolutePath()));
	}

	@Test
	void searchAcrossFilesRefusesEmptyText() throws Exception {
		MainFrame frame = StartSetup.mainFrame();
		File a = write("e.txt", "some text\n");
		SearchOptionsPanel before = frame.multiFileChooser;
		AtomicBoolean warned = new AtomicBoolean();
		try {
			StartSetup.closeMessagesUntilQuiet(300);
			// the dialog's search text left empty, with the type it starts with (the text taken literally)
			StartSetup.callClosing(() -> {
				SearchOptionsPanel chooser = new SearchOptionsPanel(frame);
				chooser.setupPanel();
				chooser.setMultiSelectionEnabled(true);
				chooser.setSelectedFiles(new File[] { a });
				CompileRunTest.find(chooser.getOptionsPanel(), HistoryComboBox.class).setEditorText("");
				frame.multiFileChooser = chooser;
				new ApproveActionListener(frame).actionPerformed(new ActionEvent(chooser, 0, ""));
				return null;
			}, w -> {
				warned.set(true);
				return true;
			});
			assertTrue(warned.get(), "the empty text is not refused with a warning");
			CompileRunTest.waitFor(() -> !ExecutionController.getLocal().isRunning(), "the search does not end");
			String[] shown = new String[1];
			SwingUtilities.invokeAndWait(
					() -> shown[0] = CompileRunTest.text(CompileRunTest.find(frame, ConsolePanel.class).textView));
			// it is refused, as an empty regular expression is: no empty hit at each character is reported
			assertTrue(!shown[0].contains(a.getAbsolutePath()), shown[0]);
		} finally {
			frame.multiFileChooser = before;
		}
	}

	/**
	 * A search stopped while it matches a slow pattern in a file, and a new search started: the
	 * stopped search went on with its next file in the new search and showed its hits there.
	 */
	@Test
	void aSearchStoppedAndAnotherStartedShowsOnlyTheNewSearchsHits() throws Exception {
		MainFrame frame = StartSetup.mainFrame();
		File slow = write("slow.txt", "a".repeat(36) + "\n");
		File hit = write("hit.txt", "aaaaaaaax\n");
		File other = write("other.txt", "needle\n");
		SwingUtilities.invokeAndWait(() -> {
			frame.searchFiles(Arrays.asList(slow, hit), "(.*a){8}x", 1, true, false, 100, null);
			Thread search = null;
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				if (t instanceof RegexSearchThread) {
					search = t;
				}
			}
			// the stop button, then the next search; the event thread stays busy until the stopped search ends
			ExecutionController.getLocal().stopProcess(false);
			frame.searchFiles(Arrays.asList(other), "needle", 0, true, false, 100, null);
			try {
				search.join(60000);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		});
		CompileRunTest.waitFor(() -> !ExecutionController.getLocal().isRunning(), "the search does not end");
		String[] shown = new String[1];
		SwingUtilities.invokeAndWait(
				() -> shown[0] = CompileRunTest.text(CompileRunTest.find(frame, ConsolePanel.class).textView));
		assertTrue(shown[0].contains(other.getAbsolutePath()), shown[0]);
		assertTrue(!shown[0].contains(hit.getAbsolutePath()), shown[0]);
	}

	@Test
	void similarFilesAreRankedInTheReport() throws Exception {
		String code = "class A {\n  int f(int x) { return x * 2 + 1; }\n  void g() { f(3); f(4); }\n}\n";
		File a = write("A.java", code);
		// a character of two bytes in UTF-8 does not keep a file out
		File b = write("B.java", code.replace("A", "B").replace("x * 2", "x * 2 /* \u00e9 */"));
		// C has 16 tokens, as long as one compared stretch: no stretch of it is compared, so it scores 0
		write("C.java", "interface C { int a, b, c, d; int e; }\n");
		// without a target every pair is compared; a target file is compared with the others
		// wherever it stands in the folder's listing
		for (File target : new File[] { null, a, b }) {
			File report = dir.resolve((target == null ? "all" : target.getName()) + ".report").toFile();
			// on the event thread, as the main frame's folder chooser calls it: it writes to the message pane
			javax.swing.SwingUtilities.invokeAndWait(() -> SimilarityFinder.compareFiles(new String[] { a.getParent() },
					StandardCharsets.UTF_8, null, EnumSet.of(FileScanOption.FULL_REPORT), report, target,
					StandardCharsets.UTF_8, 0, null, null));
			String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
			// the labels read blank: the folder, the average score, then each pair's score and names, best first;
			// A and B match fully, C matches neither
			assertTrue(text.matches(Pattern.quote(a.getParent()) + (target == null ? "33" : "50")
					+ "100(A.javaB|B.javaA).java \n(0\\w.java\\w.java \n)+"), target + ": " + text);
		}
		// E is a class of 16 tokens and one token more: its one compared stretch is the class, which F ends with
		String type = "class E { long f(long x) { return -x; } }";
		File more = Files.createDirectories(dir.resolve("more")).toFile();
		write("more/E.java", type + ";\n");
		write("more/F.java", "class F { int y; }\n" + type + "\n");
		File report = dir.resolve("more.report").toFile();
		javax.swing.SwingUtilities.invokeAndWait(() -> SimilarityFinder.compareFiles(new String[] { more.getPath() },
				StandardCharsets.UTF_8, null, EnumSet.of(FileScanOption.FULL_REPORT), report, null,
				StandardCharsets.UTF_8, 0, null, null));
		String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
		assertTrue(text.matches(Pattern.quote(more.getPath()) + "100100(E.javaF|F.javaE).java \n"), text);
	}

	/** A link back up to the folder searched for similar files is not followed: each file was found again below it at every level, each copy reported alike to itself (with two such links the search went on without end). A link to a file whose read fails leaves it out: it was scored 0 with every file. */
	@Test
	void aLinkBackUpInTheFolderSearchedForSimilarFilesIsNotFollowed() throws Exception {
		String code = "class A {\n  int f(int x) { return x * 2 + 1; }\n  void g() { f(3); f(4); }\n}\n";
		write("A.java", code);
		write("B.java", code.replace("A", "B"));
		Files.createSymbolicLink(Files.createDirectories(dir.resolve("sub")).resolve("loop"), Path.of(".."));
		Files.createSymbolicLink(dir.resolve("M.java"), Path.of("/proc/self/mem"));
		File report = dir.resolve("loop.report").toFile();
		javax.swing.SwingUtilities.invokeAndWait(() -> SimilarityFinder.compareFiles(new String[] { dir.toString() },
				StandardCharsets.UTF_8, null, EnumSet.of(FileScanOption.FULL_REPORT, FileScanOption.RECURSE), report, null,
				StandardCharsets.UTF_8, 0, null, null));
		String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
		assertTrue(text.matches(Pattern.quote(dir.toString()) + "100100(A.javaB|B.javaA).java \n"), text);
	}

	/** The batch check of a folder with its subfolders checks a file once though a link leads back up to the folder: it was checked again at every level. */
	@Test
	void theBatchCheckDoesNotFollowALinkBackUp() throws Exception {
		write("D.java", "class D { int x; }\n");
		Files.createSymbolicLink(Files.createDirectories(dir.resolve("sub")).resolve("loop"), Path.of(".."));
		QueuedMessages messages = session();
		FileChecker.runCheck(new String[] { dir.toString() }, StandardCharsets.UTF_8, true, null, new Settings(4), messages);
		String out = drain(messages);
		assertTrue(out.endsWith("|1000|"), out);
	}

	/** A file of 2 GiB or more of no language the check knows (an archive, a disk image) is passed over: each file was read whole before its language was looked up, so the check ended with NegativeArraySizeException and no summary. */
	@Test
	void theBatchCheckPassesOverABigFileOfNoLanguage() throws Exception {
		try (java.io.RandomAccessFile big = new java.io.RandomAccessFile(dir.resolve("disk.img").toFile(), "rw")) {
			big.setLength(3L << 30); // sparse: it takes no room on the disk
		}
		write("D.java", "class D { int x; }\n");
		QueuedMessages messages = session();
		FileChecker.runCheck(new String[] { dir.toString() }, StandardCharsets.UTF_8, true, null, new Settings(4), messages);
		assertTrue(drain(messages).endsWith("|2000|"));
	}

	/**
	 * Puts the chooser built on the event thread in the frame's field of that name, clears the pane as its Clear
	 * button does (old lines dropped at its limit would move the report), starts the job, waits until done holds,
	 * sets the field back and returns all of the pane's lines.
	 */
	private static String runWithChooser(MainFrame frame, String field, java.util.function.Supplier<Object> chooser,
			ConsolePanel pane, Runnable job, java.util.function.BooleanSupplier done) throws Exception {
		java.lang.reflect.Field held = MainFrame.class.getDeclaredField(field);
		held.setAccessible(true);
		Object before = held.get(frame);
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					held.set(frame, chooser.get());
				} catch (IllegalAccessException e) {
					throw new AssertionError(e);
				}
				pane.onFirst();
				job.run();
			});
			CompileRunTest.waitFor(done, "the job does not end");
			StringBuilder shown = new StringBuilder();
			SwingUtilities.invokeAndWait(() -> {
				// the labels read blank, so a message waits for its line's end
				pane.appendText("\n", null, ConsolePanel.FLAG_FLUSH);
				for (int i = 0; i < pane.textView.getLineCount(); i++) {
					shown.append(pane.textView.getLine(i)).append('\n');
				}
			});
			return shown.toString();
		} finally {
			held.set(frame, before);
		}
	}

	@Test
	void similarFilesWithTheDefaultCharsetKeptAreCompared() throws Exception {
		MainFrame frame = StartSetup.mainFrame();
		String code = "class A {\n  int f(int x) { return x * 2 + 1; }\n  void g() { f(3); f(4); }\n}\n";
		File a = write("A.java", code);
		write("B.java", code.replace("A", "B"));
		// the report goes to the log pane
		java.lang.reflect.Field logTab = MainFrame.class.getDeclaredField("logTab");
		logTab.setAccessible(true);
		// the chooser as the main frame builds it, its charset left at the default
		String shown = runWithChooser(frame, "folderChooser", () -> {
			FileChooserDialog4 compare = new FileChooserDialog4(frame);
			compare.setSelectedFiles(new File[] { a.getParentFile() });
			return compare;
		}, (ConsolePanel) logTab.get(frame), () -> frame.processChosenFolders(null), () -> true);
		// the labels read blank: the folder, the average score, then the pair's score and names
		assertTrue(shown.matches("(?s).*" + Pattern.quote(a.getParent()) + "100100(A.javaB|B.javaA).java.*"), shown);
	}

	@Test
	void batchCheckWithTheDefaultCharsetKeptChecksTheFiles() throws Exception {
		MainFrame frame = StartSetup.mainFrame();
		File a = write("E.java", "class E { int x; }\n");
		// the chooser as the main frame builds it, its charset left at the default
		String shown = runWithChooser(frame, "directoryChooser", () -> {
			FileChooser check = new FileChooser(ChooserMode.TEST, frame, null, null, null,
					EnumSet.of(ChooserOption.NO_LANGUAGE_FILTERS, ChooserOption.CHARSET_CHOICE),
					EnumSet.noneOf(ChooserFlag.class));
			check.setMultiSelectionEnabled(true);
			check.setSelectedFiles(new File[] { a });
			return check;
		}, CompileRunTest.find(frame, ConsolePanel.class), () -> frame.openDocumentFrame(null),
				() -> !ExecutionController.getLocal().isRunning());
		// the summary counts one file and no failures
		assertTrue(shown.contains("1000\n"), shown);
	}

	@Test
	void batchCheckDecodesEachSource() throws Exception {
		File a = write("D.java", "class D { int \u00e9; }\n");
		QueuedMessages messages = session();
		Settings settings = new Settings(4);
		FileChecker.runCheck(new String[] { a.getAbsolutePath() }, StandardCharsets.UTF_8, false, null, settings,
				messages);
		String out = drain(messages);
		// No message names the file (it decoded and formatted back to its text); the summary counts
		// one file and no failures.
		assertTrue(!out.contains(a.getAbsolutePath()), out);
		assertTrue(out.endsWith("|1000|"), out);
		// started as the program starts it, the check runs in a session of its own, which ends with it
		StartSetup.mainFrame();
		SwingUtilities.invokeAndWait(() -> FileChecker.checkFiles(new String[] { a.getAbsolutePath() },
				StandardCharsets.UTF_8, false, null));
		CompileRunTest.waitFor(() -> !ExecutionController.getLocal().isRunning(), "the batch check's session does not end");
	}
}
