package unnamed;

import solsavo.viewer.jgrdi.DebugContext;

class DebugContextForwarder implements ContextHandler {

	final ValueWatch owner;

	DebugContextForwarder(final ValueWatch wnd) {
		owner = wnd;
	}

	public void handle(final DebugContext ctx) {
		if (owner.disposed) {
			return;
		}
		owner.evaluate(ctx);
	}

}
