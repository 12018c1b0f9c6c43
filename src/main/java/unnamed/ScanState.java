package unnamed;

import java.util.Set;

class ScanState {

	private int depth;
	private int pivot;
	private Set first;
	private Set second;
	private String label;
	private boolean[] flags;
	private Set extra;
	private boolean done;

	private ScanState() {
		pivot = -1;
	}

}
