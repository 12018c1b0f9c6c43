package unnamed;

import java.net.URI;

/**
 * The key of a cached image: where it was loaded from and the size it was scaled to
 * (-1 when it keeps its own size).
 */
final class ImageKey {
    private final URI uri;
    private final int width;
    private final int height;

    ImageKey(URI uri, int width, int height) {
        this.uri = uri;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ImageKey)) {
            return false;
        }
        ImageKey key = (ImageKey) other;
        return uri.equals(key.uri) && width == key.width && height == key.height;
    }

    @Override
    public int hashCode() {
        return uri.hashCode() + 31 * width + 961 * height;
    }
}
