package unnamed;

/** The kind of main class a launch starts. */
public enum LaunchType {
    APPLICATION, APPLET, MIDLET
}
