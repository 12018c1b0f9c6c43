package unnamed;

public interface NodePairHandler
{
  void handle( TreeNodeModel oldNode, TreeNodeModel newNode );
}
