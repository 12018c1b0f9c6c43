package unnamed;

import flgl.graph.Node;

class NodeSelectionListener implements javax.swing.event.ListSelectionListener {
   NodeSelectionListener(GraphLayoutPanel panel) {
      owner = panel;
   }
   public void valueChanged(javax.swing.event.ListSelectionEvent event) {
     ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getValueIsAdjustingCall);
     if(!event.getValueIsAdjusting()) {
       ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getSelectedValueCall);
       final Object selected = owner.nodeList2.getSelectedValue();
       if(selected == null) return;
       ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(setSelectedIndicesCall);
       owner.nodeList2.setSelectedIndices(new int[0]);
       if(selected instanceof String) {
         if(owner.selectedNode != null && owner.selectedNode.isVisible()) {
            owner.centerOnNode(owner.selectedNode);
         }
       } else {
         final Node n = ((FlowNodeData)selected).node;
         if(n != null) {
           owner.centerOnNode(n);
         }
       }
     }
   }
    private static final org.aspectj.lang.JoinPoint.StaticPart getValueIsAdjustingCall;
    private static final org.aspectj.lang.JoinPoint.StaticPart getSelectedValueCall;
    private static final org.aspectj.lang.JoinPoint.StaticPart setSelectedIndicesCall;
    final GraphLayoutPanel owner;
    static {  try {  org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("mf.java", NodeSelectionListener.class);  getValueIsAdjustingCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getValueIsAdjusting-javax.swing.event.ListSelectionEvent----boolean-"), 2);  getSelectedValueCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectedValue-javax.swing.JList----java.lang.Object-"), 1);  setSelectedIndicesCall = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelectedIndices-javax.swing.JList-[I:-arg0:--void-"), 8);  } catch (Throwable e) { throw rethrow(e); }}
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T)thrown; }
}
