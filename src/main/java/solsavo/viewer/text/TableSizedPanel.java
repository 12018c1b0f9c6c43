/*
 * A text field that reports its preferred size as both its minimum and its maximum, so layouts
 * keep it at one size. Before each of these two overrides reads the preferred size, it runs the
 * thread-check advice with its own join point descriptor.
 */
package solsavo.viewer.text;

import java.awt.Dimension;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ThreadChecker;
import unnamed.UndoableTextField;

class TableSizedPanel extends UndoableTextField {
  final StringTableView tableView;
  
  // Join point descriptors for the thread-check advice.
  private static final JoinPoint.StaticPart ajc$tjp_0;
  private static final JoinPoint.StaticPart ajc$tjp_1;
  
  static {
    // Builds the two descriptors once, when the class loads. Any failure is rethrown unchanged.
    try {
      Factory factory = new Factory("TableSizedPanel.java", Class.forName("solsavo.viewer.text.TableSizedPanel"));
      ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getPreferredSize-solsavo.viewer.text.TableSizedPanel----java.awt.Dimension-"), 1);
      ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getPreferredSize-solsavo.viewer.text.TableSizedPanel----java.awt.Dimension-"), 2);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  TableSizedPanel(StringTableView view, int columns) {
    super(columns);
    this.tableView = view;
  }
  
  @Override
  public Dimension getMaximumSize() {
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
    return getPreferredSize();
  }
  
  @Override
  public Dimension getMinimumSize() {
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
    return getPreferredSize();
  }
  
  /**
   * Casting to the generic type lets a checked Throwable pass through undeclared. The
   * RuntimeException return type lets the static block end with throw, so both final fields count
   * as assigned on every path.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
