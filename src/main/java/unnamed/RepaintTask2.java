package unnamed;

class RepaintTask2 implements Runnable {
    final LineListener listener;
    final DebuggerViewCallbacks callbacks;
    final DebugEvent event;
    
    RepaintTask2(LineListener listener, DebuggerViewCallbacks callbacks, DebugEvent event) {
        this.listener = listener;
        this.callbacks = callbacks;
        this.event = event;
    }

    public void run() {
        // Skip if the project changed since this task was queued.
        if (callbacks != listener.frame.project)
            return;
        listener.frame.handleDebugEvent(event, listener.line);
    }
    
}
