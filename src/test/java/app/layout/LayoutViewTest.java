package app.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import flgl.graph.Node;
import flgl.util.DPoint;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import unnamed.MessageDialog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Scales, scrolls, turns and prints a layout shown in a scrolled canvas with a scale panel.
 */
class LayoutViewTest {
	private JFrame frame;
	private Layout layout;
	private ScrolledLayoutCanvas scrolled;
	private ScaleControlPanel scalePanel;

	@BeforeEach
	void show() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new JFrame();
			layout = new Layout();
			scrolled = new ScrolledLayoutCanvas(400, 300, true);
			scalePanel = new ScaleControlPanel();
			frame.getContentPane().add(scrolled);
			frame.getContentPane().add(scalePanel, BorderLayout.SOUTH);
			layout.addView(scrolled);
			layout.addScaleControl(scalePanel, scrolled.getDrawingComponent());
			for (int i = 0; i < 5; i++) {
				Node node = new Node(null);
				node.setBoundingBox(30, 20);
				node.setPosition(i * 200, i * 100);
				layout.addNode(node);
			}
			frame.pack();
			frame.setVisible(true);
		});
		SwingUtilities.invokeAndWait(() -> {
			Component c = scrolled.getDrawingComponent();
			((LayoutCanvas)c).paintImmediately(0, 0, c.getWidth(), c.getHeight());
		});
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	@Test
	void scalePanelZoomsAndScrollBarScrolls() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Component c = scrolled.getDrawingComponent();
			assertEquals(1.0, layout.getScale(c), 1e-9);
			DPoint centre = layout.fromFractionalPosition(0.5, 0.5, c);
			scalePanel.setValue(2.0);
			assertEquals(2.0, layout.getScale(c), 1e-9);
			DPoint before = layout.fromFractionalPosition(0.5, 0.5, c);
			// the zoom keeps the point in the middle of the view
			assertEquals(centre.x, before.x, 1e-6);
			assertEquals(centre.y, before.y, 1e-6);
			scrolled.horizontalBar.setValue(scrolled.horizontalBar.getValue() + 100);
			scrolled.verticalBar.setValue(scrolled.verticalBar.getValue() + 60);
			DPoint after = layout.fromFractionalPosition(0.5, 0.5, c);
			// 100 pixels at scale 2 are 50 graph units; 60 pixels down are 30 units down
			assertEquals(50.0, after.x - before.x, 1e-6);
			assertEquals(-30.0, after.y - before.y, 1e-6);
			// zoomed back out, the middle stays too
			scalePanel.setValue(1.0);
			DPoint back = layout.fromFractionalPosition(0.5, 0.5, c);
			assertEquals(after.x, back.x, 1e-6);
			assertEquals(after.y, back.y, 1e-6);
		});
	}

	@Test
	void aViewZoomedAtTheBottomScrollsOnFromWhereItShows() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Component c = scrolled.getDrawingComponent();
			scrolled.verticalBar.setValue(scrolled.verticalBar.getMaximum());
			// zoomed about its middle, the view shows more of the margin below than the bar had room for
			scalePanel.setValue(2.0);
			double before = layout.fromFractionalPosition(0.5, 0.5, c).y;
			// one pixel up on the bar is half a graph unit at scale 2
			scrolled.verticalBar.setValue(scrolled.verticalBar.getValue() - 1);
			assertEquals(0.5, layout.fromFractionalPosition(0.5, 0.5, c).y - before, 1e-6);
		});
	}

	/** An overview added to a shown view had no size of the scrolled area, so its thumb took half its track. */
	@Test
	void anOverviewAddedToAShownViewShowsTheVisibleArea() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ViewportScroller overview = shownOverview();
			// the view, 396 wide inside its border, is a quarter of the 830 wide content with a view's width each side
			assertEquals((int)(396 * 99 / (830 + 2 * 396.0)) + 1, overview.thumbRect.width);
		});
	}

	/** A click on the overview's thumb took the view to the thumb's whole pixel, some pixels away. */
	@Test
	void aClickOnTheOverviewLeavesTheViewWhereItIs() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ViewportScroller overview = shownOverview();
			Component c = scrolled.getDrawingComponent();
			DPoint before = layout.fromFractionalPosition(0.5, 0.5, c);
			int x = overview.thumbRect.x + 2, y = overview.thumbRect.y + 2;
			overview.dispatchEvent(new MouseEvent(overview, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
			overview.dispatchEvent(new MouseEvent(overview, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
			assertEquals(before, layout.fromFractionalPosition(0.5, 0.5, c));
		});
	}

	/** An overview of the view, added beside it and painted. */
	private ViewportScroller shownOverview() {
		ViewportScroller overview = new ViewportScroller(100, 100);
		frame.getContentPane().add(overview, BorderLayout.EAST);
		frame.pack();
		layout.addScrollControl(overview, scrolled.getDrawingComponent());
		overview.paintImmediately(0, 0, 100, 100);
		return overview;
	}

	@Test
	void aBoldLabelWithAnItalicFirstLineFitsItsBoxWhenZoomed() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			LayoutCanvas c = (LayoutCanvas)scrolled.getDrawingComponent();
			// the node in the middle of the view
			Node node = layout.getGraph().getNodeFromIndex(2);
			Font bold = new Font(Font.SANS_SERIF, Font.BOLD, 12);
			node.setFont(bold);
			node.setLabel("Shape\nexample.shapes.package");
			node.setLabelFontProperties(new int[] {Font.ITALIC});
			node.setLabelPosition(1);
			scalePanel.setValue(2.0);
			c.paintImmediately(0, 0, c.getWidth(), c.getHeight());
			// at twice the size the first line is drawn bold italic and the second bold
			FontMetrics first = c.getFontMetrics(bold.deriveFont(Font.BOLD | Font.ITALIC, 24f));
			FontMetrics second = c.getFontMetrics(bold.deriveFont(24f));
			int widest = Math.max(first.stringWidth("Shape"), second.stringWidth("example.shapes.package"));
			assertTrue(node.getWidth() * 2 >= widest, "box " + node.getWidth() * 2 + " for a line " + widest + " wide");
		});
	}

	@Test
	void hidingEveryNodeLeavesTheBoundsOfAnEmptyLayout() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// nothing is selected: every node is hidden
			layout.hideNodes(false);
			assertEquals(0.0, layout.minX, 1e-9, "left bound");
			assertEquals(1.0, layout.maxX, 1e-9, "right bound");
			assertEquals(0.0, layout.minY, 1e-9, "lower bound");
			assertEquals(1.0, layout.maxY, 1e-9, "upper bound");
		});
	}

	@Test
	void angleControlTurnsTheViewUntilRemoved() throws Exception {
		AngleElement[] connected = new AngleElement[1];
		double[] shown = new double[2];
		AngleControl control = new AngleControl() {
			public void setAngles(double theta, double phi) { shown[0] = theta; shown[1] = phi; }
			public void connect(AngleElement element) { connected[0] = element; }
		};
		SwingUtilities.invokeAndWait(() -> {
			LayoutCanvas c = (LayoutCanvas)scrolled.getDrawingComponent();
			layout.addAngleControl(control, c);
			AngleElement element = connected[0];
			// the control is shown the view's pose: not turned, pitched flat onto the screen
			assertEquals(0.0, shown[0], 1e-9);
			assertEquals(-Math.PI / 2, shown[1], 1e-9);
			// screen offset from the node at (0, 0) to the node at (200, 100): y points down on screen
			assertEquals(new DPoint(200, -100), offset(c));
			// a quarter turn of the view, as the control sets it, turns that offset to (-100, -200)
			element.setAngles(Math.PI / 2, -Math.PI / 2, control);
			c.paintImmediately(0, 0, c.getWidth(), c.getHeight());
			assertEquals(new DPoint(-100, -200), offset(c));
			layout.removeAngleControl(control, c);
			assertNull(connected[0]);
			// a half turn set elsewhere: the view follows, the removed control is not told
			element.setAngles(Math.PI, -Math.PI / 2, null);
			assertEquals(new DPoint(-200, 100), offset(c));
			assertEquals(0.0, shown[0], 1e-9);
		});
	}

	private DPoint offset(Component c) {
		DPoint a = layout.getFractionalPosition(0, 0, c);
		DPoint b = layout.getFractionalPosition(200, 100, c);
		return new DPoint(Math.round((b.x - a.x) * c.getWidth()), Math.round((b.y - a.y) * c.getHeight()));
	}

	@Test
	void printPreviewAtPrinterPixelsMakesRoomForTheWholePageHeight() throws Exception {
		Dimension[] size = new Dimension[1];
		SwingUtilities.invokeAndWait(() -> {
			// a printer with 100 pixels per inch across and 200 down, one letter page
			PrintPreviewPanel preview = new PrintPreviewPanel((g, format, page) -> Printable.NO_SUCH_PAGE, new PageFormat(),
					new PrintPreviewPanel.Data() {
						public int getHorizontalPages() { return 1; }
						public int getVerticalPages() { return 1; }
						public int getHorizontalResolution() { return 100; }
						public int getVerticalResolution() { return 200; }
						public boolean isLandscape() { return false; }
					}) {
				public void close() {}
			};
			preview.scaleMode = 3;
			preview.updateLayout(true);
			size[0] = ((JScrollPane)preview.getComponent(1)).getViewport().getView().getPreferredSize();
		});
		// the canvas paints the 8.5 by 11 inch page 850 by 2200 pixels, with 30 pixels of border and gap
		assertEquals(850 + 30, size[0].width, "canvas width");
		assertEquals(2200 + 30, size[0].height, "canvas height");
	}

	/**
	 * The pages across and down of the layout's print preview, read once the preview has painted
	 * its first page; the question whether to fit the layout to the pages asked for gets its first
	 * answer, fit.
	 */
	private int[] previewPages(Layout.PrintData data) throws Exception {
		return previewPages(data, preview -> {});
	}

	/** As above, with the shown preview handed to the check before it closes. */
	private int[] previewPages(Layout.PrintData data, Consumer<PrintPreviewPanel> check) throws Exception {
		int[] pages = new int[2];
		int[] ticks = new int[1];
		Timer closer = new Timer(300, e -> {
			ticks[0]++;
			for (Window w : Window.getWindows()) {
				// a message the program shows for earlier work (at any later time) is closed, as a
				// user closes it, so that the preview under it can close
				if (w instanceof MessageDialog && w.isVisible()) {
					w.setVisible(false);
				} else if (w instanceof JDialog && w.isVisible()
						&& ((JDialog)w).getContentPane().getComponent(0) instanceof JOptionPane) {
					JOptionPane question = (JOptionPane)((JDialog)w).getContentPane().getComponent(0);
					question.setValue(question.getOptions()[0]);
				} else if (w instanceof JDialog && w.isVisible()
						&& ((JDialog)w).getContentPane().getComponent(0) instanceof PrintPreviewPanel) {
					PrintPreviewPanel preview = (PrintPreviewPanel)((JDialog)w).getContentPane().getComponent(0);
					// the pages are counted when the preview first paints; give up after a minute
					if (data.getHorizontalPages() > 0 || ticks[0] > 200) {
						pages[0] = preview.pagesAcross;
						pages[1] = preview.pagesDown;
						check.accept(preview);
						preview.close();
					}
				}
			}
		});
		closer.start();
		// closed without printing
		SwingUtilities.invokeAndWait(() -> assertNull(layout.printPreview(data)));
		closer.stop();
		return pages;
	}

	@Test
	void printPreviewShowsThePagesOfTheLayout() throws Exception {
		// 300 dpi letter pages with half inch margins, room for 4 by 2 pages
		int[] pages = previewPages(new Layout.PrintData(scrolled.getDrawingComponent(), 300, 300, 8.5, 11, 0.5, 0.25,
				4, 2, false, 1, 1));
		// the content is 830 by 420 at 100 per inch, 2 by 1 pages of 7.25 by 9.75 inches
		assertEquals(2, pages[0]);
		assertEquals(1, pages[1]);
		// zoomed out to 1/40, the content is 0.21 by 0.11 inches, less than the quarter inch gap
		// between pages: it still takes a page
		SwingUtilities.invokeAndWait(() -> scalePanel.setValue(0.025));
		pages = previewPages(new Layout.PrintData(scrolled.getDrawingComponent(), 300, 300, 8.5, 11, 0.5, 0.25,
				4, 2, false, 1, 1));
		assertEquals(1, pages[0], "pages across");
		assertEquals(1, pages[1], "pages down");
	}

	@Test
	void aLayoutFittedToLandscapePagesTakesThePagesAcrossAskedFor() throws Exception {
		// at four times the size the content is 33.2 by 16.8 inches, wider than the one page asked for
		SwingUtilities.invokeAndWait(() -> scalePanel.setValue(4));
		// landscape letter pages, 11 inches across and 8.5 down, at most 1 across and 3 down
		int[] pages = previewPages(new Layout.PrintData(scrolled.getDrawingComponent(), 300, 300, 8.5, 11, 0.5, 0.25,
				1, 3, true, 1, 1));
		// fitted, keeping its shape, to the one page across
		assertEquals(1, pages[0], "pages across");
		assertEquals(1, pages[1], "pages down");
	}

	/** A preview shrunk until its pages get no width paints an empty panel (its pages were drawn at scale 0, which threw). */
	@Test
	void aPrintPreviewTooNarrowForAPagePaintsWithoutAnError() throws Exception {
		Throwable[] thrown = new Throwable[1];
		previewPages(new Layout.PrintData(scrolled.getDrawingComponent(), 300, 300, 8.5, 11, 0.5, 0.25, 4, 2, false, 1, 1),
				preview -> {
					// fitted to the panel, the pages get no width between the canvas border's 5 pixels each side
					Component canvas = ((JScrollPane)preview.getComponent(1)).getViewport().getView();
					canvas.setSize(10, 300);
					try {
						canvas.paint(new BufferedImage(10, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
					} catch (RuntimeException e) {
						thrown[0] = e;
					}
				});
		assertNull(thrown[0]);
	}
}
