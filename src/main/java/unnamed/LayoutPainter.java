package unnamed;

public class LayoutPainter implements MatrixVisitor {

	public void apply(boolean[][] matrix, Canvas canvas) {
		int size = (2 * (canvas.getHeight() - canvas.getMargin() * 2)) / 10;
		int currentHeight = canvas.getWidth() / 3;
		if (currentHeight * canvas.getAspectRatio() + 0.5D < size) {
			size = (int) (currentHeight * canvas.getAspectRatio() + 0.5D);
		} else {
			currentHeight = (int) (size / canvas.getAspectRatio() + 0.5D);
		}
		if ((canvas.getWidth() - currentHeight & 1) == 1) {
			currentHeight--;
		}
		if (currentHeight < 1) {
			currentHeight = 1;
			if ((canvas.getWidth() - currentHeight & 1) == 1) {
				currentHeight++;
			}
		}
		int offsetX = (canvas.getWidth() - currentHeight) / 2;
		int sizeOffset = size / 2;
		if (sizeOffset < 1) {
			sizeOffset = 1;
		}
		int offsetY = canvas.getHeight() - canvas.getMargin() - sizeOffset - size;
		GeometryUtil.fillRect(matrix, offsetX, offsetY, currentHeight, size);
		int tempY = offsetY - sizeOffset;
		offsetY = (tempY - canvas.getMargin()) - sizeOffset;
		GeometryUtil.fillRect(matrix, offsetX, tempY - offsetY, currentHeight, offsetY);
	}

}
