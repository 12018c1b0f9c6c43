package unnamed;

class ButtonEnabler implements Runnable {
    final boolean invokable;
    final ValueWatch watch;
    final SongEventListener listener;

    ButtonEnabler(SongEventListener listener, boolean invokable, ValueWatch watch) {
        this.listener = listener;
        this.invokable = invokable;
        this.watch = watch;
    }

    public void run() {
        if (watch == listener.owner.activeTarget)
            listener.owner.actionButton.setEnabled(invokable);
        listener.owner.setIndicator(invokable, watch);
    }
}
