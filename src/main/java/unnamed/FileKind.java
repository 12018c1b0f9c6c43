package unnamed;

/** Which file set of a project a file belongs to. */
public enum FileKind {
    SOURCE, TEST
}
