package unnamed;

/**
 * Where a scanner in Dialect.CPG records the tokens, comments and line starts it meets, into the
 * innermost ScopeStack recording.
 */
final class HighlightRecorder {

	private HighlightRecorder() {
	}

	static void markToken(int start, int end, short id) {
		ScopeStack.add(start, end, id);
	}

	static void markComment(int start, int end) {
		ScopeStack.add(start, end, -1);
	}

	static void markLineStart(int position) {
		ScopeStack.add(position, position, -2);
	}
}
