package unnamed;

class ProgressUpdater implements Runnable
{
    final int value;
    final DownloadTask task;

    ProgressUpdater(DownloadTask downloadtask, int i)
    {
        task = downloadtask;
        value = i;
    }

    public void run()
    {
        task.progress.setValue(value);
    }
}
