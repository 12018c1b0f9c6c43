package unnamed;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;

class TreeExpansionVetoListener implements TreeWillExpandListener
  {
    public void treeWillExpand(TreeExpansionEvent event)
          throws ExpandVetoException
      {
        if (tree.loading)
          {
            return;
          }
        TreeNodeModel binode = (TreeNodeModel)event.getPath().
                               getLastPathComponent();
        binode.setEditable(true);
      }

    public void treeWillCollapse(TreeExpansionEvent event)
          throws ExpandVetoException
      {
        if (tree.loading)
          {
            return;
          }
        TreeNodeModel binode = (TreeNodeModel)event.getPath().
                               getLastPathComponent();
        binode.setEditable(false);
      }

    final ObjectTree tree;
    TreeExpansionVetoListener(ObjectTree tree)
      {
        super();
        this.tree = tree;
      }
  }
