package unnamed;

/** Flags for the look of a file chooser dialog. */
public enum ChooserFlag {
    HELP_BUTTON, SHOW_MESSAGE_BAR, STAYUP_PIN
}
