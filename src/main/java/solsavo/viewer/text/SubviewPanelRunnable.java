package solsavo.viewer.text;

import javax.swing.JComponent;

import solsavo.viewer.SubviewerPosition;

class SubviewPanelRunnable implements Runnable {
    
    final StringListViewWSV listView;
    
    final JComponent subviewPanel;
    
    SubviewPanelRunnable(StringListViewWSV listView, JComponent subviewPanel) {
        this.listView = listView;
        this.subviewPanel = subviewPanel;
    }
    
    public void run() {
        listView.getVIData().setSubviewPanel(subviewPanel, SubviewerPosition.BOTTOM);
    }

}
