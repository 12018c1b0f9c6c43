package unnamed;

import java.util.EventListener;

/** Hears when a step starts or ends on a thread. */
public interface BreakListener extends EventListener {
	void handleEvent(ToggleItem event);
}
