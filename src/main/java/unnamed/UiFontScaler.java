package unnamed;

import java.awt.Font;
import java.awt.Toolkit;
import java.util.Enumeration;

import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UiFontScaler
{
	/** Font scale derived from the screen resolution */
	private static float scaleFactor;
	
	private static String[] decodedStrings = {
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))
	};
	
	private static final JoinPoint.StaticPart getLookAndFeelCall;
	private static final JoinPoint.StaticPart scaleNameCall;
	private static final JoinPoint.StaticPart fixedKeyPrefixCall;
	private static final JoinPoint.StaticPart fixedKeyIndexCall;
	private static final JoinPoint.StaticPart getDefaultsCall;
	private static final JoinPoint.StaticPart keysCall;
	private static final JoinPoint.StaticPart getCall;
	private static final JoinPoint.StaticPart putNullCall;
	private static final JoinPoint.StaticPart getFontCall;
	private static final JoinPoint.StaticPart getSize2DCall;
	private static final JoinPoint.StaticPart deriveFontCall;
	private static final JoinPoint.StaticPart newFontUIResourceCall;
	private static final JoinPoint.StaticPart putFontCall;
	private static final JoinPoint.StaticPart skipPrefixNameCall;
	private static final JoinPoint.StaticPart skipIndexNameCall;
	private static final JoinPoint.StaticPart getDefaultToolkitCall;
	private static final JoinPoint.StaticPart getScreenResolutionCall;
	private static final JoinPoint.StaticPart initLookAndFeelCall;
	
	
	static
	{
		try
		{
			Factory factory = new Factory("", UiFontScaler.class);
			getLookAndFeelCall = factory.makeSJP("method-call",
				factory.makeMethodSig("9-getLookAndFeel-javax.swing.UIManager----javax.swing.LookAndFeel-"), 35);
			scaleNameCall = factory.makeSJP("method-call",
				factory.makeMethodSig("401-getName-javax.swing.LookAndFeel----java.lang.String-"), 15);
			deriveFontCall = factory.makeSJP("method-call",
				factory.makeMethodSig("1-deriveFont-java.awt.Font-float:-arg0:--java.awt.Font-"), 12);
			newFontUIResourceCall = factory.makeSJP("constructor-call",
				factory.makeConstructorSig("1--javax.swing.plaf.FontUIResource-java.awt.Font:-arg0:--"), 12);
			putFontCall = factory.makeSJP("method-call",
				factory.makeMethodSig("9-put-javax.swing.UIManager-java.lang.Object:java.lang.Object:-arg0:arg1:--java.lang.Object-"),
				12);
			skipPrefixNameCall = factory.makeSJP("method-call",
				factory.makeMethodSig("401-getName-javax.swing.LookAndFeel----java.lang.String-"), 31);
			skipIndexNameCall = factory.makeSJP("method-call",
				factory.makeMethodSig("401-getName-javax.swing.LookAndFeel----java.lang.String-"), 31);
			getDefaultToolkitCall = factory.makeSJP("method-call",
				factory.makeMethodSig("29-getDefaultToolkit-java.awt.Toolkit----java.awt.Toolkit-"), 22);
			getScreenResolutionCall = factory.makeSJP("method-call",
				factory.makeMethodSig("401-getScreenResolution-java.awt.Toolkit---java.awt.HeadlessException:-int-"),
				22);
			initLookAndFeelCall = factory.makeSJP("method-call",
				factory.makeMethodSig("9-getLookAndFeel-javax.swing.UIManager----javax.swing.LookAndFeel-"), 23);
			fixedKeyPrefixCall = factory.makeSJP("method-call",
				factory.makeMethodSig("401-getName-javax.swing.LookAndFeel----java.lang.String-"), 27);
			fixedKeyIndexCall = factory.makeSJP("method-call",
				factory.makeMethodSig("401-getName-javax.swing.LookAndFeel----java.lang.String-"), 27);
			getDefaultsCall = factory.makeSJP("method-call",
				factory.makeMethodSig("9-getDefaults-javax.swing.UIManager----javax.swing.UIDefaults-"), 34);
			keysCall = factory.makeSJP("method-call",
				factory.makeMethodSig("21-keys-javax.swing.UIDefaults----java.util.Enumeration-"), 32);
			getCall = factory.makeSJP("method-call",
				factory.makeMethodSig("1-get-javax.swing.UIDefaults-java.lang.Object:-arg0:--java.lang.Object-"), 0);
			putNullCall = factory.makeSJP("method-call",
				factory.makeMethodSig("9-put-javax.swing.UIManager-java.lang.Object:java.lang.Object:-arg0:arg1:--java.lang.Object-"),
				38);
			getFontCall = factory.makeSJP("method-call",
				factory.makeMethodSig("9-getFont-javax.swing.UIManager-java.lang.Object:-arg0:--java.awt.Font-"),
				10);
			getSize2DCall = factory.makeSJP("method-call", factory.makeMethodSig("1-getSize2D-java.awt.Font----float-"), 39);
			
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getDefaultToolkitCall);
			Toolkit toolkit = Toolkit.getDefaultToolkit();
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getScreenResolutionCall);
			int resolution = toolkit.getScreenResolution();
			if (resolution < 72)
			{
				resolution = 72;
			}
			
			if (Platform.isWindows())
			{
				scaleFactor = resolution / 96f;
			}
			else if (Platform.isMac() && resolution < 96f)
			{
				scaleFactor = 96 / 72f;
			}
			else
			{
				scaleFactor = resolution / 72f;
			}
			
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(initLookAndFeelCall);
			LookAndFeel laf = UIManager.getLookAndFeel();
			boolean isSkippable = isSkippableLookAndFeel(laf);
			if (!isSkippable)
			{
				// Scale fonts to system settings
				applyFontScale(1.0f);
			}
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}
	
	
	public static void applyFontScale(float namePriority)
	{
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getLookAndFeelCall);
		LookAndFeel laf = UIManager.getLookAndFeel();
		
		// Some look and feels ignore the requested priority
		if (laf != null)
		{
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(scaleNameCall);
			if (laf.getName().startsWith(decodedStrings[4]))
			{
				namePriority = 1;
			}
		}
		
		boolean isSkippable = isSkippableLookAndFeel(laf);
		float scaleFactor = (isSkippable ? 1 : UiFontScaler.scaleFactor);
		
		boolean keepsFixedKey = false;
		if (laf != null)
		{
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(fixedKeyPrefixCall);
			if (laf.getName().startsWith(decodedStrings[2]) && Platform.isJava51Plus())
			{
				keepsFixedKey = true;
			}
			else
			{
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(fixedKeyIndexCall);
				keepsFixedKey = laf.getName().indexOf(decodedStrings[0]) >= 0;
			}
		}
		
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getDefaultsCall);
		UIDefaults defaults = UIManager.getDefaults();
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(keysCall);
		for (final Enumeration<Object> keys = defaults.keys(); keys.hasMoreElements();)
		{
			Object key = keys.nextElement();
			Object value = null;
			
			try
			{
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getCall);
				value = defaults.get(key);
			}
			catch (final NullPointerException ex)
			{
			}
			catch (final IllegalArgumentException ex)
			{
			}
			
			if (value == null || !(value instanceof Font))
			{
				continue;
			}
			
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(putNullCall);
			UIManager.put(key, null);
			ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getFontCall);
			Font font = UIManager.getFont(key);
			
			if (font != null)
			{
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(getSize2DCall);
				float prevScale = font.getSize2D();
				
				if (keepsFixedKey && decodedStrings[3].equals(key))
				{
					// This key keeps its original size
					continue;
				}
				
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(deriveFontCall);
				Font scaled = font.deriveFont(prevScale * namePriority * scaleFactor);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(newFontUIResourceCall);
				FontUIResource resource = new FontUIResource(scaled);
				ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(putFontCall);
				UIManager.put(key, resource);
			}
		}
	}
	
	
	private static boolean isSkippableLookAndFeel(final LookAndFeel laf)
	{
		if (laf == null)
			return true;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(skipPrefixNameCall);
		if (laf.getName().startsWith(decodedStrings[1]))
			return false;
		ThreadChecker.aspectOf().ajc$before$ThreadChecker$1$56d43edd(skipIndexNameCall);
		if (laf.getName().indexOf(decodedStrings[0]) >= 0)
			return false;
		return true;
	}
	
	
	public static float getScaleFactor()
	{
		return scaleFactor;
	}
	
	
	private static char[] toXorChars(String s)
	{
		char[] buf = s.toCharArray();
		if (buf.length == 1) buf[0] ^= 108;
		return buf;
	}
	
	private static String xorDecode(char[] buf)
	{
		for (int i = 0, l = buf.length; l > i; i++)
		{
			char xor = 0;
			switch (i % 5)
			{
				case 0:
					xor = 16;
					break;
				case 1:
					xor = 23;
					break;
				case 2:
					xor = 4;
					break;
				case 3:
					xor = 110;
					break;
				default:
					xor = 108;
					break;
			}
			buf[i] ^= xor;
		}
		return new String(buf).intern();
	}
	
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
