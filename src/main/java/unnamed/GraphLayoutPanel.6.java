package unnamed;

import app.layout.Layout;
import app.layout.LayoutDoubleClickObserver;
import app.layout.LayoutSelectionObserver;
import app.layout.ScaleControlPanel;
import app.layout.ScrolledLayoutCanvas;
import flgl.graph.Edge;
import flgl.graph.Node;
import flgl.util.DPoint;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionListener;

public class GraphLayoutPanel extends BasePanel implements ActionListener,
																DropTargetListener,
																LayoutDoubleClickObserver,
																LayoutSelectionObserver,
																Layout.PopupObserver,
																ComponentActionListener
{
	Project document;
	Layout layout;
	private JLabel coordLabel;
	private ScrolledLayoutCanvas canvas;
	private ScaleControlPanel scalePanel;
	private MaskedMenuItem2[] alignActions, distributeActions, bottomToggles;
	private JCheckBox[] optionBoxes;
	private JPanel detailPanel;
	private JScrollPane edgeScroll;
	private IconToolBar controller;
	private JPanel statusPanel;
	private ToggleButton alwaysOnTopRadio;
	private ArrayCallback changeListener;
	private Updatable clipboard;
	private DropTarget dropTarget;
	Node selectedNode;
	Map attributeMap;
	private int viewFlags;
	private JLabel colorLabel;
	private String defaultPath, secondaryKey;
	private ActionListener actionHandler, doubleClickHandler;
	private static String[] strings;
	private ListSelectionListener selectionListener;
	private boolean autoLayoutEnabled;
	private final static int FLAG_BIT_29 = 0x20000000;
	private final static int DEFAULT_GAP = 4;

	int gridSize;
	JSplitPane bottomSplit;
	JList nodeList2;

	private void releaseModel(boolean paramBoolean)
	{
		// Confirmation is asked only when requested. If the user declines, the editor stays open.
		if (!paramBoolean || MainFrame.getInstance().getStatusModel().confirmClose(getComponent(), document))
		{
			document.closeEditor();
		}
	}

	/**
	 Destroys view.
	*/
	public void releaseView()
	{
		getContainer().transferFocus();
		super.prepareRelease();
		LookAndFeelUpdater.removeUpdatable(clipboard);
		MainFrame.getInstance().removeMenuItem(this, getIcon());
		SwingWindowUtils.removeComponentListeners(statusPanel, this);
		statusPanel.removeAll();
		SwingWindowUtils.removeComponentListeners(toolBarPanel, doubleClickHandler);
		SwingWindowUtils.detachListeners(toolBarPanel, this);
		SwingWindowUtils.removeComponentListeners(controller, actionHandler);
		controller.removeAll();
		if (alwaysOnTopRadio != null)
		{
			alwaysOnTopRadio.removeActionListener(this);
		}
		alwaysOnTopRadio = null;
		selectedNode = null;
		// Listeners are detached before the references are nulled, so no callback reaches a
		// half-released panel.
		dropTarget.removeDropTargetListener(this);
		dropTarget = null;
		super.finishRelease();
		MainFrame.getInstance().getPreferences().removeListener(changeListener);
		layout.removeView(canvas);
		layout.clean();
		layout = null;
		attributeMap = null;
		// This assumes nodeList2 uses a DefaultListModel; any other model fails the cast.
		DefaultListModel dlm2 = (DefaultListModel)nodeList2.getModel();
		dlm2.removeAllElements();
		nodeList2.removeListSelectionListener(selectionListener);
		selectionListener = null;
		document = null;
		canvas = null;
		scalePanel = null;
	}

	/**
	 Rebuilds the shown graph from the given collection.
	 @param leaveNodes if false, the current selection is restored afterwards
	*/
	public boolean selectNodes(Collection list2, boolean resetTimestamp, boolean leaveNodes)
	{
		BusyCursor.showWaitCursor();

		int nodesAdded;
		List nodeList = new ArrayList();

		Node[] selNodes = null;
		Object selObject = null;
		if (!leaveNodes)
		{
			// The selection is saved before unselectAll clears it. It is restored at the end only
			// for nodes and edges still in the rebuilt graph.
			selNodes = layout.getSelectedNodes();
			selObject = layout.getSelectedNode();
			if (selObject == null)
			{
				selObject = layout.getSelectedEdge();
			}
		}

		layout.unselectAll();

		boolean b1 = refreshNodes(list2, attributeMap, nodeList, resetTimestamp);
		// pass flags on from source to target until nothing changes
		do
		{
			// Flags are only ever set here, never cleared, so the loop ends. Each pass pushes the
			// four bits one edge further along entries whose index is 0, and repeats until a pass
			// adds nothing.
			nodesAdded = 0;
			for (int i = 0; i < nodeList.size(); i++)
			{
				ParsedEntry dep = (ParsedEntry)nodeList.get(i);
				if (dep.index == 0)
				{
					FlowNodeData src = (FlowNodeData)attributeMap.get(dep.label);
					FlowNodeData tgt = (FlowNodeData)attributeMap.get(dep.value);
					if (src != null && tgt != null)
					{
						if ((src.timestamp & 0x80000L) != 0L && (tgt.timestamp & 0x80000L) == 0L)
						{
							nodesAdded++;
							tgt.timestamp |= 0x80000L;
						}
						if ((src.timestamp & 0x200000L) != 0L && (tgt.timestamp & 0x200000L) == 0L)
						{
							nodesAdded++;
							tgt.timestamp |= 0x200000L;
						}
						if ((src.timestamp & 0x10000L) != 0L && (tgt.timestamp & 0x10000L) == 0L)
						{
							nodesAdded++;
							tgt.timestamp |= 0x10000L;
						}
						if ((src.timestamp & 0x20000L) != 0L && (tgt.timestamp & 0x20000L) == 0L)
						{
							nodesAdded++;
							tgt.timestamp |= 0x20000L;
						}
					}
				}
			}
		}
		while (nodesAdded > 0);

		// nodes without any of the 0x380200 flags get 0x80000 or 0x200000 from the evaluation
		List allNodes = new ArrayList(attributeMap.values());
		List notFound = new ArrayList();
		List sources = new ArrayList();
		for (int i = 0; i < allNodes.size(); i++)
		{
			FlowNodeData data = (FlowNodeData)allNodes.get(i);
			// 0x380200 is 0x200000 | 0x100000 | 0x80000 | 0x200. Only nodes with none of these
			// bits, even after propagation, are sent to the evaluation.
			if ((data.timestamp & 0x380200L) == 0L)
			{
				notFound.add(data);
				sources.add(data.label);
			}
		}
		// notFound and sources are filled in the same order, so evaluations[i] belongs to
		// notFound.get(i).
		if (sources.size() > 0)
		{
			Set files = document.getSourceFileSet();
			boolean[] evaluations = ProcessBooleanChecker.evaluateFlags(getComponent(), SourcePaths.collectSources(files, null), document.getOptions(), document, sources, false);
			for (int i = 0; i < evaluations.length; i++)
			{
				FlowNodeData data = (FlowNodeData)notFound.get(i);
				// 524288 is 0x80000 and 2097152 is 0x200000, the same bits the propagation loop
				// passes on.
				data.timestamp |= (evaluations[i] ? 524288L : 2097152L);
			}
		}

		nodesAdded = buildGraph(attributeMap, nodeList);

		// Taken before the layout runs. It is true only when every entry got a node in this build
		// and there was at least one.
		boolean bSetLocation = (attributeMap.size() == nodesAdded && nodesAdded > 0);
		if (attributeMap.isEmpty())
		{
			// no nodes: put selectedNode in the center
			DPoint point = layout.fromFractionalPosition(0.5, 0.5, null);
			selectedNode.setPosition(point);
		}

		// rearrange nodes
		if (nodesAdded > 1)
		{
			// A layout only runs for two or more added nodes. Otherwise the visibility is just
			// refreshed.
			applyLayoutMode();
		}
		else
		{
			updateVisibility(true);
		}

		if (!leaveNodes)
		{
			// make the nodes selected which have been selected before
			if (selNodes != null)
			{
				for (int i = 0; i < selNodes.length; i++)
				{
					if (layout.getGraph().hasNode(selNodes[i]))
					{
						layout.setNodeSelected(selNodes[i], true);
					}
				}
			}
			if (selObject != null)
			{
				if (selObject instanceof Node && layout.getGraph().hasNode((Node)selObject))
				{
					layout.setNodeSelected((Node)selObject, true);
				}
				else if (selObject instanceof Edge && layout.getGraph().hasEdge((Edge)selObject))
				{
					layout.setEdgeSelected((Edge)selObject, true);
				}
			}
		}

		selectionsChanged(false);
		updateCountLabels();

		BusyCursor.hideWaitCursor();

		if (bSetLocation)
		{
			// place selectedNode centered above all nodes
			double minTop = Double.MAX_VALUE;
			double minX = Double.MAX_VALUE;
			double maxX = -Double.MAX_VALUE;
			List newNodes = new ArrayList(attributeMap.values());
			boolean hasFoundOne = false;
			for (int i = 0; i < newNodes.size(); i++)
			{
				FlowNodeData data = (FlowNodeData)newNodes.get(i);
				Node n = data.node;
				if (n != null)
				{
					hasFoundOne = true;
					// Node y is the centre, so the top edge is y minus half the height.
					double top = n.getY() - n.getHeight() / 2.0;
					if (top < minTop)
					{
						minTop = top;
					}
					double x = n.getX();
					if (x < minX)
					{
						minX = x;
					}
					if (x > maxX)
					{
						maxX = x;
					}
				}
			}

			// With no placed nodes, the Double.MAX_VALUE start values would place the node far
			// off. Zero is used instead.
			if (!hasFoundOne)
			{
				minTop = 0.0;
				minX = 0.0;
				maxX = 0.0;
			}

			selectedNode.setX((minX + maxX) / 2.0);
			// This puts selectedNode's bottom a quarter of its height above the topmost node. For
			// a top of 80 and a height of 20, y is 65 and the bottom is at 75.
			selectedNode.setY(minTop - selectedNode.getHeight() * 0.75);
		}

		return b1;
	}

	private void updateCountLabels()
	{
		// go through nodes and update count in coordLabel
		int total = 0;
		int showing = 0;
		int posHuge = 0;
		int negHuge = 0;
		int hidden = 0;
		for (Node n = layout.getGraph().firstNode(); n != null; n = layout.getGraph().nextNode(n))
		{
			if (!(n instanceof GmlShapeNode))
			{
				continue;
			}

			// Temporarily hidden nodes count neither in the total nor as hidden. Only GmlShapeNode
			// instances are counted at all.
			if (n.isTemporarilyHidden())
			{
				continue;
			}

			total++;
			if (n.isHidden())
			{
				hidden++;
			}
			else
			{
				FlowNodeData data = GmlShapeNode.getNodeData((GmlShapeNode)n);
				if ((data.timestamp & 0x100000L) != 0L)
				{
					posHuge++;
				}
				else if ((data.timestamp & 0x200L) != 0L)
				{
					negHuge++;
				}
				else
				{
					showing++;
				}
			}
		}

		String str = strings[107] + total;
		if (hidden > 0)
		{
			// The shown count is appended only when something is hidden.
			str += strings[105] + (total - hidden);
		}
		coordLabel.setText(str);
		if (hidden == 0)
		{
			colorLabel.setText(" ");
		}
		else
		{
			colorLabel.setText(strings[106] + hidden);
		}

		if (getActivePanel() == this)
		{
			updateHeaders();
		}
	}

	private void applyLayoutMode()
	{
		// gridSize 0 gives a downward tree, 1 a rightward tree, and any other value a spring
		// layout.
		if (gridSize == 0)
		{
			applyDownTreeLayout(true);
		}
		else if (gridSize == 1)
		{
			applyRightTreeLayout(true);
		}
		else
		{
			applySpringLayout();
		}
	}

	/**
	 *  Sets the viewFlags attribute of the GraphLayoutPanel object
	 *
	 * @param flags  The new viewFlags value
	 */
	public void setViewFlags(int flags)
	{
		viewFlags = flags;
		// Bit 0x80 drives both alignActions[7] and bottomToggles[0], so those two always show the
		// same state.
		alignActions[0].setSelected((viewFlags & 0x10) != 0);
		alignActions[1].setSelected((viewFlags & 0x20) != 0);
		alignActions[2].setSelected((viewFlags & 0x4) != 0);
		alignActions[3].setSelected((viewFlags & 0x8) != 0);
		alignActions[4].setSelected((viewFlags & 0x1) != 0);
		alignActions[5].setSelected((viewFlags & 0x2) != 0);
		alignActions[6].setSelected((viewFlags & 0x40) != 0);
		alignActions[7].setSelected((viewFlags & 0x80) != 0);

		distributeActions[0].setSelected((viewFlags & 0x10000) != 0);
		distributeActions[1].setSelected((viewFlags & 0x40000) != 0);
		distributeActions[2].setSelected((viewFlags & 0x20000) != 0);
		distributeActions[3].setSelected((viewFlags & 0x80000) != 0);

		bottomToggles[0].setSelected((viewFlags & 0x80) != 0);
		bottomToggles[1].setSelected((viewFlags & 0x40000000) != 0);
		// 0x80000000 is the int sign bit, so this toggle is on exactly when viewFlags is negative.
		bottomToggles[2].setSelected((viewFlags & 0x80000000) != 0);
		bottomToggles[3].setSelected((viewFlags & 0x100000) != 0);

		updateCheckBoxes();
	}

	/**
	 *  Enables or disables the object.
	 *
	 * @param b  The new active value
	 */
	@Override
	public void setActive(boolean b)
	{
		if (!b)
		{
			// The window size is captured before the tabs are swapped for the inactive state.
			captureWindowSize();
		}
		// This is one-shot: the divider is set to a quarter only on the first activation after
		// autoLayoutEnabled was set.
		if (autoLayoutEnabled && b)
		{
			autoLayoutEnabled = false;
			bottomSplit.setDividerLocation(0.25);
		}

		if (!b)
		{
			showDockedTab(detailPanel, createCardPanel(),
						  strings[231], null);
			showTab(edgeScroll, strings[113], strings[231]);
		}
		else if (tabContainer != null)
		{
			showDockedTab(detailPanel, createCardPanel(), strings[342], strings[53]);
			showTab(edgeScroll, strings[113], strings[114]);
		}
		super.setActive(b);
		if (b)
		{
			// The menu entry is added only after the superclass has activated the panel. setKeys
			// does the same for a panel that is already active.
			MainFrame.getInstance().addMenuItem(defaultPath, this, getIcon());
		}
	}

	public void setKeys(String key1, String key2)
	{
		defaultPath = key1;
		secondaryKey = key2;
		if (isActive())
		{
			MainFrame.getInstance().addMenuItem(defaultPath, this, getIcon());
		}
	}

	private void updateCheckBoxes()
	{
		// This may run before the boxes exist. The flags are then only applied once they do.
		if (optionBoxes == null)
		{
			return;
		}
		// A box is checked when its bit is clear, so these bits mark options that are switched
		// off.
		optionBoxes[0].setSelected((viewFlags & 0x1000000) == 0);
		optionBoxes[1].setSelected((viewFlags & 0x2000000) == 0);
		optionBoxes[2].setSelected((viewFlags & 0x4000000) == 0);
		optionBoxes[3].setSelected((viewFlags & 0x8000000) == 0);
		optionBoxes[4].setSelected((viewFlags & 0x10000000) == 0);
		optionBoxes[5].setSelected((viewFlags & FLAG_BIT_29) == 0);
	}
}
