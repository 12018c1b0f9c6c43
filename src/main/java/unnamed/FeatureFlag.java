package unnamed;

/** Features a launch page is created with. */
public enum FeatureFlag {
    CHECKED, APPLET, CANVAS, CANVAS_OPEN
}
