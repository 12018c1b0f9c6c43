package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class RepaintOnChangeListener implements PropertyChangeListener {
    final HistoryEditorPane owner;

    RepaintOnChangeListener(HistoryEditorPane owner) {
        this.owner = owner;
    }

    @Override
    // java.beans.PropertyChangeListener
    public void propertyChange(PropertyChangeEvent evt) {
        this.owner.fragmentChanged = false;
        this.owner.repaint();
        this.owner.scrollToOffset(this.owner.pendingCaretPosition);
        this.owner.highlightMatches(true, false, false, this.owner.searchTerms != null && this.owner.searchTerms.size() > 0, false);
    }
}
