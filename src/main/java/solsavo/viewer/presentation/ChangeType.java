package solsavo.viewer.presentation;

/** How a node changed since the previous state of the structure. */
public enum ChangeType
{
	/** The node was not in the structure before, or moved to another row. */
	CHANGE_NEW,
	/** The node moved within its row. */
	CHANGE_MOVED
}
