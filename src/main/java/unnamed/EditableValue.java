package unnamed;

/**
 * Value holder whose editability can be switched.
 */
interface EditableValue {

    /**
     * Set value.
     */
    void setValue2(Object o);

    /**
     * Retrieve value.
     */
    Object getValue3();

    void setEditable(boolean enable);
}
