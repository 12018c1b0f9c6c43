package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectionSync implements NodeEventListener {
   final MainFrame outer;
   private static final JoinPoint.StaticPart ajc$tjp_0;
   private static final JoinPoint.StaticPart ajc$tjp_1;

   SelectionSync(MainFrame outer) {
      this.outer = outer;
   }

   public void onEvent(FlagEvent event) {
      MaskedMenuItem2 menuItem = this.outer.fitMenuItem;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
      if (menuItem.isSelected() != event.getFlag()) {
         MaskedMenuItem2 target = this.outer.fitMenuItem;
         boolean selected = event.getFlag();
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
         target.setSelected(selected);
      }

   }

   static {
      try {
         Factory factory = new Factory("zr.java", SelectionSync.class);
         ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-isSelected-rtb----boolean-"), 1);
         ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-setSelected-rtb-boolean:-arg0:--void-"), 4);
      } catch (RuntimeException e) {
         throw new ExceptionInInitializerError(e);
      }
   }
}
