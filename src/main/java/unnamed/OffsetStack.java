package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The nesting of decodes that keep offsets (TokenTable.decodeWithOffsets): a push per decode, and
 * the result built from the language's metrics and the offsets asked for.
 */
final class OffsetStack {
	private static final List flags = new ArrayList();

	private OffsetStack() {
	}

	static synchronized void push(int value) {
		flags.add(Integer.valueOf(value));
	}

	static synchronized void pop() {
		if (!flags.isEmpty()) {
			flags.remove(flags.size() - 1);
		}
	}

	/** The offsets, with the metrics that measure them when the language has some. */
	static Object createResult(ShortMetrics metrics, int[] offsets) {
		return metrics == null ? (Object) offsets : new Object[] { metrics, offsets };
	}
}
