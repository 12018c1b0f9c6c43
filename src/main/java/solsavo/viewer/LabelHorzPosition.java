package solsavo.viewer;

/** Which side of a label faces its anchor point, horizontally. */
public enum LabelHorzPosition {
    LEFT, CENTER, RIGHT
}
