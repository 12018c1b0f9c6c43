package unnamed;

public class SlopeRenderer implements MatrixVisitor {

    private RenderMode mode;

    public SlopeRenderer(RenderMode renderMode) {
        this.mode = renderMode;
    }

    @Override
    public void apply(boolean[][] canvasBuffer, Canvas targetCanvas) {
        int startY = targetCanvas.getUnit();
        int middleY = (targetCanvas.getHeight() - targetCanvas.getUnit() * 3) / 2;
        int endY = targetCanvas.getUnit() + middleY;
        
        double width = targetCanvas.scale(7);
        double startLength = GeometryUtil.scaledSize(width, endY - startY, targetCanvas);
        
        double endLength = targetCanvas.scale(7);
        double startOffset = 0.0;
        for (int y = startY; y < endY + (targetCanvas.getUnit() + 1) / 2; y++) {
            double currentLength = startOffset + 0.5 + (endLength - startOffset) * (y + 0.5 - endY) / (startY - endY);
            double segmentEnd = currentLength + startLength;
            int segmentStart = this.mode == RenderMode.DRAW ? Math.max((int) currentLength, 0) : 0;
            int segmentWidth = Math.min((int) segmentEnd, (int) width + targetCanvas.getWidth()) - segmentStart;
            // Each row is drawn at the top and mirrored at the bottom.
            GeometryUtil.fillRect(canvasBuffer, segmentStart, y, segmentWidth, 1);
            GeometryUtil.fillRect(canvasBuffer, segmentStart, targetCanvas.getHeight() - 1 - y, segmentWidth, 1);
        }
        
        GeometryUtil.fillRect(canvasBuffer, 0, endY, targetCanvas.getWidth(), targetCanvas.getHeight() - targetCanvas.getUnit() * 2 - middleY * 2);
    }

}
