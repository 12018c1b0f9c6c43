package unnamed;

/** Receives the events of the dialogs a project opens. */
public interface DialogListener {
}
