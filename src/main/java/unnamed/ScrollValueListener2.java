package unnamed;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ScrollValueListener2 implements AdjustmentListener {
  final PlotViewerDialog dialog;

  public void adjustmentValueChanged(AdjustmentEvent event) {
    int oldRow = dialog.scrollRow;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
        ajc$tjp_0);
    if (oldRow == event.getValue())
      return;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
        ajc$tjp_1);
    dialog.scrollRow = event.getValue();
    if (dialog.followSelection) {
      dialog.listener.select(
          dialog.dataSet.c[dialog.scrollRow],
          false);
      dialog.computeViewRange(dialog.listener.getRangeStart(), dialog.listener.getRangeEnd());
    }
    PlotViewerDialog r = dialog;
    HistogramPanel p = r.plotCanvas;
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(
        ajc$tjp_2);
    p.repaint();
  }

  private final static JoinPoint.StaticPart ajc$tjp_2;

  private final static JoinPoint.StaticPart ajc$tjp_1;

  private final static JoinPoint.StaticPart ajc$tjp_0;

  static {
    try {
      Factory factory = new Factory(
          "wt.java", ScrollValueListener2.class);
      ajc$tjp_0 = factory.makeSJP(
          "method-call",
          factory.makeMethodSig("1-getValue-java.awt.event.AdjustmentEvent----int-"),
          2);
      ajc$tjp_1 = factory.makeSJP(
          "method-call",
          factory.makeMethodSig("1-getValue-java.awt.event.AdjustmentEvent----int-"),
          5);
      ajc$tjp_2 = factory.makeSJP(
          "method-call",
          factory.makeMethodSig("1-repaint-iub----void-"),
          8);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
      throws T {
    throw (T) t;
  }

  ScrollValueListener2(PlotViewerDialog dialog1) {
    dialog = dialog1;
  }
}
