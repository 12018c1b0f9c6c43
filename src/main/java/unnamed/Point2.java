package unnamed;

public class Point2 {
	public int x;
	public int y;
	public Object value;

	public static Point2 combineXY(Point2 p1, Point2 p2) {
		Point2 result = new Point2();
		result.x = p1.x;
		result.y = p2.y;
		return result;
	}
	
	@Override
	public String toString(){
		return "(" + x + "," + y + ")";
	}
	
	public Point2 copy(){
		Point2 p = new Point2();
		p.x = x;
		p.y = y;
		
		return p;
	}
}
