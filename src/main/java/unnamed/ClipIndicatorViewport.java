package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JViewport;

import solsavo.viewer.Sizes;
import solsavo.viewer.ViewerDefaultSize;

/**
 * Function: A viewport with clipping indicators for
 * a scope viewer. 
 */
public class ClipIndicatorViewport extends JViewport
{
	// Instance data.
	ScopeFrame viewer; //The viewer.
	boolean clipLeft;  //True when clipped at left
	boolean clipTop;   //True when clipped at top
	boolean clipRight; //True when clipped at right
	boolean clipBottom;//True when clipped at bottom

	/* Constructor
	 * Parameter: viewer1 -- The viewer.
	 */
	public ClipIndicatorViewport(ScopeFrame viewer1)
	{
		this.viewer = viewer1;
		ViewportBoundsListener listener = new ViewportBoundsListener(this);
		addChangeListener(listener);
	}


	/* Determine whether this viewport is opaque.
	 * Returns: False.
	 */
	@Override
	public boolean isOpaque()
	{
		return false;
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		paintClipIndicators(g);
	}

	/* Paint the clipping indicators.
	 * Returns: None.
	 * Parameter: g -- The graphics object.
	 */
	public void paintClipIndicators(Graphics g)
	{
		// Don't paint clip indicators when the viewer is locked.
		if (viewer.isLocked())
		{
			return;
		}
		
		// Don't show the clip indicator if the viewer is selected.
		if (viewer.isSelected())
		{
			return;
		}

		// Don't paint clip indicators when the title state is clipped.
		boolean titleState = ComponentState.isVisible(viewer.getComponentState());
		if (titleState)
		{
			return;
		}

		// Record paint area: where viewer is displayed.
		Component vw = getView();
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		Rectangle bounds = vw.getBounds();

		// Determine which clip indicators to draw.
		clipLeft = (bounds.x < 0);
		clipTop = (bounds.y < 0);
		clipRight = (bounds.x + bounds.width > viewWidth);
		clipBottom = (bounds.y + bounds.height > viewHeight);
		
		// Set color for clipping indicators.
		Color oldColor = g.getColor();
		g.setColor(Color.black);

		// Don't show the clip indicator if it is selected.
		if (viewer.isSelected())
		{
			clipLeft = false;
			clipRight = false;
			clipTop = false;
			clipBottom = false;
		}
				
		// Display the clip indicators, if any.
		if (clipLeft || clipTop || clipRight || clipBottom)
		{
			FontMetrics fm = g.getFontMetrics();
			int fh = fm.getHeight();
			int indicatorThickness = Sizes.getVeryThinEdge(fh);
			int blockSize = 2*indicatorThickness;

			// Draw black and white dashed lines.
			for (int j = 0; j < 2; j++)
			{
				// Pick color: black or white.
				if (j == 0)
				{
					g.setColor(Color.black);
				}
				else {
					g.setColor(Color.white);
				}

				// Draw dashed horizontal lines along top and bottom.
				if (clipTop || clipBottom)
				{
					// Add offset to alternate black and white.
					int offsetX = 0;
					if (j == 1)
					{
						offsetX += blockSize;
					}
					
					// Draw all the blocks.
					for (int i = offsetX; i < bounds.width; i += 2*blockSize)
					{
						if (clipTop)
						{
							g.fillRect(i, 0, blockSize, indicatorThickness);
						}
						if (clipBottom)
						{
							g.fillRect(
								i,
								viewHeight - indicatorThickness,
								blockSize, 
								indicatorThickness);
						}
					}
				}
				
				// Draw dashed vertical lines along left and right.
				if (clipLeft || clipRight)
				{
					// Add offset to alternate black and white.
					int offsetY = 0;
					if (j == 1)
					{
						offsetY += blockSize;
					}
					
					// Draw all the blocks.
					for (int i = offsetY; i < bounds.height; i += 2*blockSize)
					{
						if (clipLeft)
						{
							g.fillRect(0, i, indicatorThickness, blockSize);
						}
						if (clipRight)
						{
							g.fillRect(
								viewWidth - indicatorThickness, 
								i, 
								indicatorThickness, 
								blockSize);
						}
					}
				}
			}
		}

		// Reset color.
		g.setColor(oldColor);
	}

	
	// Preferred size is the view's viewer size, if it provides one.
	@Override
	public Dimension getPreferredSize()
	{
		Component vw = getView();
		if (vw instanceof ViewerDefaultSize)
		{
			Dimension size = ((ViewerDefaultSize) vw).getViewerSize();
			if (size != null)
			{
				return size;
			}
		}
		return super.getPreferredSize();
	}
	
}
