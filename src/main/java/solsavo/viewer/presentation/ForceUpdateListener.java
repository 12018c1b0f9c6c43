package solsavo.viewer.presentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForceUpdateListener implements ActionListener {
    final GenericLinkedView view;
    
    ForceUpdateListener(GenericLinkedView view) {
        this.view = view;
    }
    
    public void actionPerformed(ActionEvent e) {
        view.listFieldsRequested = true;
        view.initData.update();
    }
}
