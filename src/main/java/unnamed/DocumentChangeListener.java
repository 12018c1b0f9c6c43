package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DocumentChangeListener implements DocumentListener {
    final LookupPanel owner;

    DocumentChangeListener(LookupPanel owner) {
        this.owner = owner;
    }

    @Override
    // javax.swing.event.DocumentListener
    public void insertUpdate(DocumentEvent e) {
        this.owner.runSearch();
    }

    @Override
    // javax.swing.event.DocumentListener
    public void removeUpdate(DocumentEvent e) {
        this.owner.runSearch();
    }

    @Override
    // javax.swing.event.DocumentListener
    public void changedUpdate(DocumentEvent e) {
    }
}
