package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Looks up an item: a category is chosen on the left, its items whose text contains the search
 * field's text are listed on the right, and choosing one of them tells the listener (the action
 * command is the item's text).
 */
class LookupPanel extends JPanel {
    final JTextField searchField = new JTextField();
    final JList categoryList;
    final JList rightList = new JList(new DefaultListModel());
    private final Map items;
    private final ActionListener listener;

    /** items maps each category to the List of its items. */
    LookupPanel(Map items, ActionListener listener) {
        super(new BorderLayout());
        this.items = items;
        this.listener = listener;
        categoryList = new JList(items.keySet().toArray());
        categoryList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        rightList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        searchField.getDocument().addDocumentListener(new DocumentChangeListener(this));
        categoryList.addListSelectionListener(new SelectionSettledListener(this));
        rightList.addListSelectionListener(new ListSelectionHandler2(this));
        add(searchField, BorderLayout.NORTH);
        add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(categoryList), new JScrollPane(rightList)),
                BorderLayout.CENTER);
    }

    /** Lists the items of the chosen category. */
    void loadCategoryItems() {
        runSearch();
    }

    /** Lists the chosen category's items that contain the search text. */
    void runSearch() {
        DefaultListModel model = (DefaultListModel) rightList.getModel();
        model.clear();
        Object category = categoryList.getSelectedValue();
        List list = category == null ? null : (List) items.get(category);
        if (list == null) {
            return;
        }
        String text = searchField.getText().toLowerCase();
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i)).toLowerCase().contains(text)) {
                model.addElement(list.get(i));
            }
        }
    }

    /** Tells the listener the chosen item. */
    void fireSelection() {
        Object value = rightList.getSelectedValue();
        if (value != null) {
            listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, String.valueOf(value)));
        }
    }
}
