package unnamed;

import javax.swing.SwingUtilities;

/**
*** An ArgumentsConsumer implementation that hands the strings on to the
*** event dispatch thread.
**/
class StringArrayDispatcher implements ArgumentsConsumer
{
    final MainFrame mainFrame;

    StringArrayDispatcher(MainFrame mainFrame)
    {
        this.mainFrame = mainFrame;
    }

    public void consume(String files[])
    {
        SwingUtilities.invokeLater(new LinesRunnable(this, files));
    }
}
