package unnamed;

import java.awt.Component;

import javax.swing.tree.TreePath;

import solsavo.viewer.jgrdi.Scope;

class MenuContext
{
	private DebuggerViewCallbacks owner;
	private TreeView context;
	private TreePath path;
	private ExpressionOptions source;
	private Scope scope;
	private Component component;


	
	public MenuContext (DebuggerViewCallbacks owner, TreeView context, TreePath path, ExpressionOptions source, Scope scope, Component component)
	{
		this.owner = owner;
		this.context = context;
		this.path = path;
		this.source = source;
		this.scope = scope;
		this.component = component;
	}

	static DebuggerViewCallbacks getOwner(MenuContext ctx)
	{
		return ctx.owner;
	}

	static TreeView getContext(MenuContext ctx)
	{
		return ctx.context;
	}

	static TreePath getPath(MenuContext ctx)
	{
		return ctx.path;
	}

	static ExpressionOptions getSource(MenuContext ctx)
	{
		return ctx.source;
	}

	static Scope getScope(MenuContext ctx)
	{
		return ctx.scope;
	}

	static Component getComponent(MenuContext ctx)
	{
		return ctx.component;
	}
}
