package unnamed;

public interface EventListener2 {

	/**
	 * @param eventType
	 *            the event type
	 */
	void onEvent(int eventType, boolean interesting);

	void onDone();

}
