package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;

public class CustomList extends JList {
	public CustomList() {
		super();
	}
	public CustomList(ListModel d) {
		super(d);
	}

	@Override
	public void setSelectedIndex (int i) {
		super.setSelectedIndex(i);
		ensureIndexIsVisible(i);
	}

	/** Возвращает текст ячейки под курсором, если он
	не помещается в видимой области списка, иначе null.
	 */
	@Override
	public String getToolTipText (MouseEvent e) {
		Point p = e.getPoint();
		int i = locationToIndex(p);
		if (i < 0) {
			return null;
		}
		int y = e.getPoint().y;
		Rectangle cellBounds = getCellBounds(i, i);
		if (y < cellBounds.y || y > cellBounds.y + cellBounds.height) {
			return null;
		}

		ListModel model = getModel();
		Object obj = model.getElementAt(i);
		ListCellRenderer r = getCellRenderer();
		Component c = r.getListCellRendererComponent(this, obj, i, false, false);
		JLabel label = (JLabel)c;
		Font font = label.getFont();
		FontMetrics metrics = label.getFontMetrics(font);
		int pad = metrics.charWidth('i');
		int iw = pad / 4;
		Icon icon = label.getIcon();
		if (icon != null) {
			int gap = label.getIconTextGap();
			iw += icon.getIconWidth() + gap;
		}

		Rectangle vr = getVisibleRect();

		cellBounds.width = label.getPreferredSize().width;
		cellBounds.x += iw;
		cellBounds.width -= iw;
		cellBounds.width -= pad / 4;
		cellBounds.height -= metrics.getHeight() / 6 * 2;

		if (cellBounds.width <= 0 || vr.contains(cellBounds)) {
			return null;
		}
		return label.getText();
	}
}
