/*
 * Derives pixel line weights, border width and square sides from one size value, each at least 1,
 * plus an arrow-head width from a height.
 */
package solsavo.viewer;

// special sizes for solsaVo
public class Sizes {
	// line weights based on size
	public static int getThickEdge(int size) { return Math.max(1, size / 10 + 1); }
	/**
	 * Integer division makes the steps coarse: size 25 gives 25/20+1 = 2 here.
	 */
	public static int getThinEdge(int size) { return Math.max(1, size / 20 + 1); }
	public static int getVeryThinEdge(int size) { return Math.max(1, size / 30 + 1); }

	// border width
	public static int getNarrowBorder(int size) { return Math.max(1, size / 10 + 1); }

	// bounds
	public static int getNullSquare(int size) { return getThickEdge(size) + (getThickEdge(size) + 1) / 2 * 2; }
	/**
	 * Adds a narrow border and thin edge on each side of the null square: size 10 gives 4 +
	 * (2+1)*2 = 10.
	 */
	public static int getLaunchSquare(int size) {
		getThickEdge(size);
		return getNullSquare(size) + (getNarrowBorder(size) + getThinEdge(size)) * 2;
	}

	// arrow dimensions
	public static int getArrowHeadWidth(int height) { return (height * 2 + 5) / 9; }
}
