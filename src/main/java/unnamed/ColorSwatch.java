/*
 * Shows an RGB integer as a filled square that opens colour picking through the click listener
 * added in the constructor. setValue2 stores the integer and derives the Color that paintComponent
 * fills inside the insets, and getValue3 returns the stored integer. setEditable toggles the
 * enabled state and rebuilds the border: a lowered bevel when enabled, a darker two-pixel line
 * when not. Size comes from one shared "X" label, so the swatch is square at text height.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

class ColorSwatch extends JPanel implements EditableValue {
	Color color;
	private int rgb;
	
	public ColorSwatch() {
		super();
		updateBorder();
	
		ColorPickClickListener g = new ColorPickClickListener(this);
		addMouseListener(g);
	}

	@Override
	public void setEditable(boolean b) {
		super.setEnabled(b);
		updateBorder();
	}

	protected void updateBorder() {
		Border b0;
		if (isEnabled()) {
			b0 = BorderFactory.createBevelBorder(BevelBorder.LOWERED);
		} else {
			Color background = getBackground();
			Color darker = background.darker();
			b0 = BorderFactory.createLineBorder(darker, 2);
		}
		Border b1 = BorderFactory.createEmptyBorder(2, 2, 2, 2);
		CompoundBorder cb = BorderFactory.createCompoundBorder(b1, b0);
		setBorder(cb);
	}
	
	@Override
	public void setValue2(Object value) {
		// The cast fails on a non-Integer value, and unboxing fails on null.
		rgb = (Integer)value;
		color = new Color(rgb);
		repaint();
	}

	@Override
	public Object getValue3() {
		return rgb;
	}
	
	private static JComponent sizeLabel = new JLabel("X");
	
	@Override
	public Dimension getPreferredSize() {
		Dimension d = sizeLabel.getPreferredSize();
		// A label sized 9x16 gives a 16x16 swatch.
		d.width = d.height;
		return d;
	}

	@Override
	public Dimension getMinimumSize() {
		Dimension d = sizeLabel.getMinimumSize();
		d.width = d.height;
		return d;
	}
	
	@Override
	public void paintComponent(Graphics g) {
		// Until setValue2 runs, nothing is painted, not even the background.
		if (this.color == null) { return; }
		Rectangle b = getBounds();
		// getBounds is in parent coordinates, so the origin is reset to paint in this component's
		// own space.
		b.x = 0;
		b.y = 0;
		Color background = getBackground();
		g.setColor(background);
		g.fillRect(b.x, b.y, b.width, b.height);
		
		Insets m = getInsets();
		b.x = m.left;
		b.y = m.top;
		b.width -= m.left + m.right;
		b.height -= m.top + m.bottom;
		g.setColor(color);
		g.fillRect(b.x, b.y, b.width, b.height);
	}

	@Override
	public void updateUI() {
		// The shared label is static, so it is updated here to track look-and-feel font changes
		// before sizes are read.
		sizeLabel.updateUI();
		super.updateUI();
	}
}
