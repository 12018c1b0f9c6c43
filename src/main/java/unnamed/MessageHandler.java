package unnamed;

/**
 * Takes a message (a value, a class path) that the debugger hands on.
 */
public interface MessageHandler {

	void onMessage(String message);
}
