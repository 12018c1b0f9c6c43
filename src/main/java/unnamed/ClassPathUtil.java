package unnamed;

import java.io.File;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class ClassPathUtil {
  private static String methodName =
          decryptString(decryptToChars(""));


  public static boolean addFileToClassPath(File file) {
    try {
      return addUrlToClassPath(file.toURI().toURL());
    } catch (MalformedURLException e) {
      return false;
    }
  }


  public static boolean addUrlToClassPath(URL url) {
    // only try to add to the system classloader if it is an instance of URLClassLoader
    ClassLoader classLoader = ClassLoader.getSystemClassLoader();
    if (!(classLoader instanceof URLClassLoader)) {
      return false;
    }

   /*
    * Use java reflection to make a declared method of URLClassLoader accessible
    * and invoke it on the system class loader with the given URL.
    */
    Class URLClassLoaderClass = URLClassLoader.class;
    try {
      Method declaredMethod = URLClassLoaderClass.getDeclaredMethod(methodName, new Class[]{URL.class});
      declaredMethod.setAccessible(true);
      declaredMethod.invoke(classLoader, new Object[]{url});
      return true;
    } catch (Throwable e) {
      return false;
    }
  }

private static char[] decryptToChars(String s) {
 char[] chars = s.toCharArray();
 if (chars.length == 1)
  chars[0] ^= 66;
 return chars;
}

private static String decryptString(char[] chars) {
 for (int i = 0, len = chars.length; i < len; i++) {
  switch (i % 5) {
   case 0:
    chars[i] ^= 95;
    continue;
   case 1:
    chars[i] ^= 9;
    continue;
   case 2:
    chars[i] ^= 80;
    continue;
   case 3:
    chars[i] ^= 62;
    continue;
   default:
    chars[i] ^= 66;
    continue;
  }
 }
 return new String(chars).intern();
}
}
