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
      if (TreeNodeEditor.isAdjusting(editor)) {
         return;
      }

      JSlider slider = TreeNodeEditor.getSlider(editor);
      int value = slider.getValue();
      if (TreeNodeEditor.getCallback(editor) != null) {
         synchronized (TreeNodeEditor.getCallback(editor).getLock()) {
            // nothing to update when the value did not change
            if (TreeNodeEditor.getCallback(editor).getValue() == value) {
               return;
            }
            TreeNodeEditor.getCallback(editor).setValue(value);
         }
      }
      
      TreeNodeEditor.getValueLabel(editor).setText(value + "");
      JTree tree = TreeNodeEditor.getTree(editor);
      TreePath selPath = tree.getSelectionPath();
      if (selPath != null) {
         TreeNodeModel selNode = NodeCellEditor.asEditorNode((TreeNodeModel)selPath.getLastPathComponent());
         TreeNodeEditor.getHandler(editor).selectNode(selNode, selNode.getChildren(), TreeNodeEditor.getEditorValue(editor), true, false);
      }
   }
   
   final TreeNodeEditor editor;
}
