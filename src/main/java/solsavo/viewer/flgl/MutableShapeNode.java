package solsavo.viewer.flgl;

import flgl.graph.GMLobject;
import flgl.graph.Node;
import flgl.util.DDimension;
import flgl.util.DPoint3;
import flgl.util.Matrix44;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.TexturePaint;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;
import java.awt.geom.RoundRectangle2D;

/**
  * A shape node that has mutable values. Can change the shape between
  * oval, roundrectangle, and rectangle.
  * It also can draw a texture to draw over the background.
*/
public class MutableShapeNode extends Node
{

    /**
      * Constants defining the possible shapes of the node
    */ 
    public static final int OVAL = 0;
    public static final int RECTANGLE = 1;
    public static final int ROUND_RECT = 2;


    public static final int BELOW = 0;
    public static final int IN = 1;
    public static final int CENTER = 2;

    static {
      shapeKey = decodeString(toXorChars(""));
      shapeNames = new String[]{
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        null
      };
      roundnessX = 10;
      roundnessY = 10;      
    }

    // Shape names indexed by shape type, terminated by null
    static private String[] shapeNames;

    /**
      * Sets the corner roundness used when drawing rounded rectangle nodes
      *
      * @param newX horizontal roundness
      * @param newY vertical roundness
    */
    static public void setRoundness(double newX, double newY) {
      roundnessX = newX;
      roundnessY = newY;
    }

    static public double getRoundnessX() {
        return roundnessX;
    }

    static public double getRoundnessY() {
        return roundnessY;
    }

    static private double roundnessX, roundnessY;

    private int           shapeType;
    private TexturePaint texture;

    public MutableShapeNode(GlobalProperties gProps)
    {
      this(ROUND_RECT, gProps);
    }

    public MutableShapeNode(int type, GlobalProperties gProps)
    {
	    super(gProps);
	    shapeType = type;
    }


    public MutableShapeNode(GMLobject obj, GlobalProperties gProps)
    {
	    super(obj, gProps);
	    String s = (String) obj.getValue(shapeKey, 2);
	    if (s != null) {
        int i = 0;
		    while (shapeNames[i] != null) {
			    if (s.equalsIgnoreCase(shapeNames[i])) {
				    shapeType = i;
			    }
          i++;
        }
		}

    }

    @Override
    public void setGMLvalues(GMLobject obj)
    {      
	   super.setGMLvalues(obj);
	   obj.setValue(shapeKey, 2, shapeNames[shapeType]);
    }


    public void setShape(int type)
    {
	   shapeType = type;
    }


    public int getShape()
    {
	   return shapeType;
    }

    /** 
      * A texture is drawn into the area of the shape, after the background color is drawn
      *
      * @param tex the texture to use
    */
    public void setTexture(TexturePaint tex) {
      texture = tex;
    }

    /** Gets the texture that is drawn over the shape */
    public TexturePaint getTexture() {
      return texture;
    }

    @Override
    public void copyAttributes(Node toNode)
    {
	   super.copyAttributes(toNode);
	   if (toNode instanceof MutableShapeNode) {
		 shapeType = ((MutableShapeNode)toNode).shapeType;
	   }
    }


/**
 * Draws node onto the given graphics object using the foreground color
 * 
 * @param comp - component being drawn on
 * @param g - Graphics2D object to draw on
 * @param canvasX - top pixel column of raw node shape
 * @param canvasY - top pixel row of raw node shape
 * @param canvasWidth - pixel width of raw node shape
 * @param canvasHeight - pixel height of raw node shape
 * @param selectState - when nonzero, the background is filled
 */
    @Override
    public void drawNode(Component comp, Graphics2D g, double canvasX, double canvasY,
		double canvasWidth, double canvasHeight, int selectState) 
	{
		canvasX = Math.round(canvasX);
		canvasY = Math.round(canvasY);
		canvasWidth = Math.round(canvasWidth);
		
		canvasHeight = Math.round(canvasHeight);

		if (canvasWidth < 0) {
			canvasWidth = 0;
		}
		if (canvasHeight < 0) {
			canvasHeight = 0;
		}

		Color fg = getForeground();
		g.setColor(fg);
        
		Color bg = getBackground();
		BasicStroke stroke = (BasicStroke) g.getStroke();
		double offset = stroke.getLineWidth() / 2.0;
		canvasX += offset;
		canvasY += offset;
		canvasWidth -= 2 * offset;
		canvasHeight -= 2 * offset;
		RectangularShape shape=null;

		if (shapeType == OVAL) {
			
			shape = new Ellipse2D.Double(canvasX, canvasY, canvasWidth, canvasHeight);

		}
		else if (shapeType == RECTANGLE) {
			shape = new Rectangle2D.Double(canvasX, canvasY, canvasWidth, canvasHeight);
		}
		else if (shapeType == ROUND_RECT) {

			double realRoundnessX = roundnessX;
			double realRoundnessY = roundnessY;

			if (2 * realRoundnessY > canvasHeight) {
				realRoundnessY = canvasHeight / 2;
			}
			if (2 * realRoundnessX > canvasWidth) {
				realRoundnessX = canvasWidth / 2;
			}
			shape = new RoundRectangle2D.Double(canvasX, canvasY, canvasWidth, canvasHeight, realRoundnessX, realRoundnessY);
		}

		if (shape != null) {
			if((bg != null) && (selectState != 0)) {
				g.setColor(bg);
				g.fill(shape);
				if (texture != null) {
					g.setPaint(texture);
					g.fill(shape);
            	}
				g.setColor(fg);
	    }
		    g.draw(shape);
		}
	}

	@Override
	public DPoint3 edgeIntersection(DPoint3 P2, Graphics gc, double canvasX, double canvasY, double z,
		double canvasWidth, double canvasHeight, boolean flat, Matrix44 xform, int printing) 
	{
		double f = xform.scalex;
		double fy = xform.scaley;
		canvasX = Math.round(canvasX);
		canvasY = Math.round(canvasY);
		canvasWidth = Math.round(canvasWidth);
		canvasHeight = Math.round(canvasHeight);
		double centerX = canvasX + canvasWidth / 2.;
		double centerY = canvasY + canvasHeight / 2.;
		DPoint3 P3;

		if (canvasWidth <= 0 || canvasHeight <= 0) {
      		// Degenerate size: use the center.
      		return new DPoint3(centerX, centerY, z);
		}
		else if (flat && z == P2.z) {
			// 2D node intersection.
			double y2ry2 = (P2.y - centerY) * (P2.y - centerY) / (canvasHeight * canvasHeight);
			double x2rx2 = (P2.x - centerX) * (P2.x - centerX) / (canvasWidth * canvasWidth);
			if (y2ry2 + x2rx2 <= 0.25)
				return new DPoint3(centerX, centerY, z);
			double slope;
			if (P2.x - centerX == 0.) {
				if (P2.y - centerY > 0)
					return new DPoint3(centerX, centerY + (canvasHeight / 2.), z);
				else
					return new DPoint3(centerX, centerY - (canvasHeight / 2.), z);
			}
			else
				slope = (P2.y - centerY) / (P2.x - centerX);
			if (shapeType == OVAL) {
				double x3 = canvasWidth * canvasHeight /
					(2. * Math.sqrt(canvasHeight * canvasHeight + slope * slope * canvasWidth * canvasWidth));
				if (P2.x < centerX) {
					x3 = -x3;
				}
				P3 = new DPoint3(centerX + x3, centerY + x3 * slope, z);
			}
			else if (shapeType == RECTANGLE || shapeType == ROUND_RECT) {
				double x3;
				if (P2.x - centerX > 0) {
					x3 = centerX + canvasWidth / 2;
				}
				else {
					x3 = centerX - canvasWidth / 2;
        		}
				double y3 = P2.y - (P2.x - x3) * slope;
				if (Math.abs(y3 - centerY) > canvasHeight / 2) {
					if (P2.y - centerY > 0) {
						y3 = centerY + canvasHeight / 2;
					}
					else {
						y3 = centerY - canvasHeight / 2;
					}
					x3 = P2.x - (P2.y - y3) / slope;
				}
				if (shapeType == RECTANGLE)
					P3 = new DPoint3(x3, y3, z);
				else { // shapeType is ROUND_RECT
					double x = roundnessX / f;
					double y = roundnessY / fy;

					if (2*y > canvasHeight)
						y = canvasHeight/2;
					if (2*x > canvasWidth)
						x = canvasWidth/2;

					double rx = x3 - centerX;
					double ry = y3 - centerY;
					// check whether intersect is outside roundedness zone (straight line)
					// the first two lines are when the point is in the "left"/"right" 
					// of the center of the rectangle, the other ones "up"/"down"
					if ( (2*rx < canvasWidth - x) && (-2*rx < canvasWidth - x) 
					      || (2*ry < canvasHeight - y) && (-2*ry < canvasHeight - y) ) {
						P3 = new DPoint3(x3, y3, z);
					} else {
						double a = x/2;
						double b = y/2;
						// (x0, y0) is the center of the corner arc nearest the intersection
						double x0;
						if (rx > 0) {
							x0 = centerX + canvasWidth/2 - a;
						} else {
							x0 = centerX - canvasWidth/2 + a;
						}
						double y0;
						if (ry > 0) {
							y0 = centerY + canvasHeight/2 - b;
						} else {
							y0 = centerY - canvasHeight/2 +b;
						}
						// (e, g) is the intersection point relative to (x0, y0)
						double e = x3 - x0;
						double g = y3 - y0;
						double sr = Math.sqrt(e*e+g*g);
						// Scale a and b proportional to vector from arc center to pt (e, g)
						double c = e*a/sr;
						double d = g*b/sr;
						P3 = new DPoint3(x0+c, y0+d, z);
					}

				}
			}
			else {
				return new DPoint3(centerX, centerY, z);
			}
		}
		else {
			// use bounding sphere for simplicity
			double R = Math.min(canvasWidth, canvasHeight) / 2.;
			double dist = Math.sqrt(
				(P2.x - centerX) * (P2.x - centerX) + 
				(P2.y - centerY) * (P2.y - centerY) + 
				(P2.z - z) * (P2.z - z));
			if (dist <= R) {
				return new DPoint3(centerX, centerY, z);
			}
			double ratio = R / dist;
			P3 = new DPoint3(
				centerX + (P2.x - centerX) * ratio,
				centerY + (P2.y - centerY) * ratio,
				z + (P2.z - z) * ratio);
		}
		return P3;
	}

    /** Resize the rect so oval is just having the width and height 
      * The way to make fit an oval or circle into a rect
      * area is to take the diagonal of that rect area, and
      * make the oval.
    */
    @Override
    public DDimension fitToLabel(double lblW, double lblH) {
      DDimension d = new DDimension(lblW, lblH);
      if (shapeType == OVAL) {
        d.width = (d.width*=1.42);
        d.height = (d.height*=1.42);
      }
      return d;
    }

	  private static char[] toXorChars(String s) {
		  char[] results = s.toCharArray();
		  if (results.length == 1) {
			  results[0] = (char) (results[0] ^ 111);
		  }
		  return results;
	  }

	  private static String decodeString(char[] jChars) {
		  int i = 0;
		  int l = jChars.length;
		  while (i < l) {
			  char c = jChars[i];
			  int first = i % 5;
			  char d = 111;
			  if (first == 0) {
				  d = 29;
			  } else if (first == 1) {
				  d = 46;
			  } else if (first == 2) {
				  d = 96;
			  } else if (first == 3) {
				  d = 27;
			  }
			  jChars[i] = (char) (c ^ d);
			  i++;
		  }
		  return new String(jChars).intern();
	  }

	private static String shapeKey;

}
