package solsavo.viewer;

/** Where a viewer's sub-viewer panel stands next to its main panel. */
public enum SubviewerPosition {
    LEFT, RIGHT, TOP, BOTTOM
}
