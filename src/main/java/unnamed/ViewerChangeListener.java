package unnamed;

import solsavo.Viewer;

/**
 * A listener used to handle changes to the current context
 */
class ViewerChangeListener implements ViewerOptions {
    final ValueWatch watch;

	/** 
	 * ViewerChangeListener constructor.
	 * 
	 * @param watch is the associated ValueWatch object
	 */
	ViewerChangeListener(ValueWatch watch) {
		this.watch = watch;
	}
	
	// implementation
	
	/**
	 * Handle a viewer change event
	 * 
	 * @param viewer is the Viewer that notified the listener
	 * @param what is a code indicating what event occurred
	 */
	@Override
    public void onViewerEvent(Viewer viewer, int what) {
    	DebuggerViewCallbacks host = watch.host;
    	
		if (host == null) {
			return;
		}
    	host.setModel(new DebugContextListener(this, viewer));
    }
}
