package unnamed;

class FlagCondition
    implements Enableable
{
    final BreakpointManager manager;

    FlagCondition(BreakpointManager manager)
    {
        this.manager = manager;
    }

    public boolean isEnabled()
    {
        return manager.ignoreEvents;
    }
}
