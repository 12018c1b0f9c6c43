package unnamed;

import java.util.EventListener;

/**
 * Told when a history pane can go back or forward where it could not before, or the other way.
 */
public interface UpdateListener extends EventListener {

	void onUpdate(HistoryStateEvent e);
}
