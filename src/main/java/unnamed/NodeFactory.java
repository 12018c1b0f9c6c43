package unnamed;

/**
 * Makes the entries console rows stand for, from their text (null: the row stands for nothing).
 */
public interface NodeFactory {

	LineEntry createEntry(String text);
}
