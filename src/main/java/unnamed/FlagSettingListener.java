package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlagSettingListener implements ActionListener
{
    public void actionPerformed(final ActionEvent actionEvent) {
        Downloader.cancelled = true;
    }
}
