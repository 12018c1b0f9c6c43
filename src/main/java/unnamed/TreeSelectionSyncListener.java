package unnamed;

import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TreeSelectionSyncListener implements TreeSelectionListener {
   final DualColumnPanel panel;

   TreeSelectionSyncListener(DualColumnPanel panel) {
      this.panel = panel;
   }

   public void valueChanged(TreeSelectionEvent sel) {
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
      JTree firedTree = (JTree)sel.getSource();
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
      if (firedTree.getSelectionCount() == 0)
         return;

      // Clear the selection in every other row's tree.
      Iterator rowIterator = panel.rows.iterator();
      do {
         if (!rowIterator.hasNext())
            break;
         EntryRow row = (EntryRow)rowIterator.next();
         if (row.tree != firedTree) {
            SelectableTree rowTree = row.tree;
            ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
            if (rowTree.getSelectionCount() > 0) {
               SelectableTree clearedTree = row.tree;
               ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
               clearedTree.clearSelection();
            }
         }
      } while (true);
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private static final JoinPoint.StaticPart ajc$tjp_0;

   private static final JoinPoint.StaticPart ajc$tjp_1;

   private static final JoinPoint.StaticPart ajc$tjp_2;

   private static final JoinPoint.StaticPart ajc$tjp_3;

   static {
      try {
         Factory ajc$factory = new Factory("zw.java", TreeSelectionSyncListener.class);
         ajc$tjp_0 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig(
                     "1",
                     "getSource",
                     "javax.swing.event.TreeSelectionEvent",
                     "",
                     "",
                     "",
                     "java.lang.Object"), 6);
         ajc$tjp_1 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1",
                     "getSelectionCount",
                     "javax.swing.JTree", "", "", "", "int"), 3);
         ajc$tjp_2 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1",
                     "getSelectionCount",
                     "i1b", "", "", "", "int"), 1);
         ajc$tjp_3 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1",
                     "clearSelection",
                     "i1b", "", "", "", "void"), 4);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }
}
