package unnamed;

/** Thrown when saved settings or a structure definition read from XML are malformed. */
public class ConfigException extends Exception {
	public ConfigException(String message) {
		super(message);
	}
}
