package flgl.util;

/**
 * A utility Class which holds a three-dimensional
 * point as double values in public fields.
 */
public class DPoint3
{
	public double x, y, z;
	
	//constructors
	public DPoint3()
	{
		this(0.0, 0.0, 0.0);
	}
	
	public DPoint3(double initx, double inity, double initz)
	{
		x = initx;
		y = inity;
		z = initz;
	}

	public DPoint3(DPoint3 p)
	{
		this.x = p.x;
		this.y = p.y;
		this.z = p.z;
	}

	/**
	* Unlike awt classes, we only use fields, no
	* methods to access them (similar to Point)
	*/
	static private String separator = fromKeyedChars(toKeyedChars(""));
	public String toString()
	{
		return "(" + x + separator + y + separator + z + ")";
	}

	/**
	* Implement equals -- two points are equal if they
	* have the same x, y and z coordinates
	*/
	public boolean equals(Object o)
	{
		if (!(o instanceof DPoint3)) return false;
		DPoint3 p = (DPoint3)o;
		if ((p.x == x) &&
			(p.y == y) &&
			(p.z == z))
			return true;
		return false;
	}

	/**
	* Since we override equals, we need to override
	* hashCode as well
	*/
	public int hashCode()
	{
		return (int)((x * 32673) + (y * 39) + z);
	}

	/**
	* Method to move the point to the given coordinates
	*/
	public void move(double newx, double newy, double newz)
	{
		this.x = newx;
		this.y = newy;
		this.z = newz;
	}

	/**
	* Method to move a point to another
	*/
	public void move(DPoint3 p)
	{
		this.x = p.x;
		this.y = p.y;
		this.z = p.z;
	}

	/**
	* Method to translate a point from its location
	*/
	public void translate(double dx, double dy, double dz)
	{
		this.x += dx;
		this.y += dy;
		this.z += dz;
	}

	/**
	* Method to apply a 4x4 homogeneous tranformation matrix
	* to the point
	*/
	public void transform(Matrix44 m)
	{
		//get a reference to the matrix
		double[][] matrix = m.matrix;

		double nx = (matrix[0][0] * x) +
					(matrix[0][1] * y) +
					(matrix[0][2] * z) +
					matrix[0][3];
		double ny = (matrix[1][0] * x) +
					(matrix[1][1] * y) +
					(matrix[1][2] * z) +
					matrix[1][3];
		double nz = (matrix[2][0] * x) +
					(matrix[2][1] * y) +
					(matrix[2][2] * z) +
					matrix[2][3];

		double nw = (matrix[3][0] * x) +
					(matrix[3][1] * y) +
					(matrix[3][2] * z) +
					matrix[3][3];

		this.x = nx / nw;
		this.y = ny / nw;
		this.z = nz / nw;
	}

	//round x and y, offset by half a unit when the lowest bit of effect is set
	public void fit(int effect)
	{
		double xyes = (effect&1)==1?.5:0.0;
		x = Math.round(x) + xyes;
		y = Math.round(y) + xyes;
	}

	private static char[] toKeyedChars(String xas)	{
		char[] xa0 = xas.toCharArray();
		if(xa0.length == 1)xa0[0] = (char)(xa0[0]^95);
		return xa0;
	}
	
	private static String fromKeyedChars(char[] xab)	{
		for (int x2 = 0, x3 = xab.length; x2 < x3; x2++)	{
			xab[x2] = (char)(xab[x2]^
				(x2%5==0?7:(x2%5==1?66:(x2%5==2?10:(x2%5==3?61:95)))
			));
		}
		return new String(xab).intern();
	}

}
