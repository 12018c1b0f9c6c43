package unnamed;

/** Receives a text result, such as an error message or a value entered in a dialog. */
public interface StringListener {
	void valueChanged(String text);
}
