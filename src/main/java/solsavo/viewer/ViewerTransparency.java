package solsavo.viewer;

/** A viewer component that can drop its background and border, as when its window is pinned. */
public interface ViewerTransparency {
    void setViewerTransparent(boolean transparent);
}
