package unnamed;

import java.util.List;

/** Selects a frame of the shown stack in the debugger session. */
class FrameSelectTask implements AddAttempt {
	final BreakpointManager manager;
	final List frames;
	final int index;

	FrameSelectTask(BreakpointManager manager, List frames, int index) {
		this.manager = manager;
		this.frames = frames;
		this.index = index;
	}

	public boolean attempt() {
		manager.syncFrame(frames, index);
		return true;
	}
}
