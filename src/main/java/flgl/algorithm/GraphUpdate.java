package flgl.algorithm;

import flgl.graph.Node;

/**
 * What a graph algorithm learns from, and reports to, the layout that runs it.
 */
public interface GraphUpdate {
    /** Horizontal space between nodes. */
    double getHSpacing();

    /** Vertical space between nodes. */
    double getVSpacing();

    boolean isSelected(Node node);

    /** Reports that the graph changed; modified marks its bounds as changed too. */
    void update(boolean modified);
}
