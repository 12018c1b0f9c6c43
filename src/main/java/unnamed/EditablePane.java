package unnamed;

import javax.swing.JComboBox;
import java.awt.Dimension;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditablePane extends JComboBox {
  private boolean editingSuspended;
  private boolean inPreferredSize;

  @Override
  public void updateUI() {
    if (editingSuspended) {
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
      if (isEditable()) {
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
        setEditable(false);
        super.updateUI();
        ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
        setEditable(true);
        return;
      }
    }
    super.updateUI();
  }

  // overridden get/setters for the suspension of editing of this pane
  @Override
  public Dimension getPreferredSize() {
    if (editingSuspended) {
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
      if (isEditable()) {
        // measure as if not editable
        inPreferredSize = true;
        Dimension s = super.getPreferredSize();
        inPreferredSize = false;

        return s;
      }
    }
    return super.getPreferredSize();
  }

  // overridden get/setters for the suspension of editing of this pane
  @Override
  public boolean isEditable() {
    if (inPreferredSize) {
      return false;
    }
    return super.isEditable();
  }

  public EditablePane(boolean editingSuspended) {
    this.editingSuspended = editingSuspended;
  }

  public EditablePane() {
  }

  private final static JoinPoint.StaticPart ajc$tjp_0;

  private final static JoinPoint.StaticPart ajc$tjp_1;

  private final static JoinPoint.StaticPart ajc$tjp_2;

  private final static JoinPoint.StaticPart ajc$tjp_3;

  static {
    try {
      Factory factory = new Factory(
          "", EditablePane.class);
      ajc$tjp_0 = factory.makeSJP(
          "method-call",
          factory.makeMethodSig("1-isEditable-wtb----boolean-"),
          1);
      ajc$tjp_1 = factory.makeSJP(
          "method-call",
          factory.makeMethodSig("1-setEditable-wtb-boolean:-arg0:--void-"),
          5);
      ajc$tjp_2 = factory.makeSJP(
          "method-call",
          factory.makeMethodSig("1-setEditable-wtb-boolean:-arg0:--void-"),
          3);
      ajc$tjp_3 = factory.makeSJP(
          "method-call",
          factory.makeMethodSig("1-isEditable-wtb----boolean-"),
          14);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
      throws T {
    throw (T) t;
  }
}
