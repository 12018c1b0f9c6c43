package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The wrapping of the desktop's status message into lines as wide as the desktop leaves it. */
class SwingWindowUtilsTest {

	@Test
	void aTextWhoseLastCharacterRunsPastTheWidthWrapsAtItsLastSpace() {
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 24));
		FontMetrics fm = g.getFontMetrics();
		String text = "Run the program to see its output";
		// all but the last character fit
		int width = fm.stringWidth(text) - 1;
		List<?> lines = SwingWindowUtils.wrapText(text, g, width);
		for (Object line : lines) {
			int drawn = fm.stringWidth((String) line);
			assertTrue(drawn <= width, "a line " + drawn + " wide in " + width + ": " + line);
		}
		assertEquals(List.of("Run the program to see its", "output"), lines);
		g.dispose();
	}
}
