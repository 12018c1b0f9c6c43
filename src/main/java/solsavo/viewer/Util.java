package solsavo.viewer;

import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public final class Util
{
	private static Method uiSetterMethod;
	private static boolean[] charNeedsEscape;
	
	private static String[] escapeStrings;
	
	private static char[] toXorChars(String src)
	{
		char[] result = src.toCharArray();
		
		if (result.length == 1)
			result[0] ^= 0x5f;
		
		return result;
	}
	
	private static String xorDecode(char[] chars)
	{
		char[] values = new char[] {110, 27, 50, 2, 95 };
		
		for (int i = 0, len = chars.length; i < len; ++i)
			chars[i] ^= values[i % values.length];
		
		return (new String(chars)).intern();
	}
	
	static
	{
		escapeStrings = new String[] {	xorDecode(toXorChars("")),
										xorDecode(toXorChars("")),
										xorDecode(toXorChars("")),
										xorDecode(toXorChars("")),
										xorDecode(toXorChars("")),
										xorDecode(toXorChars("")),
										xorDecode(toXorChars("")),
										xorDecode(toXorChars("")),
										xorDecode(toXorChars("")),
										xorDecode(toXorChars(""))};
		
		try
		{
			uiSetterMethod = BasicSplitPaneUI.class.getDeclaredMethod(xorDecode(toXorChars("")), Boolean.TYPE);
			uiSetterMethod.setAccessible(true);
		}
		catch (NoSuchMethodException e)
		{}

		charNeedsEscape = new boolean[256];
		
		charNeedsEscape['\0'] = true;
		charNeedsEscape['\b'] = true;
		charNeedsEscape['\t'] = true;
		charNeedsEscape['\n'] = true;
		charNeedsEscape['\f'] = true;
		charNeedsEscape['\r'] = true;
		charNeedsEscape['"'] = true;
	}

	private Util()
	{}
	
	public static char hexChar(int hexDigitNum)
	{
		if (hexDigitNum < 10)
			return (char)('0' + hexDigitNum); 
		else
			return (char)('A' + (hexDigitNum - 10)); 
	}
	
	public static String encodeString(String orig, boolean forcePreserveNonAscii)
	{
		boolean needsReplacing = false;
		for (int k = 0; k < orig.length(); ++k)
		{
			char ch = orig.charAt(k);
			if ((ch < 256 && charNeedsEscape[ch]) || (!forcePreserveNonAscii && (ch < ' ' || ch > 0x7f)))
			{
				needsReplacing = true;
				break;
			}
		}
		if (!needsReplacing)
			return orig;

		// Length may vary
		StringBuilder result = new StringBuilder(orig.length());
		for (int k = 0; k < orig.length(); ++k)
			result.append(escapeChar(orig.charAt(k), false, forcePreserveNonAscii));
		return result.toString();
	}

	public static String encodeChar(char orig)
	{
		return escapeChar(orig, true, false);
	}

	private static String escapeChar(char ch, boolean charContext, boolean forcePreserveNonAscii)
	{
		switch (ch)
		{
		case 0:
			return escapeStrings[3];
		case '\b':
			return escapeStrings[4];
		case '\f':
			return escapeStrings[5];
		case '\r':
			return escapeStrings[8];
		case '\n':
			return escapeStrings[2];
		case '\t':
			return escapeStrings[6];
		case '\"':
			{
				if (charContext || forcePreserveNonAscii)
					return String.valueOf(ch);
				else
					return escapeStrings[1];
			}
		case '\'':
			{
				if (!charContext || forcePreserveNonAscii)
					return String.valueOf(ch);
				else
					return escapeStrings[0];
			}
		default:
			{
				if ((ch >= ' ' && ch <= 0x7f) || forcePreserveNonAscii)
					return String.valueOf(ch);
				else
					return escapeStrings[7] +
						hexChar((ch >> 12)) +
						hexChar((ch >> 8) & 0xF) +
						hexChar((ch >> 4) & 0xF) +
						hexChar(ch & 0xF);
			}
		}
	}
	
	public static void splitPaneToMax(JSplitPane splitPane)
	{
		Insets insets = splitPane.getInsets();
		int divLoc = splitPane.getLastDividerLocation();
		SplitPaneUI ui = splitPane.getUI();
		int startLoc = ui.getDividerLocation(splitPane);
		int targetMax = 0;

		if (splitPane.getOrientation() == JSplitPane.VERTICAL_SPLIT)
		{
			if (startLoc == insets.top)
				targetMax = divLoc;
			else
				targetMax = splitPane.getHeight() - splitPane.getDividerSize() - insets.top;
		}
		else
		{
			if (startLoc == insets.left)
				targetMax = divLoc;
			else
				targetMax = splitPane.getWidth() - splitPane.getDividerSize() - insets.left;
		}

		if (targetMax < 0)
			targetMax = splitPane.getMaximumDividerLocation();

		if (startLoc != targetMax)
		{
			splitPane.setDividerLocation(targetMax);
			splitPane.setLastDividerLocation(startLoc);
		}
		
		ui = splitPane.getUI();
		if (uiSetterMethod != null && ui instanceof BasicSplitPaneUI)
		{
			try
			{
				uiSetterMethod.invoke(ui, true);
			}
			catch (Throwable err)
			{}
		}
	}
	
	public static String chopText(String text, Graphics2D g2d, int maxLen)
	{
		FontMetrics fontMetrics = g2d.getFontMetrics();
		Rectangle2D textBounds = fontMetrics.getStringBounds(text, g2d);
		String result = "";
		int harf;
		if (textBounds.getWidth() <= maxLen)
			return text;

		Rectangle2D harfBounds = fontMetrics.getStringBounds(escapeStrings[9], g2d);
		harf = (int)(harfBounds.getWidth());

		int k = 0;
		while (k <= text.length())
		{
			if (fontMetrics.getStringBounds(text.substring(0, k), g2d).getWidth() + harf > maxLen)
			{
				--k;
				break;
			}
			++k;
		}

		if (k > 0)
			result = text.substring(0, k) + escapeStrings[9];
		else
		if (harf <= maxLen)
			result = escapeStrings[9];
		
		return result;
	}

	public static String chopTextLeft(String text, Graphics2D g2d, int maxLen)
	{
		FontMetrics fontMetrics = g2d.getFontMetrics();
		Rectangle2D textBounds = fontMetrics.getStringBounds(text, g2d);
		String result = "";
		int harf;
		if (textBounds.getWidth() <= maxLen)
			return text;

		Rectangle2D harfBounds = fontMetrics.getStringBounds(escapeStrings[9], g2d);
		harf = (int)(harfBounds.getWidth());

		int k = text.length() - 1;
		while (k >= 0)
		{
			if (fontMetrics.getStringBounds(text.substring(k), g2d).getWidth() + harf > maxLen)
			{
				++k;
				break;
			}
			--k;
		}

		if (k < text.length())
			result = escapeStrings[9] + text.substring(k);
		else
		if (harf <= maxLen)
			result = escapeStrings[9];
		
		return result;
	}
	
	public static boolean checkText(String text, Graphics2D g2d, int maxLen)
	{
		FontMetrics fontMetrics = g2d.getFontMetrics();
		Rectangle2D textBounds = fontMetrics.getStringBounds(text, g2d);
		return (textBounds.getWidth() <= maxLen);
	}
	
	public static Rectangle getScrolledRect(JComponent target)
	{
		Container parent = (Container)SwingUtilities.getAncestorOfClass(JViewport.class, target);
		if (parent == null)
			return null;
		
		JViewport viewport = (JViewport)parent;
		Component viewComponent = viewport.getView();
		if (viewComponent == null)
			return null;

		Rectangle result = target.getBounds(null);

		Container targetParent = target.getParent();

		// The view itself is visible exactly within the viewport's view rectangle
		if (target == viewComponent)
			return viewport.getViewRect();

		Rectangle viewRect;

		if (targetParent == viewComponent)
			viewRect = viewport.getViewRect();
		else
			viewRect = SwingUtilities.convertRectangle(viewComponent, viewport.getViewRect(), targetParent);
		
		result = result.intersection(viewRect);
		
		return result;
	}
}
