package unnamed;

/**
 * Takes the output a console shows, line by line.
 */
public interface OutputListener2 {

	void lineAppended(String line);
}
