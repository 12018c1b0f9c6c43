package unnamed;

import solsavo.viewer.jgrdi.DebugContext;
import solsavo.viewer.jgrdi.Scope;

class ExpressionUpdateListener implements ContextHandler
{
	final String expression;
	final Scope scope;
	final ValueWatch watch;
	
	ExpressionUpdateListener (ValueWatch watch, String expression, Scope scope)
	{
		this.watch = watch;
		this.expression = expression;
		this.scope = scope;
	}

	public void handle (DebugContext context)
	{
		watch.name = (watch.expression = expression);
		watch.scope = scope;
	
		if (watch.disposed)
			return;
			
		watch.evaluate (context);
	}
}
