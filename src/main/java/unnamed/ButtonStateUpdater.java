package unnamed;

class ButtonStateUpdater implements Updater {

    final FlatToolButton playButton;
    final FlatToolButton pauseButton;
    final FlatToolButton stopButton;
    final FlatToolButton runButton;
    final DebugPanel debugPanel;

    ButtonStateUpdater(DebugPanel panel, FlatToolButton play, FlatToolButton pause, FlatToolButton stop, FlatToolButton run) {
        debugPanel = panel;
        playButton = play;
        pauseButton = pause;
        stopButton = stop;
        runButton = run;
    }

    public void update() {
        IconToolBar.applyFlag(playButton, debugPanel.combinedFlags);
        IconToolBar.applyFlag(pauseButton, debugPanel.combinedFlags);
        IconToolBar.applyFlag(stopButton, debugPanel.combinedFlags);
        int flags = debugPanel.combinedFlags;
        boolean isRunning = (flags & 0x81) != 0;
        IconToolBar.applyFlag(runButton, isRunning ? 0 : 1);
    }

}
