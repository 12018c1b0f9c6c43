package app.layout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows the pages of a printable as they will be printed, one, two or many at a time and at
 * several scales, with buttons to page through them, to print and to close the preview.
 */
public abstract class PrintPreviewPanel extends JPanel {

	/**
	 * The page counts, resolution and orientation of the printout.
	 */
	public interface Data {
		int getHorizontalPages();

		int getVerticalPages();

		int getHorizontalResolution();

		int getVerticalResolution();

		boolean isLandscape();
	}

	final Printable printable;
	final PageFormat pageFormat;
	final Data data;
	/** Pages of the printout across and down. */
	int pagesAcross = 1;
	int pagesDown = 1;
	/** Pages shown across and down. */
	int viewColumns = 1;
	int viewRows = 1;
	/** Index of the first page shown. */
	int pageOffset;
	/** 0 fits the pages in the panel, 1 shows 72, 2 shows 100 pixels per inch, 3 printer pixels. */
	int scaleMode;
	boolean printRequested;
	JComboBox scaleComboBox = new JComboBox();
	private JComboBox sizeComboBox = new JComboBox();
	private JButton previousButton;
	private JButton nextButton;
	private PageCanvas canvas = new PageCanvas(this);
	private JScrollPane scrollPane = new JScrollPane(canvas);

	public PrintPreviewPanel(Printable printable, PageFormat pageFormat, Data data) {
		super(new BorderLayout());
		this.printable = printable;
		this.pageFormat = pageFormat;
		this.data = data;
		String[] commands = PreviewCommandListener.commandNames;
		PreviewCommandListener listener = new PreviewCommandListener(this);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		previousButton = addButton(buttons, commands[2], listener);
		nextButton = addButton(buttons, commands[10], listener);
		// the canvas adds the choices of several pages on its first paint
		scaleComboBox.addItem(commands[9]);
		scaleComboBox.addActionListener(listener);
		buttons.add(scaleComboBox);
		sizeComboBox.addItem(commands[1]);
		sizeComboBox.addItem(commands[8]);
		sizeComboBox.addItem(commands[0]);
		sizeComboBox.addItem(commands[6]);
		sizeComboBox.addActionListener(listener);
		buttons.add(sizeComboBox);
		addButton(buttons, commands[11], listener);
		addButton(buttons, commands[4], listener);
		add(buttons, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);
		scrollPane.getViewport().addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				if (scaleMode == 0)
					updateLayout(true);
			}
		});
	}

	private static JButton addButton(JPanel panel, String command, PreviewCommandListener listener) {
		JButton button = new JButton(command);
		button.setActionCommand(command);
		button.addActionListener(listener);
		panel.add(button);
		return button;
	}

	/**
	 * Keeps the first page shown within the printout and repaints the pages; with resize set,
	 * the canvas also takes the size the pages need at the current scale.
	 */
	void updateLayout(boolean resize) {
		int pages = pagesAcross * pagesDown;
		int shown = viewColumns * viewRows;
		if (pageOffset > pages - shown)
			pageOffset = pages - shown;
		if (pageOffset < 0)
			pageOffset = 0;
		previousButton.setEnabled(pageOffset > 0);
		nextButton.setEnabled(pageOffset + shown < pages);
		if (resize) {
			Dimension size;
			if (scaleMode == 0) {
				size = scrollPane.getViewport().getExtentSize();
			} else {
				double width = pageFormat.getWidth();
				double height = pageFormat.getHeight();
				if (data.isLandscape()) {
					double swap = width;
					width = height;
					height = swap;
				}
				double perInch = scaleMode == 1 ? 72.0 : scaleMode == 2 ? 100.0 : data.getHorizontalResolution();
				int pageWidth = (int)(width * perInch / 72.0 + 0.5);
				int pageHeight = (int)(height * (scaleMode == 3 ? data.getVerticalResolution() : perInch) / 72.0 + 0.5);
				// room for the canvas border and a gap around each page
				size = new Dimension(viewColumns * (pageWidth + 20) + 10, viewRows * (pageHeight + 20) + 10);
			}
			canvas.setPreferredSize(size);
			canvas.revalidate();
		}
		canvas.repaint();
	}

	/** Returns whether the preview was closed to print. */
	public boolean printPressed() {
		return printRequested;
	}

	/** Closes the preview. */
	public abstract void close();
}
