package solsavo.viewer;

/** Which side of a label faces its anchor point, vertically. */
public enum LabelVertPosition {
    TOP, CENTER, BOTTOM
}
