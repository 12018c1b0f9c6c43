package unnamed;

import java.util.List;

public class TreeNodeContext {

	private List items;
	private int count;
	private Settings owner;
	private Project project;
	private Activatable target;

	public TreeNodeContext(List items, int count, Settings owner, Project project, Activatable target) {

		this.items = items;
		this.count = count;
		this.owner = owner;
		this.project = project;
		this.target = target;
	}

	static List getItems(TreeNodeContext context) {

		return context.items;
	}

	static int getCount(TreeNodeContext context) {

		return context.count;
	}

	static Settings getOwner(TreeNodeContext context) {

		return context.owner;
	}

	static Activatable getTarget(TreeNodeContext context) {

		return context.target;
	}

	static Project getProject(TreeNodeContext context) {

		return context.project;
	}
}
