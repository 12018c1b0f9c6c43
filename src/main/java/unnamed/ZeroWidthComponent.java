package unnamed;

import java.awt.Dimension;

public class ZeroWidthComponent extends ClassComboBox {

	@Override
	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		d.width = 0;
		return d;
	}

	@Override
	public Dimension getMinimumSize() {
		Dimension d = super.getMinimumSize();
		d.width = 0;
		return d;
	}
}
