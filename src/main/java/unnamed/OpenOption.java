package unnamed;

/** What the delete dialog must ask about. */
public enum OpenOption {
    MULTIPLE, OPEN, IN_PROJECTS, IS_PROJECT, HAS_CLASSES
}
