package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The recordings of nested decodes (TokenTable.decode): each push opens one, the scanner adds to
 * the innermost through HighlightRecorder, and current gives its entries, three ints each (start,
 * end, token id; id -1 a comment, -2 a line start).
 */
final class ScopeStack {
	private static final List frames = new ArrayList();

	private ScopeStack() {
	}

	static synchronized void push(int flags) {
		frames.add(new int[1 + 3 * 64]);
	}

	static synchronized void pop() {
		if (!frames.isEmpty()) {
			frames.remove(frames.size() - 1);
		}
	}

	static synchronized boolean isRecording() {
		return !frames.isEmpty();
	}

	static synchronized void add(int start, int end, int id) {
		if (frames.isEmpty()) {
			return;
		}
		int[] frame = (int[]) frames.get(frames.size() - 1);
		int count = frame[0];
		if (1 + 3 * (count + 1) > frame.length) {
			int[] grown = new int[frame.length * 2];
			System.arraycopy(frame, 0, grown, 0, frame.length);
			frame = grown;
			frames.set(frames.size() - 1, frame);
		}
		frame[1 + 3 * count] = start;
		frame[2 + 3 * count] = end;
		frame[3 + 3 * count] = id;
		frame[0] = count + 1;
	}

	/** The innermost recording's entries. */
	static synchronized Object current() {
		if (frames.isEmpty()) {
			return new int[0];
		}
		int[] frame = (int[]) frames.get(frames.size() - 1);
		int[] result = new int[3 * frame[0]];
		System.arraycopy(frame, 1, result, 0, result.length);
		return result;
	}
}
