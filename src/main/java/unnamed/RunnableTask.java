package unnamed;

class RunnableTask
    implements AddAttempt {
        RunnableTask(BreakpointManager manager, Runnable runnable) {
            this.manager = manager;
            this.runnable = runnable;
        }
        final Runnable runnable;
        final BreakpointManager manager;
        public boolean attempt() {
            runnable.run();
            return true;
        }
    
    }
