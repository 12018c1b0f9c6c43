/*
 * Paints a square marker beside a frame's title label and, unless the frame's model reports null,
 * an arrow leading away from it. Every size comes from the font height through Sizes, and
 * frame.horzPosition picks which side the square sits on. For LEFT, a straight shaft runs to an
 * arrow head at the right edge; otherwise a curve bends down to a head at the bottom edge.
 * getPreferredSize measures with the title label's font so layout matches painting, and isVisible
 * hides the panel based on the model or the frame's objectKind flag.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

import solsavo.viewer.LabelHorzPosition;
import solsavo.viewer.PaintUtil;
import solsavo.viewer.Sizes;

class LaunchArrowPanel extends JPanel
{
	LaunchArrowPanel(ScopeFrame frame)
	{
		this.frame = frame;
	}

	@Override
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D)g;

		FontMetrics metrics = g.getFontMetrics();

		final int height = metrics.getHeight();

		g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL,
			RenderingHints.VALUE_STROKE_PURE);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			RenderingHints.VALUE_ANTIALIAS_ON);

		final int componentHeight = getHeight();
		final int width = getWidth();

		final int arrowHeadWidth = Sizes.getArrowHeadWidth(height);
		// Integer arithmetic: a head width of 6 gives a length of 9, and 7 gives 10.
		final int arrowLength = arrowHeadWidth * 3 / 2;
		final int thickEdge = Sizes.getThickEdge(height);
		final int thinEdge = Sizes.getThinEdge(height);
		final int nullSquareSize = Sizes.getNullSquare(height);
		final int launchSquareSize = Sizes.getLaunchSquare(height);

		// Half-pixel offset when the thick edge width is odd.
		final float vertError = (thickEdge %2) * 0.5f;

		// Example: component height 21 and thick edge 3 give 10 + 0.5 = 10.5.
		final float y = componentHeight / 2 + vertError;

		float x;

		// The square's centre is one narrow border plus half a square in from the chosen side.
		if (frame.horzPosition == LabelHorzPosition.LEFT) {
			x = Sizes.getNarrowBorder(height) + launchSquareSize / 2.0f;
		} else {
			x = width - launchSquareSize / 2.0f - Sizes.getNarrowBorder(height);
		}

		// Filling with the frame background first keeps the square opaque under its outline and
		// contents.
		g.setColor(frame.background);

		g.fillRect((int)(x - launchSquareSize / 2.0),
			(int)(y - launchSquareSize / 2.0), launchSquareSize,
			launchSquareSize);

		g2d.setColor(getForeground());

		PaintUtil.drawRect(g, (int)(x - launchSquareSize / 2.0),
			(int)(y - launchSquareSize / 2.0), launchSquareSize, launchSquareSize, thinEdge);

		if (isNullSquare()) {
			g.setColor(getForeground());

			g.fillRect((int)(x - nullSquareSize / 2.0),
				(int)(y - nullSquareSize / 2.0), nullSquareSize,
				nullSquareSize);

		} else {
			if (frame.horzPosition == LabelHorzPosition.LEFT) {
				GeneralPath triangle = new GeneralPath();
				// The tip sits on the centre line at the right edge, with the base arrowLength
				// back and arrowHeadWidth above and below.
				triangle.moveTo(width, y);
				triangle.lineTo(width - arrowLength, y - arrowHeadWidth);
				triangle.lineTo(width - arrowLength, y + arrowHeadWidth);
				triangle.closePath();

				g2d.fill(triangle);

				// The shaft starts at the square's centre and ends at the triangle's base.
				double arrowWidth = width - arrowLength - x;
				double arrowHeight = thickEdge;
				Rectangle2D.Double arrowRect = new Rectangle2D.Double(
					x, y - thickEdge / 2.0f, arrowWidth, arrowHeight);

				g2d.fill(arrowRect);

			} else {
				// Placing the head one head width from the left edge keeps its base inside the
				// panel, with the same half-pixel offset applied horizontally.
				final float arrowX = arrowHeadWidth + vertError;

				GeneralPath triangle = new GeneralPath();
				triangle.moveTo(arrowX, componentHeight);
				triangle.lineTo(arrowX - arrowHeadWidth, componentHeight - arrowLength);
				triangle.lineTo(arrowX + arrowHeadWidth, componentHeight - arrowLength);
				triangle.closePath();

				g2d.fill(triangle);

				GeneralPath curve = new GeneralPath();
				curve.moveTo(x, y);
				// The control point is at the head's x and at y, or higher if y is within two
				// arrow lengths of the bottom. Example: height 40, length 9 and y 20.5 give
				// min(22, 20.5), truncated to 20.
				final int controlY = (int)Math.min(componentHeight - arrowLength * 2, y);
				curve.curveTo(arrowX, controlY, arrowX, controlY, arrowX, componentHeight - arrowLength);

				// The previous stroke is restored after drawing so later painting on this graphics
				// uses the original stroke.
				Stroke oldStroke = g2d.getStroke();

				// Example: a thick edge of 1 gives 0.8, which is raised to 1.0.
				final float strokeWidth = Math.max(1.0f, thickEdge * 0.8f);

				BasicStroke stroke = new BasicStroke (strokeWidth);
				g2d.setStroke(stroke);
				g2d.draw(curve);

				g2d.setStroke(oldStroke);
			}
		}
	}

	public boolean isNullSquare()
	{
		return frame.getModel() != null && frame.getModel().isNull();
	}

	@Override
	public Dimension getPreferredSize()
	{
		if( !isVisible() )
			return new Dimension( 0, 0 );

		Graphics g = frame.titleLabel.getGraphics();
		// No graphics context is available yet for the label.
		if( g == null )
			return new Dimension( 0, 0 );

		g.setFont( frame.titleLabel.getFont() );
		FontMetrics metrics = g.getFontMetrics();
		g.dispose();

		final int height = metrics.getHeight();
		final int width;

		// With an arrow, three head widths leave room for the 1.5-width head plus the shaft.
		if (isNullSquare()) {
			width = Sizes.getLaunchSquare(height) + Sizes.getNarrowBorder(height);

		} else {
			width = Sizes.getLaunchSquare(height) +
				3 * Sizes.getArrowHeadWidth(height) + Sizes.getNarrowBorder(height);
		}

		return new Dimension( width, height );
	}

	@Override
	public Color getForeground()
	{
		// Asked while the superclass constructor runs, before frame is set.
		return frame == null ? super.getForeground() : frame.titleLabel.getForeground();
	}

	@Override
	public boolean isVisible()
	{
		if( !super.isVisible() )
			return false;

		// Without a model that has a host, visibility falls back to the frame's objectKind flag.
		final boolean isScopeTree = frame.getModel() != null &&
			frame.getModel().getHost() != null;

		return isScopeTree && frame.getModel().isObject() || !isScopeTree && frame.objectKind;
	}

	/**
	 * Supplies the side, colours, title label and model that painting and sizing read.
	 */
	final ScopeFrame frame;

}
