package unnamed;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A note above a group of settings: read-only text that wraps at word boundaries and looks
 * like a label.
 */
class NoteLabel extends JTextArea {

	NoteLabel(String text) {
		super(text);
		setEditable(false);
		setFocusable(false);
		setLineWrap(true);
		setWrapStyleWord(true);
		setOpaque(false);
		setFont(UIManager.getFont("Label.font"));
	}
}
