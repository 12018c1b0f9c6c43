package solsavo.viewer.gui;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

public class ViewIcons 
{
	private static Map iconCache;
	private static String resourcePrefix = decodeString(decodeChars(""));

	public static ImageIcon getIcon(String key)
	{
		if(iconCache == null)
			iconCache = new HashMap();
		ImageIcon icon = (ImageIcon)iconCache.get(key);
		if(icon != null)
			return icon;
		URL uRL = ViewIcons.class.getResource(resourcePrefix + key);
		if(uRL == null)
			return null;
		ImageIcon v = new ImageIcon(uRL);
		if(v.getImageLoadStatus() == 4)
			return null;
		iconCache.put(key, v);
		return v;
	}
	  
	  // Decodes an encoded string constant: single characters get their own key.
	  private static char[] decodeChars(String encoded)
	  {
		  char[] chars = encoded.toCharArray();
		  if (chars.length == 1)
			  chars[0] = (char) (chars[0] ^ 0x7c);
		  return chars;
	  }
	  
	  // XORs each character with a key that cycles over five values.
	  private static String decodeString(char[] decoded)
	  {
		  for (int i = 0, n = decoded.length; i < n; i++)
		  {
			  int k;
			  switch(i%5)
			  {
			  case 0:
				  k = 46;
				  break;
			  case 1:
				  k = 118;
				  break;
			  case 2:
				  k = 93;
				  break;
			  case 3:
				  k = 79;
				  break;
			  default:
				  k = 124;
			  }
			  decoded[i] = (char) (decoded[i] ^ k);
		  }
		  return new String(decoded).intern();
	  }

}
