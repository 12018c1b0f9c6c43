package unnamed;

import flgl.graph.Node;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data for a node.
 */
public class FlowNodeData {

	public static final int STATE_NEW = 0;

	public static final int STATE_OPEN = 1;

	public static final int STATE_CLOSED = 2;

	public static final int STATE_ACTIVE = 3;

	public static final int STATE_DONE = 4;

	public Node node;

	public long cost;

	public long weight;

	public long lastWeight;

	public RelativeFile inputEdge;

	public RelativeFile outputEdge;

	public RelativeFile lastEdge;

	public boolean visited;

	public boolean closed;

	public boolean hasInput;

	public boolean selected;

	public int depth;

	public long timestamp;

	public List children;

	public List parents;

	/** Label for the node, also used by {@link #toString()}. */
	public String label;

	public String description;

	public String tooltip;

	public Map attributes = new HashMap();

	@Override
	public String toString() {
		return label;
	}

}
