/*
 * Keeps a presentation view's vertical setting in step with its vertical toggle button: on each
 * action it compares the toggle with the stored setting and, only when they differ, copies the
 * toggle's state into the view's settings and global settings, reconfigures the view and calls
 * stateChanged on its initData.
 */
package solsavo.viewer.presentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ThreadChecker;

class VerticalToggleListener
  implements ActionListener {
  // Join point descriptors for the thread-check advice.
  private static final JoinPoint.StaticPart ajc$tjp_0;
  private static final JoinPoint.StaticPart ajc$tjp_1;
  
  static {
    try {
      Factory factory = new Factory("VerticalToggleListener.java", Class.forName("solsavo.viewer.presentation.VerticalToggleListener"));
      ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-isSelected-javax.swing.JToggleButton----boolean-"), 0);
      ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-isSelected-javax.swing.JToggleButton----boolean-"), 6);
    } catch (Throwable thrown) {
      // Any failure building the descriptors escapes unwrapped, so the class fails to initialize.
      throw rethrow(thrown);
    }
  }
  
  VerticalToggleListener(PresentationView view) {
    this.presentationView = view;
  }
  
  public void actionPerformed(ActionEvent event) {
    boolean showVertical = this.presentationView.getSettings().showVertical;
    JToggleButton toggle = this.presentationView.verticalToggle;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
    // Stops here when nothing changed, so an event that leaves the toggle as stored triggers no
    // reconfigure or notification.
    if (showVertical == toggle.isSelected())
      return; 
    PresentationView.Settings settings = this.presentationView.getSettings();
    JToggleButton toggle1 = this.presentationView.verticalToggle;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
    settings.showVertical = toggle1.isSelected();
    // The global copy is read back from the value just stored, so both settings hold the same
    // state.
    this.presentationView.getGlobalSettings().showVertical = this.presentationView.getSettings().showVertical;
    this.presentationView.configure();
    this.presentationView.initData.stateChanged();
  }
  
  final PresentationView presentationView;
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
