package unnamed;

public class EllipseFiller implements MatrixVisitor {
    private byte dim;
    private Direction direction;

    public EllipseFiller(byte dim, Direction direction) {
        this.dim = dim;
        this.direction = direction;
    }

    public void apply(boolean[][] matrix, Canvas canvas) {
        double hcenter = (canvas.getColumnX(1) + canvas.getLineWidth() + canvas.getColumnX(0)) / 2.0;
        double width = (canvas.getColumnX(1) + canvas.getLineWidth() - canvas.getColumnX(0)) / 2.0;
        double height = (canvas.getRowY(2) - canvas.getRowY(1) + canvas.getLineHeight()) / 2.0;
        double vcenter = canvas.getRowY(dim) + (direction == Direction.UP ? 0 : canvas.getLineHeight());
        if (vcenter - height < 0 || (canvas.getHeight() - vcenter) - height < 0) {
            height = Math.min(vcenter, canvas.getHeight() - vcenter);
        }
        if ((((canvas.getRowY(2) - canvas.getRowY(1)) + canvas.getLineHeight()) & 0x1) == 1) {
            vcenter += direction == Direction.UP ? 0.5 : -0.5;
        }
        for (int horizontal = (int) (hcenter - width); horizontal < (int) (hcenter + width + 1e-3); ++horizontal) {
            for (int vertical = (int) (direction == Direction.UP ? (vcenter - height) : vcenter); vertical < (int) (direction == Direction.UP ? (vcenter + 0.501) : (vcenter + height + 1e-3)); ++vertical) {
                double distance = Math.sqrt((hcenter - (horizontal + 0.5)) * (hcenter - (horizontal + 0.5)) + ((vcenter - (vertical + 0.5)) * (vcenter - (vertical + 0.5))) * width / height * width / height);
                // Mark cells whose scaled distance from the center lies within the outline thickness.
                if (distance >= width - canvas.getLineWidth() && distance <= width) {
                    GeometryUtil.fillRect(matrix, horizontal, vertical, 1, 1);
                }
            }
        }
    }
}
