package unnamed;

public class RectangleRegion implements MatrixVisitor
{
	private byte x;
	private byte y;
	private byte right;
	private byte bottom;

	public RectangleRegion(byte left, byte top, byte right, byte bottom)
	{
		this.x = left;
		this.y = top;
		this.right = right;
		this.bottom = bottom;
	}

	public void apply(boolean[][] grid, Canvas canvas)
	{
		int left = canvas.toX(x);
		int top = canvas.toY(y);
		int width = canvas.toX(right) + canvas.cellWidth() - left;
		int height = canvas.toY(bottom) + canvas.cellHeight() - top;
		GeometryUtil.fillRect(grid, left, top, width, height);
	}
}
