package unnamed;

class ExpandTask implements Runnable
{
    final MainFrame mainFrame;

    ExpandTask(MainFrame mainFrame)
    {
        this.mainFrame = mainFrame;
    }

    public void run()
    {
        MainFrame.resetDivider(this.mainFrame.rightSplitPane);
        this.mainFrame.refreshFiles(true, false);
    }
}
