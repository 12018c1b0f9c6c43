package flgl.graph;

class NodeTable {
    private Node[] nodes;
    private int lastIndex;
    private int freeIndex;
    private int count;

    public NodeTable() {
	nodes = new Node[1];
	lastIndex = -1;
	freeIndex = 0;
    }

    public int size() { return count; }

    public int lastUsedIndex() {
	// if last node index was deleted, need to find the next to last one
	int result = 0;
	for(int n=0; n<lastIndex; n++) {
	    if(nodes[n] != null) {
		result = n;
	    }
	}
	return result;
    }

    public int getFreeIndex() { return freeIndex; }

    public void put(Node node, int index) {
	if(index > lastIndex || nodes[index] == null) {
	    count++;
	}
	if(index >= lastIndex) {
	    // grow the array
	    Node[] newNodes = new Node[index+30];
	    System.arraycopy(nodes, 0, newNodes, 0, lastIndex+1);
	    for(int n=lastIndex+1; n<=index + 29; n++) {
		newNodes[n] = null;
	    }
	    lastIndex = index+29;
	    nodes = newNodes;
	}

	nodes[index] = node;
	node.setIndex(index);
	if(index == freeIndex) {
	    updateFreeIndex(index);
	}
    }

    public void add(Node node) {
	if(freeIndex < lastIndex) {
	    count++;
	    nodes[freeIndex] = node;
	    node.setIndex(freeIndex);
	    updateFreeIndex(freeIndex);
	}
	else {
	    put(node, freeIndex);
	}
    }

    private void updateFreeIndex(int index) {
	for(int n=index; n<=lastIndex; n++) {
	    if(nodes[n] == null) {
		freeIndex = n;
		break;
	    }
	}
    }

    public void removeAt(int index) {
	if(nodes[index] != null) {
	    count--;
	}
	if(index <= lastIndex) {
	    if(freeIndex > index) {
		freeIndex = index;
	    }
	    nodes[index] = null;
	}
    }

    public void remove(Node node) {
	int index = node.getIndex();
	if(nodes[index] != null) {
	    count--;
	}
	if(freeIndex > index) {
	    freeIndex = index;
	}
	nodes[index] = null;
    }

    public Node first() {
	for(int i=0; i<=lastIndex; i++) {
	    if(nodes[i] != null) {
		return nodes[i];
	    }
	}
	return null;
    }

    public Node next(Node node) {
	for(int i=node.getIndex()+1; i<=lastIndex; i++) {
	    if(nodes[i] != null) {
		return nodes[i];
	    }
	}
	return null;
    }

    public int firstIndex() {
	for(int i=0; i<=lastIndex; i++) {
	    if(nodes[i] != null) {
		return i;
	    }
	}
	return -1;
    }

    public int nextIndex(int index) {
	for(int i=index+1; i<=lastIndex; i++) {
	    if(nodes[i] != null) {
		return i;
	    }
	}
	return -1;
    }

    public Node get(int index) {
	if(index <= lastIndex && index >= 0)
	    return nodes[index];
	return null;
    }
}
