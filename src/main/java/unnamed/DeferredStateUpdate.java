package unnamed;

class DeferredStateUpdate implements Runnable {

    final boolean success;
    final DataLoadTask owner;

    DeferredStateUpdate(DataLoadTask loadTask, boolean flag) {
        owner = loadTask;
        success = flag;
    }

    @Override
    public void run() {
        if (success) {
            UsageTracker.lastTimestamp = System.currentTimeMillis();
        }
        UsageTracker.scheduleUpload(!success);
    }
}
