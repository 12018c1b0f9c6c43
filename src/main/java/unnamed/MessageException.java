package unnamed;

/**
 * Exception carrying a message for the user.
 */
public class MessageException extends Exception {

	/**
	 * @param message the message displayed to user.
	 */
	public MessageException(String message) {
		super(message);
	}
}
