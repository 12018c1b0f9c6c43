package unnamed;

/** The access a member is looked at with: from its class, a superclass, the package, or anywhere. */
public enum AccessLevel {
	CLASS, SUPER, PACKAGE, PPP, PUBLIC
}
