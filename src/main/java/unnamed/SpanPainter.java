package unnamed;

public class SpanPainter implements MatrixVisitor
{
    private byte startCol;
    private byte endCol;
    private ParseOptions extent;
    
    public SpanPainter(byte startCol, byte endCol, ParseOptions extent)
    {
        this.startCol = startCol;
        this.endCol = endCol;
        this.extent = extent;
    }
    
    public void apply(boolean[][] matrix, Canvas canvas)
    {
        int p0 = canvas.toPixels(startCol);
        int p1 = canvas.toPixels(endCol) + canvas.getMargin();
        
        double w = canvas.getWidth();
        double h = canvas.getHeight();
        double size = GeometryUtil.scaledSize(w, h, canvas);

        double j0 = (w - (p0 * w / h)) - size / 2;
        double j1 = (w - (p1 * w / h)) - size / 2;

        if (extent != ParseOptions.FULL)
        {
            double offset = (canvas.toPixels(15) +
                canvas.getMargin()) * w / h;

            j0 += offset; 
            j1 += offset;
            if (extent == ParseOptions.TASK_MIDDLE)
            {
                j0 -= w;
                j1 -= w;
            }
        }

        for (int n = p0; n < p1; n++)
        {
            double a = j1 + 0.5 + (j0 - j1) * (n + 0.5 - p1) / (p0 - p1);
            double b = a + size;
            int ai = Math.max((int) a, 0);
            int bi = Math.min((int) b, (int) w);
            int wi = bi - ai;
            GeometryUtil.fillRect(matrix, ai, n, wi, 1);
        }
    }
}
