package unnamed;

import java.net.URL;
import java.net.URLClassLoader;

public class UrlClassLoader extends URLClassLoader
{
   public UrlClassLoader() { super(new URL[0]); }
   public void registerUrl(URL url) { addURL(url); }
}
