package unnamed;

import java.util.EventListener;

/** Hears of changes to the thread tree. */
public interface MessageListener extends EventListener {
	void handleEvent(ValueEntry2 event);
}
