package unnamed;

class MessageDisplayTask implements Runnable
{
    final String message;

    MessageDisplayTask(String message)
    {
        this.message = message;
    }

    public void run()
    {
        MainFrame.printToConsole(this.message, null, 0, true);
    }
}
