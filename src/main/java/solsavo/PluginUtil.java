package solsavo;

import java.awt.Image;

import unnamed.GraphicsFactory;
import unnamed.PathAliasRegistry;
import unnamed.SwingWindowUtils;

public class PluginUtil {
	   private static PathAliasRegistry codec =
			   PathAliasRegistry.getInstance();
	   
	   public static String encodeFilename(String filename) {
			   return codec.compressPath(filename);
	   }

	   public static String decodeFilename(String filename) {
	           return codec.expandPath(filename);
	   }
	   
	   public static String encodeURL(String url) {
			   return codec.compressUrl(url);
	   }

	   public static String decodeURL(String url) {
	           return codec.expandToUrl(url);
	   }
	   
	   public static int getPixelScale() {
	    	return SwingWindowUtils.getScaleFactor();
	   }
	   
	   public static Image createImage(int width, int height) {
	    	return GraphicsFactory.createTranslucentImage(width, height);
	   }
}
