package unnamed;

import java.net.URL;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

class LinkListener implements HyperlinkListener {

    final HelpFrame owner;

    LinkListener(HelpFrame owner) {this.owner = owner;}

    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED
            && !(e instanceof HTMLFrameHyperlinkEvent)) {
          URL url = e.getURL();
          owner.mainPane.searchAndLoad(url, null, false);
        }
    }
}
