package unnamed;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads frame icons from image resources under a base URI on demand.
 *
 * The loader caches icons by base name before applying them to frames.
 */
public final class IconLoader {
   private static URI baseUri;
   private static String[] sizeSuffixes;
   private static Method setIconImagesMethod;
   private static Map iconCache;
   private static String resourceSuffix;

   /**
    * Prevents instantiation because the loader exposes only static helpers.
    */
   private IconLoader() {
   }

   /**
    * Sets the root URI used to resolve icon image resources.
    */
   public static void setBaseUri(URI uri) {
      baseUri = uri;
   }

   /**
    * Installs the requested frame icon set, loading and caching each variant the
    * first time it is used.
    */
   public static void setFrameIcons(Frame frame, String name) {
      Object cached = iconCache.get(name);
      if (cached == null) {
         cached = new ArrayList();

         for(int i = 0; i < sizeSuffixes.length; ++i) {
            URI resolved = UriResolver.resolve(baseUri, name +
                  sizeSuffixes[i] + resourceSuffix);
            Image image = null;
            try {
               URL url = resolved.toURL();
               Toolkit tk = frame.getToolkit();
               image = tk.createImage(url);
            } catch (MalformedURLException e) {
               // ignore
            }
            ((List)cached).add(image);
         }

         iconCache.put(name, cached);
      }

      Image bestSingle = (Image)((List)cached).get(((List)cached).size() - 1);
      frame.setIconImage(bestSingle);

      if (setIconImagesMethod != null) {
         try {
            setIconImagesMethod.invoke(frame, cached);
         } catch (IllegalAccessException e) {
            // ignore
         } catch (InvocationTargetException e) {
            // ignore
         }
      }
   }

   static {
      resourceSuffix = xorDecode(toXorChars(""));
      sizeSuffixes = new String[]{
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))
      };
      try {
         setIconImagesMethod = Window.class.getMethod(
               xorDecode(toXorChars("")), List.class);
      } catch (Exception e) {
         // ignore
      }
      iconCache = new HashMap();
   }

   /**
    * Converts an encoded string literal to the char array used by this
    * obfuscated helper pattern.
    */
   private static char[] toXorChars(String value0) {
      char[] arr = value0.toCharArray();
      if (arr.length == 1) {
         arr[0] ^= '\u0053';
      }

      return arr;
   }

   /**
    * Reverses the icon-resource string obfuscation used by this class.
    */
   private static String xorDecode(char[] arr) {
      int c = arr.length;

      for(int i = 0; c > i; ++i) {
         int k;
         char ch = arr[i];
         k = i % 5;

         switch(k) {
         case 0:
            k = '\u0055';
            break;
         case 1:
            k = '\u0064';
            break;
         case 2:
            k = '\u0074';
            break;
         case 3:
            k = '\u007c';
            break;
         default:
            k = '\u0053';
         }

         ch = (char)(ch ^ k);
         arr[i] = ch;
      }

      return new String(arr).intern();
   }
}
