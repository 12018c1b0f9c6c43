package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Blinks the main frame's title three times from a timer, so the event thread goes on meanwhile:
 * odd ticks blank the title, even ones show the frame's newest title, and the sixth ends it.
 */
class TitleBlinkTask implements ActionListener
{
    final MainFrame mainFrame;
    private final Timer timer = new Timer(250, this);
    private int ticks;

    TitleBlinkTask(MainFrame mainFrame)
    {
        this.mainFrame = mainFrame;
    }

    void start()
    {
        this.timer.start();
    }

    public void actionPerformed(ActionEvent e)
    {
        this.ticks++;
        this.mainFrame.setTitle(this.ticks % 2 == 1 ? "" : this.mainFrame.currentTitle);
        if (this.ticks == 6) {
            this.timer.stop();
        }
    }
}
