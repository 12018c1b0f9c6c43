package unnamed;

import java.awt.Component;

/** Takes a command chosen in a dialog or menu, with the text entered for it. */
public interface ComponentActionListener {
	void onAction(String command, String text, Component component, int value);
}
