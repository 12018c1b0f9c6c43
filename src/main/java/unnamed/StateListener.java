package unnamed;

import java.util.EventListener;

/**
 * Listener notified with a {@link UrlEvent}.
 */
public
interface StateListener
extends EventListener
{
	/**
	 * Called when the state changes.
	 *
	 * @param event the event
	 */
	void onStateChanged(UrlEvent event);
}
