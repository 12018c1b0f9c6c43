package unnamed;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import solsavo.ResizableIcon;
import solsavo.Tool;

/**
 * Tree cell renderer for projects and their files.
 */
public class ProjectTreeCellRenderer extends MultiIconTreeCellRenderer
{


	public ProjectTreeCellRenderer(FileHandler fileHandler)
	{
		super();
		provider = fileHandler;
	}
	
  @Override
  public List collectIcons(JTree jtree, TreeNode treenode, 
    Object obj, boolean flag, boolean flag1, boolean flag2)
  {
  	int i = getPreferredSize().height;
  	List res = new ArrayList(); 
  	
  	if(flag) {
  		selected = provider!= null && obj.equals(provider.getContent());
			if(obj instanceof RelativeFile) {
				RelativeFile rd = (RelativeFile)obj;				
	
				String s = rd.getRelativeName();
				if (provider != null && provider.accepts(rd))
				{
					s+=strings[1];
				}
				if(rd.getRelativeParent().length() > 0)
					s+= strings[0] + rd.getRelativeParent();
	    	setText(s);
	    	
	    	res.add(TreeNodeIcon.forFile(rd,i-2));
	    	addProjectIcons(res,jtree,treenode,rd,i-2);
  		} else if(obj instanceof ModuleNode) {
	    	String s = obj.toString();
	    	setText(s);
	    	res.add(TreeNodeIcon.forKind(IconKind.UML, i-2, 0));
  		}
  		
  	} else {
  		selected = false;
  		if(obj instanceof Project) {  			
			Project desc = (Project)obj;
			boolean act = (provider!=null && desc.equals(provider.getDescriptor()));
	    if(act)
	    	res.add(TreeNodeIcon.forKind(IconKind.ACTIVE_PROJECT, 
	    		i-2,0));
	    else
	    	res.add(TreeNodeIcon.forKind(IconKind.PROJECT, i-2,0));
	  	} else if(obj instanceof FileGroup) {	    
	    	setText(((FileGroup)obj).getLabel());
  		}
  	}
  	
  	return res;
  }

  private void addProjectIcons(List lres, JTree jtree, TreeNode treenode, RelativeFile rd, int i)
	{
  	if(treenode == null)
  		return;
  		
  	DefaultTreeModel jtc = (DefaultTreeModel)jtree.getModel();
  	TreeNode atree[] = jtc.getPathToRoot(treenode);
  	
  	if(atree.length < 3)
  		return;
  		
  	// the node below the root holds the project the file belongs to
  	JTree.DynamicUtilTreeNode defaultmutabletreenode =
  		(JTree.DynamicUtilTreeNode)atree[1];
  	Project desc = (Project)defaultmutabletreenode.getUserObject();
  	List<Tool> ltool = (List<Tool>)MainFrame.getInstance().getToolRegistry().getTools(); 
  	for(Tool tool : ltool)
  	{
  		ResizableIcon icon = desc.getToolIcon(tool.getDataId(),rd);
  		if(icon != null)
  		{  		
           lres.add(icon);	     
  			icon.setHeight(i);
  		}  	
  	}			
	}

  @Override
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    if (selected)
    {
      LabelLayoutHelper.drawLabelLine(g, this, true);
    }
  }

	private FileHandler provider;
	private boolean selected;
	private static String strings[] = 
  {
      decode(toChars("")),
      decode(toChars(""))
  }
;

  private static char[] toChars(String s)  // first step of decoding a stored string
  {
    char[] chArray = s.toCharArray();
    if (chArray.length == 1)
    {
      chArray[0] ^= '\046';
    }
    return chArray;
  }

  private static String decode(char[] chArray)  // xor each char with a key cycling over five values
  {
   int i = chArray.length;
    for (int nCharPos = 0;i>nCharPos;nCharPos++) //iterate through the array
     {
      switch (nCharPos % 5)
       {
       case 0:
       chArray[nCharPos]^='\u0049';
       break;
       case 1:	
       chArray[nCharPos]^='\u0053';
       break;
       case 2:
       chArray[nCharPos]^=2;
       break;
       case 3:
       chArray[nCharPos] ^= 95;
       break;
       default:
       chArray[nCharPos]^='\046';
       break;
       }//end switch
     }//end for
    return new String(chArray).intern();
}//end decode

};
