package unnamed;

import java.awt.FontMetrics;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class FontAwareTable extends JTable
{
	public FontAwareTable (TableModel model)
	{
		super (model);
		this.setDefaultRenderer(
			Object.class,
			new BorderedCellRenderer()
			);
		updateRowHeight();
	}
	

	public FontAwareTable (int rows, int columns)
	{
		super (rows, columns);
		this.setDefaultRenderer(
			Object.class,
			new BorderedCellRenderer()
			);
		updateRowHeight();
	}


	private void updateRowHeight()
	{
		FontMetrics metrics = getFontMetrics(getFont());
		int rowHeight = metrics.getHeight();
		setRowHeight(rowHeight);
	}


	@Override
	public void updateUI()
	{
		super.updateUI();
		updateRowHeight();
	}
}
