package unnamed;

/** Fills cells of a pattern matrix given row first (DiagonalHatcher); the matrix is indexed [x][y]. */
final class MatrixPainter {

	private MatrixPainter() {
	}

	static void fill(boolean[][] matrix, int row, int column, int height, int width) {
		GeometryUtil.fillRect(matrix, column, row, width, height);
	}
}
