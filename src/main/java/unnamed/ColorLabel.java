package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JLabel;

class ColorLabel extends JLabel {
	final ColorComboBox owner;

	ColorLabel(ColorComboBox owner, String text) {
		super(text);
		this.owner = owner;
	}

	@Override
	public void paintComponent(Graphics graphics) {
		Color color = new Color(this.owner.choiceIndex & 16777215);
		graphics.setColor(color);
		Rectangle clipBounds = graphics.getClipBounds();
		int x = clipBounds.x;
		int y = clipBounds.y;
		int width = clipBounds.width;
		int height = clipBounds.height;
		graphics.fillRect(x, y, width, height);
	}
}
