package unnamed;

/** A debug launch that the editor keeps to start again once a running program has stopped. */
public class PendingSession {
}
