package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Transparency;

/**
 * Provides various graphics-related functionality including a factory for
 * creating images and performing other useful graphics operations.
 */
public final class GraphicsFactory {
	private GraphicsFactory() {
	}

	/**
	 * Sets the component that will be used to create the graphics objects.
	 * 
	 * @param component
	 *            The component that will be used to create the graphics
	 *            objects.
	 */
	public static void setComponent(Component component) {
		GraphicsFactory.component = component;
	}

	/**
	 * Creates an image of the specified dimensions that is compatible with the
	 * device.
	 * 
	 * @param width
	 *            The desired width in pixels.
	 * @param height
	 *            The desired height in pixels.
	 * @return The requested image.
	 */
	public static Image createImage(int width, int height) {
		GraphicsConfiguration config = component.getGraphicsConfiguration();
		return config.createCompatibleImage(width, height);
	}

	/**
	 * Creates a translucent image of the specified dimensions that is
	 * compatible with the device.
	 * 
	 * @param width
	 *            The desired width in pixels.
	 * @param height
	 *            The desired height in pixels.
	 * @return The requested translucent image.
	 */
	public static Image createTranslucentImage(int width, int height) {
		GraphicsConfiguration config = component.getGraphicsConfiguration();
		return config.createCompatibleImage(width, height,
				Transparency.TRANSLUCENT);
	}

	/**
	 * Returns a <code>FontMetrics</code> object from which font information
	 * may be obtained.
	 * 
	 * @param font
	 *            The font to load metrics for.
	 * @param antialias
	 *            true for antialiasing; false for no aliasing.
	 * @return A <code>FontMetrics</code> object from which font information
	 *         may be obtained.
	 */
	public static FontMetrics getFontMetrics(Font font, boolean antialias) {
		Graphics2D g = (Graphics2D) component.getGraphics();
		SwingWindowUtils.setTextAntialiasing(g, antialias);

		g.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_SPEED);
		g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
				RenderingHints.VALUE_FRACTIONALMETRICS_OFF);

		FontMetrics metrics = g.getFontMetrics(font);

		g.dispose();
		return metrics;
	}

	/**
	 * Returns a <code>Graphics</code> object from which graphics information
	 * may be obtained.
	 * 
	 * @param antialias
	 *            true for antialiasing; false for no aliasing.
	 * @return A <code>Graphics</code> object from which graphics information
	 *         may be obtained.
	 */
	public static Graphics getGraphics(boolean antialias) {
		Graphics g = component.getGraphics();
		SwingWindowUtils.setTextAntialiasing((Graphics2D) g, antialias);
		return g;
	}

	private static Component component;
}
