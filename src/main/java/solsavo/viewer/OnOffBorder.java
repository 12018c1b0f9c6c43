package solsavo.viewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

// simple class to dynamically enable and disable a wrapped border
public class OnOffBorder implements Border {
	/**
	 * Stays null until setBorder is called; insets, opacity and painting all dereference it.
	 */
	private Border wrappedBorder;  // the wrapped Border
	/**
	 * Starts false, so nothing paints until setVisible(true).
	 */
	private boolean visible;  // is the wrapped Border visible?
	
	// set the wrapped Border
	public void setBorder(Border border) {
		// The visible flag is kept when the Border is swapped.
		this.wrappedBorder = border;  // just save it, ignore visible flag
	}
	
	// return the wrapped Border's insets
	@Override public Insets getBorderInsets(Component c) { return this.wrappedBorder.getBorderInsets(c); }
	
	// this is opaque only when it's visible and the wrapped Border is opaque
	@Override public boolean isBorderOpaque() { return this.isVisible() && this.wrappedBorder.isBorderOpaque(); }
	
	// insets stay the same either way; when off, nothing is painted
	@Override public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// Insets come from the wrapped Border even when it is hidden, so toggling never shifts
		// layout.
		if (this.isVisible()) this.wrappedBorder.paintBorder(c, g, x, y, width, height);  // only paint wrapped Border when visible
	}
	
	// set actual display state (this is what dynamically enables or disables the wrapped Border)
	public void setVisible(boolean visible) { this.visible = visible; }
	
	// get the actual display state
	public boolean isVisible() { return this.visible; }
}
