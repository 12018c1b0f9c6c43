package unnamed;

import solsavo.Viewer;

class ViewerState {

	private long timestamp;
	private Viewer viewer;
	private int pending;
	private int offset;
	private int length;
	private Object payload;
}
