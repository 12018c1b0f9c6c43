package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Tree that shows RelativeFile nodes with their name and parent.
 */
class NodeTextRenderer extends ToolTipTree
{
  final MainFrame mainFrame;
  
  NodeTextRenderer(MainFrame mainFrame, TreeNode root)
  {
    super(root);
    this.mainFrame = mainFrame;
  }
 
  @Override
  public String convertValueToText(Object value, boolean selected,
      boolean expanded, boolean leaf, int row, boolean hasFocus)
  {
    if (value instanceof DefaultMutableTreeNode)
    {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
      Object userObject = node.getUserObject();
      if (userObject instanceof RelativeFile)
      {
        RelativeFile target = (RelativeFile) userObject;
        return target.getRelativeName() + decodedLabel + target.getRelativeParent();
      }
    }
    return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
  }
  
  private static String decodedLabel = decode(toChars(""));
  
  private static char[] toChars(String in)
  {
    char[] result = in.toCharArray();
    if (result.length == 1)
      result[0] ^= 28;
    return result;
  } // end toChars
  
  private static String decode(char[] in)
  {
    char[] chars = in;
    for (int i = 0, length = chars.length; i < length; i++)
    {
      char[] target = chars;
      int index = i;
      char original = target[index];
      int key;
      switch (i % 5)
      {
        case 0:
           key = 26;
          break;
        case 1:
           key = 68;
          break;
        case 2:
           key = 98;
          break;
        case 3:
           key = 93;
          break;
        default:
           key = 28;
      }
      target[index] = (char) (original ^ key);
    }
    return new String(chars).intern();
  } // end decode
} // end NodeTextRenderer
