package unnamed;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class SelectPathTask implements Runnable
{
	private TreePath path;
	private JTree tree;
	
	public SelectPathTask(JTree tree, TreePath path)
	{
		this.tree = tree;
		this.path = path;
	}
	
	@Override
	public void run()
	{
		this.tree.setSelectionPath(this.path);
	}
}
