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

	ScanState() {
		pivot = -1;
	}

	static int getDepth(ScanState state) {
		return state.depth;
	}

	static void setDepth(ScanState state, int depth) {
		state.depth = depth;
	}

	static int getPivot(ScanState state) {
		return state.pivot;
	}

	static void setPivot(ScanState state, int pivot) {
		state.pivot = pivot;
	}

	static Set getFirst(ScanState state) {
		return state.first;
	}

	static void setFirst(ScanState state, Set first) {
		state.first = first;
	}

	static Set getSecond(ScanState state) {
		return state.second;
	}

	static void setSecond(ScanState state, Set second) {
		state.second = second;
	}

	static String getLabel(ScanState state) {
		return state.label;
	}

	static void setLabel(ScanState state, String label) {
		state.label = label;
	}

	static boolean[] getFlags(ScanState state) {
		return state.flags;
	}

	static void setFlags(ScanState state, boolean[] flags) {
		state.flags = flags;
	}

	static Set getExtra(ScanState state) {
		return state.extra;
	}

	static void setExtra(ScanState state, Set extra) {
		state.extra = extra;
	}

	static boolean isDone(ScanState state) {
		return state.done;
	}

	static void setDone(ScanState state, boolean done) {
		state.done = done;
	}
}
