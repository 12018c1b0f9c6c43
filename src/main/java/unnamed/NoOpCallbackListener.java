package unnamed;

class NoOpCallbackListener implements ProgressListener {
    public void onMessage(int flowId, String message, String extra) {
    }

    public void onStart() {
        TokenTable.buildIndex();
        MainFrame.refreshWorkspace();
    }

    public void onStop() {
        // noop
    }

}
