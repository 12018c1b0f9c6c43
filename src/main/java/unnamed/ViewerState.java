package unnamed;

import solsavo.Viewer;

class ViewerState {

	long timestamp;
	Viewer viewer;
	int pending;
	int offset;
	int length;
	Object payload;
}
