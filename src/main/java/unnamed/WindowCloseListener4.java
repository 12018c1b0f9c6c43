package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener4 extends WindowAdapter {
    final ConfigDialog owner;
    final SettingsDialog settings;

    WindowCloseListener4(ConfigDialog owner, SettingsDialog settings) {
        super();
        
        this.owner = owner;
        this.settings = settings;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        owner.dispose();
    }
}
