package app.layout;
import flgl.graph.Edge;
import flgl.graph.Node;
import flgl.gui_util.OutlineColor;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.DecimalFormat;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class Layout {
	private static final int MODE_NONE = 0;
	private static final int MODE_ADD_NODE = 2;
	private static final int MODE_BEND = 4;
	private static DecimalFormat coordinateFormat;

	private CCPU clipboardHandler;

	double contentWidth;
	double contentHeight;
	double maxX;
	
	Font font;
	int mode = MODE_NONE;
	
	private PrintData printData;
	private Printable printable;
	
	private static String[] labels;

	private void paintPanel(Viewport view_state, Graphics2D g) {
		Component component = Viewport.getComponent(view_state);
		
		Edge.initColors(component.getBackground());
		Node.initColors(component.getBackground());
			
		if (Viewport.isRefreshNeeded(view_state))
			refreshAllViews();
			
		Graphics2D g2 = view_state.getImageGraphics();
		if(g2 == null) return;
		
		final Rectangle clip = g.getClipBounds();
		g2.setClip(clip);
		
		g2.setColor(component.getBackground());
		g2.setPaintMode();
		g2.fillRect(clip.x, clip.y, clip.width, clip.height);
		
        Color outline_color = OutlineColor.outlineColor(component.getBackground());
        g.setColor(outline_color);
        drawAxes(g2, view_state);
		
		// activate antialiasing
		if(Viewport.getAntialiasing(view_state) > 0) {
			g2.setRenderingHint(
				RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		
			g2.setRenderingHint(
				RenderingHints.KEY_FRACTIONALMETRICS,
				RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		}
		drawLayer(false, g2, view_state, clip);
		
		// In bend mode the top layer goes into the offscreen image; otherwise it is drawn straight
		// onto g after the copy below.
		if(mode == MODE_BEND)
			drawLayer(true, g2, view_state, clip);
			
		g2.dispose();
		g.setPaintMode();
		// Any background with a channel at 0x10 or above gets black; only very dark ones get
		// white, e.g. 0x0a0a0a & 0xf0f0f0 = 0.
		if((component.getBackground().getRGB() & 0xf0f0f0) != 0)
			g.setColor(Color.black);
		else
			g.setColor(Color.white);
			
		final int clipmaxx = clip.width + clip.x;
		final int clipmaxy = clip.height + clip.y;
		// Source and destination are the same rectangle, so only the clipped area of the offscreen
		// image is copied, at 1:1.
		g.drawImage(Viewport.getImage(view_state), clip.x, clip.y, clipmaxx, clipmaxy,
					clip.x, clip.y, clipmaxx, clipmaxy, null);
		
		if (mode != MODE_BEND) {
			g.setFont(this.font);

			setPureStroke(g);
			if(Viewport.getAntialiasing(view_state) > 0) {
				g.setRenderingHint(
					RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
				g.setRenderingHint(
					RenderingHints.KEY_FRACTIONALMETRICS,
					RenderingHints.VALUE_FRACTIONALMETRICS_ON);
			}
			drawLayer(true, g, view_state, clip);
		}
	}
	
	public String print(PrintData printData) {
		return doPrint(printData, false);
	}
	public String printPreview(PrintData printData) {
		return doPrint(printData, true);
	}
	private String doPrint(PrintData printData, boolean preview) {
		// Paper sizes are in 1/72 inch, so page sizes are taken as inches.
		double paper_width = printData.pageWidth * 72;
		double paper_height = printData.pageHeight * 72;
		
		Printable printable = null;
				
		if (paper_width <= 0)
			return labels[1];
		if (paper_height <= 0)
			return labels[2];
			
		double x_resolution = printData.horizontalResolution;
		double y_resolution = printData.verticalResolution;
		if (x_resolution < 1)
			return labels[5];
		if (y_resolution < 1)
			return labels[4];
			
		double w = printData.pageWidth;
		// Two margins plus one gap; e.g. on an 8.5 wide page this may not exceed 5.1.
		double l = printData.pageMargin + printData.pageMargin + printData.pageGap;
		if (l > w * 0.6)
			return labels[12];
		if (l > printData.pageHeight * 0.6)
			return labels[13];
			
		Viewport view_state = findViewState(printData.component);
		
		PrinterJob pj = PrinterJob.getPrinterJob();
		PageFormat pf = pj.defaultPage();
		Paper page = pf.getPaper();
		page.setSize(paper_width, paper_height);
		page.setImageableArea(0, 0, paper_width, paper_height);
		pf.setPaper(page);

		printable = createPrintable();
		pj.setPrintable(printable, pf);
		
		// in landscape the stored resolutions are swapped
		if (printData.isLandscape()) {
			printData.verticalResolution = x_resolution;
			printData.horizontalResolution = y_resolution;
		}

		// Scale is a percentage: at 100 the content keeps its size.
		double real_width = contentWidth * Viewport.getScale(view_state).scalex / 100.0;
		double real_height = contentHeight * Viewport.getScale(view_state).scaley / 100.0;
		double pw = printData.pageWidth;
		double ph = printData.pageHeight;
		if (printData.isLandscape()) {
			double tmp = pw;
			pw = ph;
			ph = tmp;
		}
		// Pages needed across. Subtracting 0.0001 keeps an exact fit within the count, e.g.
		// (16.5-0.5)/(8.5-0.5) = 2 gives 1.9999.
		double realx = (real_width - printData.pageGap) / (pw - l) - 0.0001;
		double realy = (real_height - printData.pageGap) / (ph - l) - 0.0001;
		
		if (realx > printData.horizontalPageCount ||
				realy > printData.verticalPageCount) {
			String req_pages = labels[11] + coordinateFormat.format(realx) + labels[6] +
				coordinateFormat.format(realy) + labels[3];
			String paper_pages = labels[16] + printData.horizontalPageCount + "X" + printData.verticalPageCount + labels[15];
			String[] o = {labels[9], labels[8], labels[7]};
			String m = labels[9];
			int ret = JOptionPane.showOptionDialog(Viewport.getComponent(view_state),
				req_pages, paper_pages, JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, o, m);
			// The result indexes o. 2 (third option) or -1 (dialog closed) cancels; 0 sets
			// verticalFitted; 1 goes on unchanged.
			if (ret == 2 || ret == -1) return null;
			if (ret == 0)
				printData.verticalFitted = true;
		}
		
		if (preview) {
			// Set before the panel is built so it can read printData during the preview.
			this.printData = printData;
			JDialog d = null;
			if (Viewport.getComponent(view_state) == null)
				d = new JDialog();
			else {
				// The owner is the nearest Frame, then the nearest Dialog; if neither exists the
				// dialog has no owner.
				Frame f = (Frame)SwingUtilities.getAncestorOfClass(Frame.class,
					Viewport.getComponent(view_state));
				if (f != null)
					d = new JDialog(f);
				if (d == null) {
					Dialog da = (Dialog)SwingUtilities.getAncestorOfClass(
						Dialog.class, Viewport.getComponent(view_state));
					if (da != null)
						d = new JDialog(da);
				}
				if (d == null)
					d = new JDialog();
			}

			d.setTitle(labels[10]);
			PrintPreviewPanel panel = new ClosablePrintPreview(this, createPrintable(), pf, this.printData);
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			dim.width = dim.width / 2;
			// E.g. on a 1920x1080 screen this gives 960x600.
			dim.height = dim.height * 5 / 9;
			panel.setPreferredSize(dim);
			d.getContentPane().add(panel);
			
			d.pack();
			d.setLocationRelativeTo(Viewport.getComponent(view_state));
			d.setModal(true);
			// The dialog is modal, so this blocks until it closes and printPressed is read only
			// after that.
			d.setVisible(true);
			boolean ret = panel.printPressed();
			d.dispose();
			if (!ret) {
				this.printData = null;
				return null;
			}

			this.printData.horizontalFitted = false;
		}
		
		if (pj.printDialog()) {
			try {
				// The printable reads this.printData while printing; it is cleared on every exit
				// path.
				this.printData = printData;
				pj.print();
			} catch (PrinterException e) {
				this.printData = null;
				return labels[14] + e.getMessage();
			}
		}

		this.printData = null;
		return null;
	}

	private Printable createPrintable() {
		// Made once and reused, so the preview and the print job share one instance.
		if (printable == null)
			printable = new SumNode(this);
		
		return printable;
	}

}
