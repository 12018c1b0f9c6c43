/*
 * A GBLPanel that tracks its viewport's width and height, so the viewport sizes it instead of it
 * scrolling; unit steps are 1 pixel and block steps 10.
 */
package solsavo.viewer.presentation;

import flgl.gui_util.GBLPanel;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.Scrollable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ThreadChecker;

class ScrollablePanel
  extends GBLPanel
  implements Scrollable {
  // Join point descriptor for the thread-check advice.
  private static final JoinPoint.StaticPart ajc$tjp_0;
  
  static {
    // Builds the descriptor of the getPreferredSize call once at class load; any failure is
    // rethrown unchecked and stops the class from initializing.
    try {
      Factory factory = new Factory("ScrollablePanel.java", Class.forName("solsavo.viewer.presentation.ScrollablePanel"));
      ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getPreferredSize-solsavo.viewer.presentation.ScrollablePanel----java.awt.Dimension-"), 3);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  private ScrollablePanel() {}
  
  public Dimension getPreferredScrollableViewportSize() {
    // ThreadChecker's advice runs with that descriptor before every preferred-size query.
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
    return getPreferredSize();
  }
  
  public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
    return 10;
  }
  
  public boolean getScrollableTracksViewportHeight() {
    return true;
  }
  
  public boolean getScrollableTracksViewportWidth() {
    return true;
  }
  
  public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
    return 1;
  }
  
  /**
   * The pane argument is not kept; the panel is built as by the private constructor.
   */
  ScrollablePanel(TextAreaScrollPane pane) {
    this();
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
