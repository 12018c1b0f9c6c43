package unnamed;

import solsavo.viewer.jgrdi.DebugContext;

class DebugContextAdapter implements ContextHandler
{
	final ValueWatch valueWatch;
	
	DebugContextAdapter(ValueWatch valueWatch){
		this.valueWatch = valueWatch;
	}

	public void handle(DebugContext context)
	{
		this.valueWatch.dispose();
	}
}
