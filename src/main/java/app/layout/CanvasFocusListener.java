package app.layout;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class CanvasFocusListener implements FocusListener {
	private boolean f;
	final LayoutCanvas layoutCanvas;

	CanvasFocusListener(LayoutCanvas canvas) {
		layoutCanvas = canvas;
	}

	public void focusGained(FocusEvent e) {
		f = true;
		updateBorderColor();
	}

	public void focusLost(FocusEvent e) {
		f = false;
		updateBorderColor();
	}

	private void updateBorderColor() {
		Color c;
		if (f) {
			c = layoutCanvas.getBackground();
			// black on light backgrounds, red on dark ones
			if ((c.getRGB() & 0x808080) != 0)
				layoutCanvas.border.setColor(Color.black);
			else
				layoutCanvas.border.setColor(Color.red);
		} else
			layoutCanvas.border.setColor(layoutCanvas.getBackground());
		if (layoutCanvas.isShowing()) {
			int h = layoutCanvas.border.getThickness();
			layoutCanvas.paintPhase = 1;
			layoutCanvas.repaint(0, 0, layoutCanvas.getWidth(), h);
		}
	}
}
