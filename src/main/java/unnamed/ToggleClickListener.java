package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToggleClickListener implements ActionListener {

  final JToggleButton toggleButton;
  final OverflowLayout overflowLayout;


  ToggleClickListener(OverflowLayout overflowLayout, JToggleButton bt) {
    this.overflowLayout = overflowLayout;
    toggleButton = bt;
  }


  public void actionPerformed(ActionEvent actionEvent) {
   ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
    toggleButton.doClick();
  }
  private static final JoinPoint.StaticPart ajc$tjp_0;

  static {
   try {
    Factory ajc$factory = new Factory("", ToggleClickListener.class);
    ajc$tjp_0 = ajc$factory.makeSJP("method-call", ajc$factory.makeMethodSig("1-doClick-javax.swing.JToggleButton----void-"), 2);
   } catch (Throwable undeclared$) {
    throw rethrow$(undeclared$);
   }
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
   throw (T) thrown;
  }
}
