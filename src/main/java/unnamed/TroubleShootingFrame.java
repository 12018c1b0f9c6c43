package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * A window showing one of the troubleshooting pages of the data folder. A page already shown is
 * brought to the front instead of being opened twice.
 */
public class TroubleShootingFrame extends JFrame {
	private static final List frames = new ArrayList();

	private final String page;

	private TroubleShootingFrame(String page, URI uri) throws IOException {
		this.page = page;
		JEditorPane pane = new JEditorPane();
		pane.setEditable(false);
		pane.setPage(uri.toURL());
		getContentPane().add(new JScrollPane(pane));
		setTitle(page);
		setSize(new Dimension(600, 500));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/**
	 * Shows a page of the data folder.
	 *
	 * @param page     the page, relative to the data folder
	 * @param onTop    whether the window stays above the others
	 * @param owner    the window it is placed over
	 * @param show     whether it is shown at once
	 */
	public static void open(String page, boolean onTop, Component owner, boolean show) {
		TroubleShootingFrame frame = null;
		for (Iterator it = frames.iterator(); it.hasNext();) {
			TroubleShootingFrame open = (TroubleShootingFrame) it.next();
			if (!open.isDisplayable()) {
				it.remove();
			} else if (open.page.equals(page)) {
				frame = open;
			}
		}
		if (frame == null) {
			try {
				frame = new TroubleShootingFrame(page, UriResolver.resolve(AppDirectories.getDataUri(), page));
			} catch (IOException | IllegalArgumentException e) {
				MessageDialog.showWarning(owner, page + ": " + e.getMessage());
				return;
			}
			frame.setLocationRelativeTo(owner);
			frames.add(frame);
		}
		frame.setAlwaysOnTop(onTop);
		if (show) {
			frame.setVisible(true);
			frame.toFront();
		}
	}

	/** Closes every troubleshooting window. */
	public static void disposeAll() {
		for (Iterator it = frames.iterator(); it.hasNext();) {
			((JFrame) it.next()).dispose();
		}
		frames.clear();
	}
}
