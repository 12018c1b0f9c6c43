package unnamed;

import javax.swing.JTextArea;

/**
 * A text area that wraps its lines at word boundaries.
 */
public class MultiLineArea extends JTextArea {

	public MultiLineArea() {
		this("");
	}

	public MultiLineArea(String text) {
		super(text);
		setLineWrap(true);
		setWrapStyleWord(true);
	}
}
