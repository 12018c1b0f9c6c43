package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TreeNodeModel
{
	private Object userObject;

	private TreeNodeModel parent;
	public List children;
	private Map childrenByObject;

	/**
	 * Indicates whether the node is allowed to have children.
	 */
	private boolean allowsChildren;

	/**
	 * Indicates whether the node is editable.
	 */
	private boolean editable;

	/**
	 * Set while this node's children are being merged into another node;
	 * changes to the children meanwhile print a stack trace.
	 */
    private boolean debugging;

    private static String debugTag = decodeString(toXorChars(""));

    private static char[] toXorChars(String arg) {
        char[] chars = arg.toCharArray();
        if (chars.length == 1)
            chars[0] = (char) (chars[0] ^ 0x48);
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0, length = chars.length; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 105;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 8;
                    break;
                default:
                    key = 72;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

	/**
	 * Constructor.
	 *
	 * @param userObject User object of the node.
	 */
	public TreeNodeModel(
		Object userObject, TreeNodeModel parent,
		boolean allowsChildren, boolean editable)
	{
		this.userObject = userObject;
		this.parent = parent;
		this.allowsChildren = allowsChildren;
		this.editable = editable;
		this.children = new ArrayList();
		this.childrenByObject = new HashMap();
	}

	/**
	 * Returns an enumeration of the children of this node.
	 *
	 * @return Enumeration of the children of this node.
	 */
	public final Enumeration children()
	{
		return Collections.enumeration(children);
	}

	/**
	 * Returns true if the node can have children.
	 *
	 * @return True if the node can have children.
	 */
	public final boolean getAllowsChildren()
	{
		return allowsChildren;
	}

	/**
	 * Gets a child specified by index from the array of children.
	 *
	 * @param childIndex Child node index.
	 * @return Child node.
	 */
	public final TreeNodeModel getChild(int childIndex)
	{
		return (TreeNodeModel)children.get(childIndex);
	}

	/**
	 * Returns the number of children of this node.
	 *
	 * @return Number of children of this node.
	 */
	public final int getChildCount()
	{
		return children.size();
	}

	/**
	 * Searches this node for a specified child node.
	 *
	 * @param node Child node to be found.
	 * @return Index of node in children or -1 if not present.
	 */
	public final int indexOf(TreeNodeModel node)
	{
		return children.indexOf(node);
	}

	/**
	 * Returns the parent of this node or null if at the root of the tree.
	 *
	 * @return Parent of this node or null if at the root of the tree.
	 */
	public final TreeNodeModel getParentNode()
	{
		return parent;
	}

	/**
	 * Returns true if the node is a leaf that is, has no children.
	 *
	 * @return True if the node is a leaf that is, has no children.
	 */
	public final boolean isLeaf()
	{
		return children.size() == 0;
	}

	/**
	 * Returns the user object of the node.
	 *
	 * @return User object of the node.
	 */
	public final Object getUserObject()
	{
		return userObject;
	}

	/**
	 * Appends a child marked by the specified parameters.
	 *
	 * @return New child node.
	 */
	public final TreeNodeModel addChild(Object userObject2,
			boolean allowsChildren2, boolean editable2)
	{
		TreeNodeModel child = createChild(userObject2,
			allowsChildren2, editable2);

        if (debugging) {
            System.err.println(debugTag);
            Thread.dumpStack();
        }

		children.add(child);
		childrenByObject.put(userObject2, child);

		return child;
	}

	/**
	 * Inserts a child at the specified index.
	 *
	 * @param newChild Child node.
	 * @param insertAt Index to insert at.
	 */
	public final void insertChild(TreeNodeModel newChild, int insertAt)
	{
        if (debugging) {
            System.err.println("");
            Thread.dumpStack();
        }

		children.add(insertAt, newChild);
		childrenByObject.put(newChild.userObject, newChild);
	}

	/**
	 * Removes the child at the given index.
	 *
	 * @param childIndex Index of the child to be removed.
	 */
	public final TreeNodeModel removeChildAt(int childIndex)
	{
        if (debugging) {
            System.err.println("");
            Thread.dumpStack();
        }

		TreeNodeModel child = (TreeNodeModel)children.get(childIndex);
		children.remove(childIndex);
		childrenByObject.remove(child.userObject);

		return child;
	}

	/**
	 * Removes all children.
	 */
	public final void removeAllChildren()
	{
        if (debugging) {
            System.err.println("");
            Thread.dumpStack();
        }

		children.clear();
		childrenByObject.clear();
	}

	/**
	 * Returns a new appendable child with the specified attributes.
	 * Can be overridden to return a subclass.
	 */
	public TreeNodeModel createChild(
		Object userObject, boolean allowsChildren, boolean editable)
	{
		return new TreeNodeModel(
			userObject, this, allowsChildren, editable);
	}

	/**
	 * Returns a fresh, deep copy of this subtree.
	 *
	 * @return Fresh, deep copy of this subtree.
	 */
	public final TreeNodeModel copy()
	{
		TreeNodeModel copy = new TreeNodeModel(
			userObject, null, allowsChildren, editable);
		copy.mergeChildren(this, null);

		return copy;
	}

	/**
	 * Synchronize this subtree with the given target's.
	 *
	 * @param target Node to use as a change model.
	 * @param listener The object to post changes with.
	 */
	public final void syncFrom(
		TreeNodeModel target, TreeChangeListener listener)
	{
		setUserObject(target.getUserObject());
		listener.refreshNode(this);
		mergeChildren(target, listener);
	}

	/**
	 * Merge the direct children of this node with the children of the target.
	 */
	public final void mergeChildren(
		TreeNodeModel target, TreeChangeListener listener)
	{
		int errantChildIndex = children.size();

		// Run through each child in this target, checking against children.
		if (target != null)
		{
			target.debugging = true;
			Iterator targetChildren = target.children.iterator();
			while (targetChildren.hasNext())
			{
				TreeNodeModel targetChild = (TreeNodeModel)
					targetChildren.next();
				TreeNodeModel matchedChild =
					(TreeNodeModel)
						childrenByObject.get(targetChild.userObject);

				if (matchedChild == null)
				{
					matchedChild = addChild(targetChild.userObject,
						targetChild.getAllowsChildren(), targetChild.editable);

					if (listener != null)
						listener.insertNodes(this, children.size() - 1,
							matchedChild);
				}
				else
				{
					matchedChild.userObject = targetChild.userObject;

					if (listener != null)
						listener.updateNode(this, indexOf(matchedChild), matchedChild);
				}

				matchedChild.mergeChildren(targetChild, listener);
			}
			target.debugging = false;
		}

		// Iterate backwards so as not to mess up indexing.
		for (int trailingChildIndex = errantChildIndex - 1;
			trailingChildIndex >= 0;
			trailingChildIndex--)
		{
			TreeNodeModel
				trailingChild =
				(TreeNodeModel)children.get(trailingChildIndex);

			if (target == null ||
				!target.childrenByObject.containsKey(trailingChild.userObject))
			{
                if (debugging) {
                    System.err.println("");
                    Thread.dumpStack();
                }
				children.remove(trailingChildIndex);
				childrenByObject.remove(trailingChild.userObject);
				if (listener != null)
					listener.removeNodes(this, trailingChildIndex, trailingChild);
			}
		}
	}

	/**
	 * Accepts a visitor for each node of the respective subtree in
	 * indexed, depth-first, pre-order, this-node-first order.
	 *
	 * @param visitor Operator that visits each subtree node.
	 */
	public final void accept(ChangeHandler visitor)
	{
		visitor.onEvent(this);
		Iterator targetChildren = children.iterator();
		while (targetChildren.hasNext())
			((TreeNodeModel)targetChildren.next()).accept(visitor);
	}

	/**
	 * Returns whether this node is editable.
	 *
	 * @return Whether this node is editable.
	 */
	public final boolean isEditable()
	{
		return editable;
	}

	/**
	 * Sets whether this node is editable.
	 *
	 * @param editable2 Whether this node is editable.
	 */
	public final void setEditable(boolean editable2)
	{
		this.editable = editable2;
	}

	/**
	 * Sets the user object of the node.
	 *
	 * @param newObject User object of the node.
	 */
	public final void setUserObject(Object newObject)
	{
		if (parent != null)
		{
			// Re-key this node in the parent's lookup map.
			parent.childrenByObject.remove(userObject);
			parent.childrenByObject.put(newObject, this);
		}

		userObject = newObject;
	}

	/**
	 * Returns a string representation of the user object.
	 *
	 * @return String representation of the user object.
	 */
	@Override
	public String toString()
	{
		return userObject == null ? "" : userObject.toString();
	}
}
