package unnamed;

import java.awt.Window;

import javax.swing.DefaultButtonModel;
import javax.swing.SwingUtilities;

class FocusAwareButtonModel extends DefaultButtonModel {
	private long pressTime;
	
	final DebugPanel panel;
	
/**
 * Creates the button model.
 *
 * @param panel  The {@code DebugPanel} instance with which the icon button
 *               object is associated.
 */
FocusAwareButtonModel(DebugPanel panel) {
	this.panel = panel;
}

/**
 * <p>Overrides the superclass method of the same name to provide alternative
 * behavior when the button is pressed while its containing window does not
 * have focus.</p>
 *
 * {@inheritDoc}
 */
@Override
public void setPressed(boolean pressed) {
	// Only do something if the session has started.
	if (panel.isSessionReady()) {
		// Has the "pressed" state changed?
		if (pressed != isPressed()) {
			Window window = SwingUtilities.getWindowAncestor(panel);
			// Is the window currently unfocused?
			if (!window.isFocused()) {
				// If pressed, just record the time.
				if (pressed) {
					pressTime = System.currentTimeMillis();
				}
				// If released, and it was pressed less than 500 milliseconds
				// ago, "arm" the button.
				else if (System.currentTimeMillis() - pressTime < 500) setArmed(true);
			}
		}
	}

	// Call our parent's method.
	super.setPressed(pressed);
}
}
