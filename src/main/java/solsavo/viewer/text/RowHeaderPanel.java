package solsavo.viewer.text;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Row header panel; while data is present it only contains points within the
 * rows of that data.
 */
class RowHeaderPanel
	extends JPanel
{
	RowHeaderPanel(StringTableView view)
	{
		this.view = view;
	}

	@Override
	public void paintComponent(Graphics graphics)
	{
		super.paintComponent(graphics);
		this.view.paintRowHeader((Graphics2D)graphics);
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
			return x >= 0 && x < this.getWidth() && y >= 0 && y < this.view.rowHeight * grid.numRows;
		}
	}

	final StringTableView view;
}
