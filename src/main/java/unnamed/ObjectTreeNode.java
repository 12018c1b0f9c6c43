package unnamed;

import javax.swing.tree.TreeNode;

//******************************************************************************
//***** ObjectTreeNode
//******************************************************************************

public class ObjectTreeNode extends TreeNodeModel implements TreeNode
{
	public ObjectTreeNode( Object modelNode, ObjectTreeNode parent, boolean isEditable, boolean allowsChildren )
	{
		super( modelNode, parent, isEditable, allowsChildren );
	}

	@Override
	public TreeNodeModel createChild( Object node, boolean isEditable, boolean allowsChildren )
	{
		return new ObjectTreeNode( node, this, isEditable, allowsChildren );
	}

	public int getIndex( TreeNode x )
	{
		return indexOf( (TreeNodeModel) x );
	}

	public TreeNode getChildAt( int childIndex )
	{
		return (TreeNode) getChild( childIndex );
	}

	public TreeNode getParent()
	{
		return (TreeNode) getParentNode();
	}
}
