package unnamed;

class MessageLogger implements MessageSink
{
    public void log(String msg) 
    {
        if (msg != null) 
        {
            MessageDialog.showWarning(MainFrame.getInstance(), msg);
        }
    }
}
