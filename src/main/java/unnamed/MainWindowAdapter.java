package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class MainWindowAdapter extends WindowAdapter {

    final MainFrame frame;

    MainWindowAdapter(MainFrame frame2) {
        super();
        this.frame = frame2;
    }

    @Override
    public void windowClosing(WindowEvent we) {
        Thread.yield();
        this.frame.closeIfAllowed();
    }

    @Override
    public void windowActivated(WindowEvent e) {
        if (this.frame.autoSave) {
            SwingUtilities.invokeLater(new PollingThread(this));
        }
    }
}
