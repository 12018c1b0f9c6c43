package unnamed;

import flgl.graph.Edge;
import flgl.graph.GMLobject;
import flgl.graph.Node;
import flgl.util.Matrix44;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.List;

/**
 * Edge with a line style and color chosen by a style index.
 */
class StyledGraphEdge extends Edge
{

	private int styleIndex;
	private List bendPoints;
	private boolean selected;

	final GraphLayoutPanel layoutPanel;

	public StyledGraphEdge(
		GraphLayoutPanel panel, Node src, Node dest,
		int styleIndex,
		List bendPoints
	)
	{
		super(src, dest,
			panel.edgeDefaults);
		this.layoutPanel = panel;
		this.styleIndex = styleIndex;
		this.bendPoints = bendPoints;
		applyStyle();
	}

	public StyledGraphEdge(
		GraphLayoutPanel panel, Node src, Node dest, GMLobject obj
	)
	{
		super(src, dest, obj,
			panel.edgeDefaults);
		this.layoutPanel = panel;
		this.styleIndex = -1;
		Integer i = (Integer)obj.getValue(strings[1], 0);
		if (i != null)
			this.styleIndex = (int)i;
		applyStyle();
		String s = (String)obj.getValue(strings[0], 2);
		if (s == null)
			return;
		bendPoints = new ArrayList();

		String[] tokens = StringListCodec
			.split(s, 0, s.length());
		for (int j = 0 ; j < tokens.length ; j++)
			if (tokens[j].length() > 0)
				bendPoints.add(new ConfigEntry(panel, tokens[j]));
	}

	@Override
	public void setGMLvalues(GMLobject obj)
	{
		super.setGMLvalues(obj, true);
		obj.setValue(strings[1], 0, styleIndex);
		if (bendPoints == null || bendPoints.size() == 0)
			return;
		int nb = bendPoints.size();
		String[] coords = new String[bendPoints.size()];
		for (int j = 0 ; j < nb ; j++)
			coords[j] = ((ConfigEntry)bendPoints.get(j)).toConfigString();
		obj.setValue(strings[0], 2,
			StringListCodec.join(coords));
	}

	static List getTags(StyledGraphEdge edge)
	{
		return edge.bendPoints;
	}

	static List setTags(StyledGraphEdge edge, List tags)
	{
		edge.bendPoints = tags;
		return tags;
	}

	public void setSelected(boolean selected2)
	{
		this.selected = selected2;
	}

	public boolean isSelected()
	{
		return this.selected;
	}

	public int getStyleIndex()
	{
		return styleIndex;
	}

	public void applyStyle()
	{
		if (styleIndex < 0 || styleIndex >= GraphLayoutPanel.edgeStyles.length)
			return;
		LegendEntry le = GraphLayoutPanel.edgeStyles[styleIndex];
		setTailTerminator(le.openArrow ? 1 : 2);
		setHeadTerminator(3);
		setLineStyle(le.dashed ? 1 : 0);
		setColor(le.color);
	}

	@Override
	public void draw(Graphics2D g2, Matrix44 mat,
		boolean clip, int index, boolean c2)
	{
		Stroke s = g2.getStroke();
		float th = 1;
		if ((layoutPanel.flags & 0x20) != 0)
			th = 2;
		float strokWidth = Math.round(th * mat.scalex);
		if (strokWidth < th)
			strokWidth = th;
		BasicStroke st = new BasicStroke(strokWidth);
		g2.setStroke(st);
		super.draw(g2, mat, clip, index, c2);
		g2.setStroke(s);
	}

	private static String[] strings = new String[]{decodeString(toXorChars("")),
				decodeString(toXorChars(""))};

	private static char[] toXorChars(String arg)
	{
		char[] chars = arg.toCharArray();
		if (chars.length == 1)
			chars[0] = (char)(chars[0] ^ 0x55);
		return chars;
	}

	private static String decodeString(char[] chars)
	{
		for (int i = 0, length = chars.length; i < length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 42;
					break;
				case 1:
					key = 44;
					break;
				case 2:
					key = 96;
					break;
				case 3:
					key = 26;
					break;
				default:
					key = 85;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
