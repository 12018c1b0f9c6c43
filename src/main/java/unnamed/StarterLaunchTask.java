package unnamed;

import javax.swing.JFrame;

class StarterLaunchTask implements Runnable {

    final DeferredShow starter;
    final JFrame dummyFrame;

    StarterLaunchTask(DeferredShow starter, JFrame dummyFrame) {
        this.starter = starter;
        this.dummyFrame = dummyFrame;
    }

    @Override
    public void run() {
        new MainFrame(starter, CliOptions.getHelpRequested(), CliOptions.getSilent(), dummyFrame);
    }
}
