package unnamed;

/** Options for reading the class information of a file. */
public enum FileFilterMode {
}
