package solsavo.viewer;

import java.awt.Color;

// special colors for solsaVo
public class Colors {
	// background yellow
	private static Color bgCol = new Color(255, 255, 203);
	// lighter background yellow used when highlighted
	private static Color bgColHighlight = new Color(255, 255, 220);
	// palette for object backgrounds (blue, green, pink, tangerine, periwinkle)
	private static Color[] objCols = { new Color(209, 232, 255),
	                                   new Color(219, 255, 184),
	                                   new Color(255, 184, 255),
	                                   new Color(255, 219, 184),
	                                   new Color(184, 184, 255) };
	// lighter palette for object backgrounds when highlighted
	private static Color[] objColsHighlight = { new Color(224, 240, 255),
	                                            new Color(232, 255, 209),
	                                            new Color(255, 209, 255),
	                                            new Color(255, 232, 209),
	                                            new Color(209, 209, 255) };


	// background color getters
	public static Color getBgCol() { return bgCol; }
	public static Color getBgCol(boolean hover) { return hover ? bgColHighlight : bgCol; }


	// undifferentiated (default) object fill color
	public static Color getObjCol() { return objCols[0]; }
	/**
	 * Entry 0 is the default, the same color as scheme 0.
	 */
	public static Color getObjCol(boolean hover) { return hover ? objColsHighlight[0] : objCols[0]; }


	// object color getters -- the index selects the scheme, wrapping around the palette
	public static Color getObjCol(int scheme) { return objCols[scheme % objCols.length]; }
	/**
	 * A negative scheme gives a negative remainder and so an out-of-range index. For example,
	 * scheme 7 wraps to 7 % 5 = 2, the pink entry.
	 */
	public static Color getObjCol(int scheme, boolean hover) {
		// The highlight index uses objCols.length, which only works because both palettes hold
		// five entries in matching order.
		return hover ? objColsHighlight[scheme % objCols.length] : objCols[scheme % objCols.length];
	}
}
