package unnamed;

import java.awt.Component;

import javax.swing.tree.TreePath;

import solsavo.viewer.jgrdi.Scope;

class TreeSelectionContext
{
	private DebuggerViewCallbacks owner;
	private TreeView context;
	private TreePath path;
	private ExpressionOptions source;
	private Scope scope;
	private Component component;


	
	public TreeSelectionContext (DebuggerViewCallbacks owner, TreeView context, TreePath path, ExpressionOptions source, Scope scope, Component component)
	{
		this.owner = owner;
		this.context = context;
		this.path = path;
		this.source = source;
		this.scope = scope;
		this.component = component;
	}
}
