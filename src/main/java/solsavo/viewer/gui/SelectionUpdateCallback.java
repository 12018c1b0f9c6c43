package solsavo.viewer.gui;

import solsavo.viewer.jgrdi.DebugContext;

import unnamed.ComboOption;
import unnamed.ContextHandler;

class SelectionUpdateCallback implements ContextHandler {
	final ComboOption selection;
	final ComboActionListener listener;

	SelectionUpdateCallback(ComboActionListener listener, ComboOption selection) {
		this.listener = listener;
		this.selection = selection;
	}

	public void handle(DebugContext context) {
		if (!listener.viewer.options.contains(selection)) {
			return;
		}

		// Nothing to do if the selection did not change.
		if (listener.viewer.selectedOption.equals(selection)) {
			return;
		}

		listener.viewer.selectedOption = selection;

		listener.viewer.getVIData().update();
		listener.viewer.getVIData().stateChanged();
	}
}
