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
		Item element = watch.activeView;

		if (element == null)
			return;
		
		element.anchor = element.getData().getAnchor();
		element.anchorPending = te.getFlag();
	}

	public void handleUpdate(ToggleEvent te) {
		watch.notifyRemoved();
	}
}
