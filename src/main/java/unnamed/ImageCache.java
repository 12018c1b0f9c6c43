package unnamed;

import java.awt.Image;
import java.awt.MediaTracker;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public final class ImageCache
{
    private static Map cache;

    private ImageCache() {
    }

    public static FileIcon loadImage(final URI iconUri) {
        return loadScaledImage(iconUri, -1, -1);
    }

    public static FileIcon loadScaledImage(final URI iconUri, final int resizeWidth, final int resizeHeight) {
        final ImageKey key = new ImageKey(iconUri, resizeWidth, resizeHeight);
        if (ImageCache.cache == null) {
            ImageCache.cache = new HashMap();
        }
        FileIcon file = null;
        if ((file = (FileIcon)ImageCache.cache.get(key)) != null) {
            return file;
        }
        file = FileIcon.fromUri(iconUri);
        if (file.getImageLoadStatus() == MediaTracker.ERRORED) {
            return null;
        }
        if (resizeWidth == -1 || resizeHeight == -1) {
            ImageCache.cache.put(key, file);
            return file;
        }
        if (file.getIconWidth() == resizeWidth && file.getIconHeight() == resizeHeight) {
            ImageCache.cache.put(key, file);
            return file;
        }
        final Image originalImage = file.getImage();
        file = new FileIcon(iconUri, originalImage.getScaledInstance(resizeWidth, resizeHeight, 1));
        if (file.getImageLoadStatus() == MediaTracker.ERRORED) {
            return null;
        }
        ImageCache.cache.put(key, file);
        return file;
    }

    public static void clearCache() {
        ImageCache.cache = null;
    }
}
