package unnamed;

import java.awt.Component;

import javax.swing.tree.TreePath;

import solsavo.viewer.jgrdi.Scope;

/**
 * What a value tree's popup menu was opened on: the view that owns the tree, the tree and the
 * path of the node, the node's expression, its scope and the component the menu shows over.
 */
final class MenuContext {
	private final DebuggerViewCallbacks owner;
	private final TreeView tree;
	private final TreePath path;
	private final ExpressionOptions source;
	private final Scope scope;
	private final Component component;

	MenuContext(DebuggerViewCallbacks owner, TreeView tree, TreePath path, ExpressionOptions source,
			Scope scope, Component component) {
		this.owner = owner;
		this.tree = tree;
		this.path = path;
		this.source = source;
		this.scope = scope;
		this.component = component;
	}

	static DebuggerViewCallbacks getOwner(MenuContext ctx) {
		return ctx.owner;
	}

	static TreeView getContext(MenuContext ctx) {
		return ctx.tree;
	}

	static TreePath getPath(MenuContext ctx) {
		return ctx.path;
	}

	static ExpressionOptions getSource(MenuContext ctx) {
		return ctx.source;
	}

	static Scope getScope(MenuContext ctx) {
		return ctx.scope;
	}

	static Component getComponent(MenuContext ctx) {
		return ctx.component;
	}
}
