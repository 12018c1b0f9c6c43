package flgl.graph;

import java.util.Iterator;
import java.util.List;

class EdgeIterator implements Iterator {
    private Iterator lists;
    private int listIndex;
    private List currentList;

    final Graph graph;

    public EdgeIterator(Graph graph) {
	this.graph = graph;

	lists = graph.edges.values().iterator();
	currentList = null;
	if(lists.hasNext()) {
	    currentList = (List)lists.next();
	}
	listIndex = 0;
    }

    public boolean hasNext() {
	if(currentList == null) {
	    return false;
	}
	else {
	    return listIndex < currentList.size() || lists.hasNext();
	}
    }

    public Edge nextEdge() {
	if(listIndex < currentList.size()) {
	    return (Edge)currentList.get(listIndex++);
	}
	else if(!lists.hasNext()) {
	    return null;
	}
	else {
	    currentList = (List)lists.next();
	    listIndex = 0;
	    return (Edge)currentList.get(listIndex++);
	}
    }

    public void remove() {
	throw new UnsupportedOperationException();
    }

    public Object next() {
	return nextEdge();
    }
}
