package unnamed;

import java.util.List;

/**
 * Provides a list of items.
 */
public interface ItemProvider {

	/**
	 * Returns the provided items.
	 */
	public List getItems();
}
