package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

class MinimumHeightListCell extends IndicatorList {
	MinimumHeightListCell(ManageItemsDialog manageDialog) {
		this.manageDialog = manageDialog;
	}

	/**
	 * Widens the preferred size to at least fifteen line heights.
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		Font font = getFont();
		if (font != null) {
			FontMetrics fm = getFontMetrics(font);
			if (size.width < fm.getHeight() * 15) {
				size.width = fm.getHeight() * 15;
			}
		}
		return size;
	}

	@Override
	public void updateRange(int from, int to) {
		manageDialog.owner.entries.add(to, manageDialog.owner.entries.remove(from));
		manageDialog.refreshList();
		manageDialog.owner.owner.updateRecentFiles(manageDialog.owner.getEntries());
	}

	final ManageItemsDialog manageDialog;
}
