/*
 * Holds a relay and a value list holder, and adds the holder's nodes to the relay's panel only
 * when run is called.
 */
package unnamed;

class EventDispatchRunnable implements Runnable {
	final SwingEventRelay relay;
	final ValueListHolder holder;

	EventDispatchRunnable(SwingEventRelay relay, ValueListHolder holder) {
		this.relay = relay;
		this.holder = holder;
	}

	public void run() {
		relay.panel.addNodes(holder);
	}
}
