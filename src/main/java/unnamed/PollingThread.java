package unnamed;

class PollingThread extends Thread
{
    final MainWindowAdapter adapter;

    PollingThread(MainWindowAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void run()
    {
        DocumentFrame.reloadAll();
    }
}
