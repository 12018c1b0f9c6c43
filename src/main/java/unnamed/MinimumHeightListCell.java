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
		manageDialog.owner.items.add(to, manageDialog.owner.items.remove(from));
		ManageItemsDialog.refreshList(manageDialog);
		manageDialog.owner.model.setItems(manageDialog.owner.getItems());
	}

	final ManageItemsDialog manageDialog;
}
