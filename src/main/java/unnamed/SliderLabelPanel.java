/*
 * A label that draws its text in a font smaller than the one it inherits, so the text fits inside
 * its border.
 */
package unnamed;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.border.Border;

class SliderLabelPanel extends JLabel {
	SliderLabelPanel(String text) {
		super(text);
	}

	// Shrinks the font by the border's vertical insets, down to 3 points
	public Font getFont() {
		Font font = super.getFont();
		if (font == null) {
			return null;
		} else {
			Border border = this.getBorder();
			if (border == null) {
				return font;
			} else {
				Insets insets = border.getBorderInsets(this);
				// For example, a 12-point font with top and bottom insets of 2 gives 8; insets of
				// 5 and 5 give 2, which is raised to 3.
				float size = (float)font.getSize() - (float)insets.top - (float)insets.bottom;
				if(size < 3.0F) {
					size = 3.0F;
				}

				return font.deriveFont(size);
			}
		}
	}

	public void updateUI() {
		super.updateUI();
		// A null font makes super.getFont fall back to the parent's font instead of keeping the
		// look and feel's.
		this.setFont((Font)null);
	}
}
