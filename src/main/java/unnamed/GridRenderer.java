package unnamed;

public class GridRenderer implements MatrixVisitor {
	public void apply(boolean[][] matrix, Canvas container) {
		int step = container.getGridSpacing() * 2;
		int initialWidth = (container.getHeight() + 1) / 2;
		int screenWidth = (int) (initialWidth * container.getScale());
		int alignedWidth = (initialWidth - container.getOffsetX() + step - 1) / step
				* step + container.getOffsetX();
		int alignedHeight = (screenWidth - container.getOffsetY() + step - 1) / step
				* step + container.getOffsetY();
		int aX = container.getAnchorX(1) - (alignedWidth - container.getOffsetX()) / 2;
		int aY = container.getAnchorY(2) - (alignedHeight - container.getOffsetY()) / 2;

		GeometryUtil.fillRect(matrix, aX, aY, alignedWidth, alignedHeight);
	}
}
