package solsavo.viewer.text;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ThreadChecker;

class b
  extends ComponentAdapter {
  // Join point descriptors for the thread-check advice.
  private static final JoinPoint.StaticPart ajc$tjp_0;
  private static final JoinPoint.StaticPart ajc$tjp_1;
  private static final JoinPoint.StaticPart ajc$tjp_2;
  
  static {
    try {
      Factory factory = new Factory("b.java", Class.forName("solsavo.viewer.text.b"));
      ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-repaint-javax.swing.JPanel----void-"), 5);
      ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-repaint-javax.swing.JComponent----void-"), 0);
      ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-repaint-javax.swing.JComponent----void-"), 2);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  b(StringTableView view) {
    this.tableView = view;
  }
  
  @Override
  public void componentMoved(ComponentEvent event) {
    this.tableView.configure();
    JPanel mainPanel = this.tableView.getMainPanel();
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
    mainPanel.repaint();
    JComponent rowHeader = this.tableView.rowHeader;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
    rowHeader.repaint();
    JComponent columnHeader = this.tableView.columnHeader;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
    columnHeader.repaint();
  }
  
  final StringTableView tableView;
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
