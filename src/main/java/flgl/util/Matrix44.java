package flgl.util;

import java.awt.Font;
import java.awt.geom.AffineTransform;

/**
 *
 * A class to handle an affine matrix, i.e. a 4 x 4 double precision matrix.
 *
 */
public class Matrix44
{
   //stored the actual matrix
   public double[][] matrix;

   public double scalex;

   public double scaley;

	private boolean fontScaled = true;

   public Matrix44()
   {
	  matrix = new double[4][4];
   }

   public static Matrix44 createIdentityMatrix()
   {
	  Matrix44 result = new Matrix44();

	  for (int i = 0; i < 4; i ++)
	  {
		 result.matrix[i][i] = 1.0f;
	  }

	  return result;
   }

   /**
    * Returns the scales followed by the rows of the matrix
    */
   public String toString()
   {
		StringBuilder result = new StringBuilder("" + scalex + " " + scaley + separator);

	  	for (int i = 0; i < 4; i ++)
      	{
		 	result.append("[");
		 	for (int j = 0; j < 4; j ++)
		 	{
				if (j > 0)
                {
                    result.append(separator);    
                }

				result.append(matrix[i][j]);
		 	}
		 
		 	result.append("]");
      	}

	return result.toString();
   }

	/**
	* Multiplies this matrix by the given one, storing the result in this matrix
	*/
   public void mult(Matrix44 m)
   {
	  double[][]         result = new double[4][4];
	  double[][]         m1     = matrix;
	  double[][]         m2     = m.matrix;
	  int                i, j;

	  for (i = 0; i < 4; i ++)
	  {
		 for (j = 0; j < 4; j ++)
		 {
			result[i][j] = (m1[i][0] * m2[0][j]) + (m1[i][1] * m2[1][j]) + (m1[i][2] * m2[2][j]) +
						   (m1[i][3] * m2[3][j]);
		 }
	  }

	  for (i = 0; i < 4; i ++)
	  {
		 for (j = 0; j < 4; j ++)
		 {
			m1[i][j] = result[i][j];
		 }
	  }
   }

   /**
    * Copies the values of the given matrix into this one
    */
   public void setTo(Matrix44 source)
   {
	  for (int i = 0; i < 4; i ++)
      {
		 for (int j = 0; j < 4; j ++)
		 {
			matrix[i][j] = source.matrix[i][j];
		 }
      }
   }
    
	/**
	 * Method to update the size of a font given the current scaling.
	 * If the font is to be scaled nonuniformly, the given font
	 * should be oversized in the method where it is set.
	 */
	public Font scaledFont(Font f)
	{
		if (fontScaled && (scalex != 1.0 || scaley != 1.0))
		{
			int font_size = (int)(f.getSize() * scaley);
			Font f2 = f.deriveFont((float)font_size);
			if (scalex != scaley)
			{
				double dif = scalex / scaley;
				f2 = f2.deriveFont(f2.getStyle(), new AffineTransform(dif, 0.0, 0.0, 1.0, 0.0, 0.0));
			}
			return f2;
		}
		return f;
	}

	/**
	 * Method to update the size of a font given the current scaling,
	 * as well as the size given.
	 * This allows certain elements to remain constant.
	 */
	public Font scaledFont(Font f, double by)
	{
		if (fontScaled && (scalex*by != 1.0 || scaley*by != 1.0))
		{
			int font_size = (int)(f.getSize() * scaley * by);
			Font f2 = f.deriveFont((float)font_size);
			if (scalex != scaley)
			{
				double dif = scalex / scaley;
				f2 = f2.deriveFont(f2.getStyle(), new AffineTransform(dif, 0.0, 0.0, 1.0, 0.0, 0.0));
			}
			return f2;
		}
		return f;
	}

	/**
	 * Set whether the fonts should be scaled or not
	 */
	public void setFontScaled(boolean val)
	{
		fontScaled = val;
	}

	/**
	 * Method to see if fonts should be scaled or not
	 */
	public boolean isFontScaled()
	{
		return fontScaled;
	}
    
    public void set(Matrix44 m1, Matrix44 m2, Matrix44 m3, Matrix44 m4)
    {
        this.setTo(m1);
        this.mult(m2);
        this.mult(m3);
        this.mult(m4);
    }
    
    public void setInverse(Matrix44 diff44, 
        Matrix44 scale44, Matrix44 size44, Matrix44 center44)
    {
        //final inverse
        setTo(center44);
        //inverse shift
        matrix[1][0] = -matrix[1][0];
        matrix[0][1] = -matrix[0][1];
        //flip y coordinate
        size44.matrix[2][1] = -size44.matrix[2][1];
        size44.matrix[1][2] = -size44.matrix[1][2];
        mult(size44);
        size44.matrix[2][1] = -size44.matrix[2][1];
        size44.matrix[1][2] = -size44.matrix[1][2];
        //unscale
        Matrix44 m = new Matrix44();
        m.setTo(scale44);
        m.matrix[0][0] = 1/m.matrix[0][0];
        m.matrix[1][1] = 1/m.matrix[1][1];
        m.matrix[2][2] = 1/m.matrix[2][2];
        mult(m);
        //copy diff44 and then inverse
        m.setTo(diff44);
        m.matrix[0][3] = -m.matrix[0][3];
        m.matrix[1][3] = -m.matrix[1][3];
        mult(m);
    }
    
	static private String separator = fromKeyedChars(toKeyedChars(""));

	private static char[] toKeyedChars(String xas)	{
		char[] xa0 = xas.toCharArray();
		if(xa0.length == 1)xa0[0] = (char)(xa0[0]^19);
		return xa0;
	}
	
	
	private static String fromKeyedChars(char[] xab)	{
		for (int x2 = 0, x3 = xab.length; x2 < x3; x2++)	{
			xab[x2] = (char)(xab[x2]^
				(x2%5==0?6:(x2%5==1?77:(x2%5==2?43:(x2%5==3?35:19)))
			));
		}
		return new String(xab).intern();
	}

    
}
