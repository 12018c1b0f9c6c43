package unnamed;

/**
 * Access to a spacing value and an offset.
 */
public interface SpacingAccessor {

    /**
     * Sets the spacing.
     *
     * @param spacing The spacing value.
     */
    void setSpacing(int spacing);

    /**
     * Gets the spacing.
     *
     * @return the spacing
     */
    int getSpacing();

    /**
     * Sets the offset.
     *
     * @param offset the offset.
     */
    void setOffset(int offset);
}
