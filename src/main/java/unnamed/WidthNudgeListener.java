package unnamed;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WidthNudgeListener implements ActionListener {
   final MainFrame frame;
   private static final JoinPoint.StaticPart getExtendedStateCall;
   private static final JoinPoint.StaticPart getSizeCall;
   private static final JoinPoint.StaticPart setSizeCall;
   private static final JoinPoint.StaticPart validateCall;
   private static final JoinPoint.StaticPart setSizeAgainCall;
   private static final JoinPoint.StaticPart setExtendedStateCall;
   private static final JoinPoint.StaticPart validateAgainCall;

   static {
      try {
         Factory factory = new Factory("or.java", WidthNudgeListener.class);
         getExtendedStateCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getExtendedState-awb----int-"), 2);
         getSizeCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getSize-awb----java.awt.Dimension-"), 5);
         setSizeCall = factory.makeSJP("method-call", factory.makeMethodSig("1-setSize-awb-java.awt.Dimension:-arg0:--void-"), 3);
         validateCall = factory.makeSJP("method-call", factory.makeMethodSig("1-validate-awb----void-"), 0);
         setSizeAgainCall = factory.makeSJP("method-call", factory.makeMethodSig("1-setSize-awb-java.awt.Dimension:-arg0:--void-"), 9);
         setExtendedStateCall = factory.makeSJP("method-call", factory.makeMethodSig("1-setExtendedState-awb-int:-arg0:--void-"), 8);
         validateAgainCall = factory.makeSJP("method-call", factory.makeMethodSig("1-validate-awb----void-"), 7);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   WidthNudgeListener(MainFrame frame1) {
      this.frame = frame1;
   }

   // Shrinks the frame by one pixel and restores it to force a relayout
   public void actionPerformed(ActionEvent event) {
      MainFrame state = this.frame;
      ThreadChecker checker = ThreadChecker.aspectOf();
      checker.ajc$before$ThreadChecker$1$56d43edd(getExtendedStateCall);
      int state1 = state.getExtendedState();
      MainFrame size = this.frame;
      checker = ThreadChecker.aspectOf();
      checker.ajc$before$ThreadChecker$1$56d43edd(getSizeCall);
      Dimension size1 = size.getSize();
      --size1.width;
      MainFrame size2 = this.frame;
      checker = ThreadChecker.aspectOf();
      checker.ajc$before$ThreadChecker$1$56d43edd(setSizeCall);
      size2.setSize(size1);
      MainFrame size3 = this.frame;
      checker = ThreadChecker.aspectOf();
      checker.ajc$before$ThreadChecker$1$56d43edd(validateCall);
      size3.validate();
      ++size1.width;
      MainFrame size4 = this.frame;
      checker = ThreadChecker.aspectOf();
      checker.ajc$before$ThreadChecker$1$56d43edd(setSizeAgainCall);
      size4.setSize(size1);
      MainFrame size5 = this.frame;
      checker = ThreadChecker.aspectOf();
      checker.ajc$before$ThreadChecker$1$56d43edd(setExtendedStateCall);
      size5.setExtendedState(state1);
      MainFrame size6 = this.frame;
      checker = ThreadChecker.aspectOf();
      checker.ajc$before$ThreadChecker$1$56d43edd(validateAgainCall);
      size6.validate();
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
