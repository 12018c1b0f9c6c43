package unnamed;

public class CenterLineDrawer implements MatrixVisitor {
    @Override // unnamed.MatrixVisitor
    public void apply(boolean[][] matrix, Canvas imageData) {
        double actualHeight;
        double lineCenterX = imageData.getWidth() / 2.0d;
        double lineCenterY = imageData.getHeight() / 2.0d;
        double minVerticalPadding = Math.ceil(imageData.getWidth() / 2.5d);
        double verticalExtent = Math.floor((minVerticalPadding * imageData.getAspectRatio()) + 0.5d);
        if (verticalExtent > imageData.getHeight()) {
            verticalExtent = imageData.getHeight();
        }
        if (imageData.getHeight() % 2 != ((int) verticalExtent) % 2) {
            verticalExtent -= 1.0d;
            minVerticalPadding = Math.floor((verticalExtent / imageData.getAspectRatio()) + 0.5d);
        }
        double actualVerticalPadding = Math.floor(minVerticalPadding / 2.0d);
        if (actualVerticalPadding < 1.0d) {
            actualVerticalPadding = 1.0d;
        }
        if ((imageData.getWidth() & 1) == 1) {
            actualHeight = actualVerticalPadding - 0.5d;
        } else {
            actualHeight = actualVerticalPadding;
        }
        if (actualHeight * 2.0d >= imageData.getWidth() - minVerticalPadding - minVerticalPadding) {
            minVerticalPadding = Math.floor((imageData.getWidth() - actualHeight - actualHeight - 1.0d) / 2.0d);
        }
        if (minVerticalPadding < 0.0d) {
            minVerticalPadding = 0.0d;
        }
        double slant = minVerticalPadding + 0.001d;
        double verticalExtent2 = verticalExtent / 2.0d;
        for (int y = (int) ((lineCenterY - verticalExtent2) + 0.5d); y < ((int) ((lineCenterY + verticalExtent2) + 0.5d)); y++) {
            GeometryUtil.fillRect(matrix, (int) (lineCenterX - actualHeight + 0.5d - slant * (y + 0.5d - (lineCenterY - verticalExtent2)) / (2.0d * verticalExtent2)), y, (int) (actualHeight * 2.0d + slant), 1);
        }
    }
}
