package unnamed;

import java.util.Collection;

class SelectionSyncListener2 implements javax.swing.event.TreeSelectionListener {
   SelectionSyncListener2(VerticalListPanel panel) {
     owner = panel;
   }
   public void valueChanged(javax.swing.event.TreeSelectionEvent event) {
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getSourceCall);
      final javax.swing.JTree source = (javax.swing.JTree)event.getSource();
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(treeSelectionCountCall);
      if(source.getSelectionCount() == 0) return;
      // Only one tree keeps a selection: clear it in all the others
      for(final SelectableTree tree : (Collection<SelectableTree>)owner.treesByName.values()) {
         if(tree != source) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(selectableCountCall);
            if(tree.getSelectionCount() > 0) {
               ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(clearSelectionCall);
               tree.clearSelection();
            }
         }
      }
   }
    private static final org.aspectj.lang.JoinPoint.StaticPart getSourceCall;
    private static final org.aspectj.lang.JoinPoint.StaticPart treeSelectionCountCall;
    private static final org.aspectj.lang.JoinPoint.StaticPart selectableCountCall;
    private static final org.aspectj.lang.JoinPoint.StaticPart clearSelectionCall;
    final VerticalListPanel owner;
    static {  try {  org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("m2.java", SelectionSyncListener2.class);  getSourceCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getSource-javax.swing.event.TreeSelectionEvent----java.lang.Object-"), 1);  treeSelectionCountCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectionCount-javax.swing.JTree----int-"), 8);  selectableCountCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectionCount-i1b----int-"), 2);  clearSelectionCall = factory.makeSJP("method-call", factory.makeMethodSig("1-clearSelection-i1b----void-"), 0);  } catch (Throwable e) { throw rethrow(e); }}
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T)thrown; }
}
