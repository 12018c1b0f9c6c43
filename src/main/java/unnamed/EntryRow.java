package unnamed;

import javax.swing.JTextField;

class EntryRow
{
  private JTextField textField;
  SelectableTree tree;
  private String lastText;
  private NodeVisitor callback;

  final DualColumnPanel panel;

  public EntryRow(DualColumnPanel parent) {
    super();

    panel = parent;
    callback = new UpdateDispatcher(this);
    textField = new EntryRowTextField(this, parent);

    tree = new SelectableTree(true, false);
    tree.setRootNode(new ObjectTreeNode(null, null, true, false));

    if (parent.dataModel != null)
      tree.setCallbacks(parent.dataModel);

    tree.addTreeSelectionListener(parent.selectionListener);

    parent.add(textField);
    parent.add(tree);

    textField.addActionListener(new ResetListener(this, parent));
    textField.addFocusListener(new FocusLossHandler(this, parent));

    parent.revalidate();
  }

  /**
   * Applies the text field's contents: an emptied row is removed unless it is
   * the last one, and entering text in the last row appends a new row.
   */
  void update(boolean force) {
    String s = textField.getText();

    if (force || !s.equals(lastText)) {
      lastText = s;

      if (s.length() == 0) {
        if (this == (EntryRow) panel.rows.get(panel.rows.size()-1))
          tree.setRootNode(new ObjectTreeNode(null, null, true, false));
        else {
          tree.setRootNode((ObjectTreeNode) null);
          // the row's tree stops following the session, which else kept it among its listeners
          tree.setCallbacks(null);
          panel.remove(textField);
          panel.remove(tree);
          panel.rows.remove(this);
          panel.revalidate();
        }
      } else {
        if (panel.dataModel != null)
          panel.dataModel.setProperty(s, callback);

        if (this == (EntryRow) panel.rows.get(panel.rows.size()-1))
          panel.rows.add(new EntryRow(panel));
      }
    }
  }
}
