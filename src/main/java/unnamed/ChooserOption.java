package unnamed;

/** Options for what a file chooser offers. */
public enum ChooserOption {
    CHARSET_CHOICE, NO_LANGUAGE_FILTERS
}
