/*
 * Wraps a thread group of the debugged program together with its parent group for the thread tree,
 * giving the group as its object reference and its name as the node's text.
 */
package unnamed;

import com.sun.jdi.ObjectReference;
import com.sun.jdi.ThreadGroupReference;

/** A thread group in the debugger's thread tree. */
final class DebugContext2 implements SelectableItem {
	private final ThreadGroupReference group;
	private final DebugContext2 parent;

	DebugContext2(ThreadGroupReference group, DebugContext2 parent) {
		this.group = group;
		this.parent = parent;
	}

	public ObjectReference getObjectReference() {
		return group;
	}


	@Override
	public String toString() {
		return JdiSafeAccess.safeThreadGroupName(group);
	}
}
