package unnamed;

    class RefreshAction implements AddAttempt
    {
        final BreakpointManager manager;

        RefreshAction(final BreakpointManager manager)
        { this.manager = manager; }

        @Override
        public boolean attempt()
        {
            manager.resumeCurrentThread();
            return true;
        }
    }
