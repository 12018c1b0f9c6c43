package unnamed;

import java.awt.Color;

/**
 * A label whose foreground color is computed from its foreground and
 * background colors and two given colors.
 */

public class BlendedColorLabel extends TruncatingLabel {
    private Color lightColor;
    private Color darkColor;
	private Color blendedColor;

    public BlendedColorLabel(String label, Color lightFactor, Color darkFactor) {
        super(label);

        this.lightColor = lightFactor;
        this.darkColor = darkFactor;
    }
    
    /**
     * Forces the color to be re-calculated on the next getForeground() call.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        blendedColor = null;
    }
    
    /**
     * Returns the blended color, computing it if needed.
     */
    @Override
    public Color getForeground() {
        if (blendedColor == null) {
			Color fg = super.getForeground(), bg = getBackground();

			if ((fg != null) && (bg != null))
				blendedColor = ColorUtils.chooseBlend(fg, bg, lightColor, darkColor);
			else
				return fg;
        }
        return blendedColor;
    }
}
