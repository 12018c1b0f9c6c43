package unnamed;

class ViewRefreshTask implements Runnable
{
    final ScanOptions options;
    final ProjectListenerAdapter adapter;

    ViewRefreshTask(ProjectListenerAdapter adapter, ScanOptions options)
    {
        this.adapter = adapter;
        this.options = options;
    }

    public void run()
    {
        this.adapter.frame.refreshView(this.options);
    }
}
