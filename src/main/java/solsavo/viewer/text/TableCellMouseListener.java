package solsavo.viewer.text;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import unnamed.SwingWindowUtils;

class TableCellMouseListener extends MouseAdapter {

    final StringTableView tableView;
    
    TableCellMouseListener(StringTableView tableView) {
        this.tableView = tableView;
    }
    
    @Override
    public void mousePressed(MouseEvent e) {
        if (tableView.data == null) {
            return;
        }
        int col;
        int row;
        if ((e.getModifiers() & SwingWindowUtils.menuShortcutKeyMask) != 0) {
            row = -1;
            col = -1;
        } else {
            col = e.getX() / tableView.columnWidth;
            row = e.getY() / tableView.rowHeight;
        }
        if (row == tableView.selectedRow && col == tableView.selectedColumn) {
            return;
        }
        tableView.selectedRow = row;
        tableView.selectedColumn = col;
        tableView.getVIData().update();
    }
    
}
