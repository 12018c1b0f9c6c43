package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The editor window: opening, saving, closing and the shared options, as the program calls them. */
class DocumentFrameTest {
	@TempDir
	Path dir;

	private static Thread answer;

	/**
	 * Starts the program. Opening a file looks up its folder in the program's index of charsets,
	 * whose file has a hidden (blank) name, so each open also shows a (blank) warning: messages are
	 * answered as they come, a question by closing it.
	 */
	@BeforeAll
	static void start() throws Exception {
		StartSetup.mainFrame();
		answer = StartSetup.answerMessages();
	}

	@AfterAll
	static void stopAnswering() {
		answer.interrupt();
	}

	@AfterEach
	void closeAll() throws Exception {
		SwingUtilities.invokeAndWait(() -> DocumentFrame.closeAll(false));
	}

	private File write(String name, String text, Charset charset) throws Exception {
		File file = dir.resolve(name).toFile();
		Files.write(file.toPath(), text.getBytes(charset));
		return file;
	}

	private static String text(DocumentFrame frame) {
		CharArrayKey key = frame.getEditor().getWrappedText(0);
		return new String(key.first, 0, key.length);
	}

	private static DocumentFrame[] result = new DocumentFrame[1];

	private static DocumentFrame onEdt(java.util.concurrent.Callable<DocumentFrame> work) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				result[0] = work.call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return result[0];
	}

	@Test
	void openShowsTheFileColouredBySyntax() throws Exception {
		File file = write("A.java", "/* head */\nclass A { String s = \"x\"; }\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		assertNotNull(frame);
		assertEquals(file.getCanonicalFile(), frame.getFile());
		assertEquals(0, frame.getEditor().getCaretLine());
		assertEquals("/* head */\nclass A { String s = \"x\"; }\n", text(frame));
		ParserState first = frame.getEditor().lines[0];
		assertEquals(3, first.nameBuffer[3] & 0x1f);
		// The editor paints a comment in the colour print and RTF export give it.
		BufferedImage shot = new BufferedImage(300, 60, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> frame.getEditor().paint(shot.getGraphics()));
		assertTrue(Arrays.stream(shot.getRGB(0, 0, 300, 60, null, 0, 300)).anyMatch(p -> p == ColorPalette.getGlyphColor(3).getRGB()));
		ParserState second = frame.getEditor().lines[1];
		assertEquals(1, second.nameBuffer[second.length - 5] & 0x1f);
		// the main frame's title names the window
		CompileRunTest.waitFor(() -> MainFrame.getInstance().getTitle().contains(frame.getTitle()),
				"the main frame's title does not name the open file");
		// its bar holds the window's menus, then the main frame's own
		JMenuBar bar = MainFrame.getInstance().getJMenuBar();
		CompileRunTest.waitFor(() -> bar.getComponent(0) == frame.menus.get(0) && Arrays.stream(bar.getComponents())
				.anyMatch(c -> c instanceof JMenu && !frame.menus.contains(c)),
				"the main frame's own menus are not in its bar beside the window's");
		assertSame(frame, DocumentFrame.open(file));
		assertSame(frame, onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L)));
		assertNull(onEdt(() -> DocumentFrame.openFile(new File(dir.toFile(), "none.java").getPath(), -1, 0x2000,
				null, 0L)));
		// a second window is placed apart from the first
		File other = write("B.java", "class B {}\n", StandardCharsets.UTF_8);
		DocumentFrame next = onEdt(() -> DocumentFrame.openFile(other.getAbsolutePath(), -1, 6, null, 0L));
		assertNotEquals(frame.internalFrame.getLocation(), next.internalFrame.getLocation());
	}

	/** A tab width applied in a project's settings lays out its open windows again, as the user settings' Apply does: the scroll bar reaches a line's end as in a window opened after (it stopped at the old width). */
	@Test
	void aTabWidthAppliedInTheProjectsSettingsLaysOutItsOpenWindowsAgain() throws Exception {
		File file = write("T.java", "\t".repeat(60) + "end\n", StandardCharsets.UTF_8);
		File copy = write("U.java", "\t".repeat(60) + "end\n", StandardCharsets.UTF_8);
		// a project as opening one registers it (its file format has hidden names)
		Project project = new Project(true);
		java.lang.reflect.Field projects = Project.class.getDeclaredField("projects");
		projects.setAccessible(true);
		((java.util.List) projects.get(null)).add(project);
		try {
			SwingUtilities.invokeAndWait(() -> {
				project.addFile(file.getAbsoluteFile(), FileKind.SOURCE, false);
				project.addFile(copy.getAbsoluteFile(), FileKind.SOURCE, false);
				// as the main frame's add of files ends (the files' settings follow the project now)
				DocumentFrame.refreshAll2();
			});
			DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
			SwingUtilities.invokeAndWait(() -> {
				Settings options = project.getOptions();
				SettingsDialog dialog = new SettingsDialog(options, MainFrame.getInstance());
				// the tab width as the dialog's editor holds it, then its Apply
				options.setDefaultIntValue(38, options.getInt(38) + 5);
				dialog.resetValues(false);
				dialog.commit();
				dialog.dispose();
				frame.getEditor().listeners[0].getView().paintImmediately(0, 0, 400, 200);
			});
			int range = frame.getEditor().minScrollX;
			DocumentFrame after = onEdt(() -> DocumentFrame.openFile(copy.getAbsolutePath(), -1, 6, null, 0L));
			SwingUtilities.invokeAndWait(() -> {
				after.getEditor().listeners[0].getView().paintImmediately(0, 0, 400, 200);
				assertEquals(after.getEditor().minScrollX, range, "the scroll range of the window open before the apply");
			});
		} finally {
			((java.util.List) projects.get(null)).remove(project);
		}
	}

	/** A window whose text is read in anew (reloaded after its file changed on disk, reopened in another charset, put in whole by a tool) keeps its view where it was, the caret on its line inside it (the view went to the top, then down to the caret, which it left on its last row). */
	@Test
	void aTextReadInAnewKeepsTheViewWhereItWas() throws Exception {
		File file = write("R.java", "int x;\n".repeat(300), StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), 151, 6, null, 0L));
		int[] top = new int[1];
		SwingUtilities.invokeAndWait(() -> {
			frame.getEditor().listeners[0].getView().paintImmediately(0, 0, 400, 200);
			frame.getEditor().setCaret(frame.getEditor().getCaretLine() - 3, 0);
			top[0] = frame.getEditor().getTopLine();
		});
		assertTrue(file.setLastModified(file.lastModified() + 5000));
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame.refreshModified();
			assertEquals(top[0], frame.getEditor().getTopLine(), "reloaded");
			DocumentFrame.openFileRangeWithCharset(file.getAbsolutePath(), -1, 6, null, 0, 0, -1, -1, 0L, StandardCharsets.ISO_8859_1);
			assertEquals(top[0], frame.getEditor().getTopLine(), "reopened in another charset");
			DocumentFrame.setEnvironment(file, null, "int x;\n".repeat(301));
			assertEquals(top[0], frame.getEditor().getTopLine(), "put in by a tool");
		});
	}

	/** A window reloaded after its file got shorter than its top line shows the end of the text, not its last row alone. */
	@Test
	void aReloadShorterThanTheTopLineShowsTheEndOfTheText() throws Exception {
		File file = write("S.java", "int x;\n".repeat(300), StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), 280, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> frame.getEditor().listeners[0].getView().paintImmediately(0, 0, 400, 200));
		write("S.java", "int x;\n".repeat(100), StandardCharsets.UTF_8);
		assertTrue(file.setLastModified(file.lastModified() + 5000));
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame.refreshModified();
			assertTrue(frame.getEditor().getTopLine() < frame.getEditor().getLineCount() - 1, "top " + frame.getEditor().getTopLine());
		});
	}

	/** A new untitled window shows its text in the editor font size, as a file's window does (not the run pane's). */
	@Test
	void aNewWindowTakesTheEditorFontSize() throws Exception {
		DocumentProviderTest.keepingTheConsoleFontSize(() -> {
			Settings user = Settings.getUserInstance();
			user.setDefaultIntValue(37, user.getInt(36) + 6);
			DocumentFrame frame = DocumentFrame.openNew(false, null);
			try {
				int expected = (int) (user.getInt(36) * user.getInt(82) / 10.0 * DocumentProvider.SCALE + 0.5);
				assertEquals(expected, frame.getEditor().fontScheme.getSize());
			} finally {
				frame.closeDocument(false);
			}
		});
	}

	@Test
	void saveKeepsTheCharsetAndSaveAsMovesTheWindow() throws Exception {
		File file = write("latin.txt", "caf\u00e9\n", StandardCharsets.ISO_8859_1);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFileRangeWithCharset(file.getAbsolutePath(), -1, 6,
				null, 0, 0, -1, -1, 0L, StandardCharsets.ISO_8859_1));
		assertEquals("caf\u00e9\n", text(frame));
		SwingUtilities.invokeAndWait(() -> {
			// a tool run on the file is told the charset it is open in
			assertEquals(StandardCharsets.ISO_8859_1, frame.createToolContext().getCharset());
			Settings settings = DocumentFrame.getParseResultFor(file.getPath(), null, false).getBackend();
			frame.getEditor().setCaret(0, 4);
			frame.getEditor().insertString(" cr\u00e8me".toCharArray(), 6);
			assertTrue(frame.isModified());
			assertTrue(frame.save());
			assertFalse(frame.isModified());
			// the file's settings, which compile and run read, are still the window's, also after the
			// projects' refresh
			assertSame(settings, DocumentFrame.getParseResultFor(file.getPath(), null, false).getBackend());
			settings.setDefaultInt(36, 31);
			DocumentFrame.refreshAll2();
			assertEquals(31, DocumentFrame.getParseResultFor(file.getPath(), null, false).getBackend().getInt(36));
		});
		assertArrayEquals("caf\u00e9 cr\u00e8me\n".getBytes(StandardCharsets.ISO_8859_1), Files.readAllBytes(file.toPath()));
		File other = dir.resolve("other.txt").toFile();
		SwingUtilities.invokeAndWait(() -> assertTrue(frame.saveTo(other, StandardCharsets.UTF_8)));
		assertEquals("caf\u00e9 cr\u00e8me\n", new String(Files.readAllBytes(other.toPath()), StandardCharsets.UTF_8));
		assertSame(frame, DocumentFrame.open(other));
		assertNull(DocumentFrame.open(file));
		// a window saved over a file open in another keeps it when the other moves on or closes
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame first = DocumentFrame.openNew(false, null);
			DocumentFrame second = DocumentFrame.openNew(false, null);
			assertTrue(first.saveTo(other, StandardCharsets.UTF_8));
			assertTrue(frame.saveTo(file, StandardCharsets.UTF_8));
			assertSame(first, DocumentFrame.open(other));
			assertTrue(second.saveTo(other, StandardCharsets.UTF_8));
			first.closeDocument(false);
			assertSame(second, DocumentFrame.open(other));
			// and when the one saved over it closes, the file is the other's again
			DocumentFrame third = DocumentFrame.openNew(false, null);
			assertTrue(third.saveTo(other, StandardCharsets.UTF_8));
			third.closeDocument(false);
			assertSame(second, DocumentFrame.open(other));
			second.closeDocument(false);
		});
	}

	/** A character the program's own one-byte charset cannot hold stops the save with a warning, as with the JDK's Latin-1 (the search for its place threw). */
	@Test
	void aCharacterTheOwnOneByteCharsetCannotHoldStopsTheSave() throws Exception {
		File file = write("own.txt", "caf\u00e9\n", StandardCharsets.ISO_8859_1);
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame frame = DocumentFrame.openFileRangeWithCharset(file.getAbsolutePath(), -1, 6, null, 0, 0, -1,
					-1, 0L, new CustomCharset());
			frame.getEditor().insertString("\u20ac".toCharArray(), 1);
			assertFalse(frame.save());
			assertTrue(frame.isModified());
		});
		assertArrayEquals("caf\u00e9\n".getBytes(StandardCharsets.ISO_8859_1), Files.readAllBytes(file.toPath()));
	}

	/**
	 * A window saved over a file opened before, then closed, leaves nothing behind: the main frame kept the
	 * window, with its text and undo history, under the name it had before, and the settings kept for the
	 * file saved over went on listening to the user settings, one more of each per Save As for the rest of
	 * the session.
	 */
	@Test
	void aWindowSavedOverAnotherFileLeavesNothingBehindOnceClosed() throws Exception {
		File file = write("Before.java", "class Before {}\n", StandardCharsets.UTF_8);
		File over = write("Over.java", "class Over {}\n", StandardCharsets.UTF_8);
		File next = write("Next.java", "class Next {}\n", StandardCharsets.UTF_8);
		java.lang.reflect.Field listeners = Settings.class.getDeclaredField("listeners");
		listeners.setAccessible(true);
		int[] counts = new int[2];
		java.lang.ref.WeakReference<DocumentFrame> closed = new java.lang.ref.WeakReference<>(onEdt(() -> {
			// the settings of a file opened before are kept for its reopening
			DocumentFrame.openFile(over.getAbsolutePath(), -1, 6, null, 0L).closeDocument(false);
			counts[0] = ((List) listeners.get(Settings.getUserInstance())).size();
			DocumentFrame frame = DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L);
			assertTrue(frame.saveTo(over, StandardCharsets.UTF_8));
			frame.closeDocument(false);
			counts[1] = ((List) listeners.get(Settings.getUserInstance())).size();
			// the find panel serves the window opened next
			DocumentFrame.openFile(next.getAbsolutePath(), -1, 6, null, 0L).closeDocument(false);
			return frame;
		}));
		result[0] = null;
		assertEquals(counts[0], counts[1], "the user settings' listeners before and after the Save As");
		for (int i = 0; i < 50 && closed.get() != null; i++) {
			System.gc();
			Thread.sleep(100);
		}
		assertNull(closed.get(), "the closed window is still held");
	}

	/** A file whose size reads 0 though it holds text, as the system's files under /proc, opens with its text, as a file longer than its size read is read to its end (it opened empty). */
	@Test
	void aFileWhoseSizeReadsZeroOpensWithItsText() throws Exception {
		File file = new File("/proc/self/status");
		org.junit.jupiter.api.Assumptions.assumeTrue(file.isFile() && file.length() == 0);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getPath(), -1, 6, null, 0L));
		assertTrue(text(frame).contains("Name:"), "the window's text: [" + text(frame) + "]");
	}

	/** An interactions run saves a changed window for its length only: the file gets back what the user saved, and the window keeps its text, caret and changed mark (the unsaved text stayed on disk). A window's text put in whole by a tool keeps the caret on its line, as a reload does (it went to the first line). */
	@Test
	void textPutInByTheProgramKeepsTheCaretOnItsLine() throws Exception {
		File file = write("K.txt", "one\ntwo\nthree\n", StandardCharsets.UTF_8);
		String[] onDisk = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame frame = DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L);
			frame.getEditor().setCaret(2, 1);
			frame.getEditor().insertString("x".toCharArray(), 1);
			// the run saves the changed window first and puts the file back when it ends
			assertNull(DocumentFrame.renameAllBackups(false));
			DocumentFrame.restoreBackups();
			try {
				onDisk[0] = Files.readString(file.toPath());
			} catch (java.io.IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
			assertEquals("one\ntwo\ntxhree\n", text(frame));
			assertTrue(frame.isModified());
			assertEquals(2, frame.getEditor().getCaretLine(), "the run moved the caret to the first line");
			// the tool's text goes into the window and is saved, its line ends read as a file's are (a lone CR stayed in the line)
			solsavo.tool.ToolUtil.setCompilerEnvironment(file, null, "one\r\ntwo\rfour\n");
			assertEquals("one\ntwo\nfour\n", text(frame));
			assertFalse(frame.isModified());
			assertEquals(2, frame.getEditor().getCaretLine(), "the tool's text moved the caret to the first line");
		});
		assertEquals("one\ntwo\nthree\n", onDisk[0], "the user's unsaved text stayed on disk");
	}

	/** An interactions run with a changed window whose file was deleted on disk goes ahead: the file is saved for the run and gone again after it (the run was refused, naming the file). */
	@Test
	void anInteractionsRunTakesAChangedWindowWhoseFileWasDeleted() throws Exception {
		File file = write("D.txt", "one\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		Files.delete(file.toPath());
		String[] error = new String[1];
		boolean[] saved = new boolean[1];
		SwingUtilities.invokeAndWait(() -> {
			frame.getEditor().insertString("x".toCharArray(), 1);
			error[0] = DocumentFrame.renameAllBackups(false);
			saved[0] = file.isFile();
			DocumentFrame.restoreBackups();
		});
		assertNull(error[0], "the run was refused");
		assertTrue(saved[0], "the window's text was not saved for the run");
		assertFalse(file.exists(), "the unsaved text stayed on disk");
		assertTrue(frame.isModified());
	}

	/** An interactions run with a file changed in two windows (one saved over the other's) puts back the file's saved text: the second window's copy was taken after the first window's save, and the copies were put back in no set order. */
	@Test
	void anInteractionsRunPutsBackTheSavedTextOfAFileChangedInTwoWindows() throws Exception {
		File file = write("Two.txt", "old\n", StandardCharsets.UTF_8);
		java.lang.reflect.Field copies = DocumentFrame.class.getDeclaredField("backups");
		copies.setAccessible(true);
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame first = DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L);
			DocumentFrame second = DocumentFrame.openNew(false, null);
			second.getEditor().insertString("saved\n".toCharArray(), 6);
			assertTrue(second.saveTo(file, StandardCharsets.UTF_8));
			first.getEditor().insertString("x".toCharArray(), 1);
			second.getEditor().insertString("y".toCharArray(), 1);
			assertNull(DocumentFrame.renameAllBackups(false));
			try {
				for (Object kept : ((java.util.Map) copies.get(null)).values()) {
					assertEquals("saved\n", new String((byte[]) kept, StandardCharsets.UTF_8));
				}
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
			DocumentFrame.restoreBackups();
		});
		assertEquals("saved\n", Files.readString(file.toPath()));
	}

	/** Text a tool puts into a window whose folder was removed stays marked changed when its save fails, so a close asks about it (it was marked saved, and closing dropped it). */
	@Test
	void textPutInByAToolStaysChangedWhenItsSaveFails() throws Exception {
		Files.createDirectory(dir.resolve("gone"));
		File file = write("gone/E.txt", "one\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		Files.delete(file.toPath());
		Files.delete(file.toPath().getParent());
		SwingUtilities.invokeAndWait(() -> solsavo.tool.ToolUtil.setCompilerEnvironment(file, null, "two\n"));
		assertEquals("two\n", text(frame));
		assertTrue(frame.isModified(), "the tool's text that could not be saved is marked saved");
	}

	/**
	 * A save that a full disk cuts short fails: the write put down the part that fitted, and the save
	 * went on as done. A file size limit cuts a write short as a full disk does; it is set for a
	 * program of its own that saves through the editor's save.
	 */
	@Test
	void aSaveCutShortByAFullDiskFails() throws Exception {
		Path main = Files.writeString(dir.resolve("Cut.java"), "class Cut { public static void main(String[] a) {"
				+ " System.out.print(unnamed.FileUtils.writeText(new java.io.File(a[0]),"
				+ " java.nio.charset.StandardCharsets.UTF_8, false, \"x\".repeat(20000)) != null); } }");
		Process cut = new ProcessBuilder("sh", "-c", "ulimit -f 8 && exec \"$0\" -cp \"$1\" \"$2\" \"$3\"",
				Path.of(System.getProperty("java.home"), "bin", "java").toString(), System.getProperty("java.class.path"),
				main.toString(), dir.resolve("cut.txt").toString()).start();
		assertEquals("true", new String(cut.getInputStream().readAllBytes()), "the save cut short is reported done");
	}

	/**
	 * A save refused its lock (another program reads the file) keeps the file's text: the file was
	 * emptied as it was opened, before the lock was asked for.
	 */
	@Test
	void aSaveRefusedItsLockKeepsTheFilesText() throws Exception {
		Path text = Files.writeString(dir.resolve("held.txt"), "old");
		Path hold = Files.writeString(dir.resolve("Hold.java"), "class Hold { public static void main(String[] a) throws Exception {"
				+ " try (var c = java.nio.channels.FileChannel.open(java.nio.file.Path.of(a[0]))) {"
				+ " c.lock(0, Long.MAX_VALUE, true); System.out.println(); System.in.read(); } } }");
		Process reader = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				hold.toString(), text.toString()).start();
		try {
			reader.getInputStream().read();
			assertNotNull(FileUtils.writeText(text.toFile(), StandardCharsets.UTF_8, false, "new"));
			assertEquals("old", Files.readString(text));
		} finally {
			reader.destroy();
		}
	}

	@Test
	void aFileSavedAsAnotherKeepsNoneOfTheWindowsSettings() throws Exception {
		File file = write("S.txt", "caf\u00e9\n", StandardCharsets.UTF_8);
		File other = dir.resolve("S2.txt").toFile();
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame frame = DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L);
			assertTrue(frame.saveTo(other, StandardCharsets.ISO_8859_1));
			// reopened, the file left is read as before, not in the charset the window saved the other in
			DocumentFrame again = DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L);
			assertEquals("caf\u00e9\n", text(again));
			assertNotSame(DocumentFrame.getParseResultFor(other.getPath(), null, false),
					DocumentFrame.getParseResultFor(file.getPath(), null, false));
		});
	}

	/** A file moved while open keeps the window's settings: opened again, it is read in the charset it was open in, as after a Save As. */
	@Test
	void aMovedFileOpenedAgainIsReadInTheCharsetItWasOpenIn() throws Exception {
		File file = write("M.txt", "caf\u00e9\n", StandardCharsets.ISO_8859_1);
		File moved = dir.resolve("M2.txt").toFile();
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame frame = DocumentFrame.openFileRangeWithCharset(file.getAbsolutePath(), -1, 6, null, 0, 0, -1,
					-1, 0L, StandardCharsets.ISO_8859_1);
			assertTrue(file.renameTo(moved));
			frame.renameTo(moved);
			frame.closeDocument(false);
			DocumentFrame again = DocumentFrame.openFile(moved.getAbsolutePath(), -1, 6, null, 0L);
			assertNotNull(again, "the moved file cannot be read in the charset it was open in");
			assertEquals("caf\u00e9\n", text(again));
		});
	}

	@Test
	void theWindowMenuNamesUntitledAndSavedAsWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> DocumentFrame.closeAll(false));
		DocumentFrame frame = onEdt(() -> DocumentFrame.openNew(false, null));
		assertEquals(frame.getTitle(), windowItem(frame));
		File saved = dir.resolve("named.txt").toFile();
		SwingUtilities.invokeAndWait(() -> assertTrue(frame.saveTo(saved, StandardCharsets.UTF_8)));
		assertEquals("named.txt", windowItem(frame));
		File active = saved.getCanonicalFile();
		SwingUtilities.invokeAndWait(() -> assertEquals(active, MainFrame.getInstance().currentFile3));
		SwingUtilities.invokeAndWait(() -> frame.closeDocument(false));
		assertNull(windowItem(frame));
		// the last editor closed: its file no longer stands as the active window's
		SwingUtilities.invokeAndWait(() -> assertNotEquals(active, MainFrame.getInstance().currentFile3));
	}

	/** The text of the main frame's Window menu item for the window, null when it has none. */
	private static String windowItem(DocumentFrame frame) throws Exception {
		java.lang.reflect.Field field = MainFrame.class.getDeclaredField("recentMenu");
		field.setAccessible(true);
		AutoMnemonicMenu menu = (AutoMnemonicMenu) field.get(MainFrame.getInstance());
		String[] text = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < menu.getItemCount(); i++) {
				if (menu.getItem(i) instanceof ObjectMenuItem && ((ObjectMenuItem) menu.getItem(i)).getValue() == frame) {
					text[0] = menu.getItem(i).getText();
				}
			}
		});
		return text[0];
	}

	@Test
	void anOpenFileOpenedAgainInAnotherCharsetIsReadInIt() throws Exception {
		File file = write("U.txt", "caf\u00e9\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFileRangeWithCharset(file.getAbsolutePath(), -1, 6, null, 0,
				0, -1, -1, 0L, StandardCharsets.UTF_8));
		assertSame(frame, onEdt(() -> DocumentFrame.openFileRangeWithCharset(file.getAbsolutePath(), -1, 6, null, 0, 0,
				-1, -1, 0L, StandardCharsets.ISO_8859_1)));
		assertEquals("caf\u00c3\u00a9\n", text(frame));
	}

	/** Opened again in another charset, the window's caret stays on its line, as when the file is read anew after a change on disk. */
	@Test
	void anOpenFileOpenedAgainInAnotherCharsetKeepsTheCaretOnItsLine() throws Exception {
		File file = write("K.txt", "one\ntwo\ncaf\u00e9\nfour\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFileRangeWithCharset(file.getAbsolutePath(), -1, 6, null, 0,
				0, -1, -1, 0L, StandardCharsets.UTF_8));
		SwingUtilities.invokeAndWait(() -> frame.goToLine(2));
		assertSame(frame, onEdt(() -> DocumentFrame.openFileRangeWithCharset(file.getAbsolutePath(), -1, 6, null, 0, 0,
				-1, -1, 0L, StandardCharsets.ISO_8859_1)));
		assertEquals("one\ntwo\ncaf\u00c3\u00a9\nfour\n", text(frame));
		assertEquals(2, frame.getEditor().getCaretLine(), "the caret's line");
	}

	@Test
	void closeAsksAboutUnsavedChanges() throws Exception {
		File file = write("B.java", "int x;\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> frame.getEditor().insertString("// ".toCharArray(), 3));
		// The question is modal: it is answered by closing it, which cancels the close.
		List<java.awt.Window> before = List.of(java.awt.Window.getWindows());
		boolean[] closed = new boolean[1];
		SwingUtilities.invokeAndWait(() -> closed[0] = frame.closeDocument(true));
		assertFalse(closed[0]);
		assertTrue(Arrays.stream(java.awt.Window.getWindows()).anyMatch(w -> !before.contains(w)
				&& StartTest.holds(w, MessageType.getIcon(MessageType.QUESTION))), "the close did not ask");
		assertSame(frame, DocumentFrame.open(file));
		// Closed without the question, the changes are dropped.
		SwingUtilities.invokeAndWait(() -> closed[0] = frame.closeDocument(false));
		assertTrue(closed[0]);
		assertNull(DocumentFrame.open(file));
		assertEquals("int x;\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		// The window's own close button closes it, asking as the close command does.
		DocumentFrame again = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> again.internalFrame.doDefaultCloseAction());
		assertNull(DocumentFrame.open(file));
	}

	/**
	 * A window closed, or put in its own frame, is let go by the desktop: its desktop frame's listener
	 * there held it, its text and its editor, for the session, and so did the desktop's selection
	 * when it was the last window there.
	 */
	@Test
	void aWindowClosedOrPutInItsOwnFrameIsLetGoByTheDesktop() throws Exception {
		for (Consumer<DocumentFrame> leave : List.<Consumer<DocumentFrame>>of(frame -> frame.closeDocument(false), frame -> {
			frame.createWindow();
			frame.closeDocument(false);
		})) {
			File file = write("G.txt", "one\n", StandardCharsets.UTF_8);
			int[] listeners = new int[2];
			SwingUtilities.invokeAndWait(() -> listeners[0] = BasePanel.desktop.getComponentListeners().length);
			DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
			JInternalFrame[] selected = new JInternalFrame[1];
			SwingUtilities.invokeAndWait(() -> {
				leave.accept(frame);
				listeners[1] = BasePanel.desktop.getComponentListeners().length;
				selected[0] = BasePanel.desktop.getSelectedFrame();
			});
			assertEquals(listeners[0], listeners[1]);
			assertTrue(selected[0] == null || selected[0].getDesktopPane() != null, "the desktop's selected window is one it let go");
		}
	}

	@Test
	void aToolDoesNotStartInBatchModeWhenAChangedFileCannotBeSaved() throws Exception {
		File file = write("D.java", "int x;\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> frame.getEditor().insertString("// ".toCharArray(), 3));
		// the file's place is taken by a folder, so the save fails (its warning is answered by closing it)
		Files.delete(file.toPath());
		Files.createDirectory(file.toPath());
		boolean[] started = new boolean[1];
		boolean batch = DocumentFrame.isBatchMode();
		try {
			DocumentFrame.setBatchMode(true);
			SwingUtilities.invokeAndWait(() -> started[0] = MainFrame.getInstance()
					.createContext(null, null, MainFrame.getInstance()).checkDates("tool"));
		} finally {
			DocumentFrame.setBatchMode(batch);
		}
		assertTrue(frame.isModified());
		assertFalse(started[0], "the tool starts although a changed file could not be saved");
	}

	@Test
	void wordWrapAndAutoIndentToggleEveryWindow() throws Exception {
		StringBuilder line = new StringBuilder("    ");
		for (int i = 0; i < 60; i++) {
			line.append("item").append(i).append(' ');
		}
		File file = write("W.txt", line + "\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> {
			DocumentProvider editor = frame.getEditor();
			editor.listeners[0].getView().paintImmediately(0, 0, 300, 200);
			DocumentFrame.setWordWrap(true);
			assertTrue(editor.getLineCount() > 2);
			// the main menu's check items show the state their clicks set
			assertTrue(DocumentProvider.isDropEnabled());
			DocumentFrame.setWordWrap(false);
			assertEquals(2, editor.getLineCount());
			// a workspace's saved options set the wrap check as the menu does
			DocumentFrame.setLayoutIndex(DocumentFrame.getFlags() | 8);
			assertTrue(DocumentProvider.isDropEnabled());
			DocumentFrame.setWordWrap(false);
			DocumentFrame.setAutoIndent(false);
			assertFalse(editor.indentWrapped);
			assertFalse(DocumentProvider.isDragEnabled());
			DocumentFrame.setAutoIndent(true);
			assertTrue(editor.indentWrapped);
		});
	}

	@Test
	void aNewTabWidthLaysTheOpenWindowsOut() throws Exception {
		File file = write("T.txt", "\tx\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		DocumentProvider editor = frame.getEditor();
		Settings user = Settings.getUserInstance();
		int tab = user.getInt(38);
		SwingUtilities.invokeAndWait(() -> {
			editor.updateMaxWidth();
			assertEquals((tab + 1) * editor.charWidth, editor.lines[0].width);
		});
		// the settings dialog's apply
		SettingsDialog dialog = SettingsTest.open(user, StartSetup.mainFrame());
		try {
			SettingsTest.apply(dialog, 38, tab + 4);
			SwingUtilities.invokeAndWait(() -> assertEquals((tab + 5) * editor.charWidth, editor.lines[0].width,
					"the open window is measured in the tab width applied"));
		} finally {
			SettingsTest.onEdt(() -> {
				dialog.cells[38].setSelected(true);
				dialog.commit();
				dialog.setVisible(false);
			});
		}
	}

	@Test
	void theWindowsViewMenuTogglesWordWrap() throws Exception {
		File file = write("V.txt", "    " + "item ".repeat(60) + "\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> {
			DocumentProvider editor = frame.getEditor();
			editor.listeners[0].getView().paintImmediately(0, 0, 300, 200);
			JMenuItem wrap = ((JMenu) frame.menus.get(2)).getItem(3);
			wrap.doClick();
			assertTrue(editor.getLineCount() > 2);
			wrap.doClick();
			assertEquals(2, editor.getLineCount());
		});
	}

	@Test
	void theWindowsViewMenuSetsTheWrapTheMainMenuShows() throws Exception {
		java.lang.reflect.Field field = MainFrame.class.getDeclaredField("recentFilesItem");
		field.setAccessible(true);
		JMenuItem mainWrap = (JMenuItem) field.get(MainFrame.getInstance());
		File file = write("M.txt", "x\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> {
			JMenuItem wrap = ((JMenu) frame.menus.get(2)).getItem(3);
			wrap.doClick();
			boolean on = DocumentProvider.isDropEnabled();
			boolean shown = mainWrap.isSelected();
			wrap.doClick();
			// the main menu's wrap check (and a workspace's saved options) follow the window's item
			assertTrue(on, "the window's View menu turned word wrap on, the main menu's check stays off");
			assertTrue(shown, "the window's View menu turned word wrap on, the main menu's check item still shows it off");
			assertFalse(DocumentProvider.isDropEnabled());
			assertFalse(mainWrap.isSelected());
		});
	}

	@Test
	void theWindowsViewMenuShowsTheWrapTheMainMenuSets() throws Exception {
		File file = write("N.txt", "x\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> {
			JMenuItem wrap = ((JMenu) frame.menus.get(2)).getItem(3);
			// the main menu's wrap check
			DocumentFrame.setWordWrap(true);
			boolean shown = wrap.isSelected();
			DocumentFrame.setWordWrap(false);
			assertTrue(shown, "the main menu turned word wrap on, the window's View menu check still shows it off");
			assertFalse(wrap.isSelected());
		});
	}

	/** Clicks the window's Find item, as the user does from its menu. */
	private static void clickFind(DocumentFrame frame) {
		for (Object menu : frame.menus) {
			JMenuItem item = (JMenuItem) CompileRunTest.first((JMenu) menu,
					c -> c instanceof JMenuItem && "find".equals(((JMenuItem) c).getActionCommand()));
			if (item != null) {
				item.doClick();
			}
		}
	}

	@Test
	void theFindPanelOffersRegularExpressionsForTheActiveWindow() throws Exception {
		File file = write("R.txt", "a1c abc\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		// the window's Find item shows the panel where the main frame keeps it, its Find tab, for the window
		Runnable find = () -> clickFind(frame);
		SwingUtilities.invokeAndWait(() -> {
			FindPanel panel = DocumentFrame.getDefaultInfo();
			find.run();
			assertTrue(panel.isShowing());
			assertSame(MainFrame.getInstance(), SwingUtilities.getWindowAncestor(panel));
			JComboBox types = (JComboBox) CompileRunTest.first(panel,
					c -> c instanceof JComboBox && ((JComboBox) c).getItemAt(0) == SearchType.PLAIN_TEXT);
			types.setSelectedItem(SearchType.REG_EXPR);
			assertEquals(SearchType.REG_EXPR, panel.getSearchType());
			// after a hit, the panel shown again for the window still finds regular expressions
			assertTrue(frame.getEditor().findNext("a[0-9]c".toCharArray(), 512));
			find.run();
			assertEquals(SearchType.REG_EXPR, panel.getSearchType());
			// saved as another file, the window is named by it on the panel
			assertTrue(frame.saveTo(dir.resolve("R2.txt").toFile(), StandardCharsets.UTF_8));
			assertNotNull(CompileRunTest.first(panel, c -> c instanceof JLabel && String.valueOf(((JLabel) c).getText()).contains("R2.txt")));
		});
	}

	/** The window's Find item puts the text selected in the window in the panel's find field. */
	@Test
	void theFindItemTakesTheSelectedText() throws Exception {
		File file = write("S.txt", "alpha beta\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> {
			frame.getEditor().setCaret(0, 6);
			EditorViewport view = frame.getEditor().listeners[0];
			for (int i = 0; i < 4; i++) {
				view.keyPressed(new KeyEvent(view.getView(), KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_MASK, KeyEvent.VK_RIGHT,
						KeyEvent.CHAR_UNDEFINED));
			}
			clickFind(frame);
			assertEquals("beta", DocumentFrame.getDefaultInfo().getFindText());
		});
	}

	/** A window maximized on the desktop and put in its own frame leaves the main frame's bar without the desktop window's minimize, restore and close buttons. */
	@Test
	void aMaximizedWindowPutInItsOwnFrameLeavesTheMainBarWithoutItsButtons() throws Exception {
		File file = write("M.txt", "one\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		java.lang.reflect.Field box = MainFrame.class.getDeclaredField("toolBox");
		box.setAccessible(true);
		SwingUtilities.invokeAndWait(() -> {
			frame.maximize();
			frame.createWindow();
			for (java.awt.event.WindowListener l : frame.frame.getWindowListeners()) {
				l.windowActivated(null);
			}
		});
		assertFalse(((javax.swing.JComponent) box.get(MainFrame.getInstance())).isVisible(),
				"the main frame's bar shows the buttons of a window in its own frame");
	}

	/** The find panel, shown for one window, searches the window that becomes active next. */
	@Test
	void theFindPanelTurnsToTheWindowThatBecomesActive() throws Exception {
		File first = write("F1.txt", "one\n", StandardCharsets.UTF_8);
		File second = write("F2.txt", "two\n", StandardCharsets.UTF_8);
		DocumentFrame one = onEdt(() -> DocumentFrame.openFile(first.getAbsolutePath(), -1, 6, null, 0L));
		DocumentFrame two = onEdt(() -> DocumentFrame.openFile(second.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> {
			FindPanel panel = DocumentFrame.getDefaultInfo();
			activate(one);
			clickFind(one);
			activate(two);
			assertNotNull(CompileRunTest.first(panel, c -> c instanceof JLabel && String.valueOf(((JLabel) c).getText()).contains("F2.txt")),
					"the find panel does not name the active window");
		});
	}

	/** The window's frame activated: the activation its desktop frame's listeners get. */
	private static void activate(DocumentFrame frame) {
		for (javax.swing.event.InternalFrameListener l : frame.internalFrame.getInternalFrameListeners()) {
			l.internalFrameActivated(null);
		}
	}

	@Test
	void theFindItemOpensTheCollapsedLeftTabsAsWideInALowFrame() throws Exception {
		File file = write("W.txt", "text\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		MainFrame main = MainFrame.getInstance();
		SwingUtilities.invokeAndWait(() -> {
			java.awt.Dimension size = main.getSize();
			int divider = main.topSplit.getDividerLocation();
			int[] opened = new int[2];
			try {
				// the left tabs collapsed by their divider, in the frame as it is and then in a low one
				for (int i = 0; i < 2; i++) {
					main.setSize(size.width, i == 0 ? size.height : 300);
					main.topSplit.setDividerLocation(0);
					main.validate();
					clickFind(frame);
					opened[i] = main.topSplit.getDividerLocation();
				}
			} finally {
				main.setSize(size);
				main.topSplit.setDividerLocation(divider);
				main.validate();
			}
			// the tabs stand beside the editors, so the frame's height leaves their width alone
			assertTrue(opened[0] > 0);
			assertEquals(opened[0], opened[1], "the left tabs opened narrower in the low frame");
		});
	}

	@Test
	void aLineOfTheClassDiagramsMemberMenuOpensTheFileAtThatLine() throws Exception {
		File file = write("L.java", "class L {\n    int a;\n    int b;\n    void m() {}\n}\n", StandardCharsets.UTF_8);
		SwingUtilities.invokeAndWait(() -> MainFrame.getInstance().openAt(file.getAbsolutePath(), 4));
		SwingUtilities.invokeAndWait(() -> assertEquals(3, DocumentFrame.findByPath(file.getAbsolutePath()).getEditor().getCaretLine()));
	}

	@Test
	void aCompilerMessageIsShownFarDownAndInAWrappedLine() throws Exception {
		StringBuilder lines = new StringBuilder();
		for (int i = 1; i <= 200; i++) {
			lines.append("int v").append(i).append(";\n");
		}
		File far = write("F.java", lines.toString(), StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> FileLocator.locateFileWithFlags(far.getAbsolutePath(), dir.toFile(), 150, 1,
				-1, -1, true, false, 0L, null, StandardCharsets.UTF_8));
		SwingUtilities.invokeAndWait(() -> {
			frame.getEditor().listeners[0].getView().paintImmediately(0, 0, 300, 200);
			assertTrue(frame.getEditor().listeners[0].topLine > 100);
		});
		File wrapped = write("W.java", "// " + "word ".repeat(80) + "\nclass W {\n    bad();\n}\n", StandardCharsets.UTF_8);
		DocumentFrame other = onEdt(() -> DocumentFrame.openFile(wrapped.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> {
			other.getEditor().listeners[0].getView().paintImmediately(0, 0, 300, 200);
			DocumentFrame.setWordWrap(true);
		});
		try {
			onEdt(() -> FileLocator.locateFileWithFlags(wrapped.getAbsolutePath(), dir.toFile(), 3, 5, -1, -1, true,
					false, 0L, null, StandardCharsets.UTF_8));
			DocumentProvider editor = other.getEditor();
			assertTrue(editor.getLine(editor.getCaretLine()).startsWith("    bad("));
			assertEquals(4, editor.getCaretColumn());
		} finally {
			SwingUtilities.invokeAndWait(() -> DocumentFrame.setWordWrap(false));
		}
	}

	@Test
	void aCompilerMessageLeadsToTheFileAndLine() throws Exception {
		File file = write("C.java", "class C {\n  void m() {\n    bad();\n  }\n}\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> FileLocator.locateFileWithFlags(file.getAbsolutePath(), dir.toFile(), 3, 5,
				-1, -1, true, false, 0L, null, StandardCharsets.UTF_8));
		assertNotNull(frame);
		assertEquals(2, frame.getEditor().getCaretLine());
		assertEquals(4, frame.getEditor().getCaretColumn());
		// a column past the line's end (javac counts a tab as up to 8) stays on that line
		onEdt(() -> FileLocator.locateFileWithFlags(file.getAbsolutePath(), dir.toFile(), 3, 60, -1, -1, true, false,
				0L, null, StandardCharsets.UTF_8));
		assertEquals(2, frame.getEditor().getCaretLine());
		assertEquals(10, frame.getEditor().getCaretColumn());
		// a message with a range selects it with the caret at its end: Shift+Right extends it
		onEdt(() -> FileLocator.locateFileWithFlags(file.getAbsolutePath(), dir.toFile(), 3, 5, 3, 7, true, false,
				0L, null, StandardCharsets.UTF_8));
		SwingUtilities.invokeAndWait(() -> {
			EditorViewport view = frame.getEditor().listeners[0];
			view.keyPressed(new java.awt.event.KeyEvent(view.getView(), java.awt.event.KeyEvent.KEY_PRESSED, 0,
					java.awt.event.InputEvent.SHIFT_DOWN_MASK, java.awt.event.KeyEvent.VK_RIGHT, java.awt.event.KeyEvent.CHAR_UNDEFINED));
			assertEquals("bad(", frame.getEditor().selectedText(null, false));
		});
		// The same through a message row of an output pane: a click on its file name opens it.
		ActionGroup output = onEdtGroup();
		SwingUtilities.invokeAndWait(() -> {
			char[] message = ("C.java:4: error: x\n").toCharArray();
			output.baseDirectory = dir.toFile();
			output.setText(message, message.length);
			assertFalse(output.isHandled(0, 2));
			assertTrue(output.isHandled(0, 12));
			DocumentFrame opened = output.handleAt(0, 0);
			assertSame(frame, opened);
			assertEquals(3, opened.getEditor().getCaretLine());
			// a number too large for a line (as a time in milliseconds a program prints after a name) goes to the last line
			message = ("C.java:1734700000000: saved\n").toCharArray();
			output.setText(message, message.length);
			assertSame(frame, output.handleAt(0, 0));
			assertEquals(frame.getEditor().getLineCount() - 1, frame.getEditor().getCaretLine());
		});
		// javac names a file by the path it was given, which may hold spaces, and parentheses up to the name's end (as a
		// second download of a file is named)
		File spaced = write("E.java", "class E {\n}\n", StandardCharsets.UTF_8);
		File folder = dir.resolve("my dir").toFile();
		folder.mkdir();
		File inFolder = new File(folder, "E (2).java");
		assertTrue(spaced.renameTo(inFolder));
		SwingUtilities.invokeAndWait(() -> {
			char[] message = (inFolder.getAbsolutePath() + ":2: error: x\n  C.java:4: error: y\n").toCharArray();
			output.setText(message, message.length);
			assertEquals(inFolder.getAbsoluteFile(), output.handleAt(0, 0).getFile().getAbsoluteFile());
			// a name after other text on its row is a name alone
			assertSame(frame, output.handleAt(1, 0));
		});
		// and through a run pane's row once its run has ended (the main frame then hands it no file;
		// at the start it hands the folder the run works in)
		SwingUtilities.invokeAndWait(() -> {
			PanelController run = new PanelController(false, false, false);
			run.openFile(dir.toFile(), "", null, null, null);
			run.openFile(null, "", null, null, null);
			char[] message = ("C.java:4: error: x\n").toCharArray();
			run.setText(message, message.length);
			assertSame(frame, run.handleAt(0, 0));
		});
	}

	/** A click in the blank under the last message, below its file name, opens nothing, as the cursor there shows. */
	@Test
	void aClickBelowTheLastMessageOpensNoFile() throws Exception {
		File file = write("B.java", "class B {\n}\n", StandardCharsets.UTF_8);
		// the message is the last row: no line break follows it
		clickMessage("B.java:1: error: x", 1, 2, 0, 0);
		assertNull(onEdt(() -> DocumentFrame.open(file)), "the file of the row above was opened");
	}

	/** A click on the second file name of a row opens that file, not the first one the row names. */
	@Test
	void aClickOnTheSecondNameOfARowOpensThatFile() throws Exception {
		write("A.java", "class A {\n}\n", StandardCharsets.UTF_8);
		File second = write("B.java", "class B {\n  int x;\n}\n", StandardCharsets.UTF_8);
		clickMessage("A.java:1: copied to B.java:2\n", 0, 21, 0, 0);
		DocumentFrame opened = onEdt(() -> DocumentFrame.open(second));
		assertNotNull(opened, "the first name of the row was opened");
		assertEquals(1, opened.getEditor().getCaretLine());
	}

	/** A Ctrl+click, which leaves the caret where it stood, on the first file name of a row opens that file, not the one at the caret. */
	@Test
	void aCtrlClickOnTheFirstNameOfARowOpensThatFileWhereverTheCaretStands() throws Exception {
		File first = write("A.java", "class A {\n}\n", StandardCharsets.UTF_8);
		write("B.java", "class B {\n  int x;\n}\n", StandardCharsets.UTF_8);
		// the caret left on the second name by an earlier click or key
		clickMessage("A.java:1: copied to B.java:2\n", 0, 2, 22, InputEvent.CTRL_MASK);
		assertNotNull(onEdt(() -> DocumentFrame.open(first)), "the file at the caret was opened");
	}

	/** Shows message rows in an output pane, puts its caret at a column of the first and clicks (press, release, click) at a row and column with modifiers. */
	private void clickMessage(String text, int row, int column, int caret, int modifiers) throws Exception {
		ActionGroup output = onEdtGroup();
		JFrame window = new JFrame();
		try {
			SwingUtilities.invokeAndWait(() -> {
				window.getContentPane().add(output);
				window.setSize(500, 300);
				window.setVisible(true);
				char[] message = text.toCharArray();
				output.baseDirectory = dir.toFile();
				output.setText(message, message.length);
				output.setCaret(0, caret);
				EditorViewport view = output.listeners[0];
				view.getView().paintImmediately(0, 0, 500, 300);
				int x = view.lineAtY(0, column) + 1;
				int y = view.lineToY(0) + output.lineHeight * (2 * row + 1) / 2;
				for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
					MouseEvent e = new MouseEvent(view.getView(), id, 0, InputEvent.BUTTON1_MASK | modifiers, x, y, 1, false, MouseEvent.BUTTON1);
					if (id == MouseEvent.MOUSE_PRESSED) view.mousePressed(e);
					else if (id == MouseEvent.MOUSE_RELEASED) view.mouseReleased(e);
					else view.mouseClicked(e);
				}
			});
		} finally {
			SwingUtilities.invokeAndWait(window::dispose);
		}
	}

	/** A message leads into its file's window also while that window is an icon, as a reopened window is shown. */
	@Test
	void aCompilerMessageShowsAnIconifiedWindowOfItsFile() throws Exception {
		File file = write("I.java", "class I {\n  int x;\n}\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> frame.setIconState(true));
		assertSame(frame, onEdt(() -> FileLocator.locateFileWithFlags(file.getAbsolutePath(), dir.toFile(), 2, 3, -1,
				-1, true, false, 0L, null, StandardCharsets.UTF_8)));
		SwingUtilities.invokeAndWait(() -> assertFalse(frame.isIconified(), "the window stays an icon"));
	}

	/** A file whose lines end in a carriage return alone, as javac and the search across files count them. */
	@Test
	void aMessageLeadsToItsLineInAFileWithCarriageReturns() throws Exception {
		File file = write("R.java", "class R {\r  void m() {\r    bad();\r  }\r}\r", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> FileLocator.locateFileWithFlags(file.getAbsolutePath(), dir.toFile(), 3, 5,
				-1, -1, true, false, 0L, null, StandardCharsets.UTF_8));
		assertEquals(2, frame.getEditor().getCaretLine());
		assertEquals("class R {\n  void m() {\n    bad();\n  }\n}\n", text(frame));
	}

	@Test
	void aConsoleRowOpensItsFileInTheFolderItWasWrittenFor() throws Exception {
		write("D.java", "class D {\n  int x;\n}\n", StandardCharsets.UTF_8);
		DocumentFrame opened = onEdt(() -> {
			DropRejectingTextPane console = new DropRejectingTextPane();
			console.load(null, null, null, dir.toFile());
			console.appendLine("D.java:2: error: x", 0, StandardCharsets.UTF_8);
			console.load(null, null, null, null);
			// a click on the row, as HandCursorRowListener hands it on
			return console.handleAt(0, 0);
		});
		assertNotNull(opened);
		assertEquals(1, opened.getEditor().getCaretLine());
	}

	/** A message whose name word wrap breaks anywhere is a link, and F7 goes to it (each row was looked at alone, so a name broken in its extension or before its line was none). */
	@Test
	void aMessageWrappedInItsNameIsALink() throws Exception {
		File file = write("F.java", "class F {\n  int x;\n}\n", StandardCharsets.UTF_8);
		withShownOutput(output -> {
			output.listeners[0].getView().paintImmediately(0, 0, 400, 300);
			output.setWordWrap(true);
			for (int pad = 0; pad < 40; pad++) {
				char[] message = ("-\n" + "x".repeat(pad) + " " + file.getAbsolutePath() + ":2: error\n").toCharArray();
				output.setText(message, message.length);
				assertTrue(java.util.stream.IntStream.range(0, output.getRowCount()).anyMatch(r -> java.util.stream.IntStream
						.range(0, output.getLine(r).length()).anyMatch(c -> !output.isHandled(r, c))), "no link with " + pad + " before the name");
				// F7 goes to it from the line above
				output.setCaret(0, 0);
				output.handleF7(false);
				assertTrue(output.getCaretLine() > 0, "F7 passed over it with " + pad + " before the name");
			}
		});
	}

	/** Runs the job on the event thread on an output pane shown in a window, then closes the window and the files opened. */
	private static void withShownOutput(java.util.function.Consumer<TextPaneWithImages> job) throws Exception {
		JFrame window = new JFrame();
		try {
			SwingUtilities.invokeAndWait(() -> {
				TextPaneWithImages output = new TextPaneWithImages(true);
				window.getContentPane().add(output);
				window.setSize(400, 300);
				window.setVisible(true);
				job.accept(output);
			});
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				window.dispose();
				DocumentFrame.closeAll(false);
			});
		}
	}

	/** F7 from a javac message goes to the next message, over the source line javac prints under it (Thread.sleep(100) was taken for a file Thread.sleep at line 100, so F7 stopped there and opened nothing); a name with its line in parentheses before a colon, as some compilers print it, is still a message. */
	@Test
	void f7PassesOverTheSourceLineUnderAMessage() throws Exception {
		File file = write("Sleep.java", "class Sleep {\n  void a() {\n    Thread.sleep(100);\n  }\n}\n", StandardCharsets.UTF_8);
		withShownOutput(output -> {
			char[] message = (file.getAbsolutePath() + ":3: error: unreported exception InterruptedException\n"
					+ "    Thread.sleep(100);\n" + "                ^\n"
					+ "** Error: " + file.getAbsolutePath() + "(2): x\n").toCharArray();
			output.setText(message, message.length);
			output.setCaret(0, 0);
			output.handleF7(false);
			assertEquals(3, output.getCaretLine());
		});
	}

	/** A row of a Python traceback names its file between quotes before ", line": it opens the file at that line. */
	@Test
	void aTracebackRowOpensItsFileAtItsLine() throws Exception {
		File file = write("t.py", "import os\n\nos.fail()\n", StandardCharsets.UTF_8);
		ActionGroup output = onEdtGroup();
		SwingUtilities.invokeAndWait(() -> {
			char[] message = ("  File \"" + file.getAbsolutePath() + "\", line 3, in <module>\n").toCharArray();
			output.setText(message, message.length);
			DocumentFrame opened = output.handleAt(0, 0);
			assertNotNull(opened, "the row is no link");
			assertEquals(2, opened.getEditor().getCaretLine());
		});
	}

	/** A traceback row names a file in a folder with a space in its name between its quotes: it opens that file at its line (the link began after the space, so no file was opened). */
	@Test
	void aTracebackRowOpensAFileInAFolderWithASpace() throws Exception {
		Files.createDirectories(dir.resolve("my pkg"));
		File file = write("my pkg/helper.py", "def boom(x):\n    return 1 / x\n", StandardCharsets.UTF_8).getCanonicalFile();
		ActionGroup output = onEdtGroup();
		SwingUtilities.invokeAndWait(() -> {
			char[] message = ("  File \"" + file.getAbsolutePath() + "\", line 2, in boom\n").toCharArray();
			output.setText(message, message.length);
			DocumentFrame opened = output.handleAt(0, 0);
			assertNotNull(opened, "no file is opened");
			assertEquals(file, opened.getFile());
			assertEquals(1, opened.getEditor().getCaretLine());
		});
	}

	/** gcc's "In file included from" row names the header after its words: a click opens the header at its line. */
	@Test
	void anIncludedFromRowOpensTheHeader() throws Exception {
		File file = write("inc.h", "int a;\nint b;\n", StandardCharsets.UTF_8);
		ActionGroup output = onEdtGroup();
		SwingUtilities.invokeAndWait(() -> {
			char[] message = ("In file included from " + file.getAbsolutePath() + ":2:\n").toCharArray();
			output.setText(message, message.length);
			assertTrue(output.isHandled(0, 0));
			DocumentFrame opened = output.handleAt(0, 0);
			assertNotNull(opened, "the header is not opened");
			assertEquals(1, opened.getEditor().getCaretLine());
		});
	}

	/** gcc's include chain names files in a folder with a space in its name whole, in its first row and in the rows of "from" under it: a click opens each at its line (the link began after the space, so the first message of such a compile opened no file). */
	@Test
	void anIncludeChainOpensFilesInAFolderWithASpace() throws Exception {
		Files.createDirectories(dir.resolve("c sp"));
		File header = write("c sp/inc.h", "int a;\nint b;\n", StandardCharsets.UTF_8).getCanonicalFile();
		File source = write("c sp/main.c", "int x;\nint y;\n#include \"inc.h\"\n", StandardCharsets.UTF_8).getCanonicalFile();
		ActionGroup output = onEdtGroup();
		SwingUtilities.invokeAndWait(() -> {
			char[] message = ("In file included from " + header.getPath() + ":2,\n"
					+ "                 from " + source.getPath() + ":3:\n").toCharArray();
			output.setText(message, message.length);
			DocumentFrame opened = output.handleAt(0, 0);
			assertEquals(header, opened == null ? null : opened.getFile());
			assertEquals(1, opened.getEditor().getCaretLine());
			opened = output.handleAt(1, 0);
			assertEquals(source, opened == null ? null : opened.getFile());
			assertEquals(2, opened.getEditor().getCaretLine());
		});
	}

	@Test
	void theCaretGivesTheDebuggerItsClassAndLine() throws Exception {
		File file = write("R.java", "package p.q;\n\nclass R {\n  int x;\n}\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), 4, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> {
			Location2 location = DocumentFrame.getLocationInfo(false);
			assertEquals("p.q.R", location.getPath());
			// counted from 0, as the debugger's breakpoint lines are: the caret is on line 4
			assertEquals(3, location.getLine());
		});
		// a package and class named with unicode escapes (as native2ascii writes non-ASCII names) are given as javac reads them
		File escaped = write("K.java", "package gr\\u00fcn;\n\nclass Caf\\u00e9 {\n  int x;\n}\n", StandardCharsets.UTF_8);
		onEdt(() -> DocumentFrame.openFile(escaped.getAbsolutePath(), 4, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> assertEquals("gr\u00fcn.Caf\u00e9", DocumentFrame.getLocationInfo(false).getPath()));
	}

	/** An editor made active again after a canvas window in its own frame was the active one and closed gives the debugger its caret: the editor was still the desktop's selected window, so nothing was done. */
	@Test
	void anEditorMadeActiveAfterAWindowInItsOwnFrameGivesTheDebuggerItsCaret() throws Exception {
		File file = write("R.java", "class R {\n}\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> {
			// the debug panel's new canvas window, in a frame of its own
			DocumentFrame2 canvas = new DocumentFrame2(null, null, null, null, null, null, null);
			canvas.registerWindow(true);
			canvas.close(false);
			frame.activateDocument();
			assertNotNull(DocumentFrame.getLocationInfo(false), "the editor is not made active");
		});
	}

	/** The window bar's button of a window (underlined while its text has unsaved changes) is painted anew as the text becomes changed and as an undo takes it back to the saved text: it kept the mark it showed until something else painted the bar. */
	@Test
	void theWindowBarShowsAChangeToTheTextAsItComes() throws Exception {
		File file = write("Bar.java", "class Bar {}\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		javax.swing.RepaintManager manager = javax.swing.RepaintManager.currentManager(frame.getComponent());
		boolean[] painted = new boolean[1];
		SwingUtilities.invokeAndWait(() -> {
			java.awt.Component button = CompileRunTest.first(MainFrame.getInstance().desktopView,
					c -> c instanceof IconTextButton && IconTextButton.getSpec((IconTextButton) c) == frame.getToolItem());
			assertNotNull(button);
			javax.swing.RepaintManager.setCurrentManager(new javax.swing.RepaintManager() {
				@Override
				public void addDirtyRegion(javax.swing.JComponent c, int x, int y, int w, int h) {
					painted[0] |= c == button;
					super.addDirtyRegion(c, x, y, w, h);
				}
			});
			try {
				frame.getEditor().insertString("x".toCharArray(), 1);
				assertTrue(painted[0], "the button is not painted as the text becomes changed");
				painted[0] = false;
				frame.getEditor().undo();
				assertTrue(painted[0], "the button is not painted as the undo takes back the change");
			} finally {
				javax.swing.RepaintManager.setCurrentManager(manager);
			}
		});
	}

	/** The desktop's next-window key goes round the windows shown past a minimized one: it stopped at the window before it, which it had sent behind the others. */
	@Test
	void theNextWindowKeyGoesRoundTheWindowsShownPastAMinimizedOne() throws Exception {
		DocumentFrame[] frames = new DocumentFrame[3];
		for (int i = 0; i < 3; i++) {
			File file = write("Next" + i + ".java", "class Next {}\n", StandardCharsets.UTF_8);
			frames[i] = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		}
		javax.swing.Action next = BasePanel.desktop.getActionMap().get("selectNextFrame");
		SwingUtilities.invokeAndWait(() -> {
			frames[1].setIconState(true);
			// windows that other tests left stand in the round too
			java.util.Set<Object> reached = new java.util.HashSet<>();
			for (int i = 0; i < BasePanel.desktop.getAllFrames().length; i++) {
				next.actionPerformed(new java.awt.event.ActionEvent(BasePanel.desktop, 0, "selectNextFrame"));
				reached.add(BasePanel.getCurrentPanel());
			}
			assertTrue(reached.contains(frames[0]) && reached.contains(frames[2]) && !reached.contains(frames[1]), reached.toString());
		});
	}

	/** The active window in a frame of its own closed, the window still selected on the desktop is the active one: no activation came for it, so the main frame showed no window's menus nor title, also once the user clicked into it. */
	@Test
	void theWindowSelectedOnTheDesktopIsActiveAfterTheActiveWindowInItsOwnFrameCloses() throws Exception {
		File stays = write("Stays.java", "class Stays {}\n", StandardCharsets.UTF_8);
		File own = write("Own.java", "class Own {}\n", StandardCharsets.UTF_8);
		DocumentFrame desktop = onEdt(() -> DocumentFrame.openFile(stays.getAbsolutePath(), -1, 6, null, 0L));
		DocumentFrame window = onEdt(() -> DocumentFrame.openFile(own.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> {
			window.createWindow();
			window.activateDocument();
		});
		CompileRunTest.waitFor(() -> BasePanel.getCurrentPanel() == window, "the window in its own frame is not active");
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(desktop.internalFrame.isSelected());
			window.closeDocument(false);
			assertSame(desktop, BasePanel.getCurrentPanel());
			assertSame(desktop.menus.get(0), MainFrame.getInstance().getJMenuBar().getComponent(0));
		});
	}

	@Test
	void theRowsOfAWrappedLineAreGivenAsItsLine() throws Exception {
		File file = write("L.java", "// " + "word ".repeat(80) + "\nclass L {\n  int x;\n}\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		int[] reported = { -1 };
		SwingUtilities.invokeAndWait(() -> {
			DocumentProvider editor = frame.getEditor();
			editor.listeners[0].getView().paintImmediately(0, 0, 300, 200);
			DocumentFrame.setWordWrap(true);
			editor.markListener = new EventListener2() {
				public void onEvent(int line, boolean on) {
					reported[0] = line;
				}

				public void onDone() {
				}
			};
		});
		try {
			SwingUtilities.invokeAndWait(() -> {
				DocumentProvider editor = frame.getEditor();
				int row = editor.rowOf(2);
				assertTrue(row > 2);
				frame.goToLine(2);
				// the debugger's run-to-cursor line, a bookmark click and the breakpoint list
				assertEquals(2, DocumentFrame.getLocationInfo(false).getLine());
				editor.gutterClickPrimary(row);
				assertEquals(2, reported[0]);
				assertEquals(Arrays.asList(2), frame.getEntryInfo());
				JLabel status = statusLine(editor);
				assertTrue(status.getText().startsWith("3:"), status.getText());
				editor.setCaret(1, 3);
				assertTrue(status.getText().startsWith("1:" + (editor.lines[0].length + 4)), status.getText());
				frame.goToLine(2);
				// the debugger's marks are painted on the line's row
				frame.setSelection(new HashSet(Arrays.asList(2)), 2);
				assertEquals(row, editor.primaryMarkLine);
				assertTrue(editor.markedLines.contains(row));
			});
			// reloaded after a change on disk, the caret stays on its line
			assertTrue(file.setLastModified(file.lastModified() + 5000));
			SwingUtilities.invokeAndWait(() -> {
				DocumentFrame.refreshModified();
				assertEquals(frame.getEditor().rowOf(2), frame.getEditor().getCaretLine());
			});
		} finally {
			SwingUtilities.invokeAndWait(() -> DocumentFrame.setWordWrap(false));
		}
	}

	/** The caret on the first row of a wrapped line that declares a top-level class names that class, as on its other rows: the class's name stood on a later row, past the text read. */
	@Test
	void theFirstRowOfAWrappedClassDeclarationNamesItsClass() throws Exception {
		File file = write("A.java", "class A {\n}\n@SuppressWarnings(\"" + "unused ".repeat(60) + "\") class B { int x = 1; }\n",
				StandardCharsets.UTF_8);
		inAWrappedWindow(file, (frame, editor) -> {
			assertTrue(editor.rowOf(3) > 3);
			editor.setCaret(2, 0);
			assertEquals("B", DocumentFrame.getLocationInfo(false).getPath());
		});
	}

	/** The debugger's marks stay on their lines when word wrap is switched off (they stayed on the wrapped rows). */
	@Test
	void theDebuggerMarksStayOnTheirLinesThroughWordWrap() throws Exception {
		File file = write("M.java", "// " + "word ".repeat(80) + "\nclass M {\n  int x;\n}\n", StandardCharsets.UTF_8);
		inAWrappedWindow(file, (frame, editor) -> {
			assertTrue(editor.rowOf(2) > 2);
			frame.setSelection(new HashSet(Arrays.asList(2)), 2);
			DocumentFrame.setWordWrap(false);
			assertEquals(2, editor.primaryMarkLine);
			assertTrue(editor.markedLines.contains(2), "" + editor.markedLines);
		});
	}

	/** The debugger's marks stay on their lines when an edit above wraps a line anew (they stayed on their rows, over the line above). */
	@Test
	void theDebuggerMarksStayOnTheirLinesWhenALineAboveWrapsAnew() throws Exception {
		File file = write("N.java", "// a\nclass N {\n  int x;\n}\n", StandardCharsets.UTF_8);
		inAWrappedWindow(file, (frame, editor) -> {
			frame.setSelection(new HashSet(Arrays.asList(2)), 2);
			editor.setCaret(0, 4);
			editor.insertString("word ".repeat(80).toCharArray(), 400);
			assertEquals(editor.rowOf(2), editor.primaryMarkLine);
			assertEquals(Set.of(editor.rowOf(2)), editor.markedLines);
		});
	}

	/** The status line shows the caret's line and column and no change after word wrap is switched (it showed 1:1 and the changed mark, from the rows' rebuild). */
	@Test
	void theStatusLineKeepsTheCaretsPlaceThroughWordWrap() throws Exception {
		File file = write("S.java", "// " + "word ".repeat(80) + "\nclass S {\n  int x;\n}\n", StandardCharsets.UTF_8);
		inAWrappedWindow(file, (frame, editor) -> {
			editor.setCaret(editor.rowOf(2), 4);
			assertTrue(statusLine(editor).getText().startsWith("3:5"), statusLine(editor).getText());
			DocumentFrame.setWordWrap(false);
			String status = statusLine(editor).getText();
			assertTrue(status.startsWith("3:5") && !status.endsWith("*"), status);
		});
	}

	/** A selection keeps its text, its anchor and its direction when the rows wrap anew at a new width or with word wrap off (it was cleared, and Shift+Left began a new one at the caret). */
	@Test
	void aSelectionKeepsItsAnchorWhenTheRowsWrapAnew() throws Exception {
		File file = write("R.txt", "word ".repeat(80) + "\n", StandardCharsets.UTF_8);
		inAWrappedWindow(file, (frame, editor) -> {
			BufferedPanel view = editor.listeners[0].getView();
			editor.setCaretOffset(100);
			for (int i = 0; i < 4; i++) {
				if (i == 3) {
					view.setSize(view.getWidth() + 80, view.getHeight());
					view.paintImmediately(0, 0, 300, 200);
				}
				editor.listeners[0].keyPressed(new KeyEvent(view, KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_MASK, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
			}
			assertArrayEquals(new int[] { 96, 96, 100 }, (int[]) editor.currentState());
			DocumentFrame.setWordWrap(false);
			assertArrayEquals(new int[] { 96, 96, 100 }, (int[]) editor.currentState());
		});
	}

	/** Opens a file, lays its editor out in a view of 300 by 200 with word wrap on and takes a step on the event thread; word wrap is switched off after it. */
	private void inAWrappedWindow(File file, java.util.function.BiConsumer<DocumentFrame, DocumentProvider> step) throws Exception {
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		try {
			SwingUtilities.invokeAndWait(() -> {
				DocumentProvider editor = frame.getEditor();
				editor.listeners[0].getView().paintImmediately(0, 0, 300, 200);
				DocumentFrame.setWordWrap(true);
				step.accept(frame, editor);
			});
		} finally {
			SwingUtilities.invokeAndWait(() -> DocumentFrame.setWordWrap(false));
		}
	}

	/** The status cell of a line with a bookmark is painted in the gutter's colour, as on a line without one. */
	@Test
	void theStatusCellOfABookmarkedLineKeepsTheGutterColour() throws Exception {
		File file = write("G.java", "class G {\n  int x;\n}\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> {
			DocumentProvider editor = frame.getEditor();
			EditorViewport view = editor.listeners[0];
			view.getView().paintImmediately(0, 0, 300, 200);
			editor.gutterClickPrimary(1);
			BufferedImage shot = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
			Graphics g = shot.getGraphics();
			g.setClip(0, 0, 300, 200);
			view.getView().paint(g);
			int x = editor.gutterX[1] + editor.paneSizes[1] - 2;
			// the line without a bookmark shows the gutter's colour there
			int plain = shot.getRGB(x, view.lineToY(0) + editor.lineHeight / 2);
			assertEquals(ColorPalette.getThemeColor(4).getRGB(), plain);
			assertEquals(Integer.toHexString(plain), Integer.toHexString(shot.getRGB(x, view.lineToY(1) + editor.lineHeight / 2)));
		});
	}

	/** The status line under an editor window's text. */
	private static JLabel statusLine(DocumentProvider editor) {
		return (JLabel) CompileRunTest.first(editor.getComponent().getParent(), c -> c instanceof JLabel);
	}

	private static ActionGroup group;

	private static ActionGroup onEdtGroup() throws Exception {
		SwingUtilities.invokeAndWait(() -> group = new ActionGroup(null, true));
		return group;
	}

	/** A Shift+click on the selection's anchor, or a drag back to where it was pressed, leaves a bare caret there, and the status shows its column, as the other presses do. */
	@Test
	void aCaretBackOnTheAnchorShowsItsColumn() throws Exception {
		File file = write("S.txt", "alpha beta gamma\n", StandardCharsets.UTF_8);
		DocumentFrame frame = onEdt(() -> DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L));
		SwingUtilities.invokeAndWait(() -> {
			DocumentProvider editor = frame.getEditor();
			EditorViewport view = editor.listeners[0];
			view.getView().paintImmediately(0, 0, 500, 300);
			JLabel status = statusLine(editor);
			// each press or drag: its event, column and modifiers
			int[][][] gestures = { { { MouseEvent.MOUSE_PRESSED, 8, 0 }, { MouseEvent.MOUSE_PRESSED, 2, InputEvent.SHIFT_MASK },
					{ MouseEvent.MOUSE_PRESSED, 8, InputEvent.SHIFT_MASK } },
					{ { MouseEvent.MOUSE_PRESSED, 2, 0 }, { MouseEvent.MOUSE_DRAGGED, 8, 0 }, { MouseEvent.MOUSE_DRAGGED, 2, 0 } } };
			for (int[][] gesture : gestures) {
				for (int[] step : gesture) {
					MouseEvent e = new MouseEvent(view.getView(), step[0], 0, InputEvent.BUTTON1_MASK | step[2],
							view.lineAtY(0, step[1]) + 1, view.lineToY(0) + editor.lineHeight / 2, 1, false, MouseEvent.BUTTON1);
					if (step[0] == MouseEvent.MOUSE_PRESSED) {
						view.mousePressed(e);
					} else {
						view.mouseDragged(e);
					}
				}
				int column = gesture[2][1];
				assertFalse(editor.hasSelection());
				assertEquals(column, editor.getCaretColumn());
				assertTrue(status.getText().startsWith("1:" + (column + 1)), status.getText());
			}
		});
	}

	/** A window opened while the program runs hides its status line, as the windows open when the run began do (it showed it). */
	@Test
	void aWindowOpenedDuringARunHidesItsStatusLineAsTheEarlierOnes() throws Exception {
		File early = write("E.txt", "e\n", StandardCharsets.UTF_8);
		File late = write("L.txt", "l\n", StandardCharsets.UTF_8);
		DocumentFrame first = onEdt(() -> DocumentFrame.openFile(early.getAbsolutePath(), -1, 6, null, 0L));
		try {
			SwingUtilities.invokeAndWait(() -> MainFrame.getInstance().setMode(ActivePanel.INTERACTIONS, null));
			DocumentFrame second = onEdt(() -> DocumentFrame.openFile(late.getAbsolutePath(), -1, 6, null, 0L));
			SwingUtilities.invokeAndWait(() -> {
				JLabel before = statusLine(first.getEditor());
				JLabel after = statusLine(second.getEditor());
				assertFalse(before.isVisible());
				assertEquals(before.isVisible(), after.isVisible(), "the window opened during the run shows its status line");
			});
		} finally {
			SwingUtilities.invokeAndWait(MainFrame::resetMode);
		}
	}
}
