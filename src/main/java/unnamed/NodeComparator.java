package unnamed;

import java.util.Comparator;

class NodeComparator implements Comparator {

    NodeComparator() {
    }

    public int compareNodes(NodeReference firstNode, NodeReference secondNode) {
        int compareResult = NodeReference.getEntry(firstNode).compareWith(NodeReference.getEntry(secondNode));
        if (compareResult != 0) {
            return compareResult;
        }
        if (NodeReference.getStart(firstNode) != NodeReference.getStart(secondNode)) {
            return NodeReference.getStart(firstNode) < NodeReference.getStart(secondNode) ? -1 : 1;
        }
        return 0;
    }

    public int compare(Object nodeA, Object nodeB) {
        return this.compareNodes((NodeReference) nodeA, (NodeReference) nodeB);
    }

}
