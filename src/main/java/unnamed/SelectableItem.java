package unnamed;

/** An entry of the thread tree: a thread group or a thread. */
public interface SelectableItem {
}
