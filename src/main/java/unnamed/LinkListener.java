package unnamed;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Opens a link clicked in the search results or the contents of the help in its main pane. */
class LinkListener implements HyperlinkListener {
    final HelpFrame frame;

    LinkListener(HelpFrame frame) {
        this.frame = frame;
    }

    public void hyperlinkUpdate(HyperlinkEvent event) {
        if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            frame.loadPage(event.getURL());
        }
    }
}
