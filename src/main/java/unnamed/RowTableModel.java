package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class RowTableModel extends AbstractTableModel {
	private List rows;
	private int columnCount;
	private String[] columnNames;

	public RowTableModel(int columnCount, String[] columnNames) {
		this.rows = new ArrayList();
		this.columnCount = columnCount;
		this.columnNames = columnNames == null ? null : (String[])((String[])columnNames.clone());
	}

	public int getRowCount() {
		return this.rows.size();
	}

	public int getColumnCount() {
		return this.columnCount + 1;
	}

	public Class getColumnClass(int columnIndex) {
		return columnIndex == 0 ? Boolean.class : Stateful.class;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return columnIndex == 0;
	}

	public Object getRowItem(int rowIndex) {
		return this.getValueAt(rowIndex, 1);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		Stateful item = (Stateful)this.rows.get(rowIndex);
		return columnIndex == 0 ? (item.isActive() ? Boolean.TRUE : Boolean.FALSE) : item;
	}

	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		if(columnIndex == 0) {
			((Stateful)this.rows.get(rowIndex)).setActive(((Boolean)value).booleanValue());

			for(int col = 1; col <= this.columnCount; ++col) {
				this.fireTableCellUpdated(rowIndex, col);
			}
		} else {
			this.rows.set(rowIndex, (Stateful)value);
		}

	}

	public void moveRow(int r1, int r2) {
		Stateful item = (Stateful)this.rows.remove(r1);
		if(r2 > r1) {
			--r2;
		}

		this.rows.add(r2, item);
		this.fireTableDataChanged();
	}

	public void addRow(Stateful item) {
		int index = this.rows.size();
		this.rows.add(item);
		this.fireTableRowsInserted(index, index);
	}

	public void removeRow(int rowIndex) {
		this.rows.remove(rowIndex);
		this.fireTableRowsDeleted(rowIndex, rowIndex);
	}

	public void removeItem(Object item) {
		int index = this.rows.indexOf(item);
		if(index >= 0) {
			this.removeRow(index);
		}

	}

	public boolean replaceRow(Object oldItem, Stateful newItem) {
		int index = this.rows.indexOf(oldItem);
		if(index < 0) {
			return false;
		} else {
			this.rows.set(index, newItem);
			this.fireTableRowsUpdated(index, index);
			return true;
		}
	}

	public void clearRows() {
		this.rows.clear();
		this.fireTableDataChanged();
	}

	public Object[] getRows() {
		return this.rows.toArray();
	}

	public String getColumnName(int column) {
		return this.columnNames == null ? "" : this.columnNames[column];
	}
}
