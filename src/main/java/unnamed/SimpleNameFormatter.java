package unnamed;

class SimpleNameFormatter extends AbstractResolver {
    SimpleNameFormatter(String label) {
        super(label);
    }
    
    /**
     * Returns the scope of the path expander, or null in the debugger.
     */
    @Override
    public String resolveBasic(final boolean inDebugger, 
            ToolDescriptor toolDesc, ToolPathExpander toolHandler) {
        return inDebugger ? null : toolHandler.scope;
    }
}
