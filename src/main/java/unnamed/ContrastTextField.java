package unnamed;

import java.awt.Color;

import javax.swing.JTextField;

// A JTextField whose foreground color is computed from its own foreground and background and two given colors.
// The result is cached until the UI or the foreground or background color changes.
public class ContrastTextField extends JTextField {
	private Color darkColor = null;
	private Color lightColor = null;
	private Color cachedForeground = null;

	public ContrastTextField(String text, Color darkColor, Color lightColor) {
		super(text);
		this.darkColor = darkColor;
		this.lightColor = lightColor;
	}

	public void updateUI() {
		super.updateUI();

		// The cached color depends on the look and feel, so recompute it on the next request.
		cachedForeground = null;
	}

	public void setForeground(Color fg) {
		super.setForeground(fg);
		cachedForeground = null;
	}

	public void setBackground(Color bg) {
		super.setBackground(bg);
		cachedForeground = null;
	}

	public Color getForeground() {
		if (cachedForeground == null) {
			Color foreground = super.getForeground();
			Color background = getBackground();
			
			// Protect against mishaps
			if (foreground == null || background == null)
				return foreground;
			
			if (darkColor == null || lightColor == null)
				return foreground;

			cachedForeground = ColorUtils.chooseBlend(foreground, background, darkColor, lightColor);
		}

		return cachedForeground;
	}
}
