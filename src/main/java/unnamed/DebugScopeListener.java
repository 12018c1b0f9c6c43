package unnamed;

import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Scope;

/** ContextHandler for scope change **/
class DebugScopeListener implements ContextHandler {
	final ValueWatch valueWatch;
    final Scope newScope;

    DebugScopeListener( ValueWatch valueWatch, Scope scope ) {
    	this.valueWatch = valueWatch;
        newScope = scope;
    }

    /** ContextHandler interface **/
    public void handle( DebugContext context ) {
        valueWatch.scope = newScope;
        if (valueWatch.disposed) return;
        valueWatch.evaluate( context );
    }
}
