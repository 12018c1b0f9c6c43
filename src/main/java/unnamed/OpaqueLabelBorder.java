package unnamed;

import javax.swing.JLabel;

import solsavo.viewer.OnOffBorder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpaqueLabelBorder extends OnOffBorder {
   final TooltipPopup tooltip;
   final MainPanel panel;
   private static final JoinPoint.StaticPart isOpaqueCall;

   static {
      try {
         Factory factory = new Factory("", OpaqueLabelBorder.class);
         isOpaqueCall = factory.makeSJP("method-call", factory.makeMethodSig("1-isOpaque-javax.swing.JLabel----boolean-"), 1);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   OpaqueLabelBorder(TooltipPopup tooltip1, MainPanel panel1) {
      this.tooltip = tooltip1;
      this.panel = panel1;
   }

   @Override
   public boolean isVisible() {
      JLabel label = this.tooltip.label;
      ThreadChecker checker = ThreadChecker.aspectOf();
      checker.ajc$before$ThreadChecker$1$56d43edd(isOpaqueCall);
      return label.isOpaque();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
