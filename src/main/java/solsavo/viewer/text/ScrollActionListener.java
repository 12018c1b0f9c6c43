package solsavo.viewer.text;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

class ScrollActionListener implements ActionListener {
    
    final StringListView listView;
    
    final JComponent gotoToolBar;
    
    ScrollActionListener(StringListView listView, JComponent gotoToolBar) {
        this.listView = listView;
        this.gotoToolBar = gotoToolBar;
    }
    
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        if (src instanceof CollapsibleButton) {
            CollapsibleButton btn = (CollapsibleButton) src;
            int row;
            int amt = btn.getAmount();
            if (amt < 0) {
                row = Math.max(0, listView.firstRow + btn.getAmount());
                listView.list.ensureIndexIsVisible(row);
            } else {
                row = Math.max(0, listView.firstRow + listView.visibleRows - 2);
                row = Math.min(listView.level - 1, row + btn.getAmount());
                listView.list.ensureIndexIsVisible(row);
            }
        } else {
            JToggleButton btn = (JToggleButton) src;
            boolean selected = btn.isSelected();
            gotoToolBar.setVisible(selected);
        }
    }
    
}
