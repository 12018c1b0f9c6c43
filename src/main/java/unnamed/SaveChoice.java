package unnamed;

/**
 * The answer to the question whether changes are saved before closing.
 */
public enum SaveChoice {
    SAVE, DISCARD, CANCEL
}
