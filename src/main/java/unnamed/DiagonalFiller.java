package unnamed;

/** Fills a triangle around the canvas's middle row whose rows shrink step by step away from that row; for LEFT the rows are aligned to the right edge, otherwise to the left edge. */
public class DiagonalFiller implements MatrixVisitor {

	private Direction side;

	public DiagonalFiller(Direction side) { this.side = side; }

	public void apply(boolean[][] matrix, Canvas canvas) {
		int centerRow = canvas.getOffset(2) + canvas.getTextSize() / 2;
		double step = 2.0 / canvas.getScale();
		int overlap = 1 - canvas.getTextSize() % 2;	// even sizes have no single middle row
		int halfHeight = Math.min(centerRow - overlap, canvas.getRows() - centerRow);
		if (halfHeight < 1)
			return;
		// widen the step so the triangle fits into the available rows
		if (canvas.getWidth() / step >= halfHeight) {
			step = step * 3.0 / 2.0;
			if (canvas.getWidth() / step >= halfHeight)
				step = (double) canvas.getWidth() / halfHeight;
		}
		double rowLength = canvas.getWidth();
		int row = 0;
		for (; rowLength > 0.0; rowLength -= step) {
			GeometryUtil.fillRect(matrix, side == Direction.LEFT ? (int) (canvas.getWidth() - rowLength + 0.001) : 0, centerRow + row, (int) (rowLength + 0.001), 1);
			GeometryUtil.fillRect(matrix, side == Direction.LEFT ? (int) (canvas.getWidth() - rowLength + 0.001) : 0, centerRow - overlap - row, (int) (rowLength + 0.001), 1);
			row++;
		}
	}
}
