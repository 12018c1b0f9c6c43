package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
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

		TreeNodeModel refreshed = root.copy();
		refreshed.removeChildAt(1);
		refreshed.addChild("new", true, false);
		root.syncFrom(refreshed, new TreeModelForwarder(model, tree, null, null));

		assertEquals(2, root.getChildCount());
		assertSame(kept, root.getChild(0));
		assertEquals("new", root.getChild(1).getUserObject());
		assertEquals(1, kept.getChildCount());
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
			scroll.setSize(300, 100);
			scroll.validate();
			watch.setSelectionRow(watch.getRowCount() - 1);
			assertTrue(scroll.getViewport().getViewPosition().y > 0,
					"the selected row is left out of view: " + scroll.getViewport().getViewPosition());
		});
	}
}
