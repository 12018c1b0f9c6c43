package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.border.Border;

public class IconButton2 extends JButton {
	private ResizableIcon2 icon;
	private Component sizeSource;

	public IconButton2(ResizableIcon2 icon, Component sizeSource) {
		this.icon = icon;
		this.setIcon(this.icon);
		this.setRolloverEnabled(false);
		this.sizeSource = sizeSource;
	}

	// Square button as tall as the source component; no width while hidden
	public Dimension getPreferredSize() {
		Dimension size = this.sizeSource.getPreferredSize();
		if(!this.isVisible()) {
			size.width = 0;
		} else {
			size.width = size.height;
		}

		return size;
	}

	public Dimension getMaximumSize() {
		return this.getPreferredSize();
	}

	public Dimension getMinimumSize() {
		Dimension size = this.sizeSource.getMinimumSize();
		size.width = size.height;
		return size;
	}

	public Insets getMargin() {
		return new Insets(0, 0, 0, 0);
	}

	public Insets getInsets() {
		return new Insets(2, 2, 2, 2);
	}

	public void setBorder(Border border) {
		super.setBorder((Border)null);
	}

	public void paintComponent(Graphics graphics) {
		Insets insets = this.getInsets();
		this.icon.setDimensions(this.getWidth() - insets.left - insets.right, this.getHeight() - insets.top - insets.bottom);
		super.paintComponent(graphics);
	}
}
