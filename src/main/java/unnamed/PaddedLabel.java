package unnamed;

import javax.swing.JLabel;
import javax.swing.border.Border;

import solsavo.viewer.OnOffBorder;

class PaddedLabel extends JLabel {
	
	final TooltipPopup tooltipPopup;
	final MainPanel mainPanel;
	final OnOffBorder onOffBorder;

	static private String[] strings;

	static
	{
		strings = new String[] {
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars("")),
			decodeXor(toXorChars(""))
		};
	}

	PaddedLabel(TooltipPopup tooltipPopup1, String s, MainPanel mainPanel1, OnOffBorder onOffBorder1)
	{
		super(s);
		tooltipPopup = tooltipPopup1;
		mainPanel = mainPanel1;
		onOffBorder = onOffBorder1;
	}

	public String getText()
	{
		String s = super.getText();
		if(s.length() < strings[2].length() || !s.substring(0, strings[2].length()).equalsIgnoreCase(strings[2]))
		{
			if(s.matches(strings[1]))
				return s;
			if(s.matches(strings[3]))
				return (new StringBuilder()).append(s).append(" ").toString();
			if(s.matches(strings[0]))
				return (new StringBuilder()).append(" ").append(s).toString();
			else
				return (new StringBuilder()).append(" ").append(s).append(" ").toString();
		} else
		{
			return s;
		}
	}

	public boolean isOpaque()
	{
		// Follows the owner's opacity only while the owner is active.
		if(tooltipPopup.frame.isPinned())
		{
			if(!tooltipPopup.frame.isOpaque())
				return false;
		}
		return true;
	}

	public Border getBorder()
	{
		Border border = super.getBorder();
		if(border == null)
		{
			return null;
		} else
		{
			onOffBorder.setBorder(border);
			return onOffBorder;
		}
	}

	private static char[] toXorChars(String s)
	{
		char ac[] = s.toCharArray();
		if(ac.length == 1)
			ac[0] ^= 0x69;
		return ac;
	}

	// Decodes an entry of the string table with a five-value repeating XOR key.
	private static String decodeXor(char ac[])
	{
		int i = ac.length;
		for(int j = 0; j < i; j++)
			ac[j] ^= ((j % 5) != 0) ? ((j % 5) != 1) ? ((j % 5) != 2) ? ((j % 5) != 3) ? 105 : 73 : 7 : 51 : 10;

		return (new String(ac)).intern();
	}
}
