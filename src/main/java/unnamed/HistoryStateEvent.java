package unnamed;

import java.util.EventObject;

/**
 * Tells UpdateListeners that a history pane's back or forward state changed.
 */
public class HistoryStateEvent extends EventObject {

	public HistoryStateEvent(HistoryEditorPane pane) {
		super(pane);
	}

	public HistoryEditorPane getPane() {
		return (HistoryEditorPane) getSource();
	}
}
