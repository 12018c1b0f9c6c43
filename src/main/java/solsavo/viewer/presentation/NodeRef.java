package solsavo.viewer.presentation;

class NodeRef {
	public NodeData node;
	public boolean flag;
	public NodeRef(NodeData node, boolean flag) {
		this.node = node;
		this.flag = flag;
	}
}
