package unnamed;

import javax.swing.JFrame;

class DeiconifyLayoutListener extends java.awt.event.WindowAdapter {
	@Override
	public void windowDeiconified(java.awt.event.WindowEvent event) {
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getSourceCall);
            JFrame frame = (JFrame)event.getSource();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(doLayoutCall);
            frame.doLayout();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getContentPaneCall);
            javax.swing.JComponent contentPane = (javax.swing.JComponent)frame.getContentPane();
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(revalidateCall);
            contentPane.revalidate();
	}
    private static final org.aspectj.lang.JoinPoint.StaticPart getSourceCall;
    private static final org.aspectj.lang.JoinPoint.StaticPart doLayoutCall;
    private static final org.aspectj.lang.JoinPoint.StaticPart getContentPaneCall;
    private static final org.aspectj.lang.JoinPoint.StaticPart revalidateCall;
    static {  try {  org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("mb.java", DeiconifyLayoutListener.class);  getSourceCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getSource-java.awt.event.WindowEvent----java.lang.Object-"), 3);  doLayoutCall = factory.makeSJP("method-call", factory.makeMethodSig("1-doLayout-javax.swing.JFrame----void-"), 0);  getContentPaneCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getContentPane-javax.swing.JFrame----java.awt.Container-"), 1);  revalidateCall = factory.makeSJP("method-call", factory.makeMethodSig("1-revalidate-javax.swing.JComponent----void-"), 1);  } catch (Throwable e) { throw rethrow(e); }}
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T)thrown; }
}
