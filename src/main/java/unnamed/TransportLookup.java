package unnamed;

import com.sun.jdi.Bootstrap;
import com.sun.jdi.VirtualMachineManager;
import com.sun.jdi.connect.AttachingConnector;
import com.sun.jdi.connect.Transport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Utility class
 */
public final class TransportLookup
{
  private static Map transportCache = new HashMap();
  
  private static String[] strings;
  private static final JoinPoint.StaticPart ajc$tjp_0;
  private static final JoinPoint.StaticPart ajc$tjp_1;
  private static final JoinPoint.StaticPart ajc$tjp_2;
  private static final JoinPoint.StaticPart ajc$tjp_3;

  static {
    try {
      Factory factory = new Factory("ho.java", TransportLookup.class);
      ajc$tjp_0 = factory.makeSJP("method-call",
              factory.makeMethodSig("29-virtualMachineManager-com.sun.jdi.Bootstrap----com.sun.jdi.VirtualMachineManager-"),
              3);
      ajc$tjp_1 = factory.makeSJP("method-call",
              factory.makeMethodSig("601-attachingConnectors-com.sun.jdi.VirtualMachineManager----java.util.List-"),
              3);
      ajc$tjp_2 = factory.makeSJP("method-call",
              factory.makeMethodSig("601-transport-com.sun.jdi.connect.Connector----com.sun.jdi.connect.Transport-"),
              6);
      ajc$tjp_3 = factory.makeSJP("method-call",
              factory.makeMethodSig("601-name-com.sun.jdi.connect.Transport----java.lang.String-"), 6);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private TransportLookup()
  {
  }

  /**
   * Returns the transport name of an attaching connector, preferring the one
   * selected by the hint, and caches the result.
   */
  public static String findTransportName(String osHint)
  {
    String cached = (String) transportCache.get(osHint);
    if (cached != null)
      return cached;

    String name, fallback;
    if (((osHint == null) && Platform.isWindowsLegacy()) || strings[0].equals(osHint)) 
    {
      name = strings[0];
      fallback = strings[1];
    } 
    else 
    {
      name = strings[1];
      fallback = strings[0];
    }

    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_0);
    VirtualMachineManager virtualMachineManager = Bootstrap.virtualMachineManager();
    ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_1);
    List connectors = virtualMachineManager.attachingConnectors();

    if (connectors != null)
    for (AttachingConnector c : (List<AttachingConnector>) connectors)
    {
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_2);
      Transport t = c.transport();
      ThreadChecker.aspectOf().ajc$before$ThreadChecker$2$2298172e(ajc$tjp_3);
      String transportName = t.name();

      if (transportName.equals(name)) {
        cached = transportName;
        break;
      }
      else if (cached == null || transportName.equals(fallback)) {
        cached = transportName;
      }
    }
    // Cache only successful lookups
    if (cached != null) {
      transportCache.put(osHint, cached);
    }
    return cached;
  }

  
  /* Splits the string into chars, pre-XORing a string shorter than two chars */
  private static char[] toXorChars(String str) {
    char[] chars = str.toCharArray();
    if (chars.length == 1)
        chars[0] ^= 0x58;
    return chars;
  }
  
  private static String xorDecode(char[] chars) 
  {
    for (int i = 0, len = chars.length; i < len; i++) 
    {

      int key;
      switch (i % 5) 
      {
        case 0: key = 0x33; break;
        case 1: key = 0x5A; break;
        case 2: key = 0x1B; break;
        case 3: key = 0x4D; break;
        default: key = 0x58; break;
      }
      chars[i] ^= key;
    }
    return new String(chars).intern();
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  static {
      strings = new String[1 + (1)];
strings[1] = (xorDecode(toXorChars("")));
strings[0] = (xorDecode(toXorChars("")));
}
}
