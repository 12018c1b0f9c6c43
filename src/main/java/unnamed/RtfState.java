package unnamed;

final class RtfState {
	private exitingThread fontType;
	private int fontIndex;
	private boolean pendingFlag;
	private char[] buffer;

	private RtfState() {
		fontType = exitingThread.NORMAL;
		fontIndex = 1;
	}

	private RtfState(RtfState other) {
		if (other.fontType == exitingThread.FONT_TBL) {
			fontType = exitingThread.FONT;
		} else {
			fontType = exitingThread.NORMAL;
		}
		fontIndex = other.fontIndex;
	}

	static char[] getBuffer(RtfState state) {
		return state.buffer;
	}

	static boolean isPendingFlag(RtfState state) {
		return state.pendingFlag;
	}

	RtfState(AccessBridge bridge) {
		this();
	}

	RtfState(RtfState other, AccessBridge bridge) {
		this(other);
	}

	static exitingThread _access$602(RtfState state, exitingThread fontType) {
		state.fontType = fontType;
		return fontType;
	}

	static exitingThread getFontType(RtfState state) {
		return state.fontType;
	}

	static boolean _access$102(RtfState state, boolean pendingFlag) {
		state.pendingFlag = pendingFlag;
		return pendingFlag;
	}

	static char[] _access$002(RtfState state, char[] buffer) {
		state.buffer = buffer;
		return buffer;
	}

	static int _access$1002(RtfState state, int fontIndex) {
		state.fontIndex = fontIndex;
		return fontIndex;
	}

	static int getFontIndex(RtfState state) {
		return state.fontIndex;
	}
}
