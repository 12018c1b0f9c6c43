package unnamed;

import java.net.URL;
import java.net.URLClassLoader;

public class UrlClassLoader extends URLClassLoader
{
   // plug-ins see the program's classes (the tool API) through the loader that loaded it
   public UrlClassLoader() { super(new URL[0], UrlClassLoader.class.getClassLoader()); }
   public void registerUrl(URL url) { addURL(url); }
}
