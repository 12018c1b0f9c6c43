package unnamed;

/**
 * A view drawn with the glyphs of {@link ColorPalette}; it is told when the font or the colours
 * of the glyphs change.
 */
interface ClipboardAware {
    /** The glyphs changed; fontChanged when their font and so their size changed. */
    void notifyChanged(boolean fontChanged);

    /** All views have been told; the view repaints. */
    void notifyChanged();
}
