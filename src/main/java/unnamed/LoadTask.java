package unnamed;

/** Hands the version text StartupTask fetched to UpdateManager on the event dispatch thread. */
class LoadTask implements Runnable {
    final String latest;

    LoadTask(String latest) {
        this.latest = latest;
    }

    public void run() {
        UpdateManager.checkForUpdatesInternal(latest, null, false);
    }
}
