package app.layout;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * Prints the pages of a layout, for the print job and the print preview.
 */
class LayoutPrintable implements Printable {
	final Layout layout;

	LayoutPrintable(Layout layout) {
		this.layout = layout;
	}

	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		return layout.printPage(g, pageFormat, pageIndex);
	}
}
