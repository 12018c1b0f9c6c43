package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.border.Border;

class BorderlessScrollPane extends JScrollPane {

	final CustomFileChooser owner;
	BorderlessScrollPane(CustomFileChooser owner,Component c) {
		super(c);
		this.owner=owner;
	}
	@Override
	public void setBorder(Border b) {
		super.setBorder(null);
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		d = new Dimension(d);
		d.width += getVerticalScrollBar().getPreferredSize().getWidth();
		return d;
	}
}
