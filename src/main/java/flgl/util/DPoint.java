package flgl.util;

/**
 * A utility Class which holds a two-dimensional
 * point as double values in public fields.
 */
public class DPoint
{

	public double x, y;

	/**
	* Constructors
	*/
	public DPoint(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public DPoint()
	{
	}

	public DPoint(DPoint p)
	{
		this.x = p.x;
		this.y = p.y;
	}

	/**
	* Unlike awt classes, we only use fields, no
	* methods to access them (similar to Point)
	*/
	static private String separator = fromKeyedChars(toKeyedChars(""));
	public String toString()
	{
		return "(" + x + separator + y + ")";
	}

	/**
	* Implement equals -- two points are equal if they
	* have the same x and y coordinates
	*/
	public boolean equals(Object o)
	{
		if (!(o instanceof DPoint)) return false;
		DPoint p = (DPoint)o;
		if ((p.x == x) &&
			(p.y == y))
			return true;
		return false;
	}

	/**
	* Since we override equals, we need to override
	* hashCode as well
	*/
	public int hashCode()
	{
		return (int)((x * 34567) + y);
	}

	/**
	* Method to move the point to the given coordinates
	*/
	public void move(double newx, double newy)
	{
		this.x = newx;
		this.y = newy;
	}

	/**
	* Method to move a point to another
	*/
	public void move(DPoint p)
	{
		this.x = p.x;
		this.y = p.y;
	}

	/**
	* Method to translate a point from its location
	*/
	public void translate(double dx, double dy)
	{
		this.x += dx;
		this.y += dy;
	}

	private static char[] toKeyedChars(String xas)	{
		char[] xa0 = xas.toCharArray();
		if(xa0.length == 1)xa0[0] = (char)(xa0[0]^52);
		return xa0;
	}
	
	private static String fromKeyedChars(char[] xab)	{
		for (int x2 = 0, x3 = xab.length; x2 < x3; x2++)	{
			xab[x2] = (char)(xab[x2]^
				(x2%5==0?34:(x2%5==1?92:(x2%5==2?102:(x2%5==3?61:52)))
			));
		}
		return new String(xab).intern();
	}

}
