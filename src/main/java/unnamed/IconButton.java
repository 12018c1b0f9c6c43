package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class IconButton extends JButton {

	private TreeNodeIcon icon;
	private Component referenceComponent;

	public IconButton(TreeNodeIcon icon, Component referenceComponent,
			String module, String description) {
		super(icon);
		this.icon = icon;
		this.referenceComponent = referenceComponent;
		setBorder(null);
		setActionCommand(module);
		setToolTipText(description);
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension dim = referenceComponent.getPreferredSize();
		dim.width = dim.height;
		return dim;
	}

	@Override
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}

	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	@Override
	public Insets getMargin() {
		return new Insets(1, 1, 1, 1);
	}

	@Override
	public void setBorder(Border b) {
		super.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
	}

	@Override
	public boolean isOpaque() {
		return false;
	}

	@Override
	public void update(Graphics g) {
		paint(g);
	}

	@Override
	public void paintComponent(Graphics g) {
		Insets i = getInsets();

		icon.setDimensions(getWidth() - i.left - i.right, getHeight() - i.top
				- i.bottom);

		icon.paintIcon(this, g, i.left, i.top);
	}

}
