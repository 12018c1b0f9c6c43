package unnamed;

public class ArcDimensionPainter implements MatrixVisitor {

    private Style style;

    private Direction direction;

    private byte startColumn;

    private byte startRow;

    private byte endColumn;

    private byte endRow;

    public ArcDimensionPainter(byte primary, byte secondary, byte width, byte height, Direction distance, Style request) {
        this.startColumn = primary;
        this.startRow = secondary;
        this.endColumn = width;
        this.endRow = height;
        this.direction = distance;
        this.style = request;
    }

    public void apply(boolean[][] mask, Canvas canvas) {
        int c = canvas.columnToX(this.startColumn);
        int r1 = canvas.rowToY(this.startRow);
        int c2 = canvas.columnToX(this.endColumn);
        int r2 = canvas.rowToY(this.endRow);
        double halfHeight = (r2 - r1 + canvas.getStrokeHeight()) / 2.0d;
        // horizontal radius, rounded to half a unit
        double maxRadius = (int) (halfHeight * 2.0d / canvas.getAspectRatio() + 0.5d) / 2.0d;
        double cy = r1 + halfHeight;
        double cx;
        if (this.direction == Direction.LEFT) {
            cx = c2 + canvas.getStrokeWidth() - maxRadius;
        } else {
            cx = c + maxRadius;
        }
        int xStart = (int) (this.direction == Direction.LEFT ? cx : cx - maxRadius);
        int xEnd = (int) (this.direction == Direction.LEFT ? cx + maxRadius + 0.001d : cx + 0.501d);
        for (int x = xStart; x < xEnd; x++) {
            int yStart = (int) (cy - halfHeight);
            int yEnd = (int) (cy + halfHeight + 0.001d);
            for (int y = yStart; y < yEnd; y++) {
                double dr = Math.sqrt((cx - (x + 0.5d)) * (cx - (x + 0.5d))
                        + (cy - (y + 0.5d)) * (cy - (y + 0.5d)) * maxRadius / halfHeight * maxRadius / halfHeight);
                if ((this.style == Style.DRAW && dr >= maxRadius - ((double) canvas.getStrokeWidth()) && dr <= maxRadius) || ((this.style == Style.INSIDE && dr <= maxRadius) || (this.style == Style.OUTSIDE && dr >= maxRadius - ((double) canvas.getStrokeWidth())))) {
                    GeometryUtil.fillRect(mask, x, y, 1, 1);
                }
            }
        }
        int left = this.direction == Direction.LEFT ? c : (int) cx;
        int right = this.direction == Direction.LEFT ? (int) cx : c2 + canvas.getStrokeWidth();
        if (this.style == Style.DRAW || this.style == Style.OUTSIDE) {
            GeometryUtil.fillRect(mask, left, r1, right - left, canvas.getStrokeHeight());
            GeometryUtil.fillRect(mask, left, r2, right - left, canvas.getStrokeHeight());
        }
        if (this.style == Style.INSIDE) {
            GeometryUtil.fillRect(mask, left, r1, right - left, (r2 - r1) + canvas.getStrokeHeight());
        }
        if (this.style == Style.OUTSIDE) {
            int fillStart = this.direction == Direction.LEFT ? c2 + canvas.getStrokeWidth() : 0;
            GeometryUtil.fillRect(mask, fillStart, r1, (this.direction == Direction.LEFT ? canvas.getWidth() : c) - fillStart, (r2 - r1) + canvas.getStrokeHeight());
        }
    }
}
