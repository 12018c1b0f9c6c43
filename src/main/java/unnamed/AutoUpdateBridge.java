package unnamed;

class AutoUpdateBridge implements StateListener2
{
    final ValueWatch watch;

    AutoUpdateBridge(final ValueWatch watch) {
        this.watch = watch;
    }
    
    @Override
    public void stateChanged(final AbstractDebugTask abstractDebugTask) {
        this.watch.evaluate(abstractDebugTask.getDebugContext());
    }
    
    @Override
    public boolean canProceed() {
        final Item activeView = this.watch.activeView;
        return activeView != null && activeView.getData().getAutoUpdate();
    }
}
