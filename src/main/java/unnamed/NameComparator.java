package unnamed;

import java.util.Comparator;

/** A comparator for sorting flow nodes by name. */
class NameComparator implements Comparator {
	public int compareNames(FlowNodeData flowNodeData1, FlowNodeData flowNodeData2) {
		int result = flowNodeData1.label.compareToIgnoreCase(flowNodeData2.label);
		if (result == 0)
			result = flowNodeData1.label.compareTo(flowNodeData2.label);
		return result;
	}

	public int compare(Object object1, Object object2) {
		return compareNames((FlowNodeData) object1, (FlowNodeData) object2);
	}
}
