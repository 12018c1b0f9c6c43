package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ObjectTree extends ToolTipTree{  
    private Map nodeByObject;
    DefaultTreeModel treeModel;
    private ObjectTreeNode rootNode;
    private DebuggerViewCallbacks source;
	private transient MessageListener sourceListener;
    private boolean updating;
    boolean loading;
    
    public ObjectTree(){       
        super();
        //Initialize map of nodes
        nodeByObject = new HashMap();
        //Set root node
        rootNode = new ObjectTreeNode(null, null, true, true);
        //Create tree model
        this.treeModel = new DefaultTreeModel(rootNode);
        
        sourceListener = new EdtEventForwarder(this);
        
        
        //Set tree model
        setModel(treeModel);
        //Let the renderer determine the row heights
        this.setRowHeight(0);
        
        //Do not scroll when a node is expanded
        this.setScrollsOnExpand(false);
        
        //Set Renderer
        this.setCellRenderer(new NodeLabelRenderer(null));
        this.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        this.setRootVisible(false);
        this.setShowsRootHandles(true);
        

        //Set listeners
        this.addTreeSelectionListener(new TreeSelectionHandler(this));
        this.addTreeWillExpandListener(new TreeExpansionVetoListener(this));
    }
    
    void handleEvent(ValueEntry2 data){
        if(data.getCallbacks() != this.source)
            return;
        
        EventKind type;
        Collection items;
        
        type = data.getOptions();
        items = data.getItems();
        
        if(type == EventKind.STATE){
            this.rootNode.accept(new TreeNodeRefresher(this, items));
            return;
        }
        
        this.updating = true;
           
        if (type == EventKind.SELECTION) {
            SelectableItem newSelection = data.getOwner();
            SelectableItem oldSelection = null;
            TreePath path = this.getSelectionPath();
            if (path != null) {
                oldSelection = (SelectableItem) ((TreeNodeModel) path.getLastPathComponent()).getUserObject();
            }

            if (oldSelection != newSelection) {
                if (newSelection == null) {
                    this.clearSelection();
                } else {
                    TreeNodeModel node = (TreeNodeModel) this.nodeByObject.get(newSelection);

                    if (node != null) {
                        // expand
                        TreeNode[] pathToRoot = this.treeModel.getPathToRoot(
                                (TreeNode) node);

                        path = new TreePath(pathToRoot);
                        this.expandPath(path.getParentPath());
                        // and select
                        this.setSelectionPath(path);
                        this.scrollPathToVisible(path);
                    }
                }
            }
        } else if (type == EventKind.THREADS){
            loading = true;
            
            this.nodeByObject = new HashMap();
            TreeModelForwarder forwarder = new TreeModelForwarder(this.treeModel, this, data.getItems(), this.nodeByObject);
            this.rootNode.syncFrom(data.getSource(), forwarder);
            
            loading = false;
        }
        
        this.updating = false;
    }
    
    public void setSource(DebuggerViewCallbacks newSource)
    {
        this.source = newSource;
        
        if (this.source != null) {
            this.source.addMonitor(this.sourceListener);
        } else {
            this.loading = true;
            
            this.nodeByObject = new HashMap();
            TreeModelForwarder forwarder = new TreeModelForwarder(this.treeModel, this, null, this.nodeByObject);
            this.rootNode.mergeChildren(null, forwarder);
            
            loading = false;
        }
    }
    
    final void syncSelection()
    {
        SelectableItem item;
        TreePath path;

        if ((!this.updating) && (this.source != null)) {
            item = null;
            path = this.getSelectionPath();
            if (path != null) {
                item = (SelectableItem) ((TreeNodeModel) path.getLastPathComponent()).getUserObject();
            }

            this.source.handleEvent(item);
        }
    }
}
