package unnamed;

import java.awt.Graphics2D;
import java.util.Map;

/** The editor's drawing scale and rendering hints. */
public class Theme {
	private Theme() {
	}

	/** The device pixels per logical pixel of the offscreen buffer. */
	public static int getScale() {
		return 1;
	}

	public static void apply(Graphics2D g, Map hints) {
		g.setRenderingHints(hints);
	}
}
