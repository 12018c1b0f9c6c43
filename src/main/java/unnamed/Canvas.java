package unnamed;

/**
 * The cell grid a glyph pattern (a MatrixVisitor) is drawn on: its size and the pixel positions of
 * its rows and columns. The patterns read it under these names; nothing in the program creates a
 * canvas or a pattern yet.
 */
public interface Canvas {

	int getWidth();

	int getHeight();

	int width();

	int height();

	int getRows();

	int getMargin();

	int getUnit();

	int getBaseSize();

	double getScale();

	double scale(int cells);

	double getAspectRatio();

	int getDensity();

	int getGridSpacing();

	int getTextSize();

	int getSpan();

	int getStrokeWidth();

	int getStrokeHeight();

	int getLineWidth();

	int getLineHeight();

	int cellWidth();

	int cellHeight();

	int columnWidth();

	int rowHeight();

	int getTop(int row);

	int getBottom();

	int getLeft(int column);

	int getRight();

	int getOffset(int row);

	int getOffsetX();

	int getOffsetY();

	int getAnchorX(int column);

	int getAnchorY(int row);

	int columnToX(int column);

	int rowToY(int row);

	int getColumnX(int column);

	int getRowY(int row);

	int columnLeft(int column);

	int rowTop(int row);

	int toX(int column);

	int toY(int row);

	int toPixels(int row);

	int rowOf(int row);

	int edgeX(int column);

	int edgeY(int row);

	int xBound(int column);

	int yBound(int row);

	int totalHeight();

	int viewWidth();
}
