package unnamed;

/**
 * The colour helpers of {@link ColorBlender} under the name most painters use for them.
 */
public final class ColorUtils extends ColorBlender {

    private ColorUtils() {
    }
}
