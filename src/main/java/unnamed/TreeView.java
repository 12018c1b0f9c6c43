package unnamed;

import java.awt.Component;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import solsavo.viewer.jgrdi.Scope;

/**
 * A tree that displays an {@link ObjectTreeNode}.
 */
public class TreeView extends ToolTipTree {
    /**
     * Shared cell renderer.
     */
    private static NodeRenderer renderer = new NodeRenderer();

    /**
     * Current root node of the tree.
     */
    ObjectTreeNode rootNode;

    /**
     * Model node of the current root node.
     */
    Object nodeModel;

    /**
     * Current tree model.
     */
    DefaultTreeModel treeModel;

    /**
     * Callbacks allowing us to ask questions about and remodel the tree.
     */
    DebuggerViewCallbacks callbacks;

    /**
     * Selection flag passed to the constructor.
     */
    boolean selectionEnabled;

    /**
     * Scope used when building the popup menu.
     */
    Scope scope;

    /**
     * Whether a state listener is registered with the callbacks.
     */
    private boolean trackState;

    /**
     * When set, expansion and click handling is skipped.
     */
    boolean suppressEvents;

    private transient NodePairHandler expandAction = new EdtDispatcher(this);
    private transient NodePairHandler selectAction = new DeferredNotifier(this);
    private transient NodePairHandler editAction = new InvokeLaterHandler(this);
    private StateListener2 stateListener;
    private transient PointLocator locator = new TreeNodeLocator(this);

    /**
     * The root stays empty until setRootNode runs, and the tree starts not editable until
     * callbacks are set.
     */
    public TreeView(boolean showRoot, boolean selectionEnabled, boolean trackState) {
        this.selectionEnabled = selectionEnabled;
        this.trackState = trackState;

        // A row height of zero makes JTree ask the renderer for each row's height.
        setRowHeight(0); // we will paint the top and bottom
        setEditable(false);
        // The renderer is static and shared by every TreeView, so any state set on it while
        // painting one tree is seen by all trees.
        setCellRenderer(renderer);
        setScrollsOnExpand(false);
        // showMenu and showPopup each work from one selected path.
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        setRootVisible(showRoot);
        setShowsRootHandles(true);

        // set up the model
        setModel(new DefaultTreeModel(null));

        // listen for expansion and mouse events
        addTreeWillExpandListener(new ExpandGuard(this));
        addMouseListener(new PositionForwarder(this));
        // No reference to the handler is kept here, so it must attach itself in its constructor.
        new DragCursorHandler(this, locator);
    }

    /**
     * Show the context menu for the selected node of a tree.
     * @param view the tree, may be <code>null</code>
     * @param callbacks the callbacks used to build the menu
     * @param owner the component hosting the popup menu
     * @param x x coordinate relative to the owner
     * @param y y coordinate relative to the owner
     */
    public static void showMenu(TreeView view, DebuggerViewCallbacks callbacks, Component owner, int x, int y) {
        // With a null view, path and options stay null and buildMenu receives nulls. A non-null
        // view must have a selection, whose last component must be an ObjectTreeNode.
        TreePath path = null;
        ObjectTreeNode node = null;
        ExpressionOptions options = null;
        if (view != null) {
            path = view.getSelectionPath();
            node = (ObjectTreeNode) path.getLastPathComponent();
            options = (ExpressionOptions) node.getUserObject();
        }
        JPopupMenu menu = MenuFactory.buildMenu(callbacks, view, path, options, true, null, owner);
        if (menu != null) {
            menu.show(owner, x, y);
        }
    }

    /**
     * Returns its argument unchanged.
     */
    private static TreeNodeModel asNode(TreeNodeModel node) {
        return node;
    }

    /**
     * Describe a path in a tree, in code.
     * @param path the path to describe
     * @return a description
     */
    public static String describePath(TreePath path) {
        // Each component formats the code built so far, seeing the next component's options. For
        // three nodes the calls are formatFor(null, o1), formatFor(c0, o2) and formatFor(c1,
        // null).
        Object[] path_ = path.getPath();
        String code = null;
        for (int i = 0; i < path_.length; i++) {
            ExpressionOptions expr = (ExpressionOptions) ((ObjectTreeNode) path_[i]).getUserObject();
            // need next component
            ExpressionOptions next = (i < path_.length - 1)
                    ? (ExpressionOptions) ((ObjectTreeNode) path_[i + 1]).getUserObject() : null;
            code = expr.formatFor(code, next);
        }
        return code;
    }

    /**
     * Set the root node of the tree.
     * @param root the root to set
     */
    public void setRootNode(ObjectTreeNode root) {
        // A null root empties the tree (a watch row being taken out). After the first call, the
        // same model is kept and only its root is replaced.
        rootNode = root;
        nodeModel = rootNode == null ? null : rootNode.getUserObject();
        // treeModel stays null until the first call, because the constructor installs an unnamed
        // empty model.
        if (treeModel == null) {
            treeModel = new DefaultTreeModel(rootNode);
            setModel(treeModel);
        } else {
            treeModel.setRoot(rootNode);
        }
    }

    /**
     * Set the callbacks for the tree.
     * @param callbacks the callbacks
     */
    public void setCallbacks(DebuggerViewCallbacks callbacks) {
        // The listener is only added when trackState is set, so it is removed under the same
        // condition before the old callbacks are dropped.
        if (this.callbacks != null && trackState) {
            this.callbacks.removeFilter(stateListener);
        }
        // the editor of the old callbacks listens to the tree's selection until taken off
        if (getCellEditor() instanceof TreeNodeEditor2) {
            removeTreeSelectionListener((TreeNodeEditor2) getCellEditor());
        }

        this.callbacks = callbacks;
        if (this.callbacks != null) {
            if (trackState) {
                // One listener is created lazily and reused, so removeFilter always gets the
                // instance that addFilter received.
                if (stateListener == null) {
                    createStateListener();
                }
                this.callbacks.addFilter(stateListener);
            }
            // The editor is built with these callbacks, so a new one is made for each callbacks
            // object; set before the tree turns editable, which else makes a default editor that
            // stays among the tree's selection listeners.
            setCellEditor(new TreeNodeEditor2(this, this.callbacks, editAction));
            setEditable(true);
        } else {
            setEditable(false);
            setCellEditor(null);
        }
    }

    /** The value editor is in no window while no row is edited, so it follows a look-and-feel switch here. */
    @Override
    public void updateUI() {
        super.updateUI();
        if (getCellEditor() instanceof TreeNodeEditor2) {
            ((TreeNodeEditor2) getCellEditor()).refreshUI();
        }
    }

    /**
     * Create the listener for incoming state changes.
     */
    private void createStateListener() {
        stateListener = new ViewRefreshListener(this);
    }

    /**
     * Handle a notification that a node in the tree is about to expand. The node is handed
     * to the callbacks and the expansion itself is vetoed.
     * @param event a description of the change
     * @throws ExpandVetoException if events are not suppressed and callbacks are set
     */
    void handleWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
        // Unless events are suppressed or there are no callbacks, expansion is always vetoed and
        // the node goes to the callbacks with expandAction.
        if (!suppressEvents && callbacks != null) {
            TreePath path = event.getPath();
            TreeNodeModel node = (TreeNodeModel) path.getLastPathComponent();
            // The flag stays set until handleExpanded clears it. While it is set, a click starts
            // editing instead of calling copyNode again.
            node.setEditable(true);
            callbacks.copyNode(asNode(node), asNode(node).copy(), expandAction, true, false);
            //  kill event so no expansion
            throw new ExpandVetoException(event);
        }
    }

    /**
     * Clear the flag of the node in the event and refresh the model node of the root.
     * @param event a description of the change
     */
    void handleExpanded(TreeExpansionEvent event) {
        if (suppressEvents) {
            return;
        }
        TreePath path = event.getPath();
        TreeNodeModel node = (TreeNodeModel) path.getLastPathComponent();
        node.setEditable(false);
        // nodeModel is re-read from the root after every unsuppressed expansion.
        nodeModel = rootNode.getUserObject();
    }

    /**
     * Handle a click on a node: start editing it, or hand it to the callbacks.
     * @param path the clicked node
     */
    public void handleClick(TreePath path) {
        TreeNodeModel node = (TreeNodeModel) path.getLastPathComponent();
        // An editable node starts editing even while events are suppressed.
        if (node.isEditable()) {
            startEditingAtPath(path);
        } else if (!suppressEvents && callbacks != null) {
            node.setEditable(true);
            callbacks.copyNode(asNode(node), asNode(node).copy(), selectAction, true, false);
        }
    }

    /**
     * Hand a node to the callbacks with the edit action.
     * @param path the node
     */
    public void handleEdit(TreePath path) {
        // Unlike handleClick, suppressEvents is not checked here.
        if (callbacks == null) {
            return;
        }
        TreeNodeModel node = (TreeNodeModel) path.getLastPathComponent();
        callbacks.copyNode(asNode(node), asNode(node).copy(), editAction, true, false);
    }

    public void editRoot() {
        if (callbacks == null) {
            return;
        }
        TreeNodeModel node = (TreeNodeModel) treeModel.getRoot();
        // setRootNode must have run first, since treeModel is null until then. The fourth argument
        // is false only here.
        callbacks.copyNode(asNode(node), asNode(node).copy(), editAction, false, false);
    }

    /**
     * Show the associated context menu, if any.
     * @param x the x coordinate in this tree
     * @param y the y coordinate in this tree
     */
    final void showPopup(int x, int y) {
        TreePath path = getPathForLocation(x, y);
        // A point outside every row gives a null path, and then no menu is shown.
        if (path == null || callbacks == null) {
            return;
        }
        // The selection changes only after this handler returns, so the menu is built from the
        // clicked path, not from the selection.
        if (!isPathSelected(path)) {
            // select the path later on the event thread
            SwingUtilities.invokeLater(new SelectionPathTask(this, path));
        }
        ObjectTreeNode node = (ObjectTreeNode) path.getLastPathComponent();
        ExpressionOptions options = (ExpressionOptions) node.getUserObject();
        JPopupMenu menu = MenuFactory.buildMenu(callbacks, this, path, options, false, scope, this);
        if (menu != null) {
            menu.show(this, x, y);
        }
    }

    public void setScope(Scope scope) {
        this.scope = scope;
    }

    /**
     * Show the current state of the nodes, after their values were updated: the callbacks read
     * the tree again, so a new root gets the rows it opens to.
     */
    public void refresh() {
        if (callbacks != null && rootNode != null) {
            callbacks.copyNode(rootNode, rootNode.copy(), selectAction, false, false);
        }
        if (treeModel != null) {
            treeModel.nodeChanged(rootNode);
        }
        repaint();
    }
}
