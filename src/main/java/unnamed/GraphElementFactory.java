package unnamed;

import flgl.graph.Edge;
import flgl.graph.GMLGraphFactory;
import flgl.graph.GMLobject;
import flgl.graph.Node;

class GraphElementFactory
    implements GMLGraphFactory
{
    final GraphLayoutPanel owner;

    GraphElementFactory(GraphLayoutPanel graphlayoutpanel)
    {
        owner = graphlayoutpanel;
    }

    public Edge newEdge(Node node, Node node1, GMLobject gmlobject)
    {
        return new StyledGraphEdge(owner, node, node1, gmlobject);
    }

    public Node newNode(GMLobject gmlobject)
    {
        return new GmlShapeNode(owner, gmlobject);
    }

    public void setEdgeGML(GMLobject gmlobject, Edge edge)
    {
        edge.setGMLvalues(gmlobject);
    }

    public void setNodeGML(GMLobject gmlobject, Node node)
    {
        node.setGMLvalues(gmlobject);
    }
}
