package unnamed;

/**
 * Listener for a document window that ignores UI update requests.
 */
class NoOpUpdater implements ProjectListener2 {
    final DocumentFrame2 documentWindow;

    NoOpUpdater(DocumentFrame2 documentWindow) {
        this.documentWindow = documentWindow;
    }

    public void updateUI() {
        //do nothing
    }
}
