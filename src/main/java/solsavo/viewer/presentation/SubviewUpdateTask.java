package solsavo.viewer.presentation;

import javax.swing.JComponent;

import solsavo.viewer.SubviewerPosition;
import solsavo.viewer.jgrdi.Value;

class SubviewUpdateTask implements Runnable {
    final Value value;
    final PresentationView view;
    
    SubviewUpdateTask(PresentationView view, Value value) {
        this.view = view;
        this.value = value;
    }
    
    public void run() {
        JComponent subPanel = null;
        
        if (value != null) {
            if (view.viewCount == 1) {
                subPanel = view.subViewers[0].getComponent();
            } else {
                subPanel = view.splitPane;
            }
            
            view.initData.setSubviewPanel(subPanel, SubviewerPosition.BOTTOM);
        }
        
        // Changed unusability status
        if (view.unusedFlag != (subPanel == null)) {
            if (value == null) {
                view.initData.setSubviewPanel(subPanel, SubviewerPosition.BOTTOM);
            }
            view.unusedFlag = subPanel == null;
        }
    }
}
