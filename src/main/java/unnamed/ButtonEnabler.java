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
        listener.mainPanel.actionButton.setEnabled(invokable);
        listener.mainPanel.setIndicator(invokable, watch);
    }
}
