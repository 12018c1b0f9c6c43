/*
 * Exercises the debugger's variable and stack views: merging a refreshed copy of an ObjectTreeNode
 * tree into the live one while a DefaultTreeModel records its events, scrolling the watch panel to
 * a selected row, and dropping reports of an ended session that arrive after the views switched
 * sessions. Sessions are proxies of DebuggerViewCallbacks that capture the listeners the views
 * register.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeModel;
import org.junit.jupiter.api.Test;

/**
 * After a step the variables view is rebuilt on a copy of its tree and merged back: kept
 * variables keep their tree nodes, gone ones are removed and new ones inserted, and the Swing
 * model hears of each change.
 */
class VariableTreeRefreshTest {

	@Test
	void mergingARefreshedCopyKeepsRemovesAndInsertsNodesAndTellsTheTreeModel() {
		ObjectTreeNode root = new ObjectTreeNode("frame", null, true, true);
		TreeNodeModel kept = root.addChild("local", true, false);
		root.addChild("gone", true, false);
		kept.addChild("field", true, false);
		DefaultTreeModel model = new DefaultTreeModel(root);
		JTree tree = new JTree(model);
		List<String> events = new ArrayList<>();
		model.addTreeModelListener(new TreeModelListener() {
			public void treeNodesChanged(TreeModelEvent e) {
				events.add("changed");
			}

			public void treeNodesInserted(TreeModelEvent e) {
				events.add("inserted " + e.getChildIndices()[0]);
			}

			public void treeNodesRemoved(TreeModelEvent e) {
				events.add("removed " + e.getChildIndices()[0]);
			}

			public void treeStructureChanged(TreeModelEvent e) {
				events.add("structure");
			}
		});

		// The copy stands for the rebuilt view: dropping index 1 removes gone, and the new child
		// lands after local, so the copy reads local, new.
		TreeNodeModel refreshed = root.copy();
		refreshed.removeChildAt(1);
		refreshed.addChild("new", true, false);
		root.syncFrom(refreshed, new TreeModelForwarder(model, tree, null, null));

		assertEquals(2, root.getChildCount());
		assertSame(kept, root.getChild(0));
		assertEquals("new", root.getChild(1).getUserObject());
		assertEquals(1, kept.getChildCount());
		// The event order traces the merge: three changed events come first, then new is inserted
		// at index 2 while gone still sits at index 1, and only then is gone removed at index 1,
		// leaving local, new.
		assertEquals(List.of("changed", "changed", "changed", "inserted 2", "removed 1"), events);
	}

	@Test
	void selectingAWatchRowBelowTheVisiblePartScrollsTheWatchPanelToIt() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// the watch panel in its scroll pane, as the debug panel's tab holds it
			DualColumnPanel panel = new DualColumnPanel();
			JScrollPane scroll = new JScrollPane(panel);
			SelectableTree watch = ((EntryRow) panel.rows.get(0)).tree;
			ObjectTreeNode root = new ObjectTreeNode(null, null, true, true);
			for (int i = 0; i < 30; i++) {
				root.addChild(null, true, false);
			}
			watch.setRootNode(root);
			watch.expandRow(0);
			// A 100-pixel-high viewport shows only a few of the expanded root's 30 children, so
			// selecting the last row must scroll the view down for its y to pass 0.
			scroll.setSize(300, 100);
			scroll.validate();
			watch.setSelectionRow(watch.getRowCount() - 1);
			assertTrue(scroll.getViewport().getViewPosition().y > 0,
					"the selected row is left out of view: " + scroll.getViewport().getViewPosition());
		});
	}
	@Test
	void threadsOfAnEndedSessionArrivingAfterTheNextSessionStartedAreNotShown() throws Exception {
		ObjectTree threads = new ObjectTree();
		List<MessageListener> monitors = new ArrayList<>();
		// Both sessions feed one list, so its first entry is the listener the threads view
		// registered with the ended session when set to it just below.
		DebuggerViewCallbacks ended = session(monitors), next = session(monitors);
		SwingUtilities.invokeAndWait(() -> threads.setSource(ended));
		ObjectTreeNode root = new ObjectTreeNode(null, null, true, true);
		root.addChild(new SelectableItem() { }, true, false);
		reportWhileBusyThenSwitch(() -> monitors.get(0).handleEvent(
				new ValueEntry2(ended, root, null, null, EventKind.THREADS, false)), () -> {
			threads.setSource(null);
			threads.setSource(next);
		});
		// This runs behind anything the debugger thread queued for the event thread, so zero rows
		// means the ended session's late report was dropped after the switch.
		SwingUtilities.invokeAndWait(() -> assertEquals(0, threads.getRowCount(),
				"the ended session's threads are shown in the next session"));
	}

	@Test
	void framesOfAnEndedSessionArrivingAfterTheNextSessionStartedAreNotShown() throws Exception {
		ListPanel stack = new ListPanel();
		List<ThreadEventListener> observers = new ArrayList<>();
		DebuggerViewCallbacks ended = session(observers), next = session(observers);
		SwingUtilities.invokeAndWait(() -> stack.setPresenter(ended));
		reportWhileBusyThenSwitch(() -> observers.get(0).onThreadEvent(
				new DropEvent(ended, List.of("main"), 0, true, true, null)), () -> {
			stack.setPresenter(null);
			stack.setPresenter(next);
		});
		SwingUtilities.invokeAndWait(() -> assertEquals(0, frames(stack.getView()),
				"the ended session's frames are shown in the next session"));
	}

	/**
	 * The ended session's debugger thread reports while the event thread is busy; then the views
	 * are switched to the next session, as DebugPanel.setSession does when one ends and the next starts.
	 */
	private static void reportWhileBusyThenSwitch(Runnable report, Runnable switchSessions) throws Exception {
		// The whole sequence runs in one event-thread task: the debugger thread's report finishes
		// during join, but anything it hands to the event thread waits in the queue until the
		// switch below has run, which is the late arrival both tests stage.
		SwingUtilities.invokeAndWait(() -> {
			Thread debugger = new Thread(report);
			debugger.start();
			try {
				debugger.join();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			switchSessions.run();
		});
	}

	/** The rows of the stack view's frame list within the component. */
	private static int frames(java.awt.Component c) {
		// Recursion stops at the first JList whose model is an ItemListModel and counts its size;
		// other components add up their children's counts, zero for leaves.
		if (c instanceof JList && ((JList) c).getModel() instanceof ItemListModel) {
			return ((JList) c).getModel().getSize();
		}
		int rows = 0;
		if (c instanceof java.awt.Container) {
			for (java.awt.Component child : ((java.awt.Container) c).getComponents()) {
				rows += frames(child);
			}
		}
		return rows;
	}

	/** A session that hands the thread and stack views' listeners (addMonitor, addObserver) to the list. */
	private static DebuggerViewCallbacks session(List<?> monitors) {
		return (DebuggerViewCallbacks) Proxy.newProxyInstance(DebuggerViewCallbacks.class.getClassLoader(),
				new Class<?>[] {DebuggerViewCallbacks.class}, (proxy, m, a) -> {
					if (m.getName().equals("addMonitor") || m.getName().equals("addObserver")) ((List<Object>) monitors).add(a[0]);
					// Identity equality and hash keep the two sessions, built by the same handler,
					// distinct from each other.
					if (m.getName().equals("equals")) return proxy == a[0];
					if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
					return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
				});
	}
}
