package unnamed;

class ForwardingListener implements ImageLoadListener {
	final ValueWatch watch;

	ForwardingListener(ValueWatch watch) {
		this.watch = watch;
	}

	public void handleAdd(ToggleEvent te) {
		watch.syncLayout();
		watch.notifyRefresh();
	}

	public void handleRemove(ToggleEvent te) {
		WatchElement element = watch.activeView;

		if (element == null)
			return;
		
		WatchElement._access$702(element, element.getGroup().getParent());
		WatchElement._access$802(element, te.getFlag());
	}

	public void handleUpdate(ToggleEvent te) {
		watch.notifyRemoved();
	}
}
