package unnamed;

import java.awt.Point;

import javax.swing.tree.TreePath;

class TreeNodeLocator implements PointLocator
  {
    @Override
    public BoundsInfo locateAt(Point point)
      {
        if (view.callbacks==null)
          {
            return null;
          }
        TreePath path = view.getPathForLocation(point.x, point.y);
        if (path==null)
          {
            return null;
          }
        ExpressionOptions options = (ExpressionOptions)((ObjectTreeNode)path.getLastPathComponent()).getUserObject();
        if (options==null)
          {
            return null;
          }
        if (!options.getActiveFlags().contains(NodeFlag.VALUE_VIEW))
         {
            return null;
         }
        String fqn;
        boolean named = options.getActiveFlags().contains(NodeFlag.NAMED);
        String pathString = TreeView.describePath(path);
        if (named)
          {
            fqn = pathString;
          }
        else
          {
            fqn = null;
          }
        return new BoundsInfo(view.callbacks, options, fqn, pathString, view.scope);
      }

    final TreeView view;

    TreeNodeLocator(TreeView view)
      {
        this.view = view;
      }
  }
