/*
 * Checks on the event dispatch thread that a GBLPanel button row, given a short and a very long
 * label, keeps both buttons at the same y and inside the row's height once the frame is packed and
 * validated.
 */
package flgl.gui_util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GBLPanelTest {
	/** A button row is sized for its buttons: all in one row, none reaching below the panel. */
	@Test
	void buttonPanelHoldsItsButtonsInOneRow() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame();
			GBLPanel panel = new GBLPanel();
			frame.getContentPane().add(panel);
			// The label text holds both button labels split at the tilde, as the two getButton
			// lookups below show.
			GBLPanel.ButtonPanel buttons = panel.addButtonPanel("A~A much longer button label than the first one", null, 515, null, false);
			frame.pack();
			frame.getContentPane().validate();
			JButton first = buttons.getButton("A");
			JButton second = buttons.getButton("A much longer button label than the first one");
			assertTrue(second.getY() == first.getY() && second.getY() + second.getHeight() <= buttons.getHeight(),
					"the buttons left their row: " + first.getBounds() + ", " + second.getBounds() + " in " + buttons.getSize());
			frame.dispose();
		});
	}
}
