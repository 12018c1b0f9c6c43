package solsavo.viewer.text;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableClearSelectionListener extends MouseAdapter {

    final StringTableView tableView;
    
    TableClearSelectionListener(StringTableView tableView) {
        this.tableView = tableView;
    }
    
    @Override
    public void mousePressed(MouseEvent e) {
        if (tableView.data == null) {
            return;
        }
        int col = -1;
        int row = -1;
        if (row == tableView.selectedRow && col == tableView.selectedColumn) {
            return;
        }
        tableView.selectedRow = row;
        tableView.selectedColumn = col;
        tableView.getVIData().update();
    }
    
}
