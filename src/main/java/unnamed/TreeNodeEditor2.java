package unnamed;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;

public class TreeNodeEditor2 extends DefaultTreeCellEditor  {
	static TreeNodeModel asEditorNode(TreeNodeModel model) {return model;}

	public TreeNodeEditor2(JTree tree, DebuggerViewCallbacks host) {
		super (tree, (DefaultTreeCellRenderer) tree.getCellRenderer(), 
		           new TreeNodeEditor(tree, host, null));
	}

	public TreeNodeEditor2(JTree tree, DebuggerViewCallbacks host,  
						                 NodePairHandler handler) {
		super (tree, (DefaultTreeCellRenderer) tree.getCellRenderer(), 
		           new TreeNodeEditor(tree, host, handler));
	}

	public void refreshUI() {
		if ((realEditor != null) && (realEditor instanceof Component)) {
			Component c = (Component) realEditor;
			SwingUtilities.updateComponentTreeUI(c);
		}	
	}
	
}
