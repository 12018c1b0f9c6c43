package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A table cell renderer that adds an empty border around each cell, sized
 * from the font height, and right justifies the column at index 2.
 */
class BorderedCellRenderer extends DefaultTableCellRenderer {
	/**
	 * Create the <code>BorderedCellRenderer</code>.
	 */
	BorderedCellRenderer() {
		updateBorder();
	}

	// Overrides DefaultTableCellRenderer. Adds an empty border.
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
				column);
		setBorder(border);
		setHorizontalAlignment(column == 2 ? SwingConstants.RIGHT
				: SwingConstants.LEFT);
		return this;
	}

	// Also recomputes the border from the current font.
	@Override
	public void updateUI() {
		super.updateUI();
		updateBorder();
	}

	// Updates the border based on the current font.
	private void updateBorder() {
		Font font = getFont();
		FontMetrics metrics = getFontMetrics(font);
		int inset = (metrics.getHeight() + 2) / 3;
		border = BorderFactory.createEmptyBorder(0, inset, 0, inset);
	}

	private Border border;
}
