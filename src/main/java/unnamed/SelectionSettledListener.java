package unnamed;

class SelectionSettledListener implements javax.swing.event.ListSelectionListener {
   SelectionSettledListener(LookupPanel panel) {
      owner = panel;
   }
   public void valueChanged(final javax.swing.event.ListSelectionEvent event) {
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getValueIsAdjustingCall);
      if(!event.getValueIsAdjusting()) owner.loadCategoryItems();
   }
    private static final org.aspectj.lang.JoinPoint.StaticPart getValueIsAdjustingCall;
    final LookupPanel owner;
    static {  try {  org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("", SelectionSettledListener.class);  getValueIsAdjustingCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getValueIsAdjusting-javax.swing.event.ListSelectionEvent----boolean-"), 2);  } catch (Throwable e) { throw rethrow(e); }}
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T)thrown; }
}
