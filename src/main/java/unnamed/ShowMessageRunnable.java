package unnamed;

class ShowMessageRunnable implements Runnable
{
    final String message;

    ShowMessageRunnable(String s)
    {
        message = s;
    }

    public void run()
    {
        MainFrame.logMessage(message, 128);
    }
}
