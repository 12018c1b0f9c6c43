package unnamed;

import java.util.Comparator;

class NodeComparator implements Comparator {

    NodeComparator() {
    }

    public int compareNodes(NodeReference firstNode, NodeReference secondNode) {
        int compareResult = NodeReference._access$1800(firstNode).compareWith(NodeReference._access$1800(secondNode));
        if (compareResult != 0) {
            return compareResult;
        }
        if (NodeReference._access$2300(firstNode) != NodeReference._access$2300(secondNode)) {
            return NodeReference._access$2300(firstNode) < NodeReference._access$2300(secondNode) ? -1 : 1;
        }
        return 0;
    }

    public int compare(Object nodeA, Object nodeB) {
        return this.compareNodes((NodeReference) nodeA, (NodeReference) nodeB);
    }

}
