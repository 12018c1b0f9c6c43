package unnamed;

class HyperlinkActivationListener implements javax.swing.event.HyperlinkListener {
   public void hyperlinkUpdate(javax.swing.event.HyperlinkEvent event) {
     ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getEventTypeCall);
     if(event.getEventType() == javax.swing.event.HyperlinkEvent.EventType.ACTIVATED) owner.handleHyperlink(event);
   }
   HyperlinkActivationListener(HistoryEditorPane pane) {
      owner = pane;
   }
    private static final org.aspectj.lang.JoinPoint.StaticPart getEventTypeCall;
    final HistoryEditorPane owner;
    static {  try {  org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("", HyperlinkActivationListener.class);  getEventTypeCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getEventType-javax.swing.event.HyperlinkEvent----javax.swing.event.HyperlinkEvent$EventType-"), 0);  } catch (Throwable e) { throw rethrow(e); }}
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T)thrown; }
}
