package unnamed;

import solsavo.viewer.jgrdi.DebugContext;

/**
 * Callback that receives a {@code DebugContext}.
 */
public interface ContextHandler {

	void handle(DebugContext context);

}
