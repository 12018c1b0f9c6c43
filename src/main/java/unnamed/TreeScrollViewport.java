package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TreeScrollViewport extends JPanel implements GridMetrics {
   final MainFrame frame;

   public TreeScrollViewport(MainFrame frame) {
      super(false);
      this.frame = frame;
   }

   public double getCellWidth() {
      return 1.0D;
   }

   public double getCellHeight() {
      return 0.5D;
   }

   // Height needed to show every row of the tree inside the scroll pane.
   public Dimension getCellSize() {
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
      Dimension result = getMinimumSize();
      JTree countedTree = frame.fileTree;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
      int rcount = countedTree.getRowCount();
      if (rcount == 0) {
         ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
         return new Dimension(0, 0);
      }

      JTree boundedTree = frame.fileTree;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
      Rectangle bounds = boundedTree.getRowBounds(rcount - 1);
      result.height += bounds.y;
      result.height += bounds.height;
      JScrollPane scroll = frame.treeScroll;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_4);
      Insets ins = scroll.getInsets();
      result.height += ins.top + ins.bottom;
      return result;
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private static final JoinPoint.StaticPart ajc$tjp_0;

   private static final JoinPoint.StaticPart ajc$tjp_1;

   private static final JoinPoint.StaticPart ajc$tjp_2;

   private static final JoinPoint.StaticPart ajc$tjp_3;

   private static final JoinPoint.StaticPart ajc$tjp_4;

   static {
      try {
         Factory ajc$factory = new Factory("", TreeScrollViewport.class);
         ajc$tjp_0 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1",
                     "getMinimumSize",
                     "zxb", "", "", "", "java.awt.Dimension"), 11);
         ajc$tjp_1 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1",
                     "getRowCount",
                     "javax.swing.JTree", "", "", "", "int"), 0);
         ajc$tjp_2 = ajc$factory.makeSJP("constructor-call", ajc$factory
               .makeConstructorSig("1",
                     "java.awt.Dimension", "int:int:", "arg0:arg1:", ""), 4);
         ajc$tjp_3 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1",
                     "getRowBounds",
                     "javax.swing.JTree", "int:", "arg0:", "",
                     "java.awt.Rectangle"), 6);
         ajc$tjp_4 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1",
                     "getInsets",
                     "javax.swing.JScrollPane", "", "", "",
                     "java.awt.Insets"), 3);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }
}
