package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

/**
 * A SelectionBorder is used to mark the selected and/or highlighted item 
 */
class SelectionBorder implements Border {
	private int thickness = 3;
	// implementation
	private SelectionBorder() {}
	
	public Insets getBorderInsets(Component c) {
		return new Insets(thickness, thickness, thickness, thickness);
	}

	public boolean isBorderOpaque() {
		return false;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
		ManagedFrame panel = (ManagedFrame) c;
		
		if ((panel.isSelected()) || (panel.isHighlighted())) {		
			Color oldColor = g.getColor();
			g.setColor(Color.black);
			for (int j = 0, lim = (panel.isHighlighted() ? thickness : 1); 
		    	     j < lim; ++j) {
				g.drawRect(x + j, y + j, w - j - j - 1, h - j - j - 1);
			}
			g.setColor(oldColor);
		}
	}

	// SelectionBorder
	SelectionBorder(MethodDataComparator peer) {
		this();
	}
}
