package solsavo.viewer.presentation;

/** What is selected in a presentation view. */
public enum SelectionType
{
	/** Nothing is selected. */
	NONE,
	/** A node of the structure is selected. */
	CONTAINER,
	/** A field of the viewed object is selected. */
	FIELD,
	/** One value of a node is selected. */
	VALUE
}
