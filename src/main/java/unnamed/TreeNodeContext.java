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

	static List _access$1800(TreeNodeContext context) {

		return context.items;
	}

	static int _access$1900(TreeNodeContext context) {

		return context.count;
	}

	static Settings _access$2000(TreeNodeContext context) {

		return context.owner;
	}

	static Activatable _access$2100(TreeNodeContext context) {

		return context.target;
	}

	static Project _access$2200(TreeNodeContext context) {

		return context.project;
	}
}
