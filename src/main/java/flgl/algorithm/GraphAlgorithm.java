package flgl.algorithm;

import flgl.graph.Graph;

/**
 * A layout algorithm that moves the nodes of a graph.
 */
public interface GraphAlgorithm {
    /**
     * Lays out the graph.
     *
     * @param graph the graph to lay out
     * @param update gives the spacing and selection of the layout and takes its updates
     * @return an error message, or null on success
     */
    String compute(Graph graph, GraphUpdate update);
}
