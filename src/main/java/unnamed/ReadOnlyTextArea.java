package unnamed;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/** A text that wraps at words, can be selected and copied but not edited, on the dialog's background. */
public class ReadOnlyTextArea extends JTextArea {
    public ReadOnlyTextArea(String text) {
        super(text);
        setEditable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setOpaque(false);
        setFont(UIManager.getFont("Label.font"));
    }
}
