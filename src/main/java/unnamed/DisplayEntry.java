package unnamed;

/** An entry shown in a list of type parameters or generic types. */
public interface DisplayEntry {
	String getDisplayText();
}
