package unnamed;

import java.util.EnumSet;

/**
 * The class a debug launch starts and how: the debugger puts its entry breakpoint on this
 * class's start method and takes the actions to run there from it.
 */
public final class CompileTask {
    private final String className;
    private final LaunchType kind;
    private final EnumSet actions;

    public CompileTask(String className, LaunchType kind, EnumSet actions) {
        this.className = className;
        this.kind = kind;
        this.actions = actions;
    }

    /** The name of the main class. */
    public String a() {
        return className;
    }

    /** Whether it is an application, applet or MIDlet. */
    public LaunchType b() {
        return kind;
    }

    /** What to do when the entry breakpoint is reached. */
    public EnumSet c() {
        return actions;
    }
}
