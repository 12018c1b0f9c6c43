package unnamed;

public final class GeometryUtil
{

    private GeometryUtil()
    {
    }

    public static void fillRect(boolean aflag[][], int i, int j, int k, int l)
    {
        for(int i1 = i; i1 < i + k; i1++)
        {
            for(int j1 = j; j1 < j + l; j1++)
            {
                try
                {
                    aflag[i1][j1] = true;
                }
                // Cells outside the grid are ignored.
                catch(ArrayIndexOutOfBoundsException _ex) { }
            }

        }

    }

    public static double scaledSize(double d, double d1, Canvas canvas)
    {
        if(canvas.getBaseSize() <= 3)
            return canvas.getBaseSize();
        else
            return (double)canvas.getBaseSize() * Math.floor(Math.sqrt(1.0D + (d * d) / ((d1 * d1) / (double)canvas.getScale() / (double)canvas.getScale())));
    }
}
