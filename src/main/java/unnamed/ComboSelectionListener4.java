package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ComboSelectionListener4 implements ItemListener {
   final FileChooserPanel2 outer;
   private static final JoinPoint.StaticPart ajc$tjp_0;
   private static final JoinPoint.StaticPart ajc$tjp_1;
   private static final JoinPoint.StaticPart ajc$tjp_2;

   ComboSelectionListener4(FileChooserPanel2 outer) {
      this.outer = outer;
   }

   public void itemStateChanged(ItemEvent event) {
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
      if (event.getStateChange() == 1) {
         FileSorter sorter = this.outer.fileComparator;
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
         JComboBox combo = (JComboBox)event.getSource();
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
         sorter.setSortMode(combo.getSelectedIndex());
         this.outer.refreshListing();
      }
   }

   static {
      try {
         Factory factory = new Factory("", ComboSelectionListener4.class);
         ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1-getStateChange-java.awt.event.ItemEvent----int-"), 0);
         ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSource-java.awt.event.ItemEvent----java.lang.Object-"), 2);
         ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1-getSelectedIndex-javax.swing.JComboBox----int-"), 2);
      } catch (RuntimeException e) {
         throw new ExceptionInInitializerError(e);
      }
   }
}
