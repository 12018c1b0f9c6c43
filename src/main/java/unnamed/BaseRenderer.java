package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public abstract class BaseRenderer extends DefaultTreeCellRenderer
{
	// Shared list whose look-and-feel colours the tree cells copy
	private static JList list;
	
	private int rowHeight;
	
	protected int getRowHeight ()
	{
		return rowHeight;
	}
	
	@Override
	public void setFont (Font font)
	{
		super.setFont (font);
		
		if (font == null)
		{
			return;
		}
		
		FontMetrics fontMetrics = getFontMetrics (font);
		
		int height = fontMetrics.getHeight ();
		
		rowHeight = height + LabelLayoutHelper.lineThickness (height);
	}
	
	@Override
	public Component getTreeCellRendererComponent (JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row,
			boolean hasFocus)
	{
		Font font = getFont ();
		
		setFont (font);
		
		super.getTreeCellRendererComponent (tree, value, selected, expanded,
				leaf, row, hasFocus);
		
		Object result = value;
		if (result instanceof DefaultMutableTreeNode)
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
			
			result = node.getUserObject ();
		}
		
		configureItem (result, leaf, expanded, selected); 
		
		return this;
	}
	
	public abstract void configureItem (Object value, boolean leaf,
			boolean expanded, boolean selected);
	
	@Override
	public Dimension getPreferredSize ()
	{
		Dimension result = super.getPreferredSize ();
		
		result.height = rowHeight;
		
		return result;
	}
	
	@Override
	public void updateUI ()
	{
		super.updateUI ();
		
		list.updateUI ();

		Color color = ColorUtils.copyColor (list.getSelectionForeground ());
		
		setTextSelectionColor (color);
		
		color = ColorUtils.copyColor (list.getForeground ());
		
		setTextNonSelectionColor (color);
		
		color = ColorUtils.copyColor (list.getSelectionBackground ());
		
		setBackgroundSelectionColor (color);
		
		color = ColorUtils.copyColor (list.getBackground ());
		
		setBackgroundNonSelectionColor (color);
		
		color = ColorUtils.copyColor (list.getSelectionForeground ());
		
		setBorderSelectionColor (color);
	}
	
	static
	{
		list = new JList ();
	}
}
