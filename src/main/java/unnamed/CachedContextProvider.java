package unnamed;

import solsavo.viewer.jgrdi.DebugContext;

class CachedContextProvider extends AbstractDebugTask {
    private boolean loaded;
    private DebugContext context;
    final BreakpointManager manager;
    
    public CachedContextProvider(BreakpointManager manager, DebuggerViewCallbacks viewCallbacks) {
        super(viewCallbacks);
        this.manager = manager;
        getDebugContext();
    }
    
    @Override
    public DebugContext getDebugContext() {
        if (loaded)
            return context;
        context = manager.createDebugContext();
        loaded = true;
        return context;
    }
}
