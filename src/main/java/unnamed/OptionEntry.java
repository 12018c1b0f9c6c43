package unnamed;

import java.awt.Component;

class OptionEntry implements ViewerEventListener {
	public OptionEntry(String title, String[] array, boolean shouldBeChecked, Component owner) {
		name = title;
		options = array;
		enabled = shouldBeChecked;
		this.owner = owner;
	}

	/**
	 * Passes the stored options to the given callbacks.
	 */
	public void onModelChanged(DebuggerViewCallbacks viewCallback) {
		viewCallback.showSearchDialog(name, options, enabled, new MessageLogger(), owner);
	}

	public void onCleared() {
	}

	private String name;
	private String[] options;
	private boolean enabled;
	private Component owner;
}
