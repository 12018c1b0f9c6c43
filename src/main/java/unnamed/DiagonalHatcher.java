package unnamed;

/** Create diagonal lines in a matrix.
*/
public class DiagonalHatcher implements MatrixVisitor
{
	public void apply( boolean[][] matrix, Canvas canvas )
	{
		int x = canvas.getLeft(2) + canvas.getSpan()/2;

		// spacing between lines
		double lineId = 2d/canvas.getDensity();

		// extra pixels added by center pixel (if any)
		final int extraPixel = 1 - (canvas.getSpan()%2);

		// initial number of loops
		int loops = Math.min( x - extraPixel, canvas.getRight() - x );
		if( loops < 1 )
		{
			return;
		}

		final int totalH = canvas.getBottom() - canvas.getTop(1);

		if( (totalH/lineId) >= loops )
		{
			lineId = lineId*3d/2d;
			if( (totalH/lineId) >= loops )
			{
				lineId = totalH / (double) loops;
			}
		}

		int counter = 0;

		for( double y = totalH; y > 0d; y -= lineId )
		{
			// line to the right of the center
			MatrixPainter.fill( matrix, (int) (canvas.getBottom() - y + 0.001), x + counter, (int) (y + 0.001), 1 );

			// mirrored line to the left of the center
			MatrixPainter.fill( matrix, (int) (canvas.getBottom() - y + 0.001), x - extraPixel - counter, (int) (y + 0.001), 1 );

			counter++;
		}
	}
}
