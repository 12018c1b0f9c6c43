package unnamed;

import java.util.EventObject;

/** event whose source is a history editor pane */
@SuppressWarnings("serial")
public class HistoryStateEvent extends EventObject {
    public HistoryStateEvent(HistoryEditorPane source) {
        super(source);
    }
    public HistoryEditorPane getEditorPane() {
        return (HistoryEditorPane)getSource();
    }
}
