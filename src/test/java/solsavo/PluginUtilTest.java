package solsavo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import unnamed.GraphicsFactory;

/** What the plug-in helpers hand a tool: stored path forms, the pixel scale and images. */
class PluginUtilTest {

	@Test
	void helpersGiveToolsStorablePathsScaleAndTranslucentImages() {
		String path = new File("project/src/A.java").getAbsolutePath();
		assertEquals(path, PluginUtil.decodeFilename(PluginUtil.encodeFilename(path)));
		String url = new File(path).toURI().toString();
		assertEquals(url, PluginUtil.decodeURL(PluginUtil.encodeURL(url)));

		assertTrue(PluginUtil.getPixelScale() >= 1);
		// The main window hands itself to GraphicsFactory when it is created.
		JFrame window = new JFrame();
		window.pack();
		GraphicsFactory.setComponent(window);
		BufferedImage image = (BufferedImage) PluginUtil.createImage(7, 3);
		assertEquals(7, image.getWidth());
		assertEquals(3, image.getHeight());
		assertTrue(image.getColorModel().hasAlpha());
		window.dispose();
	}
}
