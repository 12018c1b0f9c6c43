package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.tree.TreePath;

class TreeDeleteKeyAdapter extends KeyAdapter 
{
	final MainFrame mainWindow;
	
	TreeDeleteKeyAdapter(MainFrame mainWindow)
	{
		super();
		this.mainWindow = mainWindow;
	}
	
	public void keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_DELETE)
		{
			TreePath[] paths = mainWindow.fileTree.getSelectionPaths();
			if(paths == null || paths.length == 0)
			{
				return;
			}
			mainWindow.removeSelectedItems(paths, true);
		}
	}
}
