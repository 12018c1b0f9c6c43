package flgl.util;

/**
 * A utility Class which holds a width, a height
 * and a depth as double values in public fields.
 */
public class DDimension3 
{
	/**
	* Dimension values -- Public for access reasons
	*/
    public double width;
    public double height;
    public double depth;

	/**
	* Constructors
	*/
    public DDimension3(double initW, double initH, double initD)
    {
		width = initW;
		height = initH;
		depth = initD;
    }

	public DDimension3(DDimension3 d)
	{
		width = d.width;
		height = d.height;
		depth = d.depth;
	}

	/**
	* Unlike awt classes, we only use fields, no
	* methods to access them (similar to Dimension)
	*/

	public String toString()
	{
		String s = "";
		s += width;
		s += height;
		s += depth;
		return s;
	}

	/**
	* Implement equals -- two dimensions are equal
	* if their widths, heights and depths are equal
	*/
	public boolean equals(Object o)
	{
		if (!(o instanceof DDimension3)) return false;
		DDimension3 d = (DDimension3)o;
		if ((d.width == width) &&
			(d.height == height) &&
			(d.depth == depth))
			return true;
		return false;
	}

	/**
	* Since we override equals, we need to override
	* hashCode as well
	*/
	public int hashCode()
	{
		return (int)((height * 32673) + (width * 39) + height);
	}

	/**
	* Method to update a DDimension3 to particular dimensions
	*/
	public void setTo(double w, double h, double d)
	{
		width = w;
		height = h;
		depth = d;
	}

	public void setTo(DDimension3 d)
	{
		width = d.width;
		height = d.height;
		depth = d.depth;
	}
}
