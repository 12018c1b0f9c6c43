package unnamed;

/**
 * DataException is a checked exception carrying a detail message.
 */
public
class DataException
extends Exception
{
	/**
	 * Constructs a new DataException with the specified message.
	 *
	 * @param message detail message describing the error
	 */
	public DataException(String message) {
		super(message);
	}
}
