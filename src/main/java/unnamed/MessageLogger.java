package unnamed;

class MessageLogger implements StringListener
{
    public void valueChanged(String msg) 
    {
        if (msg != null) 
        {
            MessageDialog.showWarning(MainFrame.getInstance(), msg);
        }
    }
}
