package unnamed;

/** Whether input typed into the run pane is echoed. */
public enum EchoMode {
    ECHO_ON, ECHO_OFF
}
