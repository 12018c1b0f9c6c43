package unnamed;

/**
 * The user the program runs for; the title of the user settings window names the user.
 */
final class Session {
	private static final Session instance = new Session();

	private Session() {
	}

	static Session getInstance() {
		return instance;
	}

	String getUserLabel() {
		return System.getProperty("user.name", "");
	}
}
