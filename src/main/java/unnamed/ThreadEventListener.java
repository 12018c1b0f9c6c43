package unnamed;

import java.util.EventListener;

/** Hears when the shown stack frames or the selected frame change. */
public interface ThreadEventListener extends EventListener {
	void onThreadEvent(DropEvent event);
}
