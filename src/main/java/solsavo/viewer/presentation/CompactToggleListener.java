package solsavo.viewer.presentation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class CompactToggleListener implements ActionListener {
final SimpleBinaryTreeView view;
final JToggleButton compactToggle;

CompactToggleListener(SimpleBinaryTreeView view, JToggleButton compactToggle){
    this.view = view;
    this.compactToggle = compactToggle;
}

public void actionPerformed(ActionEvent e){
    SimpleBinaryTreeView.BTVSettings settings = (SimpleBinaryTreeView.BTVSettings)(view.getSettings());
    if (settings.showCompact==compactToggle.isSelected()){
        return;
    }
    settings.showCompact = compactToggle.isSelected();
    ((SimpleBinaryTreeView.BTVSettings)(view.getGlobalSettings())).showCompact = settings.showCompact;
    view.dataDirty = true;
    view.configure();
    view.initData3.stateChanged();
}

}
