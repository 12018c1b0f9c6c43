package unnamed;

/**
 * Something a console row stands for (made by a NodeFactory), which the row can bring forward.
 */
public interface LineEntry {

	void activate(boolean focus);
}
