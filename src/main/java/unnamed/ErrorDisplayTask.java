package unnamed;

import java.awt.Container;

class ErrorDisplayTask implements Runnable {
   final TaggedNode tagged;
   final SwingEventRelay2 outer;

   ErrorDisplayTask(SwingEventRelay2 outer, TaggedNode tagged) {
      this.outer = outer;
      this.tagged = tagged;
   }

   public void run() {
      Container frame = DocumentFrame2.getFocusedFrame();
      if (frame == null)
         frame = outer.panel;

      MessageDialog.showWarning(frame, tagged.getLabel());
   }
}
