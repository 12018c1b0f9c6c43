package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plot dialog on an editor window: its bars show the segments' values, select and scroll to
 * their text, and its data saves as text. No command of the program opens it yet, so the test
 * builds it on an open editor window as an opener would.
 */
class PlotViewerDialogTest {
	@TempDir
	Path dir;

	private static Thread answer;

	@BeforeAll
	static void start() throws Exception {
		StartSetup.mainFrame();
		answer = StartSetup.answerMessages();
	}

	@AfterAll
	static void stop() throws Exception {
		answer.interrupt();
		SwingUtilities.invokeAndWait(() -> DocumentFrame.closeAll(false));
	}

	/** Two segments, on lines 2 and 3 from column 3, with the given values per segment. */
	private static DataSet twoSegments(double[][] values) {
		DataSet data = new DataSet();
		data.a = values;
		data.c = new int[] { 1, 2 };
		data.d = new int[] { 2, 2 };
		data.e = new int[] { 1, 2 };
		data.f = new int[] { 7, 7 };
		data.rowIndex = new int[] { 1, 2 };
		data.colIndex = new int[] { 2, 2 };
		return data;
	}

	@Test
	void barsShowTheValuesAndSelectTheSegmentInTheEditor() throws Exception {
		File file = dir.resolve("C.java").toFile();
		Files.write(file.toPath(), "class C {\n  int a;\n  int b;\n}\n".getBytes(StandardCharsets.UTF_8));
		File saved = dir.resolve("C.txt").toFile();
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame editor = DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L);
			DataSet data = twoSegments(new double[][] { { 1, 4 }, { 2, 8 } });
			PlotViewerDialog plot = new PlotViewerDialog(data, false, "t", "d", new String[] { "x", "y" },
					new Color[] { Color.red, Color.blue }, new double[] { 1, 1 }, editor, file.getPath(), null);
			plot.setActive(true);
			HistogramPanel canvas = plot.plotCanvas;
			canvas.setSize(400, 300);
			BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
			canvas.paint(image.getGraphics());
			// only the last series is shown at first
			assertTrue(hasColour(image, Color.blue));
			assertFalse(hasColour(image, Color.red));
			int x = HistogramPanel.access$getPlotOffset(canvas) + 1;
			canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, x, 100, 0, false));
			// segment 1, starting at line 2 column 3; the prefix before the series name is hidden
			assertEquals("t 1 2:3y 4", plot.statusLabel.getText());
			canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, x, 100, 1, false));
			assertEquals("int a;", editor.getEditor().selectedText(null, false));
			// following the editor, the wheel scrolls both to the next segment
			plot.optionCheckBox.doClick();
			canvas.dispatchEvent(new MouseWheelEvent(canvas, MouseEvent.MOUSE_WHEEL, 0, 0, x, 100, 0, false,
					MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1));
			assertEquals(1, plot.scrollRow);
			assertEquals(2, editor.getRangeStart());
			assertTrue(plot.saveFile(saved, StandardCharsets.UTF_8, false, null));
			plot.onClose();
			assertFalse(BasePanel.getPanels().contains(plot));
		});
		assertEquals(" x y\n 1.0 1.0\n1 2 3 1.0 4.0\n2 3 3 2.0 8.0\n",
				new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
	}

	/** Following the editor with word wrap on, the wheel scrolls the editor to the segment's file line, not to the row of that number. */
	@Test
	void followingTheEditorScrollsToTheSegmentsLineUnderWordWrap() throws Exception {
		File file = dir.resolve("W.java").toFile();
		Files.write(file.toPath(), ("// " + "word ".repeat(80) + "\nclass W {\n  int a;\n  int b;\n}\n").getBytes(StandardCharsets.UTF_8));
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame editor = DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L);
			editor.getEditor().listeners[0].getView().paintImmediately(0, 0, 300, 200);
			DocumentFrame.setWordWrap(true);
		});
		try {
			SwingUtilities.invokeAndWait(() -> {
				DocumentFrame editor = DocumentFrame.open(file);
				DataSet data = twoSegments(new double[][] { { 1 }, { 2 } });
				PlotViewerDialog plot = followedWithAWheelStep(data, editor, file);
				assertEquals(1, plot.scrollRow);
				assertEquals(editor.getEditor().rowOf(2), editor.getEditor().getTopLine(), "the editor's top row");
				assertEquals(2, editor.getRangeStart(), "the top file line");
				plot.onClose();
			});
		} finally {
			SwingUtilities.invokeAndWait(() -> DocumentFrame.setWordWrap(false));
		}
	}

	/** Following the editor, the plot's frame of the lines shown ends at the editor's last shown line, not the one below it. */
	@Test
	void followingTheEditorFramesTheSegmentsOfTheLinesShown() throws Exception {
		File file = dir.resolve("L.java").toFile();
		Files.write(file.toPath(), "// line\n".repeat(80).getBytes(StandardCharsets.UTF_8));
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame editor = DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L);
			editor.getEditor().listeners[0].getView().paintImmediately(0, 0, 300, 200);
			// a segment on each line
			DataSet data = new DataSet();
			data.a = new double[80][];
			data.c = new int[80];
			for (int i = 0; i < 80; i++) {
				data.a[i] = new double[] { 1 };
				data.c[i] = i;
			}
			data.e = data.c;
			data.d = data.f = data.rowIndex = data.colIndex = new int[80];
			PlotViewerDialog plot = followedWithAWheelStep(data, editor, file);
			int top = editor.getEditor().getTopLine();
			int shown = editor.getEditor().getVisibleLineCount();
			assertTrue(shown > 0 && top + shown < 80, "the editor shows part of the lines");
			assertEquals(top, plot.firstVisibleRow, "the first framed segment");
			assertEquals(top + shown - 1, plot.lastVisibleRow, "the last framed segment");
			plot.onClose();
		});
	}

	/** A locked plot given new data is unlocked: its box to follow the editor can be clicked again and it follows as before. */
	@Test
	void newDataForALockedPlotLetsItFollowTheEditorAgain() throws Exception {
		File file = dir.resolve("U.java").toFile();
		Files.write(file.toPath(), "class U {\n  int a;\n  int b;\n}\n".getBytes(StandardCharsets.UTF_8));
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame editor = DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L);
			PlotViewerDialog plot = followedWithAWheelStep(twoSegments(new double[][] { { 1 }, { 2 } }), editor, file);
			plot.setLocked(true);
			plot.setDataSet(twoSegments(new double[][] { { 3 }, { 4 } }), null);
			assertTrue(plot.optionCheckBox.isEnabled(), "the follow box can be clicked");
			assertTrue(plot.followSelection, "the plot follows the editor");
			plot.onClose();
		});
	}

	/** @return a plot of the data following the editor, after one wheel step over its bars */
	private static PlotViewerDialog followedWithAWheelStep(DataSet data, DocumentFrame editor, File file) {
		PlotViewerDialog plot = new PlotViewerDialog(data, false, "t", "d", new String[] { "x" },
				new Color[] { Color.red }, new double[] { 1 }, editor, file.getPath(), null);
		plot.setActive(true);
		HistogramPanel canvas = plot.plotCanvas;
		canvas.setSize(400, 300);
		canvas.paint(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
		int x = HistogramPanel.access$getPlotOffset(canvas) + 1;
		plot.optionCheckBox.doClick();
		canvas.dispatchEvent(new MouseWheelEvent(canvas, MouseEvent.MOUSE_WHEEL, 0, 0, x, 100, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1));
		return plot;
	}

	/** In the vertical layout a drag inside the plot, past its last shown row, selects to that row as it does across. */
	@Test
	void aDragInsideTheVerticalPlotSelectsToTheLastShownRowWithoutScrolling() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			PlotViewerDialog plot = plotOf300Rows();
			// the layout's menu command is a hidden (blank) name: the layout is set as its handler sets it
			plot.verticalLayout = true;
			HistogramPanel canvas = plot.plotCanvas;
			canvas.setSize(150, 400);
			canvas.paint(new BufferedImage(150, 400, BufferedImage.TYPE_INT_RGB).getGraphics());
			int across = HistogramPanel.access$getPlotBase(canvas) + 1;
			int first = HistogramPanel.access$getPlotOffset(canvas) + 1;
			int pastLast = first + plot.visibleRowCount * HistogramPanel.access$getBinSize(canvas);
			assertTrue(pastLast < canvas.getHeight());
			canvas.getMouseListeners()[0].mousePressed(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, across, first, 1, false));
			// the drag handler is called as the event reaches it (a dispatched drag may start the autoscroller)
			canvas.getMouseMotionListeners()[0].mouseDragged(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, 0, 0, across, pastLast, 0, false));
			assertEquals(0, plot.scrollRow);
			assertEquals(plot.visibleRowCount - 1, plot.selectedColumn);
			plot.onClose();
		});
	}

	/** A drag in a plot too narrow for its axis and title to show a bar selects its first segment in the editor. */
	@Test
	void aDragInAPlotWithNoRoomForABarSelectsItsFirstSegment() throws Exception {
		File file = dir.resolve("N.java").toFile();
		Files.write(file.toPath(), "class N {\n  int a;\n  int b;\n}\n".getBytes(StandardCharsets.UTF_8));
		SwingUtilities.invokeAndWait(() -> {
			DocumentFrame editor = DocumentFrame.openFile(file.getAbsolutePath(), -1, 6, null, 0L);
			PlotViewerDialog plot = new PlotViewerDialog(twoSegments(new double[][] { { 1 }, { 2 } }), false, "t", "d",
					new String[] { "x" }, new Color[] { Color.red }, new double[] { 1 }, editor, file.getPath(), null);
			HistogramPanel canvas = plot.plotCanvas;
			canvas.setSize(20, 300);
			canvas.paint(new BufferedImage(20, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
			canvas.getMouseMotionListeners()[0].mouseDragged(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, 0, 0, 10, 100, 0, false));
			assertEquals("int a;", editor.getEditor().selectedText(null, false));
			plot.onClose();
		});
	}

	/** A drag from the bar already selected alone selects from that bar, as a drag from any other bar does. */
	@Test
	void aDragFromTheSelectedBarSelectsFromIt() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			PlotViewerDialog plot = plotOf300Rows();
			HistogramPanel canvas = plot.plotCanvas;
			canvas.setSize(400, 300);
			canvas.paint(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
			int y = HistogramPanel.access$getPlotBase(canvas) - 1;
			int bin = HistogramPanel.access$getBinSize(canvas);
			int second = HistogramPanel.access$getPlotOffset(canvas) + bin + 1;
			// a click selects the second bar; a press on it again and a drag three bars on
			canvas.getMouseListeners()[0].mousePressed(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, second, y, 1, false));
			canvas.getMouseListeners()[0].mouseReleased(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, 0, 0, second, y, 1, false));
			canvas.getMouseListeners()[0].mousePressed(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, second, y, 1, false));
			canvas.getMouseMotionListeners()[0].mouseDragged(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, 0, 0, second + 3 * bin, y, 0, false));
			assertEquals(1, plot.selectedRow);
			assertEquals(4, plot.selectedColumn);
			plot.onClose();
		});
	}

	/** With values too large for an int product, each value tick stays level with the bar of that value. */
	@Test
	void theTopValueTickOfLargeValuesIsLevelWithTheLongestBar() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			PlotViewerDialog plot = plotOfTwoRows(1e8, 5e7);
			BufferedImage image = paint(plot.plotCanvas);
			int offset = HistogramPanel.access$getPlotOffset(plot.plotCanvas);
			// the ticks run left of the axis; the topmost one is the label of the largest value
			assertEquals(barTop(image, offset + plot.defaultRowCount / 2), topTick(image, offset));
			plot.onClose();
		});
	}

	/** A value tick whose height falls between pixels stays level with the bar of that value. */
	@Test
	void aValueTickBetweenPixelsIsLevelWithItsBar() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// the tick of 1 stands at a pi-th of the axis, between pixels whatever the font's labels leave
			PlotViewerDialog plot = plotOfTwoRows(1, Math.PI);
			BufferedImage image = paint(plot.plotCanvas);
			int offset = HistogramPanel.access$getPlotOffset(plot.plotCanvas);
			// the ticks run left of the axis: the lowest is the label of 1
			int lowTick = HistogramPanel.access$getPlotBase(plot.plotCanvas) - 1;
			while (image.getRGB(offset - 1, lowTick) != Color.black.getRGB()) {
				lowTick--;
			}
			assertEquals(barTop(image, offset + plot.defaultRowCount / 2), lowTick);
			plot.onClose();
		});
	}

	/** The plot's data saved with the chooser's default charset kept, as the chooser opens, is written. */
	@Test
	void theDataSavedWithTheDefaultCharsetKeptIsWritten() throws Exception {
		File saved = dir.resolve("P.txt").toFile();
		SwingUtilities.invokeAndWait(() -> {
			PlotViewerDialog plot = plotOfTwoRows(1, 2);
			plot.fileDialog = new FileChooser(ChooserMode.SAVE, null, "", null, null, null,
					EnumSet.of(ChooserOption.CHARSET_CHOICE), EnumSet.noneOf(ChooserFlag.class));
			plot.fileDialog.setSelectedFile(saved);
			new FileChooserApproveListener4(plot).actionPerformed(new ActionEvent(plot.fileDialog, 0, ""));
			plot.onClose();
		});
		assertTrue(saved.isFile(), "the plot's data is not written");
		// each row's number, row, column and value (the header lines' labels read blank)
		String text = Files.readString(saved.toPath());
		assertTrue(text.endsWith("\n1 1 1 1.0\n2 1 1 2.0\n"), text);
	}

	/** A plot closed in a frame of its own is no longer the active window: the main frame kept its menus. */
	@Test
	void aPlotClosedInItsOwnFrameIsNoLongerTheActiveWindow() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			PlotViewerDialog plot = plotOfTwoRows(1, 2);
			plot.createWindow();
			plot.setActive(true);
			assertEquals(plot, BasePanel.getCurrentPanel());
			plot.onClose();
			assertFalse(BasePanel.getCurrentPanel() == plot, "the closed plot is still the active window");
		});
	}

	/** @return a plot of two rows of one column, with the values */
	private static PlotViewerDialog plotOfTwoRows(double first, double second) {
		DataSet data = new DataSet();
		data.a = new double[][] { { first }, { second } };
		data.c = data.d = data.e = data.f = data.rowIndex = data.colIndex = new int[2];
		return new PlotViewerDialog(data, false, "t", "d", new String[] { "x" },
				new Color[] { Color.red }, new double[] { 1 }, null, null, null);
	}

	/** @return the canvas painted at 400 by 300 */
	private static BufferedImage paint(HistogramPanel canvas) {
		canvas.setSize(400, 300);
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		canvas.paint(image.getGraphics());
		return image;
	}

	/** @return the row above the top of the red bar at x */
	private static int barTop(BufferedImage image, int x) {
		int top = 0;
		while (image.getRGB(x, top + 1) != Color.red.getRGB()) {
			top++;
		}
		return top;
	}

	/** @return the row of the topmost tick left of the axis at offset */
	private static int topTick(BufferedImage image, int offset) {
		int top = 0;
		while (image.getRGB(offset - 1, top) != Color.black.getRGB()) {
			top++;
		}
		return top;
	}

	/** @return a plot of 300 rows of one column, valued 1 to 300 */
	private static PlotViewerDialog plotOf300Rows() {
		DataSet data = new DataSet();
		int rows = 300;
		data.a = new double[rows][];
		for (int i = 0; i < rows; i++) {
			data.a[i] = new double[] { i + 1 };
		}
		data.c = data.d = data.e = data.f = data.rowIndex = data.colIndex = new int[rows];
		return new PlotViewerDialog(data, false, "t", "d", new String[] { "x" }, new Color[] { Color.red },
				new double[] { 1 }, null, null, null);
	}

	private static boolean hasColour(BufferedImage image, Color colour) {
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				if (image.getRGB(x, y) == colour.getRGB()) {
					return true;
				}
			}
		}
		return false;
	}
}
