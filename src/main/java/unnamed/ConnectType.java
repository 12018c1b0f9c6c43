package unnamed;

/** How a started process is connected to the run pane. */
public enum ConnectType {
    PIPE_CONNECT, CONSOLE_CONNECT, DOSWIN_CONNECT, DEBUG_CONNECT, CYGWIN_DOS_CONNECT, CYGWIN_CONNECT;

    /** The bits that pass the connection to the process launcher (bits 2 to 4 of its flags). */
    public int getFlagValue() {
        return ordinal() << 2;
    }
}
