package unnamed;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ScrollWheelListener implements MouseWheelListener {
   final PlotViewerDialog dialog;
   final HistogramPanel panel;
   private static final JoinPoint.StaticPart ajc$tjp_0;
   private static final JoinPoint.StaticPart ajc$tjp_1;
   private static final JoinPoint.StaticPart ajc$tjp_2;
   private static final JoinPoint.StaticPart ajc$tjp_3;

   ScrollWheelListener(HistogramPanel panel, PlotViewerDialog dialog) {
      this.panel = panel;
      this.dialog = dialog;
   }

   @Override
   public void mouseWheelMoved(MouseWheelEvent event) {
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
      int scrollType = event.getScrollType();
      int newRow;
      if (scrollType == 0) {
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
         int units = event.getUnitsToScroll();
         newRow = this.panel.dialog.scrollRow + units;
      } else if (scrollType != 1) {
         return;
      } else {
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
         int rotation = event.getWheelRotation();
         // block scrolling moves by one row less than the visible rows
         if (this.panel.dialog.visibleRowCount >= 2) {
            newRow = this.panel.dialog.scrollRow + rotation * (this.panel.dialog.visibleRowCount - 1);
         } else {
            newRow = this.panel.dialog.scrollRow + rotation;
         }
      }

      if (newRow < 0) {
         newRow = 0;
      }

      if (newRow > this.panel.dialog.values.length - this.panel.dialog.visibleRowCount) {
         newRow = Math.max(0, this.panel.dialog.values.length - this.panel.dialog.visibleRowCount);
      }

      if (newRow != this.panel.dialog.scrollRow) {
         this.panel.dialog.scrollRow = newRow;
         if (this.panel.dialog.followSelection) {
            DataSet dataSet = this.panel.dialog.dataSet;
            int row = this.panel.dialog.scrollRow;
            int rowId = dataSet.c[row];
            DocumentFrame controller = this.panel.dialog.listener;
            boolean selectFlag = false;
            controller.select(rowId, selectFlag);
            int rangeStart = this.panel.dialog.listener.getRangeStart();
            int rangeEnd = this.panel.dialog.listener.getRangeEnd();
            this.panel.dialog.computeViewRange(rangeStart, rangeEnd);
         }

         HistogramPanel canvas = this.panel.dialog.plotCanvas;
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
         canvas.repaint();
      }

   }

   static {
      try {
         Factory factory = new Factory("zt.java", ScrollWheelListener.class);
         ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getScrollType-java.awt.event.MouseWheelEvent----int-"), 18);
         ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getUnitsToScroll-java.awt.event.MouseWheelEvent----int-"), 5);
         ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-getWheelRotation-java.awt.event.MouseWheelEvent----int-"), 13);
         ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1-repaint-iub----void-"), 24);
      } catch (RuntimeException e) {
         throw new ExceptionInInitializerError(e);
      }
   }
}
