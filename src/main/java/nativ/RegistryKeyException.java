package nativ;

/** Thrown when a registry key or value can not be read. */
public class RegistryKeyException extends Exception {

    private static final long serialVersionUID = 1L;

    public RegistryKeyException(String message) {
        super(message);
    }
}
