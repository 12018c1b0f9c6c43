package nativ;

/** Thrown when a registry key has no child at the given index. */
public class RegistryValueException extends Exception {

    private static final long serialVersionUID = 1L;

    public RegistryValueException(String message) {
        super(message);
    }
}
