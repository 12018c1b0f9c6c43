package unnamed;

public interface Stateful
{
    /**
     * Activates the state of the stateful component.
     *
     * @param state true to set the component to active; false otherwise
     */
    void setActive(boolean state);

    /**
     * Indicates whether the state component is active.
     *
     * @return true if the component is active; false otherwise
     */
    boolean isActive();

    /**
     * Returns the label for the given type.
     *
     * @param type the label type
     * @return the label
     */
    String getLabel(int type);
}
