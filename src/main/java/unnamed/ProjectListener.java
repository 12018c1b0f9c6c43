package unnamed;

import java.util.EventListener;

public interface ProjectListener extends EventListener {

	/**
	 * Called when a project is opened.
	 */
	void onOpen( TaggedNode project );

	/**
	 * Called when a project is closed.
	 */
	void onClose( TaggedNode project );

	/**
	 * Called when a project is changed.
	 */
	void onChange( TaggedNode project );

	/**
	 * Called when a project is selected.
	 */
	void onSelect( TaggedNode project );

	/**
	 * Called when a project is removed.
	 */
	void onRemove( TaggedNode project );
}
