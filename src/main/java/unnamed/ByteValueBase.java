package unnamed;

public class ByteValueBase implements MatrixVisitor
{
   private byte startOffset;
   private byte endOffset;
   private ParseOptions options;
   private Direction direction;

   public ByteValueBase(byte start, byte end, Direction direction, ParseOptions options)
   {
      startOffset = start;
      endOffset = end;
      this.direction = direction;
      this.options = options;
   }

   public void apply(boolean[][] matrix, Canvas canvas)
   {
      int startTime = canvas.rowOf(startOffset);
      int endTime = canvas.rowOf(endOffset) + canvas.rowHeight();
      double visibleWidth = canvas.viewWidth();
      double startxi = canvas.totalHeight();
      double startx = visibleWidth - startTime * visibleWidth / startxi;
      double endx = visibleWidth - endTime * visibleWidth / startxi;

      // Mask shift
      if (options != ParseOptions.FULL)
      {
	      double shift = (canvas.rowOf(15) + canvas.rowHeight()) * visibleWidth / startxi;

	      startx += shift;
	      endx += shift;

		  // Upwards split mask
	      if (options == ParseOptions.TASK_MIDDLE)
	      {
		     startx -= visibleWidth;
		     endx -= visibleWidth;
	      }
      }

      double x;

      for (int y = startTime; y < endTime; y++)
      {
    	  x = endx + 0.5 + (y + 0.5 - endTime) * (startx - endx) / (startTime - endTime);

    	  if (direction == Direction.LEFT)
    	     GeometryUtil.fillRect(matrix, 0, y, (int) x, 1);
    	  else
    	     GeometryUtil.fillRect(matrix, (int) x, y, (int) visibleWidth - (int) x, 1);
      }
   }
}
