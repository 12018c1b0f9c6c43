package unnamed;

/** Options a program is launched with (see {@link ApplicationLauncher#launch}). */
public enum DebugOption {
    DEBUG, CANVAS, CANVAS_OPEN, J2ME, RERUN
}
