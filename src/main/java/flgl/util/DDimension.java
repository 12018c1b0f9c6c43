package flgl.util;

/**
 * A utility Class which holds a width and a height
 * as double values in public fields.
 */
public class DDimension 
{
	/**
	* Dimension values -- Public for access reasons
	*/
    public double width;
    public double height;

	/**
	* Constructors
	*/
    public DDimension()
    {
		this(0.0, 0.0);
    }

    public DDimension(double initW, double initH)
    {
		width = initW;
		height = initH;
    }
    
    public DDimension(DDimension d)
    {
		width = d.width;
		height = d.height;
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
		return s;
	}

    public void setTo(double w, double h)
    {
		width = w;
		height = h;
    }
    
    public void setTo(DDimension d)
    {
		width = d.width;
		height = d.height;
    }

	/**
	* Implement equals -- two dimensions are equal
	* if their widths and heights are equal
	*/
	public boolean equals(Object o)
	{
		if (!(o instanceof DDimension)) return false;
		DDimension d = (DDimension)o;
		if ((d.width == width) &&
			(d.height == height))
			return true;
		return false;
	}

	/**
	* Since we override equals, we need to override
	* hashCode as well
	*/
	public int hashCode()
	{
		return (int)((width) + (height * 34567));
	}


}
