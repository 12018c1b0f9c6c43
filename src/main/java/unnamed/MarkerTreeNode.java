package unnamed;

import com.sun.jdi.ReferenceType;

import java.util.List;

class MarkerTreeNode extends BaseValueNode {

    /**
     * Always the first child node.
     */
    private FrameTypeNode notApplicableNode;

    /**
     * The second child node.
     */
    private LocalVariablesNode enabledMarker;

    /**
     * The third child node.
     */
    private LocalVariablesNode disabledMarker;

    final BreakpointManager this$0;

    /**
     * Constructs a new instance.
     * @param adaptor the owning manager
     */
    public MarkerTreeNode(BreakpointManager adaptor) {
        super(adaptor);
        this.this$0 = adaptor;
        notApplicableNode = new FrameTypeNode(this$0);
        enabledMarker = new LocalVariablesNode(this$0, true);
        disabledMarker = new LocalVariablesNode(this$0, false);
    }

    /**
     * @return always false
     */
    @Override
    public boolean hasValueView() {
        return false;
    }

    /**
     * @return always false
     */
    @Override
    public boolean isExpanded() {
        return false;
    }

    /**
     * @return an empty string
     */
    @Override
    protected String describeValue() {
        return "";
    }

    /**
     * Fills the model with the three marker children and evaluates each of them.
     * @param model The model
     * @param makeVisible passed on to the children
     * @param allowGrayed passed on to the children
     * @return true
     */
    @Override
    public boolean evaluateInto(TreeNodeModel model, boolean makeVisible, boolean allowGrayed) {
        boolean done = true;
        if (model == null)
            return true;
        if ( this$0.finished ) {
            model.removeAllChildren();
            return done;
        }
        notApplicableNode.init(ApplicabilityKind.NOT_APPLICABLE,false, false,false, null,null,null,null,null,false, null,null,AccessLevel.CLASS);
        enabledMarker.init(ApplicabilityKind.MARKER,false, false,false, null,null,null,null,null,false, null,null,AccessLevel.CLASS);
        disabledMarker.init(ApplicabilityKind.MARKER,false, false,false, null,null,null,null,null,false, null,null,AccessLevel.CLASS);

        if( model.getChildCount() == 0 ) {
            model.addChild(notApplicableNode.model,done,false);
            model.addChild(enabledMarker.model,done,done);
            model.addChild(disabledMarker.model,done,done);

        } else {
            model.getChild(0).setUserObject(notApplicableNode.model);
            model.getChild(1).setUserObject(enabledMarker.model);
            model.getChild(2).setUserObject(disabledMarker.model);
        }

        for (int x = 0; x < model.getChildCount();x++ ) {
            TreeNodeModel kid = model.getChild(x);
            DebugSymbol item = (DebugSymbol)kid.getUserObject();
            item.getOwner().evaluateInto(kid, makeVisible,allowGrayed);
        }

        return done;
    }

    /**
     * This is a no op
     * @param fields ignored
     * @param children ignored
     * @param cls ignored
     */
    @Override
    public String describe(List fields, List children, ReferenceType cls) {
        return "";
    }
}
