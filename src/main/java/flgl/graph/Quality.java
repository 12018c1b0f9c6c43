package flgl.graph;

/**
 * Quality stores constants for high, medium, and low render quality.
 */
public class Quality {
    /** Constant for low quality rendering. */
    public static final int OUTLINE = 0;
    /** Constant for standard quality rendering. */
    public static final int NORMAL = 1;
    /** Constant for high quality rendering. */
    public static final int HIGH = 2;
}
