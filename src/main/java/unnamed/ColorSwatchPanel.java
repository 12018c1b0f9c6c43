package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class ColorSwatchPanel extends JPanel
{
	private Color color;
	private int blendMode;
	
	private static JComponent sizeLabel = new JLabel ("");
	
	public ColorSwatchPanel (Color color)
	{
		super (false);
		
		this.color = color;
		
		Border outerBorder = BorderFactory.createEmptyBorder (2, 2, 2, 2);
		Border innerBorder = BorderFactory.createLineBorder (Color.black);
		Border border      = BorderFactory.createCompoundBorder (outerBorder, innerBorder);
		
		setBorder (border);
	}
	
	public void setBlendMode (int blendMode)
	{
		this.blendMode = blendMode;
	}

	@Override
	public Dimension getPreferredSize()
	{
		Dimension preferredSize = sizeLabel.getPreferredSize();
		
		preferredSize.width = preferredSize.height;
		
		return preferredSize;
	}

	@Override
	public Dimension getMinimumSize()
	{
		Dimension preferredSize = sizeLabel.getMinimumSize();
		
		preferredSize.width = preferredSize.height;
		
		return preferredSize;
	}

	@Override
	public void paintComponent (Graphics g)
	{
		if (color == null) return;
		
		Rectangle bounds = getBounds();
		
		bounds.x = 0;
		bounds.y = 0;
		
		g.setColor (getBackground());
		g.fillRect (bounds.x, bounds.y, bounds.width, bounds.height);
		
		Insets insets = getInsets();
		
		bounds.x      = insets.left;
		bounds.y      = insets.top;
		bounds.width -= insets.left + insets.right;
		bounds.height -= insets.top + insets.bottom;
		
		Graphics2D g2 = (Graphics2D) g;

		g2.setPaint (ColorUtils.createGradient (color, bounds.x, bounds.y, bounds.width, bounds.height, blendMode));
		g .fillRect (bounds.x, bounds.y, bounds.width, bounds.height);
	}

	@Override
	public void updateUI()
	{
		sizeLabel.updateUI();
		
		super.updateUI();
	}
}
