package unnamed;

/**
 * Receives structural and value-related tree updates.
 */
public  interface TreeChangeListener
{
   void onStructureChanged(TreeNodeModel model);

   void onInserted(TreeNodeModel parent, int childCount, TreeNodeModel node);

   void onRemoved(TreeNodeModel parent, int childCount, TreeNodeModel node);

   void onReplaced(TreeNodeModel parent, int childCount, TreeNodeModel node);
}
