package unnamed;

public interface Checkable extends SelectableItem {
	boolean isActive();
}
