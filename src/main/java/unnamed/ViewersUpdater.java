package unnamed;

import java.util.List;

class ViewersUpdater implements Runnable {
	final ValueWatch watch;

	final List viewers;

	final StateEvent event;

	final SongEventListener outer;

	ViewersUpdater(SongEventListener listener, ValueWatch watch, List viewers,
			StateEvent event) {
		outer = listener;
		this.watch = watch;
		this.viewers = viewers;
		this.event = event;
	}

	public void run() {
		ComponentState state = (ComponentState) outer.panel.entries.get(watch);
		if (state == null)
			return;

		if (viewers != null)
			ComponentState.setItems(state, viewers);
		boolean hadNoTopComponent = ComponentState.getTopComponent(state) == null;
		ComponentState.setTopComponent(state, watch.getActiveView());
		if (watch == outer.panel.activeTarget)
			outer.panel.updateViewerChoices(state, event.isSelected());

		outer.panel.attachView(watch, hadNoTopComponent);
	}
}
