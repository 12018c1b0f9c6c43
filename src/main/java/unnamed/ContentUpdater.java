package unnamed;

import java.awt.Container;

class ContentUpdater implements Runnable {
    final SwingEventRelay2 relay;
    final TaggedNode node;
    ContentUpdater(SwingEventRelay2 relay, TaggedNode node) {
        this.relay = relay;
        this.node = node;
    }

    @Override
    public void run() {
        Container container = DocumentFrame2.getFocusedFrame();
        if (container == null) {
            container = relay.panel;
        }
        MessageDialog.showNotice(container, node.getLabel());
    }
}
