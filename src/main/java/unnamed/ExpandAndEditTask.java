package unnamed;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExpandAndEditTask implements Runnable {
   final TreeNodeModel updateNode;
   final TreeNodeModel newNode;
   final InvokeLaterHandler outer;

   ExpandAndEditTask(InvokeLaterHandler outer, TreeNodeModel updateNode,
         TreeNodeModel newNode) {
      this.outer = outer;
      this.updateNode = updateNode;
      this.newNode = newNode;
   }

   public void run() {
      outer.owner.suppressEvents = true;
      TreeModelForwarder forwarder = new TreeModelForwarder(outer.owner.treeModel, outer.owner, null, null);
      updateNode.syncFrom(newNode, forwarder);
      DefaultTreeModel model = outer.owner.treeModel;
      TreeNode node = (TreeNode)updateNode;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_0);
      TreeNode path[] = model.getPathToRoot(node);
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_1);
      TreePath targetPath = new TreePath(path);
      TreeView expandedView = outer.owner;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_2);
      expandedView.expandPath(targetPath);
      outer.owner.nodeModel = outer.owner.rootNode.getUserObject();
      outer.owner.suppressEvents = false;
      TreeView editedView = outer.owner;
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(ajc$tjp_3);
      editedView.startEditingAtPath(targetPath);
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
         Factory ajc$factory = new Factory("zy.java", ExpandAndEditTask.class);
         ajc$tjp_0 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig(
                     "1",
                     "getPathToRoot",
                     "javax.swing.tree.DefaultTreeModel",
                     "javax.swing.tree.TreeNode:",
                     "arg0:",
                     "",
                     "[Ljavax.swing.tree.TreeNode;"), 2);
         ajc$tjp_1 = ajc$factory
               .makeSJP(
                     "constructor-call",
                     ajc$factory.makeConstructorSig(
                           "1",
                           "javax.swing.tree.TreePath",
                           "[Ljava.lang.Object;:",
                           "arg0:",
                           ""),
                     2);
         ajc$tjp_2 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1",
                     "expandPath",
                     "h1b",
                     "javax.swing.tree.TreePath:",
                     "arg0:", "", "void"), 9);
         ajc$tjp_3 = ajc$factory.makeSJP("method-call", ajc$factory
               .makeMethodSig("1",
                     "startEditingAtPath",
                     "h1b", "javax.swing.tree.TreePath:", "arg0:", "",
                     "void"), 6);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }
}
