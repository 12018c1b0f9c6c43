package solsavo.viewer.gui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import solsavo.viewer.jgrdi.Value;

import unnamed.ExpressionOptions;
import unnamed.TreeNodeModel;

class TreeSelectionHandler implements TreeSelectionListener {
	final TreeViewer viewer;

        TreeSelectionHandler(TreeViewer viewer) {
            this.viewer = viewer;
        }

        public void valueChanged(TreeSelectionEvent event) {
            TreePath path;
            ExpressionOptions option;

            path = viewer.valueTree.getSelectionPath();
            if (path != null) {
                option = (ExpressionOptions)
                        ((TreeNodeModel) path.getLastPathComponent())
                                .getUserObject();
                Value value = viewer.optionProvider.evaluateValue(option);
                synchronized (viewer.lock) {
                    viewer.pendingValue = value;
                    viewer.selectionText = option.getLabel();
                }
                viewer.getVIData().update();
            } else {
                synchronized (viewer.lock) {
                    viewer.pendingValue = null;
                    viewer.selectionText = null;
                }
                viewer.getVIData().update();
            }
        }
}
