package unnamed;

/** A source file and a line in it, such as the caret position of the active editor. */
public class Location2 {
	private final String path;
	private final int line;

	public Location2(String path, int line) {
		this.path = path;
		this.line = line;
	}

	public String getPath() {
		return path;
	}

	public int getLine() {
		return line;
	}
}
