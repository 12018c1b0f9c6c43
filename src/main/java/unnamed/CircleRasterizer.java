package unnamed;

public class CircleRasterizer implements MatrixVisitor {

    @Override
    public void apply(boolean[][] matrix, Canvas canvas) {
        double xCenter = (canvas.xBound(2) + canvas.width() + canvas.xBound(0)) / 2.0;
        double radiusX = (canvas.xBound(2) + canvas.width() - canvas.xBound(0)) / 2.0;
        double yCenter = (canvas.yBound(3) + canvas.yBound(1) + canvas.height()) / 2.0;
        double radiusY = (canvas.yBound(3) - canvas.yBound(1) + canvas.height()) / 2.0;
        
        for (int x = canvas.xBound(0); x < canvas.xBound(2) + canvas.width(); x ++) { 
            for (int y = canvas.yBound(1); y < canvas.yBound(3) + canvas.height(); y ++) {
                double dist = Math.sqrt((xCenter - (x + 0.5)) * (xCenter - (x + 0.5)) + ((yCenter - (y + 0.5)) * (yCenter - (y + 0.5)) * radiusX / radiusY * radiusX / radiusY));
                if (dist >= radiusX - canvas.width() && dist <= radiusX ) {
                  GeometryUtil.fillRect(matrix, x, y, 1, 1);
                }
            }
        }
    }

}
