package unnamed;

/**
 * Receives structural and value-related tree updates.
 */
public  interface TreeChangeListener
{
   void refreshNode(TreeNodeModel model);

   void insertNodes(TreeNodeModel parent, int childCount, TreeNodeModel node);

   void removeNodes(TreeNodeModel parent, int childCount, TreeNodeModel node);

   void updateNode(TreeNodeModel parent, int childCount, TreeNodeModel node);
}
