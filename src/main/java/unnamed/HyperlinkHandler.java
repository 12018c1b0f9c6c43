package unnamed;

import java.net.URL;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

class HyperlinkHandler implements HyperlinkListener {

    final HelpFrame owner;

    HyperlinkHandler(HelpFrame owner) {this.owner = owner;}

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED
            && !(e instanceof HTMLFrameHyperlinkEvent)) {
          URL url = e.getURL();
          owner.mainPane.searchAndLoad(url, null, false);
        }
    }
}
