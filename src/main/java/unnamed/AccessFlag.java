package unnamed;

/** Modifiers of a type declared in a source file (see {@link ClassInfo}). */
public enum AccessFlag {
    PUBLIC, INTERFACE
}
