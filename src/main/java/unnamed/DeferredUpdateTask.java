package unnamed;

class DeferredUpdateTask implements Runnable
{
    final MainFrame mainFrame;

    DeferredUpdateTask(MainFrame mainFrame)
    {
        this.mainFrame = mainFrame;
    }

    public void run()
    {
        this.mainFrame.refreshTitle(false, true);
    }
}
