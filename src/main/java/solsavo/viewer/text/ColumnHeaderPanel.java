package solsavo.viewer.text;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Column header panel; while data is present it only contains points within
 * the columns of that data.
 */
class ColumnHeaderPanel
	extends JPanel
{
	ColumnHeaderPanel(StringTableView view)
	{
		this.view = view;
	}

	@Override
	public void paintComponent(Graphics graphics)
	{
		super.paintComponent(graphics);
		this.view.paintColumnHeader((Graphics2D)graphics);
	}

	@Override
	public boolean contains(int x, int y)
	{
		CellGrid grid = this.view.data;
		if(grid == null)
		{
			return true;
		}
		else
		{
			return x >= 0 && x < this.view.columnWidth * grid.numColumns && y >= 0 && y < this.getHeight();
		}
	}

	final StringTableView view;
}
