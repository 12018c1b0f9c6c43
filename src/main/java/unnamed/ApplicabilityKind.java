package unnamed;

/** How a type relates to another one: its superclass, itself, a subclass, an interface and so on. */
public enum ApplicabilityKind {
	SUPER, CLASS, SUB, INTERFACE, SUB_INTERFACE, IMPLEMENTATION, NONE, NOT_APPLICABLE, MARKER
}
