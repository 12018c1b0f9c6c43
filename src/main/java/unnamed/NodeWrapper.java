package unnamed;

/** Wraps a LaunchType in a class that holds a list of all
 * the LaunchType's children.
 *
 */
class NodeWrapper {
    private java.util.List children;
    private LaunchType node; 
    
    public NodeWrapper(java.util.List children, LaunchType node) {
        this.children = children;
        this.node = node;
    }
    
    @Override
    public String toString() {  // String should be node name
        return node.toString();
    }

    static java.util.List getChildren(NodeWrapper wrapper) {
        return wrapper.children;
    }

    static LaunchType getNode(NodeWrapper wrapper) {
        return wrapper.node;
    }
}
