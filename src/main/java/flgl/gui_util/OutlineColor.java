package flgl.gui_util;

import java.awt.Color;

/**
 * OutlineColor determines what color to use for outlining elements on a given
 * background color, so that it shows up better.
 */
public class OutlineColor {
    /** Returns white if every color channel is below 16, otherwise black */
    public static Color outlineColor(Color c) {
	if((c.getRGB() & 0x00f0f0f0) != 0) {
	    return Color.black;
	}
	else {
	    return Color.white;
	}
    }
}
