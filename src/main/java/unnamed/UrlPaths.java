package unnamed;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class UrlPaths {
   private static String[] prefixes;

   private UrlPaths() {
   }

   public static String toFilePath(URL url) {
      String path = percentDecode(url.getFile());
      int ind = path.lastIndexOf(33);
      if(ind >= 0) {
         path = path.substring(0, ind);
      }

      if(path.startsWith(prefixes[0])) {
         path = path.substring(prefixes[0].length());
      }

      if(path.startsWith(prefixes[1])) {
         path = path.substring(prefixes[1].length());
      }

      if(File.separatorChar != 47) {
         path = path.replace('/', File.separatorChar);
      }

      if(Platform.isWindows() && path.charAt(0) == File.separatorChar && path.length() > 2 && path.charAt(2) == 58) {
         path = path.substring(1);
      }

      return path;
   }

   private static String percentDecode(String src) {
      int len = src.length();
      if(len == 0) {
         return src;
      } else if(src.indexOf(37) < 0) {
         return src;
      } else {
         char[] dst = new char[len];
         byte[] bytes = new byte[len];
         int count = 0;
         int nbytes = 0;

         for(int i = 0; i < len; ++i) {
            char c = src.charAt(i);
            if(c != 37) {
               count = flushBytes(bytes, nbytes, dst, count);
               nbytes = 0;
               dst[count++] = c;
            } else {
               if(i >= len - 2) {
                  break;
               }

               bytes[nbytes++] = (byte)(hexDigitValue(src.charAt(++i)) << 4 | hexDigitValue(src.charAt(++i)));
            }
         }

         count = flushBytes(bytes, nbytes, dst, count);
         return new String(dst, 0, count);
      }
   }

   private static int flushBytes(byte[] bytes, int nbytes, char[] dst, int count) {
      if(nbytes == 0) {
         return count;
      }

      String s = new String(bytes, 0, nbytes, StandardCharsets.UTF_8);
      s.getChars(0, s.length(), dst, count);
      return count + s.length();
   }

   private static int hexDigitValue(int d) {
      if(d >= 48 && d <= 57) {
         return d - '0';
      } else if(d >= 97 && d <= 122) {
         return d - 97 + 10;
      } else {
         return d >= 65 && d <= 90?d - 65 + 10:0;
      }
   }

   private static char[] xorChars(String text) {
      char[] chars = text.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 13);
      }

      return chars;
   }

   private static String xorToString(char[] chars) {
      int length = chars.length;

      for(int i = 0; length > i; ++i) {
         char c = chars[i];
         byte key = 13;
         switch(i % 5) {
         case 0:
            key = 26;
            break;
         case 1:
            key = 46;
            break;
         case 2:
            key = 90;
            break;
         case 3:
            key = 112;
            break;
         case 4:
            key = 13;
         }

         chars[i] = (char)(c ^ key);
      }

      String result = (new String(chars)).intern();
      return result;
   }

   static {
      prefixes = new String[]{xorToString(xorChars("")), xorToString(xorChars(""))};
   }
   
}
