package unnamed;

import java.awt.Rectangle;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.Scrollable;

class ScrollableScrollBar extends JScrollBar
{
	private boolean allowVisible = true;
	private JScrollPane scrollPane;
	
	private static String propertyKey = xorDecode(toXorChars(""));
	
	public ScrollableScrollBar(int orientation, JScrollPane scrollPane)
	{
		super(orientation);
		
		this.scrollPane = scrollPane;
		
		this.putClientProperty(propertyKey, Boolean.TRUE);
	}
	
	public void setVisibleSafely(boolean visible)
	{
		allowVisible = true;
		setVisible(visible);
		allowVisible = visible;
	}
	
	public void setVisible(boolean visible)
	{
		if(!allowVisible)
		{
			return;
		}
		
		super.setVisible(visible);
	}
	
	public int getUnitIncrement(int direction)
	{
		JViewport vp = scrollPane.getViewport();
		if(vp != null && vp.getView() instanceof Scrollable)
		{
			Scrollable sVP = (Scrollable)(vp.getView());
			return sVP.getScrollableUnitIncrement(vp.getViewRect(), this.getOrientation(), direction);
		}
		return super.getUnitIncrement(direction);
	}
	
	public int getBlockIncrement(int direction)
	{
		JViewport vp = scrollPane.getViewport();
		if(vp == null)
		{
			return super.getBlockIncrement(direction);
		}
		else
		{
			if (vp.getView() instanceof Scrollable)
			{
				Scrollable sVP = (Scrollable)(vp.getView());
				return sVP.getScrollableBlockIncrement(vp.getViewRect(), this.getOrientation(), direction);
			}
			else
			{
				if (this.getOrientation() == VERTICAL)
				{
					return vp.getExtentSize().height;
				}
				else
				{
					return vp.getExtentSize().width;
				}
			}
		}
	}
	
	// first step of decoding an obfuscated string
	private static char[] toXorChars(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length == 1)
		{
			chars[0] ^= 7;
		}
		return chars;
	}
	
	// xors each char with a repeating five-value key
	private static String xorDecode(char[] chars)
	{
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			switch(i % 5)
			{
				case 0:
					key = 19;
					break;
				case 1:
					key = 101;
					break;
				case 2:
					key = 53;
					break;
				case 3:
					key = 45;
					break;
				default:
					key = 7;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
