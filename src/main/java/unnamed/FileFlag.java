package unnamed;

/**
 * Options for reading the declarations of a source file (DocumentFrame.readItemGroup); none is
 * defined yet, callers pass an empty set.
 */
public enum FileFlag {
}
