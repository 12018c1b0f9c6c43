package flgl.gui_util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GBLPanelTest {
	@Test
	void buttonPanelIsAsTallAsItsButtons() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame();
			GBLPanel panel = new GBLPanel();
			frame.getContentPane().add(panel);
			GBLPanel.ButtonPanel buttons = panel.addButtonPanel("OK~Cancel", "OK", 515, null, false);
			frame.pack();
			frame.getContentPane().validate();
			JButton ok = buttons.getButton("OK");
			assertTrue(ok.getY() + ok.getHeight() <= buttons.getHeight(),
					"the button reaches below its panel: " + ok.getBounds() + " in " + buttons.getSize());
			frame.dispose();
		});
	}
}
