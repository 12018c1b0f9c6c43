package unnamed;

/**
 * What a {@link MessageDialog} shows besides its message and buttons.
 */
public enum DialogOption {
    /** a text field for an answer */
    WANTS_INPUT,
    /** a "don't show again" check box */
    ADD_DONT_SHOW_AGAIN_CHECK
}
