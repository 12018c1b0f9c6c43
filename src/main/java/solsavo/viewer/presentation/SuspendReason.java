package solsavo.viewer.presentation;

import java.awt.Dimension;

class SuspendReason {
	private int count;
	private int limit;
	private Dimension[] sizes;
	private int[] positions;
}
