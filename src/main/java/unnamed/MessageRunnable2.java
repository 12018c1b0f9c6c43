package unnamed;

class MessageRunnable2 implements Runnable {
    final SongEventListener this$1;
    final String message;
    final boolean prevShown;
    final ValueWatch m;

    MessageRunnable2(SongEventListener listener, String message, boolean prevShown, ValueWatch m) {
        this.this$1 = listener;
        this.message = message;
        this.prevShown = prevShown;
        this.m = m;
    }

    public void run() {
        this.this$1.owner.updateTitle(this.message, this.prevShown, this.m);
    }
}
