package unnamed;

public class RoundedBorderRenderer implements MatrixVisitor {

    public void apply(boolean bitMatrix[][], Canvas canvas) {
        int x0 = canvas.edgeY(0);
        int y0 = canvas.edgeY(2);
        double x1 = canvas.edgeX(1);
        double imoduleSize = GeometryUtil.scaledSize(x1, canvas.edgeY(2) - canvas.edgeY(0), canvas);
        double d1 = canvas.edgeX(1);
        double d2 = 0.0D;
        for (int j1 = x0; j1 < y0 + (canvas.height() + 1) / 2; j1++) {
            double start = d2 + 0.5D + ((d1 - d2) * ((double) j1 + 0.5D - (double) y0)) / (double) (x0 - y0);
            double d3 = start + imoduleSize;
            int l1 = Math.max((int) start, 0);
            int i2 = Math.min((int) d3, (int) x1 + canvas.width());
            int wid = i2 - l1;
            GeometryUtil.fillRect(bitMatrix, l1, j1, wid, 1);
            int k3 = (canvas.edgeX(2) + canvas.width()) - l1 - wid;
            int l4 = (canvas.edgeY(4) + canvas.height()) - 1 - (j1 - canvas.edgeY(0));
            GeometryUtil.fillRect(bitMatrix, k3, j1, wid, 1);
            GeometryUtil.fillRect(bitMatrix, l1, l4, wid, 1);
            GeometryUtil.fillRect(bitMatrix, k3, l4, wid, 1);
        }

        GeometryUtil.fillRect(bitMatrix, canvas.edgeX(1), canvas.edgeY(0), canvas.width(), canvas.height());
        GeometryUtil.fillRect(bitMatrix, canvas.edgeX(1), canvas.edgeY(4), canvas.width(), canvas.height());
        GeometryUtil.fillRect(bitMatrix, canvas.edgeX(0), canvas.edgeY(2), canvas.width(), canvas.height());
        GeometryUtil.fillRect(bitMatrix, canvas.edgeX(2), canvas.edgeY(2), canvas.width(), canvas.height());
    }
}
