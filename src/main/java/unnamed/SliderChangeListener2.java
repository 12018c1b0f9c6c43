package unnamed;

import javax.swing.JSlider;
import javax.swing.JTree;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreePath;

class SliderChangeListener2 implements ChangeListener {
   
   SliderChangeListener2(TreeNodeEditor editor) {
      this.editor = editor;
   }
   
   public void stateChanged(ChangeEvent e) {
      if (TreeNodeEditor.isEditing(editor)) {
         return;
      }

      JSlider slider = TreeNodeEditor.getSlider(editor);
      int value = slider.getValue();
      if (TreeNodeEditor._access$200(editor) != null) {
         synchronized (TreeNodeEditor._access$200(editor).getValue()) {
            // nothing to update when the value did not change
            if (TreeNodeEditor._access$200(editor).getOffset() == value) {
               return;
            }
            TreeNodeEditor._access$200(editor).setLevel(value);
         }
      }
      
      TreeNodeEditor.getValueLabel(editor).setText(value + "");
      JTree tree = TreeNodeEditor.getTree(editor);
      TreePath selPath = tree.getSelectionPath();
      if (selPath != null) {
         TreeNodeModel selNode = TreeNodeEditor2.asEditorNode((TreeNodeModel)selPath.getLastPathComponent());
         TreeNodeEditor.getOwner(editor).copyNode(selNode, selNode.copy(), TreeNodeEditor.getCallback(editor), true, false);
      }
   }
   
   final TreeNodeEditor editor;
}
