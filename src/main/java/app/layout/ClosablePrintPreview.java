package app.layout;

import java.awt.print.PageFormat;
import java.awt.print.Printable;

class ClosablePrintPreview extends PrintPreviewPanel {
	final Layout layout;

	ClosablePrintPreview(Layout l, Printable pr, PageFormat PF, PrintPreviewPanel.Data data) {
		super(pr, PF, data);
		layout = l;
	}

	@Override
	public void close() {
		getTopLevelAncestor().setVisible(false);
	}

}
