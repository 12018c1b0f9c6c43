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
		ComponentState state = (ComponentState) outer.owner.entries.get(watch);
		if (state == null)
			return;

		if (viewers != null)
			state.views = viewers;
		boolean hadNoTopComponent = state.currentView == null;
		state.currentView = watch.getActiveView();
		if (watch == outer.owner.activeTarget)
			outer.owner.updateViewerChoices(state, event.isSelected());

		outer.owner.attachView(watch, hadNoTopComponent);
	}
}
